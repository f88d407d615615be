/*
 * Opens a web page in a full-screen ViewWeb dialog from a JSON string holding "url" and "title",
 * and keeps the last opened view so closeView can dismiss it.
 */
package com.peltavel.view;

import android.app.Activity;

import com.peltavel.widget.ActivityAlert;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewManager {

	private Activity mActivity = null;
	private ActivityAlert mView = null;
	
	public ViewManager(Activity activity) {
		mActivity = activity;
	}

	public void openWebView(String json) {
		try {
			JSONObject params = new JSONObject(json);
			// getString throws JSONException when a key is missing; that is caught and printed, no
			// view opens, and mView keeps its earlier value.
			String url = params.getString("url");
			String title = params.getString("title");
			ViewWeb mViewWeb = new ViewWeb(mActivity);
			mViewWeb.loadUrl(url, title);
			mView = mViewWeb;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void closeView() {
		// Only the most recently opened view is dismissed, and calling this before any openWebView
		// does nothing.
		if (mView != null)
			mView.finish();
	}

}
