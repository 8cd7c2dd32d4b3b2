/*
 * The process-wide `Application` which, on start, lets the ad SDK request any permissions it
 * needs, then initializes `TTAdManagerHolder` so ad classes can later call
 * `TTAdManagerHolder.get()`.
 */
package com.qz.game;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qz.game.ad.chuanshanjia.config.TTAdManagerHolder;

public class PJApplication extends Application{

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    @Override
    public void onCreate() {
        super.onCreate();

        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);

        //初始化穿山甲SDK
        TTAdManagerHolder.init(this);
    }

}
