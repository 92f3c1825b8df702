/*
 * Stand-in for the ad service (Facebook Audience Network, com.facebook.ads), compiled with the
 * app so that its callers build and run. It is not the SDK: it holds only the members that the
 * app calls, and every load answers on the main looper as a loaded blank ad.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
