// Engine stand-in (org.andengine, not the real library): changes an entity's scale over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends SingleValueSpanEntityModifier {
    public ScaleModifier(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public ScaleModifier(float duration, float from, float to, IEntityModifierListener listener) {
        super(duration, from, to, listener);
    }

    @Override
    protected void onSetValue(IEntity item, float value) {
        item.setScale(value);
    }
}
