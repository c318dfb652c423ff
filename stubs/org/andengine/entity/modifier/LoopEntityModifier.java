// Engine stand-in (org.andengine, not the real library): repeats a modifier endlessly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mModifier;

    public LoopEntityModifier(IEntityModifier modifier) {
        mModifier = modifier;
    }

    public float getDuration() { return Float.POSITIVE_INFINITY; }

    public boolean isFinished() { return false; }

    public void reset() { mModifier.reset(); }

    public float onUpdate(float secondsElapsed, IEntity item) {
        float used = 0;
        while (used < secondsElapsed && mModifier.getDuration() > 0) {
            used += mModifier.onUpdate(secondsElapsed - used, item);
            if (mModifier.isFinished())
                mModifier.reset();
        }
        return used;
    }
}
