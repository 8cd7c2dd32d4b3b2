/*
 * Uses a reward video as a pay channel: an earned reward calls paySuccess, anything else payError.
 */
package com.qz.pay;

import android.app.Activity;

import com.qz.game.ad.BaseAd;
import com.qz.game.ad.IAdListener;
import com.qz.game.ad.chuanshanjia.RewardVideoActivity;

/**
 * Pays for QzPay.CURRENTPAYBEAN by showing a reward video: a watched video is a paid item.
 */
public class PayAd {
	private BaseAd mRewardAd;

	public PayAd(Activity activity) {
		// Creating the ad starts preloading the first video.
		mRewardAd = new RewardVideoActivity(activity);
	}

	public void pay(final IPayListener listener) {
		mRewardAd.getRewarByAd(new IAdListener() {
			@Override
			public void sucess() {
				// QzPay.CURRENTPAYBEAN is read when the video ends, not when pay was called, so
				// the bean current at that moment is reported.
				listener.paySuccess(QzPay.CURRENTPAYBEAN);
			}

			@Override
			public void error() {
				listener.payError(QzPay.CURRENTPAYBEAN, "reward video not watched");
			}
		});
	}
}
