/*
 * Loads the game's files in two steps. splashLoad queues textures, the sprite atlas, two fonts and
 * seven sounds on the game's AssetManager. splashLoaded, which needs that loading finished, hands
 * them to the screens, the font helpers and AudioModule. It then cuts and sizes sprites from the
 * atlas and moves the game to the menu screen. The asset manager keeps ownership of the files, and
 * SGame.dispose frees them.
 */
package com.bridanex.icecream.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.bridanex.icecream.SGame;

public class ImageCache {
	/**
	 * loopIndex is the counter reused by the sprite loops in splashLoaded.
	 */
	int loopIndex, otherIndex, altIndex;
	TextureAtlas atlas1, atlas2;
	SGame game;
	byte[] rundy= new byte[3000];
	byte[] rundy2= new byte[3000];

	public ImageCache(SGame g)
	{
	    game=g;
	}
	
	/**
	 * This only queues the files. Loading happens as the asset manager is updated, so nothing is
	 * usable until it reports that it is done.
	 */
	public void splashLoad()
	{
	    
		game.assetManager.load("menu.jpg", Texture.class);
        game.assetManager.load("gra.jpg", Texture.class);
        game.assetManager.load("help.jpg", Texture.class);
        game.assetManager.load("ice_cream.pack", TextureAtlas.class);
		game.assetManager.load("font.fnt", BitmapFont.class);
        game.assetManager.load("font2.fnt", BitmapFont.class);
		game.assetManager.load("click.wav", Sound.class);
        game.assetManager.load("good.wav", Sound.class);
        game.assetManager.load("wrong.wav", Sound.class);
        game.assetManager.load("lod.wav", Sound.class);
        game.assetManager.load("wafel.wav", Sound.class);
        game.assetManager.load("polewa.wav", Sound.class);
        game.assetManager.load("kosz.wav", Sound.class);
	}
	/**
	 * AssetManager.get fails for files that are not yet loaded, so this must run after everything
	 * splashLoad queued has finished. The file names here must match those in splashLoad.
	 */
	public void splashLoaded()
	{

        game.gameScreen.effect.load(Gdx.files.internal("particle"), Gdx.files.internal("data"));
        // The game screen keeps its own Array holding the effect's emitters.
        game.gameScreen.emitters = new Array<>(game.gameScreen.effect.getEmitters());


		game.menuScreen.background=game.assetManager.get("menu.jpg", Texture.class);
		// Linear filtering smooths the backgrounds when they are scaled.
		game.menuScreen.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        game.gameScreen.background=game.assetManager.get("gra.jpg", Texture.class);
        game.gameScreen.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        game.menuScreen.help=game.assetManager.get("help.jpg", Texture.class);
		game.menuScreen.help.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


		Bfonts.font=game.assetManager.get("font.fnt", BitmapFont.class);
		Bfonts.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Bfonts2.font=game.assetManager.get("font2.fnt", BitmapFont.class);
        Bfonts2.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        AudioModule.click= game.assetManager.get("click.wav", Sound.class);
        AudioModule.good= game.assetManager.get("good.wav", Sound.class);
        AudioModule.wrong= game.assetManager.get("wrong.wav", Sound.class);
        AudioModule.lod= game.assetManager.get("lod.wav", Sound.class);
        AudioModule.wafel= game.assetManager.get("wafel.wav", Sound.class);
        AudioModule.polewa= game.assetManager.get("polewa.wav", Sound.class);
        AudioModule.kosz= game.assetManager.get("kosz.wav", Sound.class);

        //ATLAS1 create
        atlas1= game.assetManager.get ("ice_cream.pack", TextureAtlas.class);
        game.menuScreen.sf1= atlas1.createSprite("sf1");
        game.menuScreen.sf2= atlas1.createSprite("sf2");
        game.menuScreen.ms1= atlas1.createSprite("ms1");
        game.menuScreen.ms2= atlas1.createSprite("ms2");

        // The menu toggle sprites are shown at the atlas size divided by 1.8, so a 90 by 54 region
        // becomes 50 by 30.
        game.menuScreen.sf1.setSize(game.menuScreen.sf1.getWidth()/1.8f, game.menuScreen.sf1.getHeight()/1.8f);
        game.menuScreen.sf2.setSize(game.menuScreen.sf2.getWidth()/1.8f, game.menuScreen.sf2.getHeight()/1.8f);
        game.menuScreen.ms1.setSize(game.menuScreen.ms1.getWidth()/1.8f, game.menuScreen.ms1.getHeight()/1.8f);
        game.menuScreen.ms2.setSize(game.menuScreen.ms2.getWidth()/1.8f, game.menuScreen.ms2.getHeight()/1.8f);


        // Six lody and six galka frames, atlas indexes 0 to 5, are set to fixed sizes instead of
        // being scaled, so they do not depend on the region size.
        for (loopIndex=0; loopIndex<6; loopIndex++){

            game.gameScreen.lody[loopIndex] = atlas1.createSprite("lody", loopIndex);
            game.gameScreen.lody[loopIndex].setSize(47, 35);

            game.gameScreen.xlody[loopIndex] = atlas1.createSprite("galka", loopIndex);
            game.gameScreen.xlody[loopIndex].setSize(24, 19);

        }

        // Each array gets four entries, atlas indexes 0 to 3. The wafel region is cut twice:
        // divided by 2.7 for wafel and by 3.2 for the smaller xwafel. A region 270 pixels wide
        // gives 100 and about 84 pixels.
        for (loopIndex=0; loopIndex<4; loopIndex++){

            game.gameScreen.wafel[loopIndex] = atlas1.createSprite("wafel", loopIndex);
            game.gameScreen.wafel[loopIndex].setSize(game.gameScreen.wafel[loopIndex].getWidth()/2.7f, game.gameScreen.wafel[loopIndex].getHeight()/2.7f);

            game.gameScreen.polewa[loopIndex] = atlas1.createSprite("butelka", loopIndex);
            game.gameScreen.polewa[loopIndex].setSize(game.gameScreen.polewa[loopIndex].getWidth()/2.7f, game.gameScreen.polewa[loopIndex].getHeight()/2.7f);


            game.gameScreen.xwafel[loopIndex] = atlas1.createSprite("wafel", loopIndex);
            game.gameScreen.xwafel[loopIndex].setSize(game.gameScreen.xwafel[loopIndex].getWidth()/3.2f, game.gameScreen.xwafel[loopIndex].getHeight()/3.2f);

            // xpolewa comes from the polewa regions, while polewa itself uses the butelka regions.
            game.gameScreen.xpolewa[loopIndex] = atlas1.createSprite("polewa", loopIndex);
            game.gameScreen.xpolewa[loopIndex].setSize(game.gameScreen.xpolewa[loopIndex].getWidth()/2.7f, game.gameScreen.xpolewa[loopIndex].getHeight()/2.7f);
        }

        game.gameScreen.kosz= atlas1.createSprite("trash");
        game.gameScreen.kosz.setSize(game.gameScreen.kosz.getWidth()/2.7f, game.gameScreen.kosz.getHeight()/2.7f);
        game.gameScreen.podajnik= atlas1.createSprite("podajnik");
        game.gameScreen.podajnik.setPosition(252, 180);
        game.gameScreen.podajnik.setSize(game.gameScreen.podajnik.getWidth()/2.5f, game.gameScreen.podajnik.getHeight()/2.5f);

        game.gameScreen.podajnik_add= atlas1.createSprite("podajnik_add");
        game.gameScreen.podajnik_add.setSize(game.gameScreen.podajnik_add.getWidth()/2.5f, game.gameScreen.podajnik_add.getHeight()/2.5f);
        // podajnik_add goes at 263, 225, up and to the right of podajnik at 252, 180.
        game.gameScreen.podajnik_add.setPosition(263, 225);

        game.gameScreen.papier= atlas1.createSprite("papier");
        game.gameScreen.papier.setSize(game.gameScreen.papier.getWidth()/2.5f, game.gameScreen.papier.getHeight()/2.5f);

        // pasek keeps its atlas size.
        game.gameScreen.pasek= atlas1.createSprite("pasek");

        game.gameScreen.alpha=0;

        // Loading ends by switching to the menu. It then asks the platform side to load
        // interstitial ads and starts the menu music when the music switch is on.
        game.setScreen(game.menuScreen);

        game.actionResolver.loadinterstitialAds();

        if (game.menuScreen.mso)
            AudioModule.playMmain();


    }
}
