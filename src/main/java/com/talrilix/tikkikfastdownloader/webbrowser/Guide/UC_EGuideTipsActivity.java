/*
 * Shows one tip string picked by two static values that earlier screens set.
 * UC_EMainHomeActivity.selectedCategory chooses one of sixteen four-entry tables, and
 * UC_EMainActivitynew.selectedIndex chooses the entry within it. Two native ads are requested when
 * the screen is created, each with its own listener that is given this activity. The
 * category-to-table order in onCreate matches the order UC_EMainActivitynew uses for its hint
 * lines, so both must be changed together.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Guide;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.browser.guide.TipsNativeAdListener;
import app.browser.guide.TipsSecondNativeAdListener;

import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class UC_EGuideTipsActivity extends AppCompatActivity {

    /**
     * Each table holds four string resource ids, so selectedIndex must stay in 0..3. The
     * declaration order here differs from the category order used in onCreate, and only onCreate's
     * branches define which table a category gets.
     */
    public static int[] tipsHh = {R.string.hh1, R.string.hh2, R.string.hh3,R.string.hh4};
    public static int[] tipsBhh = {R.string.bhh1, R.string.bhh2, R.string.bhh3,R.string.bhh4};
    public static int[] tipsMaa = {R.string.maa1, R.string.maa2, R.string.maa3, R.string.maa4};
    public static int[] tipsUu = {R.string.uu1, R.string.uu2, R.string.uu3, R.string.uu4};
    public static int[] tipsHha = {R.string.hha1, R.string.hha2, R.string.hha3, R.string.hha4};
    public static int[] tipsRr = {R.string.rr1, R.string.rr2, R.string.rr3, R.string.rr4};
    public static int[] tipsOo = {R.string.oo1, R.string.oo2, R.string.oo3, R.string.oo4};
    public static int[] tipsAa = {R.string.aa1, R.string.aa2, R.string.aa3, R.string.aa4};
    public static int[] tipsEe = {R.string.ee1, R.string.ee2, R.string.ee3, R.string.ee4};
    public static int[] tipsTt = {R.string.tt1, R.string.tt2, R.string.tt3, R.string.tt4};
    public static int[] tipsTte = {R.string.tte1, R.string.tte2, R.string.tte3, R.string.tte4};
    public static int[] tipsPp = {R.string.pp1, R.string.pp2, R.string.pp3, R.string.pp4};
    public static int[] tipsMm = {R.string.mm1, R.string.mm2, R.string.mm3, R.string.mm4};
    public static int[] tipsGg = {R.string.gg1, R.string.gg2, R.string.gg3, R.string.gg4};
    public static int[] tipsBb = {R.string.bb1, R.string.bb2, R.string.bb3, R.string.bb4};
    public static int[] tipsKk = {R.string.kk1, R.string.kk2, R.string.kk3, R.string.kk4};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_tips);

        // tipText is the only view looked up here. The other layout and ad-layout fields at the
        // bottom of the class are public and not assigned in this class.
        tipText = findViewById(R.id.txt);

        //Native
        nativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        nativeAd.setAdListener(new TipsNativeAdListener(this));
        nativeAd.loadAd();

        // Both ads use the same Fb_Native placement id but separate listeners, so each listener
        // handles only its own ad's callbacks.
        secondNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        secondNativeAd.setAdListener(new TipsSecondNativeAdListener(this));
        secondNativeAd.loadAd();

        // Example: category 9 with selectedIndex 2 selects tipsBhh[2], which is R.string.bhh3. A
        // category outside 0..15 matches no branch, so the text stays as the layout set it. An
        // index outside 0..3 throws ArrayIndexOutOfBoundsException.
        int category = UC_EMainHomeActivity.selectedCategory;
        if (category == 0) {
            tipText.setText(tipsHh[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 1) {
            tipText.setText(tipsEe[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 2) {
            tipText.setText(tipsTt[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 3) {
            tipText.setText(tipsTte[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 4) {
            tipText.setText(tipsPp[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 5) {
            tipText.setText(tipsMm[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 6) {
            tipText.setText(tipsGg[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 7) {
            tipText.setText(tipsBb[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 8) {
            tipText.setText(tipsKk[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 9) {
            tipText.setText(tipsBhh[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 10) {
            tipText.setText(tipsMaa[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 11) {
            tipText.setText(tipsUu[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 12) {
            tipText.setText(tipsHha[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 13) {
            tipText.setText(tipsRr[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 14) {
            tipText.setText(tipsOo[UC_EMainActivitynew.selectedIndex]);
        }else if (category == 15) {
            tipText.setText(tipsAa[UC_EMainActivitynew.selectedIndex]);
        }
    }
    /**
     * These fields are declared after onCreate but are ordinary instance fields. Their position
     * has no effect on the order of initialisation.
     */
    public LinearLayout bottomContainer;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout container;
    public NativeAd secondNativeAd;
    public NativeAdLayout secondNativeAdLayout;
    public TextView tipText;
}
