/*
 * An ad channel keeps the activity it was built with and shows inter, reward and splash ads there;
 * getRewarByAd reports the outcome through its listener.
 */
package com.qz.game.ad;

import android.app.Activity;

/**
 * An ad channel bound to the activity that shows its ads.
 */
public abstract class BaseAd {
    protected Activity mActivity;

    public BaseAd(Activity activity) {
        mActivity = activity;
    }

    public abstract void initInterAd();

    public abstract void initRewarByAd();

    public abstract void showInterAd();

    public abstract void initSplash();

    public abstract void onDestory();

    public abstract void getRewarByAd(IAdListener listener);
}
