// Engine stand-in (org.andengine, not the real library): left or centre.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
    LEFT, CENTER
}
