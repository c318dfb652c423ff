// Engine stand-in (org.andengine, not the real library): an entity showing a texture region, by
// default at the region's size.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    private final ITextureRegion mTextureRegion;

    public Sprite(float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom) {
        this(x, y, textureRegion.getWidth(), textureRegion.getHeight(), textureRegion, vbom);
    }

    public Sprite(float x, float y, float width, float height, ITextureRegion textureRegion,
            VertexBufferObjectManager vbom) {
        super(x, y, width, height);
        if (textureRegion == null)
            throw new IllegalArgumentException("No texture region");
        mTextureRegion = textureRegion;
    }

    public ITextureRegion getTextureRegion() { return mTextureRegion; }
}
