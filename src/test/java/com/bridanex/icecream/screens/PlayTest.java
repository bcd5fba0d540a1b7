/*
 * Plays the game through Host with taps and drags in the game's 320x480 space, y up: the menu
 * buttons, help, sound and store, then serving orders. Per slot, mzamow holds the time left
 * (positive while waiting), cozamow the wafer, scoops and topping, and xzamow the scoops beyond
 * one. The helpers build a cone by dragging each part to the dispenser, then carry it to the
 * order's slot. Tests set counters or timers directly to reach level ends and game over quickly.
 */
package com.bridanex.icecream.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.graphics.Mesh;
import com.bridanex.icecream.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    private static final float DISPENSER_X = 290, DISPENSER_Y = 230;

    private Host host;
    private GameScreen game;

    @After
    public void close() throws InterruptedException {
        if (host != null)
            host.close();
    }

    private void launch() {
        host = new Host();
        game = host.game.gameScreen;
        shown(host.game.menuScreen);
    }

    /** Waits for the screen to show and its fade-in to end: a screen ignores its fade-out taps till then. */
    private void shown(ExtendScreen screen) {
        // Waiting for alpha 1 as well keeps a tap from landing while the screen would still ignore
        // it.
        host.until(() -> host.game.getScreen() == screen && screen.alpha == 1);
    }

    /** From the menu: PLAY, then the tap that starts the level. */
    private void play() {
        // This is PLAY's centre; help sits at the same x at y 196 and the store button at y 117.
        host.tap(158, 295);
        shown(game);
        assertEquals("init", game.what);
        host.tap(160, 330);
        host.until(() -> game.what == "game");
    }

    private int waitingOrder() {
        host.until(() -> game.mzamow[0] + game.mzamow[1] + game.mzamow[2] + game.mzamow[3] + game.mzamow[4]
                + game.mzamow[5] > 0);
        // Returns the first slot with a positive timer; the wait above guarantees the loop ends
        // within the six slots.
        for (int slot = 0;; slot++)
            if (game.mzamow[slot] > 0)
                return slot;
    }

    private void toDispenser(float x, float y) {
        host.drag(x, y, DISPENSER_X, DISPENSER_Y);
    }

    /** Builds the slot's cone on the dispenser, or one with the other wafer. */
    private void build(int slot, boolean right) {
        int[] order = game.cozamow[slot];
        int extra = game.xzamow[slot];
        // The wrong wafer is the next index modulo mwafle: with three wafers, wafer 2 becomes 0.
        // Wafer buttons are 40 apart from x 181, so wafer 2 sits at 261.
        int wafer = right ? order[0] : (order[0] + 1) % game.mwafle;
        toDispenser(181 + 40 * wafer, 127);
        // Drags extra + 1 scoops taken from order[1] on. Indices below 3 sit at y 261 and the rest
        // at 208, with the column set by index mod 3 at x 52, 120 or 188; for example, scoop 4
        // sits at (120, 208).
        for (int scoop = 1; scoop <= extra + 1; scoop++)
            toDispenser(new float[] {52, 120, 188}[order[scoop] % 3], order[scoop] < 3 ? 261 : 208);
        // A negative entry after the scoops means no topping; topping t sits at x 22 + 40t, y 127.
        if (order[extra + 2] >= 0)
            toDispenser(22 + 40 * order[extra + 2], 127);
    }

    private void carryTo(int slot) {
        // Slots 0 to 2 sit at y 420 and slots 3 to 5 at y 335, with x set by slot mod 3; for
        // example, slot 4 is at (162, 335).
        host.drag(DISPENSER_X, DISPENSER_Y, new float[] {88, 162, 236}[slot % 3], slot < 3 ? 420 : 335);
    }

    private void serve(boolean right) {
        int slot = waitingOrder();
        build(slot, right);
        carryTo(slot);
    }

    @Test
    public void playFadesIntoLevelOneAndTheTapToStartHidesTheBanner() {
        launch();
        View banner = ((ViewGroup) ((ViewGroup) host.activity.findViewById(android.R.id.content)).getChildAt(0))
                .getChildAt(1);
        // The right end of PLAY as drawn: 34 wide, centred on 160.
        host.tap(176, 295);
        host.until(() -> host.game.getScreen() == game);
        assertEquals("init", game.what);
        assertEquals(0, game.level);
        assertEquals(View.VISIBLE, banner.getVisibility());
        host.tap(160, 330);
        host.until(() -> game.what == "game" && banner.getVisibility() == View.GONE);
    }

    @Test
    public void helpShowsThePictureUntilATapAndBackStepsThroughThePages() {
        launch();
        MenuScreen menu = host.game.menuScreen;
        host.tap(158, 196);
        assertEquals(10, menu.submenu);
        host.tap(160, 240);
        assertEquals(0, menu.submenu);
        host.tap(158, 196);
        for (int page : new int[] {11, 12, 13, 0}) {
            host.back();
            assertEquals(page, menu.submenu);
        }
        // Back steps through pages 11 to 13 and then closes help (0) without quitting.
        assertFalse(host.activity.isFinishing());
    }

    @Test
    public void getMoreGamesOpensThePublishersGamesInTheStore() {
        launch();
        host.tap(158, 117);
        host.until(() -> shadowOf(host.activity).peekNextStartedActivity() != null);
        Intent store = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:Bridanex", store.getDataString());
    }

    @Test
    public void theSoundSwitchIsKeptAcrossLaunches() throws InterruptedException {
        launch();
        assertTrue(host.game.menuScreen.sfo);
        // Taps the sound switch near the top-right corner; its state carries over to the next Host
        // launch.
        host.tap(305, 451);
        assertFalse(host.game.menuScreen.sfo);
        host.close();
        launch();
        assertFalse(host.game.menuScreen.sfo);
        host.tap(305, 451);
        assertTrue(host.game.menuScreen.sfo);
    }

    @Test
    public void backOnTheMainMenuLeavesTheGame() {
        launch();
        host.back();
        host.until(() -> host.activity.isFinishing());
    }

    @Test
    public void theRightConeScoresTheWrongOneMissesTheBinTakesOneAndTimeRunsOut() {
        launch();
        play();
        int slot = waitingOrder();
        build(slot, true);
        // The time left before serving bounds the score to at most ten times that value.
        float timeLeft = game.mzamow[slot];
        carryTo(slot);
        assertEquals(1, game.wykZam);
        assertTrue(game.showGood > 0);
        assertTrue(game.score > 0 && game.score <= timeLeft * 10);

        serve(false);
        assertEquals(1, game.nwykZam);
        assertTrue(game.showWrong > 0);

        // A built cone left on the dispenser gives wafelMove -2. Dragging it to (20, 35) drops it
        // in the bin, giving wafelMove -1 and ileGalek 0.
        build(waitingOrder(), true);
        assertEquals(-2, game.wafelMove);
        host.drag(DISPENSER_X, DISPENSER_Y, 20, 35);
        assertEquals(-1, game.wafelMove);
        assertEquals(0, game.ileGalek);

        // A nearly expired timer lets the order run out, adding a miss (nwykZam 2) and no good
        // order.
        game.mzamow[waitingOrder()] = 0.05f;
        host.until(() -> game.nwykZam == 2);
        assertEquals(1, game.wykZam);
    }

    @Test
    public void tenGoodOrdersFinishALevelAndTheEighthLevelEndsTheGame() {
        launch();
        play();
        // Nine good orders plus one served makes ten, which ends level 0 into initre with level 1.
        game.wykZam = 9;
        serve(true);
        host.until(() -> game.what == "initre");
        assertEquals(1, game.level);
        host.tap(160, 330);
        host.until(() -> game.what == "init");
        host.tap(160, 330);
        host.until(() -> game.what == "game");
        // Level 7 is the eighth level; its tenth order leads to the game-over screen instead of
        // initre.
        game.level = 7;
        game.wykZam = 9;
        serve(true);
        host.until(() -> host.game.getScreen() == host.game.overScreen);
    }

    @Test
    public void threeMissesShowTheScoreAndATapGoesBackToTheMenuWithSettingsSaved() {
        launch();
        String meshes = Mesh.getManagedStatus();
        play();
        assertFalse(host.activity.getSharedPreferences("icecreamprogress", 0).contains("save"));
        game.score = 120;
        // Two misses are already counted, so the expiring order is the third; it ends the game and
        // keeps the score of 120.
        game.nwykZam = 2;
        game.mzamow[waitingOrder()] = 0.05f;
        shown(host.game.overScreen);
        assertEquals(120, game.score);
        assertTrue(host.activity.getSharedPreferences("icecreamprogress", 0).contains("save"));
        host.tap(160, 240);
        shown(host.game.menuScreen);
        assertEquals("each screen frees its sprite batch when it hides", meshes, Mesh.getManagedStatus());
    }

    @Test
    public void quitAndBackInTheGameGoBackToTheMenu() {
        launch();
        play();
        // The right end of Quit as drawn: about 15 wide, centred on 160.
        host.tap(166, 27);
        shown(host.game.menuScreen);
        play();
        host.back();
        shown(host.game.menuScreen);
        assertFalse(host.activity.isFinishing());
    }
}
