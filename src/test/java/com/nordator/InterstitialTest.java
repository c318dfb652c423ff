/*
 * Records which interstitial each show call really displays, by shadowing the Facebook and AdMob
 * InterstitialAd classes. Each shadow's show appends "fb" or "admob" to the shared list only when
 * its ad is loaded, then runs the library's own show. The tests call loadInterstitial in a set
 * order, with or without letting posted reloads run, and compare the list. Because the list is
 * static, forget clears it after each test.
 */
package com.nordator;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** J11: interstitials; "fb" and "admob" name each ad shown, the start's Facebook ad first. */
@Config(shadows = {InterstitialTest.Fb.class, InterstitialTest.AdMob.class},
        instrumentedPackages = {"com.facebook.ads", "com.google.android.gms.ads"})
public class InterstitialTest extends GameTest {
    // Static so that the shadow instances, which Robolectric creates per ad object, and the test
    // methods all write and read one list; it outlives a test, hence the @After clear.
    static List<String> shown = new ArrayList<>();

    @Implements(value = com.facebook.ads.InterstitialAd.class, isInAndroidSdk = false)
    public static class Fb {
        @RealObject com.facebook.ads.InterstitialAd ad;

        @Implementation
        public void show() {
            if (ad.isAdLoaded())
                shown.add("fb");
            // The @Direct reflector calls the real show past this shadow, so the call does not
            // recurse back into it and the ad still shows.
            reflector(FbAd.class, ad).show();
        }
    }

    @Implements(value = com.google.android.gms.ads.InterstitialAd.class, isInAndroidSdk = false)
    public static class AdMob {
        @RealObject com.google.android.gms.ads.InterstitialAd ad;

        @Implementation
        public void show() {
            if (ad.isLoaded())
                shown.add("admob");
            // The same pattern as Fb.show: record first, only if loaded, then run the real method.
            reflector(AdMobAd.class, ad).show();
        }
    }

    @ForType(com.facebook.ads.InterstitialAd.class)
    interface FbAd {
        @Direct void show();
    }

    @ForType(com.google.android.gms.ads.InterstitialAd.class)
    interface AdMobAd {
        @Direct void show();
    }

    @After
    public void forget() {
        shown.clear();
    }

    @Test
    public void startsWithFacebookThenRequestsTakeTurns() {
        activity.loadInterstitial(false);
        assertFalse(InterstitialAdsController.dialogWait.isShowing());
        // Letting the looper run 0.05 s executes the posted reload, so the next request finds an
        // ad loaded; the list then reads the start's fb, then admob, then fb again.
        idle(0.05);
        activity.loadInterstitial(false);
        assertEquals(asList("fb", "admob", "fb"), shown);
        assertFalse(InterstitialAdsController.dialogWait.isShowing());
    }

    @Test
    public void exitLevelTakesFacebookAndEmptySlotsFallBack() {
        // An exit-level request takes Facebook even though it would otherwise be Facebook's turn.
        activity.loadInterstitial(true);   // Facebook, its reload posted first
        activity.loadInterstitial(false);  // AdMob, Facebook's turn next
        activity.loadInterstitial(false);  // both empty: nothing, AdMob's turn next
        // runOneTask runs only the first posted task, Facebook's reload, so AdMob's slot stays
        // empty for the next request.
        shadowOf(Looper.getMainLooper()).runOneTask(); // only Facebook reloads
        activity.loadInterstitial(false);  // AdMob empty: Facebook
        assertEquals(asList("fb", "fb", "admob", "fb"), shown);
    }

    @Test
    public void noAdsAfterRemoveAds() {
        // remove_ads is set in the billing prefs first; the clear then drops the start's ad
        // recorded during setup, so every later request and a fresh launch must add nothing.
        prefs("in_app_billing_prefs").edit().putBoolean("remove_ads", true).commit();
        shown.clear();
        activity.loadInterstitial(false);
        activity.loadInterstitial(true);
        Robolectric.buildActivity(GameActivity.class).setup();
        idle(0.1);
        assertEquals(asList(), shown);
    }
}
