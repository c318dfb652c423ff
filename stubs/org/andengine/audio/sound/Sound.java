// Engine stand-in (org.andengine, not the real library): a short sound effect.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
