// Engine stand-in (org.andengine, not the real library): a font of one size. Each letter is
// taken as 0.6 of the size wide, a line as the size high.
package org.andengine.opengl.font;

public class Font {
    private final FontManager mFontManager;
    private final float mSize;
    private final int mColor;

    Font(FontManager fontManager, float size, int color) {
        mFontManager = fontManager;
        mSize = size;
        mColor = color;
    }

    public void load() { mFontManager.loadFont(this); }

    public void unload() { mFontManager.unloadFont(this); }

    public float getLineHeight() { return mSize; }

    public float getLetterWidth() { return mSize * 0.6f; }

    public int getColor() { return mColor; }
}
