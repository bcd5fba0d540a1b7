/*
 * Shows a full-screen splash image while the asset manager loads the queued assets frame by frame.
 * When the queue is empty a fade-out is requested, and once fadeOut reports it has finished,
 * imageCache.splashLoaded is called. show creates the batch and texture and starts
 * imageCache.splashLoad; hide disposes them and stores the result of actionResolver.reklama in
 * game.reklama.
 */
package com.bridanex.icecream.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.icecream.SGame;

public class SplashScreen extends ExtendScreen implements Screen {

	SpriteBatch spriteBatch;
	Texture texture;

	SGame game;

	public SplashScreen(SGame game) {
		this.game = game;

		// Catching back and menu here, when the game is built, lets later screens read these keys
		// with isKeyPressed instead of the system handling them.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		spriteBatch.begin();
		spriteBatch.setColor(1, 1, 1, alpha);
		{
			spriteBatch.draw(texture, 0, 0, 320, 480);
		}
		spriteBatch.end();

		fadeIn(delta);
		if (fadeOut(delta))
			game.imageCache.splashLoaded();

		// AssetManager.update loads a portion of the queue on each call, so loading moves forward
		// one frame at a time while the splash is drawn.
		game.assetManager.update();
		if (game.assetManager.getQueuedAssets() == 0) {
			// Once nothing is queued this is set again on every frame, which leaves the fade-out
			// running until fadeOut reports it has finished.
			fadeout = true;
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		spriteBatch = new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320, 480);

		texture = new Texture(Gdx.files.internal("developed_by.jpg"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		game.imageCache.splashLoad();
	}

	@Override
	public void hide() {

		spriteBatch.dispose();
		texture.dispose();
		this.dispose();
		// The ad result is read when the splash is left and stored on the game for later screens.
		game.reklama = game.actionResolver.reklama();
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
