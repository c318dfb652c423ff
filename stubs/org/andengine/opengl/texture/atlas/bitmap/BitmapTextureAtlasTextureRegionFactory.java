// Engine stand-in (org.andengine, not the real library): cuts regions from PNG assets, sized from
// the PNG's header. A missing or unreadable asset fails here, and so does a region that falls
// outside its atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String assetBasePath) { sAssetBasePath = assetBasePath; }

    public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
            int x, int y) {
        int[] size = readSize(atlas, context, assetPath, x, y);
        return new TextureRegion(x, y, size[0], size[1]);
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context,
            String assetPath, int x, int y, int tileColumns, int tileRows) {
        int[] size = readSize(atlas, context, assetPath, x, y);
        return new TiledTextureRegion(x, y, size[0], size[1], tileColumns, tileRows);
    }

    private static int[] readSize(BitmapTextureAtlas atlas, Context context, String assetPath, int x, int y) {
        String path = sAssetBasePath + assetPath;
        try {
            InputStream in = context.getAssets().open(path);
            try {
                DataInputStream data = new DataInputStream(in);
                byte[] signature = new byte[16];
                data.readFully(signature);
                // Only PNG assets pass this stub's check, unlike AndEngine, which accepts any
                // format Android's bitmap decoder reads and draws the image into the atlas instead
                // of only reading its size.
                if (signature[1] != 'P' || signature[2] != 'N' || signature[3] != 'G')
                    throw new IOException("not a PNG");
                int[] size = { data.readInt(), data.readInt() };
                if (x + size[0] > atlas.getWidth() || y + size[1] > atlas.getHeight())
                    throw new IllegalArgumentException(path + " does not fit its atlas");
                return size;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading " + path, e);
        }
    }
}
