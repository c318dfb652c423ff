// Engine stand-in (org.andengine, not the real library): a modifier that only waits.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
    public DelayModifier(float duration) {
        super(duration, null);
    }

    @Override
    protected void onSetProgress(IEntity item, float progress) {
    }
}
