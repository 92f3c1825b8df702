package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import java.util.ArrayList;

/**
 * Shared steps of the native ad listeners: fill the banner's texts from the ad and collect the
 * views that react to taps.
 */
public class NativeAdHelper {

    /**
     * Shows the advertiser name and the social context, and tells whether the ad has a call to
     * action.
     */
    public static boolean bindAdTexts(NativeAd nativeAd, TextView title, TextView socialContext) {
        title.setText(nativeAd.getAdvertiserName());
        socialContext.setText(nativeAd.getAdSocialContext());
        return nativeAd.hasCallToAction();
    }

    /**
     * Applies the call-to-action's visibility and text and the sponsored label, and returns the
     * clickable views: the title (the caller adds the call-to-action).
     */
    public static ArrayList<View> prepareClickableViews(Button cta, int visibility, NativeAd nativeAd, TextView sponsored, TextView title) {
        cta.setVisibility(visibility);
        cta.setText(nativeAd.getAdCallToAction());
        sponsored.setText(nativeAd.getSponsoredTranslation());
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        return clickableViews;
    }
}
