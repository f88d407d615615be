/*
 * Replaces the current pop-up view: show first calls finish on whichever view was last built, then
 * builds the one for the given id. Web pages go through a ViewManager created once at
 * construction.
 */
package com.peltavel.app;

import android.app.Activity;

import com.peltavel.app.view.ViewTest;
import com.peltavel.view.ViewManager;
import com.peltavel.widget.ActivityAlert;

public class ActivityManager {
	public static final int VIEW_ID_TEST = 0;

	private ActivityAlert mView = null;

	private Activity mActivity = null;

	private ViewManager mViewManager = null;
	
	public ActivityManager(Activity context) {
		mActivity = context;

		mViewManager = new ViewManager(context);
	}

	public void show(int id) {
		close();
		switch(id) {
		case VIEW_ID_TEST:
			mView = new ViewTest(mActivity);
			break;
		// Unknown ids still close the current view, because close runs before the switch.
		default:
			break;
		}
	}

	public void close() {
		if(mView != null) {
			mView.finish();
		}
	}

	public void openWebView(String url) {
		mViewManager.openWebView(url);
	}
}
