// Engine stand-in (org.andengine, not the real library): makes a font from a font asset, which
// must exist.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String assetBasePath) { sAssetBasePath = assetBasePath; }

    public static Font createFromAsset(FontManager fontManager, TextureManager textureManager, int textureWidth,
            int textureHeight, TextureOptions textureOptions, AssetManager assetManager, String assetPath,
            float size, boolean antiAlias, int color) {
        String path = sAssetBasePath + assetPath;
        try {
            InputStream in = assetManager.open(path);
            try {
                if (in.read() < 0)
                    throw new IOException("empty font");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading " + path, e);
        }
        // Only the size is kept; this stub ignores the texture size, anti-aliasing and colour that
        // AndEngine's font keeps.
        return new Font(size);
    }
}
