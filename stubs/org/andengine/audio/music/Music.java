// Engine stand-in (org.andengine, not the real library): a music track: state, position, looping.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
    private boolean mLooping;
    private int mPosition;

    Music(MusicManager musicManager, String assetPath) {
        super(musicManager, assetPath);
    }

    public void setLooping(boolean looping) { mLooping = looping; }

    public boolean isLooping() { return mLooping; }

    public void seekTo(int milliseconds) { mPosition = milliseconds; }

    public int getPosition() { return mPosition; }
}
