// Engine stand-in (org.andengine, not the real library): a texture the regions are cut from.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
    private final TextureManager mTextureManager;
    private final int mWidth, mHeight;

    public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
        mTextureManager = textureManager;
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }

    public void load() { mTextureManager.load(this); }

    public void unload() { mTextureManager.unload(this); }
}
