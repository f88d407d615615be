/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): a platform's handler;
 * addToSocialSDK registers it, and authorizeCallBack counts the activity results it receives.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public abstract class UMSsoHandler {
	private static final int REQUEST_CODE_BASE = 5600;

	/** Handlers added with addToSocialSDK, by platform. */
	public static final Map<SHARE_MEDIA, UMSsoHandler> added = new HashMap<SHARE_MEDIA, UMSsoHandler>();

	protected SHARE_MEDIA mPlatform;
	/** authorizeCallBack calls received. */
	public int callBacks;

	protected UMSsoHandler(SHARE_MEDIA platform) {
		mPlatform = platform;
	}

	/** The request code of the platform's sign-in activity. */
	public static int requestCode(SHARE_MEDIA platform) {
		return REQUEST_CODE_BASE + platform.ordinal();
	}

	public int getRequestCode() {
		return requestCode(mPlatform);
	}

	public void addToSocialSDK() {
		added.put(mPlatform, this);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		callBacks++;
	}
}
