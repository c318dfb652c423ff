package com.nordator.manager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.nordator.GameActivity;
import com.nordator.scene.CountDownScene;
import com.nordator.scene.GameScene;
import com.nordator.scene.StoreScene;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the engine, the activity, the camera, the art, fonts and sounds, and the state the scenes
 * share. The art comes from three atlases: the menu's (unloaded while the menu is not shown), the
 * game's dialog buttons (unloaded when a level is left for the level select) and a common one for
 * the store, the level select, the arrows and the stars, which stays loaded.
 */
public class ResourcesManager {
    private static ResourcesManager INSTANCE = new ResourcesManager();

    public Engine engine;
    public GameActivity activity;
    public BoundCamera camera;
    public VertexBufferObjectManager vbom;

    public Font font;
    public Font fontSmall;

    public ITextureRegion loadingregion, play_region, sound_region, exit_region, noads_region;
    public ITextureRegion plus_region, minus_region;
    public ITiledTextureRegion menu_effects_region;

    public ITextureRegion restart_button_region, selectlevel_button_region, resume_button_region;
    public ITextureRegion achievements_button_region, leaderboards_button_region;

    public ITextureRegion arrow150_button_region, arrow_left_region, store_button_region;
    public ITextureRegion load_screen_region, buyButton, cancelbutton_region;
    /** Tile 0 a lit star, tile 1 an unlit one. */
    public ITiledTextureRegion complete_stars_region;
    /** Tiles 0-4 the store's items, tile 8 a coin. */
    public ITiledTextureRegion storeIcons;
    /** Tile 0 an open level, tile 1 a locked one. */
    public ITiledTextureRegion level_region;

    public Sound bubble_sound, highScore_sound;
    /** No boss fight is in the game, so nothing sets it. */
    public Sound bossFightSound;
    public Music gameMusic;

    public GoogleApiClient mGoogleApiClient;
    public GameScene gameScene;
    public StoreScene storeScene;
    public CountDownScene countDownScene;

    /** This is the Play build. */
    public boolean isThirdPartyStoreVersion = false;
    public boolean gameFinishedInApp, checkpointReached, storeOpened, isBossFight;
    /** Nothing sets these two yet. */
    public boolean showAppGratisInfo;
    public String reward_message;
    /** The world, 0-3, that the level select shows. */
    public int levelSelectWorld;
    public float dialogrectwidth = 640, dialogrectheight = 620;

    private BitmapTextureAtlas menuTextureAtlas, gameTextureAtlas, commonTextureAtlas;

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

    /** Each activity starts from a new manager, so nothing of an earlier activity's scenes is kept. */
    public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera,
            VertexBufferObjectManager vbom) {
        INSTANCE = new ResourcesManager();
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    /** Everything the start needs: the menu's and the common art, the fonts and the audio. */
    public void loadMenuResources() throws IOException {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        menuTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        loadingregion = region(menuTextureAtlas, "menu/background.png", 0, 0);
        play_region = region(menuTextureAtlas, "menu/play.png", 0, 150);
        sound_region = region(menuTextureAtlas, "menu/sound.png", 0, 260);
        exit_region = region(menuTextureAtlas, "menu/exit.png", 0, 370);
        noads_region = region(menuTextureAtlas, "menu/noads.png", 250, 0);
        menu_effects_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas,
                activity, "menu/effects.png", 250, 70, 2, 1);
        plus_region = region(menuTextureAtlas, "menu/plus.png", 250, 110);
        minus_region = region(menuTextureAtlas, "menu/minus.png", 250, 200);
        menuTextureAtlas.load();

        commonTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
        arrow150_button_region = region(commonTextureAtlas, "game/next.png", 0, 0);
        arrow_left_region = region(commonTextureAtlas, "levels/prev.png", 150, 0);
        store_button_region = region(commonTextureAtlas, "game/store.png", 300, 0);
        complete_stars_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(commonTextureAtlas,
                activity, "game/stars.png", 450, 0, 2, 1);
        level_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(commonTextureAtlas,
                activity, "levels/level.png", 450, 80, 2, 1);
        load_screen_region = region(commonTextureAtlas, "store/background.png", 650, 0);
        storeIcons = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(commonTextureAtlas,
                activity, "store/icons.png", 0, 150, 3, 3);
        buyButton = region(commonTextureAtlas, "store/buy.png", 200, 150);
        cancelbutton_region = region(commonTextureAtlas, "store/close.png", 200, 210);
        commonTextureAtlas.load();

        FontFactory.setAssetBasePath("font/");
        font = loadFont(40);
        fontSmall = loadFont(28);

        SoundFactory.setAssetBasePath("sfx/");
        bubble_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "bubble.wav");
        highScore_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "highscore.wav");
        MusicFactory.setAssetBasePath("mfx/");
        gameMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "game.wav");
        gameMusic.setLooping(true);
    }

    public void loadMenuTextures() {
        menuTextureAtlas.load();
    }

    public void unloadMenuTextures() {
        menuTextureAtlas.unload();
    }

    /** The dialogs of a level: made on the first level, loaded again on later ones. */
    public void loadGameTextures() {
        if (gameTextureAtlas == null) {
            gameTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
            restart_button_region = region(gameTextureAtlas, "game/restart.png", 0, 0);
            selectlevel_button_region = region(gameTextureAtlas, "game/levels.png", 150, 0);
            resume_button_region = region(gameTextureAtlas, "game/resume.png", 300, 0);
            achievements_button_region = region(gameTextureAtlas, "game/achievements.png", 0, 150);
            leaderboards_button_region = region(gameTextureAtlas, "game/leaderboards.png", 150, 150);
        }
        gameTextureAtlas.load();
    }

    public void unloadGameTextures() {
        gameTextureAtlas.unload();
    }

    /** Takes a finished scene or overlay apart: no child scene, touch areas, handlers or children. */
    public void unloadScene(Scene scene) {
        scene.clearChildScene();
        scene.clearTouchAreas();
        scene.clearUpdateHandlers();
        scene.clearEntityModifiers();
        scene.detachChildren();
        scene.detachSelf();
    }

    private Font loadFont(float size) {
        Font font = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256,
                TextureOptions.BILINEAR, activity.getAssets(), "font.ttf", size, true, android.graphics.Color.WHITE);
        font.load();
        return font;
    }

    private ITextureRegion region(BitmapTextureAtlas atlas, String asset, int x, int y) {
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, asset, x, y);
    }
}
