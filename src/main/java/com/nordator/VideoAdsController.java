/*
 * Offers rewarded videos from AdMob first and Unity Ads second, crediting 20 coins on each reward
 * callback. The constructor opens the private play_games preferences and runs init, which starts
 * an AdMob load, registers both listeners and initializes Unity Ads. showVideoAd then picks
 * whichever provider has a video ready. Both reward paths update the same stored coin count and
 * refresh the store scene if one exists.
 */
package com.nordator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.nordator.manager.ResourcesManager;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Works with AdMob and Unity Ads to show rewarded video ads.
 */
public class VideoAdsController {
	private RewardedVideoAd mRewardedVideoAd;
	private String TAG = "Video Ads";
	private Activity activity;
	private SharedPreferences prefsGP;

	public VideoAdsController(Activity activity) {
		this.activity = activity;
		prefsGP = activity.getSharedPreferences("play_games",
				activity.MODE_PRIVATE);
		init();
	}

	private void loadRewardedVideoAd() {
		mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
				new AdRequest.Builder().build());
	}

	public void init() {
		// A new AdMob load is requested only here, after a close, or when showVideoAd finds
		// nothing available.
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
		loadRewardedVideoAd();
		mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

					@Override
					public void onRewardedVideoAdClosed() {
						loadRewardedVideoAd();
					}

					@Override
					public void onRewardedVideoAdFailedToLoad(int errorCode) {

					}

					@Override
					public void onRewardedVideoAdLeftApplication() {

					}

					@Override
					public void onRewardedVideoAdLoaded() {

					}

					@Override
					public void onRewardedVideoAdOpened() {

					}

					@Override
					public void onRewarded(RewardItem reward) {
						Toast.makeText(VideoAdsController.this.activity,
								"You got 20 coins", Toast.LENGTH_LONG).show();
						// Read-modify-write of coinsCollectedGP with a default of 0, so a stored
						// 35 becomes 55; commit writes synchronously before the store is updated.
						prefsGP.edit()
								.putInt(
										"coinsCollectedGP",
										prefsGP.getInt("coinsCollectedGP", 0) + 20)
								.commit();
						// storeScene may be null; the on-screen coin refresh runs only when a
						// store scene exists.
						if (ResourcesManager.getInstance().storeScene != null)
						ResourcesManager.getInstance().storeScene.updateCoins();

					}

					@Override
					public void onRewardedVideoStarted() {

					}
				});
		UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID",
				new IUnityAdsListener() {

					@Override
					public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
						// Pays the same 20 coins as the AdMob reward, on every finish callback,
						// whatever FinishState result holds.
						Toast.makeText(VideoAdsController.this.activity,
								"You got 20 coins", Toast.LENGTH_LONG).show();
						prefsGP.edit()
								.putInt(
										"coinsCollectedGP",
										prefsGP.getInt("coinsCollectedGP", 0) + 20)
								.commit();
						if (ResourcesManager.getInstance().storeScene != null)
						ResourcesManager.getInstance().storeScene.updateCoins();

					}

					@Override
					public void onUnityAdsError(UnityAds.UnityAdsError error,
							String message) {

					}

					@Override
					public void onUnityAdsReady(String placementId) {

					}

					@Override
					public void onUnityAdsStart(String placementId) {

					}});
	}

	/* Shows the ad to the user. */
	public void showVideoAd() {

		activity.runOnUiThread(new Runnable() {
			public void run() {
				// AdMob takes priority; Unity's rewardedVideo placement is used only when no AdMob
				// video is loaded.
				if (mRewardedVideoAd.isLoaded())
					mRewardedVideoAd.show();
				else {
					if (UnityAds.isReady("rewardedVideo"))
						UnityAds.show(activity, "rewardedVideo");
					else {
						Toast
								.makeText(
										VideoAdsController.this.activity,
										"Sorry, no video avaiable now! Please try again later!",
										Toast.LENGTH_LONG).show();
						// Only the AdMob video is requested again here, so a later tap may find
						// one loaded.
						loadRewardedVideoAd();
					}
				}
			}
		});
	}

}
