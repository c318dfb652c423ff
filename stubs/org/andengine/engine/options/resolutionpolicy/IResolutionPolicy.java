// Engine stand-in (org.andengine, not the real library): how the game view is fitted to the screen.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
