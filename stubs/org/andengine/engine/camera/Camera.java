// Engine stand-in (org.andengine, not the real library): the visible part of the world and its HUD.
// The game never gives it an entity to follow, so none is kept.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
    private float mXMin, mYMin;
    private final float mWidth, mHeight;
    private HUD mHUD;

    public Camera(float x, float y, float width, float height) {
        mXMin = x;
        mYMin = y;
        mWidth = width;
        mHeight = height;
    }

    public float getXMin() { return mXMin; }
    public float getYMin() { return mYMin; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public float getCenterX() { return mXMin + mWidth / 2; }
    public float getCenterY() { return mYMin + mHeight / 2; }

    public void setCenter(float centerX, float centerY) {
        mXMin = centerX - mWidth / 2;
        mYMin = centerY - mHeight / 2;
    }

    public HUD getHUD() { return mHUD; }

    public void setHUD(HUD hud) { mHUD = hud; }

    public void setChaseEntity(IEntity chaseEntity) { }

    public void onUpdate(float secondsElapsed) {
        if (mHUD != null)
            mHUD.onUpdate(secondsElapsed);
    }
}
