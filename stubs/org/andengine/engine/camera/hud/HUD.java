// Engine stand-in (org.andengine, not the real library): a scene fixed to the camera; it gets
// touches in camera coordinates before the engine's scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
    public HUD() {
        setBackgroundEnabled(false);
    }
}
