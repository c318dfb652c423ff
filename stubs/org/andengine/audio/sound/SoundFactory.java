// Engine stand-in (org.andengine, not the real library): makes a sound entity from an asset,
// which must exist.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String assetBasePath) { sAssetBasePath = assetBasePath; }

    public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath)
            throws IOException {
        context.getAssets().open(sAssetBasePath + assetPath).close();
        return new Sound();
    }
}
