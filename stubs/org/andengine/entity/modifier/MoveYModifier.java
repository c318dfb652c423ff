// Engine stand-in (org.andengine, not the real library): changes an entity's y position over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends SingleValueSpanEntityModifier {
    public MoveYModifier(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public MoveYModifier(float duration, float from, float to, IEntityModifierListener listener) {
        super(duration, from, to, listener);
    }

    @Override
    protected void onSetValue(IEntity item, float value) {
        item.setY(value);
    }
}
