/*
 * A launch screen that requests a splash ad with a 3000 ms timeout and then opens `GameActivity`.
 * Intent extras can override the code id and the express choice, so they are read in `onCreate`
 * before the request is built. Each way out goes through `goToMainActivity`: load error, timeout,
 * failure to attach the ad view, skip, countdown end, or returning to this screen after it was
 * stopped. That method starts `GameActivity` and finishes this activity. For download-type ads,
 * progress is shown as toasts.
 */
package com.qz.game.ad.chuanshanjia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qz.game.GameActivity;
import com.qz.game.ad.chuanshanjia.config.TTAdManagerHolder;
import com.qz.game.ad.chuanshanjia.utils.TToast;
import com.qz.game.ad.chuanshanjia.utils.UIUtils;
import com.ycf.mfsn.R;

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    /**
     * Used unless the intent carries a non-empty `splash_rit` extra.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";
    private boolean mIsExpress = false; //是否请求模板广告
    private FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;
    /**
     * Set in `onStop` and read in `onResume`. It stays false until this screen has once left the
     * foreground.
     */
    private boolean mForceGoMain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        //读取Intent参数
        getExtraInfo();
        //加载开屏广告
        loadSplashAd();
    }
    private void getExtraInfo () {
        Intent intent = getIntent();
        // With no intent, both defaults are kept.
        if (intent == null) {
            return;
        }
        String codeId = intent.getStringExtra("splash_rit");
        // A missing or empty extra (null or "") keeps the default code id.
        if (!TextUtils.isEmpty(codeId)) {
            mCodeId = codeId;
        }
        // A missing `is_express` extra means false, so the non-express request is built.
        mIsExpress = intent.getBooleanExtra("is_express", false);
    }
    @Override
    protected void onResume() {
        // If the user left this screen, for example because an ad click opened another page,
        // coming back goes straight to the game rather than the finished splash.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }
    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = null;
        // An express request also carries the wanted view size, taken from the screen; a
        // non-express request sets only the image size.
        if (mIsExpress) {
            //模板广告需要传入期望广告view的宽、高，单位dp
            float expressViewWidth = UIUtils.getScreenWidthDp(this);
            float expressViewHeight = UIUtils.getHeight(this);
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // `String.valueOf` turns a null message into the text "null" instead of throwing.
                Log.d(TAG, String.valueOf(message));
                showToast(message);
                goToMainActivity();
            }
            @Override
            public void onTimeout() {
                showToast("开屏广告加载超时");
                goToMainActivity();
            }
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                // A null ad returns without calling `goToMainActivity`.
                if (ad == null) {
                    return;
                }
                //获取开屏广告view，并展示广告的交互view
                View view = ad.getSplashView();
                // The ad view is attached only if the view and container both exist and the
                // activity is not finishing; otherwise the user goes on to the game.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把获取到的view添加到自己的容器中
                    mSplashContainer.addView(view);
                } else {
                    // Even on this path, the interaction and download listeners below are still
                    // set on the ad.
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                        showToast("开屏广告点击");
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        showToast("开屏广告展示");
                    }
                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        showToast("开屏广告跳过");
                        goToMainActivity();
                    }
                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        showToast("开屏广告倒计时结束");
                        goToMainActivity();
                    }
                });
                //如果是下载类型的广告，注册下载状态回调监听
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // One flag per listener, so the "downloading" toast appears on the first
                        // progress callback only, not on each update.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {
                        }
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast("下载中...");
                                hasShow = true;
                            }
                        }
                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载暂停...");
                        }
                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载失败...");
                        }
                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast("下载完成...");
                        }
                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast("安装完成...");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }
    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // `GameActivity` is started before `finish()`, so this splash screen does not stay on the
        // back stack behind the game.
        Intent intent = new Intent(SplashActivity.this, GameActivity.class);
        startActivity(intent);
        // The ad view is removed from the container before the activity finishes.
        mSplashContainer.removeAllViews();
        finish();
    }
    /**
     * 展示toast
     */
    private void showToast(String msg) {
        TToast.show(this, msg);
    }
}
