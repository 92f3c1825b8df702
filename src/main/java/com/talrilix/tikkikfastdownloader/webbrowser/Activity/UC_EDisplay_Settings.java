/*
 * Shows the dark mode, full screen and hide status switches set from their stored values, plus a
 * text size row. Each change or click goes to a listener given this activity, and the back icon
 * goes to SettingsBackClickListener.
 */
package com.talrilix.tikkikfastdownloader.webbrowser.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.browser.listeners.DarkModeCheckListener;
import app.browser.listeners.FullScreenToggleListener;
import app.browser.listeners.HideStatusToggleListener;
import app.browser.listeners.SettingsBackClickListener;
import app.browser.listeners.TextSizeClickListener;

import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

/**
 * Display settings: the dark mode, full screen and hide status switches and the text size dialog.
 */
public class UC_EDisplay_Settings extends AppCompatActivity {
    /** The size chosen in the text size dialog, stored by its OK. */
    public int textSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_display);
        Toolbar toolbar = findViewById(R.id.display_tool);
        toolbar.setTitle("Display");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new SettingsBackClickListener(this));
        SwitchCompat darkMode = findViewById(R.id.dark_mode);
        SwitchCompat fullScreen = findViewById(R.id.full_screen);
        SwitchCompat hideStatus = findViewById(R.id.hide_status);
        // Each switch takes its stored state before its listener is attached, so these calls fire
        // no listener and opening the screen stores nothing. Full screen is read by the browser
        // when it is created.
        darkMode.setChecked(UC_EPrefrancemanager.isDarkMode());
        fullScreen.setChecked(UC_EPrefrancemanager.isFullScreen());
        hideStatus.setChecked(UC_EPrefrancemanager.isHideStatus());
        darkMode.setOnCheckedChangeListener(new DarkModeCheckListener(this));
        fullScreen.setOnCheckedChangeListener(new FullScreenToggleListener(this));
        hideStatus.setOnCheckedChangeListener(new HideStatusToggleListener(this));
        TextView textSizeItem = findViewById(R.id.text_size);
        textSizeItem.setOnClickListener(new TextSizeClickListener(this));
    }
}
