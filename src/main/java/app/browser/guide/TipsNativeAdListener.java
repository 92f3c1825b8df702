package app.browser.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.NativeAdHelper;
import com.talrilix.tikkikfastdownloader.webbrowser.Guide.UC_EGuideTipsActivity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

/**
 * Shows the first native ad of the tip screen in its top container once it loads. Error, click, media and impression callbacks are ignored.
 */
public class TipsNativeAdListener implements NativeAdListener {
    public final UC_EGuideTipsActivity activity;

    public TipsNativeAdListener(UC_EGuideTipsActivity activity) {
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
        // Skips callbacks for an ad other than the one the activity currently holds.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }

        // Clears any earlier view binding before the ad is attached to a new container.
        activity.nativeAd.unregisterView();

        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Add the native ad view to the activity layout
        activity.container = (LinearLayout) inflater.inflate(R.layout.ucenative_banner_ad_unitmitron, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.container);

        // Add the AdOptionsView
        // The top banner stands first in the layout, so the activity's lookup finds its own container.
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Emptied first so the choices container holds a single options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.container.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.container.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.container.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.container.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.container.findViewById(R.id.native_ad_call_to_action);
        // The call-to-action is shown when bindAdTexts returns true and hidden with INVISIBLE
        // otherwise, which keeps its space in the layout.
        ArrayList<View> clickableViews =
                NativeAdHelper.prepareClickableViews(nativeAdCallToAction,
                        NativeAdHelper.bindAdTexts(activity.nativeAd, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE,
                        activity.nativeAd, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        activity.nativeAd.registerViewForInteraction(activity.container, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
