/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): each call answers
 * its listener at once, on the calling thread, from the accounts that a test signs in with signIn
 * and the handlers that the app registers.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
	public static final int STATUS_OK = 200;
	public static final int STATUS_NOT_FOUND = 404;

	/** Signed-in accounts by platform: uid, name, image url. */
	private static final Map<SHARE_MEDIA, String[]> mAccounts = new HashMap<SHARE_MEDIA, String[]>();

	private final SocializeConfig mConfig = new SocializeConfig();
	/** The content last given to setShareMedia. */
	public BaseShareContent shareMedia;
	/** The context last given to postShare. */
	public Context shareContext;

	/** Signs an account in on a platform, as its user would in that platform's app. */
	public static void signIn(SHARE_MEDIA platform, String uid, String name, String imageUrl) {
		mAccounts.put(platform, new String[] {uid, name, imageUrl});
	}

	public SocializeConfig getConfig() {
		return mConfig;
	}

	public void setShareMedia(BaseShareContent content) {
		shareMedia = content;
	}

	/** 200 when the platform has a handler, added to the SDK or set on this config. */
	public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		shareContext = context;
		// Nothing is shown or posted here, while the SDK opens the platform to share the content;
		// the status here says only whether a handler was registered for the platform.
		listener.onStart();
		boolean handled = UMSsoHandler.added.containsKey(platform)
				|| mConfig.getSsoHandler(UMSsoHandler.requestCode(platform)) != null;
		listener.onComplete(platform, handled ? STATUS_OK : STATUS_NOT_FOUND, null);
	}

	public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		// The SDK opens the platform's sign-in, while here the outcome comes only from accounts
		// given to signIn, and onError is never called.
		String[] account = mAccounts.get(platform);
		if (account == null) {
			listener.onCancel(platform);
			return;
		}
		Bundle value = new Bundle();
		value.putString("uid", account[0]);
		listener.onComplete(value, platform);
	}

	public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
		listener.onStart();
		String[] account = mAccounts.get(platform);
		if (account == null) {
			listener.onComplete(STATUS_NOT_FOUND, null);
			return;
		}
		String[] keys = platform == SHARE_MEDIA.WEIXIN
				? new String[] {"openid", "nickname", "headimgurl"}
				: new String[] {"uid", "screen_name", "profile_image_url"};
		Map<String, Object> info = new HashMap<String, Object>();
		for (int i = 0; i < keys.length; i++) {
			info.put(keys[i], account[i]);
		}
		listener.onComplete(STATUS_OK, info);
	}

	/** 200 and forgets the platform's account; 404 when none was signed in. */
	public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener) {
		listener.onStart();
		listener.onComplete(mAccounts.remove(platform) != null ? STATUS_OK : STATUS_NOT_FOUND, null);
	}
}
