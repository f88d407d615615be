/*
 * Full-screen dialog hosting a ProgressWebView, with JavaScript enabled, under a header holding a
 * close button, a reload button and a title. Downloads with http or https URLs are handed to
 * another app through ACTION_VIEW. The back key walks the page history first, and once no history
 * is left it closes the dialog and sends APP_CPP_CMD_WEBVIEW_GOBACK to native code through
 * JniHelper. The close button does the same. Callers construct it, then call loadUrl to set the
 * page and title.
 */
package com.peltavel.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.Button;
import android.widget.TextView;

import com.peltavel.downloader.R;
import com.peltavel.jni.JniHandler;
import com.peltavel.jni.JniHelper;
import com.peltavel.widget.ActivityAlert;
import com.peltavel.widget.ProgressWebView;

public class ViewWeb extends ActivityAlert {

	/**
	 * Holds this dialog so the anonymous listeners below can finish it.
	 */
	private ViewWeb mViewWeb = null;

	private Activity mActivity = null;
	private ProgressWebView webview = null;
	private TextView mTextView = null;

	@SuppressLint({ "SetJavaScriptEnabled", "InflateParams" })
	public ViewWeb(Activity activity) {
		super(activity, R.layout.view_web);
		mViewWeb = this;
		mActivity = activity;
		// findViewById here goes through ActivityAlert's override, so views come from the layout
		// copy set as the window content.
		webview = (ProgressWebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);

		webview.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				// Any other scheme, or a null URL, is ignored without starting an activity.
				if (url == null || !(url.startsWith("http://") || url.startsWith("https://")))
					return;
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				mActivity.startActivity(intent);
			}
		});

		webview.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only key-down events are handled; key-up and all non-back keys return false so
				// the WebView processes them normally.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
						webview.goBack();
						return true;
					} else if (keyCode == KeyEvent.KEYCODE_BACK && !webview.canGoBack()) {
						mViewWeb.finish();
						// tell the native side the view was closed
						JniHelper.getInstance().sendMessageCpp(JniHandler.APP_CPP_CMD_WEBVIEW_GOBACK, null);
						return true;
					}
				}
				return false;
			}
		});

		Button goback = (Button) findViewById(R.id.header_left_btn);
		goback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mViewWeb.finish();
				// Closes the same way as back at the start of history, sending the same WEBVIEW_GOBACK.
				JniHelper.getInstance().sendMessageCpp(JniHandler.APP_CPP_CMD_WEBVIEW_GOBACK, null);
			}
		});

		Button refalsh = (Button) findViewById(R.id.header_right_btn);
		refalsh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				webview.reload();
			}
		});

		mTextView = (TextView) findViewById(R.id.header_text);
	}

	/**
	 * The title is shown in the header text view, and the page load starts in the WebView.
	 */
	public void loadUrl(String url, String title) {
		webview.loadUrl(url);
		mTextView.setText(title);
	}

}
