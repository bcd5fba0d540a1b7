/*
 * Hosts the game on Android. onCreate picks the ad settings from the device country and checks the
 * network state. It then builds a layout that holds the libGDX view, with a banner ad pinned to
 * the bottom right, and preloads an interstitial ad. Messages sent to the static handler, which is
 * passed to Native, control the banner and the interstitial by code. Every ad request reuses the
 * static extras bundle built at the start of onCreate.
 */
package com.bridanex.icecream;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SGameAndroid extends AndroidApplication {

	static InterstitialAd interstitial;
	protected static AdView adViewAD;
	Add actionResolver;
	static Bundle extras;
	Context myContext;
	public boolean ionline=false;
	/**
	 * Code 0 hides the banner and 1 shows it. Code 5 shows the interstitial if it is loaded and
	 * otherwise requests one. Code 6 requests one only when none is loaded, and 7 reloads the
	 * banner. Other codes do nothing. Every case assumes onCreate has already set adViewAD and
	 * interstitial.
	 */
	public static Handler handler=new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch(msg.what){
				case 0:
					adViewAD.setVisibility(View.GONE);
					break;

				case 1:
					adViewAD.setVisibility(View.VISIBLE);
					break;

                case 5:
                    if (interstitial.isLoaded()) {
                        interstitial.show();

                        // The listener is set each time an ad is shown and replaces the last one.
                        // On close it loads the next interstitial, so one is ready for the next
                        // code 5.
                        interstitial.setAdListener(new AdListener() {

                            @Override
                            public void onAdClosed() {

                                AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                                interstitial.loadAd(request);

                                Gdx.app.postRunnable(new Runnable() {
                                    public void run() {
                                    }
                                });
                            }
                        });

                    }else {
                        // Proces to init interstitial ad again
                        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                        interstitial.loadAd(request);
                    }

                    break;

				case 6:
				    if (!interstitial.isLoaded()) {
				        // Proces to init interstitial ad again
				        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
				        interstitial.loadAd(request);
                    }
				    break;

                case 7:
                    AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    adViewAD.loadAd(request);
                    break;
			}

		}
	}; 

	@Override
	public void onResume() {
		super.onResume();

	}
	@Override
	public void onPause() {
		super.onPause();

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Two-letter country code of the device locale, which picks the ad extras below.
		String kraj = getResources().getConfiguration().locale.getCountry();

		// To load extras with external npa info
		extras = new Bundle();

		// For each listed European country code, the AdMob extra npa is set to 1, which asks for
		// non-personalized ads. Any other country sends an empty extras bundle.
		if(kraj.equals("BE")||kraj.equals("GR")||kraj.equals("LT")||kraj.equals("PT")||kraj.equals("BG")||kraj.equals("ES")||
				kraj.equals("LU")||kraj.equals("RO")||kraj.equals("CZ")||kraj.equals("FR")||kraj.equals("HU")||kraj.equals("SI")||
				kraj.equals("DK")||kraj.equals("HR")||kraj.equals("MT")||kraj.equals("SK")||kraj.equals("DE")||kraj.equals("IT")||
				kraj.equals("NL")||kraj.equals("FI")||kraj.equals("EE")||kraj.equals("CY")||kraj.equals("AT")||kraj.equals("SE")||
				kraj.equals("IE")||kraj.equals("LV")||kraj.equals("PL")||kraj.equals("GB")||kraj.equals("IS")||kraj.equals("LI")||
				kraj.equals("NO")||kraj.equals("CH")){

			extras.putString("npa", "1");

			Cookies.app_launched(this);
		}

		myContext=this;

		ConnectivityManager conMgr = (ConnectivityManager) getSystemService (Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		// The device counts as online only when an active network exists and is connected, and a
		// null active network means offline. The result is read once here and handed to both
		// Native and the game.
		if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
			ionline=true;
		} else {
			ionline=false;
        }

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        actionResolver = new Native(this, handler, ionline, this);

		RelativeLayout layout = new RelativeLayout(this);

		//full screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window is made fullscreen before the layout is attached. The no-title request above
		// is valid only because setContentView comes later.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		View   gameView = initializeForView(new SGame(actionResolver, ionline));

		adViewAD= new AdView(this);
		adViewAD.setAdSize(AdSize.BANNER);
		adViewAD.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		adViewAD.loadAd(request);


		// The game view is added before the banner, so the banner, as the later child, is drawn on
		// top of it.
		layout.addView(gameView);

		RelativeLayout.LayoutParams adParams =
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The banner sits in the bottom right corner at its own size.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		layout.addView(adViewAD, adParams);
		adViewAD.setBackgroundColor(getResources().getColor(android.R.color.transparent));

		// interstitial boot
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest request2 = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		interstitial.loadAd(request2);

		
		setContentView(layout);

		adViewAD.setVisibility(View.VISIBLE);

		AppRater.app_launched(this);
	}
}
