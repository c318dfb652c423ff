package com.nordator;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nordator.scene.LevelSelectScene;
import com.nordator.scene.StoreScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J9: the store's cards (buy button of card n at x 150 + n * 260, y 250), drag, filters, close. */
public class StoreTest extends GameTest {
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
    public void buysWithCoinsAndCloses() {
        StoreScene store = openStore(500);
        assertTrue(LevelSelectScene.isShowStore);
        tap(670, 250);
        assertEquals(200, coins());
        assertTrue(owns("flower"));
        assertEquals("Coins: 200", label(store));
        tap(600, 85);
        assertFalse(LevelSelectScene.isShowStore);
        assertNull(current().getChildScene());
    }

    @Test
    public void tooFewCoinsOrALateReleaseBuyNothing() {
        StoreScene store = openStore(250);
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
        drag(200, 1100);
        assertEquals(0, row.getX(), 0);
        drag(1100, 100);
        tap(450, 250);
        assertEquals(20, coins());
        assertEquals("Coins: 20", label(store));
        drag(1100, 100);
        assertEquals(-1440, row.getX(), 0);
    }

    @Test
    public void noAdsCardLaunchesTheBilling() {
        openStore(0);
        tap(150, 250);
        assertFalse(owns("remove_ads"));
        com.android.vending.billing.IabHelper.setNextPurchasePaid(true);
        tap(150, 250);
        assertTrue(owns("remove_ads"));
    }

    @Test
    public void closeFromThePausePutsTheCoinsIntoTheLevel() {
        prefs("play_games").edit().putInt("coinsCollectedGP", 500).commit();
        playLevel(1);
        back();
        tap(720, 602);
        tap(670, 250);
        tap(600, 85);
        assertEquals(200, resources().gameScene.coinsCollected);
        assertEquals("200", ((Text) resources().camera.getHUD().getChildByIndex(1)).getText().toString());
        assertTrue(resources().camera.getHUD().getChildByIndex(3).isVisible()); // the flower's icon
    }

    @Test
    public void filtersListOnlyTheirCards() {
        assertEquals(5, rowOf(true).getChildCount());
        resources().isThirdPartyStoreVersion = true;
        IEntity row = rowOf(false);
        assertEquals(4, row.getChildCount());
        assertEquals(210, row.getChildByIndex(0).getX(), 0);
    }

    private IEntity rowOf(boolean onlyFreeCoins) {
        return new StoreScene(resources().camera, resources(), resources().vbom, current(), resources().engine,
                false, 0, null, onlyFreeCoins).getChildByIndex(1);
    }
}
