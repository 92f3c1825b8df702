/*
 * Shows one switch that starts at the stored ad block setting and reports changes to
 * AdblockToggleListener, under a toolbar whose back icon goes to AdblockBackListener.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.browser.listeners.AdblockBackListener;
import app.browser.listeners.AdblockToggleListener;

import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

/**
 * Ad block settings: one switch, which the browser's ad blocking follows.
 */
public class UC_EAdblock_Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_adblock);
        Toolbar toolbar = findViewById(R.id.adblock_tool);
        toolbar.setTitle("Ad block");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new AdblockBackListener(this));
        SwitchCompat adblock = findViewById(R.id.adblock);
        // The stored state is applied before the listener is attached, so opening the screen does
        // not write a value back.
        adblock.setChecked(UC_EPrefrancemanager.isAdBlockEnabled());
        adblock.setOnCheckedChangeListener(new AdblockToggleListener(this));
    }
}
