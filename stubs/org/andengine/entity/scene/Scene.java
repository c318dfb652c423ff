// Engine stand-in (org.andengine, not the real library): a scene with its touch areas and one
// child scene. Touches go to a bound area first, then the child scene, then the touch areas, the
// last registered first; a modal child scene keeps touches and updates from its parent. With
// nothing drawn, the background and the modal drawing are not kept.
package org.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private final SparseArray<ITouchArea> mTouchAreaBindings = new SparseArray<ITouchArea>();
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private Scene mChildScene;
    private boolean mChildSceneModalUpdate, mChildSceneModalTouch;

    public void setBackgroundEnabled(boolean enabled) {
    }

    public Scene getChildScene() { return mChildScene; }

    public boolean hasChildScene() { return mChildScene != null; }

    public void setChildScene(Scene childScene) {
        setChildScene(childScene, true, true, true);
    }

    public void setChildScene(Scene childScene, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        mChildScene = childScene;
        mChildSceneModalUpdate = modalUpdate;
        mChildSceneModalTouch = modalTouch;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    public void registerTouchArea(ITouchArea touchArea) { mTouchAreas.add(touchArea); }

    public boolean unregisterTouchArea(ITouchArea touchArea) { return mTouchAreas.remove(touchArea); }

    public void clearTouchAreas() {
        mTouchAreas.clear();
        mTouchAreaBindings.clear();
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
        mTouchAreaBindingOnActionDownEnabled = enabled;
        if (!enabled)
            mTouchAreaBindings.clear();
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        Scene childScene = mChildScene;
        if (childScene == null || !mChildSceneModalUpdate)
            super.onManagedUpdate(secondsElapsed);
        if (childScene != null)
            childScene.onUpdate(secondsElapsed);
    }

    /** Touch in this scene's coordinates; gives true when something took it. */
    public boolean onSceneTouchEvent(TouchEvent sceneTouchEvent) {
        int pointerID = sceneTouchEvent.getPointerID();
        if (!sceneTouchEvent.isActionDown() && mTouchAreaBindingOnActionDownEnabled) {
            ITouchArea bound = mTouchAreaBindings.get(pointerID);
            if (bound != null) {
                if (sceneTouchEvent.isActionUp() || sceneTouchEvent.isActionCancel())
                    mTouchAreaBindings.remove(pointerID);
                if (onAreaTouchEvent(sceneTouchEvent, bound))
                    return true;
            }
        }
        Scene childScene = mChildScene;
        if (childScene != null) {
            if (childScene.onSceneTouchEvent(sceneTouchEvent))
                return true;
            if (mChildSceneModalTouch)
                return false;
        }
        List<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            ITouchArea touchArea = touchAreas.get(i);
            if (touchArea.contains(sceneTouchEvent.getX(), sceneTouchEvent.getY())
                    && onAreaTouchEvent(sceneTouchEvent, touchArea)) {
                if (sceneTouchEvent.isActionDown() && mTouchAreaBindingOnActionDownEnabled)
                    mTouchAreaBindings.put(pointerID, touchArea);
                return true;
            }
        }
        return false;
    }

    private boolean onAreaTouchEvent(TouchEvent sceneTouchEvent, ITouchArea touchArea) {
        float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(sceneTouchEvent.getX(), sceneTouchEvent.getY());
        return onAreaTouched(sceneTouchEvent, touchArea, local[0], local[1]);
    }

    /** Hands a hit to the area itself; a scene that listens to its areas overrides this. */
    protected boolean onAreaTouched(TouchEvent sceneTouchEvent, ITouchArea touchArea, float localX, float localY) {
        return touchArea.onAreaTouched(sceneTouchEvent, localX, localY);
    }
}
