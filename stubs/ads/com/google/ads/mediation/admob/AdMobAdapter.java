// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only names the network whose
// extras an AdRequest carries.
package com.google.ads.mediation.admob;

/**
 * Empty in this stub; the SDK's adapter class has a body.
 */
public class AdMobAdapter {
}
