/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): a service's config,
 * keeping its SSO handlers by request code.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {
	private final Map<Integer, UMSsoHandler> mSsoHandlers = new HashMap<Integer, UMSsoHandler>();

	/**
	 * Does nothing here, while the SDK keeps this url for Sina sign-in.
	 */
	public void setSinaCallbackUrl(String url) {
	}

	public void setSsoHandler(UMSsoHandler handler) {
		mSsoHandlers.put(handler.getRequestCode(), handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return mSsoHandlers.get(requestCode);
	}
}
