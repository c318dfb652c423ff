/*
 * Checks what levelCompleted writes and shows. Per-world scores are stored in the "levels" prefs
 * as "score,stars;" entries under "points<world>": level 1 is the first entry of points0, and
 * level 22 is the second of points1. The method adds to the "play_games" totals, submits the
 * leaderboard and achievement values only while the games client is connected, and draws a window
 * whose star tiles and last text the shown helper reads.
 */
package com.nordator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.SharedPreferences;

import com.google.android.gms.games.Games;
import com.nordator.scene.GameScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/** J8: the level complete window. */
public class LevelCompleteTest extends GameTest {
    /**
     * Returns "" when the world has no stored entry yet.
     */
    private String points(int world) {
        return prefs("levels").getString("points" + world, "");
    }

    /** The window's star tiles and its last text. */
    private String shown(GameScene scene) {
        // The window is taken as the scene's last child, so it must be the last entity attached
        // when read.
        IEntity window = scene.getChildByIndex(scene.getChildCount() - 1);
        String tiles = "", text = "";
        for (int i = 0; i < window.getChildCount(); i++) {
            IEntity child = window.getChildByIndex(i);
            // The star tile indices are concatenated in child order, and only the last Text found
            // is kept.
            if (child instanceof TiledSprite)
                tiles += ((TiledSprite) child).getCurrentTileIndex();
            if (child instanceof Text)
                text = ((Text) child).getText().toString();
        }
        return tiles + " " + text;
    }

    @Test
    public void storesTheScoreAndNextLoadsTheFollowingLevel() {
        GameScene scene = playLevel(1);
        // 900 of 1000 is stored as three stars: "900,3;" in points0 for level 1.
        scene.levelCompleted(900, 1000, 0, 0, 0);
        assertEquals("900,3;", points(0));
        idle(3.5);
        tap(800, 92);
        assertNotSame(scene, current());
        assertEquals(resources().countDownScene, current().getChildScene());
        assertEquals("Level 2", ((Text) resources().countDownScene.getChildByIndex(3)).getText());
    }

    @Test
    public void ratesFirstScoresAndKeepsOnlyABetterOne() {
        GameScene scene = playLevel(22);
        // Scores of 599, 600 and 800 out of 1000 map to 1, 2 and 3 stars; resetting points1 to
        // "5,1;" each time makes every score a first entry for level 22.
        int[] scores = {599, 600, 800};
        for (int i = 0; i < 3; i++) {
            prefs("levels").edit().putString("points1", "5,1;").commit();
            scene.levelCompleted(scores[i], 1000, 0, 0, 0);
            assertEquals("5,1;" + scores[i] + "," + (i + 1) + ";", points(1));
        }
        prefs("levels").edit().putString("points1", "5,1;600,2;7,1;").commit();
        // 780 beats the stored 600, so it replaces that entry in place and keeps the neighbours;
        // 700 is below 780 and changes nothing.
        scene.levelCompleted(780, 1000, 0, 0, 0); // not 3 stars
        assertEquals("5,1;780,2;7,1;", points(1));
        scene.levelCompleted(700, 1000, 0, 0, 0);
        assertEquals("5,1;780,2;7,1;", points(1));
    }

    @Test
    public void addsTotalsAndSubmitsThemOnlyWhenConnected() {
        prefs("levels").edit().putString("points0", "1,1;").putString("points2", "3,1;").commit();
        prefs("play_games").edit().putInt("totalScoreGP", 100).putInt("enemiesKilledGP", 1).commit();
        GameScene scene = playLevel(2);
        scene.coinsCollected = 7;
        String total = "placeholder_leaderboard_total_score";
        String coins = "placeholder_achievement_100_coins_collected";
        String enemies = "placeholder_achievement_10_enemies_killed";
        Long before = Games.Leaderboards.getScore(total);
        int coinSteps = Games.Achievements.getSteps(coins), enemySteps = Games.Achievements.getSteps(enemies);
        resources().mGoogleApiClient.disconnect();
        // While disconnected, the totals still grow: score 100 + 500 = 600, enemies 1 + 4 = 5,
        // coins 7 from coinsCollected. The finished count of 3 matches the stored entries: two in
        // points0 once level 2 is added, and one in points2.
        scene.levelCompleted(500, 1000, 4, 0, 0);
        SharedPreferences totals = prefs("play_games");
        assertEquals(600, totals.getInt("totalScoreGP", 0));
        assertEquals(5, totals.getInt("enemiesKilledGP", 0));
        assertEquals(7, totals.getInt("coinsCollectedGP", 0));
        assertEquals(3, totals.getInt("levelsFinishedGP", 0));
        // Nothing is submitted while offline, so the leaderboard still holds its earlier value.
        assertEquals(before, Games.Leaderboards.getScore(total));
        resources().mGoogleApiClient.connect();
        scene.levelCompleted(100, 1000, 4, 0, 0);
        // A second completion of the same level adds no entry, so the finished count stays at 3.
        assertEquals(3, totals.getInt("levelsFinishedGP", 0));
        // Once connected, the leaderboard gets the new total of 600 + 100 = 700, and the
        // achievements step up by this call's 7 coins and 4 enemies.
        assertEquals(Long.valueOf(700), Games.Leaderboards.getScore(total));
        assertEquals(Long.valueOf(3), Games.Leaderboards.getScore("placeholder_leaderboard_finished_levels"));
        assertEquals(coinSteps + 7, Games.Achievements.getSteps(coins));
        assertEquals(enemySteps + 4, Games.Achievements.getSteps(enemies));
    }

    @Test
    public void countsUpToTheStarsAndTheBest() {
        GameScene scene = playLevel(1);
        // 590 is stored with one star. After the 2.5 s count-up, the window shows one lit star
        // (tile 0) and the new-best text.
        scene.levelCompleted(590, 1000, 0, 0, 0); // the last step passes 600
        idle(2.5);
        assertEquals("011 New high score!", shown(scene));
        assertEquals("590,1;", points(0));
        scene.levelCompleted(800, 1000, 0, 0, 0);
        idle(2.5);
        assertEquals("000 New high score!", shown(scene));
        scene.levelCompleted(600, 1000, 0, 0, 0);
        idle(2.5);
        // 600 lights two stars but is below the stored 800, so the window shows the best instead.
        assertEquals("001 Best: 800", shown(scene));
    }
}
