/*
 * Asks for confirmation, then wipes web data broadly. It clears all WebStorage data, all cookies
 * on Lollipop and later, and the static browser WebView's cache, form data, back/forward list and
 * SSL choices.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.appcompat.app.AlertDialog;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBrowser_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EPrivacy_Activity;

public class ClearWebStorageClickListener implements View.OnClickListener {
    public final UC_EPrivacy_Activity activity;
    public ClearWebStorageClickListener(UC_EPrivacy_Activity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
                    /* remove Web storage */
        AlertDialog.Builder alert = new AlertDialog.Builder(
                activity);
        alert.setTitle("Clear");
        alert.setMessage("Do you want to clear web storage");
        alert.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Removes data kept by the JavaScript storage APIs, such as local storage, for
                // every origin.
                WebStorage.getInstance().deleteAllData();
                // This is the same version-gated cookie removal as on the cookie screen; older
                // versions keep their cookies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                }
                // Passing true removes disk files as well as the in-memory cache. The cache is
                // shared by all WebViews in the app.
                UC_EBrowser_Activity.webView.clearCache(true);
                UC_EBrowser_Activity.webView.clearFormData();
                UC_EBrowser_Activity.webView.clearHistory();
                UC_EBrowser_Activity.webView.clearSslPreferences();
                // The dialog closes only after every clearing step has run.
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
        alert.show();
    }
}
