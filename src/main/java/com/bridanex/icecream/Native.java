/*
 * Every Add call except goToMarket and reklama only posts a message code to the activity's
 * handler: showAds sends 1 or 0, interstitialAds 5, loadinterstitialAds 6 and proces 7. The ad
 * work runs when the handler's thread takes the message. goToMarket starts the store search
 * directly, and reklama returns that same address.
 */
package com.bridanex.icecream;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

/**
 * Android side of Add: each ad call posts its code to the activity's handler, which runs it on the
 * main thread.
 */
public class Native implements Add {

    static final String MORE_GAMES = "market://search?q=pub:Bridanex";

    Activity activity;
    Handler handler;
    boolean ionline;

    public Native(Activity activity, Handler handler, boolean ionline, Context context) {
        this.activity = activity;
        this.handler = handler;
        this.ionline = ionline;
    }

    @Override
    public void proces() {
        handler.sendEmptyMessage(7);
    }

    @Override
    public void loadinterstitialAds() {
        handler.sendEmptyMessage(6);
    }

    @Override
    public StringBuilder reklama() {
        // Each call returns a new builder, so a caller that appends to it leaves MORE_GAMES and
        // other callers untouched.
        return new StringBuilder(MORE_GAMES);
    }

    @Override
    public void showAds(boolean show) {
        handler.sendEmptyMessage(show ? 1 : 0);
    }

    @Override
    public void goToMarket(int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES)));
    }

    @Override
    public void interstitialAds() {
        handler.sendEmptyMessage(5);
    }
}
