/*
 * Opens the sound screen from the menu, steps both volumes and closes it. Each step is stored in
 * the "sound" prefs and applied to the engine's music or sound manager at once. Closing clears
 * isShowSetting, so Back opens the quit dialog again.
 */
package com.nordator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nordator.scene.MainMenuScene;

import org.andengine.entity.scene.menu.MenuScene;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J3: the sound screen steps, keeps and applies both volumes, and closes back to the menu. */
public class SoundAdjustTest extends GameTest {
    @Test
    public void stepsKeepsAndAppliesBothVolumes() {
        tap(850, 130);
        // One step up moves the music from its default 0.2 to 0.3.
        tap(800, 460);
        assertEquals(0.3f, prefs("sound").getFloat("sound_music", -1), 0);
        assertEquals(0.3f, resources().engine.getMusicManager().getMasterVolume(), 0);
        // Effects already at 1 stay at 1 on a step up; one step down then gives 0.9.
        tap(800, 320);
        assertEquals(1f, prefs("sound").getFloat("sound_effects", -1), 0);
        tap(400, 320);
        assertEquals(0.9f, prefs("sound").getFloat("sound_effects", -1), 0);
        assertEquals(0.9f, resources().engine.getSoundManager().getMasterVolume(), 0);

        tap(600, 200);
        assertTrue(current().getChildScene() instanceof MenuScene);
        assertFalse(MainMenuScene.isShowSetting);
        back();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
