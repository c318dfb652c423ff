// Engine stand-in (org.andengine, not the real library): a part of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
