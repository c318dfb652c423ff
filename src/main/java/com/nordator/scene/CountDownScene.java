/*
 * Shows a pre-game countdown overlay: a translucent white layer, a black bar at the top and
 * bottom, and a centred text line, shown while an ad is visible. The constructor builds these
 * entities once, and start() can then be called to run a countdown. start() resets the bars and
 * waits 1.5 seconds, then slides both bars off-screen over one second. When the lower bar's slide
 * ends, it restarts the music from the beginning, removes this overlay from the parent scene, sets
 * the game scene's gameStarted flag and hides the ad.
 */
package com.nordator.scene;

import com.byq.superMaxWorld.R;
import com.nordator.manager.ResourcesManager;

import org.andengine.audio.music.Music;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

public class CountDownScene extends Scene {
    private int x = 3;
    private Music music;
    private Scene parent;
    private CountDownScene thisScene = this;
    private Rectangle rect1, rect2;
    private Text text;

    public CountDownScene(ResourcesManager resourcesManager,
            VertexBufferObjectManager vbom, Scene parent, Music music) {
        ResourcesManager.getInstance().activity.setAdVisible(true);
        setBackgroundEnabled(false);
        // Centred at 600,350 and 1200x800 in size, so it covers the whole play area behind the
        // bars and text.
        Rectangle rect = new Rectangle(600.0f, 350.0f,
                1200.0f, 800.0f, vbom);
        rect.setColor(Color.WHITE);
        rect.setAlpha(0.3f);
        this.attachChild(rect);

        // The bars are centred 504 units apart and are each 200 tall, so the top one spans y
        // 504–704 and the bottom one spans 0–200.
        rect1 = new Rectangle(600.0f,
                604.0f,
                1200.0f,
                200.0f,
                vbom);
        rect1.setColor(Color.BLACK);
        rect2 = new Rectangle(600.0f,
                100.0f,
                1200.0f,
                200.0f,
                vbom);
        rect2.setColor(Color.BLACK);
        this.attachChild(rect1);
        this.attachChild(rect2);
        text = new Text(600.0f, 352.0f,
                resourcesManager.font, resourcesManager.activity.getString(R.string.count_down_scene_text) + " 99999999",
                new TextOptions(HorizontalAlign.CENTER), vbom);
        this.attachChild(text);

    }

    /**
     * Keeps the parent and music that the finish callback uses. The text shows the x passed here.
     */
    public void start(final Scene parent, Music music, int x) {
        this.parent = parent;
        this.music = music;
        this.text.setText(ResourcesManager.getInstance().activity.getString(R.string.count_down_scene_text) + " " + x);
        // Puts the bars back at their starting heights, because an earlier run of start() leaves
        // them moved off-screen.
        rect1.setY(604.0f);
        rect2.setY(100.0f);
        // Without auto-reset this timer fires only once, 1.5 seconds after start(), so the bars
        // stay closed for that time before the reveal.
        this.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        // Moves up by its own height, 604 to 804, so its span ends at 704–904,
                        // just above the top edge.
                        rect1.registerEntityModifier(new MoveYModifier(1.0f, rect1.getY(), rect1.getY() + rect1.getHeight()));
                        // Moves down by its height, 100 to -100, ending at -200–0. Only this
                        // modifier has a finish listener, and both slides last one second, so the
                        // teardown below runs once the reveal is complete.
                        rect2.registerEntityModifier(new MoveYModifier(1.0f, rect2.getY(), rect2.getY() - rect2.getHeight(), new IEntityModifier.IEntityModifierListener() {
                            @Override
                            public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
                            }

                            @Override
                            public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity) {
                                if (CountDownScene.this.music != null) {
                                    CountDownScene.this.music.seekTo(0);
                                    CountDownScene.this.music.play();
                                }
                                // Removes this countdown overlay from the parent scene, which lets
                                // the game scene show through and take input.
                                CountDownScene.this.parent.clearChildScene();
                                ResourcesManager.getInstance().gameScene.gameStarted = true;
                                ResourcesManager.getInstance().camera.getHUD().setY(0.0f);
                                ResourcesManager.getInstance().activity.setAdVisible(false);

                            }
                        }));
                    }
                }
        ));
    }
}
