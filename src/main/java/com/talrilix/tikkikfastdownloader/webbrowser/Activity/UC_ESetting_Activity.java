/*
 * Builds the settings menu from a toolbar, seven text rows and a native ad request. The toolbar's
 * back button is handled by BackClickListener, and all seven rows use this activity as their click
 * handler. onClick maps the id of the tapped row to an explicit Intent for that screen. To add a
 * row, it needs a view id in the layout, a setOnClickListener call in onCreate and a case in
 * onClick.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.browser.listeners.BackClickListener;
import app.browser.listeners.SettingsNativeAdListener;

import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class UC_ESetting_Activity extends AppCompatActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public TextView adBlockItem,generalItem,bookmarkItem,displayItem,privacyItem,advanceItem,aboutItem;
    /**
     * container, nativeAdLayout and nativeAd are public. Of these, this class assigns only
     * nativeAd, and SettingsNativeAdListener is given the whole activity.
     */
    public LinearLayout container;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_setting);
        toolbar=findViewById(R.id.setting_tool);
        toolbar.setTitle("Settings");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        adBlockItem=findViewById(R.id.ad_block);
        generalItem=findViewById(R.id.general);
        bookmarkItem=findViewById(R.id.bookmark);
        displayItem=findViewById(R.id.display);
        privacyItem=findViewById(R.id.privacy);
        advanceItem=findViewById(R.id.advance);
        aboutItem=findViewById(R.id.about);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        adBlockItem.setOnClickListener(this);
        generalItem.setOnClickListener(this);
        bookmarkItem.setOnClickListener(this);
        displayItem.setOnClickListener(this);
        privacyItem.setOnClickListener(this);
        advanceItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        // The placement id comes from the Fb_Native string resource. loadAd is asynchronous, so
        // its outcome is reported later through the listener set just above, which must be
        // attached before loadAd is called.
        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAd.setAdListener(new SettingsNativeAdListener(this));
        nativeAd.loadAd();
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. An id with no case falls through the switch and nothing is
        // started. This activity is not finished, so pressing back from any opened screen returns
        // here.
        switch (v.getId())
        {
            case R.id.general:
                startActivity(new Intent(this,UC_EGeneral_Activity.class));
                break;
            case R.id.privacy:
                startActivity(new Intent(this,UC_EPrivacy_Activity.class));
                break;
            case R.id.display:
                startActivity(new Intent(this,UC_EDisplay_Settings.class));
                break;
            case R.id.bookmark:
                startActivity(new Intent(this,UC_EBookmark_Settings.class));
                break;
            case R.id.ad_block:
                startActivity(new Intent(this,UC_EAdblock_Activity.class));
                break;
            case R.id.advance:
                startActivity(new Intent(this,UC_EAdavance_Activity.class));
                break;
            case R.id.about:
                startActivity(new Intent(this,UC_EAbout_Activity.class));
                break;
        }
    }
}
