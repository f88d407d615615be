package com.peltavel.downloader;

/**
 * Paths shared with the native side; FileHelper.initPath sets USER_PATH.
 */
public class Constants {
	/**用户数据目录*/
	public static String USER_PATH = "";
}
