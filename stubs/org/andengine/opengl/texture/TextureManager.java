// Engine stand-in (org.andengine, not the real library): the textures that are loaded.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
    private final Set<Object> mLoaded = new HashSet<Object>();

    public void load(Object texture) { mLoaded.add(texture); }

    public void unload(Object texture) { mLoaded.remove(texture); }
}
