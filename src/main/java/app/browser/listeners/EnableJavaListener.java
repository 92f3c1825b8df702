/*
 * Saves the switch under the "enable_java" preference and immediately turns JavaScript on or off
 * in the browser's shared WebView to match. The preference is committed synchronously before the
 * WebView setting changes, and the activity passed to the constructor is not stored.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EGeneral_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class EnableJavaListener implements CompoundButton.OnCheckedChangeListener {
    public  EnableJavaListener(UC_EGeneral_Activity activity){}
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UC_EPrefrancemanager.editor.putBoolean("enable_java", isChecked);
        UC_EPrefrancemanager.editor.commit();
        if(isChecked){
            UC_EBrowser_Activity.webView.getSettings().setJavaScriptEnabled(true);
        }else {
            UC_EBrowser_Activity.webView.getSettings().setJavaScriptEnabled(false);
        }
    }
}
