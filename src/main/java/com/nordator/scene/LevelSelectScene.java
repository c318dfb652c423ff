/*
 * Builds a background, a world title, two arrows and a store button, then a grid of level boxes
 * for the world held in ResourcesManager.levelSelectWorld, so the choice lasts after the scene is
 * left. showWorld rebuilds the whole grid on each change, first taking the old boxes out of the
 * touch list. Progress comes from "levels" prefs keys "points0" to "points3", where each key holds
 * a world's "score,stars" entries in level order. A level counts as open when it is level 1 or
 * when its predecessor has at least one star, and releasing a tap on an open box loads the level
 * through SceneManager.
 */
package com.nordator.scene;

import android.content.SharedPreferences;

import com.byq.superMaxWorld.R;
import com.nordator.base.BaseScene;
import com.nordator.manager.SceneManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

/**
 * The 20 levels of one world, 5 a row. Level 1 is open, and so is each level whose predecessor
 * has its "score,stars;" entry in the "levels" prefs; an open level shows its stars and a tap
 * starts it. The arrows step through the 4 worlds.
 */
public class LevelSelectScene extends BaseScene {
    private static final int LEVELS_PER_WORLD = 20;
    private static final int WORLDS = 4;

    /** Set while the store is open over this scene; the store's close clears it. */
    public static boolean isShowStore = false;

    /**
     * Holds only the current world's boxes, so showWorld can drop them all at once.
     */
    private Entity levels;
    private Text worldText;

    @Override
    public void createScene() {
        // No banner while the level select is shown.
        resourcesManager.activity.setAdVisible(false);
        // Laid out for the view centred at (600, 352), and placed on whatever view the camera shows.
        setPosition(camera.getCenterX() - 600, camera.getCenterY() - 352);
        Rectangle background = new Rectangle(600, 352, 1200, 704, vbom);
        background.setColor(new Color(0.1f, 0.2f, 0.4f));
        attachChild(background);
        // " 0" gives the Text room for one digit; showWorld then writes the world number 1-4.
        worldText = new Text(600, 650, resourcesManager.font, activity.getString(R.string.world) + " 0", vbom);
        attachChild(worldText);

        addButton(new ButtonSprite(80, 352, resourcesManager.arrow_left_region, vbom), new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite button, float x, float y) {
                // On world 0 this asks for -1, which showWorld ignores, so the arrow does nothing;
                // the right arrow likewise stops at world 3.
                showWorld(resourcesManager.levelSelectWorld - 1);
            }
        });
        addButton(new ButtonSprite(1120, 352, resourcesManager.arrow150_button_region, vbom), new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite button, float x, float y) {
                showWorld(resourcesManager.levelSelectWorld + 1);
            }
        });
        ButtonSprite store = new ButtonSprite(1120, 620, resourcesManager.store_button_region, vbom);
        store.setScale(0.6f);
        addButton(store, new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite button, float x, float y) {
                // Set before the store opens, so onBackKeyPressed ignores Back while the store is
                // shown.
                isShowStore = true;
                setChildScene(new StoreScene(camera, resourcesManager, vbom, LevelSelectScene.this, engine, false,
                        resourcesManager.levelSelectWorld, null, false));
            }
        });
        setTouchAreaBindingOnActionDownEnabled(true);
        // Reopens the world last shown, for example after returning from a level.
        showWorld(resourcesManager.levelSelectWorld);
    }

    private void addButton(ButtonSprite button, ButtonSprite.OnClickListener listener) {
        button.setOnClickListener(listener);
        registerTouchArea(button);
        attachChild(button);
    }

    /** Shows a world, 0-3; other numbers leave the world shown as it is. */
    private void showWorld(int world) {
        if (world < 0 || world >= WORLDS)
            return;
        resourcesManager.levelSelectWorld = world;
        worldText.setText(activity.getString(R.string.world) + " " + (world + 1));
        // On the first call there is no grid yet.
        if (levels != null) {
            // The old boxes come out of the scene's touch list before detaching, so they cannot
            // take taps after they are gone.
            for (int i = 0; i < levels.getChildCount(); i++)
                unregisterTouchArea((ITouchArea) levels.getChildByIndex(i));
            levels.detachSelf();
        }
        levels = new Entity();
        attachChild(levels);

        SharedPreferences prefs = activity.getSharedPreferences("levels", 0);
        for (int i = 0; i < LEVELS_PER_WORLD; i++) {
            // 1-based overall number: for example, world 1 with i = 3 gives level 24.
            final int level = world * LEVELS_PER_WORLD + i + 1;
            // Level 21, for example, opens once level 20's entry in "points0" shows more than 0
            // stars.
            boolean open = level == 1 || stars(prefs, level - 1) > 0;
            // Five columns 150 apart from x 300 and four rows 120 apart from y 520: for example, i
            // = 7 is column 2, row 1, at (600, 400).
            TiledSprite box = new TiledSprite(300 + (i % 5) * 150, 520 - (i / 5) * 120, resourcesManager.level_region, vbom) {
                // A release starts the level only if the press began on this same box.
                boolean canExecute = false;

                @Override
                public boolean onAreaTouched(TouchEvent event, float x, float y) {
                    if (event.isActionDown()) {
                        if (resourcesManager.bubble_sound != null)
                            resourcesManager.bubble_sound.play();
                        canExecute = true;
                    } else if (event.isActionUp() && canExecute && contains(event.getX(), event.getY())) {
                        SceneManager.getInstance().loadGameScene(engine, level);
                    }
                    // Every touch on the box is consumed.
                    return true;
                }
            };
            box.setCurrentTileIndex(open ? 0 : 1);
            box.attachChild(new Text(50, 60, resourcesManager.fontSmall, String.valueOf(level), vbom));
            int stars = stars(prefs, level);
            // Locked boxes get no stars.
            for (int s = 0; s < 3 && open; s++) {
                TiledSprite star = new TiledSprite(20 + s * 30, 20, resourcesManager.complete_stars_region, vbom);
                star.setScale(0.35f);
                // With 2 stars, the tiles are lit, lit, unlit.
                star.setCurrentTileIndex(s < stars ? 0 : 1);
                box.attachChild(star);
            }
            levels.attachChild(box);
            // Only open boxes get touches.
            if (open)
                registerTouchArea(box);
        }
    }

    /** The stars of a level's entry, 0 when it has none. */
    private static int stars(SharedPreferences prefs, int level) {
        // Level 21, for example, reads "points1" at index 0.
        String points = prefs.getString("points" + (level - 1) / LEVELS_PER_WORLD, "");
        String[] entries = points.split(";");
        int index = (level - 1) % LEVELS_PER_WORLD;
        // Splitting an empty string still gives one entry, so it is checked on its own. With
        // "120,3;80,1;", index 2 is past the two entries and gives 0.
        if (points.equals("") || index >= entries.length)
            return 0;
        // The second field of an entry is its stars.
        return Integer.parseInt(entries[index].split(",")[1]);
    }

    @Override
    public void onBackKeyPressed() {
        // While the store is open, Back does nothing here.
        if (!isShowStore)
            SceneManager.getInstance().loadMenuScene(engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_LEVEL_SELECT;
    }

    @Override
    public void disposeScene() {
        // Clears this scene's children, touch areas and handlers before the next scene is set.
        resourcesManager.unloadScene(this);
    }
}
