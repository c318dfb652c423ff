// Engine stand-in (org.andengine, not the real library): the game's view. It draws nothing and
// hands its touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    public RenderSurfaceView(Context context) {
        super(context);
    }

    public void setRenderer(Engine engine) {
        setOnTouchListener(engine);
    }
}
