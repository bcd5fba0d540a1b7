/*
 * Runs the ice-cream serving game: up to six timed orders appear in fixed slots, and the player
 * drags a cone, then up to three scoops, then an optional topping onto the dispenser, and carries
 * the built cone to an order. render drives each frame from the string state in what ("init",
 * "initre", "game"). In "game" it reads the touch, updates the build held in wafelMove, galkaMove
 * and polewaMove (an index while dragging, -1 for nothing, -2 once placed or full), times and
 * draws the orders, then may spawn one. Per-level limits come from the max_ tables at index level.
 * effect and emitters must be set, and show must have created the batch, before Init and render
 * run.
 */
package com.bridanex.icecream.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.bridanex.icecream.SGame;
import com.bridanex.icecream.add.AudioModule;
import com.bridanex.icecream.add.Bfonts;
import com.bridanex.icecream.add.Bfonts2;
import com.bridanex.icecream.add.IntToString;
import com.bridanex.icecream.helpers.Collision;
import com.bridanex.icecream.helpers.XSRandom;
import com.bridanex.icecream.helpers.ZInput;

import java.util.Random;

public class GameScreen extends ExtendScreen implements Screen{
	public Sprite podajnik, podajnik_add, papier, pasek, kosz;
	Random rand = new XSRandom(System.nanoTime());
	public Sprite[] lody=new Sprite[6];
	public Sprite[] wafel=new Sprite[4];
	public Sprite[] polewa=new Sprite[4];
	public Texture background;
	SpriteBatch spriteBatch;
	/**
	 * lodaPrzenies is true only while the finished cone is being carried toward an order.
	 */
	boolean touch,lodaPrzenies,lookForSlot,isTouching;
	float x,y,mdelta,timeFraction;
	/**
	 * InitLevel reads each table at index level: the cap on open orders, the number of scoop
	 * flavours, toppings and cones offered, and the bound for scoops per order.
	 */
	int loopIndex,spareIndex,slot,coin,mlody,mwafle,mpolewa,mzamowienie,mzamowl,jakieZam,
		max_zamowienie[]={2,3,3,4,4,5,6,6,6},
		max_lody[]={3,3,3,4,4,5,5,6,6},
		max_polewa[]={1,2,2,3,3,3,4,4,4},
		max_wafle[]={2,2,2,2,3,3,3,4,4},
		max_galek[]={2,2,2,2,3,3,3,3,3},
		level,score,maxGalek,wykZam,nwykZam;
	/**
	 * 0 marks an empty slot; otherwise this holds the seconds left, counting down from
	 * czasZamowienia.
	 */
	float mzamow[]=new float[6]; //cza zamowienia
	/**
	 * Stored as scoops minus one, from 0 to maxGalek-1, so a value of 1 means two scoops.
	 */
	int xzamow[]=new int[6]; //ilosc galek
	/**
	 * The topping sits at index xzamow+2, right after the last scoop, with -1 meaning no topping;
	 * index 4 is used only for three-scoop orders.
	 */
	int cozamow[][]=new int[6][5]; //waffl,loda1,loda2,loda3,polewa /loda-ktore z kolei 
	/**
	 * These hold what the player has built: galkaMaluj has up to three scoop flavours in stacking
	 * order, ileGalek counts them, and wafelMaluj and polewaMaluj are the placed cone and topping.
	 */
	int ileGalek, galkaMove,wafelMove,galkaMaluj[]=new int[3],polewaMove,wafelMaluj,polewaMaluj, matchCount, toppingNeeded, toppingPlaced;
	public Sprite[] xlody=new Sprite[6];
	public Sprite[] xwafel=new Sprite[4];
	public Sprite[] xpolewa=new Sprite[4];
	
	int tx,ty;
	int opcja;
	/**
	 * Seconds left to show the GOOD or WRONG text.
	 */
	float showGood, showWrong;
	/**
	 * Cooldown in seconds before noweZamow may open another order.
	 */
	float ostatniezamow;
	String what;
	float czasZamowienia=15f;
	SGame game;
	public ParticleEffect effect;
	public Array<ParticleEmitter> emitters;
	
