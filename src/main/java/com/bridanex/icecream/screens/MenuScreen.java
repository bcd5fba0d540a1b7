/*
 * Draws the main menu and its help pages in a 320x480 virtual space, and starts play. Each render
 * call reads the pointer position and the just-touched flag, draws the background, then the page
 * chosen by submenu, then a two-sprite toggle. Choosing PLAY only starts a fade-out, and
 * gameScreen.Init runs once fadeOut reports it has finished. show resets the state and creates the
 * batch, and hide disposes it, so show must run before render.
 */
package com.bridanex.icecream.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.icecream.SGame;
import com.bridanex.icecream.add.AudioModule;
import com.bridanex.icecream.add.Bfonts;
import com.bridanex.icecream.add.Bfonts2;
import com.bridanex.icecream.helpers.Collision;
import com.bridanex.icecream.helpers.ZInput;

public class MenuScreen extends ExtendScreen implements Screen {

	/**
	 * Created in show with a 320x480 orthographic projection and disposed in hide, so every
	 * coordinate below is in that virtual space.
	 */
	SpriteBatch spriteBatch;
	
	public Texture background;
	public Texture help;

	float x, y;

	boolean touch;
	
	public Sprite ms1, ms2;
	public boolean mso;
	public Sprite sf1, sf2;
	public boolean sfo;
	/**
	 * Page selector: 0 is the main menu, 10 is the help image and 11 to 13 are text pages; any
	 * other value draws only the background and the toggle.
	 */
	int submenu;
	/**
	 * Remembers which menu entry started the fade-out; 0 means PLAY and is checked when the fade
	 * finishes.
	 */
	int opcja;

	/**
	 * Seconds left before a held back, menu or home key may act again.
	 */
	float delay;

	SGame game;

	public MenuScreen(SGame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		// Caps the frame time at 1/30 s, so a 0.2 s stall advances the fades and the key delay by
		// only about 0.033 s.
		if (delta > 1f / 30f)
			delta = 1f / 30f;

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		x = ZInput.X();
		y = ZInput.Y();
		// justTouched is true only in the frame a touch begins, so one tap triggers one action
		// instead of repeating while the finger stays down.
		touch = Gdx.input.justTouched();

		spriteBatch.begin();
		spriteBatch.setColor(1, 1, 1, alpha);
		{
			spriteBatch.draw(background, 0, 0, 320, 480);
			if (submenu == 0) {
				Bfonts.setScale(1.0f);
				Bfonts.setColor(1, 1, 1, alpha);
				Bfonts.render(spriteBatch, "PLAY", 5, 300, 310, "CENTER");
				// Each overRect check comes straight after its label is rendered, so each hit test
				// belongs to the label drawn just above it.
				if (Bfonts.overRect(x, y)) {
					if (touch) {
						AudioModule.playSFX(0);
						fadeout = true;
						opcja = 0;
					}
				}
				Bfonts.setScale(0.7f);
				Bfonts.render(spriteBatch, "HELP", 5, 200, 310, "CENTER");
				if (Bfonts.overRect(x, y)) {
					if (touch) {
						AudioModule.playSFX(0);
						submenu = 10;
					}
				}
				Bfonts.setScale(0.3f);
				Bfonts.render(spriteBatch, "GET MORE GAMES\nFROM STORE", 5, 120, 310, "CENTER");
				if (Bfonts.overRect(x, y)) {
					if (touch) {
						AudioModule.playSFX(0);
						game.actionResolver.goToMarket(0);
					}
				}
			} else if (submenu == 10) {
				spriteBatch.draw(help, 10, 55, 300, 245);
				// A tap anywhere on the help image returns to the main menu.
				if(touch){
					AudioModule.playSFX(0);
					submenu=0;
				}				
			} else if (submenu == 11) {
				Bfonts2.setScale(0.55f);
				Bfonts2.setColor(1, 1, 1, alpha);
				Bfonts2.render(spriteBatch,
						"The number you can see on\n" + "some cells shows how many\n"
								+ "times you must visit it to\n" + "destroy the cell. " + "(eg. leaving\n"
								+ "the cell with the number \"4\"\n"
								+ "makes it turn into \"3\").", 0, 290, 320, "CENTER");
				if(touch){
					AudioModule.playSFX(0);
					submenu=12;
				}
			} else if (submenu == 12) {
				Bfonts2.setScale(0.55f);
				Bfonts2.setColor(1, 1, 1, alpha);
				Bfonts2.render(spriteBatch,
						"On some cells you can see\n" + "the arrows. When you are in\n"
								+ "the \"arrow cell\" you can\n" + "move only in the direction\n"
								+ "the arrow shows. When you\n" + "leave that cell it will be\n" + "destroyed.", 0,
						290, 320, "CENTER");
				if(touch){
					AudioModule.playSFX(0);
					submenu=13;
				}
			} else if (submenu == 13) {
				Bfonts2.setScale(0.55f);
				Bfonts2.setColor(1, 1, 1, alpha);
				Bfonts2.render(spriteBatch, "The last type of cells are\n" + "teleports, which are in\n"
						+ "pairs - one of it will\n" + "immediately send you to the\n" + "second teleport cell\n"
						+ "(they work only once).\n" + "\n" + "Tap to back to menu!", 0, 290, 320, "CENTER");				
				if(touch){
					AudioModule.playSFX(0);
					submenu=0;
				}
			}


			// sfo chooses which of the two sprites is drawn at the same spot, and a tap inside the
			// visible one flips it, so the other sprite shows from the next frame.
			if(sfo){
				sf1.setPosition(290, 436);
				sf1.draw(spriteBatch);
				if(touch && Collision.boxS(sf1, x, y)){
					sfo=false;
				}
			}else{
				sf2.setPosition(290, 436);
				sf2.draw(spriteBatch);
				if(touch && Collision.boxS(sf2, x, y)){
					sfo=true;
				}
			}
			
		}

		spriteBatch.end();

		fadeIn(delta);
		// Runs only once fadeOut reports it has finished, and only when PLAY set opcja to 0.
		if (fadeOut(delta))
			if (opcja == 0)
				game.gameScreen.Init();

		if (delay > 0) {
			delay -= delta;
			if (delay < 0)
				delay = 0;
		}
		// back/menu/home keys step through the help pages, or quit from the main menu
		if ((Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU)
				|| Gdx.input.isKeyPressed(Keys.HOME)) == false) {
			// Releasing all three keys clears the delay, so the next press acts at once, while a
			// key held down repeats its action only once per second.
			delay = 0;
		} else {
			if (delay == 0) {
				// On a help page the key steps 10 to 11 to 12 to 13 and wraps from 13 back to 0;
				// on the main menu it exits the application.
				if (submenu >= 10) {
					delay = 1.0f;
					if(submenu==13){
						submenu=0;
					}else{
						submenu=submenu+1;
					}
				} else {
					Gdx.app.exit();
				}
			}
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	public void reklamka() {
		game.actionResolver.showAds(true);
	}

	@Override
	public void show() {
		// Every time the menu is shown it starts on the main page, fully transparent and fading
		// in, with no key delay pending.
		submenu = 0;
		delay = 0;
		reklamka();
		fadein = true;
		fadeout = false;
		alpha = 0.0f;

		spriteBatch = new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320, 480);
	}

	@Override
	public void hide() {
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
