/*
 * Draws a dark translucent panel over the menu with a music row, an effects row and a close
 * button. Each row's two listeners share the row's prefs key, audio manager and label, so a tap
 * reads the saved volume, steps it, writes it back, sets the manager's master volume and updates
 * the label. Close hands the menu its own child scene back and clears MainMenuScene.isShowSetting.
 */
package com.nordator.extras;

import android.content.SharedPreferences;

import com.byq.superMaxWorld.R;
import com.nordator.manager.ResourcesManager;
import com.nordator.scene.MainMenuScene;

import org.andengine.audio.BaseAudioManager;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

/**
 * The menu's sound settings: music and effects volume, 0 to 1 in steps of 0.1, each change saved
 * under the keys MainMenuScene reads and applied to the engine at once. Close puts the menu back.
 */
public class SoundAdjustScreen extends Scene {
    /**
     * Ten taps cover the whole range from 0 to 1.
     */
    private static final float STEP = 0.1f;

    private final ResourcesManager resourcesManager = ResourcesManager.getInstance();
    private final VertexBufferObjectManager vbom;
    private final SharedPreferences prefs;

    public SoundAdjustScreen(VertexBufferObjectManager vbom, final MainMenuScene menuScene, final MenuScene menuChildScene) {
        this.vbom = vbom;
        prefs = resourcesManager.activity.getSharedPreferences("sound", 0);
        // With no background, the menu under this scene shows through the 0.7 alpha panel.
        setBackgroundEnabled(false);
        // Centred on (600, 352), the middle of the 1200x704 camera.
        Rectangle panel = new Rectangle(600, 352, 640, 420, vbom);
        panel.setColor(Color.BLACK);
        panel.setAlpha(0.7f);
        attachChild(panel);

        addRow(460, R.string.music, "sound_music", resourcesManager.engine.getMusicManager());
        addRow(320, R.string.effects, "sound_effects", resourcesManager.engine.getSoundManager());

        addButton(new ButtonSprite(600, 200, resourcesManager.cancelbutton_region, vbom), new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite button, float x, float y) {
                // Restoring the menu's own child scene replaces this overlay as the child.
                menuScene.setChildScene(menuChildScene);
                MainMenuScene.isShowSetting = false;
            }
        });
        // Keeps a pressed button getting the touch even after the finger slides off it.
        setTouchAreaBindingOnActionDownEnabled(true);
    }

    /** A label with the volume in percent between a minus and a plus button. */
    private void addRow(float y, int label, final String key, final BaseAudioManager manager) {
        final String name = resourcesManager.activity.getString(label);
        // The Text gets its room from the initial string, so " 100%" sizes it for the longest
        // label before the saved value is shown.
        final Text text = new Text(600, y, resourcesManager.fontSmall, name + " 100%", vbom);
        // A key never saved reads as 1, which shows 100%.
        text.setText(name + " " + Math.round(prefs.getFloat(key, 1f) * 100) + "%");
        attachChild(text);
        // One loop builds both buttons: a negative step makes the minus button at x 400, a
        // positive one the plus button at x 800.
        for (final float step : new float[] {-STEP, STEP}) {
            ButtonSprite button = step < 0 ? new ButtonSprite(400, y, resourcesManager.minus_region, vbom)
                    : new ButtonSprite(800, y, resourcesManager.plus_region, vbom);
            addButton(button, new ButtonSprite.OnClickListener() {
                @Override
                public void onClick(ButtonSprite button, float x, float y) {
                    // Clamps to 0..1 and rounds to tenths so float drift cannot build up. For
                    // example, 0.7 + 0.1 gives 0.8000001, which becomes 8 and then 0.8. At 1.0,
                    // plus gives 1.1, which is clamped to 1.
                    float volume = Math.round(Math.max(0f, Math.min(1f, prefs.getFloat(key, 1f) + step)) * 10) / 10f;
                    prefs.edit().putFloat(key, volume).commit();
                    manager.setMasterVolume(volume);
                    text.setText(name + " " + Math.round(volume * 100) + "%");
                }
            });
        }
    }

    private void addButton(ButtonSprite button, ButtonSprite.OnClickListener listener) {
        button.setOnClickListener(listener);
        // Registered so the scene sends it touches, and attached so it is drawn.
        registerTouchArea(button);
        attachChild(button);
    }
}
