/*
 * Runs AndroidHelper's static utilities against an AppActivity set up per test under a fixed 360
 * by 640 dp display at xhdpi, so every pixel value below follows from a density of 2.
 */
package com.peltavel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.peltavel.app.AppActivity;
import com.peltavel.app.SplashAvtivity;
import com.reldamei.app0991net.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AndroidHelperTest {

	private final AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();

	private int stateWith(NetworkInfo info) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The shadow's active network is what getNetworkState reads; null stands for no network at
		// all.
		shadowOf(cm).setActiveNetworkInfo(info);
		return AndroidHelper.getNetworkState(app);
	}

	/** A network of that type under the name Android gives it. */
	private static NetworkInfo network(int type, NetworkInfo.State state) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, state);
		// newInstance takes no type name, so mTypeName is filled by reflection with the platform's
		// name for that type.
		ReflectionHelpers.setField(info, "mTypeName", ConnectivityManager.getNetworkTypeName(type));
		return info;
	}

	@Test
	public void networkStateForEachKindOfNetwork() {
		assertEquals(AndroidHelper.NETWORK_ACCESS_NO, stateWith(null));
		// A disconnected WIFI network counts as unconnected; a connected ETHERNET one is neither
		// wifi nor mobile, so it gives NETWORK_OTHER.
		assertEquals(AndroidHelper.NETWORK_UNCONNECT, stateWith(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED)));
		assertEquals(AndroidHelper.NETWORK_WIFI, stateWith(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED)));
		assertEquals(AndroidHelper.NETWORK_MOBILE, stateWith(network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED)));
		assertEquals(AndroidHelper.NETWORK_OTHER, stateWith(network(ConnectivityManager.TYPE_ETHERNET, NetworkInfo.State.CONNECTED)));
	}

	@Test
	public void networkSettingOpensSettings() {
		assertTrue(AndroidHelper.goActivityNetworkSetting(app));
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void preferencesGiveBackTheStoredStringAndEmptyForMissingKey() {
		assertTrue(AndroidHelper.setSharedPreferences(app, "prefs", "user", "abc"));
		assertEquals("abc", AndroidHelper.getSharedPreferences(app, "prefs", "user"));
		// A key that was never stored gives an empty string, not null.
		assertEquals("", AndroidHelper.getSharedPreferences(app, "prefs", "never"));
	}

	@Test
	public void restartStartsTheLauncherOnTop() {
		AndroidHelper.restartApplication(app);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(SplashAvtivity.class.getName(), intent.getComponent().getClassName());
		// The relaunch goes to the splash activity with CLEAR_TOP set, so activities above it are
		// cleared.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void sizesFollowTheDisplayAndRoundToNearest() {
		// 360 by 640 dp at density 2 gives 720 by 1280 px.
		assertEquals(720, AndroidHelper.getScreenWidth(app));
		assertEquals(1280, AndroidHelper.getScreenHeight(app));
		// Conversions round to nearest: 10.3 dp is 20.6 px, giving 21, while 10.2 is 20.4, giving
		// 20; 45 px is 22.5 dp, giving 23, and 44.9 is 22.45, giving 22.
		assertEquals(21, AndroidHelper.dip2px(app, 10.3f));
		assertEquals(20, AndroidHelper.dip2px(app, 10.2f));
		assertEquals(23, AndroidHelper.px2dip(app, 45));
		assertEquals(22, AndroidHelper.px2dip(app, 44.9f));
	}

	@Test
	public void optionsDialogIsFixedSizeAndNotCancelable() {
		AlertDialog dialog = AndroidHelper.showOptionsDialog(app, R.layout.progress_dialog, 200, 100);
		assertTrue(dialog.isShowing());
		assertNotNull(dialog.findViewById(R.id.progress_r_box));
		assertFalse(shadowOf(dialog).isCancelable());
		// The 200 by 100 passed in are dp, so the window becomes 400 by 200 px.
		assertEquals(400, dialog.getWindow().getAttributes().width);
		assertEquals(200, dialog.getWindow().getAttributes().height);
	}
}
