/*
 * Stand-in for the ad service (Facebook Audience Network, com.facebook.ads), compiled with the
 * app so that its callers build and run. It is not the SDK: it holds only the members that the
 * app calls, and every load answers on the main looper as a loaded blank ad.
 */
package com.facebook.ads;

/** The type that AdOptionsView takes; NativeAd holds the members. */
public abstract class NativeAdBase implements Ad {
}
