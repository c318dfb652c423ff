package com.nordator.manager;

import com.nordator.base.BaseScene;
import com.nordator.scene.GameScene;
import com.nordator.scene.LevelSelectScene;
import com.nordator.scene.MainMenuScene;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Switches between the menu, the level select and the levels, and keeps the scene that is shown
 * so that the activity can hand it the keys.
 */
public class SceneManager {
    private static final SceneManager INSTANCE = new SceneManager();

    public enum SceneType {
        SCENE_MENU, SCENE_LEVEL_SELECT, SCENE_GAME
    }

    private BaseScene currentScene;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    /** The start: loads the menu's resources and hands the menu to the engine. */
    public void createMenuScene(OnCreateSceneCallback callback) throws IOException {
        ResourcesManager.getInstance().loadMenuResources();
        currentScene = new MainMenuScene();
        callback.onCreateSceneFinished(currentScene);
    }

    /**
     * Back from the level select: the menu's art, unloaded on Play, comes back first, and so does
     * the view centred at (600, 352) that the menu is laid out for.
     */
    public void loadMenuScene(Engine engine) {
        ResourcesManager.getInstance().camera.setCenter(600, 352);
        ResourcesManager.getInstance().loadMenuTextures();
        setScene(engine, new MainMenuScene());
    }

    public void loadLevelSelectScene(Engine engine) {
        setScene(engine, new LevelSelectScene());
    }

    /** A level starts on the view centred at (600, 352), as after a restart. */
    public void loadGameScene(Engine engine, int level) {
        ResourcesManager.getInstance().camera.setCenter(600, 352);
        ResourcesManager.getInstance().loadGameTextures();
        restartGameScene(engine, level);
    }

    /** The game's art is still loaded. */
    public void restartGameScene(Engine engine, int level) {
        setScene(engine, new GameScene(level));
    }

    private void setScene(Engine engine, BaseScene scene) {
        if (currentScene != null)
            currentScene.disposeScene();
        currentScene = scene;
        engine.setScene(scene);
    }
}
