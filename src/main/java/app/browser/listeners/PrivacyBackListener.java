package app.browser.listeners;

import android.view.View;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EPrivacy_Activity;

public class PrivacyBackListener implements View.OnClickListener{
    /**
     * The activity, the listener belongs to.
     */
    public final UC_EPrivacy_Activity activity;

    /**
     * Creates a new listener, which performs a back press on the activity.
     *
     * @param activity
     *         The activity, the listener should belong to, as an instance of the class {@link
     *         UC_EPrivacy_Activity}
     */
    public PrivacyBackListener(final UC_EPrivacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegates to onBackPressed so this button behaves exactly like the system back key.
        activity.onBackPressed();
    }
}
