/*
 * Drives sharing, login and logout through native commands 4, 5 and 6. The built share content and
 * sign-in state are read from the social library's controller, and the replies from ShadowJniIn.
 * Lifecycle and activity-result callbacks are checked against the analytics agent and the SSO
 * handlers.
 */
package com.peltavel.channel;

import static com.peltavel.app.TestApp.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.peltavel.app.AppActivity;
import com.peltavel.app.TestApp;
import com.peltavel.channel.umeng.UMengSocial;
import com.peltavel.jni.ShadowJniIn;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Share, login, logout and lifecycle analytics, from the native command or Android's call. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

	/**
	 * One share command: %d is the platform index, and the keys are spelled as the share code
	 * reads them.
	 */
	private static final String SHARE = "{\"index\":%d,\"title\":\"Hi\",\"content\":\"Go\",\"image_url\":\"u\","
			+ "\"targer_url\":\"http://example.com/t\",\"image_file\":\"/tmp/i.png\"}";

	private static UMSocialService sharer(Activity app) {
		return UMengSocial.getInstance(app).mController;
	}

	private static ShadowJniIn.In lastIn() {
		return ShadowJniIn.ins.get(ShadowJniIn.ins.size() - 1);
	}

	@Test
	public void shareReachesEachPlatformAndRepliesOk() throws Exception {
		// A relaunch while the process lives shares from the new activity, not the first one.
		TestApp.launch();
		AppActivity app = TestApp.launch();
		// Index i must build content of class types[i].
		Class<?>[] types = {QQShareContent.class, SinaShareContent.class, WeiXinShareContent.class, CircleShareContent.class};
		for (int index = 0; index < types.length; index++) {
			send(4, String.format(SHARE, index));
			BaseShareContent content = sharer(app).shareMedia;
			assertEquals(types[index], content.getClass());
			// Index 1 folds the title, a full-width dash, the content and the target url into one
			// content string; the others keep them in separate fields.
			if (index == 1) {
				assertEquals("Hi－Go http://example.com/t", content.content);
			} else {
				assertEquals("Hi", content.title);
				assertEquals("Go", content.content);
				assertEquals("http://example.com/t", content.targetUrl);
			}
			assertEquals("/tmp/i.png", content.image.file.getPath());
			assertSame(app, sharer(app).shareContext);
			// Each successful share adds exactly one reply, command 2.
			assertEquals(index + 1, ShadowJniIn.ins.size());
			assertEquals(2, lastIn().cmd);
		}
	}

	@Test
	public void shareWithMissingKeyOrUnknownIndexSendsNothing() throws Exception {
		AppActivity app = TestApp.launch();
		// Clearing shareMedia first means a null afterwards proves neither bad command built any
		// content.
		sharer(app).shareMedia = null;
		// Renaming image_url drops a required key, and index 9 matches no platform; neither may
		// send a reply.
		send(4, String.format(SHARE, 0).replace("\"image_url\"", "\"other\""));
		send(4, String.format(SHARE, 9));
		assertNull(sharer(app).shareMedia);
		assertTrue(ShadowJniIn.ins.isEmpty());
	}

	@Test
	public void failedShareRepliesShareError() throws Exception {
		TestApp.launch();
		// Removing the QQ SSO handler from the shared static map makes the share fail; finally
		// puts it back so later tests still see it.
		UMSsoHandler qq = UMSsoHandler.added.remove(SHARE_MEDIA.QQ);
		try {
			send(4, String.format(SHARE, 0));
		} finally {
			UMSsoHandler.added.put(SHARE_MEDIA.QQ, qq);
		}
		assertEquals(1, ShadowJniIn.ins.size());
		assertEquals(3, lastIn().cmd);
		assertNull(lastIn().json);
	}

	@Test
	public void loginRepliesTheSignedInAccount() throws Exception {
		TestApp.launch();
		String[] ids = {"qq", "sina", "wx"};
		SHARE_MEDIA[] platforms = {SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN};
		for (int index = 0; index < ids.length; index++) {
			// signIn marks an account as signed in on that platform; login then replies command 4
			// with its id, uid, image and name.
			UMSocialService.signIn(platforms[index], "uid" + index, "name" + index, "http://example.com/" + index);
			send(5, "{\"index\":" + index + "}");
			assertEquals(4, lastIn().cmd);
			JSONObject account = new JSONObject(lastIn().json);
			assertEquals(ids[index], account.getString("channel_id"));
			assertEquals("uid" + index, account.getString("channel_uid"));
			assertEquals("http://example.com/" + index, account.getString("channel_uimage"));
			assertEquals("name" + index, account.getString("channel_uname"));
			// Logging the platform out again leaves no signed-in account behind.
			send(6, "{\"index\":" + index + "}");
		}
	}

	@Test
	public void logoutForgetsAuthorizationSoLoginIsCancelled() throws Exception {
		TestApp.launch();
		UMSocialService.signIn(SHARE_MEDIA.SINA, "u", "n", "i");
		// Logout forgets the authorization, so the next login replies only command 5.
		send(6, "{\"index\":1}");
		send(5, "{\"index\":1}");
		assertEquals(1, ShadowJniIn.ins.size());
		assertEquals(5, lastIn().cmd);
	}

	@Test
	public void lifecycleTracksPageAndSession() {
		// The activity is built directly rather than through launch, so only setup's resume and
		// the pause take part: resume sets the page "UMeng" and the resumed session, and pause
		// clears both.
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		assertEquals("UMeng", MobclickAgent.page);
		assertTrue(MobclickAgent.resumed);
		controller.pause();
		assertNull(MobclickAgent.page);
		assertFalse(MobclickAgent.resumed);
	}

	@Test
	public void activityResultReachesTheSinaSsoHandler() throws Exception {
		AppActivity app = TestApp.launch();
		send(4, String.format(SHARE, 1));
		// The request code belongs to the SINA handler made by the index 1 share; a different code
		// must not reach its callback.
		int code = UMSsoHandler.requestCode(SHARE_MEDIA.SINA);
		UMSsoHandler sina = sharer(app).getConfig().getSsoHandler(code);

		app.onActivityResult(code + 1, Activity.RESULT_OK, null);
		assertEquals(0, sina.callBacks);
		app.onActivityResult(code, Activity.RESULT_OK, null);
		assertEquals(1, sina.callBacks);
	}
}
