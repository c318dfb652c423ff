/*
 * Shows full-screen interstitial ads from AdMob and Facebook Audience Network, rotating between
 * them and falling back to the other network when one has nothing loaded. The constructor builds
 * both network wrappers, and each wrapper's init starts a first load, so loadAd can only show what
 * an earlier request already fetched. The wrappers share the outer currentAdIndex and
 * displayAttempts fields. Each shown ad raises the static dialogWait behind it, and the close
 * callbacks cancel that dialog before requesting the next ad. loadInitialFacebookAd works apart
 * from this rotation.
 */
package com.nordator;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Window;

import com.byq.superMaxWorld.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class InterstitialAdsController {

	private String TAG = "AdsController";
	/**
	 * Length of both network arrays and the modulus for rotating currentAdIndex; the constructor
	 * fills exactly slots 0 and 1, so this must match that count.
	 */
	private int activeNetworks = 2;
	private int currentAdIndex = 0;

	private String adMobID;

	private String facebookID;

	/**
	 * Counts the networks tried for the current loadAd call: loadAd resets it and loadNextNetwork
	 * raises it, which caps the fallbacks.
	 */
	private int displayAttempts = 0;
	private adNetwork[] networks;
	private adNetwork[] networksInit;

	private Activity activity;
	/**
	 * Static and shared: each construction replaces it, and every network's close callback cancels
	 * whichever dialog is current.
	 */
	public static Dialog dialogWait;

	public InterstitialAdsController(Activity activity) {
		dialogWait = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialogWait.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogWait.setContentView(R.layout.custom_dialog);

		this.adMobID = "ca-app-pub-0000000000000000/0000000000";

		this.facebookID = "YOUR_FACEBOOK_PLACEMENT_ID";

		this.activity = activity;

		networks = new adNetwork[activeNetworks];
		networksInit = new adNetwork[activeNetworks];

		networksInit[0] = new admobAdNetwork();
		networksInit[1] = new fbAudienceNetwork();

		/* Initialize ads. */
		for (int i = 0; i < networks.length; i++) {
			// init starts each network's first ad request, so ads begin loading as soon as the
			// controller exists.
			networksInit[i].init();
			networks[i] = networksInit[i];
		}
	}

	/**
	 * Loads a separate Facebook interstitial and shows it as soon as it arrives, with no wait
	 * dialog and no effect on the rotation; noAds true skips it entirely.
	 */
	public void loadInitialFacebookAd(boolean noAds) {
		if (noAds == false) {
			final InterstitialAd interstitialAd = new InterstitialAd(activity, facebookID);
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					interstitialAd.setAdListener(new InterstitialAdListener() {

						@Override
						public void onInterstitialDisplayed(Ad ad) {

						}

						@Override
						public void onInterstitialDismissed(Ad ad) {

						}

						@Override
						public void onError(Ad ad, AdError error) {

						}

						@Override
						public void onAdLoaded(Ad ad) {
							interstitialAd.show();

						}

						@Override
						public void onAdClicked(Ad ad) {

						}

						@Override
						public void onLoggingImpression(Ad ad) {

						}
					});
					
					interstitialAd.loadAd();
				}
			});
			

		}

	}

	/**
	 * exitLevel always goes to slot 1, the Facebook wrapper, whose exit variant shows a loaded ad
	 * or just reloads, without fallback and without advancing the rotation. Resetting
	 * displayAttempts gives each call a fresh fallback budget.
	 */
	public void loadAd(boolean noAds, boolean exitLevel) {

		if (noAds == false) {
			displayAttempts = 0;
			if (exitLevel)
				networks[1].loadAdExitLevel();
			else {
				// Normal requests start at the slot the last shown ad advanced to.
				networks[currentAdIndex].loadAd();
			}
		}

	}

	private interface IAdNetwork {
		public void init();

		public void loadAd();

		public void loadAdExitLevel();

		public void loadNextNetwork();
	}

	private abstract class adNetwork implements IAdNetwork {

		@Override
		public void init() {

		}

		@Override
		public abstract void loadAd();

		/**
		 * Called when the current network had nothing ready. With two networks the first failure
		 * makes displayAttempts 1, below 2, so the other network is tried; if that also fails the
		 * count reaches 2 and the call ends with no ad. currentAdIndex is left on the fallback
		 * slot, so the next call starts there.
		 */
		@Override
		public void loadNextNetwork() {
			displayAttempts++;
			if (displayAttempts < activeNetworks) {
				for (int i = 0; i < networks.length; i++) {
					currentAdIndex = (currentAdIndex + 1) % activeNetworks;
					if (networks[currentAdIndex] != null) {
						networks[currentAdIndex].loadAd();

						break;
					}
				}
			}
		}

	}

	private class admobAdNetwork extends adNetwork {
		private com.google.android.gms.ads.InterstitialAd admobInterstitial;

		public void init() {
			super.init();

			admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
			admobInterstitial.setAdUnitId(adMobID);
			admobInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					// Closing the ad removes the wait dialog behind it and at once requests the
					// next ad, so one can be ready for a later loadAd.
					if (InterstitialAdsController.dialogWait.isShowing())
						InterstitialAdsController.dialogWait.cancel();
					requestNewInterstitial();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}
			});
			requestNewInterstitial();
		}

		public void loadAd() {
			Log.e(TAG, "Loading AdMob");
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (admobInterstitial.isLoaded()) {
						InterstitialAdsController.dialogWait.show();
						admobInterstitial.show();
						// Moves the rotation on so the next request goes to the other network:
						// from 0 it becomes (0+1)%2 = 1.
						currentAdIndex = (currentAdIndex + 1) % activeNetworks;
					} else {
						// Refetches so AdMob may be ready on a later call, then hands this call to
						// the other network.
						requestNewInterstitial();
						loadNextNetwork();
					}
				}
			});
		}

		public void requestNewInterstitial() {
			AdRequest adRequest = new AdRequest.Builder()
					.build();


			admobInterstitial.loadAd(adRequest);
		}

		@Override
		public void loadAdExitLevel() {

		}
	}

	private class fbAudienceNetwork extends adNetwork {

		private InterstitialAd interstitialAd;

		public void init() {
			super.init();

			interstitialAd = new InterstitialAd(activity, facebookID);
			interstitialAd.setAdListener(new InterstitialAdListener() {

				@Override
				public void onLoggingImpression(Ad ad) {
				}

				@Override
				public void onInterstitialDismissed(Ad ad) {
					if (InterstitialAdsController.dialogWait.isShowing())
						InterstitialAdsController.dialogWait.cancel();
					interstitialAd.loadAd();
				}

				@Override
				public void onInterstitialDisplayed(Ad ad) {
				}

				@Override
				public void onError(Ad ad, AdError error) {
				}

				@Override
				public void onAdLoaded(Ad ad) {
				}

				@Override
				public void onAdClicked(Ad ad) {
				}

			});
			interstitialAd.loadAd();
		}

		@Override
		public void loadAd() {
			Log.e(TAG, "Loading Facebook Audience Network");
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (interstitialAd.isAdLoaded()) {
						// Advances before showing, the reverse of AdMob's order; either way the
						// next call starts at the other slot.
						currentAdIndex = (currentAdIndex + 1) % activeNetworks;
						InterstitialAdsController.dialogWait.show();
						interstitialAd.show();
					} else {
						interstitialAd.loadAd();
						loadNextNetwork();
					}
				}
			});
		}

		@Override
		public void loadAdExitLevel() {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (interstitialAd.isAdLoaded()) {
						// Shown without the wait dialog, and a missing ad only triggers a reload.
						interstitialAd.show();
					} else {
						interstitialAd.loadAd();
					}
				}
			});
		}
	}

}
