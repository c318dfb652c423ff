/*
 * Provides a live wallpaper whose engine touches its surface only when the wallpaper offsets
 * change, for example when home screens are scrolled.
 */
package com.nordator;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LivewallpaperService extends WallpaperService {

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new myWallpaper();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// Engine implementation for the wallpaper

	public class myWallpaper extends WallpaperService.Engine {
		myWallpaper() {
			super();
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			drawFrame();
		}

		/**
		 * Locks the holder's canvas and posts it back without drawing; lockCanvas returns null
		 * when the surface is unavailable, and then nothing is unlocked.
		 */
		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = holder.lockCanvas();
			if (c != null)
				holder.unlockCanvasAndPost(c);
		}

	}
}
