/*
 * Picks the first level through the menu and the level select, then steps the looper past the
 * countdown. At 2.3 s play has not started and the HUD is still moved off y 0. By 2.6 s the
 * countdown scene is gone, the HUD is at 0 and the game music plays.
 */
package com.nordator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordator.scene.CountDownScene;
import com.nordator.scene.GameScene;

import org.junit.Test;

/** J5: a level starts behind the countdown; 2.5 s later play has started with the HUD back. */
public class LevelStartTest extends GameTest {
    @Test
    public void countdownStartsPlay() {
        tap(600, 130);
        tap(300, 520);
        GameScene game = (GameScene) current();
        assertTrue(game.getChildScene() instanceof CountDownScene);
        idle(2.3);
        assertFalse(game.gameStarted);
        assertTrue(resources().camera.getHUD().getY() != 0);

        idle(0.3);
        assertTrue(game.gameStarted);
        assertFalse(game.hasChildScene());
        assertEquals(0, resources().camera.getHUD().getY(), 0);
        assertTrue(resources().gameMusic.isPlaying());
    }
}
