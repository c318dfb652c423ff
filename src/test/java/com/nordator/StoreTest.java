/*
 * Opens the store from the level select and works its cards by taps and horizontal drags.
 * Purchases spend the coins stored in "play_games" and mark items owned in the billing prefs. The
 * label shows the balance. Opened from the pause dialog, closing the store copies the balance into
 * the running level and its HUD.
 */
package com.nordator;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.IabHelper;
import com.nordator.scene.StoreScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J9: the store's cards (buy button of card n at x 150 + n * 260, y 250), drag, close. */
public class StoreTest extends GameTest {
    /**
     * Stores the balance first, then taps Play and the store button, so the store reads the new
     * value when it opens.
     */
    private StoreScene openStore(int coins) {
        prefs("play_games").edit().putInt("coinsCollectedGP", coins).commit();
        tap(600, 130);
        tap(1120, 620);
        return resources().storeScene;
    }

    private int coins() {
        return prefs("play_games").getInt("coinsCollectedGP", -1);
    }

    private String label(StoreScene store) {
        return ((Text) store.getChildByIndex(2)).getText().toString();
    }

    private boolean owns(String item) {
        return prefs("in_app_billing_prefs").getBoolean(item, false);
    }

    private void drag(float from, float to) {
        touch(ACTION_DOWN, from, 500);
        touch(ACTION_MOVE, to, 500);
        touch(ACTION_UP, to, 500);
    }

    @Test
    public void tooFewCoinsOrALateReleaseBuyNothing() {
        StoreScene store = openStore(250);
        // Card 2 at x 670 costs more than 250 coins, so only a toast appears. Card 3 at 930,
        // released after being held 0.4 s, buys nothing either.
        tap(670, 250);
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        touch(ACTION_DOWN, 930, 250);
        idle(0.4);
        touch(ACTION_UP, 930, 250);
        assertEquals(250, coins());
        assertFalse(owns("flower") || owns("star"));
        assertEquals("Coins: 250", label(store));
    }

    @Test
    public void dragIsClampedAndReachesTheVideoCard() {
        StoreScene store = openStore(0);
        IEntity row = store.getChildByIndex(1);
        // A drag to the right is clamped, so the row stays at x 0.
        drag(200, 1100);
        assertEquals(0, row.getX(), 0);
        drag(1100, 100);
        // After a 1000 drag, card 5 (150 + 5 * 260 = 1450) sits at 450; it plays a video ad that
        // pays 20 coins.
        tap(450, 250);
        assertEquals(20, coins());
        assertEquals("Coins: 20", label(store));
        drag(1100, 100);
        // A second 1000 drag would reach -2000 but is clamped at -1440.
        assertEquals(-1440, row.getX(), 0);
    }

    @Test
    public void noAdsCardLaunchesTheBilling() {
        openStore(0);
        IabHelper.setNextPurchasePaid(true);
        // Card 0 at x 150 is No Ads, which goes through billing rather than through coins.
        tap(150, 250);
        assertTrue(owns("remove_ads"));
    }

    @Test
    public void closeFromThePausePutsTheCoinsIntoTheLevel() {
        prefs("play_games").edit().putInt("coinsCollectedGP", 500).commit();
        playLevel(1);
        back();
        tap(720, 602);
        // Card 2 costs 300 here: 500 - 300 = 200, and the item's icon shows in the HUD after
        // closing.
        tap(670, 250);
        assertEquals(200, coins());
        assertEquals("Coins: 200", label(resources().storeScene));
        // (600, 85) is the store's close button; closing copies 200 into the level's
        // coinsCollected and the HUD's coin text.
        tap(600, 85);
        assertEquals(200, resources().gameScene.coinsCollected);
        assertEquals("200", ((Text) resources().camera.getHUD().getChildByIndex(1)).getText().toString());
        assertTrue(resources().camera.getHUD().getChildByIndex(3).isVisible()); // the flower's icon
    }
}
