/*
 * Shows the final score over the menu background until the player taps or presses back, menu or
 * home. That input plays a sound and starts a fade-out once, and when fadeOut reports it has
 * finished the game switches to the menu screen. show saves through loadSave and creates the
 * batch, and hide requests an interstitial ad before disposing the batch.
 */
package com.bridanex.icecream.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.icecream.SGame;
import com.bridanex.icecream.add.AudioModule;
import com.bridanex.icecream.add.Bfonts;
import com.bridanex.icecream.add.Bfonts2;
import com.bridanex.icecream.add.IntToString;
import com.bridanex.icecream.helpers.XSRandom;
import com.bridanex.icecream.helpers.ZInput;

import java.util.Random;

public class OverScreen extends ExtendScreen implements Screen {

	Random rand = new XSRandom(System.nanoTime());
	SpriteBatch spriteBatch;
	float x, y;
	boolean touch;
	int i;

	SGame game;

	public OverScreen(SGame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		if (delta > 1f / 30f)
			delta = 1f / 30f;

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		x = ZInput.X();
		y = ZInput.Y();
		touch = Gdx.input.justTouched();

		spriteBatch.begin();
		spriteBatch.setColor(1, 1, 1, alpha);
		{
			// Reuses the menu screen's background texture, so that texture must be loaded before
			// this screen is shown.
			spriteBatch.draw(game.menuScreen.background, 0, 0, 320, 480);
			
			Bfonts.setScale(0.7f);
			Bfonts.setColor(1, 1, 1, alpha);
			Bfonts.render(spriteBatch, "SCORE:\n" + IntToString.conv(game.gameScreen.score),
					5, 280, 310, "CENTER");
				Bfonts2.setScale(0.55f);
				Bfonts2.setColor(1, 1, 1, alpha);
				Bfonts2.render(spriteBatch, "Tap to continue!", 0, 90, 320, "CENTER");			
		}

		spriteBatch.end();

		fadeIn(delta);
		// The switch to the menu waits until the fade-out has finished, not until the moment of
		// the tap.
		if (fadeOut(delta)) {
			
			game.setScreen(game.menuScreen);
		}

		if (((Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU)
				|| Gdx.input.isKeyPressed(Keys.HOME) || touch)) && fadeout == false) {
			AudioModule.playSFX(0);
			fadeout = true;
			
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		
		fadein = true;
		fadeout = false;
		alpha = 0.0f;

		spriteBatch = new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320, 480);

		// save
		game.loadSave.save();
	}

	@Override
	public void hide() {
		game.actionResolver.interstitialAds();
		// The batch is created again in the next show, so disposing it on every hide keeps one
		// batch per visit.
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
