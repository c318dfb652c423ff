// Engine stand-in (org.andengine, not the real library): a sound or music track's state. It plays
// no audio; its asset was checked when it was made.
package org.andengine.audio;

public class BaseAudioEntity {
    private final BaseAudioManager mAudioManager;
    private final String mAssetPath;
    private boolean mPlaying, mReleased;
    private float mVolume = 1;

    protected BaseAudioEntity(BaseAudioManager audioManager, String assetPath) {
        mAudioManager = audioManager;
        mAssetPath = assetPath;
    }

    public String getAssetPath() { return mAssetPath; }

    public boolean isPlaying() { return mPlaying; }

    public boolean isReleased() { return mReleased; }

    public void play() {
        if (mReleased)
            throw new IllegalStateException(mAssetPath + " was released");
        mPlaying = true;
    }

    public void resume() { play(); }

    public void pause() { mPlaying = false; }

    public void stop() { mPlaying = false; }

    public void release() {
        mPlaying = false;
        mReleased = true;
    }

    public void setVolume(float volume) { mVolume = volume; }

    /** The volume heard: this track's times its manager's master volume. */
    public float getActualVolume() { return mVolume * mAudioManager.getMasterVolume(); }
}
