// Engine stand-in (org.andengine, not the real library): a region split into equal tiles; its
// width and height are one tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();
}
