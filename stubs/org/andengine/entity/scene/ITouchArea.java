// Engine stand-in (org.andengine, not the real library): something a scene hit-tests and hands touches to.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
    boolean contains(float sceneX, float sceneY);

    float[] convertSceneCoordinatesToLocalCoordinates(float sceneX, float sceneY);

    boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY);
}
