/*
 * Shows a store overlay as a row of offer cards that can be dragged sideways, built from parallel
 * per-item arrays. Each card's buy button takes one of three paths: entries with a SKU start a
 * billing flow, the invite entry shows video ads, and entries without a SKU spend coins. Spent
 * coins are saved in the "play_games" prefs, and each coin purchase sets a flag in the
 * "in_app_billing_prefs" prefs. The constructor reads the coin count, builds the scene and
 * registers it in ResourcesManager, and the close button undoes that registration and hands the
 * coins back to a running game scene. createScene sets the drag limits that onSceneTouchEvent
 * enforces.
 */
package com.nordator.scene;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.byq.superMaxWorld.R;
import com.nordator.GameActivity;
import com.nordator.manager.ResourcesManager;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class StoreScene extends Scene{

	private VertexBufferObjectManager vbom;
	private BoundCamera camera;
	private ResourcesManager resourcesManager;
	private Entity entity;
	/**
	 * Shared by every card's buy button: each press sets it to true, and only the timer of the
	 * latest press sets it back to false.
	 */
	private boolean buyInTime = true;
	/**
	 * Holds the timer of the most recent press, so timers from earlier presses recognise they are
	 * stale and do nothing.
	 */
	private TimerHandler buyTimer;
    private int count = 10;

	/**
	 * This is a field initializer, so it runs before the constructor body; the ResourcesManager
	 * singleton must already hold the activity when a StoreScene is built.
	 */
	Activity act = ResourcesManager.getInstance().activity;
	/**
	 * titles, price, SKUS, tileIndexes, coinsPrice and sharedPrefsSuccess are parallel arrays
	 * indexed by item. The loop in createScene runs over SKUS.length and indexes the others with
	 * the same i, so all of them need at least that many entries.
	 */
	private String []titles = {act.getString(R.string.store_remove_ads), act.getString(R.string.store_strawberry), act.getString(R.string.store_lollipop), act.getString(R.string.store_shield), act.getString(R.string.store_show_hidden), act.getString(R.string.store_50_coins), 
			act.getString(R.string.store_100_coins), act.getString(R.string.store_1000_coins),act.getString(R.string.store_5000_coins), act.getString(R.string.store_10000_coins)};
	
	private String []price = {"0.99$", act.getString(R.string.store_200_coins), act.getString(R.string.store_300_coins), act.getString(R.string.store_250_coins), act.getString(R.string.store_300_coins), act.getString(R.string.store_free_invite), 
			"0.99$", "1.99$", "2.99$", "3.99$"};
	/**
	 * A null SKU marks an item bought with coins, "INVITE_FRIENDS" shows video ads, and any other
	 * value is passed to the billing flow.
	 */
	private String []SKUS = {"remove_ads", null, null, null, null, "INVITE_FRIENDS", "1000_coins",  "3000_coins", "6000_coins", "10000_coins",};
	private int []tileIndexes = {0, 1, 2, 3, 4, 8, 8, 8, 8, 8};
	/**
	 * Read only for entries whose SKU is null; entries with a SKU never consult it.
	 */
	private int []coinsPrice = {0, 200, 300, 250, 300, 0, 0, 0, 0, 0};
	private SharedPreferences prefsGP;
	/**
	 * Names the boolean key written as true in "in_app_billing_prefs" when that item is bought
	 * with coins.
	 */
	private String []sharedPrefsSuccess = {null, "mushroom", "flower", "star", "hidden_block", null, null, null, null, null};
	private int coins;
	private Text coinsTxt;
	private Music music; 
	private boolean onlyFreeCoins = false;
	private Engine engine;
	private Scene parentScene;
    boolean restoreHud;
    private int currentLevel;
    private int world;
    /**
     * The coin count is read before createScene because the coin label displays it, and storeScene
     * is assigned only after the scene has been built.
     */
    public StoreScene(BoundCamera camera, ResourcesManager resourcesManager, VertexBufferObjectManager vbom, Scene parentScene, Engine engine, boolean restoreHud,int world, Music music, boolean onlyFreeCoins){
		super();
		this.restoreHud = restoreHud;
		this.camera = camera;
		this.resourcesManager = resourcesManager;
		this.vbom = vbom;
		this.parentScene = parentScene;
		this.engine = engine;
		this.world = world;
		this.music = music;
		resourcesManager.storeOpened  = true;
		prefsGP  = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", 0);

        coins = prefsGP.getInt("coinsCollectedGP", 0);
		this.onlyFreeCoins = onlyFreeCoins;
		createScene();
		resourcesManager.storeScene = this;
		// Binds each registered button to the pointer that pressed it, so that button still
		// receives the matching move and up events.
		setTouchAreaBindingOnActionDownEnabled(true);
	}
	
	/**
	 * Drag state: the finger's x on down, the entity's x on down, the computed target, and the
	 * clamp limits set in createScene.
	 */
	private float slideStartX = 0;
	private float entityPos;
	private float newPos;
	private float entityInitX;
	private float entityEndX;
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent){
	    if(pSceneTouchEvent.isActionDown())
	    {
	    	// A down X of exactly 0 leaves slideStartX at 0, which the move branch treats as "no
	    	// drag".
	    	slideStartX = pSceneTouchEvent.getX();
	    	entityPos = entity.getX();
	    }else
	    if(pSceneTouchEvent.isActionUp())
	    {
	    	slideStartX = 0;
	    }else
	    if(pSceneTouchEvent.isActionMove())
	    {
	    	if(slideStartX  >0)
	    	{
	    		// Example: down at x=500 with the entity at 0, then a move to x=300, gives newPos
	    		// = 0 - (500 - 300) = -200. That is a leftward drag, clamped at entityEndX
	    		// (-1440), so -200 is kept.
	    		newPos = entityPos - (slideStartX - pSceneTouchEvent.getX());
	    		// A drag to the right is capped at entityInitX, so the first card can't move past
	    		// its start position; a drag to the left is capped at entityEndX.
	    		if(newPos >= entityPos){

	    			if(newPos<=entityInitX)
		    			entity.setX(newPos);
		    			else
		    				entity.setX(entityInitX);
	    		}
	    		else{
	    			if(newPos >= entityEndX)
	    				entity.setX(newPos);
	    			else
	    				entity.setX(entityEndX);
	    		}
	    		
	    	}
	    }
		// Forwarding the event lets the registered buy and close buttons still receive their
		// touches.
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
	
	public void createScene(){
		GameActivity act = resourcesManager.activity;
		// Declared final so the buy buttons can write coin-purchase flags into it.
		final SharedPreferences prefs = act.getSharedPreferences("in_app_billing_prefs", 0); 
		
		// The entity holds every card and is the node that gets dragged; its starting x becomes
		// the right-hand drag limit.
		entity = new Entity(this.getX(), this.getY());
		entityInitX = entity.getX();
		
		Sprite bgLoad = new Sprite(600, 352, 1200, 704, resourcesManager.load_screen_region, vbom){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
			
		};

		// Shifts the scene so that its 1200x704 local space, covered by the background, is centred
		// on the camera.
		this.setPosition(camera.getCenterX() - 600, camera.getCenterY() - 352);
		
		this.attachChild(bgLoad); 
		this.setBackgroundEnabled(false);
		this.attachChild(entity);

		// The extra X characters make the initial text longer, so the Text gets room for the
		// longer labels set later; the next line replaces it with the real label straight away.
		coinsTxt = new Text(600,650 , resourcesManager.fontSmall, resourcesManager.activity.getString(R.string.coins)  + " XXXXXXXXXXXXXXXXX" + String.valueOf(coins), resourcesManager.vbom);
		coinsTxt.setText(resourcesManager.activity.getString(R.string.coins) + " " + String.valueOf(coins));
		this.attachChild(coinsTxt);
      
		// x of the first card's centre; third-party store builds start it at 210 instead of 150.
		int posX = 150;
		if(resourcesManager.isThirdPartyStoreVersion)
			posX = 210;
		// Counts only the cards actually shown, so skipped items leave no gaps; each card sits 260
		// to the right of the previous one.
		int posAdd = 0;
		for(int i=0; i<SKUS.length; i++)
		{
			// In free-coins mode only the coin offers are listed
			if(onlyFreeCoins == true && SKUS[i] != null && ( SKUS[i].equals("INVITE_FRIENDS") || SKUS[i].equals("1000_coins") || SKUS[i].equals("3000_coins") || SKUS[i].equals("6000_coins") || SKUS[i].equals("10000_coins")))
			{
				
			}else if(onlyFreeCoins == true)
				continue;
			
			// Third-party store builds only offer items bought with coins
			if(resourcesManager.isThirdPartyStoreVersion && SKUS[i] != null )
			{
				continue;
			}
			final int itemIndex = i;
			Rectangle rect = new Rectangle(posX + (posAdd * 260), 400, 220, 400, vbom);
			rect.setColor(Color.BLACK);
			rect.setAlpha(0.5f);
			entity.attachChild(rect);
			
			// On the 400-tall card, the icon, title, price and button sit at 4/6, 7/8, 3/8 and 1/8
			// of the height: about 267, 350, 150 and 50.
			TiledSprite icon = new TiledSprite(rect.getWidth()/2, rect.getHeight()/6 * 4, resourcesManager.storeIcons, vbom);
			icon.setCurrentTileIndex(tileIndexes[i]);
			icon.setScale(1.4f);
			rect.attachChild(icon);
			
			Text title = new Text(rect.getWidth()/2, rect.getHeight()/8 * 7,  resourcesManager.fontSmall, titles[i], new TextOptions(HorizontalAlign.CENTER), vbom);
			title.setScale(0.7f);
			rect.attachChild(title);
			
			Text priceT = new Text(rect.getWidth()/2, rect.getHeight()/8 * 3, resourcesManager.fontSmall, price[i],  new TextOptions(HorizontalAlign.CENTER), vbom);
			priceT.setScale(0.7f);
			rect.attachChild(priceT);
			
			ButtonSprite btnBuy = new ButtonSprite(rect.getWidth()/2, rect.getHeight()/8 * 1, resourcesManager.buyButton, vbom)
			{
				// Per button: set on down and cleared on outside or cancel, so a release only buys
				// if the press started on this button.
				boolean canBuy = false;
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionDown()){
						canBuy = true;
						buyInTime = true;
						// A purchase only counts if released within 0.3 seconds. Only the last
						// down's timer ends the window.
				    	 registerUpdateHandler(buyTimer = new TimerHandler(0.3f, new ITimerCallback() {
				 		    @Override
				 		    public void onTimePassed(final TimerHandler pTimerHandler) {
				 		     if (pTimerHandler == buyTimer)
				 		    	 buyInTime = false;
				 		    }
				 		  }));
					}
					else if(pSceneTouchEvent.isActionUp() && canBuy && buyInTime){
						if(resourcesManager.bubble_sound != null)
							resourcesManager.bubble_sound.play();
						if(SKUS[itemIndex] != null){
							if(SKUS[itemIndex].equals("INVITE_FRIENDS")){
								ResourcesManager.getInstance().activity.showVideoAds();
							}else{
								// Opens the "levels" prefs. For an unlock_world_N SKU, the
								// purchase flow starts only when world_unlocked(N-1) is false;
								// otherwise the activity shows an alert. Every flow uses request
								// code 10001.
								SharedPreferences prefs  = ResourcesManager.getInstance().activity.getSharedPreferences("levels", 0);

								if(SKUS[itemIndex].equals("unlock_world_2")){
									if(prefs.getBoolean("world_unlocked1", false) == false){
										resourcesManager.activity.mHelper.launchPurchaseFlow(resourcesManager.activity, SKUS[itemIndex], 10001, 
									               resourcesManager.activity.mPurchaseFinishedListener);
									}else
										resourcesManager.activity.alertUnlockedWorlds();
								}else if(SKUS[itemIndex].equals("unlock_world_3")){
									if(prefs.getBoolean("world_unlocked2", false) == false){
										resourcesManager.activity.mHelper.launchPurchaseFlow(resourcesManager.activity, SKUS[itemIndex], 10001, 
									               resourcesManager.activity.mPurchaseFinishedListener);
									}else
										resourcesManager.activity.alertUnlockedWorlds();
								}else if(SKUS[itemIndex].equals("unlock_world_4")){
									if(prefs.getBoolean("world_unlocked3", false) == false){
										resourcesManager.activity.mHelper.launchPurchaseFlow(resourcesManager.activity, SKUS[itemIndex], 10001, 
									               resourcesManager.activity.mPurchaseFinishedListener);
									}else
										resourcesManager.activity.alertUnlockedWorlds();
								}else
									resourcesManager.activity.mHelper.launchPurchaseFlow(resourcesManager.activity, SKUS[itemIndex], 10001, 
								               resourcesManager.activity.mPurchaseFinishedListener);
							}
						}
						else if(coins >= coinsPrice[itemIndex]){
							coins -= coinsPrice[itemIndex];
							prefsGP.edit().putInt("coinsCollectedGP", coins).commit();
							coinsTxt.setText(resourcesManager.activity.getString(R.string.coins) + " " +  String.valueOf(coins));
							prefs.edit().putBoolean(sharedPrefsSuccess[itemIndex], true).commit();
							showToast(resourcesManager.activity.getString(R.string.store_purchase_successfull));
						}else
							showToast(resourcesManager.activity.getString(R.string.store_purchase_no_coins));

					}else  if(pSceneTouchEvent.isActionOutside()){
						canBuy = false;
					}
					else  if(pSceneTouchEvent.isActionCancel()){
						canBuy = false;
					}
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
				
			};
			registerTouchArea(btnBuy);
			rect.attachChild(btnBuy);
			// This keeps the last card's x at 1050 when dragged fully left. With 10 cards from
			// posX 150, the last x is 150 + 9*260 = 2490, so entityEndX = -(2490 - 1050) = -1440.
			// A row that fits on screen keeps entityInitX as its left limit.
			entityEndX = Math.min(entityInitX, -(rect.getX() - 1200 + 150)); 
			posAdd+= 1;
		}
		
		ButtonSprite btnClose = new ButtonSprite(600, 85, resourcesManager.cancelbutton_region, vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				// Calls super first so the button updates its pressed state; the method returns
				// true whether or not the close happens.
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(pSceneTouchEvent.isActionUp())
				{
					// Closing clears the parent's child scene and resets the store flags that the
					// constructor set.
					LevelSelectScene.isShowStore = false;
					parentScene.clearChildScene();
					resourcesManager.storeOpened = false;
					if(resourcesManager.bubble_sound != null)
						resourcesManager.bubble_sound.play();
					resourcesManager.storeScene = null;
					if(music != null)
					music.resume();
					// The possibly reduced coin count is copied into the running game scene only
					// while gameFinishedInApp is false.
					if(ResourcesManager.getInstance().gameScene != null && ResourcesManager.getInstance().gameFinishedInApp == false){
						ResourcesManager.getInstance().gameScene.coinsCollected = coins;
						ResourcesManager.getInstance().gameScene.addToCoin();
						ResourcesManager.getInstance().gameScene.updateInAppBillingEvents();
					}
					// Puts the HUD back at y 0 when the caller asked for it.
					if(restoreHud)
						camera.getHUD().setY(0);
					if(resourcesManager.isBossFight){
						try{resourcesManager.bossFightSound.resume();}
						catch(Exception e){}
					}
				}
				return true;
			}
		};
		
		btnClose.setScale(0.7f);
		registerTouchArea(btnClose);
		this.attachChild(btnClose);
	}
	
	/**
	 * Rereads the balance from prefs and refreshes the label, because the coins field is a cached
	 * copy that isn't updated when the stored value changes.
	 */
	public void updateCoins(){
		coins = prefsGP.getInt("coinsCollectedGP", 0);
		coinsTxt.setText(resourcesManager.activity.getString(R.string.coins) + " " + String.valueOf(coins));
	}
	/**
	 * Posts the toast to the activity's UI thread, because Android toasts must be shown from there
	 * and the touch handlers that call this may run on another thread.
	 */
	private void showToast(final String msg){
		resourcesManager.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(resourcesManager.activity, msg, Toast.LENGTH_LONG).show();
			}
		});
	}
}
