/*
 * Asks for confirmation before deleting every WebView cookie of the app. The Clear button performs
 * the deletion and cancel only closes the dialog.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.app.AlertDialog;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EPrivacy_Activity;

public class ClearCookieClickListener implements View.OnClickListener {
    public final UC_EPrivacy_Activity activity;
    public ClearCookieClickListener(UC_EPrivacy_Activity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
                    /* remove cookie */
        AlertDialog.Builder alert = new AlertDialog.Builder(
                activity);
        alert.setTitle("Clear");
        alert.setMessage("Do you want to clear cookie");
        alert.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cookies are removed only on Lollipop and later. On older versions, pressing
                // Clear just closes the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Passing null means no completion callback is used. flush then writes the
                    // emptied cookie store to storage.
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                }
                dialog.dismiss();
            }
        });
        alert.setNegativeButton("cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        // Nothing is deleted until Clear is tapped in the dialog shown here.
        alert.show();

    }
}
