// Engine stand-in (org.andengine, not the real library): with nothing drawn, no texture is kept.
package org.andengine.opengl.texture;

public class TextureManager {
}
