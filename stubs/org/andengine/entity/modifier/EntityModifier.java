// Engine stand-in (org.andengine, not the real library): timing and listener calls shared by the
// entity modifiers. A subclass sets its value from the share of the duration that has passed.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
    private final float mDuration;
    private final IEntityModifierListener mListener;
    private float mSecondsElapsed;
    private boolean mStarted, mFinished;

    protected EntityModifier(float duration, IEntityModifierListener listener) {
        mDuration = duration;
        mListener = listener;
    }

    public float getDuration() { return mDuration; }

    public boolean isFinished() { return mFinished; }

    public void reset() {
        mSecondsElapsed = 0;
        mStarted = false;
        mFinished = false;
    }

    public float onUpdate(float secondsElapsed, IEntity item) {
        if (mFinished)
            return 0;
        if (!mStarted) {
            mStarted = true;
            onStarted(item);
        }
        float used = Math.min(secondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed += used;
        onSetProgress(item, mDuration <= 0 ? 1 : mSecondsElapsed / mDuration);
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            onFinished(item);
        }
        return used;
    }

    protected void onStarted(IEntity item) {
        if (mListener != null)
            mListener.onModifierStarted(this, item);
    }

    protected void onFinished(IEntity item) {
        if (mListener != null)
            mListener.onModifierFinished(this, item);
    }

    /** Sets the item's value for progress 0..1. */
    protected abstract void onSetProgress(IEntity item, float progress);
}
