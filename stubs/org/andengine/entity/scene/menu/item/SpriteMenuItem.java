// Engine stand-in (org.andengine, not the real library): a menu item that is a sprite.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteMenuItem extends Sprite implements IMenuItem {
    private final int mID;

    public SpriteMenuItem(int id, ITextureRegion textureRegion, VertexBufferObjectManager vbom) {
        super(0, 0, textureRegion, vbom);
        mID = id;
    }

    public int getID() { return mID; }

    public void onSelected() {
    }

    public void onUnselected() {
    }
}
