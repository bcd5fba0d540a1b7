/*
 * Methods the game calls for banners, interstitials and the store; Native implements each by
 * posting a message code or starting an activity.
 */
package com.bridanex.icecream;

/**
 * What the game asks of the Android side: ads and the store. Native posts each call to
 * SGameAndroid.handler.
 */
public interface Add {

    /** Reloads the banner. */
    void proces();

    /** Requests an interstitial when none is ready. */
    void loadinterstitialAds();

    /** The store address of the publisher's games. */
    StringBuilder reklama();

    void showAds(boolean show);

    void goToMarket(int which);

    /** Shows the ready interstitial, or requests one. */
    void interstitialAds();
}
