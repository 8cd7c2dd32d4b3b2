/*
 * Starts the ad SDK with the application context, so the SDK holds no activity, and returns the
 * SDK's shared manager; init should run before the manager from get loads ads.
 */
package com.qz.game.ad.chuanshanjia.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Sets the ad SDK up once for the app and hands out its manager.
 */
public class TTAdManagerHolder {
    private static final String APP_ID = "YOUR_APP_ID";

    public static void init(Context context) {
        TTAdSdk.init(context.getApplicationContext(), APP_ID);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
