/*
 * Stand-in for the ad service's SDK (com.bytedance.sdk.openadsdk), not the SDK: it serves plain
 * local ads on the main looper, with no network, and only the members this app calls. By default
 * it serves; a test's own call to setFailForTest(true) makes loads answer onError and shown videos
 * onVideoError, and setSkipForTest(true) makes the user skip and close shown videos.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * init only records the app id, which loads require; the test flags stay set until reset.
 */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    static String sAppId;
    static boolean sFail;
    static boolean sSkip;

    public static void init(Context context, String appId) {
        sAppId = appId;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void setFailForTest(boolean fail) {
        sFail = fail;
    }

    public static void setSkipForTest(boolean skip) {
        sSkip = skip;
    }
}
