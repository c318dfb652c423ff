// Engine stand-in (org.andengine, not the real library): the engine's music volume.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager {
}
