/*
 * Reads the APP_ID meta-data from this app's own manifest through the package manager.
 */
package com.qz.log;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's identity, read from its manifest.
 */
public class AppInfo {
	private final Context mContext;

	public AppInfo(Context context) {
		mContext = context;
	}

	/**
	 * The "APP_ID" meta-data entry of the application, or null when it can't be read.
	 */
	public String getAPP_ID() {
		try {
			Object appId = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get("APP_ID");
			// Numeric meta-data comes back as an Integer, so toString turns 12345 into "12345".
			return appId == null ? null : appId.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
