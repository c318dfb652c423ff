/*
 * Drives the level select with taps and reads each level box's tiles from the scene's last child.
 * Levels open one at a time from the stored points, and across worlds once a world holds 20
 * entries. The arrows at (80, 352) and (1120, 352) page between worlds. The second test enters
 * from a paused level and follows the camera's centre through the store, a new level and Back to
 * the menu.
 */
package com.nordator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.IabHelper;
import com.nordator.scene.GameScene;
import com.nordator.scene.LevelSelectScene;
import com.nordator.scene.MainMenuScene;
import com.nordator.scene.StoreScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/** J4: the level select. */
public class LevelSelectTest extends GameTest {
    private void open(String points0) {
        prefs("levels").edit().putString("points0", points0).commit();
        // (600, 130) is the main menu's Play item.
        tap(600, 130);
    }

    /** The tiles of a box (0 open, 1 locked) and of its stars (0 lit), by 0-based index. */
    private String box(int i) {
        IEntity levels = current().getChildByIndex(current().getChildCount() - 1);
        IEntity box = levels.getChildByIndex(i);
        String tiles = "" + ((TiledSprite) box).getCurrentTileIndex();
        for (int c = 0; c < box.getChildCount(); c++)
            if (box.getChildByIndex(c) instanceof TiledSprite)
                tiles += ((TiledSprite) box.getChildByIndex(c)).getCurrentTileIndex();
        return tiles;
    }

    @Test
    public void opensLevelsOneByOneAcrossWorlds() {
        open("500,2;");
        // With one stored level ("500,2;"), box 0 is open with two of three stars lit. Box 1 is
        // open with none lit, and box 2 is locked and has no star tiles.
        assertEquals("0001", box(0));
        assertEquals("0111", box(1));
        assertEquals("1", box(2));
        tap(600, 520);
        assertTrue(current() instanceof LevelSelectScene);
        // Left from world 0 stays at 0, and right moves to world 1, whose first box is locked
        // while points0 holds only one entry.
        tap(80, 352);
        assertEquals(0, resources().levelSelectWorld);
        tap(1120, 352);
        assertEquals(1, resources().levelSelectWorld);
        assertEquals("1", box(0));
        // Paging away and back redraws the boxes, so the 20 stored entries now open world 1's
        // first level.
        prefs("levels").edit().putString("points0", "1,1;".repeat(20)).commit();
        tap(1120, 352);
        tap(80, 352);
        assertEquals("0111", box(0));
        // From world 1, three taps right stop at world 3, the last one.
        for (int i = 0; i < 3; i++)
            tap(1120, 352);
        assertEquals(3, resources().levelSelectWorld);
    }

    private String view() {
        return resources().camera.getCenterX() + "," + resources().camera.getCenterY();
    }

    /** Left through the pause dialog, the level select shows on the view at (600, 240). */
    @Test
    public void fromAPausedLevelItWorksOnScreenAndBackGivesTheMenu() {
        prefs("levels").edit().putString("points0", "500,2;").commit();
        playLevel(1);
        back();
        tap(800, 102);
        // A level select reached from the pause dialog leaves the camera centred at y 240, not at
        // the menu's 352.
        assertEquals("600.0,240.0", view());
        tap(1120, 620);
        assertTrue(current().getChildScene() instanceof StoreScene);
        back();
        assertTrue(current() instanceof LevelSelectScene);
        tap(600, 85);
        tap(450, 520);
        assertTrue(current() instanceof GameScene);
        assertEquals("Level 2", ((Text) resources().countDownScene.getChildByIndex(3)).getText());
        // Starting level 2 from here puts the camera back at y 352.
        assertEquals("600.0,352.0", view());
        idle(2.6);
        back();
        tap(800, 102);
        assertEquals("600.0,240.0", view());
        back();
        assertTrue(current() instanceof MainMenuScene);
        assertEquals("600.0,352.0", view());
        // The next purchase is marked paid, so the main menu's No Ads item at (1140, 664) stores
        // remove_ads.
        IabHelper.setNextPurchasePaid(true);
        tap(1140, 664);
        assertTrue(prefs("in_app_billing_prefs").getBoolean("remove_ads", false));
    }
}
