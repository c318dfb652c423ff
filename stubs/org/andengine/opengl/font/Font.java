// Engine stand-in (org.andengine, not the real library): a font of one size. Each letter is
// taken as 0.6 of the size wide, a line as the size high; with nothing drawn, no colour is kept
// and loading it keeps nothing.
package org.andengine.opengl.font;

public class Font {
    private final float mSize;

    Font(float size) {
        mSize = size;
    }

    public void load() { }

    public float getLineHeight() { return mSize; }

    public float getLetterWidth() { return mSize * 0.6f; }
}
