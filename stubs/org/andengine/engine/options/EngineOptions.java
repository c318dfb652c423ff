// Engine stand-in (org.andengine, not the real library): what the activity asks of the engine. With
// no screen to fit, only the camera is kept.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;

    public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
            IResolutionPolicy resolutionPolicy, Camera camera) {
        mCamera = camera;
    }

    public Camera getCamera() { return mCamera; }
}
