// Engine stand-in (org.andengine, not the real library): keeps GL buffers; with no GL it does nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
