/*
 * Picks a URL from its type, downloads the body on a worker thread in doInBackground, then applies
 * it in onPostExecute on the main thread: a pay-type list goes through PayConfig.ChangePaySDK and
 * a number into PayConfig.JLINT, while the reply to an install report is read and dropped. An
 * IOException ends as null, which leaves PayConfig untouched. Each instance can be executed once,
 * as AsyncTask allows.
 */
package com.qz.log;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.qz.pay.PayConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches the pay settings from the game's server in the background and stores them in PayConfig
 * on the main thread. A failed request leaves PayConfig as it was.
 */
public class AppTask extends AsyncTask<String, Void, String> {
	private static final String TAG = "AppTask";
	public static final int TYPE_INSTALL = 3;
	public static final int TYPE_PAY_TYPE = 5;
	public static final int TYPE_JL_INT = 9;
	private final Context mContext;
	private final int mType;
	private final String mName;

	/**
	 * Reads the pay-type list named for this version.
	 */
	public AppTask(Context context, String ver) {
		this(context, TYPE_PAY_TYPE, ver);
	}

	public AppTask(Context context, int type) {
		this(context, type, null);
	}

	/**
	 * appId names the pay-type list read by TYPE_PAY_TYPE.
	 */
	public AppTask(Context context, int type, String appId) {
		mContext = context;
		mType = type;
		mName = appId;
	}

	/**
	 * TYPE_PAY_TYPE and any unknown type fall to default: with mName "1.0" it reads DEFAULT_JLURL
	 * + "1.0.txt".
	 */
	private String getUrl() {
		switch (mType) {
			case TYPE_JL_INT:
				return PayConfig.DEFAULT_JLURL_CONFIG;
			case TYPE_INSTALL:
				return PayConfig.DEFAULT_JLURL + "install?pkg=" + mContext.getPackageName();
			default:
				return PayConfig.DEFAULT_JLURL + mName + ".txt";
		}
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(getUrl()).openConnection();
			// Caps connect and read at 5 s each, so a dead server ends in an IOException instead
			// of holding the worker.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (InputStream in = connection.getInputStream()) {
				// trim drops a trailing newline, so a body of "3\n" parses as 3.
				return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			Log.e(TAG, "request failed: " + getUrl(), e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String text) {
		if (text == null) {
			return;
		}
		if (mType == TYPE_JL_INT) {
			PayConfig.JLINT = Integer.parseInt(text);
		} else if (mType == TYPE_PAY_TYPE) {
			// ChangePaySDK has to run first, as getNetType reads the list it has just set.
			PayConfig.ChangePaySDK(text);
			PayConfig.PayType = PayConfig.getNetType();
		}
	}
}
