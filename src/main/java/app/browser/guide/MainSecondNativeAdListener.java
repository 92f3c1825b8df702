package app.browser.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.NativeAdHelper;
import com.talrilix.tikkikfastdownloader.webbrowser.Guide.UC_EMainActivitynew;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

/**
 * Shows the second native ad of the hint list in its bottom container once it loads. Error, click, media and impression callbacks are ignored.
 */
public class MainSecondNativeAdListener implements NativeAdListener {
    public final UC_EMainActivitynew activity;

    public MainSecondNativeAdListener(UC_EMainActivitynew activity) {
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
        if (activity.secondNativeAd == null || activity.secondNativeAd != ad) {
            return;
        }

        // Clears any earlier view binding before the ad is attached to a new container.
        activity.secondNativeAd.unregisterView();

        activity.secondNativeAdLayout = activity.findViewById(R.id.native_ad_containerbottom);
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Add the native ad view to the activity layout
        activity.bottomContainer = (LinearLayout) inflater.inflate(R.layout.ucenative_banner_ad_unitmitron, activity.secondNativeAdLayout, false);
        activity.secondNativeAdLayout.addView(activity.bottomContainer);

        // Add the AdOptionsView
        // Looked up in this banner's own view: the screen's first banner has one as well.
        LinearLayout adChoicesContainer = activity.bottomContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.secondNativeAd, activity.secondNativeAdLayout);
        // Emptied first so the choices container holds a single options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.bottomContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.bottomContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.bottomContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.bottomContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bottomContainer.findViewById(R.id.native_ad_call_to_action);
        // The call-to-action is shown when bindAdTexts returns true and hidden with INVISIBLE
        // otherwise, which keeps its space in the layout.
        ArrayList<View> clickableViews =
                NativeAdHelper.prepareClickableViews(nativeAdCallToAction,
                        NativeAdHelper.bindAdTexts(activity.secondNativeAd, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE,
                        activity.secondNativeAd, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        activity.secondNativeAd.registerViewForInteraction(activity.bottomContainer, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
