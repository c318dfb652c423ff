/*
 * Opens the pause dialog with Back during a level and taps its buttons. Resume continues play,
 * restart rebuilds the level, and level select opens the level's world and drops the HUD. The
 * achievement and leaderboard buttons start the games screens. The banner shows only while paused.
 */
package com.nordator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.nordator.scene.GameScene;
import com.nordator.scene.LevelSelectScene;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;

/** J6: Back in a level opens the pause dialog; its buttons do what PauseScene says. */
public class PauseTest extends GameTest {
    @Test
    public void backPausesAndResumeGoesOn() {
        GameScene game = playLevel(1);
        back();
        assertEquals("PauseScene", game.getChildScene().getClass().getSimpleName());
        assertFalse(resources().gameMusic.isPlaying());
        assertEquals(View.VISIBLE, banner().getVisibility());
        Scene pause = game.getChildScene();
        // A second Back while paused keeps the same pause scene rather than opening another one.
        back();
        assertSame(pause, game.getChildScene());
        tap(400, 102);
        assertEquals(View.GONE, banner().getVisibility());
        assertFalse(game.hasChildScene());
        assertTrue(resources().gameMusic.isPlaying());
        // Resuming returns the banner to GONE, removes the child scene, restarts the music and
        // puts the HUD back at y 0.
        assertEquals(0, resources().camera.getHUD().getY(), 0);
    }

    @Test
    public void restartBuildsTheLevelAgain() {
        GameScene game = playLevel(3);
        back();
        tap(600, 102);
        assertNotSame(game, current());
        assertEquals("Level 3", ((Text) resources().countDownScene.getChildByIndex(3)).getText());
    }

    @Test
    public void levelSelectOpensTheLevelsWorld() {
        // Level 21 belongs to world 1, and leaving to the level select clears the camera's HUD.
        playLevel(21);
        back();
        tap(800, 102);
        assertTrue(current() instanceof LevelSelectScene);
        assertEquals(1, resources().levelSelectWorld);
        assertNull(resources().camera.getHUD());
    }

    @Test
    public void achievementsAndLeaderboardsOpenTheirScreens() {
        playLevel(1);
        back();
        // Both buttons start an activity for result whose intent carries a Play Games action.
        tap(480, 602);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        tap(600, 602);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
