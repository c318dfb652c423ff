// Stand-in for Unity Ads: no network. initialize() starts afresh and posts "rewardedVideo" ready;
// show() of a ready placement: start, finish COMPLETED, then ready again after another post.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        ready.clear();
        listener = adsListener;
        // gameId is ignored, and only "rewardedVideo" ever becomes ready, one main-looper post
        // later; real Unity Ads gets the game's placements over the network.
        makeReadyLater("rewardedVideo");
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            if (listener != null) {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
            }
            return;
        }
        if (listener != null) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
        makeReadyLater(placementId);
    }

    private static void makeReadyLater(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready.add(placementId);
            if (listener != null) {
                listener.onUnityAdsReady(placementId);
            }
        });
    }
}
