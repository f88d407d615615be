/*
 * Centred dialog showing a circular ProgressRoundDialog for a clearing task, built by
 * showProgressMgDialog and advanced by updateProgressDialog. A separate spinner ProgressDialog is
 * shown and closed through showDialog and closeDialog, or closed after a delay on a Timer thread.
 * mView is set only by the factory method, so updateProgressDialog needs an instance built there.
 */
package com.peltavel.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.peltavel.downloader.R;
import com.peltavel.utils.AndroidHelper;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressMgDialog extends AlertDialog {

	private ProgressDialog mDialog = null;
	private ProgressRoundDialog mView = null;

	protected ProgressMgDialog(Context context) {
		super(context);
	}

	protected ProgressMgDialog(Context context, int theme) {
		super(context, theme);
	}

	protected ProgressMgDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * 清理缓存带进度条的提示框
	 */
	protected ProgressMgDialog(Activity context, int resId, int wpx, int hpx, DialogInterface.OnCancelListener mCancel) {
		// Like ActivityAlert, it shows first, then sizes the window in raw pixels and replaces its
		// content with a fresh inflation, which must have a LinearLayout root. mCancel is
		// installed as the cancel listener.
		super(context);
		setView(context.getLayoutInflater().inflate(resId, null));
		show();
		getWindow().setGravity(Gravity.CENTER);
		getWindow().setLayout(wpx, hpx);
		@SuppressLint("InflateParams")
		LinearLayout mMainView = (LinearLayout) context.getLayoutInflater().inflate(resId, null);
		getWindow().setContentView(mMainView);
		setOnCancelListener(mCancel);
	}

	/**
	 * 清理缓存带进度条的提示框
	 */
	public static ProgressMgDialog showProgressMgDialog(Activity context) {
		// The dialog is 7/8 of the screen width, and its height is a third of that, e.g. 1080px
		// wide gives wpx 945 and hpx 315.
		int wpx = AndroidHelper.getScreenWidth(context) * 7 / 8;
		int hpx = wpx / 3;
		ProgressMgDialog mDialog = new ProgressMgDialog(context, R.layout.progress_dialog, wpx, hpx, null);
		// progress_r_box is looked up in the window content, which is the visible copy of the
		// layout.
		LinearLayout mRoot = (LinearLayout) mDialog.getWindow().findViewById(R.id.progress_r_box);
		mDialog.mView = createFillRoundProgressDialog(context);
		// The ring is a square half the dialog height, 157x157px in the 1080px example, centred in
		// the box.
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(hpx / 2, hpx / 2);
		mParams.gravity = Gravity.CENTER;
		mRoot.addView(mDialog.mView, mParams);
		return mDialog;
	}

	/**
	 * 更新清理缓存进度值
	 */
	public void updateProgressDialog(int progress) {
		mView.setProgress(progress);
	}

	/**
	 * 清理缓存圆形进度条
	 */
	private static ProgressRoundDialog createFillRoundProgressDialog(Context mContext) {
		ProgressRoundDialog mView = new ProgressRoundDialog(mContext);
		// A 1dp stroke ring, with track and progress drawn in the same colour resource.
		mView.roundWidth = AndroidHelper.dip2px(mContext, 1);
		mView.roundColor = mContext.getResources().getColor(R.color.color_f2ffffff);
		mView.roundProgressColor = mContext.getResources().getColor(R.color.color_f2ffffff);
		mView.style = ProgressRoundDialog.STROKE;
		return mView;
	}

	public synchronized void showDialog(Context mContext) {
		// Each call creates a new spinner, and mDialog holds only the latest one, which
		// closeDialog dismisses.
		mDialog = new ProgressDialog(mContext);
		mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mDialog.setMessage("清理中... ");
		mDialog.show();
	}

	public synchronized void closeDialog() {
		// Null-checked and cleared, so repeated calls after the first do nothing.
		if (mDialog != null)
			mDialog.dismiss();
		mDialog = null;
	}

	/**
	 * time is in milliseconds. Each call starts a new Timer, and the close runs on that Timer's
	 * thread, not the UI thread. The Timer is cancelled once the close has run.
	 */
	public void closeDialog(int time) {
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				closeDialog();
				timer.cancel();
			}
		}, time);
	}

}
