// Engine stand-in (org.andengine, not the real library): a text that can hold no more characters
// (line breaks aside) than the text it was built with, sized from its font.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Entity {
    public static class OutOfCharactersException extends RuntimeException {
        OutOfCharactersException(String message) {
            super(message);
        }
    }

    private final Font mFont;
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vbom) {
        this(x, y, font, text, new TextOptions(HorizontalAlign.LEFT), vbom);
    }

    public Text(float x, float y, Font font, CharSequence text, TextOptions textOptions,
            VertexBufferObjectManager vbom) {
        super(x, y);
        mFont = font;
        mCharactersMaximum = letters(text);
        setText(text);
    }

    public CharSequence getText() { return mText; }

    public void setText(CharSequence text) {
        if (letters(text) > mCharactersMaximum)
            throw new OutOfCharactersException("Characters: maximum " + mCharactersMaximum + ", given '" + text + "'");
        mText = text;
        int longest = 0;
        String[] lines = text.toString().split("\n", -1);
        for (String line : lines)
            longest = Math.max(longest, line.length());
        // Every letter is taken as equally wide here, unlike AndEngine, which measures each glyph
        // of the font.
        mWidth = longest * mFont.getLetterWidth();
        mHeight = lines.length * mFont.getLineHeight();
    }

    private static int letters(CharSequence text) {
        return text.toString().replace("\n", "").length();
    }
}
