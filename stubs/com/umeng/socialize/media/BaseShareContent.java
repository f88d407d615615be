/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): what a platform's
 * share content holds.
 */
package com.umeng.socialize.media;

public class BaseShareContent {
	public String title;
	public String content;
	public String targetUrl;
	public UMImage image;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareMedia(UMImage image) {
		this.image = image;
	}
}