	//============================================================
	public void finit_particle(){
		// Must run before InitLevel, which clears and restarts this effect.
		effect = new ParticleEffect();
	}

	/**
	 * Plays sound 1, then restarts the effect at the given point with only the first emitter.
	 */
	void init_particle(int lx, int ly){
		AudioModule.playSFX(1);
		effect.getEmitters().clear();
		effect.getEmitters().add(emitters.get(0));
		effect.setPosition(lx, ly);
		effect.start();
	}

	
	//============================================================

	public GameScreen(SGame gam){
		game=gam;
		
	}
	
	//=====================================================================================
	public void Init(){

			// Starts a fresh run at level 0 on the "Tap to start" state.
			level=0;
			what="init";		
			InitLevel();
			game.setScreen(game.gameScreen);
			score=0;
			game.actionResolver.interstitialAds();

	}
	//=====================================================================================

	public void InitLevel(){
			// Restarts the effect off screen at -100,-100 so nothing shows until it is moved;
			// emitters needs at least one entry.
			effect.getEmitters().clear();
			effect.getEmitters().add(emitters.get(0));
			effect.setPosition(-100, -100);
			effect.start();
			
			mzamowienie=max_zamowienie[level]; //max zamnowien
			maxGalek=max_galek[level];
			mlody=max_lody[level]; //maxrodzajow loda
			mpolewa=max_polewa[level];
			mwafle=max_wafle[level];
			
			// Clears all six slots, so any orders left from the previous level are dropped.
			for(loopIndex=0;loopIndex<6;loopIndex++)
				mzamow[loopIndex]=0;
			mzamowl=0; //ilosc oczekujacych
			ostatniezamow=0;
			showWrong=0;
			showGood=0;
			nwykZam=0;
			wykZam=0;
			
			// Clears any half-built cone so the new level starts empty.
			kasujLoda();
	}
	
	//=====================================================================================
	void noweZamow(){
		
		// While the cooldown runs it only ticks down by mdelta. Once it reaches zero, a new order
		// opens only below the level's cap, and the cooldown is not reset until one opens.
		if(ostatniezamow<=0){
			if(mzamowl<mzamowienie){
				nastepneZamowienie();
				lookForSlot=true;
				// Draws random slots until an empty one turns up. This ends as long as mzamowl
				// matches the count of open slots, since mzamowl < mzamowienie ≤ 6 then leaves one
				// free.
				while(lookForSlot){
					slot=rand.nextInt(6);
					if(mzamow[slot]==0){
						mzamow[slot]=czasZamowienia;
						xzamow[slot]=rand.nextInt(maxGalek);
										
						cozamow[slot][0]=rand.nextInt(mwafle);
						cozamow[slot][1]=rand.nextInt(mlody);
						// Higher scoop entries are written only when the order needs them; the old
						// values that stay in a slot are never read, because every reader checks
						// xzamow first.
						if(xzamow[slot]>0)
						cozamow[slot][2]=rand.nextInt(mlody);
						if(xzamow[slot]>1)
						cozamow[slot][3]=rand.nextInt(mlody);
						// Each order has a topping with one chance in two.
						coin=rand.nextInt(2);
						if(coin==0){
							cozamow[slot][xzamow[slot]+2]=rand.nextInt(mpolewa);
						}else cozamow[slot][xzamow[slot]+2]=-1;
						
						lookForSlot=false;
						mzamowl++;
					}
				}
			}
		}else ostatniezamow-=mdelta;
		
		
		}
	
	//=====================================================================================
	
