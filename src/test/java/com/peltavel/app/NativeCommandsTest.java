/*
 * Drives the native command path under Robolectric. TestApp.send calls JniOut.out with a command
 * number and JSON, then runs the main looper. The checks then read dialogs, intents and window
 * state, or the replies that ShadowJniIn recorded. Each test starts with TestApp.launch, which
 * clears those records, so reply indexes count from zero.
 */
package com.peltavel.app;

import static com.peltavel.app.TestApp.idle;
import static com.peltavel.app.TestApp.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.peltavel.app.view.ViewTest;
import com.peltavel.jni.JniHelper;
import com.peltavel.jni.JniOut;
import com.peltavel.jni.ShadowJniIn;
import com.peltavel.utils.AndroidHelper;
import com.peltavel.view.ViewWeb;
import com.peltavel.widget.ProgressWebView;
import com.reldamei.app0991net.R;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Commands that the C++ side sends through JniOut.out, and the replies that reach JniIn. */
@RunWith(RobolectricTestRunner.class)
public class NativeCommandsTest {

	/** Sends command 2 and gives the ViewTest it shows. */
	private static ViewTest showExitDialog() {
		send(2, null);
		// Searches every shown dialog because command 2 also shows an AlertDialog, so the latest
		// dialog need not be the ViewTest; null means none was shown.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof ViewTest) {
				return (ViewTest) dialog;
			}
		}
		return null;
	}

	private static ViewWeb openWebView(String url) {
		// The JSON is built by joining strings, so the url must not contain quotes or backslashes.
		send(7, "{\"url\":\"" + url + "\",\"title\":\"Help\"}");
		// Relies on the ViewWeb being the last dialog that command 7 shows.
		return (ViewWeb) ShadowDialog.getLatestDialog();
	}

	/** Hands a back key to the web view's key listener (Robolectric's WebView does not dispatch keys). */
	private static void pressBack(View view) {
		// Reads the listener stored by setOnKeyListener from View's private mListenerInfo holder,
		// passes a key-down back event straight to it, and then runs the queued work.
		View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
		listener.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void exitDialogYesFinishesApp() throws Exception {
		AppActivity app = TestApp.launch();
		ViewTest view = showExitDialog();
		assertTrue(view.isShowing());
		// The exit view's window is stretched to the full screen width that AndroidHelper reports.
		assertEquals(AndroidHelper.getScreenWidth(app), view.getWindow().getAttributes().width);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出应用吗?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(app.isFinishing());
	}

	@Test
	public void exitDialogNoClosesDialogAndView() throws Exception {
		AppActivity app = TestApp.launch();
		ViewTest view = showExitDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(view.isShowing());
		assertFalse(app.isFinishing());
	}

	@Test
	public void nativeExitRequestStopsNowAndExitsLater() throws Exception {
		TestApp.launch();
		// The request must stop the native side and drop the JNI handler synchronously, while the
		// exit itself runs later off the main thread, hence the polling wait.
		JniOut.exitByTimer();

		assertEquals(1, ShadowJniIn.stops.get());
		assertNull(JniHelper.getInstance().getJniHandler());
		TestApp.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowJniIn.exits.get() == 1;
			}
		});
	}

	@Test
	public void webViewLoadsShowsTitleRefreshesAndClosesWithReply() throws Exception {
		TestApp.launch();
		ViewWeb web = openWebView("http://example.com/a");
		ProgressWebView webview = (ProgressWebView) web.findViewById(R.id.webview);

		assertEquals("http://example.com/a", shadowOf(webview).getLastLoadedUrl());
		assertEquals("Help", ((TextView) web.findViewById(R.id.header_text)).getText().toString());
		// The right header button reloads; the left one closes the view and replies command 6 with
		// no JSON.
		web.findViewById(R.id.header_right_btn).performClick();
		assertEquals(1, shadowOf(webview).getReloadInvocations());

		web.findViewById(R.id.header_left_btn).performClick();
		idle();
		assertFalse(web.isShowing());
		assertEquals(1, ShadowJniIn.ins.size());
		assertEquals(6, ShadowJniIn.ins.get(0).cmd);
		assertNull(ShadowJniIn.ins.get(0).json);
	}

	@Test
	public void webViewBackKeyWalksHistoryThenCloses() throws Exception {
		TestApp.launch();
		ViewWeb web = openWebView("http://example.com/a");
		ProgressWebView webview = (ProgressWebView) web.findViewById(R.id.webview);
		// Two history entries let the first back key go back a page; the second, with no page left
		// before, closes the view and sends the command 6 reply.
		shadowOf(webview).pushEntryToHistory("http://example.com/a");
		shadowOf(webview).pushEntryToHistory("http://example.com/b");

		pressBack(webview);
		assertEquals(1, shadowOf(webview).getGoBackInvocations());
		assertTrue(web.isShowing());
		assertTrue(ShadowJniIn.ins.isEmpty());

		pressBack(webview);
		assertFalse(web.isShowing());
		assertEquals(6, ShadowJniIn.ins.get(0).cmd);
	}

	@Test
	public void webViewOpensOnlyWebDownloads() throws Exception {
		AppActivity app = TestApp.launch();
		ViewWeb web = openWebView("http://example.com/a");
		ProgressWebView webview = (ProgressWebView) web.findViewById(R.id.webview);

		// A non-web scheme starts nothing; each http or https download opens an ACTION_VIEW intent
		// carrying the same url.
		shadowOf(webview).getDownloadListener().onDownloadStart("ftp://example.com/f.apk", "", "", "", 1);
		assertNull(shadowOf(app).getNextStartedActivity());
		for (String url : new String[] {"http://example.com/f.apk", "https://example.com/f.apk"}) {
			shadowOf(webview).getDownloadListener().onDownloadStart(url, "", "", "", 1);
			Intent view = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(url, view.getDataString());
		}
	}

	@Test
	public void repliesQueuedTogetherKeepTheirValuesAndStopDropsThem() throws Exception {
		TestApp.launch();
		// Both replies are queued before the looper runs, so each must still carry its own command
		// and JSON when delivered in order.
		JniHelper.getInstance().sendMessageCpp(6, null);
		JniHelper.getInstance().sendMessageCpp(7, "{}");
		idle();
		assertEquals(2, ShadowJniIn.ins.size());
		assertEquals(6, ShadowJniIn.ins.get(0).cmd);
		assertNull(ShadowJniIn.ins.get(0).json);
		assertEquals("{}", ShadowJniIn.ins.get(1).json);

		JniHelper.getInstance().sendMessageCpp(6, null);
		// stop() before idle drops the queued reply, so the count stays at two.
		JniHelper.getInstance().getJniHandler().stop();
		idle();
		assertEquals(2, ShadowJniIn.ins.size());
	}

	@Test
	public void webViewWithoutTitleOpensNothing() throws Exception {
		TestApp.launch();
		// With no title key, command 7 shows no dialog at all.
		send(7, "{\"url\":\"http://example.com/a\"}");
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void statusBarTintsWithTheTypesColour() throws Exception {
		AppActivity app = TestApp.launch();
		ViewGroup decor = (ViewGroup) app.getWindow().getDecorView();
		// The type value indexes this array; each send adds a tint view with that colour as the
		// decor's last child.
		int[] colors = {R.color.background, R.color.write, R.color.black};
		for (int type = 0; type < colors.length; type++) {
			send(8, "{\"type\":" + type + "}");
			View tint = decor.getChildAt(decor.getChildCount() - 1);
			assertEquals(app.getColor(colors[type]), ((ColorDrawable) tint.getBackground()).getColor());
		}
		// Once a valid type has been sent, the window also carries the translucent status flag.
		assertTrue((app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
	}

	@Test
	public void statusBarIgnoresUnknownTypeAndBadJson() throws Exception {
		AppActivity app = TestApp.launch();
		ViewGroup decor = (ViewGroup) app.getWindow().getDecorView();
		int children = decor.getChildCount();

		// Type 3 is past the colour list and the second body is not JSON; neither adds a view nor
		// sets the flag.
		send(8, "{\"type\":3}");
		send(8, "not json");
		assertEquals(children, decor.getChildCount());
		assertEquals(0, app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}

	@Test
	public void versionCodeReply() throws Exception {
		TestApp.launch();
		// Command 9 replies as command 7 with the version code under "code", which is 1 in this
		// build.
		send(9, null);
		assertEquals(7, ShadowJniIn.ins.get(0).cmd);
		assertEquals(1, new JSONObject(ShadowJniIn.ins.get(0).json).getInt("code"));
	}

	@Test
	public void versionNameReply() throws Exception {
		TestApp.launch();
		// Command 10 replies as command 8 with the version name under "name", which is "1.0" in
		// this build.
		send(10, null);
		assertEquals(8, ShadowJniIn.ins.get(0).cmd);
		assertEquals("1.0", new JSONObject(ShadowJniIn.ins.get(0).json).getString("name"));
	}
}
