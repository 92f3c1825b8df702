/*
 * Stand-in for the ad service (Facebook Audience Network, com.facebook.ads), compiled with the
 * app so that its callers build and run. It is not the SDK: it holds only the members that the
 * app calls, and every load answers on the main looper as a loaded blank ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain, empty view in the place of the AdChoices icon. */
public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
