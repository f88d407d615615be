/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): Sina's share content.
 */
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {

	public void setShareImage(UMImage image) {
		setShareMedia(image);
	}
}
