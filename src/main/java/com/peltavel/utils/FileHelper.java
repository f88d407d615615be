/*
 * Creates a folder named after the package inside the app's internal files directory and publishes
 * its absolute path through Constants.USER_PATH for later readers.
 */
package com.peltavel.utils;

import android.content.Context;

import com.peltavel.downloader.Constants;

import java.io.File;

public class FileHelper {

	/**
	 * Makes the app's own storage folder, named after the package, and keeps its path in
	 * Constants.USER_PATH.
	 */
	public static void initPath(Context context, String packageName) {
		File dir = new File(context.getFilesDir(), packageName);
		dir.mkdirs();
		Constants.USER_PATH = dir.getAbsolutePath();
	}
}
