// Engine stand-in (org.andengine, not the real library): left, centre or right.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
    LEFT, CENTER, RIGHT
}
