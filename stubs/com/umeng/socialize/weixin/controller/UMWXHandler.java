/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): WeChat's handler, for
 * WeChat or, after setToCircle, Moments.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

	/**
	 * The appId and appSecret are ignored here, while the SDK's handler uses them to reach WeChat.
	 */
	public UMWXHandler(Context context, String appId, String appSecret) {
		super(SHARE_MEDIA.WEIXIN);
	}

	public void showCompressToast(boolean show) {
	}

	public void setToCircle(boolean circle) {
		mPlatform = circle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
	}
}
