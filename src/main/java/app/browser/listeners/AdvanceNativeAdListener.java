/*
 * Renders a Facebook native ad into the UC_EAdavance_Activity screen once it loads; the other
 * callbacks do nothing. onAdLoaded first checks that the loaded ad is the one the activity holds.
 * It then inflates a banner unit into the activity's ad container, fills the AdChoices slot and
 * the ad texts, and registers the views so the SDK handles clicks. It reads and writes the
 * activity's nativeAd, nativeAdLayout and container fields, so the activity must create and load
 * nativeAd with this listener first.
 */
package app.browser.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.NativeAdHelper;
import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EAdavance_Activity;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class AdvanceNativeAdListener implements NativeAdListener {
    public final UC_EAdavance_Activity activity;

    public AdvanceNativeAdListener(UC_EAdavance_Activity activity) {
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

        // Ignores callbacks for any ad other than the activity's current one, for example an ad
        // replaced before its load finished.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }

        // Releases any earlier view binding of this ad before a new one is registered below.
        activity.nativeAd.unregisterView();

        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Inflated with attachToRoot false so the layout params come from nativeAdLayout, then
        // added by hand on the next line.
        activity.container = (LinearLayout) inflater.inflate(R.layout.ucenative_banner_ad_unitmitron, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.container);

        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Cleared first so the slot holds exactly one AdOptionsView.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.container.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.container.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.container.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.container.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.container.findViewById(R.id.native_ad_call_to_action);
        // The boolean from bindAdTexts picks VISIBLE or INVISIBLE, and that value goes with the
        // call-to-action button to prepareClickableViews; the button is then added to the returned
        // list.
        ArrayList<View> clickableViews = NativeAdHelper.prepareClickableViews(nativeAdCallToAction,
                NativeAdHelper.bindAdTexts(activity.nativeAd, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE,
                activity.nativeAd, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Links the container, icon and clickable views to the ad so the SDK tracks impressions
        // and opens the ad on a click.
        activity.nativeAd.registerViewForInteraction(activity.container, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
