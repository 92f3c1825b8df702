/*
 * Fills the settings screen's native ad slot when a Facebook native ad finishes loading; the other
 * listener callbacks do nothing. onAdLoaded reads and replaces the activity's nativeAd,
 * nativeAdLayout and container fields. The activity must therefore assign nativeAd before loading
 * it with this listener, or the load is ignored.
 */
package app.browser.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.NativeAdHelper;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_ESetting_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class SettingsNativeAdListener implements NativeAdListener {
    public final UC_ESetting_Activity activity;


    public SettingsNativeAdListener(UC_ESetting_Activity activity) {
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
        // A stale or foreign ad, or one that arrives after nativeAd was cleared, is dropped so it
        // is never drawn.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }


        // Frees views registered by an earlier load of the same ad before the new unit is bound.
        activity.nativeAd.unregisterView();

        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Add the native ad view to the activity layout
        activity.container = (LinearLayout) inflater.inflate(R.layout.ucenative_banner_ad_unitmitron, activity.nativeAdLayout, false);
        // The unit was inflated against nativeAdLayout without being attached, so this addView is
        // what puts it on screen.
        activity.nativeAdLayout.addView(activity.container);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Emptying the slot first keeps a second load from stacking a second options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.container.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.container.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.container.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.container.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.container.findViewById(R.id.native_ad_call_to_action);
        // The boolean from bindAdTexts sets VISIBLE or INVISIBLE for prepareClickableViews; the
        // call-to-action button is appended to the list it returns.
        ArrayList<View> clickableViews =
                NativeAdHelper.prepareClickableViews(nativeAdCallToAction,
                        NativeAdHelper.bindAdTexts(activity.nativeAd, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE,
                        activity.nativeAd, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registration makes the container, icon and listed views report clicks and impressions to
        // the SDK.
        activity.nativeAd.registerViewForInteraction(activity.container, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
