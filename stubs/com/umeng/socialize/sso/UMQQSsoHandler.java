/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): QQ's handler.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMQQSsoHandler extends UMSsoHandler {

	/**
	 * The activity, appId and appKey are ignored here, unlike in the SDK's handler.
	 */
	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
		super(SHARE_MEDIA.QQ);
	}

	public void setTargetUrl(String url) {
	}
}
