/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): an image to share,
 * from a local file.
 */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
	public final File file;

	public UMImage(Context context, File file) {
		this.file = file;
	}
}
