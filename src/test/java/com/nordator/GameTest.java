package com.nordator;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nordator.base.BaseScene;
import com.nordator.manager.ResourcesManager;
import com.nordator.manager.SceneManager;
import com.nordator.scene.GameScene;
import com.nordator.scene.LevelSelectScene;
import com.nordator.scene.MainMenuScene;

import java.time.Duration;

import org.andengine.engine.camera.Camera;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts GameActivity as the launcher does and drives it by touches, keys and the looper's clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected GameActivity activity;

    @Before
    public void startGame() {
        MainMenuScene.isShowSetting = false;
        LevelSelectScene.isShowStore = false;
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle(0.1);
    }

    protected ResourcesManager resources() {
        return ResourcesManager.getInstance();
    }

    protected BaseScene current() {
        return SceneManager.getInstance().getCurrentScene();
    }

    protected SharedPreferences prefs(String name) {
        return activity.getSharedPreferences(name, 0);
    }

    /** The banner AdView that GameActivity lays over the game view. */
    protected View banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(1);
    }

    protected void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    protected void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0.05);
    }

    /** A touch at a point of the screen (0..1200 x 0..704, y up), through the game view. */
    protected void touch(int action, float x, float y) {
        View view = activity.getRenderSurfaceView();
        Camera camera = resources().camera;
        float px = x / camera.getWidth() * view.getWidth();
        float py = (1 - y / camera.getHeight()) * view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, px, py, 0));
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(0.05);
    }

    /** Loads a level as the level select does and lets its countdown run out. */
    protected GameScene playLevel(int level) {
        SceneManager.getInstance().loadGameScene(resources().engine, level);
        idle(2.6);
        return resources().gameScene;
    }
}
