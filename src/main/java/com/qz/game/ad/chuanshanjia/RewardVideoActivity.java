/*
 * A `BaseAd` implementation that wraps a rewarded-video ad; it is not an Android `Activity`. The
 * constructor creates a `TTAdNative` and starts loading one ad at once. `getRewarByAd` stores the
 * caller's listener and shows the cached ad if there is one. Otherwise it starts a new load and
 * reports `error` straight away. The playback callbacks report `sucess` when the video completes,
 * and `error` on a playback error or a close without reward. Both close and playback error drop
 * the used ad and load the next, so at most one loaded ad is held. The interstitial, splash and
 * destroy hooks are empty.
 */
package com.qz.game.ad.chuanshanjia;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qz.game.ad.BaseAd;
import com.qz.game.ad.IAdListener;
import com.qz.game.ad.chuanshanjia.config.TTAdManagerHolder;

public class RewardVideoActivity extends BaseAd {
    private static final String REWARD_ID = "YOUR_REWARD_CODE_ID";
    private static final String TAG = RewardVideoActivity.class.getSimpleName();
    private TTAdNative mTTAdNative;
    /**
     * Reset to false at the start of each show and set true only when the video completes.
     * `onAdClose` reads it to decide whether the viewer earned the reward.
     */
    private boolean isReward = false;
    /**
     * Null means no ad is ready, which sends `getRewarByAd` into its reload-and-fail branch.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTNativeExpressAd mTTAd;
    /**
     * Replaced on each `getRewarByAd` call, so callbacks report to the caller of the latest show.
     */
    private IAdListener mListener = null;
    public RewardVideoActivity(Activity activity) {
        super(activity);
       // `mTTAdNative` must exist before `initRewarByAd` runs, because `loadReward` uses it.
       mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        initRewarByAd();
        initInterAd();
    }

    @Override
    public void initInterAd() {

    }

    @Override
    public void initRewarByAd() {
      loadReward();

    }

    @Override
    public void showInterAd() {
    }

    @Override
    public void initSplash() {

    }

    @Override
    public void onDestory() {

    }

    private void loadReward() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(REWARD_ID)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500,500)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("道具") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("")//用户id
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向：竖屏
                .setMediaExtra("media_extra") //附加参数
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
               // A failed load is only logged and leaves `mttRewardVideoAd` unchanged, which is
               // null after a close or playback error. The next `getRewarByAd` then reloads and
               // reports `error`.
               Log.e(TAG,"激励请求失败错误码："+code+"msg:"+message);
            }
            //视频广告加载后，视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
            }
            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Replaces any ad held before. Interaction callbacks are set on the ad before it
                // can be shown.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    //广告展示
                    @Override
                    public void onAdShow() {
                    }
                    //广告关闭
                    @Override
                    public void onAdClose() {
                        // Closed or skipped before the video finished: no reward. An ad is shown
                        // only once. After it closes, the reference is dropped and a replacement
                        // is requested.
                        if (!isReward && mListener != null) {
                            mListener.error();
                        }
                        mttRewardVideoAd = null;
                        loadReward();
                    }
                    //视频播放完成的回调
                    @Override
                    public void onVideoComplete() {
                        // Set before the ad is closed. So when the viewer finishes the video and
                        // then closes, `onAdClose` sees true, reports no error and only reloads.
                        isReward = true;
                        Log.e(TAG,"激励播放完成");
                        if (isReward){
                            //在视频播放完成后激励相关的操作

                            mListener.sucess();
                        }else {
                            mListener.error();
                        }
                    }
                    // 视频播放出错
                    @Override
                    public void onVideoError() {
                        // The playback error is reported, and then the broken ad is dropped and a
                        // fresh one requested.
                        if (mListener != null) {
                            //在视频播放出错时，激励相关的操作
                            mListener.error();
                        }
                        mttRewardVideoAd = null;
                        loadReward();
                    }
                    //激励校验的回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }
                    //视频广告跳过
                    @Override
                    public void onSkippedVideo() {
                    }
                    //视频广告条点击
                    @Override
                    public void onAdVideoBarClick() {
                    }
                });
            }
        });
    }
    //绑定广告展示监听器
    private void bindAdListener(TTNativeExpressAd ad) {
        // When the express ad finishes rendering, `mTTAd` is shown as an interaction ad over
        // `mActivity`; the other callbacks do nothing.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {

                mTTAd.showInteractionExpressAd(mActivity);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onAdDismiss() {
            }
        });
    }

    @Override
    public void getRewarByAd(IAdListener listener) {
        // Cleared before showing, so a completion from an earlier show cannot count for this one.
        isReward = false;
        mListener = listener;
        if (mttRewardVideoAd != null) {
            //在获取到广告后展示
            mttRewardVideoAd.showRewardVideoAd(mActivity);
        } else {

            // With no ad ready, a load starts for a later call and this call fails at once, so the
            // caller must retry after the ad arrives.
            loadReward();
            if (mListener != null){
                mListener.error();
            }
        }
    }
}
