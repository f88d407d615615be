/*
 * Holds the analytics app key used by both analytics and social setup.
 */
package com.peltavel.channel.umeng;

public class Constants {
	/**umeng统计*/
	public static final String APPKEY = "YOUR_UMENG_APPKEY";
}
