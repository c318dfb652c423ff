// Engine stand-in (org.andengine, not the real library): the orientations an engine may ask for.
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_FIXED
}
