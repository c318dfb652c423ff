// Engine stand-in (org.andengine, not the real library): the steps a game activity goes through.
package org.andengine.ui;

import java.io.IOException;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Creation steps only; AndEngine also declares pause, resume and destroy hooks.
 */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    void onCreateResources(OnCreateResourcesCallback callback) throws IOException;

    void onCreateScene(OnCreateSceneCallback callback) throws IOException;

    void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) throws IOException;

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene scene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
