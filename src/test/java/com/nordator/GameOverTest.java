/*
 * Ends a level through gameOver and then taps the game-over dialog's buttons, at points in the
 * 1200 x 704 screen with y up. One test restarts level 2. The other taps the achievements button
 * while the games client is disconnected, and then taps the level select button.
 */
package com.nordator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.nordator.scene.GameOverScene;
import com.nordator.scene.GameScene;
import com.nordator.scene.LevelSelectScene;

import org.andengine.entity.text.Text;
import org.junit.Test;

/** J7: the game-over dialog restarts the level or goes to the level select. */
public class GameOverTest extends GameTest {
    @Test
    public void restartBuildsTheLevelAgain() {
        // playLevel has already waited 2.6 s, so the countdown is over and play is running when
        // gameOver is called.
        GameScene game = playLevel(2);
        game.gameOver();
        assertTrue(game.getChildScene() instanceof GameOverScene);
        assertFalse(resources().gameMusic.isPlaying());
        // Both tests wait 1.1 s of looper time after gameOver before they tap the dialog.
        idle(1.1);
        tap(480, 102);
        // A restart builds a new GameScene, so the old reference must differ; the countdown's
        // fourth child names the level being loaded.
        assertNotSame(game, current());
        assertEquals("Level 2", ((Text) resources().countDownScene.getChildByIndex(3)).getText());
    }

    @Test
    public void levelSelectAndOfflineAchievements() {
        playLevel(1).gameOver();
        idle(1.1);
        // With the client offline, the achievements tap starts no activity but leaves the client
        // connected again afterwards.
        resources().mGoogleApiClient.disconnect();
        tap(480, 602);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(resources().mGoogleApiClient.isConnected());
        tap(720, 102);
        assertTrue(current() instanceof LevelSelectScene);
    }
}
