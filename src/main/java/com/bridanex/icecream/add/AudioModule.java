/*
 * Holds the game's sounds in static fields, which ImageCache fills once the assets load. Sounds
 * play only when the menu's sound switch is on, and music only when its music switch is on.
 */
package com.bridanex.icecream.add;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bridanex.icecream.SGame;

public class AudioModule {

    public static SGame game;
    public static Sound click;
    public static Sound good;
    public static Sound wrong;
    public static Sound lod;
    public static Sound wafel;
    public static Sound polewa;
    public static Sound kosz;
    public static Music mmain;

    public static void init(SGame g)
    {
        game=g;

    }
    /**
     * Index 0 plays click at full volume. Indexes 1 to 6 play good, wrong, lod, wafel, polewa and
     * kosz at 0.7, and any other index plays nothing. init must run and the sounds must be
     * assigned first.
     */
    public static void playSFX(int n)
    {
            if (game.menuScreen.sfo) {
                if (n==0)
                    click.play();

                else if (n==1)
                    good.play(0.7f);

                else if (n==2)
                    wrong.play(0.7f);

                else if (n==3)
                    lod.play(0.7f);

                else if (n==4)
                    wafel.play(0.7f);

                else if (n==5)
                    polewa.play(0.7f);

                else if (n==6)
                    kosz.play(0.7f);


                }

        
    }

    public static void playMmain()
    {
        // Music is skipped while mmain is null or the music switch is off.
        if (game.menuScreen.mso && mmain!=null) {
            mmain.setLooping(true);
            mmain.setVolume(0.6f);
            mmain.play();
        }
    }

    public static void pauseMmain()
    {
        if (mmain!=null){
            mmain.pause();
        }

    }
}
