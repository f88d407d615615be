/*
 * Wraps the social SDK for sharing to QQ, Sina Weibo, WeChat and WeChat Moments, and for OAuth
 * login and logout on QQ, Sina and WeChat. One instance per Activity is kept in a static field.
 * Its constructor registers the WeChat, Moments and QQ handlers, so getInstance must run before
 * postShare or login. Sharing goes through mController and login through mControllerLogin, two
 * separately keyed services. Share and login results are not returned to the caller; they are
 * posted asynchronously as messages to the handler from Channel.getInstance().
 */
package com.peltavel.channel.umeng;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.peltavel.channel.Channel;
import com.peltavel.channel.ChannelHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.File;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UMengSocial {
	/**
	 * Written only by getInstance; holds the instance for the Activity passed most recently.
	 */
	private static UMengSocial mInstance = null;
	/**分享用*/
	public final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	/**登录用*/
	public final UMSocialService mControllerLogin = UMServiceFactory.getUMSocialService("com.umeng.login");
	/**
	 * Activity that every SDK call and handler in this instance is bound to; getInstance compares
	 * it by reference.
	 */
	public Activity mContext = null;
	/**
	 * Sets the SDK app key first, then registers two WeChat handlers and the QQ handler; each
	 * addToSocialSDK makes that platform usable by the share and login calls below.
	 */
	public UMengSocial(Activity ctx){
		mContext = ctx;
		/**设置APP key */
		SocializeConstants.APPKEY = Constants.APPKEY;
		// Sina OAuth callback set on the share controller's config only.
		mController.getConfig().setSinaCallbackUrl("http://sns.whalecloud.com/sina2/callback");
		/**使用微信进行分享*/
        String appId = "YOUR_WECHAT_APP_ID";
        String appSecret = "YOUR_WECHAT_APP_SECRET";
        UMWXHandler wxHandler = new UMWXHandler(mContext, appId, appSecret);
        // Turns off the SDK toast shown when a WeChat image is compressed.
        wxHandler.showCompressToast(false);
        wxHandler.addToSocialSDK();
        
        // 添加微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(mContext, appId, appSecret);
        // Same credentials as the handler above, but switched to the Moments target, so WeChat and
        // Moments each get their own registered handler.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
        
        /** 添加qq平台 */
		addQQQZonePlatform();
	}

	/**
	 * 单例.
	 */
	public static UMengSocial getInstance(Activity ctx){
		// A new Activity, as after a relaunch, gets a new instance and handlers bound to it.
		if(mInstance == null || mInstance.mContext != ctx){
			mInstance = new UMengSocial(ctx);
		}
		return mInstance;
	}
	
	/**
	 * @功能描述 : 添加qq平台
	 */
	private void addQQQZonePlatform() {
		String appId = "YOUR_QQ_APP_ID";
		String appKey = "YOUR_QQ_APP_KEY";
		
		// 添加QQ支持, 并且设置QQ分享内容的target url
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(mContext, appId, appKey);
		// QQ shares in postShare also set a target URL on their own content.
		qqSsoHandler.setTargetUrl("http://www.umeng.com/social");
		qqSsoHandler.addToSocialSDK();
	}
	
	/**
	 * 
	 * @param index 平台 0 QQ; 1 SINA; 2 WEIXIN; 3 WEIXIN_CIRCLE
	 * @param title 内容title
	 * @param content 内容content
	 * @param image_file 内容--本地图片 保存在手机路径
	 * @param targer_url 内容--链接-地址
	 */
	public void postShare(int index, String title, String content, String image_file, String targer_url) {
		// Each handled case overwrites this; any index outside 0 to 3 returns at default before
		// anything is posted.
		SHARE_MEDIA platform = SHARE_MEDIA.SINA;
		
		// Each case builds content for one platform, attaches the image loaded from the local path
		// image_file, and stores it with setShareMedia. For example, index 2 yields a
		// WeiXinShareContent with title, text, link and image, sent to SHARE_MEDIA.WEIXIN.
		switch (index) {
		case 0:
			platform = SHARE_MEDIA.QQ;

			// 图片
			UMImage QQimage = new UMImage(mContext, new File(image_file));
			
			// QQ
            QQShareContent qqShareContent = new QQShareContent();
            qqShareContent.setTitle(title);
            qqShareContent.setShareContent(content);
            qqShareContent.setShareMedia(QQimage);
            qqShareContent.setTargetUrl(targer_url);
            mController.setShareMedia(qqShareContent);
			break;
		case 1:
			platform = SHARE_MEDIA.SINA;
			// A new Sina SSO handler is installed before each Sina share so that
			// UMeng.onActivityResult can find it by request code when the Sina client returns.
			mController.getConfig().setSsoHandler(new SinaSsoHandler());
			// 新浪
            SinaShareContent sinaContent = new SinaShareContent();
            // Sina content gets no separate title or link here, so all three are joined into the
            // text. For example, title "A", content "B" and url "u" give "A－B u", with a
            // full-width dash.
            sinaContent.setShareContent(title + "－" + content + " " + targer_url);
            sinaContent.setShareImage(new UMImage(mContext, new File(image_file)));
            mController.setShareMedia(sinaContent);
			break;
		case 2:
			platform = SHARE_MEDIA.WEIXIN;
			UMImage weChatImage = new UMImage(mContext, new File(image_file));
			// 微信的
            WeiXinShareContent weixinContent = new WeiXinShareContent();
            weixinContent.setShareContent(content);
            weixinContent.setTitle(title);
            weixinContent.setTargetUrl(targer_url);
            weixinContent.setShareMedia(weChatImage);
            mController.setShareMedia(weixinContent);
			break;
		case 3:
			platform = SHARE_MEDIA.WEIXIN_CIRCLE;
			UMImage CircImage = new UMImage(mContext, new File(image_file));
            CircleShareContent circleMedia = new CircleShareContent();
            circleMedia.setTitle(title);
            circleMedia.setShareContent(content);
            circleMedia.setShareMedia(CircImage);
            circleMedia.setTargetUrl(targer_url);
            mController.setShareMedia(circleMedia);
			break;
		default:
			return;
		}
		
		// Posts whatever content setShareMedia stored above for the chosen platform.
		mController.postShare(mContext, platform, new SocializeListeners.SnsPostListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
				// Status 200 sends SHARE_OK; any other status sends SHARE_ERROR. onStart does nothing.
				if (eCode == 200) {
					Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_SHARE_OK);
				} else {
					Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_SHARE_ERROR);
				}
			}
		});
	}
	
	/**
	 * Carries the uid from the QQ authorization step to the QQ profile step. The QQ JSON takes
	 * channel_uid from this field, whereas Sina and WeChat read it from the profile map. It starts
	 * empty and is overwritten on each QQ authorization.
	 */
	public String qq_uid = "";

	/**
	 * @param index 0 QQ; 1 SINA; 2 WECHAT
	 */
	public void login(int index) {
		// Index 0 is QQ, 1 Sina and 2 WeChat; any other value starts nothing and sends no message.
		// Every error, cancel or non-200 status sends LOGIN_ERROR. Success sends LOGIN_OK with JSON
		// holding channel_id, channel_uid, channel_uimage and channel_uname.
		if(index == 0){
			// Two stages: doOauthVerify authorizes, then on completion getPlatformInfo fetches the
			// profile that feeds the LOGIN_OK JSON.
			mControllerLogin.doOauthVerify(mContext, SHARE_MEDIA.QQ, new SocializeListeners.UMAuthListener() {
				@Override
				public void onStart(SHARE_MEDIA platform) {
					Log.d("UMengLogin", "授权开始");
				}

				@Override
				public void onError(SocializeException e, SHARE_MEDIA platform) {
					Log.d("UMengLogin", "授权错误");
					Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
				}

				@Override
				public void onComplete(Bundle value, SHARE_MEDIA platform) {
					// 只记录键名，不记录令牌等值
					Set<String> keySet = value.keySet();
					StringBuilder sbb = new StringBuilder();
					for(String k:keySet){
						sbb.append(k + "\r\n");
					}
					Log.d("UMengLogin", sbb.toString());
					// Stored before the profile request is made, because the profile callback
					// reads it for channel_uid.
					qq_uid = value.get("uid").toString();
					Log.d("UMengLogin", "授权完成");
					mControllerLogin.getPlatformInfo(mContext, SHARE_MEDIA.QQ, new SocializeListeners.UMDataListener() {
						@Override
						public void onStart() {
							Log.d("UMengLogin", "获取平台数据开始...");
						}

						@Override
						public void onComplete(int status, Map<String, Object> info) {
							
							// Both status 200 and a non-null map are required; status 200 with
							// null info still sends LOGIN_ERROR.
							if (status == 200 && info != null) {
								StringBuilder sb = new StringBuilder();
								Set<String> keys = info.keySet();
								for (String key : keys) {
									sb.append(key + "\r\n");
								}
								Log.d("UMengLogin", sb.toString());
								String json = "";
								// The JSON keys are the same for all three platforms, so a
								// receiver reads any login the same way. QQ fills the image and
								// name from profile_image_url and screen_name.
								JSONObject params = new JSONObject();
								try {
									params.put("channel_id", "qq");
									params.put("channel_uid", qq_uid);
									params.put("channel_uimage", info.get("profile_image_url").toString());
									params.put("channel_uname", info.get("screen_name").toString());
									json = params.toString();
								} catch (JSONException e) {
									e.printStackTrace();
									Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
								}
								
								Channel.getInstance().getHandler().sendMessage(ChannelHandler.CHANNEL_CMD_LOGIN_OK, json);
							} else {
								Log.d("UMengLogin", "发生错误：" + status);
								Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
							}
						}
					});
				}

				@Override
				public void onCancel(SHARE_MEDIA platform) {
					Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
					Log.d("UMengLogin", "授权取消");
				}
			});
			
		}else if(index == 1){
			// Installed on the share controller's config, where UMeng.onActivityResult looks up
			// handlers by request code, before Sina authorization starts.
			mController.getConfig().setSsoHandler(new SinaSsoHandler());
			
			mControllerLogin.doOauthVerify(mContext, SHARE_MEDIA.SINA, new SocializeListeners.UMAuthListener() {
				@Override
				public void onStart(SHARE_MEDIA platform) {
				}

				@Override
				public void onError(SocializeException e, SHARE_MEDIA platform) {
					Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
				}

				@Override
				public void onComplete(Bundle value, SHARE_MEDIA platform) {
					// Authorization counts as successful only when the uid is non-empty. A null
					// bundle or an empty uid sends LOGIN_ERROR.
					if(null != value && !TextUtils.isEmpty(value.getString("uid"))){
						Log.d("UMengLogin", "授权成功.");
						mControllerLogin.getPlatformInfo(mContext, SHARE_MEDIA.SINA,new SocializeListeners.UMDataListener() {
									@Override
									public void onStart() {
										Log.d("UMengLogin", "获取平台数据开始...");
									}

									@Override
									public void onComplete(int status, Map<String, Object> info) {
										// Same gate as QQ: a non-200 status or null map sends
										// LOGIN_ERROR and logs the status.
										if (status == 200 && info != null) {
											StringBuilder sb = new StringBuilder();
											Set<String> keys = info.keySet();
											for (String key : keys) {
												sb.append(key + "\r\n");
											}
											Log.d("UMengLogin", sb.toString());
											String json = "";
											JSONObject params = new JSONObject();
											try {
												params.put("channel_id", "sina");
												// Sina takes channel_uid from the profile map's uid
												// instead of from the authorization bundle.
												params.put("channel_uid", info.get("uid").toString());
												params.put("channel_uimage", info.get("profile_image_url").toString());
												params.put("channel_uname", info.get("screen_name").toString());
												json = params.toString();
											} catch (JSONException e) {
												e.printStackTrace();
												Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
											}

											Channel.getInstance().getHandler().sendMessage(ChannelHandler.CHANNEL_CMD_LOGIN_OK, json);
										} else {
											Log.d("UMengLogin", "发生错误：" + status);
											Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
										}
									}
								});
					} else{
						Log.d("UMengLogin", "授权失败");
						Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
					}
				}

				@Override
				public void onCancel(SHARE_MEDIA platform) {
					Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
				}
			});
		}else if(index == 2){
			// WeChat goes on to the profile request without checking the bundle, unlike Sina.
			mControllerLogin.doOauthVerify(mContext, SHARE_MEDIA.WEIXIN, new SocializeListeners.UMAuthListener() {
				@Override
				public void onStart(SHARE_MEDIA platform) {
					Log.d("UMengLogin", "授权开始");
				}

				@Override
				public void onError(SocializeException e, SHARE_MEDIA platform) {
					Log.d("UMengLogin", "授权错误");
					Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
				}

				@Override
				public void onComplete(Bundle value, SHARE_MEDIA platform) {
					Log.d("UMengLogin", "授权完成");
					mControllerLogin.getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN,new SocializeListeners.UMDataListener() {
						@Override
						public void onStart() {
							Log.d("UMengLogin", "获取平台数据开始...");
						}

						@Override
						public void onComplete(int status, Map<String, Object> info) {
							if (status == 200 && info != null) {
								StringBuilder sb = new StringBuilder();
								Set<String> keys = info.keySet();
								for (String key : keys) {
									sb.append(key + "\r\n");
								}
								Log.d("UMengLogin", sb.toString());
								String json = "";
								JSONObject params = new JSONObject();
								try {
									params.put("channel_id", "wx");
									// WeChat profile keys differ: openid, headimgurl and nickname
									// fill channel_uid, channel_uimage and channel_uname, and
									// channel_id is "wx".
									params.put("channel_uid", info.get("openid").toString());
									params.put("channel_uimage", info.get("headimgurl").toString());
									params.put("channel_uname", info.get("nickname").toString());
									json = params.toString();
								} catch (JSONException e) {
									e.printStackTrace();
									Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
								}

								Channel.getInstance().getHandler().sendMessage(ChannelHandler.CHANNEL_CMD_LOGIN_OK, json);
							} else {
								Log.d("UMengLogin", "发生错误：" + status);
								Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
							}
						}
					});
				}

				@Override
				public void onCancel(SHARE_MEDIA platform) {
					Log.d("UMengLogin", "授权取消");
					Channel.getInstance().getHandler().sendEmptyMessage(ChannelHandler.CHANNEL_CMD_LOGIN_ERROR);
				}
			});
		}
	}

	/**
	 * @param index 0 QQ; 1 SINA; 2 WECHAT
	 */
	public void loginOut(int index){
		// Array positions match login's index. An index outside 0 to 2 throws
		// ArrayIndexOutOfBoundsException before any SDK call.
		SHARE_MEDIA[] platform = {SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN};
		// Removes the stored authorization on the login controller. The outcome is only logged; no
		// channel message is sent, so callers get no logout result.
		mControllerLogin.deleteOauth(mContext, platform[index], new SocializeListeners.SocializeClientListener() {
				@Override
				public void onStart() {
				}
				@Override
				public void onComplete(int status, SocializeEntity entity) {
					if (status == 200) {
						Log.d("UMengLogin", "删除成功.");
					} else {
						Log.d("UMengLogin", "删除失败");
					}
				}
			});
	}
}
