/*
 * Stand-in for the ad SDK's request (see TTAdSdk). It keeps what the stand-in uses: the code id
 * and the reward; the sizes, orientation and the rest are taken and not used.
 */
package com.bytedance.sdk.openadsdk;

/**
 * The builder keeps three values and returns itself from every setter; build copies them into
 * package-private fields that TTAdNative and TTRewardVideoAd read.
 */
public class AdSlot {
    final String mCodeId;
    final String mRewardName;
    final int mRewardAmount;

    private AdSlot(Builder builder) {
        mCodeId = builder.mCodeId;
        mRewardName = builder.mRewardName;
        mRewardAmount = builder.mRewardAmount;
    }

    public static class Builder {
        private String mCodeId;
        private String mRewardName;
        private int mRewardAmount;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mRewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
