/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): the SDK's settings.
 */
package com.umeng.socialize.common;

public class SocializeConstants {
	public static String APPKEY;
}
