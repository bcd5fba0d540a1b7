// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the callbacks an ad makes.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the SDK's AdListener has further callbacks.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
