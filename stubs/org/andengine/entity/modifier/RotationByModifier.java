// Engine stand-in (org.andengine, not the real library): turns an entity by a number of degrees
// over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationByModifier extends EntityModifier {
    private final float mRotation;
    private float mLastProgress;

    public RotationByModifier(float duration, float rotation) {
        super(duration, null);
        mRotation = rotation;
    }

    @Override
    public void reset() {
        super.reset();
        mLastProgress = 0;
    }

    @Override
    protected void onSetProgress(IEntity item, float progress) {
        item.setRotation(item.getRotation() + mRotation * (progress - mLastProgress));
        mLastProgress = progress;
    }
}