	void malujPasek(int ktory, int x, int y){
		
		// Ticks the slot's timer by drawing it, so an order only loses time on frames where its
		// slot is drawn.
		mzamow[ktory]-=mdelta;
		if(mzamow[ktory]>0){
			timeFraction=mzamow[ktory]/czasZamowienia;
			pasek.setPosition(x, y);
			// The bar shrinks with the time left: at 7.5 of 15 seconds the fraction is 0.5, which
			// gives a 90-pixel texture region drawn 28.6 wide.
			pasek.setRegion(pasek.getRegionX(), pasek.getRegionY(),(int)(180.0f*timeFraction),5);
			pasek.setSize(57.2f*timeFraction,5);
			pasek.draw(spriteBatch);
		}else {
			// An expired order is dropped and counts as a miss, the same as a wrong delivery.
			kasujZamowienie(ktory);
			nwykZam++;
		
		}

	}
	
	//=====================================================================================
	
	void kasujZamowienie(int ktore){
		// Frees the slot, restarts the cooldown before the next order, and lowers the open count.
		mzamow[ktore]=0;
		nastepneZamowienie();
		mzamowl--;
		
	}
	
	void malujZamowienie(int ktory, int x, int y){
			// Every part is centred on the paper using the width of element 0, so all variants are
			// assumed to be that width. The cone is drawn at y-76 and the scoops at y-35, y-27 and
			// y-19, each 8 higher than the last.
			xwafel[cozamow[ktory][0]].setPosition(x+papier.getWidth()/2-xwafel[0].getWidth()/2, y-76);
			xwafel[cozamow[ktory][0]].draw(spriteBatch);
			xlody[cozamow[ktory][1]].setPosition(x+papier.getWidth()/2-xlody[0].getWidth()/2, y-35);
			xlody[cozamow[ktory][1]].draw(spriteBatch);
			
			if(xzamow[ktory]>0){
			xlody[cozamow[ktory][2]].setPosition(x+papier.getWidth()/2-xlody[0].getWidth()/2, y-27);
			xlody[cozamow[ktory][2]].draw(spriteBatch);
			}
			if(xzamow[ktory]>1){
			xlody[cozamow[ktory][3]].setPosition(x+papier.getWidth()/2-xlody[0].getWidth()/2, y-19);
			xlody[cozamow[ktory][3]].draw(spriteBatch);
			}
			if(cozamow[ktory][xzamow[ktory]+2]>-1){
			// The topping goes 8 above the top scoop: with xzamow 1 the top scoop is at y-27 and
			// the topping at y-19.
			xpolewa[cozamow[ktory][xzamow[ktory]+2]].setPosition(x+papier.getWidth()/2-xpolewa[0].getWidth()/2, y-27+(xzamow[ktory]*8));
			xpolewa[cozamow[ktory][xzamow[ktory]+2]].draw(spriteBatch);
			}


	}
	
	//=====================================================================================
	void nastepneZamowienie(){
	// Picks a cooldown from 0 to 3.58 seconds in steps of 0.02 (179/50 = 3.58).
	ostatniezamow=rand.nextInt(180)/50f;	
	}
	
	//=====================================================================================
	
	void malujLoda(boolean move){
		

		// With move false the build is drawn at its dispenser position (cone at 260,197).
		// Otherwise tx and ty shift it so the cone is centred under the finger.
		if(!move){
			ty=0;
			tx=0;
		}else{
			tx=(int)(x-260-wafel[0].getWidth()/2);
			ty=(int)(y-197-wafel[0].getHeight()/2);
		}
		
		// The cone is drawn only after it has been placed (-2). Scoops follow at 45, 54 and 63
		// above the cone.
		if(wafelMove==-2){
			wafel[wafelMaluj].setPosition(tx+260, ty+197);
			wafel[wafelMaluj].draw(spriteBatch);
		}
		if(ileGalek>0){
			xlody[galkaMaluj[0]].setPosition(tx+260, ty+242);
			xlody[galkaMaluj[0]].draw(spriteBatch);
		}
		if(ileGalek>1){
			xlody[galkaMaluj[1]].setPosition(tx+260, ty+251);
			xlody[galkaMaluj[1]].draw(spriteBatch);
		}
		if(ileGalek>2){
			xlody[galkaMaluj[2]].setPosition(tx+260, ty+260);
			xlody[galkaMaluj[2]].draw(spriteBatch);
		}
		if(polewaMove==-2){
			// The topping rides 9 pixels higher for each scoop: with two scoops its y is ty+258.
			xpolewa[polewaMaluj].setPosition(tx+256, ty+197+43+(ileGalek*9));
			xpolewa[polewaMaluj].draw(spriteBatch);
		}
	
	
	}
	
