/*
 * Saves the block-images switch under the "block_image" preference and applies it at once to the
 * browser's shared WebView. Automatic image loading is turned off when the switch is checked and
 * on when it is unchecked. commit writes synchronously before the WebView changes, and the
 * activity argument is not kept.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EGeneral_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

public class BlockImagesListener implements CompoundButton.OnCheckedChangeListener {
    public BlockImagesListener(UC_EGeneral_Activity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UC_EPrefrancemanager.editor.putBoolean("block_image", isChecked);
        UC_EPrefrancemanager.editor.commit();
        if (isChecked) {
            UC_EBrowser_Activity.webView.getSettings().setLoadsImagesAutomatically(false);
        } else {
            UC_EBrowser_Activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }
}
