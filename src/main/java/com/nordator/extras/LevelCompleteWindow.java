/*
 * Shows the end-of-level overlay: a transparent square holding a half-alpha black panel, three
 * star sprites, a counting score and navigation buttons. The constructor builds the panel and
 * stars, so it must run before display. display saves the level's best score and star count in the
 * "levels" preferences and adds this run to running totals in "play_games". When the Play Games
 * client is connected, it submits those totals and increments achievements. It then starts the
 * score count-up, builds the buttons through attachButtons and attaches itself to the scene at the
 * camera's center. bestScore is read during saving and parsed again when the count-up ends.
 */
package com.nordator.extras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.byq.superMaxWorld.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.nordator.manager.ResourcesManager;
import com.nordator.manager.SceneManager;
import com.nordator.scene.GameScene;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class LevelCompleteWindow extends Rectangle {

	private float center; 
	/**
	 * Best saved score for the current level, as text; it stays "0" when the level has no saved
	 * entry, so any positive score beats it.
	 */
	private String bestScore = "0";
	/**
	 * Created in attachButtons and kept invisible and outside the scene's touch areas until its 3
	 * s timer fires.
	 */
	private ButtonSprite restart, select, nextlvl, achievlvl, leaderlvl;
	public Scene store;
	/**
	 * Tile 0 marks an earned star and tile 1 an unearned one, going by how display sets them
	 * against the score thresholds.
	 */
	private TiledSprite star1, star2, star3;
	/**
	 * Copied from ResourcesManager at construction; display checks this copy, while the touch
	 * handlers read the client from ResourcesManager again.
	 */
	GoogleApiClient mGoogleApiClient;
	private Activity activity;
	
	public LevelCompleteWindow(VertexBufferObjectManager vbo) 
    {
		// Width and height both come from dialogrectwidth, so the outer rectangle is square; the
		// black child below uses the real dialog height.
		super(0, 0, ResourcesManager.getInstance().dialogrectwidth, ResourcesManager.getInstance().dialogrectwidth, vbo);
		
		setColor(Color.TRANSPARENT);
		
		
		mGoogleApiClient = ResourcesManager.getInstance().mGoogleApiClient;
		activity = ResourcesManager.getInstance().activity;
		
		float dialogrectwidth = ResourcesManager.getInstance().dialogrectwidth;
		float dialogrectheight = ResourcesManager.getInstance().dialogrectheight;
		
		// Local x of the dialog's middle, used to lay out the title, the score text and the
		// buttons.
		center = dialogrectwidth/2;
											
		Rectangle black = new Rectangle((this.getWidth()/2), this.getHeight()/2, dialogrectwidth, dialogrectheight, vbo);
		black.setColor(Color.BLACK);		
		black.setAlpha(0.5f);
		attachChild(black);
								
		// The outer rectangle draws nothing visible itself; the black child carries the backdrop.
		setAlpha(0.0f);
		
		// Stars must exist before display runs, because display sets their tiles and registers
		// star1 as a touch area.
		attachStars(vbo);
		
	}
		
	/**
	 * Places three sprites from the same tiled region 100 px apart at height 250.
	 */
	private void attachStars(VertexBufferObjectManager vbo){
		
		star1 = new TiledSprite(350, 250, ResourcesManager.getInstance().complete_stars_region, vbo);
		star2 = new TiledSprite(450, 250, ResourcesManager.getInstance().complete_stars_region, vbo);
		star3 = new TiledSprite(550, 250, ResourcesManager.getInstance().complete_stars_region, vbo);
		
		attachChild(star1);
		attachChild(star2);
		attachChild(star3);
		
	}
	
	/**
	 * Builds the five buttons with the same touch pattern: a down plays the bubble sound and arms
	 * the button, and a later up carries out its action. currentLevel is the 1-based level that
	 * was just finished.
	 */
	private void attachButtons(final ResourcesManager resourcesManager, final GameScene scene, final int currentLevel)
	{
		
		VertexBufferObjectManager vbo = resourcesManager.vbom;
		
		
				restart = new ButtonSprite(center-200, -20, resourcesManager.restart_button_region, vbo)
				{
					// Set on a down that landed on this button, so an up without a prior down does
					// nothing; once set it stays true.
					boolean canExecute=false;
			    
					   @Override
				       public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float X, float Y)
				       {
				            // Calling super keeps ButtonSprite's own pressed-state handling.
				            super.onAreaTouched(pSceneTouchEvent, X, Y);
				            if (pSceneTouchEvent.isActionDown()) {
				            	if (ResourcesManager.getInstance().bubble_sound != null)
	    	       	        	{
	    	       	        		ResourcesManager.getInstance().bubble_sound.play();
	    	       	        	}	
				            	canExecute = true;
				            	return true;
				            	
				            } else if (pSceneTouchEvent.isActionUp() && canExecute) {
				            	// The camera is returned to fixed bounds of 1200 by 704 and
				            	// centered at their middle (600, 352), with chasing stopped,
				            	// before the scene is replaced.
				            	resourcesManager.camera.setBounds(0, 0, 1200, 704);
				        		resourcesManager.camera.setChaseEntity(null);
				        		resourcesManager.camera.setCenter(600, 352);
				        		
								scene.unloadScene();
								// Cleared before the new game scene is requested.
								ResourcesManager.getInstance().checkpointReached=false;
								SceneManager.getInstance().restartGameScene(resourcesManager.engine, currentLevel);
						
								return true;
				        		
				            } else
				            return true;
				       };				       
			    };			   
			   restart.setVisible(false);
				
			   select = new ButtonSprite(center, -20, resourcesManager.selectlevel_button_region, vbo)
				{	   
				   boolean canExecute=false;
				    
						   @Override
					       public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float X, float Y)
					       {
					            super.onAreaTouched(pSceneTouchEvent, X, Y);
					            if (pSceneTouchEvent.isActionDown()) {
					            	if (ResourcesManager.getInstance().bubble_sound != null)
		    	       	        	{
		    	       	        		ResourcesManager.getInstance().bubble_sound.play();
		    	       	        	}	
					            	canExecute = true;
					            	return true;
					            	
					            } else if (pSceneTouchEvent.isActionUp() && canExecute) {
					            	resourcesManager.camera.setHUD(null);
					            	resourcesManager.camera.setBounds(0, 0, 1200, 704);
					        		resourcesManager.camera.setChaseEntity(null);	
					        		resourcesManager.camera.setCenter(600, 240);
					        		// Picks the world page of 20 levels that holds this level,
					        		// matching the section used in display: level 20 gives 19/20 =
					        		// 0, level 21 gives 20/20 = 1.
					        		ResourcesManager.getInstance().levelSelectWorld = (currentLevel-1)/20;
					        		// Game textures are unloaded on this path and on the
					        		// next-level path, but not on restart, which reloads the same
					        		// level.
					        		ResourcesManager.getInstance().unloadGameTextures();
									scene.unloadScene();
									ResourcesManager.getInstance().checkpointReached=false;
									SceneManager.getInstance().loadLevelSelectScene(resourcesManager.engine);
									return true;
					        		
					            } else
					            return true;
					       };				       
				    };					
				   select.setVisible(false);
				   
				   
				   nextlvl = new ButtonSprite(center+200, -20, resourcesManager.arrow150_button_region, vbo)
					{	   
					   boolean canExecute=false;
					    
							   @Override
						       public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float X, float Y)
						       {
						            super.onAreaTouched(pSceneTouchEvent, X, Y);
						            if (pSceneTouchEvent.isActionDown()) {
						            	if (ResourcesManager.getInstance().bubble_sound != null)
			    	       	        	{
			    	       	        		ResourcesManager.getInstance().bubble_sound.play();
			    	       	        	}	
						            	canExecute = true;
						            	return true;
						            	
						            } else if (pSceneTouchEvent.isActionUp() && canExecute) {
						            	resourcesManager.camera.setBounds(0, 0, 1200, 704);
						        		resourcesManager.camera.setChaseEntity(null);
						        		resourcesManager.camera.setCenter(600, 352);
						        		ResourcesManager.getInstance().unloadGameTextures();
										scene.unloadScene();
										ResourcesManager.getInstance().checkpointReached=false;
										// Loads the level after the one just finished.
										SceneManager.getInstance().loadGameScene(resourcesManager.engine, currentLevel+1);
										
										return true;
						        		
						            } else
						            return true;
						       };				       
					    };	
					    
					   nextlvl.setVisible(false);
	
					   // The two Play Games buttons sit 60 px left and right of center.
					   float x1 = center-60;
					   float x2 = center+60;
					   
					   // Play Games buttons are moved off-screen in third-party store builds
					   if (ResourcesManager.getInstance().isThirdPartyStoreVersion) { x1 = -1000; x2 = -1000; }
					   
					   achievlvl = new ButtonSprite(x1, 520, resourcesManager.achievements_button_region, vbo)
						{	   
						   boolean canExecute=false;
						    
								   @Override
							       public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float X, float Y)
							       {
							            super.onAreaTouched(pSceneTouchEvent, X, Y);
							            if (pSceneTouchEvent.isActionDown()) {
							            	if (ResourcesManager.getInstance().bubble_sound != null)
				    	       	        	{
				    	       	        		ResourcesManager.getInstance().bubble_sound.play();
				    	       	        	}	
							            	canExecute = true;
							            	return true;
							            	
							            } else if (pSceneTouchEvent.isActionUp() && canExecute) {
							            	// When disconnected, this tap only starts a
							            	// connection, and the player must tap again to open
							            	// the achievements screen.
							            	if (ResourcesManager.getInstance().mGoogleApiClient.isConnected()) {
							            	   	Intent intent = Games.Achievements.getAchievementsIntent(mGoogleApiClient);
							            	    // The number is the request code passed to
							            	    // startActivityForResult; the leaderboards button
							            	    // uses a different one.
							            	    ResourcesManager.getInstance().activity.startActivityForResult(intent, 1234567);
							            	} else ResourcesManager.getInstance().mGoogleApiClient.connect();
											return true;
							        		
							            } else
							            return true;
							       };				       
						    };	
						    
						   achievlvl.setVisible(false);						   
						   

						   leaderlvl = new ButtonSprite(x2, 520, resourcesManager.leaderboards_button_region, vbo)
							{	   
							   boolean canExecute=false;
							    
									   @Override
								       public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float X, float Y)
								       {
								            super.onAreaTouched(pSceneTouchEvent, X, Y);
								            if (pSceneTouchEvent.isActionDown()) {
								            	if (ResourcesManager.getInstance().bubble_sound != null)
					    	       	        	{
					    	       	        		ResourcesManager.getInstance().bubble_sound.play();
					    	       	        	}	
								            	canExecute = true;
								            	return true;
								            	
								            } else if (pSceneTouchEvent.isActionUp() && canExecute) {
								            	if (ResourcesManager.getInstance().mGoogleApiClient.isConnected()) {
							            	        Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(ResourcesManager.getInstance().mGoogleApiClient);
							            	        ResourcesManager.getInstance().activity.startActivityForResult(intent, 123456);
							            	   
								            	} else ResourcesManager.getInstance().mGoogleApiClient.connect();
												return true;
								        		
								            } else
								            return true;
								       };				       
							    };	
							    
							   leaderlvl.setVisible(false);						   
	      
							   
		this.attachChild(restart);
		this.attachChild(select);
		this.attachChild(nextlvl);
		
		// Both Play Games buttons are drawn at 60 % of their region size.
		achievlvl.setScale(0.6f);
		leaderlvl.setScale(0.6f);
		
		this.attachChild(achievlvl);
		this.attachChild(leaderlvl);
		
		
		// The buttons are attached at once but stay hidden, and take no touches, for 3 s, while
		// the score counts up.
		this.registerUpdateHandler(new TimerHandler(3, new ITimerCallback() {
		      @Override
		      public void onTimePassed(final TimerHandler pTimerHandler) {
				  // scene is the GameScene passed to display; registering here, not at creation,
				  // is what keeps taps from reaching the buttons during the delay.
				  scene.registerTouchArea(restart);
				  scene.registerTouchArea(select);
				  scene.registerTouchArea(nextlvl);
				  
				  scene.registerTouchArea(achievlvl);
				  scene.registerTouchArea(leaderlvl);
				  
		    	  restart.setVisible(true);
				  select.setVisible(true);
				  nextlvl.setVisible(true);
				  
				  achievlvl.setVisible(true);
				  leaderlvl.setVisible(true);
		    	  
		      }
		    }));		
		 
	}
	
	/**
	 * score and maxScore set the stars; enemies, blocks and hidden are added to running totals,
	 * while coins is stored and submitted as this level's count alone.
	 */
	public void display(final GameScene scene, Camera camera , final int currentLevel, final int score, final int maxScore, int coins, int enemies, int blocks, int hidden)
	{			
		
		ResourcesManager.getInstance().gameFinishedInApp = true;
		
		// Reset on every call so a level without a saved entry compares against 0.
		bestScore = "0"; 
		
		int levelsFinished = 0;
		
		SharedPreferences pref = ResourcesManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		
		
		// lvlNumber is zero-based and each section key holds 20 levels: level 45 gives lvlNumber
		// 44, section 2 and, later, index 4.
		int lvlNumber = (currentLevel - 1);
		int sect = lvlNumber / 20;
		
		String prevPoints = pref.getString("points" + sect, "");
		// Splitting an empty string yields one empty element, which is why hasEntry also checks
		// parts[0].
		String[] parts = prevPoints.split(";");		
		// Whether this level already has an entry in its section
		boolean hasEntry = parts.length >= lvlNumber % 20 + 1 && !parts[0].equals("");
		
		SharedPreferences game_prefs = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		
		SharedPreferences.Editor totals = game_prefs.edit();
		
		// Each running total is the stored value plus this run's count, defaulting to 0 when the
		// key is missing.
		int totalScore = game_prefs.getInt("totalScoreGP", 0) + score;
		int totalEnemies = game_prefs.getInt("enemiesKilledGP", 0) + enemies;
		int totalBlocksDestroyed = game_prefs.getInt("blocksDestroyedGP", 0) + blocks;
		int totalHiddenBlocks = game_prefs.getInt("hiddenBlocksGP", 0) + hidden;
		
		// This counts entries in sections 0 to 3 before this level's entry is written below, so a
		// first completion of this level, which has no entry yet, is added to levelsFinished.
		for (int i = 0; i < 4; i++)
		{

			// Only keys points0 to points3 are read, so levels beyond section 3 do not add to this
			// count.
			String sectPoints = pref.getString("points" + i, "");
			if (!sectPoints.equals(""))
			{
				// Each "score,stars" entry counts as one finished level: 20 entries in section 0
				// and 5 in section 1 give 25.
				levelsFinished += sectPoints.split(";").length;
			}
		}
		if (!hasEntry) levelsFinished++;

		
		Log.e("aa", levelsFinished +"");
		
		totals.putInt("levelsFinishedGP", levelsFinished);
		totals.putInt("totalScoreGP", totalScore);
		// Unlike the other totals, this key is overwritten with the current level's coins rather
		// than accumulated.
		totals.putInt("coinsCollectedGP", coins);
		totals.putInt("enemiesKilledGP", totalEnemies);
		totals.putInt("blocksDestroyedGP", totalBlocksDestroyed);
		totals.putInt("hiddenBlocksGP", totalHiddenBlocks);
		// commit writes synchronously, so the totals are saved before anything is submitted.
		totals.commit();

		
		// When the client is missing or disconnected nothing is sent; because the saved totals are
		// cumulative, the next connected call submits values that include this run.
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Games.Leaderboards.submitScore(mGoogleApiClient, activity.getString(R.string.leaderboard_total_score), totalScore);
            Games.Leaderboards.submitScore(mGoogleApiClient, activity.getString(R.string.leaderboard_collected_coins), coins);
            Games.Leaderboards.submitScore(mGoogleApiClient, activity.getString(R.string.leaderboard_destroyed_blocks), totalBlocksDestroyed);
            Games.Leaderboards.submitScore(mGoogleApiClient, activity.getString(R.string.leaderboard_killed_enemies), totalEnemies);
            Games.Leaderboards.submitScore(mGoogleApiClient, activity.getString(R.string.leaderboard_finished_levels), levelsFinished);
            Games.Leaderboards.submitScore(mGoogleApiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), totalHiddenBlocks);

            // Each count is checked before sending, so a zero count makes no achievement calls;
            // the same count is added to every tier.
            if (coins > 0) {
                Games.Achievements.increment(mGoogleApiClient, activity.getString(R.string.achievement_100_coins_collected), coins);
                Games.Achievements.increment(mGoogleApiClient, activity.getString(R.string.achievement_1000_coins_collected), coins);
                Games.Achievements.increment(mGoogleApiClient, activity.getString(R.string.achievement_10000_coins_collected), coins);
            }

            if (enemies > 0) {
                Games.Achievements.increment(mGoogleApiClient, activity.getString(R.string.achievement_10_enemies_killed), enemies);
                Games.Achievements.increment(mGoogleApiClient, activity.getString(R.string.achievement_100_enemies_killed), enemies);
                Games.Achievements.increment(mGoogleApiClient, activity.getString(R.string.achievement_1000_enemies_killed), enemies);
                Games.Achievements.increment(mGoogleApiClient, activity.getString(R.string.achievement_10000_enemies_killed), enemies);
            }

            if (hidden > 0) {
                Games.Achievements.increment(mGoogleApiClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hidden);
                Games.Achievements.increment(mGoogleApiClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hidden);
                Games.Achievements.increment(mGoogleApiClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hidden);
                Games.Achievements.increment(mGoogleApiClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hidden);
                Games.Achievements.increment(mGoogleApiClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hidden);
            }
        }
		
		
		// From here lvlNumber is the index within the section string.
		lvlNumber = lvlNumber % 20;
		
		// Each section stores "score,stars;" entries, one per level
		if (hasEntry) {

			// Entry fields are the score, then the star count.
			String[] entryFields = parts[lvlNumber].split(",");
			
			bestScore = entryFields[0];
		
			// Only a higher score rewrites the entry; otherwise prevPoints keeps the string as
			// read and is written back unchanged.
			if (score > Integer.valueOf(bestScore)) {
				
				String st = "1";
				
				// With maxScore 1000, two stars need 600 and three need 800, as on the first-time
				// path below.
				if (score >= 6f*maxScore / 10f) { st = "2";
				 if (score >= 8f*maxScore / 10f) { st = "3"; } }
				
				String entry = score + "," + st;
				parts[lvlNumber] = entry;
					
				// The section string is rebuilt with a ";" after every part, keeping the format
				// that the split above expects.
				prevPoints = "";
				
				for (String s : parts) {
		    		
					prevPoints+=s+";";
		    		
		    	}
				
			}
				
				
		} else { 
			
			String st = "1";
			
			if (score >= 6f*maxScore / 10f) { st = "2";
			 if (score >= 8f*maxScore / 10f) { st = "3"; } }
			
			// A first completion is appended at the end of the section string: an empty section
			// plus score 500 at 2 stars becomes "500,2;".
			prevPoints+=score + "," + st+";";
		
		}
		
		SharedPreferences.Editor editor = pref.edit();
    	// Written on every call, including when the string did not change.
    	editor.putString("points" + sect, prevPoints).commit();	
    	
    	// The first star is always earned; stars two and three start unearned and are lit during
    	// the count-up.
    	star1.setCurrentTileIndex(0);
    	star2.setCurrentTileIndex(1);
    	star3.setCurrentTileIndex(1);
		
		Text title = new Text(center, 400, ResourcesManager.getInstance().font, ResourcesManager.getInstance().activity.getString(R.string.levelcomplete), new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getInstance().vbom);
		title.setScale(0.85f);
		this.attachChild(title);
		
		
		// The 20-character placeholder gives the Text enough capacity for the longer strings set
		// later.
		final Text scoreText = new Text(center-150, 260, ResourcesManager.getInstance().font, "00000000000000000000", new TextOptions(HorizontalAlign.LEFT), ResourcesManager.getInstance().vbom);				
		scoreText.setScale(0.85f);		
		scoreText.setText("0");
		this.attachChild(scoreText);
		
		final Text resultText = new Text(center, 130, ResourcesManager.getInstance().font, "00000000000000000000", new TextOptions(HorizontalAlign.LEFT), ResourcesManager.getInstance().vbom);				
		resultText.setScale(0.7f);		
		resultText.setText("");		
		this.attachChild(resultText);
		
		// Counts the score up and lights the stars as thresholds are passed
		scoreText.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback() {  			  
		      
			// The score rises in about 40 steps of 0.05 s: a score of 1000 climbs by 25 per tick
			// and takes about 2 s, inside the 3 s button delay. A score of 0 still steps by 1, so
			// the first tick ends the count.
			int increase = Math.max(1, score / 40);
			int counter = 0;
			
			@Override
		      public void onTimePassed(final TimerHandler pTimerHandler) { 
				
				counter = counter + increase;
				// The counter overshoots by up to one step, so it is clamped to the exact score
				// before the stars are lit and the final text is set.
				if (counter > score) {
					counter = score;
																			
					// bestScore still holds the value read before saving, so this tells whether
					// this run beat the previous best.
					if (score > Integer.parseInt(bestScore))
					{											
						
						// The high-score sound plays half a second after the count ends.
						LevelCompleteWindow.this.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {  
						      public void onTimePassed(final TimerHandler pTimerHandler) 
						      { 
						    	  if (ResourcesManager.getInstance().highScore_sound != null)
						    		  ResourcesManager.getInstance().highScore_sound.play(); 
						    	 
						     }							     								     
						}));	
						
						resultText.setText(ResourcesManager.getInstance().activity.getString(R.string.newhigh));	
						
						// Both branches call loadInterstitial(false) once the count finishes.
						ResourcesManager.getInstance().activity.loadInterstitial(false);
					
					} else {
						
						resultText.setText(ResourcesManager.getInstance().activity.getString(R.string.highscore) + " " + Integer.parseInt(bestScore));	
						
						ResourcesManager.getInstance().activity.loadInterstitial(false);
					
					}
					
					// Stops the repeating timer; the star checks and text update below still run
					// once more in this tick with the clamped score.
					scoreText.clearUpdateHandlers();
				}
				
				// Stars follow the displayed counter, so they light up as the count passes 60 %
				// and 80 % of maxScore for this run.
				if (counter >= 6f*maxScore / 10f) { 
					
					star2.setCurrentTileIndex(0);
					if (counter >= 8f*maxScore / 10f) star3.setCurrentTileIndex(0);
					
				}
				
				// The label and the number are on separate lines of the same Text.
				scoreText.setText(ResourcesManager.getInstance().activity.getString(R.string.score) + "\t\t\t\n" + counter);
		        
		      }
		    }));	
		
				
		

		// The buttons are built after the timers start, so their 3 s delay runs alongside the
		// count-up.
		attachButtons( ResourcesManager.getInstance(), scene, currentLevel);
		
		// Removing the HUD and stopping the chase keeps the camera still, so the window stays
		// where it is placed.
		camera.setHUD(null);
		camera.setChaseEntity(null);
		Log.e("a", camera.getCenterX() + "  " + camera.getCenterY());
		// Centered on the current camera view and raised by 80 px.
		this.setPosition(camera.getCenterX(), camera.getCenterY() + 80);
		scene.registerTouchArea(star1);
		// Attached last, once all children and timers exist.
		scene.attachChild(this);
	}
	

}
