// Engine stand-in (org.andengine, not the real library): calls back once after its time, or
// every time it passes when it repeats.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mCallback;
    private float mSecondsElapsed;
    private boolean mTriggered;

    public TimerHandler(float timerSeconds, ITimerCallback callback) {
        this(timerSeconds, false, callback);
    }

    public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback callback) {
        mTimerSeconds = timerSeconds;
        mAutoReset = autoReset;
        mCallback = callback;
    }

    public void onUpdate(float secondsElapsed) {
        if (mTriggered)
            return;
        mSecondsElapsed += secondsElapsed;
        while (!mTriggered && mSecondsElapsed >= mTimerSeconds) {
            mSecondsElapsed -= mTimerSeconds;
            mTriggered = !mAutoReset;
            mCallback.onTimePassed(this);
        }
    }
}
