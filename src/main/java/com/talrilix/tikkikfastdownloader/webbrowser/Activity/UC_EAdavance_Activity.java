/*
 * Shows the advanced settings: the stored address bar mode as text, a row that opens the mode
 * dialog through AdvanceUrlDialogListener, and cookies and allow-site switches whose changes go to
 * their own listeners. Stored values are read from UC_EPrefrancemanager first, and only then are
 * listeners attached. A native ad load starts last.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.browser.listeners.AdvanceNativeAdListener;
import app.browser.listeners.AdvanceUrlDialogListener;
import app.browser.listeners.AdvancedBackClickListener;
import app.browser.listeners.AllowSiteCheckListener;
import app.browser.listeners.CookiesToggleListener;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

/**
 * Advanced settings: the address bar mode dialog and the cookies and allow-site switches.
 */
public class UC_EAdavance_Activity extends AppCompatActivity {
    /** The mode checked in the address bar dialog, stored by its OK. */
    public String addressBarMode;
    public TextView addressBarModeText;
    public LinearLayout container;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_advance);
        Toolbar toolbar = findViewById(R.id.advance_tool);
        toolbar.setTitle("Advanced");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new AdvancedBackClickListener(this));
        addressBarModeText = findViewById(R.id.address_bar_mode_text);
        // The dialog checks nothing when it opens, so OK without a pick keeps the stored mode.
        addressBarMode = UC_EPrefrancemanager.getAddressBarMode();
        addressBarModeText.setText(addressBarMode);
        LinearLayout addressBarItem = findViewById(R.id.address_bar_mode);
        addressBarItem.setOnClickListener(new AdvanceUrlDialogListener(this));
        SwitchCompat cookies = findViewById(R.id.cookies);
        SwitchCompat allowSite = findViewById(R.id.allow_site);
        // Both switches take their stored state before any listener is set. These setChecked calls
        // therefore reach neither CookiesToggleListener nor AllowSiteCheckListener, and opening
        // the screen stores nothing.
        cookies.setChecked(UC_EPrefrancemanager.isCookiesEnabled());
        allowSite.setChecked(UC_EPrefrancemanager.isAllowSite());
        cookies.setOnCheckedChangeListener(new CookiesToggleListener(this));
        allowSite.setOnCheckedChangeListener(new AllowSiteCheckListener(this));
        // loadAd returns at once. The result arrives later at AdvanceNativeAdListener, which is
        // given this activity and so can reach nativeAd and the layout fields.
        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAd.setAdListener(new AdvanceNativeAdListener(this));
        nativeAd.loadAd();
    }
}
