// Engine stand-in (org.andengine, not the real library): a rectangle of a texture.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
    private final float mX, mY, mWidth, mHeight;

    public TextureRegion(float x, float y, float width, float height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    public float getTextureX() { return mX; }
    public float getTextureY() { return mY; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
}
