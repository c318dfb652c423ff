// Engine stand-in (org.andengine, not the real library): told when a TimerHandler's time passes.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
    void onTimePassed(TimerHandler timerHandler);
}
