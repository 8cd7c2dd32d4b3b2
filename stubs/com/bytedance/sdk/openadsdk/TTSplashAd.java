/*
 * Stand-in for a splash ad (see TTAdSdk): a plain orange view. Once it is shown it reports
 * onAdShow, and onAdTimeOver when its countdown has run out; taken off the screen first, it stops
 * counting.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Starts its countdown each time the view is attached and cancels it on detach, so reattaching
 * counts the full 3 s again; onAdShow is posted, so a listener set just after attaching still gets
 * it.
 */
public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private static final long COUNTDOWN_MS = 3000;
    private static final int INTERACTION_TYPE_BROWSER = 2;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final View mView;
    private AdInteractionListener mListener;
    private final Runnable mTimeOver = () -> {
        if (mListener != null) {
            mListener.onAdTimeOver();
        }
    };

    TTSplashAd(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.rgb(255, 140, 0));
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                mMain.post(() -> {
                    if (mListener != null) {
                        mListener.onAdShow(view, getInteractionType());
                    }
                });
                mMain.postDelayed(mTimeOver, COUNTDOWN_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                mMain.removeCallbacks(mTimeOver);
            }
        });
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    /** The stand-in serves no download ads, so nothing is ever reported here. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
