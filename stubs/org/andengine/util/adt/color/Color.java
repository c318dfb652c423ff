// Engine stand-in (org.andengine, not the real library): a colour, each part from 0 to 1; with
// nothing drawn, none of it is kept.
package org.andengine.util.adt.color;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0);
    public static final Color TRANSPARENT = new Color(0, 0, 0);

    public Color(float red, float green, float blue) {
    }
}
