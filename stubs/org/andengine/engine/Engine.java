// Engine stand-in (org.andengine, not the real library). While started it steps the scene and the
// camera with its HUD on the main looper, about 60 times a second,
// and it hands the view's touches to the HUD, then to the scene. It renders nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
    private static final long STEP_MILLISECONDS = 16;

    private final Camera mCamera;
    /**
     * Steps are posted to the main looper, so scene updates run on the UI thread here; the real
     * engine updates on its own thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private Scene mScene;
    private boolean mRunning;
    private long mLastStep;

    private final Runnable mStep = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            onUpdate((now - mLastStep) / 1000f);
            mLastStep = now;
            mHandler.postDelayed(this, STEP_MILLISECONDS);
        }
    };

    public Engine(EngineOptions engineOptions) {
        mCamera = engineOptions.getCamera();
    }

    public Scene getScene() { return mScene; }
    public void setScene(Scene scene) { mScene = scene; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public MusicManager getMusicManager() { return mMusicManager; }
    public SoundManager getSoundManager() { return mSoundManager; }
    public boolean isRunning() { return mRunning; }

    public void start() {
        if (mRunning)
            return;
        mRunning = true;
        mLastStep = SystemClock.uptimeMillis();
        mHandler.postDelayed(mStep, STEP_MILLISECONDS);
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mStep);
    }

    public void onUpdate(float secondsElapsed) {
        if (mScene != null)
            mScene.onUpdate(secondsElapsed);
        mCamera.onUpdate(secondsElapsed);
    }

    /** Maps the view's pixels onto the camera, y up. */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // There is no resolution policy, so a touch maps by plain proportion of the view: on a 400
        // by 240 view with an 800 by 480 camera, a touch at (100, 60) becomes (200, 360).
        if (mScene == null || view.getWidth() == 0 || view.getHeight() == 0)
            return false;
        float cameraX = motionEvent.getX() / view.getWidth() * mCamera.getWidth();
        float cameraY = (1 - motionEvent.getY() / view.getHeight()) * mCamera.getHeight();
        int action = motionEvent.getActionMasked();
        int pointerID = motionEvent.getPointerId(motionEvent.getActionIndex());
        if (mCamera.getHUD() != null && mCamera.getHUD().onSceneTouchEvent(
                TouchEvent.obtain(cameraX, cameraY, action, pointerID)))
            return true;
        mScene.onSceneTouchEvent(TouchEvent.obtain(cameraX + mCamera.getXMin(),
                cameraY + mCamera.getYMin(), action, pointerID));
        return true;
    }
}
