/*
 * Keeps the sound and music switches in libGDX preferences. save writes them with a marker key,
 * and load reads them back only when that marker exists.
 */
package com.bridanex.icecream.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.bridanex.icecream.SGame;

public class LoadSave {

    private static final String AppNAME = "icecreamprogress";
    int counter, counter2;

    SGame game;

    public LoadSave(SGame g)
    {
        game=g;
    }

    public void load() {
        Preferences prefs = Gdx.app.getPreferences(AppNAME);
        // On the first run there is no marker, so the defaults set in SGame.create stay.
        if (prefs.contains("save"))
        {

                game.menuScreen.sfo = prefs.getBoolean("sfx");
                game.menuScreen.mso = prefs.getBoolean("msx");



            }


    }
    public void save() {
        Preferences prefs = Gdx.app.getPreferences(AppNAME);


            prefs.putInteger("save", 1);
            prefs.putBoolean("sfx", game.menuScreen.sfo);
            prefs.putBoolean("msx", game.menuScreen.mso);

        prefs.flush();
    }
}
