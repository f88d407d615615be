/*
 * Static Android helpers for the rest of the app. They classify the active network connection,
 * open the system settings screen, read and write string values in private shared preferences, and
 * relaunch the app's launch activity. They also report screen size and convert between dp and px,
 * build centred dialogs and tint the status bar. `showOptionsDialog` and `ActivityAlert` size
 * their windows with the dp and screen-size helpers, and `setStatusBar` relies on the private
 * `setTranslucentStatus` to make the bar translucent before tinting it.
 */
package com.peltavel.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class AndroidHelper {

	/**
	 * Result codes of getNetworkState; only NETWORK_ACCESS_NO is negative, meaning no active
	 * network at all.
	 */
	public static final int NETWORK_UNCONNECT = 0;
	public static final int NETWORK_WIFI = 1;
	public static final int NETWORK_MOBILE = 2;
	public static final int NETWORK_OTHER = 3;
	public static final int NETWORK_ACCESS_NO = -1;

	/**
	 * Returns NETWORK_ACCESS_NO (-1) when there is no active network, but NETWORK_UNCONNECT (0)
	 * when one exists and is not connected. The type names are compared case-sensitively as "WIFI"
	 * and "MOBILE", the names Android gives those types; any other name gives NETWORK_OTHER.
	 */
	public static int getNetworkState(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nInfo = cm.getActiveNetworkInfo();
		if (nInfo == null) {
			return NETWORK_ACCESS_NO;
		} else {
			if (nInfo.isConnected()) {
				if (nInfo.getTypeName().equals("WIFI")) {
					return NETWORK_WIFI;
				} else if (nInfo.getTypeName().equals("MOBILE")) {
					return NETWORK_MOBILE;
				} else {
					return NETWORK_OTHER;
				}
			} else {
				return NETWORK_UNCONNECT;
			}
		}
	}

	@SuppressLint("NewApi")
	public static boolean goActivityNetworkSetting(Context mContext) {
		try {
			// API 11 and above open the general settings screen, older versions the wireless
			// settings screen; if starting either throws, the catch retries the general screen,
			// and an exception there escapes the method.
			if (Build.VERSION.SDK_INT > 10) {
				mContext.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
			} else {
				mContext.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
			}
		} catch (Exception e) {
			Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
			mContext.startActivity(intent);
		}
		// The method only returns true; a failure it cannot recover from surfaces as an exception
		// instead.
		return true;
	}

	public static boolean setSharedPreferences(Context mContext, String pname, String key, String value) {
		boolean result = false;
		try {
			// Values live in a private preferences file named pname; result becomes true once the
			// write calls run without throwing, and any exception leaves it false.
			SharedPreferences preferences = mContext.getSharedPreferences(pname, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(key, value);
			editor.commit();
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	public static String getSharedPreferences(Context mContext, String pname, String key) {
		SharedPreferences preferences = mContext.getSharedPreferences(pname, Context.MODE_PRIVATE);
		// A missing key yields the empty string, so callers cannot tell an absent key from a
		// stored empty value.
		return preferences.getString(key, "");
	}

	public static void restartApplication(Activity activity) {
		Intent i = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
		// With CLEAR_TOP, if the launch activity is already in the task, the activities above it
		// are finished rather than a second copy being stacked.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(i);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds positive values to the nearest pixel, e.g. 10dp at
		// density 1.5 gives 15.0 + 0.5 = 15.5, which truncates to 15.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px 的单位 转成为 dp
	 */
	public static final int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse, e.g. 31px at density 2.0 gives 15.5 + 0.5 = 16.0, so 16dp.
		return (int) (pxValue / scale + 0.5f);
	}

	public static AlertDialog showOptionsDialog(Activity context, final int xml, int wdp, int hdp) {
		// The layout is inflated twice: once for setView, then a fresh copy replaces the window
		// content after show(). Views must therefore be looked up through getWindow() to reach the
		// visible copy. The window size is taken in dp and converted with dip2px.
		AlertDialog searchDialog = new AlertDialog.Builder(context).create();
		searchDialog.setView(context.getLayoutInflater().inflate(xml, null));
		searchDialog.show();
		searchDialog.setCancelable(false);
		searchDialog.getWindow().setGravity(Gravity.CENTER);
		searchDialog.getWindow().setLayout(dip2px(context, wdp), dip2px(context, hdp));
		searchDialog.getWindow().setContentView(context.getLayoutInflater().inflate(xml, null));
		return searchDialog;
	}

	@SuppressLint("NewApi")
	public static void setStatusBar(Activity mContext, int res) {
		// Below KitKat (API 19) nothing changes. From KitKat on, the status bar is made
		// translucent, and SystemBarTintManager then draws the colour resource res behind it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(mContext, true);
			SystemBarTintManager tintManager = new SystemBarTintManager(mContext);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintResource(res);
		}
	}

	@TargetApi(19)
	private static void setTranslucentStatus(Activity mContext, boolean on) {
		Window win = mContext.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// on sets the translucent-status bit in the window flags and off clears it, leaving the
		// other flags untouched.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	public static String getVersionCode(Activity mContext) {
		PackageManager manager = mContext.getPackageManager();
		PackageInfo info;
		String versionCode = null;
		try {
			info = manager.getPackageInfo(mContext.getPackageName(), 0);
			// The int versionCode is turned into a string; if the package lookup throws
			// NameNotFoundException, null is returned.
			versionCode = info.versionCode + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String getVersionName(Activity mContext) {
		PackageManager manager = mContext.getPackageManager();
		PackageInfo info;
		String versionName = null;
		try {
			info = manager.getPackageInfo(mContext.getPackageName(), 0);
			// Returns null if the package lookup fails, as getVersionCode does.
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

}
