// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): loadAd makes one ad ready at
// once (no network call), show() uses it up and the ad closes at once: the listener's onAdClosed is
// posted to the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here, unlike the SDK, which uses the id for its requests.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.d("InterstitialAd", "interstitial request " + request.extras);
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // This stub posts the close even when no ad was loaded.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null)
                    listener.onAdClosed();
            }
        });
    }
}
