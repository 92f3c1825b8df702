/*
 * Saves a switch's checked state as the "full_screen" preference. It commits synchronously through
 * the shared editor, so the value is stored before the callback ends; the settings argument is
 * unused.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EDisplay_Settings;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class FullScreenToggleListener implements CompoundButton.OnCheckedChangeListener {
    public FullScreenToggleListener(UC_EDisplay_Settings settings) {}
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UC_EPrefrancemanager.editor.putBoolean("full_screen", isChecked);
        UC_EPrefrancemanager.editor.commit();
    }
}
