// The start (test class path only): launches SGameAndroid under Robolectric with the host stand-in
// and lets it run; -Dplay takes steps separated by ';', each a wait in ms and an action:
// "1000 tap X Y", "500 drag X1 Y1 X2 Y2", "800 back" (the game's 320x480 space, y up).
package com.bridanex.icecream.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.until(() -> host.game.getScreen() == host.game.menuScreen);
        for (String step : System.getProperty("play", "").split(";")) {
            String[] word = step.trim().split("\\s+");
            if (word.length < 2)
                continue;
            host.idle(Long.parseLong(word[0]));
            float[] at = new float[word.length - 2];
            for (int i = 0; i < at.length; i++)
                at[i] = Float.parseFloat(word[i + 2]);
            // An action other than tap, drag or back still waits its time but does nothing.
            if (word[1].equals("tap"))
                host.tap(at[0], at[1]);
            else if (word[1].equals("drag"))
                host.drag(at);
            else if (word[1].equals("back"))
                host.back();
        }
        host.idle(2000);
        host.close();
    }
}
