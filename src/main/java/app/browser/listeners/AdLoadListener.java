/*
 * Fills the bookmark-settings screen's native ad container when the ad object stored on the
 * settings activity reports that it has loaded. onAdLoaded inflates the banner layout into the
 * container and puts the ad-choices view in place. It then binds the title and social-context
 * texts through NativeAdHelper and registers the inflated view with the ad. The method reads and
 * writes the activity's nativeAd, nativeAdLayout and adView fields, so the activity must create
 * nativeAd and load it with this listener before the callback arrives. The other callbacks do
 * nothing.
 */
package app.browser.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilix.tikkikfastdownloader.webbrowser.Activity.UC_EBookmark_Settings;
import com.talrilix.tikkikfastdownloader.webbrowser.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import app.ads.NativeAdHelper;

public class AdLoadListener implements NativeAdListener {
    private final UC_EBookmark_Settings settings;

    public AdLoadListener(UC_EBookmark_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for any ad other than the one currently stored on the activity are ignored, so
        // only that ad gets drawn.
        if (settings.nativeAd == null || settings.nativeAd != ad) {
            return;
        }
        // Clears any earlier view registration of this ad before it is bound to the freshly
        // inflated view at the end of this method.
        settings.nativeAd.unregisterView();
        settings.nativeAdLayout = settings.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(settings);
        // Add the Ad view into the ad container.
        settings.adView = (LinearLayout) inflater.inflate(R.layout.ucenative_banner_ad_unitmitron, settings.nativeAdLayout, false);
        // The layout was inflated with attachToRoot false, so it takes layout params from the
        // container but only becomes a child of it through this addView.
        settings.nativeAdLayout.addView(settings.adView);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = settings.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(settings, settings.nativeAd, settings.nativeAdLayout);
        // Emptying the container first keeps repeated loads from stacking several options views,
        // and index 0 puts the new one first.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = settings.adView.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = settings.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext =
                settings.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = settings.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = settings.adView.findViewById(R.id.native_ad_call_to_action);
        int ctaVisibility;
        // When bindAdTexts returns false, ctaVisibility is INVISIBLE, which keeps the layout space
        // reserved.
        if (NativeAdHelper.bindAdTexts(settings.nativeAd, nativeAdTitle, nativeAdSocialContext)) {
            ctaVisibility = View.VISIBLE;
        } else {
            ctaVisibility = View.INVISIBLE;
        }
        ArrayList<View> clickableViews = NativeAdHelper.prepareClickableViews(nativeAdCallToAction, ctaVisibility, settings.nativeAd, sponsoredLabel, nativeAdTitle);
        // The call-to-action button is appended after the helper builds the list, so it is always
        // among the views passed to registerViewForInteraction, whatever visibility it was given.
        clickableViews.add(nativeAdCallToAction);
        settings.nativeAd.registerViewForInteraction(settings.adView, nativeAdIcon, clickableViews);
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
