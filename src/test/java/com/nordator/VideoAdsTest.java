/*
 * Calls showVideoAds repeatedly to check the order of sources: AdMob's rewarded video first, then
 * Unity, then a "no video" toast. Each video watched adds 20 coins to the stored balance. Letting
 * the looper run after an AdMob show lets AdMob reload, so the next call uses AdMob again and
 * Unity stays ready. Without that pause, the second call falls to Unity and the third finds
 * neither source ready.
 */
package com.nordator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J10: rewarded video, AdMob first, Unity second, else a toast. */
public class VideoAdsTest extends GameTest {
    private int coins() {
        return prefs("play_games").getInt("coinsCollectedGP", 0);
    }

    @Test
    public void adMobPaysFirstAndReloads() {
        activity.showVideoAds();
        assertEquals(20, coins());
        assertEquals("You got 20 coins", ShadowToast.getTextOfLatestToast());
        idle(0.05);
        activity.showVideoAds();
        assertEquals(40, coins());
        assertTrue(UnityAds.isReady("rewardedVideo"));
    }

    @Test
    public void unityThenNothingWhileAdMobReloads() {
        activity.showVideoAds();
        activity.showVideoAds();
        assertEquals(40, coins());
        assertFalse(UnityAds.isReady("rewardedVideo"));
        activity.showVideoAds();
        assertEquals(40, coins());
        assertEquals("Sorry, no video avaiable now! Please try again later!", ShadowToast.getTextOfLatestToast());
    }
}
