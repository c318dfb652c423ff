// Engine stand-in (org.andengine, not the real library): how a text's lines are aligned.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
    private final HorizontalAlign mHorizontalAlign;

    public TextOptions(HorizontalAlign horizontalAlign) {
        mHorizontalAlign = horizontalAlign;
    }

    public HorizontalAlign getHorizontalAlign() { return mHorizontalAlign; }
}
