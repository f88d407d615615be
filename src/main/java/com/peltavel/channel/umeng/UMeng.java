/*
 * Adapts the analytics SDK to the AnalyticsInterface lifecycle. The constructor configures the key
 * and channel, turns off automatic activity tracking, and creates the social singleton for the
 * same Activity. onResume and onPause then report the page and session manually. Only
 * onActivityResult does any further work: it routes SSO login results back to the social SDK. The
 * other hooks are no-ops.
 */
package com.peltavel.channel.umeng;

import android.app.Activity;
import android.content.Intent;

import com.peltavel.channel.AnalyticsInterface;
import com.peltavel.channel.Channel;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMeng implements AnalyticsInterface {
	/**
	 * Simple class name, so the page is always reported as "UMeng" whichever Activity hosts it.
	 */
	private final String mPageName = UMeng.class.getSimpleName();
	public Activity mContext = null;

	public UMeng(Activity ctx) {
		mContext = ctx;

		AnalyticsConfig.setAppkey(Constants.APPKEY);
		AnalyticsConfig.setChannel(Channel.channel_name);
		MobclickAgent.setDebugMode(false);
		// With automatic activity tracking off, page time comes only from the
		// onPageStart/onPageEnd pair in onResume and onPause.
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(mContext);

		// Built here so the WeChat and QQ handlers are registered before any share or login call.
		UMengSocial.getInstance(mContext);
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart(mPageName);
		MobclickAgent.onResume(mContext);
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd(mPageName);
		MobclickAgent.onPause(mContext);
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void setAccount(String account) {
		// 没有账号体系,什么也不做
	}

	/**
	 * The payment, level, item, event and process hooks below send nothing to this SDK.
	 */
	@Override
	public void payStart(String orderId, String sku, double price) {
	}

	@Override
	public void payOK(String orderId, String sku, double price) {
	}

	@Override
	public void startLevel(String level) {
	}

	@Override
	public void failLevel(String level) {
	}

	@Override
	public void finishLevel(String level) {
	}

	@Override
	public void buy(String item, int number, double price) {
	}

	@Override
	public void use(String item, int number, double price) {
	}

	@Override
	public void setPlayerLevel(int level) {
	}

	@Override
	public void onEvent(String eventId, String labelId, String param) {
	}

	@Override
	public void onKillProcess() {
	}

	@Override
	public void onAppCpaEvent(int event_id) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Looks up the handler on the share controller's config, where postShare and login install
		// the Sina handler; other request codes find null and are ignored.
		UMSsoHandler ssoHandler = UMengSocial.getInstance(mContext).mController.getConfig().getSsoHandler(requestCode);
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
