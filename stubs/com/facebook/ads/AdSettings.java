/*
 * Stand-in for the ad service (Facebook Audience Network, com.facebook.ads), compiled with the
 * app so that its callers build and run. It is not the SDK: it holds only the members that the
 * app calls, and every load answers on the main looper as a loaded blank ad.
 */
package com.facebook.ads;

public class AdSettings {
    public enum MultiprocessSupportMode {
        MULTIPROCESS_SUPPORT_MODE_OFF
    }

    public static void setMultiprocessSupportMode(MultiprocessSupportMode mode) {
    }

    public static void addTestDevice(String deviceId) {
    }
}
