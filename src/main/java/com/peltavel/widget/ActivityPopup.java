/*
 * Popup window whose content is a layout inflated from a resource id. It spans the full width,
 * wraps its content height, and takes focus and touches. View lookups go into that layout, and
 * close dismisses the popup.
 */
package com.peltavel.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 *  弹出菜单样式
 */
public class ActivityPopup extends PopupWindow implements View.OnClickListener {
	private View rootView; // 总的布局
	private Activity mActivity = null;

	/**
	 * Leaves rootView unset, so findViewById works only with popups built through the two-argument
	 * constructor.
	 */
	public ActivityPopup(Activity activity) {
		super(activity);
		this.mActivity = activity;
	}

	public ActivityPopup(Activity activity, int xmlId) {
		super(activity);
		this.mActivity = activity;
		initView(activity, xmlId);
	}

	private void initView(Context context, int xmlId) {
		// Inflated without a parent, so the root layout parameters from the XML are not applied.
		rootView = LayoutInflater.from(context).inflate(xmlId, null);
		this.setContentView(rootView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
	}

	@Override
	public void onClick(View v) {
	}

	public View findViewById(int id) {
		return rootView.findViewById(id);
	}

	public void close(int cmd) {
		this.dismiss();
	}

}
