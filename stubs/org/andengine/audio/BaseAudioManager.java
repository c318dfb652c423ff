// Engine stand-in (org.andengine, not the real library): the master volume of a kind of audio.
package org.andengine.audio;

public class BaseAudioManager {
    private float mMasterVolume = 1;

    public float getMasterVolume() { return mMasterVolume; }

    public void setMasterVolume(float masterVolume) { mMasterVolume = masterVolume; }
}
