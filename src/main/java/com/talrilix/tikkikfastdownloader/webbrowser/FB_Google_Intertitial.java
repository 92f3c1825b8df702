package com.talrilix.tikkikfastdownloader.webbrowser;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Loads an interstitial and shows it as soon as it has loaded. adOver tells HintRotationTask
 * when the ad is over, whether it was closed or failed to load.
 */
public class FB_Google_Intertitial {
    /**
     * Cleared by each loadInterstitial and set on the UI thread when that ad is over; read by
     * HintRotationTask on its timer thread, hence volatile.
     */
    public static volatile boolean adOver;

    public static void loadInterstitial(Activity activity) {
        adOver = false;
        final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_inertial_1));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                adOver = true;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("adslog", "Interstitial ad failed to load: " + adError.getErrorMessage());
                adOver = true;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }
}
