// Engine stand-in (org.andengine, not the real library): how a texture is sampled.
package org.andengine.opengl.texture;

public enum TextureOptions {
    BILINEAR
}
