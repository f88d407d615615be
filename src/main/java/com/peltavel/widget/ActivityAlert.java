/*
 * Full-screen alert dialog built from a layout resource. It is shown as soon as it is constructed,
 * cannot be cancelled, and is used as a base for screens like ViewWeb. View lookup goes through
 * the dialog's window, and finish simply dismisses it.
 */
package com.peltavel.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.peltavel.utils.AndroidHelper;

public class ActivityAlert extends AlertDialog {

	protected ActivityAlert(Context context) {
		super(context);
	}

	protected ActivityAlert(Context context, int theme) {
		super(context, theme);
	}

	protected ActivityAlert(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@SuppressLint("InflateParams")
	public ActivityAlert(Activity mActivity, int xml) {
		super(mActivity);
		setView(mActivity.getLayoutInflater().inflate(xml, null));
		show();
		setCancelable(false);
		getWindow().setGravity(Gravity.CENTER);
		// The window is sized to the full display pixel width and height reported by
		// AndroidHelper.
		getWindow().setLayout(AndroidHelper.getScreenWidth(mActivity), AndroidHelper.getScreenHeight(mActivity));
		View mMainView = mActivity.getLayoutInflater().inflate(xml, null);
		getWindow().setContentView(mMainView);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Alpha 1.0 keeps the window fully opaque.
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);
	}

	@Override
	public View findViewById(int id) {
		// Searches the window rather than the dialog's setView content, so it finds views in the
		// second inflated copy.
		return getWindow().findViewById(id);
	}
	
	public void finish() {
		this.dismiss();
	}

}
