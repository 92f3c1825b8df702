/*
 * Gives a back button on the display settings screen the same effect as the system back key by
 * calling that screen's onBackPressed.
 */
package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EDisplay_Settings;

public class SettingsBackClickListener implements View.OnClickListener {
    public final UC_EDisplay_Settings settings;
    public SettingsBackClickListener(UC_EDisplay_Settings settings) { this.settings = settings; }
    @Override public void onClick(View v) { settings.onBackPressed(); }
}
