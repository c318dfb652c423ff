// Engine stand-in (org.andengine, not the real library): a sprite showing one tile of a tiled
// region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
    private int mCurrentTileIndex;

    public TiledSprite(float x, float y, ITiledTextureRegion tiledTextureRegion, VertexBufferObjectManager vbom) {
        super(x, y, tiledTextureRegion, vbom);
    }

    public int getCurrentTileIndex() { return mCurrentTileIndex; }

    public void setCurrentTileIndex(int tileIndex) {
        if (tileIndex < 0 || tileIndex >= ((ITiledTextureRegion) getTextureRegion()).getTileCount())
            throw new IndexOutOfBoundsException("No tile " + tileIndex);
        mCurrentTileIndex = tileIndex;
    }
}
