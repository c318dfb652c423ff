// Engine stand-in (org.andengine, not the real library): how a text's lines are aligned; with
// nothing drawn, the alignment is not kept.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
    public TextOptions(HorizontalAlign horizontalAlign) {
    }
}
