/*
 * Stand-in for a reward video (see TTAdSdk): no video plays. Once shown it reports onAdShow, then
 * after the video's length onVideoComplete, onRewardVerify and onAdClose; when failing, onAdShow
 * and onVideoError; when the user skips, onAdShow, onSkippedVideo and onAdClose.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Reads the fail and skip flags when shown, so later changes to them don't affect a pending video;
 * the reward reported is the slot's amount and name.
 */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();

        void onAdVideoBarClick();
    }

    public static final long VIDEO_MS = 5000;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final AdSlot mSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot slot) {
        mSlot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final boolean fail = TTAdSdk.sFail;
        final boolean skip = TTAdSdk.sSkip;
        mMain.post(() -> {
            mListener.onAdShow();
            if (fail) {
                mListener.onVideoError();
                return;
            }
            if (skip) {
                mListener.onSkippedVideo();
                mListener.onAdClose();
                return;
            }
            mMain.postDelayed(() -> {
                mListener.onVideoComplete();
                mListener.onRewardVerify(true, mSlot.mRewardAmount, mSlot.mRewardName);
                mListener.onAdClose();
            }, VIDEO_MS);
        });
    }
}
