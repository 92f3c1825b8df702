/*
 * Asks for confirmation, then clears browsing history in two places: the rows kept through the
 * privacy activity's database helper, and the back/forward list of the browser's static WebView.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EPrivacy_Activity;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final UC_EPrivacy_Activity activity;
    public ClearHistoryClickListener(UC_EPrivacy_Activity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
                    /* remove history */
        AlertDialog.Builder alert = new AlertDialog.Builder(
                activity);
        alert.setTitle("Clear");
        alert.setMessage("Do you want to clear history");
        alert.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // The stored rows are cleared first, so they are gone even if a later WebView step
                // does not run.
                activity.databaseHelper.clearHistory();
                UC_EBrowser_Activity.webView.clearHistory();
                // Also drops remembered choices to proceed past SSL certificate errors, so those
                // pages prompt again.
                UC_EBrowser_Activity.webView.clearSslPreferences();
                dialog.dismiss();
            }
        });
        // Cancel only dismisses the dialog; nothing is cleared.
        alert.setNegativeButton("cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        alert.show();

    }
}
