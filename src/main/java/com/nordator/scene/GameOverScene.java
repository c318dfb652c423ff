/*
 * Builds the end-of-level overlay shown on top of a GameScene. The constructor stores the camera,
 * engine, resources, level number and message, then calls createScene(). createScene() marks the
 * game as finished and shows the ad, and it builds a translucent box with the message and five
 * buttons. It fades them in over one second, and a one-shot timer only then makes the buttons
 * visible and touchable. Restart and level-select each reset the camera, unload both the parent
 * scene and this one through ResourcesManager, then ask SceneManager for the next scene. The store
 * button opens a StoreScene as a child of this scene. The achievements and leaderboards buttons
 * open Play Games screens, or start a connection if the client is not connected.
 */
package com.nordator.scene;

import com.google.android.gms.games.Games;
import com.nordator.manager.ResourcesManager;
import com.nordator.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class GameOverScene extends Scene {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private Engine engine;

    private GameScene parentScene;

    private BoundCamera camera;

    private ResourcesManager resourcesManager;

    private VertexBufferObjectManager vbom;

    /**
     * The 1-based level being played. Restart reloads it, and dividing (currentLevel - 1) by 20
     * gives the world index used for level select and the store.
     */
    private int currentLevel;

    /**
     * The message shown in the middle of the dialog.
     */
    private String textString;

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public GameOverScene(
            BoundCamera camera,
            ResourcesManager resourcesManager,
            VertexBufferObjectManager vbom,
            GameScene parentScene,
            Engine engine,
            int currentLevel, String textString) {
        this.camera = camera;
        this.resourcesManager = resourcesManager;
        this.vbom = vbom;
        this.parentScene = parentScene;
        this.engine = engine;
        this.currentLevel = currentLevel;
        this.textString = textString;
        createScene();
    }

    //---------------------------------------------
    // METHODS
    //---------------------------------------------

    public void createScene() {
        // Sets the shared flag that records that a game ended in the app. This runs before any
        // button can be pressed.
        resourcesManager.gameFinishedInApp = true;
        resourcesManager.activity.setAdVisible(true);
        setBackgroundEnabled(false);
        // Dialog box, faded in after creation
        Entity dialog = new Entity();
        dialog.setPosition(camera.getCenterX(),
                camera.getCenterY());
        // Starts transparent so the AlphaModifier attached at the end can fade it from 0 to 1. Its
        // children don't take its alpha, so the box and text get fades of their own.
        dialog.setAlpha(0.0f);

        // The box size comes from ResourcesManager, so every dialog that reads these values shares
        // the same dimensions.
        float dialogrectwidth = resourcesManager.dialogrectwidth;
        float dialogrectheight = resourcesManager.dialogrectheight;

        Rectangle rectAlpha = new Rectangle(0, 0, dialogrectwidth, dialogrectheight, vbom);
        rectAlpha.setColor(Color.BLACK);

        rectAlpha.setAlpha(0.5f);
        dialog.attachChild(rectAlpha);

        Text text = new Text(0, 0, resourcesManager.font, textString, vbom);
        dialog.attachChild(text);

        // Button positions are relative to the dialog's centre, so restart sits 120 left of centre
        // and 250 below it. Level select is the same distance to the right.
        final ButtonSprite restart = new ButtonSprite(-120, -250, resourcesManager.restart_button_region, vbom) {

            @Override
            public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
                if (event.isActionUp()) {

                    // Gives the camera back its fixed 1200x704 bounds and stops it following the
                    // player, so the reloaded level starts from a fixed view.
                    camera.setBounds(0, 0, 1200, 704);
                    camera.setChaseEntity(null);
                    camera.setCenter(600, 352);

                    // Both scenes are unloaded before SceneManager builds the new game scene for
                    // the same level number.
                    parentScene.unloadScene();
                    resourcesManager.unloadScene(GameOverScene.this);
                    SceneManager.getInstance().restartGameScene(engine, currentLevel);
                } else if (event.isActionDown()) {

                    if (resourcesManager.bubble_sound != null)
                        resourcesManager.bubble_sound.play();

                }
                return super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        restart.setVisible(false);

        final ButtonSprite level = new ButtonSprite(120, -250, resourcesManager.selectlevel_button_region, vbom) {

            @Override
            public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
                if (event.isActionUp()) {
                    // Removes the game HUD, since level select does not use it.
                    camera.setHUD(null);
                    camera.setBounds(0, 0, 1200, 704);
                    camera.setChaseEntity(null);
                    camera.setCenter(600, 240);
                    // Turns the level number into the world that level select should open on, in
                    // groups of 20. For example, levels 1–20 give 0 and level 21 gives 1.
                    resourcesManager.levelSelectWorld = (currentLevel - 1) / 20;
                    ResourcesManager.getInstance().unloadGameTextures();

                    parentScene.unloadScene();
                    resourcesManager.unloadScene(GameOverScene.this);
                    // Clears the checkpoint so that the next level entered starts from its
                    // beginning.
                    resourcesManager.checkpointReached = false;
                    SceneManager.getInstance().loadLevelSelectScene(engine);


                } else if (event.isActionDown()) {

                    if (resourcesManager.bubble_sound != null)
                        resourcesManager.bubble_sound.play();

                }
                return super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        level.setVisible(false);

        // Third-party store builds move the Play Games buttons off-screen
        float achievementsX, leaderboardsX, storeX;
        // The achievements and leaderboards buttons move to x = -1000, far outside the dialog, and
        // the store button takes the centre spot.
        if (resourcesManager.isThirdPartyStoreVersion) {
            achievementsX = -1000;
            storeX = 0;
            leaderboardsX = -1000;
        } else {
            achievementsX = -120;
            storeX = 120;
            leaderboardsX = 0;
        }

        ButtonSprite achievlvl = new ButtonSprite(achievementsX, 250, resourcesManager.achievements_button_region, vbom) {
            // Set on action-down over this button, so an action-up does something only after a
            // press that began here.
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
                if (event.isActionDown()) {

                    if (resourcesManager.bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                } else if (event.isActionUp() && canExecute) {

                    // Opens the achievements screen for result with request code 1234567 when the
                    // Games client is connected. Otherwise the tap only starts a connection, and
                    // the user has to tap again once it is connected.
                    if (ResourcesManager.getInstance().mGoogleApiClient.isConnected()) {
                        ResourcesManager.getInstance().activity.startActivityForResult(
                                Games.Achievements.getAchievementsIntent(resourcesManager.mGoogleApiClient), 1234567);
                    } else {
                        ResourcesManager.getInstance().mGoogleApiClient.connect();
                    }
                }
                // Always returns true, so this button takes every touch sent to it whether or not
                // it acted.
                return true;
            }
        };
        achievlvl.setVisible(false);


        ButtonSprite leaderlvl = new ButtonSprite(leaderboardsX, 250, resourcesManager.leaderboards_button_region, vbom) {
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
                if (event.isActionDown()) {
                    if (resourcesManager.bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                } else if (event.isActionUp() && canExecute) {
                    // Works like the achievements button but opens every leaderboard, with request
                    // code 123456.
                    if (resourcesManager.mGoogleApiClient.isConnected()) {
                        resourcesManager.activity.startActivityForResult(
                                Games.Leaderboards.getAllLeaderboardsIntent(resourcesManager.mGoogleApiClient), 123456);
                    } else {
                        resourcesManager.mGoogleApiClient.connect();
                    }
                }
                return true;
            }
        };
        leaderlvl.setVisible(false);

        final ButtonSprite storelvl = new ButtonSprite(storeX, 250, resourcesManager.store_button_region, vbom) {
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
                if (event.isActionDown()) {
                    if (resourcesManager.bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                } else if (event.isActionUp() && canExecute) {
                    // Opens the store as a child of this overlay with the same world index as
                    // level select, (currentLevel - 1) / 20. The three booleans are
                    // setChildScene's modal draw, update and touch flags.
                    GameOverScene.this.setChildScene(new StoreScene(camera, resourcesManager, vbom, GameOverScene.this, engine, false, (currentLevel - 1) / 20, null, false), false, true, true);
                }
                return true;
            }
        };
        storelvl.setVisible(false);

        // The three top-row buttons are drawn at 60% size, while restart and level select keep
        // their full size.
        achievlvl.setScale(0.6f);
        leaderlvl.setScale(0.6f);
        storelvl.setScale(0.6f);

        dialog.attachChild(achievlvl);
        dialog.attachChild(leaderlvl);
        dialog.attachChild(storelvl);

        dialog.attachChild(restart);
        dialog.attachChild(level);


        // A 1-second one-shot timer, the same length as the fade, so the buttons appear, and take
        // touches, as the dialog becomes fully opaque.
        this.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                // The touch areas are registered here rather than when the buttons are created, so
                // hidden buttons cannot be pressed during the fade.
                registerTouchArea(achievlvl);
                registerTouchArea(leaderlvl);
                registerTouchArea(storelvl);
                registerTouchArea(restart);
                registerTouchArea(level);
                restart.setVisible(true);
                level.setVisible(true);
                achievlvl.setVisible(true);
                leaderlvl.setVisible(true);
                storelvl.setVisible(true);
            }

        }));

        // With this on, the button that received action-down also gets the matching action-up,
        // even if the finger moves off it. The canExecute checks depend on that.
        this.setTouchAreaBindingOnActionDownEnabled(true);

        attachChild(dialog);
        dialog.registerEntityModifier(new AlphaModifier(1, 0.0f, 1.0f));
        // The box fades only to 0.5, which keeps the translucency set when it was created.
        rectAlpha.registerEntityModifier(new AlphaModifier(1, 0.0f, 0.5f));
        text.registerEntityModifier(new AlphaModifier(1, 0.0f, 1.0f));
    }
}
