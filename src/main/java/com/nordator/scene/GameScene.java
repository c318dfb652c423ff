package com.nordator.scene;

import android.content.SharedPreferences;

import com.byq.superMaxWorld.R;
import com.nordator.base.BaseScene;
import com.nordator.extras.LevelCompleteWindow;
import com.nordator.manager.SceneManager;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * One level: 1-based, 20 a world. It starts behind the countdown, with its HUD out of view until
 * the countdown puts it back. The level's play calls levelCompleted or gameOver when it ends.
 */
public class GameScene extends BaseScene {
    /** The HUD's y while something covers the level. */
    private static final float HUD_HIDDEN_Y = 1000f;
    /** The items bought with coins, shown by store tiles 1-4. */
    private static final String[] ITEMS = {"mushroom", "flower", "star", "hidden_block"};

    public boolean gameStarted = false;
    /** The coin balance, from "coinsCollectedGP" when the level starts. */
    public int coinsCollected;

    private int level;
    private Music music;
    private Text coinsText;
    private TiledSprite[] itemIcons;

    public GameScene(int level) {
        super();
        // The level is known only after createScene, so the countdown starts here.
        this.level = level;
        resourcesManager.countDownScene.start(this, music, level);
        setChildScene(resourcesManager.countDownScene);
    }

    @Override
    public void createScene() {
        resourcesManager.gameScene = this;
        resourcesManager.gameFinishedInApp = false;
        coinsCollected = activity.getSharedPreferences("play_games", 0).getInt("coinsCollectedGP", 0);

        HUD hud = new HUD();
        TiledSprite coin = new TiledSprite(40, 664, resourcesManager.storeIcons, vbom);
        coin.setCurrentTileIndex(8);
        hud.attachChild(coin);
        coinsText = new Text(150, 664, resourcesManager.fontSmall, "0000000000",
                new TextOptions(HorizontalAlign.LEFT), vbom);
        hud.attachChild(coinsText);
        itemIcons = new TiledSprite[ITEMS.length];
        for (int i = 0; i < ITEMS.length; i++) {
            itemIcons[i] = new TiledSprite(1160 - i * 70, 664, resourcesManager.storeIcons, vbom);
            itemIcons[i].setCurrentTileIndex(i + 1);
            hud.attachChild(itemIcons[i]);
        }
        hud.setY(HUD_HIDDEN_Y);
        camera.setHUD(hud);
        addToCoin();
        updateInAppBillingEvents();

        music = resourcesManager.gameMusic;
    }

    /** Shows coinsCollected on the HUD. */
    public void addToCoin() {
        coinsText.setText(String.valueOf(coinsCollected));
    }

    /** Shows the icon of each item bought in the store. */
    public void updateInAppBillingEvents() {
        SharedPreferences prefs = activity.getSharedPreferences("in_app_billing_prefs", 0);
        for (int i = 0; i < ITEMS.length; i++)
            itemIcons[i].setVisible(prefs.getBoolean(ITEMS[i], false));
    }

    @Override
    public void onBackKeyPressed() {
        if (!gameStarted || hasChildScene())
            return;
        if (music != null)
            music.pause();
        camera.getHUD().setY(HUD_HIDDEN_Y);
        setChildScene(new PauseScene(camera, resourcesManager, vbom, this, engine, level, music), false, true, true);
    }

    public void levelCompleted(int score, int maxScore, int enemies, int blocks, int hidden) {
        gameStarted = false;
        new LevelCompleteWindow(vbom).display(this, camera, level, score, maxScore, coinsCollected, enemies,
                blocks, hidden);
    }

    public void gameOver() {
        gameStarted = false;
        if (music != null)
            music.pause();
        camera.getHUD().setY(HUD_HIDDEN_Y);
        setChildScene(new GameOverScene(camera, resourcesManager, vbom, this, engine, level,
                activity.getString(R.string.game_over)), false, true, true);
    }

    /** Stops the music and takes the level apart. */
    public void unloadScene() {
        if (music != null)
            music.stop();
        resourcesManager.unloadScene(this);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    @Override
    public void disposeScene() {
        unloadScene();
    }
}
