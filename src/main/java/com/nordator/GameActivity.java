/*
 * Sets up the engine, builds the content view, prepares shared resources and hands the first scene
 * to SceneManager. Engine options come first, then the view, then onCreateResources and
 * onCreateScene, with each later step reading what the earlier ones set. Purchases arrive through
 * the billing listener and are saved in shared preferences: a remove-ads flag that isNoAds reads
 * and a coin balance that levels read. Keys go to SceneManager's current scene, and scenes call
 * back in to control the banner, interstitials, video ads and an alert.
 */
package com.nordator;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;
import com.byq.superMaxWorld.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.nordator.base.BaseScene;
import com.nordator.manager.ResourcesManager;
import com.nordator.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher: starts the engine on a 1200x704 camera, the Play Games client, billing and the ad
 * controllers, and shows the main menu. A banner sits over the game view, hidden unless a scene
 * asks for it.
 */
public class GameActivity extends BaseGameActivity {
    /**
     * Prefs file and key of the remove-ads flag; the key also doubles as the SKU that the purchase
     * listener matches.
     */
    private static final String PURCHASE_PREFS = "in_app_billing_prefs";
    private static final String NO_ADS = "remove_ads";

    private BoundCamera camera;
    private AdView adView;
    private InterstitialAdsController interstitialAdsController;
    private VideoAdsController videoAdsController;

    public IabHelper mHelper;
    public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;

    @Override
    public EngineOptions onCreateEngineOptions() {
        // Same size as the resolution policy, so a world unit maps to the 1200x704 layout that
        // scenes centre on (600, 352).
        camera = new BoundCamera(0, 0, 1200, 704);
        return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(1200, 704), camera);
    }

    @Override
    protected void onSetContentView() {
        // A FrameLayout lets the banner, added after the render view, draw over the game.
        FrameLayout frameLayout = new FrameLayout(this);
        mRenderSurfaceView = new RenderSurfaceView(this);
        // The engine draws through this surface, so it must be its renderer before the view is
        // shown.
        mRenderSurfaceView.setRenderer(mEngine);
        frameLayout.addView(mRenderSurfaceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        // GONE takes no space and shows nothing until setAdVisible(true), while the request below
        // still loads the ad.
        adView.setVisibility(View.GONE);
        frameLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        adView.loadAd(new AdRequest.Builder().build());
        setContentView(frameLayout);
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback callback) throws IOException {
        // Must run before any scene is built, since BaseScene's constructor copies engine,
        // activity, camera and vbom from this manager.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        // Connected in onStart and disconnected in onStop.
        ResourcesManager.getInstance().mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();

        mHelper = new IabHelper(this, "YOUR_BASE64_PUBLIC_KEY");
        // A failed result or a null purchase changes nothing, and SKUs other than the remove-ads
        // one or those ending in "_coins" are ignored.
        mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                if (result.isFailure() || purchase == null)
                    return;
                String sku = purchase.getSku();
                if (sku.equals(NO_ADS)) {
                    // commit writes at once, so the isNoAds read inside setAdVisible already sees
                    // true and keeps the banner gone.
                    getSharedPreferences(PURCHASE_PREFS, MODE_PRIVATE).edit().putBoolean(NO_ADS, true).commit();
                    setAdVisible(false);
                } else if (sku.endsWith("_coins")) {
                    // The coin packs are named by their size: "1000_coins" adds 1000.
                    SharedPreferences prefsGP = getSharedPreferences("play_games", MODE_PRIVATE);
                    int coins = Integer.parseInt(sku.substring(0, sku.indexOf('_')));
                    // GameScene reads this key into coinsCollected only when a level starts, so a
                    // running level's HUD keeps its old count.
                    prefsGP.edit().putInt("coinsCollectedGP", prefsGP.getInt("coinsCollectedGP", 0) + coins).commit();
                    // Only a store scene registered in the manager is refreshed.
                    if (ResourcesManager.getInstance().storeScene != null)
                        ResourcesManager.getInstance().storeScene.updateCoins();
                }
            }
        };

        interstitialAdsController = new InterstitialAdsController(this);
        videoAdsController = new VideoAdsController(this);
        // Both ad controllers must exist by now, because onCreateScene uses
        // interstitialAdsController.
        callback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback callback) throws IOException {
        SceneManager.getInstance().createMenuScene(callback);
        // The saved no-ads flag goes along, so the controller knows whether ads were bought away.
        interstitialAdsController.loadInitialFacebookAd(isNoAds());
    }

    @Override
    public void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) {
        // Nothing to add, because the menu scene builds itself in its constructor.
        callback.onPopulateSceneFinished();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ResourcesManager.getInstance().mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ResourcesManager.getInstance().mGoogleApiClient.disconnect();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Until a scene is set, keys get the default handling.
        BaseScene scene = SceneManager.getInstance().getCurrentScene();
        if (scene == null)
            return super.onKeyDown(keyCode, event);
        // Once a scene is shown, Back is consumed here and never reaches the default handling, so
        // each scene decides what it does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            scene.onBackKeyPressed();
            return true;
        }
        // Other keys reach the default handler only when the scene returns false.
        return scene.onKeyPressed(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    private boolean isNoAds() {
        return getSharedPreferences(PURCHASE_PREFS, MODE_PRIVATE).getBoolean(NO_ADS, false);
    }

    /** Shows or hides the banner; once the ads are bought away it stays hidden. */
    public void setAdVisible(final boolean visible) {
        // Views may be changed only on the UI thread, so this call is safe from the engine's
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is read on every call, so after a remove-ads purchase a later request
                // to show stays hidden.
                adView.setVisibility(visible && !isNoAds() ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void loadInterstitial(boolean exitLevel) {
        // The no-ads flag is passed along with exitLevel on every load.
        interstitialAdsController.loadAd(isNoAds(), exitLevel);
    }

    public void showVideoAds() {
        videoAdsController.showVideoAd();
    }

    public void alertUnlockedWorlds() {
        // The dialog must be built and shown on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(GameActivity.this).setMessage(R.string.worlds_unlocked)
                        .setPositiveButton("OK", null).create().show();
            }
        });
    }
}
