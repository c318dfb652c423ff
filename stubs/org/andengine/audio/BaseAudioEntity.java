// Engine stand-in (org.andengine, not the real library): whether a sound or music track plays. It
// plays no audio; its asset was checked when it was made.
package org.andengine.audio;

public class BaseAudioEntity {
    private boolean mPlaying;

    public boolean isPlaying() { return mPlaying; }

    public void play() { mPlaying = true; }

    public void resume() { play(); }

    public void pause() { mPlaying = false; }

    public void stop() { mPlaying = false; }
}
