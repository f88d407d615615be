/*
 * Stand-in for UMeng analytics' AnalyticsConfig (the served releases lack these members). It keeps
 * the app key and channel it is given; nothing is sent anywhere.
 */
package com.umeng.analytics;

public class AnalyticsConfig {
	public static String appkey;
	public static String channel;

	public static void setAppkey(String key) {
		appkey = key;
	}

	public static void setChannel(String name) {
		channel = name;
	}
}
