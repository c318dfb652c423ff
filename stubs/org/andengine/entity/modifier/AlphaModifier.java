// Engine stand-in (org.andengine, not the real library): changes an entity's alpha over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends SingleValueSpanEntityModifier {
    public AlphaModifier(float duration, float from, float to) {
        super(duration, from, to, null);
    }

    @Override
    protected void onSetValue(IEntity item, float value) {
        item.setAlpha(value);
    }
}
