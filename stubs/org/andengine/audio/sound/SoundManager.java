// Engine stand-in (org.andengine, not the real library): the engine's sound effects volume.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager {
}
