// Engine stand-in (org.andengine, not the real library): called on each engine step.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float secondsElapsed);
}
