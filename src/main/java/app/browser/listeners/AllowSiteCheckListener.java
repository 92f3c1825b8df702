/*
 * Writes the switch state straight to the allow_site preference through the shared editor held by
 * UC_EPrefrancemanager; the activity passed in is not kept.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EAdavance_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

/**
 * Stores the checked state under the allow_site preference.
 */
public class AllowSiteCheckListener implements CompoundButton.OnCheckedChangeListener {

    public AllowSiteCheckListener(UC_EAdavance_Activity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UC_EPrefrancemanager.editor.putBoolean("allow_site", isChecked);
        // commit saves at once on the calling thread, and its success flag is ignored.
        UC_EPrefrancemanager.editor.commit();
    }
}
