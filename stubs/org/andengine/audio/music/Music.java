// Engine stand-in (org.andengine, not the real library): a music track. It plays no audio, so it
// has no position to seek and nothing to loop.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
    public void setLooping(boolean looping) {
    }

    public void seekTo(int milliseconds) {
    }
}
