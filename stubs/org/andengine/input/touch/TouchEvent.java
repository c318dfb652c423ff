// Engine stand-in (org.andengine, not the real library): a touch in scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;
    public static final int ACTION_OUTSIDE = MotionEvent.ACTION_OUTSIDE;

    private final float mX, mY;
    private final int mAction, mPointerID;

    private TouchEvent(float x, float y, int action, int pointerID) {
        mX = x;
        mY = y;
        mAction = action;
        mPointerID = pointerID;
    }

    /**
     * Always builds a new event and keeps no MotionEvent, unlike AndEngine, which takes the
     * MotionEvent and recycles events from a pool.
     */
    public static TouchEvent obtain(float x, float y, int action, int pointerID) {
        return new TouchEvent(x, y, action, pointerID);
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getPointerID() { return mPointerID; }
    public boolean isActionDown() { return mAction == ACTION_DOWN; }
    public boolean isActionUp() { return mAction == ACTION_UP; }
    public boolean isActionMove() { return mAction == ACTION_MOVE; }
    public boolean isActionCancel() { return mAction == ACTION_CANCEL; }
    public boolean isActionOutside() { return mAction == ACTION_OUTSIDE; }
}
