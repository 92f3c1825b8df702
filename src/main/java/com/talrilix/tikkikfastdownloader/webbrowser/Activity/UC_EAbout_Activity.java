/*
 * Builds the About screen: a toolbar whose back icon goes to AboutBackClickListener, the app name
 * and a version line read from the package manager, and a native ad whose load starts at the end
 * of onCreate. The ad reports to AboutAdListener, which is given this activity.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.browser.listeners.AboutAdListener;
import app.browser.listeners.AboutBackClickListener;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.talrilix.tikkikfastdownloader.webbrowser.R;

/**
 * About screen: the app's name and version.
 */
public class UC_EAbout_Activity extends AppCompatActivity {
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_about);
        Toolbar toolbar = findViewById(R.id.about_tool);
        toolbar.setTitle("About");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new AboutBackClickListener(this));
        TextView appName = findViewById(R.id.app_name_text);
        TextView version = findViewById(R.id.version_text);
        appName.setText(R.string.app_name);
        try {
            // Reads the versionName of this package, so a versionName of 2.1 shows as Version 2.1.
            // If the lookup throws, the text view keeps what the layout gave it and the screen
            // still opens.
            version.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The ad load comes after the try block, so a failed version lookup does not stop it. The
        // placement id comes from the Fb_Native string resource.
        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAd.setAdListener(new AboutAdListener(this));
        nativeAd.loadAd();
    }
}
