/*
 * Stand-in for UMeng analytics' MobclickAgent (the served releases lack updateOnlineConfig). It
 * keeps the page now open and whether the session is resumed; nothing is sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	/** The page between onPageStart and onPageEnd, else null. */
	public static String page;
	public static boolean resumed;

	/**
	 * These three do nothing here, while the SDK uses them to set its logging, track activity
	 * durations and fetch its online settings.
	 */
	public static void setDebugMode(boolean on) {
	}

	public static void openActivityDurationTrack(boolean on) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static void onPageStart(String name) {
		page = name;
	}

	public static void onPageEnd(String name) {
		if (name.equals(page)) {
			page = null;
		}
	}

	public static void onResume(Context context) {
		resumed = true;
	}

	public static void onPause(Context context) {
		resumed = false;
	}
}
