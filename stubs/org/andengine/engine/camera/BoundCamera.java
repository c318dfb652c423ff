// Engine stand-in (org.andengine, not the real library): a camera with bounds. The bounds hold the
// centre only once enabled, and nothing in the game enables them, so they are not kept.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
    public BoundCamera(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public void setBounds(float xMin, float yMin, float xMax, float yMax) {
    }
}
