/*
 * Checks the state right after GameTest's setup has launched GameActivity. The main menu must be
 * the engine's running scene, the games client must be connected, and the menu must hold four
 * items. For a run on its own, it also prints each item's name, looked up by id in ITEMS, together
 * with its position.
 */
package com.nordator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordator.manager.SceneManager;
import com.nordator.scene.MainMenuScene;

import java.util.Map;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Test;

/** J1: the launcher starts the engine and shows the main menu. Run alone, it prints what it shows. */
public class GameStartTest extends GameTest {
    /** MainMenuScene's item ids. */
    private static final Map<Integer, String> ITEMS = Map.of(0, "Play", 2, "Exit (store page)", 3, "Sound", 7, "No Ads");

    @Test
    public void startsOnTheMainMenu() {
        assertTrue(current() instanceof MainMenuScene);
        assertEquals(current(), activity.getEngine().getScene());
        assertTrue(activity.getEngine().isRunning());
        assertTrue(resources().mGoogleApiClient.isConnected());
        // The items live in a MenuScene attached as MainMenuScene's child scene, not in
        // MainMenuScene itself.
        MenuScene menu = (MenuScene) current().getChildScene();
        assertEquals(4, menu.getMenuItemCount());
        System.out.println("Current scene: " + current().getSceneType() + ", menu items:");
        for (int i = 0; i < menu.getMenuItemCount(); i++) {
            IMenuItem item = menu.getMenuItem(i);
            // An id not in ITEMS prints as "null" instead of failing the test.
            System.out.println("  " + ITEMS.get(item.getID()) + " at (" + item.getX() + ", " + item.getY() + ")");
        }
        assertEquals(SceneManager.SceneType.SCENE_MENU, current().getSceneType());
    }
}
