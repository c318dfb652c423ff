// Engine stand-in (org.andengine, not the real library): GL switches; with no GL they do nothing.
package org.andengine.opengl.util;

public class GLState {
    public void enableDither() {
    }
}
