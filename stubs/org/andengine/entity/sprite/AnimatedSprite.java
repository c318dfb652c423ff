// Engine stand-in (org.andengine, not the real library): a tiled sprite that may step through its
// tiles; nothing here animates it.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
    public AnimatedSprite(float x, float y, ITiledTextureRegion tiledTextureRegion, VertexBufferObjectManager vbom) {
        super(x, y, tiledTextureRegion, vbom);
    }
}
