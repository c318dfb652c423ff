/*
 * Goes through the menu's No Ads item and a coin pack in the store to check what a purchase
 * changes. The billing helper's setNextPurchasePaid decides whether the next purchase succeeds. A
 * paid No Ads stores remove_ads and keeps the banner hidden from then on. A paid coin pack adds to
 * the stored coins and updates the store's label.
 */
package com.nordator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.android.vending.billing.IabHelper;

import org.andengine.entity.text.Text;
import org.junit.Test;

/** J12: the purchase listener, reached through the menu's No Ads item and the billing helper. */
public class PurchaseTest extends GameTest {
    private boolean noAds() {
        return prefs("in_app_billing_prefs").getBoolean("remove_ads", false);
    }

    @Test
    public void unpaidNoAdsKeepsTheAdsAndPaidHidesTheBannerForGood() {
        // Without a paid purchase queued, No Ads stores nothing and setAdVisible can still show
        // the banner.
        tap(1140, 664);
        assertFalse(noAds());
        activity.setAdVisible(true);
        assertTrue(banner().isShown());
        IabHelper.setNextPurchasePaid(true);
        tap(1140, 664);
        assertTrue(noAds());
        assertFalse(banner().isShown());
        // After a paid No Ads, setAdVisible(true) no longer brings the banner back.
        activity.setAdVisible(true);
        assertFalse(banner().isShown());
    }

    @Test
    public void aPaidCoinPackAddsUpAndRefreshesTheStore() {
        prefs("play_games").edit().putInt("coinsCollectedGP", 5).commit();
        tap(600, 130);
        tap(1120, 620);
        touch(MotionEvent.ACTION_DOWN, 1100, 500);
        touch(MotionEvent.ACTION_MOVE, 100, 500);
        touch(MotionEvent.ACTION_UP, 100, 500);
        IabHelper.setNextPurchasePaid(true);
        // Dragging from 1100 to 100 moves the card row 1000 to the left, so card 6's button at 150
        // + 6 * 260 = 1710 now sits at 710; 5 + 1000 = 1005 coins.
        tap(710, 250); // card 6, 1000_coins, dragged 1000 to the left
        assertEquals(1005, prefs("play_games").getInt("coinsCollectedGP", 0));
        assertEquals("Coins: 1005", ((Text) resources().storeScene.getChildByIndex(2)).getText().toString());
    }
}
