/*
 * Robolectric tests of the launch: the layout, ad extras by locale, the cookie notice, the rating
 * prompt, and the ad calls the game makes through Add. The tests that need frames use Host to run
 * the GL thread. Ad requests are counted from the log lines that the stub AdView and
 * InterstitialAd write. Dialogs are counted from Robolectric's record of shown dialogs. The
 * assertions rely on each test starting with empty preferences and no shown dialogs.
 */
package com.bridanex.icecream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.bridanex.icecream.add.AudioModule;
import com.bridanex.icecream.add.Bfonts;
import com.bridanex.icecream.add.Bfonts2;
import com.bridanex.icecream.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Host host;

    @After
    public void close() throws InterruptedException {
        // Only the Host tests set host; closing it stops the GL thread so that it does not outlive
        // the test.
        if (host != null)
            host.close();
    }

    private static SGameAndroid launch() {
        return Robolectric.buildActivity(SGameAndroid.class).setup().get();
    }

    /**
     * There is one log line per load call under each tag, so the difference between two counts is
     * the number of requests made in between.
     */
    private static int requests(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs whatever the button's listener posted before the test checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsTheGameFullScreenWithTheBannerAtTheBottomRight() {
        SGameAndroid activity = launch();
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(((AndroidGraphics) activity.getGraphics()).getView(), layout.getChildAt(0));
        assertSame(SGameAndroid.adViewAD, layout.getChildAt(1));
        assertEquals(View.VISIBLE, SGameAndroid.adViewAD.getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) SGameAndroid.adViewAD.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The launch has already loaded one interstitial, and the stub makes it ready at once.
        assertTrue(SGameAndroid.interstitial.isLoaded());
        // There is no npa extra outside the list: Robolectric's default locale is en-rUS.
        assertNull(SGameAndroid.extras.getString("npa"));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // Robolectric's device is online: the state read at launch reaches Native and SGame.
        assertTrue(((Native) activity.actionResolver).ionline);
        assertTrue(((SGame) activity.getApplicationListener()).ionline);
        // The rater counted this first launch; four more are needed before it prompts.
        assertEquals(1, activity.getSharedPreferences("apprater", 0).getInt("launches", 0));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void launchInTheEuAsksForNonPersonalisedAdsAndShowsTheCookieNoticeUntilAccepted() {
        launch();
        // de-rDE puts the device in the EU list, so the ad extras ask for non-personalised ads.
        assertEquals("1", SGameAndroid.extras.getString("npa"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(AlertDialog.BUTTON_POSITIVE);
        // Greece and Britain count as in the list too. The accepted flag from the first launch
        // keeps the notice away, and three launches stay below the rater's five, so only one
        // dialog is ever shown.
        for (String country : new String[] {"el-rGR", "en-rGB"}) {
            RuntimeEnvironment.setQualifiers(country);
            launch();
            assertEquals("1", SGameAndroid.extras.getString("npa"));
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void fifthLaunchAsksToRateAndRateOpensThisAppsStorePage() {
        // Launches one to four only count; the fifth brings the rating dialog.
        for (int i = 0; i < 4; i++)
            launch();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        SGameAndroid activity = launch();
        click(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.bridanex.icecream", store.getDataString());
        // Rate stored the stop flag, so the sixth launch shows nothing new.
        launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void laterAsksAgainAndNoThanksStopsAsking() {
        SGameAndroid activity = launch();
        // The launch counted 1, these calls make 2 to 4 without a dialog, and the call after them
        // is the fifth and prompts.
        for (int i = 2; i <= 4; i++)
            AppRater.app_launched(activity);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        AppRater.app_launched(activity);
        // Later has no listener and stores nothing, so the sixth call prompts again.
        click(AlertDialog.BUTTON_NEUTRAL);
        AppRater.app_launched(activity);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // No, thanks stores the flag: the seventh call shows nothing, and unlike Rate it starts no
        // activity.
        click(AlertDialog.BUTTON_NEGATIVE);
        AppRater.app_launched(activity);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void splashFadesInLoadsEveryAssetAndHandsThemToTheScreens() {
        host = new Host();
        host.frames(3);
        // Three frames in, the splash is still fading in.
        assertTrue(host.game.splashScreen.alpha < 0.5f);
        // The launch's interstitial is used up, so the preload at the end of the splash must ask for one.
        SGameAndroid.interstitial.show();
        host.until(() -> host.game.getScreen() == host.game.menuScreen);
        for (Object asset : new Object[] {host.game.menuScreen.background, host.game.menuScreen.help,
                host.game.gameScreen.background, host.game.menuScreen.sf1, host.game.menuScreen.sf2,
                host.game.menuScreen.ms1, host.game.menuScreen.ms2, host.game.gameScreen.lody[5],
                host.game.gameScreen.xlody[5], host.game.gameScreen.wafel[3], host.game.gameScreen.xwafel[3],
                host.game.gameScreen.polewa[3], host.game.gameScreen.xpolewa[3], host.game.gameScreen.kosz,
                host.game.gameScreen.podajnik, host.game.gameScreen.podajnik_add, host.game.gameScreen.papier,
                host.game.gameScreen.pasek, host.game.gameScreen.emitters, Bfonts.font, Bfonts2.font,
                AudioModule.click, AudioModule.good, AudioModule.wrong, AudioModule.lod, AudioModule.wafel,
                AudioModule.polewa, AudioModule.kosz})
            assertNotNull(asset);
        host.until(() -> SGameAndroid.interstitial.isLoaded());
    }

    @Test
    public void theGamesAdCallsRunTheirCasesOnTheMainThread() {
        host = new Host();
        host.until(() -> host.game.getScreen() == host.game.menuScreen);
        // The calls are made as the game makes them. Each effect appears only after the frame wait
        // lets the main looper run the posted message.
        Add ads = host.game.actionResolver;
        ads.showAds(false);
        host.frames(1);
        assertEquals(View.GONE, SGameAndroid.adViewAD.getVisibility());
        ads.showAds(true);
        host.frames(1);
        assertEquals(View.VISIBLE, SGameAndroid.adViewAD.getVisibility());

        int interstitials = requests("InterstitialAd");
        // One interstitial is still ready, so this call makes no new request.
        ads.loadinterstitialAds();
        host.frames(1);
        assertEquals(interstitials, requests("InterstitialAd"));
        // The first shows the ready ad, which closes and asks for the next; the second finds none
        // ready and asks for one.
        ads.interstitialAds();
        ads.interstitialAds();
        host.frames(1);
        assertEquals(interstitials + 2, requests("InterstitialAd"));
        assertTrue(SGameAndroid.interstitial.isLoaded());

        int banners = requests("AdView");
        // Each proces call adds exactly one banner request line.
        ads.proces();
        host.frames(1);
        assertEquals(banners + 1, requests("AdView"));
    }
}
