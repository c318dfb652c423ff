// Engine stand-in (org.andengine, not the real library): a camera whose centre stays inside its
// bounds while they are enabled.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
    private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;
    private boolean mBoundsEnabled;

    public BoundCamera(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public void setBounds(float xMin, float yMin, float xMax, float yMax) {
        mBoundsXMin = xMin;
        mBoundsYMin = yMin;
        mBoundsXMax = xMax;
        mBoundsYMax = yMax;
    }

    public void setBoundsEnabled(boolean boundsEnabled) { mBoundsEnabled = boundsEnabled; }

    @Override
    public void setCenter(float centerX, float centerY) {
        if (mBoundsEnabled) {
            centerX = Math.max(mBoundsXMin + getWidth() / 2, Math.min(mBoundsXMax - getWidth() / 2, centerX));
            centerY = Math.max(mBoundsYMin + getHeight() / 2, Math.min(mBoundsYMax - getHeight() / 2, centerY));
        }
        super.setCenter(centerX, centerY);
    }
}
