// Engine stand-in (org.andengine, not the real library): a modifier that moves one value from
// one number to another, evenly over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
    private final float mFrom, mTo;

    protected SingleValueSpanEntityModifier(float duration, float from, float to, IEntityModifierListener listener) {
        super(duration, listener);
        mFrom = from;
        mTo = to;
    }

    @Override
    protected void onSetProgress(IEntity item, float progress) {
        onSetValue(item, mFrom + (mTo - mFrom) * progress);
    }

    protected abstract void onSetValue(IEntity item, float value);
}
