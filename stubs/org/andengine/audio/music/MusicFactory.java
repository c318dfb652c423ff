// Engine stand-in (org.andengine, not the real library): makes a music entity from an asset,
// which must exist.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String assetBasePath) { sAssetBasePath = assetBasePath; }

    public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath)
            throws IOException {
        context.getAssets().open(sAssetBasePath + assetPath).close();
        return new Music();
    }
}
