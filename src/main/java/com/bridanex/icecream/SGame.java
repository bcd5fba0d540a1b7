/*
 * Runs the libGDX game. create builds the screens, the asset cache, the audio hooks and the save
 * store, which other classes reach through this object, and then shows the splash screen. render
 * measures the time since the last frame and passes it to the current screen. pause writes the
 * settings through LoadSave, and dispose frees every asset held by the shared AssetManager. Score,
 * level, lives and the online flag are public state that the screens can read.
 */
package com.bridanex.icecream;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.bridanex.icecream.add.AudioModule;
import com.bridanex.icecream.add.ImageCache;
import com.bridanex.icecream.add.LoadSave;
import com.bridanex.icecream.screens.GameScreen;
import com.bridanex.icecream.screens.MenuScreen;
import com.bridanex.icecream.screens.OverScreen;
import com.bridanex.icecream.screens.SplashScreen;

public class SGame extends Game implements ApplicationListener {

    /**
     * Shared with ImageCache, which queues files on it and later reads them back. Disposing it in
     * dispose frees those textures, fonts and sounds.
     */
    public  AssetManager assetManager=new AssetManager();
    public GameScreen        gameScreen;
    public MenuScreen        menuScreen;
    public SplashScreen              splashScreen;
    public OverScreen       overScreen;
    public Add                actionResolver;
    public LoadSave loadSave;

    public ImageCache imageCache;
    public StringBuilder reklama;

    public int score;
    public int level;

    public int lives;

    int i;

    public boolean ionline=false;
    public long lastFrameTime = 0;
    public float deltaTime = 0;
    long frameTime=0;
    public float time;

    public SGame(Add actionResolver, boolean ionline) {
        this.actionResolver=actionResolver;
        this.ionline=ionline;
    }
    @Override
    public void create()
    {

        // The frame clock starts here, so the first frame's delta is the time since creation.
        lastFrameTime = System.nanoTime();
        splashScreen=new SplashScreen(this);
        splashScreen.speedFade=1;
        imageCache= new ImageCache(this);
        gameScreen=new GameScreen(this);
        menuScreen=new MenuScreen(this);
        overScreen=new OverScreen(this);
        gameScreen.finit_particle();




        setScreen(splashScreen);
        actionResolver.proces();

        // AudioModule reads menuScreen through this game, so it is set up only after the screens
        // exist.
        AudioModule.init(this);
        // Both sound switches default to on. load below replaces them only when a save is found.
        menuScreen.sfo=true;

        menuScreen.mso=true;

        loadSave=new LoadSave(this);

        loadSave.load();
    }

    @Override
    public void pause()
    {
       loadSave.save();
    }
    @Override
    public void resize(int width, int height)
    {

    }

    @Override
    public void render()
    {
        frameTime = System.nanoTime();
        // Nanoseconds to seconds: a 16,666,667 ns gap gives about 0.0167 s.
        deltaTime= (frameTime-lastFrameTime)/ 1000000000.0f;
        lastFrameTime = frameTime;
        getScreen().render(deltaTime);
    }

    @Override
    public void resume()
    {
    }

    @Override
    public void dispose()
    {
        assetManager.dispose();
    }
}
