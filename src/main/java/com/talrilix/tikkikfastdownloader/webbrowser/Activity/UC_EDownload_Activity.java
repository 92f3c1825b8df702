/*
 * Lists the names of the entries in the stored download folder, one plain text row each, under a
 * toolbar whose back icon goes to DownloadBackListener. It then starts loading a native ad that
 * reports to DownloadAdListener.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.browser.listeners.DownloadAdListener;
import app.browser.listeners.DownloadBackListener;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

import java.io.File;

/**
 * Downloads screen: the names of the files in the download folder.
 */
public class UC_EDownload_Activity extends AppCompatActivity {
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_download);
        Toolbar toolbar = findViewById(R.id.download_tool);
        toolbar.setTitle("Downloads");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new DownloadBackListener(this));
        // list() gives null while the folder does not exist yet: nothing downloaded.
        String[] names = new File(UC_EPrefrancemanager.getDownloadPath()).list();
        ListView list = findViewById(R.id.download_list);
        // Names appear in the order File.list returns them, which is not sorted. The folder is
        // read once here, so files added later are not picked up by this call.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                names == null ? new String[0] : names));
        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAd.setAdListener(new DownloadAdListener(this));
        nativeAd.loadAd();
    }
}
