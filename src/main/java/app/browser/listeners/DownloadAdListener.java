/*
 * Fills the download screen's native ad slot once an ad loads. It inflates the banner layout into
 * the container, adds the ad-choices view, binds the texts through NativeAdHelper and registers
 * the clickable views with the ad. The ad, container and inflated view are all fields on the
 * activity, which this listener writes.
 */
package app.browser.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EDownload_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;

import java.util.List;

import app.ads.NativeAdHelper;

public class DownloadAdListener implements NativeAdListener {


    public final UC_EDownload_Activity activity;

    public DownloadAdListener(UC_EDownload_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one the activity currently holds, and does
        // nothing if it holds none.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Drops any earlier view registration before the ad is bound to new views.
        activity.nativeAd.unregisterView();
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false so layout params come from the container, then added on
        // the next line.
        activity.adView = (LinearLayout) inflater.inflate(R.layout.ucenative_banner_ad_unitmitron, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adView);
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Cleared first so the container holds a single ad-choices view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = activity.adView.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);
        // The returned flag picks the button's visibility; INVISIBLE hides it but keeps its space
        // in the layout.
        boolean hasCallToAction = NativeAdHelper.bindAdTexts(activity.nativeAd, nativeAdTitle, nativeAdSocialContext);
        List<View> clickableViews = NativeAdHelper.prepareClickableViews(nativeAdCallToAction, hasCallToAction ? View.VISIBLE : View.INVISIBLE, activity.nativeAd, nativeAdSponsoredLabel, nativeAdTitle);
        // Appended after the helper returns, so the button is in the list whatever the helper
        // built.
        clickableViews.add(nativeAdCallToAction);
        activity.nativeAd.registerViewForInteraction(activity.adView, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
