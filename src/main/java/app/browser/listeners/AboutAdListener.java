package app.browser.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EAbout_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import app.ads.NativeAdHelper;

/**
 * Shows the loaded native ad in the banner container of the about screen.
 */
public class AboutAdListener implements NativeAdListener {
    public final UC_EAbout_Activity activity;

    public AboutAdListener(UC_EAbout_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one the activity holds now, including a late
        // load after it was replaced or cleared.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Unregister last ad
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.adView = (LinearLayout) inflater.inflate(R.layout.ucenative_banner_ad_unitmitron, activity.nativeAdLayout, false);
        // Inflated with attachToRoot false so the container supplies layout params, then added
        // here exactly once.
        activity.nativeAdLayout.addView(activity.adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Cleared first so repeated loads do not stack several AdChoices icons; index 0 puts it
        // first.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.adView.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);

        // Collect the clickable views; the call to action is invisible when the helper returns false.
        ArrayList clickableViews = NativeAdHelper.prepareClickableViews(nativeAdCallToAction,
                NativeAdHelper.bindAdTexts(activity.nativeAd, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE,
                activity.nativeAd, sponsoredLabel, nativeAdTitle);
        // Added after the helper builds the list, so the call to action is always among the
        // registered clickable views.
        clickableViews.add(nativeAdCallToAction);

        // Register the clickable views for interaction.
        activity.nativeAd.registerViewForInteraction(activity.adView, nativeAdIcon, clickableViews);

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
