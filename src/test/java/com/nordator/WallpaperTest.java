/*
 * Checks that the live wallpaper service hands out its own engine type, and that the engine takes
 * an offset change without failing when it has no surface to draw on, where lockCanvas gives null.
 */
package com.nordator;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: the live wallpaper's engine; with no surface a frame is skipped. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @Test
    public void anOffsetChangeWithNoSurfaceSkipsTheFrame() {
        // The service is built and created through Robolectric so that it has a context before
        // onCreateEngine is called.
        LivewallpaperService service = Robolectric.buildService(LivewallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        assertTrue(engine instanceof LivewallpaperService.myWallpaper);
        engine.onCreate(engine.getSurfaceHolder());
        // This null canvas is the precondition the test depends on: the offset change below must
        // skip its frame rather than draw or throw.
        assertNull(engine.getSurfaceHolder().lockCanvas());
        // An xOffset of 0.5 with a step of 0.25 is the middle of five pages; the test passes only
        // if this call returns without throwing.
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 600, 0);
    }
}
