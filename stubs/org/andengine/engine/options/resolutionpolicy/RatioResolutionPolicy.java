// Engine stand-in (org.andengine, not the real library): keeps the camera's width to height ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    private final float mRatio;

    public RatioResolutionPolicy(float width, float height) {
        mRatio = width / height;
    }

    public float getRatio() { return mRatio; }
}
