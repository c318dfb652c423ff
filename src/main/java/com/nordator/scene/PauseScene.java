/*
 * Draws a pause overlay as a child scene over a running GameScene. The constructor stores its
 * collaborators and calls createScene, which builds a half-transparent panel, a title and six
 * buttons under one entity centred on the camera, then fades them in. Resume clears this child and
 * restarts the music. Restart and level select tear down the game scene and ask the SceneManager
 * for a new one. The second row opens achievements or leaderboards through the Games client, or a
 * StoreScene child, and the third-party-store flag decides which of those three sit on screen.
 */
package com.nordator.scene;

import com.byq.superMaxWorld.R;
import com.google.android.gms.games.Games;
import com.nordator.manager.ResourcesManager;
import com.nordator.manager.SceneManager;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

class PauseScene extends Scene {
    private Music music;
    private BoundCamera camera;
    private ResourcesManager resourcesManager;
    private VertexBufferObjectManager vbom;
    private GameScene parentScene;
    private Engine engine;
    /**
     * Level the game was paused on, counted from 1; (currentLevel - 1) / 20 turns it into a
     * zero-based world index of 20 levels each.
     */
    private int currentLevel;

    public PauseScene(BoundCamera camera, ResourcesManager resourcesManager,
                      VertexBufferObjectManager vbom, GameScene parentScene, Engine engine, int currentLevel, Music music) {
        this.camera = camera;
        this.resourcesManager = resourcesManager;
        this.vbom = vbom;
        this.parentScene = parentScene;
        this.engine = engine;
        this.currentLevel = currentLevel;

        // createScene runs before music is assigned, so it must not read music; the buttons only
        // read it later, at touch time.
        createScene();

        this.music = music;
    }

