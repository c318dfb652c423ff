// Engine stand-in (org.andengine, not the real library): the activity that makes the engine and
// its view, runs the game's resources, scene and populate steps once, and keeps the engine
// stepping while the activity is resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * Runs the resource, scene and populate steps synchronously inside onCreate, each started from the
 * previous step's callback; AndEngine instead starts them once the GL surface has been created.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        onSetContentView();
        try {
            onCreateResources(new OnCreateResourcesCallback() {
                public void onCreateResourcesFinished() {
                    try {
                        onCreateScene(new OnCreateSceneCallback() {
                            public void onCreateSceneFinished(final Scene scene) {
                                mEngine.setScene(scene);
                                try {
                                    onPopulateScene(scene, new OnPopulateSceneCallback() {
                                        // Empty here; AndEngine goes on to call onGameCreated at
                                        // this point.
                                        public void onPopulateSceneFinished() {
                                        }
                                    });
                                } catch (IOException e) {
                                    throw new IllegalStateException(e);
                                }
                            }
                        });
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Engine onCreateEngine(EngineOptions engineOptions) {
        return new Engine(engineOptions);
    }

    protected void onSetContentView() {
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine);
        setContentView(mRenderSurfaceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public Engine getEngine() { return mEngine; }

    public RenderSurfaceView getRenderSurfaceView() { return mRenderSurfaceView; }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }
}
