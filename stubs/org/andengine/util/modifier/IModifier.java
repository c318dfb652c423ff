// Engine stand-in (org.andengine, not the real library): a change over time and its listener.
package org.andengine.util.modifier;

public interface IModifier<T> {
    float getDuration();

    boolean isFinished();

    void reset();

    /** Runs up to secondsElapsed of this modifier on item; gives the seconds used. */
    float onUpdate(float secondsElapsed, T item);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> modifier, T item);

        void onModifierFinished(IModifier<T> modifier, T item);
    }
}
