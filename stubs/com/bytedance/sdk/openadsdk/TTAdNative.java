/*
 * Stand-in for the ad SDK's loader (see TTAdSdk): answers each load on the main looper, at once,
 * so a splash load never times out.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers every load with one post to the main looper, an error before init or while failing, else
 * an ad; the timeout argument is ignored, so onTimeout never fires.
 */
public class TTAdNative {
    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    private static final int ERROR_NO_AD = 20001;
    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        mContext = context;
    }

    private String refusal(AdSlot slot) {
        if (TTAdSdk.sAppId == null) {
            return "sdk not initialized";
        }
        return TTAdSdk.sFail ? "no ad for " + slot.mCodeId : null;
    }

    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        mMain.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) {
                listener.onError(ERROR_NO_AD, refusal);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(mContext));
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        mMain.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) {
                listener.onError(ERROR_NO_AD, refusal);
            } else {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                listener.onRewardVideoCached();
            }
        });
    }
}