	//=====================================================================================
	void zapiszZamowienie(int zamowienie){
		// Called each frame the carried cone is held over slot zamowienie, so the last slot
		// touched wins.
		jakieZam=zamowienie;
	}
	
	//=====================================================================================
	void sprawdzZamowienie(int zamowienie){
		// Scores only when released over the same slot recorded while holding, while it is still open.
		if(jakieZam==zamowienie && mzamow[zamowienie]>0){
			// matchCount counts parts that match the order. toppingNeeded and toppingPlaced let
			// both the required and the built part counts include the topping.
			matchCount=0;
			toppingNeeded=0; //---->> 1 topping required
			toppingPlaced=0; //---->> 1 topping placed
			
			//porownywanie probek
			 
			if(wafelMaluj==cozamow[jakieZam][0]) matchCount++;
			if(galkaMaluj[0]==cozamow[jakieZam][1]) matchCount++;
			if(xzamow[zamowienie]>0) if(galkaMaluj[1]==cozamow[jakieZam][2]) matchCount++;
			if(xzamow[zamowienie]>1) if(galkaMaluj[2]==cozamow[jakieZam][3]) matchCount++;
			if(cozamow[zamowienie][xzamow[zamowienie]+2]>-1) toppingNeeded=1;
			if(polewaMove==-2){
				toppingPlaced=1;
				// If a topping is placed on an order that wants none, it is compared with -1,
				// never matches, and the counts below differ.
				if(polewaMaluj==cozamow[jakieZam][xzamow[zamowienie]+2]) matchCount++; //---->> for selected topping
				}
			
			// Both the matches and the built parts must equal the required count. Example: xzamow
			// 1 with a topping needs 1+1+2 = 4. A cone, two right scoops and the right topping
			// give matchCount 4 and 2+1+1 = 4, so the order is served. An extra wrong scoop would
			// fail the second test.
			if(matchCount==xzamow[zamowienie]+toppingNeeded+2 && (ileGalek+toppingPlaced+1)==(xzamow[zamowienie]+toppingNeeded+2)){
				//good
				score+=mzamow[zamowienie]*10;
				// score is an int, so the += before this truncates: 7.35 seconds left gives 73
				// points.
				kasujZamowienie(zamowienie);
				showGood=2;
				wykZam++;
				AudioModule.playSFX(1);
			}
			else{
				//wrong
				kasujZamowienie(zamowienie);
				// A wrong delivery also removes the order and counts toward the three misses.
				showWrong=2;
				nwykZam++;
				AudioModule.playSFX(2);
				}
			
			// The build is cleared whatever the result, so every delivery uses up the cone.
			kasujLoda();
			}
	}
	
