// Engine stand-in (org.andengine, not the real library): keeps the camera's width to height ratio
// on a real screen; there is none here.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    public RatioResolutionPolicy(float width, float height) {
    }
}
