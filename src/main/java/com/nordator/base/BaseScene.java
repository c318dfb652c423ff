package com.nordator.base;

import android.view.KeyEvent;

import com.nordator.GameActivity;
import com.nordator.manager.ResourcesManager;
import com.nordator.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A full screen of the game, shown through SceneManager. The constructor takes the shared objects
 * from ResourcesManager and then builds the scene, so a subclass's own fields are not set yet while
 * createScene() runs.
 */
public abstract class BaseScene extends Scene {
    protected Engine engine;
    protected GameActivity activity;
    protected ResourcesManager resourcesManager;
    protected VertexBufferObjectManager vbom;
    protected BoundCamera camera;

    public BaseScene() {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        createScene();
    }

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    /** Keys other than Back; false leaves them to the activity. */
    public boolean onKeyPressed(int keyCode, KeyEvent event) {
        return false;
    }

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();
}