	//=====================================================================================
	void kasujLoda(){
	// -1 marks nothing picked or placed, which re-enables picking a new cone.
	wafelMove=-1;
	galkaMove=-1;
	polewaMove=-1;
	ileGalek=0;
	lodaPrzenies=false;
	galkaMaluj[2]=-1;
	galkaMaluj[1]=-1;
	galkaMaluj[0]=-1;
	}
	//=====================================================================================

	
	@Override
	public void render(float delta) {
		
		// Caps the step at 1/60 s so a long stall cannot drain order timers or fades in one frame;
		// mdelta carries the capped value to the helpers.
		if(delta>0.016666668f) delta=0.016666668f;
		mdelta=delta;
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		x = ZInput.X(); 
		y = ZInput.Y();
		// touch is true only on the first frame of a press, while isTouching stays true for the
		// whole hold; picking and pickup use touch, while dragging and dropping use isTouching.
		touch = Gdx.input.justTouched();
		isTouching = Gdx.input.isTouched();
		spriteBatch.begin();	
		spriteBatch.setColor(1,1,1,alpha);
		spriteBatch.draw(background, 0, 0, 320, 480);
		
		
		if(what=="init"){
			kosz.draw(spriteBatch);
			podajnik.draw(spriteBatch);
			Bfonts.setScale(1f);
			Bfonts.setColor(1, 1, 1, alpha);
			Bfonts.render(spriteBatch,"LEVEL "+IntToString.conv(level+1), 5, 440, 310, "CENTER");
			Bfonts2.setScale(0.55f);
			Bfonts2.setColor(1, 1, 1, alpha);
			Bfonts2.render(spriteBatch,"Tap to start", 0, 330, 320, "CENTER");
			spriteBatch.end();
				// Each state ends the batch itself before acting on input.
				if(touch){
				AudioModule.playSFX(0);
				what="game";
				reklamka(false);
				
				}

			
		}else if(what=="initre"){
			kosz.draw(spriteBatch);
			podajnik.draw(spriteBatch);
			Bfonts.setScale(0.5f);
			Bfonts.setColor(1, 1, 1, alpha);
			Bfonts.render(spriteBatch,"GOOD WORK!", 5, 440, 310, "CENTER");
			Bfonts2.setScale(0.55f);
			Bfonts2.setColor(1, 1, 1, alpha);
			Bfonts2.render(spriteBatch,"Tap to continue", 0, 330, 320, "CENTER");
			spriteBatch.end();
				if(touch){
				AudioModule.playSFX(0);
				what="init";
				game.actionResolver.interstitialAds();
				reklamka(false);
				}


		}else if(what=="game"){	
			
			kosz.draw(spriteBatch);
			podajnik.draw(spriteBatch);		
			// The idle build is drawn before podajnik_add so the overlay sits on top of it.
			if(!lodaPrzenies) malujLoda(false); //normalne
			podajnik_add.draw(spriteBatch);
			
			// Anything dragged over the dispenser is placed there while the finger is still down,
			// before release could clear it later this frame.
			if(Collision.boxS(podajnik,x,y)){	
				if(isTouching){
					if(wafelMove>=0){
						AudioModule.playSFX(4);
						// Placing a cone resets the scoop count.
						wafelMaluj=wafelMove;
						wafelMove=-2;
						ileGalek=0;
					}	
					if(polewaMove>=0){
						AudioModule.playSFX(5);
						polewaMaluj=polewaMove;
						polewaMove=-2;
					}	
					if(galkaMove>=0){
						AudioModule.playSFX(3);
						// ileGalek is below 3 here, because galkaMove is set to -2 at three scoops
						// and a new scoop can be picked only while it is -1.
						galkaMaluj[ileGalek]=galkaMove;
						ileGalek++;
						galkaMove=-1;
						if(ileGalek==3) galkaMove=-2; //maxgalka
						}
					// Picking up the finished cone needs a fresh tap on the dispenser, not a
					// continued drag.
					if(wafelMove==-2 && touch) lodaPrzenies=true; //malowanie 2
						
				}
			}
			
			// The six tubs sit in two rows of three; only the first mlody are drawn or can be
			// picked.
			lody[0].setPosition(0+29, 100+144);
			lody[1].setPosition(0+96, 100+144);
			lody[2].setPosition(0+164, 100+144);
			lody[3].setPosition(29, 47+144);
			lody[4].setPosition(96, 47+144);
			lody[5].setPosition(164, 47+144);
			for(loopIndex=0;loopIndex<mlody;loopIndex++){
				lody[loopIndex].draw(spriteBatch);
				if(Collision.boxS(lody[loopIndex],x,y)){
					// A scoop can be picked only onto a placed cone, with no scoop already dragged
					// or full, and before any topping is chosen.
					if(touch && galkaMove==-1 && wafelMove==-2 && polewaMove==-1) {

							galkaMove=loopIndex;
						}
					}
			}
			
			// A topping needs at least one scoop, and since scoops need polewaMove -1, choosing
			// one locks the scoop count.
			for(loopIndex=0;loopIndex<mpolewa;loopIndex++){
				if(Collision.boxS(polewa[loopIndex],x,y))
					if(touch && polewaMove==-1) //wybranie apropriate bitter
						if(ileGalek>0)
							polewaMove=loopIndex;
			}
				
			// A cone can be picked only while none is dragged or placed.
			for(loopIndex=0;loopIndex<mwafle;loopIndex++){
				if(Collision.boxS(wafel[loopIndex],x,y))
					if(touch && wafelMove==-1) wafelMove=loopIndex;
			}
			
			
			// The six slots form two rows of three. While the cone is carried, holding over a slot
			// records it, and releasing over the same slot checks it.
			if(mzamow[0]>0){
				papier.setPosition(56, 380);
				papier.draw(spriteBatch);
				malujPasek(0,57,460);
				malujZamowienie(0,57,460);
				if(Collision.boxS(papier,x,y)) if(lodaPrzenies) {
					if(isTouching) zapiszZamowienie(0); else sprawdzZamowienie(0);
				}
				}
			if(mzamow[1]>0){
				papier.setPosition(130, 380);
				papier.draw(spriteBatch);
				malujPasek(1,131,460);
				malujZamowienie(1,131,460);
				if(Collision.boxS(papier,x,y)) if(lodaPrzenies){
					if(isTouching) zapiszZamowienie(1); else sprawdzZamowienie(1);} 
				}
			if(mzamow[2]>0){
				papier.setPosition(204, 380);
				papier.draw(spriteBatch);
				malujPasek(2,205,460);
				malujZamowienie(2,205,460);
				if(Collision.boxS(papier,x,y)) if(lodaPrzenies){
					if(isTouching) zapiszZamowienie(2); else sprawdzZamowienie(2);} 
			}
				
			if(mzamow[3]>0){
				papier.setPosition(56, 295);
				papier.draw(spriteBatch);
				malujPasek(3,57,375);
				malujZamowienie(3,57,375);
				if(Collision.boxS(papier,x,y)) if(lodaPrzenies){
					if(isTouching) zapiszZamowienie(3); else sprawdzZamowienie(3);} 
				}
			if(mzamow[4]>0){
				papier.setPosition(130, 295);
				papier.draw(spriteBatch);
				malujPasek(4,131,375);
				malujZamowienie(4,131,375);
				if(Collision.boxS(papier,x,y)) if(lodaPrzenies){
					if(isTouching) zapiszZamowienie(4); else sprawdzZamowienie(4);} 
				}
			if(mzamow[5]>0){
				papier.setPosition(204, 295);
				papier.draw(spriteBatch);
				malujPasek(5,205,375);
				malujZamowienie(5,205,375);
				if(Collision.boxS(papier,x,y)) if(lodaPrzenies){
					if(isTouching) zapiszZamowienie(5); else sprawdzZamowienie(5);} 
				}
			
			// A release that did not land on an order drops the carry and leaves the build on the
			// dispenser.
			if(lodaPrzenies) {
				if(!isTouching) lodaPrzenies=false;	
			}
			for(loopIndex=0;loopIndex<mwafle;loopIndex++){	
				if(wafelMove==loopIndex){
					// Releasing a dragged cone anywhere but the dispenser sends it back to its
					// tray spot at 169+40×index.
					if(isTouching) wafel[loopIndex].setPosition(x-wafel[loopIndex].getWidth()/2,y-wafel[loopIndex].getHeight()/2); else wafelMove=-1;		
				}
				else wafel[loopIndex].setPosition((loopIndex*40)+169, 105);
				
				wafel[loopIndex].draw(spriteBatch);
			}
			
			// Scoops appear only while dragged; the tubs themselves never move.
			for(loopIndex=0;loopIndex<mlody;loopIndex++){
				if(galkaMove==loopIndex){
					if(isTouching){
					xlody[loopIndex].setPosition(x-xlody[loopIndex].getWidth()/2,y-xlody[loopIndex].getHeight()/2);
						xlody[loopIndex].draw(spriteBatch);
						}
					else galkaMove=-1;
				}
			}
			
			
			for(loopIndex=0;loopIndex<mpolewa;loopIndex++){
				if(polewaMove==loopIndex){
					if(isTouching) polewa[loopIndex].setPosition(x-polewa[loopIndex].getWidth()/2,y-polewa[loopIndex].getHeight()/2);
					else polewaMove=-1;
				}else polewa[loopIndex].setPosition((loopIndex*40)+9, 105);
				polewa[loopIndex].draw(spriteBatch);
			}
			
			
			// The carried build is drawn after the trays so it appears above them.
			if(lodaPrzenies) malujLoda(true);
			effect.draw(spriteBatch, delta);
			
			if(showGood>0){
				showGood-=delta;
				Bfonts.setScale(0.7f);
				Bfonts.setColor(1, 1, 1, 0.5f);
				Bfonts.render(spriteBatch,"GOOD", 5, 90, 310, "RIGHT");
			}
			if(showWrong>0){
				showWrong-=delta;
				Bfonts.setScale(0.7f);
				Bfonts.setColor(1, 1, 1, 0.5f);
				Bfonts.render(spriteBatch,"WRONG", 5, 90, 310, "RIGHT");					
			}
			
			Bfonts2.setScale(0.55f);
			Bfonts2.setColor(1, 1, 1, 0.9f);
			Bfonts2.render(spriteBatch,"Score: "+IntToString.conv(score), 0, 30, 310, "RIGHT");
			
			Bfonts2.setScale(0.55f);
			Bfonts2.setColor(1, 1, 1, 0.9f);
			Bfonts2.render(spriteBatch,"Quit", 5, 30, 310, "CENTER");
			
			if(Bfonts2.overRect(x,y)){
				if(touch){
				AudioModule.playSFX(0);
				fadeout=true;
				opcja=0;
				}
			}
			
			spriteBatch.end();
			// Touching the bin while carrying throws the build away.
			if(Collision.boxS(kosz,x,y)) if(isTouching) if(lodaPrzenies){
				kasujLoda();
				AudioModule.playSFX(6);
				}	

		
			// Runs after the orders are drawn, so a new order is first shown on the next frame.
			noweZamow();
			
			// After ten served orders the next level starts through the "Tap to continue" state.
			// Once level reaches 8, the run ends on the game-over screen.
			if(wykZam==10){
				level++;
				if(level<8){	
				what="initre";
				InitLevel();
				}
				else  {
					opcja=1;
					fadeout=true;
				}
				
			}
			// Three misses, from expired or wrong orders, end the run.
			if(nwykZam==3) {
				opcja=1;
				fadeout=true;		
			}

		}
		
		fadeIn(delta);
		// When the fade-out finishes, opcja picks the next screen: 0 for the menu, 1 for game
		// over.
		if(fadeOut(delta)){
			if(opcja==0)game.setScreen(game.menuScreen);
			else if(opcja==1)	game.setScreen(game.overScreen);
				
		}
		// Back or Home starts a fade to the menu unless a fade-out is already running.
		if((Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.HOME)) && !fadeout){
			fadeout=true;
			opcja=0;	
		}

	}
	

	@Override
	public void show() {
		fadein=true;
		fadeout=false;
		alpha=0;
		// The batch draws in the same 320 by 480 space that ZInput reports, so touch and sprite
		// coordinates match.
		spriteBatch = new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320, 480);
	}
	
	void reklamka(boolean adm){
		game.actionResolver.showAds(adm);
		
	}
	

	
	
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void hide() {
		// Disposes the batch that show created, so each show builds a fresh one.
		spriteBatch.dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}
