/*
 * Taps the main menu's items at fixed points and presses Back. The tests check the scene, child
 * scene or started activity that each one opens, the quit dialog, and the launch counters and
 * volumes the menu stores in the "sound" and "play_games" prefs.
 */
package com.nordator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.nordator.extras.SoundAdjustScreen;
import com.nordator.scene.LevelSelectScene;
import com.nordator.scene.MainMenuScene;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J2: the main menu's items, Back, and the prefs it keeps. */
public class MainMenuTest extends GameTest {
    @Test
    public void playOpensTheLevelSelect() {
        tap(600, 130);
        assertTrue(current() instanceof LevelSelectScene);
    }

    @Test
    public void soundOpensTheSoundScreenAndBlocksTheQuitDialog() {
        tap(850, 130);
        assertTrue(current().getChildScene() instanceof SoundAdjustScreen);
        // Opening the sound screen sets the static isShowSetting flag, and while it is set, Back
        // opens no quit dialog.
        assertTrue(MainMenuScene.isShowSetting);
        back();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void exitOpensTheStorePage() {
        // (350, 130) is the Exit item, which opens the market page rather than closing the app.
        tap(350, 130);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.byq.superMaxWorld", intent.getDataString());
    }

    @Test
    public void backOpensTheQuitDialogWhoseRateOpensThePlayPage() {
        back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit game?", shadowOf(dialog).getTitle().toString());
        // The neutral button opens the web store page; the short idle lets the click's posted work
        // start the activity.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0.05);
        assertEquals("https://play.google.com/store/apps/details?id=com.byq.superMaxWorld",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachMenuCountsALaunchAndKeepsSoundDefaults() {
        // On the first launch both counters are 1, the volumes hold their defaults of 0.2 and 1,
        // and the music manager uses the stored 0.2.
        assertEquals(1, prefs("sound").getInt("firstStart", 0));
        assertEquals(1, prefs("play_games").getInt("timesPlayedGP", 0));
        assertEquals(0.2f, prefs("sound").getFloat("sound_music", -1), 0);
        assertEquals(1f, prefs("sound").getFloat("sound_effects", -1), 0);
        assertEquals(0.2f, resources().engine.getMusicManager().getMasterVolume(), 0);

        // Returning to the menu through the level select counts a second launch. The stored
        // effects volume 0.6 is applied, but the music volume of -3 is not: the music manager
        // stays at 0.2.
        prefs("sound").edit().putFloat("sound_music", -3f).putFloat("sound_effects", 0.6f).commit();
        tap(600, 130);
        back();
        assertTrue(current() instanceof MainMenuScene);
        assertEquals(2, prefs("sound").getInt("firstStart", 0));
        assertEquals(2, prefs("play_games").getInt("timesPlayedGP", 0));
        assertEquals(0.2f, resources().engine.getMusicManager().getMasterVolume(), 0);
        assertEquals(0.6f, resources().engine.getSoundManager().getMasterVolume(), 0);
    }
}
