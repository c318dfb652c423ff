package com.nordator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.IabHelper;

import org.andengine.entity.text.Text;
import org.junit.Test;

/** J12: the purchase listener, reached through the menu's No Ads item and the billing helper. */
public class PurchaseTest extends GameTest {
    private boolean noAds() {
        return prefs("in_app_billing_prefs").getBoolean("remove_ads", false);
    }

    @Test
    public void unpaidNoAdsKeepsTheAds() {
        tap(1140, 664);
        assertFalse(noAds());
        activity.setAdVisible(true);
        assertTrue(banner().isShown());
    }

    @Test
    public void paidNoAdsHidesTheBannerForGood() {
        activity.setAdVisible(true);
        assertTrue(banner().isShown());
        IabHelper.setNextPurchasePaid(true);
        tap(1140, 664);
        assertTrue(noAds());
        assertFalse(banner().isShown());
        activity.setAdVisible(true);
        assertFalse(banner().isShown());
    }

    @Test
    public void paidCoinPacksAddUpAndRefreshTheStore() {
        tap(600, 130);
        tap(1120, 620);
        int total = 0;
        for (int coins : new int[] {1000, 3000, 6000, 10000}) {
            IabHelper.setNextPurchasePaid(true);
            activity.mHelper.launchPurchaseFlow(activity, coins + "_coins", 10001, activity.mPurchaseFinishedListener);
            total += coins;
            assertEquals(total, prefs("play_games").getInt("coinsCollectedGP", 0));
        }
        assertEquals("Coins: 20000", ((Text) resources().storeScene.getChildByIndex(2)).getText().toString());
    }
}
