/*
 * Keeps boolean flags in the private "qz_app" preferences; a key never written reads as false, and
 * commit writes before returning.
 */
package com.qz.log;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's SharedPreferences.
 */
public class AppUtils {
	private final SharedPreferences mSp;

	public AppUtils(Context context) {
		mSp = context.getSharedPreferences("qz_app", Context.MODE_PRIVATE);
	}

	public boolean getBooleanValueFromSp(String key) {
		return mSp.getBoolean(key, false);
	}

	public void commit(String key, boolean value) {
		mSp.edit().putBoolean(key, value).commit();
	}
}
