package com.nordator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.nordator.extras.SoundAdjustScreen;
import com.nordator.scene.LevelSelectScene;
import com.nordator.scene.MainMenuScene;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J2: the main menu's items and Back. */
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
        assertTrue(MainMenuScene.isShowSetting);
        back();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backOpensTheQuitDialog() {
        back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Quit game?", shadowOf(dialog).getTitle().toString());
    }
}
