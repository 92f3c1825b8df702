/*
 * Writes the checked state of a switch to the "hide_status" preference and commits it at once
 * through the shared editor. The settings screen passed to the constructor is not kept.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EDisplay_Settings;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class HideStatusToggleListener implements CompoundButton.OnCheckedChangeListener {
    public HideStatusToggleListener(UC_EDisplay_Settings settings) {}
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UC_EPrefrancemanager.editor.putBoolean("hide_status", isChecked);
        UC_EPrefrancemanager.editor.commit();
    }
}
