/*
 * Shows a confirm dialog from the privacy screen. Confirming clears the browser activity's static
 * web view cache, including disk files, and its form data, and empties the stored cache value
 * through UC_EPrefrancemanager. Cancel only dismisses the dialog.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EPrivacy_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Utils.UC_EPrefrancemanager;

/**
 * Asks whether to clear the cache and clears it when confirmed.
 */
public class ClearCacheClickListener implements  View.OnClickListener {
    public final UC_EPrivacy_Activity activity;

    public ClearCacheClickListener(UC_EPrivacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Clear");
        builder.setMessage("Do you want to clear cache");
        DialogInterface.OnClickListener clear = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Works on the browser screen's static web view, so that web view must already
                // exist when this runs from the privacy screen.
                UC_EBrowser_Activity.webView.clearCache(true);
                UC_EBrowser_Activity.webView.clearFormData();
                // The cache preference is emptied after the web view data, so both are cleared
                // together and only after the user confirms.
                UC_EPrefrancemanager.setCache("");
                dialog.dismiss();
            }
        };
        builder.setPositiveButton("Clear", clear);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton("cancel", cancelListener);
        builder.create().show();
    }
}
