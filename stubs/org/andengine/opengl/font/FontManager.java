// Engine stand-in (org.andengine, not the real library): the fonts that are loaded.
package org.andengine.opengl.font;

import java.util.HashSet;
import java.util.Set;

public class FontManager {
    private final Set<Font> mFonts = new HashSet<Font>();

    public void loadFont(Font font) { mFonts.add(font); }
}
