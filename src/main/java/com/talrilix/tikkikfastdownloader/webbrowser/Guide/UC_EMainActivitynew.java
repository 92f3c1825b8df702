/*
 * Shows four hint lines for the category picked in UC_EMainHomeActivity and offers four buttons.
 * Each button stores its position in the static selectedIndex, which UC_EGuideTipsActivity reads
 * to pick its tip. Buttons one and three call FB_Google_Intertitial.loadInterstitial and start a
 * HintRotationTask on a new Timer. Buttons two and four go through showInterstitialAd, which opens
 * the tips screen once the interstitial either loads or fails. The sixteen hint tables are filled
 * once in a static initializer, and two native ads are requested in onCreate.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Guide;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.browser.guide.HintRotationTask;
import app.browser.guide.MainNativeAdListener;
import app.browser.guide.MainSecondNativeAdListener;

import com.talrilix.tikkikfastdownloader.webbrowser.FB_Google_Intertitial;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.Timer;
import java.util.TimerTask;

public class UC_EMainActivitynew extends AppCompatActivity {

    public NativeAd nativeAd;
    public NativeAd secondNativeAd;
    public LinearLayout container;
    public TextView line1, line2, line3, line4;
    public NativeAdLayout nativeAdLayout;
    public NativeAdLayout secondNativeAdLayout;
    /**
     * Holds the interstitial from the latest showInterstitialAd call. That ad is destroyed either
     * by the next call or by onDestroy.
     */
    public InterstitialAd interstitialAd;
    public LinearLayout bottomContainer;
    /**
     * Built once in the static block at the end of the class. Each array holds four string ids,
     * one for each of line1 to line4.
     */
    public static int[] hintsH, hintsE, hintsMa, hintsU, hintsHa, hintsR, hintsO, hintsA, hintsT, hintsTe, hintsP, hintsM
            , hintsG, hintsB, hintsK, hintsBh;
    /**
     * Replaced on every showInterstitialAd call. The listener reads this field when a callback
     * fires, so it dismisses whichever dialog the field holds at that moment.
     */
    public ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_mainnew);

        //Native
        nativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        nativeAd.setAdListener(new MainNativeAdListener(this));
        nativeAd.loadAd();

        //secondNativeAd
        secondNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        secondNativeAd.setAdListener(new MainSecondNativeAdListener(this));
        secondNativeAd.loadAd();

        line1 = findViewById(R.id.text);
        line2 = findViewById(R.id.text1);
        line3 = findViewById(R.id.text2);
        line4 = findViewById(R.id.text3);

        // Category order: 0 hintsH, 1 hintsE, 2 hintsT, 3 hintsTe, 4 hintsP, 5 hintsM, 6 hintsG, 7
        // hintsB, 8 hintsK, 9 hintsBh, 10 hintsMa, 11 hintsU, 12 hintsHa, 13 hintsR, 14 hintsO, 15
        // hintsA. UC_EGuideTipsActivity uses the same order. Any other value matches no branch,
        // and all four lines keep their layout text.
        int category = UC_EMainHomeActivity.selectedCategory;
        if (category == 0) {
            line1.setText(hintsH[0]);
            line2.setText(hintsH[1]);
            line3.setText(hintsH[2]);
            line4.setText(hintsH[3]);
        }else if (category == 1) {
            line1.setText(hintsE[0]);
            line2.setText(hintsE[1]);
            line3.setText(hintsE[2]);
            line4.setText(hintsE[3]);
        }else if (category == 2) {
            line1.setText(hintsT[0]);
            line2.setText(hintsT[1]);
            line3.setText(hintsT[2]);
            line4.setText(hintsT[3]);
        }else if (category == 3) {
            line1.setText(hintsTe[0]);
            line2.setText(hintsTe[1]);
            line3.setText(hintsTe[2]);
            line4.setText(hintsTe[3]);
        }else if (category == 4) {
            line1.setText(hintsP[0]);
            line2.setText(hintsP[1]);
            line3.setText(hintsP[2]);
            line4.setText(hintsP[3]);
        }else if (category == 5) {
            line1.setText(hintsM[0]);
            line2.setText(hintsM[1]);
            line3.setText(hintsM[2]);
            line4.setText(hintsM[3]);
        }else if (category == 6) {
            line1.setText(hintsG[0]);
            line2.setText(hintsG[1]);
            line3.setText(hintsG[2]);
            line4.setText(hintsG[3]);
        }else if (category == 7) {
            line1.setText(hintsB[0]);
            line2.setText(hintsB[1]);
            line3.setText(hintsB[2]);
            line4.setText(hintsB[3]);
        }else if (category == 8) {
            line1.setText(hintsK[0]);
            line2.setText(hintsK[1]);
            line3.setText(hintsK[2]);
            line4.setText(hintsK[3]);
        }else if (category == 9) {
            line1.setText(hintsBh[0]);
            line2.setText(hintsBh[1]);
            line3.setText(hintsBh[2]);
            line4.setText(hintsBh[3]);
        }else if (category == 10) {
            line1.setText(hintsMa[0]);
            line2.setText(hintsMa[1]);
            line3.setText(hintsMa[2]);
            line4.setText(hintsMa[3]);
        }else if (category == 11) {
            line1.setText(hintsU[0]);
            line2.setText(hintsU[1]);
            line3.setText(hintsU[2]);
            line4.setText(hintsU[3]);
        }else if (category == 12) {
            line1.setText(hintsHa[0]);
            line2.setText(hintsHa[1]);
            line3.setText(hintsHa[2]);
            line4.setText(hintsHa[3]);
        }else if (category == 13) {
            line1.setText(hintsR[0]);
            line2.setText(hintsR[1]);
            line3.setText(hintsR[2]);
            line4.setText(hintsR[3]);
        }else if (category == 14) {
            line1.setText(hintsO[0]);
            line2.setText(hintsO[1]);
            line3.setText(hintsO[2]);
            line4.setText(hintsO[3]);
        }else if (category == 15) {
            line1.setText(hintsA[0]);
            line2.setText(hintsA[1]);
            line3.setText(hintsA[2]);
            line4.setText(hintsA[3]);
        }
    }


    /**
     * Sets index 0 and calls FB_Google_Intertitial.loadInterstitial. It then schedules a
     * HintRotationTask on a new Timer with no initial delay and a period of 3 ms. The Timer is
     * stored in no field; the task is the only object given a reference to it.
     */
    public void btn1(View view) {
        selectedIndex = 0;
        FB_Google_Intertitial.loadInterstitial(this);
        final Timer timer = new Timer();
        TimerTask timerTask = new HintRotationTask(this, timer);
        timer.scheduleAtFixedRate(timerTask, 0, 3);
    }

    /**
     * Static, so its value survives after this activity is gone and UC_EGuideTipsActivity can read
     * it. Only the four button handlers write it, using the values 0 to 3, which fit the
     * four-entry tip tables.
     */
    static public int selectedIndex;

    /**
     * Index 1, then the spinner-and-interstitial path in showInterstitialAd, which opens the tips
     * screen whether or not an ad loads.
     */
    public void btn2(View view) {
        selectedIndex = 1;
        showInterstitialAd();
    }

    /**
     * Same steps as btn1, except that the stored index is 2.
     */
    public void btn3(View view) {
        selectedIndex = 2;
        FB_Google_Intertitial.loadInterstitial(this);
        final Timer timer = new Timer();
        TimerTask timerTask = new HintRotationTask(this, timer);
        timer.scheduleAtFixedRate(timerTask, 0, 3);

    }

    /**
     * Same as btn2, except that the stored index is 3.
     */
    public void btn4(View view) {
        selectedIndex = 3;
        showInterstitialAd();
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where showInterstitialAd never ran. Destroying the ad
        // before super.onDestroy releases it while the activity still exists.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows a spinner, then loads an interstitial. The error path and the loaded path both dismiss
     * the spinner and open UC_EGuideTipsActivity, so the tips screen opens whether or not an ad is
     * available; a loaded ad is shown over it.
     */
    public void showInterstitialAd() {
        mProgressDialog = new ProgressDialog(UC_EMainActivitynew.this);
        // The dialog is cancelable, so the user can dismiss the spinner. The ad load keeps going,
        // and a later callback still dismisses the dialog and opens the tips screen.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setMessage("Ads Load..");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.show();

        // Each call replaces this field, so the ad it held is destroyed first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inertial_1));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("adslog", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("adslog", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                mProgressDialog.dismiss();
                Log.e("adslog", "Interstitial ad failed to load: " + adError.getErrorMessage());
                Intent intent = new Intent(UC_EMainActivitynew.this, UC_EGuideTipsActivity.class);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                mProgressDialog.dismiss();
                Log.d("adslog", "Interstitial ad is loaded and ready to be displayed!");
                // The ad is shown and the tips screen is started in the same callback. Navigation
                // therefore does not wait for the ad to be dismissed; onInterstitialDismissed only
                // logs.
                interstitialAd.show();
                Intent intent = new Intent(UC_EMainActivitynew.this, UC_EGuideTipsActivity.class);
                startActivity(intent);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("adslog", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("adslog", "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        // The load is asynchronous. Its result arrives through onError or onAdLoaded, and each of
        // these opens the tips screen.
        interstitialAd.loadAd();
    }

    static {
        // Runs once when the class is initialised, so the arrays already exist when onCreate reads
        // them. Within each array the order sets the line order: index 0 goes to line1, and so on
        // up to index 3 for line4.
        hintsH = new int[]{R.string.h1, R.string.h2, R.string.h3, R.string.h4};
        hintsE = new int[]{R.string.e1, R.string.e2, R.string.e3, R.string.e4};
        hintsMa = new int[]{R.string.ma1, R.string.ma2, R.string.ma3, R.string.ma4};
        hintsU = new int[]{R.string.u1, R.string.u2, R.string.u3, R.string.u4};
        hintsHa = new int[]{R.string.ha1, R.string.ha2, R.string.ha3, R.string.ha4};
        hintsR = new int[]{R.string.r1, R.string.r2, R.string.r3, R.string.r4};
        hintsO = new int[]{R.string.o1, R.string.o2, R.string.o3, R.string.o4};
        hintsA = new int[]{R.string.a1, R.string.a2, R.string.a3, R.string.a4};
        hintsT = new int[]{R.string.t1, R.string.t2, R.string.t3, R.string.t4};
        hintsTe = new int[]{R.string.te1, R.string.te2, R.string.te3, R.string.te4};
        hintsP = new int[]{R.string.p1, R.string.p2, R.string.p3, R.string.p4};
        hintsM = new int[]{R.string.m1, R.string.m2, R.string.m3, R.string.m4};
        hintsG = new int[]{R.string.g1, R.string.g2, R.string.g3, R.string.g4};
        hintsB = new int[]{R.string.b1, R.string.b2, R.string.b3, R.string.b4};
        hintsK = new int[]{R.string.k1, R.string.k2, R.string.k3, R.string.k4};
        hintsBh = new int[]{R.string.bh1, R.string.bh2, R.string.bh3, R.string.bh4};
    }
}
