/*
 * Renders a native ad into the incognito activity once it loads. For the ad held in
 * activity.nativeAd, it inflates the banner layout into the ad container and puts an options view
 * in the ad-choices slot. It then finds the icon, text, label and call-to-action views, lets
 * NativeAdHelper bind the texts and build the clickable list, and registers the ad for
 * interaction. Errors, clicks, impressions and media downloads do nothing.
 */
package app.browser.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EIncognito_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;

import app.ads.NativeAdHelper;

import java.util.ArrayList;

public class NativeAdLoadListener implements NativeAdListener {

    public final UC_EIncognito_Activity activity;

    public NativeAdLoadListener(UC_EIncognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for any other ad, or arriving after nativeAd was cleared, are dropped, so a
        // stale load cannot draw over the current ad.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        activity.nativeAd.unregisterView();
        activity.adContainer = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false, so the inflated layout is returned as the LinearLayout itself and
        // is added to the container explicitly on the next line.
        activity.adView = (LinearLayout) inflater.inflate(R.layout.ucenative_banner_ad_unitmitron, activity.adContainer, false);
        activity.adContainer.addView(activity.adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.adContainer);
        // Clearing first leaves exactly one options view in the slot, even when the ad loads
        // again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        com.facebook.ads.AdIconView nativeAdIcon = activity.adView.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);

        // Create a list of clickable views
        ArrayList<View> clickableViews = NativeAdHelper.prepareClickableViews(nativeAdCallToAction,
                !NativeAdHelper.bindAdTexts(activity.nativeAd, nativeAdTitle, nativeAdSocialContext) ? View.INVISIBLE : View.VISIBLE,
                activity.nativeAd, sponsoredLabel, nativeAdTitle);
        // The visibility argument given to the helper is INVISIBLE when bindAdTexts returns false
        // and VISIBLE otherwise. The call-to-action button is then added to whatever list the
        // helper returned.
        clickableViews.add(nativeAdCallToAction);

        // Activation the Ad.
        activity.nativeAd.registerViewForInteraction(activity.adView, nativeAdIcon, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onMediaDownloaded(Ad ad) {}
}