    public void createScene() {

        // Shows the ad while paused; the resume button hides it again.
        resourcesManager.activity.setAdVisible(true);
        setBackgroundEnabled(false);
        Rectangle rect;
        Text text;
        // We create new Entity, this implement IEntity interface. All object we
        // add to this object will be center around this object.
        final Entity e = new Entity();
        // Uses the camera's current centre rather than fixed coordinates, so the overlay lands in
        // view even when the level has scrolled.
        e.setPosition(camera.getCenterX(), camera.getCenterY());
        e.setAlpha(0f);
        rect = new Rectangle(0, 0, resourcesManager.dialogrectwidth, resourcesManager.dialogrectheight, vbom);
        rect.setColor(Color.BLACK); // Setz die Rect Farbe auf Schwarz
        rect.setAlpha(0.5f); // Setz die Deckkraft auf 50 Prozent
        e.attachChild(rect); // Attach Object to IEntity
        text = new Text(0, 0, resourcesManager.font,
                resourcesManager.activity.getString(R.string.pause), vbom);
        e.attachChild(text);

        // Every button here plays the click sound on ACTION_DOWN and only acts on ACTION_UP.
        final ButtonSprite resumeButton = new ButtonSprite(-200f, -250f,
                resourcesManager.resume_button_region, vbom) {
            //Touch event in scene
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionUp()) {
                    // Unloads this overlay, detaches it from the game scene and puts the HUD back
                    // at vertical offset 0 before resuming audio.
                    resourcesManager.unloadScene(PauseScene.this);
                    parentScene.clearChildScene();
                    camera.getHUD().setY(0f);
                    if (music != null) {
                        music.resume();
                    }

                    resourcesManager.activity.setAdVisible(false);

                    // The boss-fight track is resumed separately from the level music, and any
                    // exception it throws is swallowed so the rest of the resume still completes.
                    if (resourcesManager.isBossFight) {
                        try {
                            resourcesManager.bossFightSound.resume();
                        } catch (Exception e) {
                        }
                    }

                } else if (pSceneTouchEvent.isActionDown()) {
                    if (resourcesManager.bubble_sound != null)
                        resourcesManager.bubble_sound.play();
                }

                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
            }
        };
        final ButtonSprite restartButton = new ButtonSprite(0f, -250f,
                resourcesManager.restart_button_region, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionUp()) {
                    // Resets the camera to the 1200x704 area centred at 600,352 and stops chasing
                    // before the game scene is torn down, so the new level starts from a reset
                    // camera.
                    camera.setBounds(0, 0, 1200f, 704f);
                    camera.setChaseEntity(null);
                    camera.setCenter(600f, 352f);
                    parentScene.unloadScene();
                    resourcesManager.unloadScene(PauseScene.this);
                    // Cleared so the restarted level does not inherit the checkpoint state.
                    resourcesManager.checkpointReached = false;
                    SceneManager.getInstance().restartGameScene(engine, currentLevel);
                } else if (pSceneTouchEvent.isActionDown()) {
                    if (resourcesManager.bubble_sound != null)
                        resourcesManager.bubble_sound.play();
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
            }
        };

        final ButtonSprite selectLevelButton = new ButtonSprite(200f, -250f,
                resourcesManager.selectlevel_button_region, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionUp()) {
                    ResourcesManager.getInstance().activity.loadInterstitial(false);

                    // Removing the HUD keeps the game controls from drawing over the level-select
                    // scene.
                    camera.setHUD(null);
                    camera.setBounds(0, 0, 1200f, 704f);
                    camera.setChaseEntity(null);
                    camera.setCenter(600f, 240f);

                    // Picks the world page to show; with 20 levels per world, levels 1 to 20 give
                    // 0 and level 21 gives (21 - 1) / 20 = 1.
                    resourcesManager.levelSelectWorld = (currentLevel - 1) / 20;

                    ResourcesManager.getInstance().unloadGameTextures();
                    parentScene.unloadScene();
                    resourcesManager.unloadScene(PauseScene.this);
                    resourcesManager.checkpointReached = false;
                    resourcesManager.gameFinishedInApp = true;

                    SceneManager.getInstance().loadLevelSelectScene(engine);

                } else if (pSceneTouchEvent.isActionDown()) {
                    if (resourcesManager.bubble_sound != null)
                        resourcesManager.bubble_sound.play();
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
            }
        };


        float storeXPos;
        float achievementsXPos;
        float leaderboardsXPos;

        // In the third-party store build, achievements and leaderboards move to x -1000, far
        // outside the view, and the store takes the centre; both stay registered as touch areas.
        if (resourcesManager.isThirdPartyStoreVersion) {
            achievementsXPos = -1000;
            leaderboardsXPos = -1000;
            storeXPos = 0;
        } else {
            // Otherwise the three buttons sit at -120, 0 and 120 around the centre, scaled to 0.6
            // below.
            achievementsXPos = -120;
            storeXPos = 120;
            leaderboardsXPos = 0;
        }
        final ButtonSprite achievementsButton = new ButtonSprite(achievementsXPos, 250,
                resourcesManager.achievements_button_region, vbom) {
            // Set by a down on this button, so an up only acts after a press began here; once set,
            // it stays true for this instance.
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    if (resourcesManager.bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                    return true;
                } else if (pSceneTouchEvent.isActionUp() && canExecute) {
                    // When the Games client is not connected the tap only starts a connection, and
                    // a later tap opens the achievements screen; 1234567 is the request code
                    // returned to the activity.
                    if (ResourcesManager.getInstance().mGoogleApiClient.isConnected()) {
                        ResourcesManager.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(resourcesManager.mGoogleApiClient), 1234567);
                    } else {
                        ResourcesManager.getInstance().mGoogleApiClient.connect();
                    }
                    return true;
                }
                // Returns true for every event, so touches on this button are always consumed.
                return true;
            }
        };
        final ButtonSprite leaderboardsButton = new ButtonSprite(leaderboardsXPos, 250,
                resourcesManager.leaderboards_button_region, vbom) {
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    if (resourcesManager.bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                    return true;
                } else if (pSceneTouchEvent.isActionUp() && canExecute) {
                    // Same connect-or-open pattern as achievements, showing all leaderboards under
                    // request code 123456.
                    if (resourcesManager.mGoogleApiClient.isConnected()) {
                        resourcesManager.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(resourcesManager.mGoogleApiClient), 123456);
                    } else {
                        resourcesManager.mGoogleApiClient.connect();
                    }
                    return true;
                }
                return true;
            }
        };
        final ButtonSprite storeButton = new ButtonSprite(storeXPos, 250,
                resourcesManager.store_button_region, vbom) {
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    if (resourcesManager.bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                    return true;
                } else if (pSceneTouchEvent.isActionUp() && canExecute) {
                    // Opens the store as a child of this pause scene for the current world; the
                    // flags mean the pause overlay keeps drawing underneath but stops updating and
                    // stops receiving touches while the store is open.
                    setChildScene(new StoreScene(camera,
                                    resourcesManager, vbom, PauseScene.this, engine, false,
                                    (currentLevel - 1) / 20, null, false),
                            false, true, true);
                    return true;
                }
                return true;
            }
        };
        achievementsButton.setScale(0.6f);
        leaderboardsButton.setScale(0.6f);
        storeButton.setScale(0.6f);
        e.attachChild(achievementsButton);
        e.attachChild(leaderboardsButton);
        e.attachChild(storeButton);

        // Only registered areas receive touches; attaching a button to e alone would draw it but
        // leave it inert.
        registerTouchArea(achievementsButton);
        registerTouchArea(leaderboardsButton);
        registerTouchArea(storeButton);
        registerTouchArea(resumeButton);
        registerTouchArea(restartButton);
        registerTouchArea(selectLevelButton);

        e.attachChild(resumeButton);
        e.attachChild(restartButton);
        e.attachChild(selectLevelButton);
        // Keeps each up event on the button that got the down, which the canExecute checks rely
        // on.
        setTouchAreaBindingOnActionDownEnabled(true);
        attachChild(e);

        // The entity's alpha goes from 0 to 1 over one second. Its children don't take its alpha,
        // so the panel and text fade in by themselves.
        e.registerEntityModifier(new AlphaModifier(1, 0, 1));
        // The panel fades only to 0.5, so it ends at the half transparency set when it was
        // created; the modifier starts it from 0.
        rect.registerEntityModifier(new AlphaModifier(1, 0, 0.5f));
        // The title fades to full opacity over the same one second.
        text.registerEntityModifier(new AlphaModifier(1, 0, 1));


    }
}
