// Engine stand-in (org.andengine, not the real library): a rectangle of a texture split into
// columns and rows of tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mTileColumns, mTileRows;

    public TiledTextureRegion(float x, float y, float width, float height, int tileColumns, int tileRows) {
        super(x, y, width, height);
        mTileColumns = tileColumns;
        mTileRows = tileRows;
    }

    public int getTileCount() { return mTileColumns * mTileRows; }

    @Override
    public float getWidth() { return super.getWidth() / mTileColumns; }

    @Override
    public float getHeight() { return super.getHeight() / mTileRows; }
}
