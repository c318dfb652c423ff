// Engine stand-in (org.andengine, not the real library): with nothing drawn, no font is kept.
package org.andengine.opengl.font;

public class FontManager {
}
