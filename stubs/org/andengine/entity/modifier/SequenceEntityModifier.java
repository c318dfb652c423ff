// Engine stand-in (org.andengine, not the real library): runs modifiers one after another; time
// left over when one ends goes to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrent;

    /**
     * An empty list is taken and finished at once; AndEngine's sequence modifier throws
     * IllegalArgumentException instead.
     */
    public SequenceEntityModifier(IEntityModifier... modifiers) {
        mModifiers = modifiers;
    }

    public float getDuration() {
        float duration = 0;
        for (IEntityModifier modifier : mModifiers)
            duration += modifier.getDuration();
        return duration;
    }

    public boolean isFinished() { return mCurrent >= mModifiers.length; }

    public void reset() {
        mCurrent = 0;
        for (IEntityModifier modifier : mModifiers)
            modifier.reset();
    }

    public float onUpdate(float secondsElapsed, IEntity item) {
        float used = 0;
        while (!isFinished() && (used < secondsElapsed || used == 0)) {
            used += mModifiers[mCurrent].onUpdate(secondsElapsed - used, item);
            if (!mModifiers[mCurrent].isFinished())
                break;
            mCurrent++;
        }
        return used;
    }
}
