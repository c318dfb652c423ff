/*
 * Builds and runs the main menu: createScene hides the ad and draws a full-screen background. It
 * then attaches a MenuScene child holding play, sound, exit and no-ads sprite items, along with
 * looping sparkle sprites, and reads and seeds the sound preferences before applying them as
 * master volumes on the engine's music and sound managers. Menu taps come back to
 * onMenuItemClicked, which plays a click sound and dispatches on the item ID to the level-select
 * scene, a sound-settings child scene, a store page or a purchase flow. The static isShowSetting
 * flag is set when the sound screen opens, and it suppresses the quit dialog that the back key
 * otherwise shows on the UI thread.
 */
package com.nordator.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;

import com.byq.superMaxWorld.R;
import com.nordator.base.BaseScene;
import com.nordator.extras.SoundAdjustScreen;
import com.nordator.manager.ResourcesManager;
import com.nordator.manager.SceneManager;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.IModifier;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
    /**
     * Item IDs handed to SpriteMenuItem and matched again in onMenuItemClicked; the switch routes
     * by ID alone, so the values must stay distinct.
     */
    private final int MENU_PLAY = 0;
    private final int MENU_OPTIONS = 1;
    private final int MENU_EXIT = 2;
    private final int MENU_SOUND = 3;
    private final int MENU_RATE = 4;
    private final int MENU_SHARE = 5;
    private final int MENU_OTHER = 6;
    private final int MENU_NO_ADS = 7;

    private boolean isSoundEnabled = true;


    private MenuScene menuChildScene;

    private Sprite soundDisabled;

    /**
     * Static, so it outlives this scene instance; set when the sound screen opens and read by
     * onBackKeyPressed. This class only ever sets it to true.
     */
    public static boolean isShowSetting = false;

    private SharedPreferences prefs;
    private SharedPreferences facebookPrefs;

    SequenceEntityModifier modifier = null;

    @Override
    public void createScene() {
        // The ad stays hidden while the menu is on screen; PauseScene makes it visible again.
        resourcesManager.activity.setAdVisible(false);
        // With binding on ACTION_DOWN, the touch area that received the down event keeps getting
        // the move and up events even after the finger leaves it.
        setTouchAreaBindingOnActionDownEnabled(true);

        // The background is attached first, so the sparkle sprites attached later in
        // createMenuChildScene draw on top of it.
        createBackground();
        createMenuChildScene();

        // Drops any chase entity left over from a game scene, so the camera no longer follows a
        // sprite.
        camera.setChaseEntity(null);

        prefs = ResourcesManager.getInstance().activity.getSharedPreferences("sound",
                ResourcesManager.getInstance().activity.MODE_PRIVATE);

        // Counts menu launches as the stored count plus one, starting from 0 when absent, so the
        // first run stores 1; commit writes synchronously.
        int firstStart = prefs.getInt("firstStart", 0) + 1;
        prefs.edit().putInt("firstStart", firstStart).commit();

        // -100 acts as a "nothing stored" marker: any negative read seeds the default music volume
        // 0.2, while a stored 0 (muted) is kept as it is.
        float sound_music = prefs.getFloat("sound_music", -100f);
        if (sound_music < 0) {
            prefs.edit().putFloat("sound_music", 0.2f).commit();
        }

        // Same seeding for effects, defaulting to full volume 1.
        float sound_effects = prefs.getFloat("sound_effects", -100f);
        if (sound_effects < 0) {
            prefs.edit().putFloat("sound_effects", 1f).commit();
        }

        // Reads back the values seeded above, so the 1f fallbacks are only reached when nothing
        // was stored.
        ResourcesManager.getInstance().engine.getMusicManager().setMasterVolume(
                prefs.getFloat("sound_music", 1f));
        ResourcesManager.getInstance().engine.getSoundManager().setMasterVolume(
                prefs.getFloat("sound_effects", 1f));

        // AlertDialog must be built on the Android UI thread, so the builder runs inside
        // runOnUiThread.
        if (resourcesManager.showAppGratisInfo) {
            resourcesManager.activity.runOnUiThread(new Runnable() {
                public void run() {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(resourcesManager.activity);
                    alertDialogBuilder.setTitle("Congrats!");
                    alertDialogBuilder.setMessage(resourcesManager.reward_message);

                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });
        }

        facebookPrefs = activity.getSharedPreferences("facebook", activity.MODE_PRIVATE);

        // A fresh countdown scene is made on every menu load and kept on the ResourcesManager
        // singleton, with this scene passed as its parent.
        ResourcesManager.getInstance().countDownScene = new CountDownScene(resourcesManager, vbom, this, null);

        SharedPreferences playGamesPrefs = ResourcesManager.getInstance().activity.getSharedPreferences("play_games",
                ResourcesManager.getInstance().activity.MODE_PRIVATE);

        // Same launch-counter pattern as firstStart, kept in a separate preferences file.
        int timesPlayedGamesPrefs = playGamesPrefs.getInt(
                "timesPlayedGP", 0) + 1;
        playGamesPrefs.edit().putInt("timesPlayedGP", timesPlayedGamesPrefs).commit();
    }

    @Override
    public void onBackKeyPressed() {
        // While the sound settings child is open, the back key does nothing here.
        if (!isShowSetting)
            showQuitDialog();
    }

    /**
     * Offers three buttons: Cancel dismisses, Rate opens the app's web store listing built from
     * the package name, and Quit dismisses the dialog and then ends the whole process with
     * System.exit(0).
     */
    private void showQuitDialog() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle("Quit game?");
                alertDialogBuilder.setMessage("If you enjoy " + activity.getString(R.string.app_name) + ", please rate us on Google Play!");

                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

                alertDialogBuilder.setNeutralButton("Rate", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
                        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                        activity.startActivity(intent);
                    }
                });

                alertDialogBuilder.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        System.exit(0);
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
    }

    @Override
    public void disposeScene() {

    }

    @Override
    public boolean onKeyPressed(final int pKeyCode, final KeyEvent pEvent) {
        // Returning false reports every key as unhandled by this scene.
        return false;
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene,
                                     IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        // The click sound plays before the switch, so it also plays for IDs the switch does not
        // handle; it is skipped when the sound was not loaded.
        if (resourcesManager.bubble_sound != null)
            resourcesManager.bubble_sound.play();
        switch (pMenuItem.getID()) {
            case MENU_PLAY:
                // Menu textures are unloaded before the level-select scene loads, so nothing here
                // should draw once this branch has run.
                ResourcesManager.getInstance().activity.loadInterstitial(false);
                ResourcesManager.getInstance().unloadMenuTextures();
                SceneManager.getInstance().loadLevelSelectScene(
                        ResourcesManager.getInstance().engine);
                return true;
            case MENU_OPTIONS:
                return true;
            case MENU_SOUND:
                // Setting a child scene replaces the menu child, so the menu items stop getting
                // taps while the sound screen is shown; that screen receives both this scene and
                // menuChildScene.
                setChildScene(new SoundAdjustScreen(vbom,
                        MainMenuScene.this, this.menuChildScene));
                isShowSetting = true;
                return true;
            case MENU_RATE:
                // The market scheme opens the store app for this package; startActivity throws
                // ActivityNotFoundException when no app handles it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="
                                + activity.getPackageName())));
                return true;
            case MENU_OTHER:
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="
                                + activity.getPackageName())));
                return true;

            case MENU_EXIT:
                // The exit item opens the store page
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="
                                + activity.getPackageName())));
                return true;

            case MENU_NO_ADS:
                // Starts the in-app purchase for the remove_ads product; 10001 is the request code
                // returned to the activity, and the result goes to the activity's purchase
                // listener.
                resourcesManager.activity.mHelper.launchPurchaseFlow(resourcesManager.activity, "remove_ads", 10001,
                        resourcesManager.activity.mPurchaseFinishedListener);
                return true;

            default:
                // Unknown IDs return false, so the click is not consumed.
                return false;
        }
    }

    private void createBackground() {
        // Sprites are placed by their centre, so centre 600,352 with size 1200x704 covers the
        // whole 1200 by 704 area from corner to corner.
        attachChild(new Sprite(600f, 352f,
                1200f, 704f, resourcesManager.loadingregion, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is switched on each time before this sprite draws, to reduce colour
                // banding on the background texture.
                pGLState.enableDither();
            }
        });
    }

    private void createMenuChildScene() {
        menuChildScene = new MenuScene(camera);

        // Each item is wrapped so it scales to 1.1 while selected and back to 1 when released.
        final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY,
                resourcesManager.play_region, vbom), 1.1f, 1);
        final IMenuItem soundMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_SOUND,
                resourcesManager.sound_region, vbom), 1.1f, 1);

        final IMenuItem exitMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_EXIT,
                resourcesManager.exit_region, vbom), 1.1f, 1);

        final IMenuItem noAdsMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_NO_ADS,
                resourcesManager.noads_region, vbom), 1.1f, 1);


        menuChildScene.addMenuItem(playMenuItem);
        menuChildScene.addMenuItem(soundMenuItem);
        menuChildScene.addMenuItem(exitMenuItem);
        menuChildScene.addMenuItem(noAdsMenuItem);

        // buildAnimations lays the items out itself; the setPosition calls below override that
        // layout, so they must stay after this call.
        menuChildScene.buildAnimations();

        // Without this the menu child would paint its own background over the parent's background
        // sprite.
        menuChildScene.setBackgroundEnabled(false);

        playMenuItem.setPosition(600f, 130);
        soundMenuItem.setPosition(850f, 130);
        exitMenuItem.setPosition(350f, 130);
        // Pins the no-ads item to the top-right corner with a 10-unit margin, for example a 100x60
        // item gets x = 1200 - 50 - 10 = 1140 and y = 704 - 30 - 10 = 664.
        noAdsMenuItem.setPosition(1200f - noAdsMenuItem.getWidth() / 2f - 10.0f, 704f - noAdsMenuItem.getHeight() / 2f - 10.0f);

        menuChildScene.setOnMenuItemClickListener(this);

        // Paired arrays where index i gives one sparkle's centre; both must keep the same length
        // because the loop runs over xCoords.length.
        float[] xCoords = new float[]{288f, 318f, 377f, 436f, 511f, 605f, 666f, 763f, 828f, 917f};
        float[] yCoords = new float[]{429f, 323f, 378f, 323f, 378f, 323f, 378f, 323f, 378f, 323f};
        for (int i = 0; i < xCoords.length; i++) {
            final AnimatedSprite effect = new AnimatedSprite(xCoords[i], yCoords[i],
                    resourcesManager.menu_effects_region, vbom);
            // Starts invisible at scale 0; the scale loop grows it to 0.35 and shrinks it back.
            effect.setScale(0f);
            attachChild(effect);
            // Each sparkle draws its own delay and spin speed, so the ten sparkles do not pulse in
            // step.
            Random random = new Random();
            // The delay is (1 or 2) times (1 to under 2) seconds, drawn once and reused every
            // cycle, followed by 0.6 s growing and 0.6 s shrinking. For example, nextInt 1 and
            // nextFloat 0.5 give a delay of 2 * 1.5 = 3 s.
            LoopEntityModifier scaleLoop = new LoopEntityModifier(new SequenceEntityModifier(
                    new DelayModifier((1 + random.nextInt(2)) * (1 + random.nextFloat())),
                    new ScaleModifier(0.6f, 0, 0.35f),
                    new ScaleModifier(0.6f, 0.35f, 0f, new IEntityModifier.IEntityModifierListener() {

                        @Override
                        public void onModifierStarted(IModifier<IEntity> pModifier,
                                                      IEntity pItem) {

                        }

                        @Override
                        public void onModifierFinished(IModifier<IEntity> pModifier,
                                                       IEntity pItem) {

                        }

                    })
            ));
            // Rotates by 1 to under 4 degrees every 0.06 s, forever; for example 2 + 0.5 = 2.5
            // degrees per step is about 42 degrees per second.
            effect.registerEntityModifier(new LoopEntityModifier(new RotationByModifier(0.06f,
                    1 + random.nextInt(2) + random.nextFloat())));
            effect.registerEntityModifier(scaleLoop);
        }

        // Set last, after all items and the listener are in place, so the menu becomes the active
        // child that receives item taps.
        setChildScene(menuChildScene);
    }
}
