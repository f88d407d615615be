/*
 * Acts on commands that the native side posts to the Java side, dispatching on msg.what. Most
 * commands go on to the AppManager's ActivityManager or Channel, reached through the static
 * AppActivity. Status-bar colour and version queries are handled here. Version answers go back to
 * native code as a small JSON string through sendMessageCpp.
 */
package com.peltavel.app;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Message;
import android.util.Log;

import com.peltavel.utils.AndroidHelper;
import com.reldamei.app0991net.R;

import org.json.JSONException;
import org.json.JSONObject;

public class JniHandler extends com.peltavel.jni.JniHandler {
	private static final String TAG    = JniHandler.class.getSimpleName();

	private Activity mActivity = null;
	
	public JniHandler(Activity act, GLSurfaceView gLSurfaceView) {
		super(act, gLSurfaceView);
		mActivity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		// commands coming from the native side
		switch(msg.what) {
		case APP_JAVA_CMD_TEST:
        	AppActivity.getActivity().getAppManager().getAvtivityMgr().show(ActivityManager.VIEW_ID_TEST);
			break;
		case APP_JAVA_CMD_FINISH:
        	Log.v(TAG, "Finish");
        	// closeApp leads to AppManager.exit, which stops the network manager.
        	AppActivity.getActivity().closeApp();
			break;
		// Share, login, logout and web view call msg.obj.toString(), so these commands must carry a payload.
		case APP_JAVA_CMD_SHARE:
        	AppActivity.getActivity().getAppManager().getChannel().share(msg.obj.toString());
			break;
		case APP_JAVA_CMD_LOGIN:
        	AppActivity.getActivity().getAppManager().getChannel().login(msg.obj.toString());
			break;
		case APP_JAVA_CMD_LOGINOUT:
        	AppActivity.getActivity().getAppManager().getChannel().loginOut(msg.obj.toString());
			break;
		case APP_JAVA_CMD_WEBVIEW:
			AppActivity.getActivity().getAppManager().getAvtivityMgr().openWebView(msg.obj.toString());
			break;
		case APP_JAVA_CMD_STATUSBAR:
           	JSONObject jsonObjectColor;
			try {
				// The payload is a JSON object whose int "type" picks the colour: 0 gives
				// background, 1 gives write and 2 gives black. Any other value leaves the status
				// bar unchanged, and bad JSON or a missing "type" is printed and ignored.
				jsonObjectColor = new JSONObject(msg.obj.toString());
				int m_color = jsonObjectColor.getInt("type");
				if(m_color==0){
					AndroidHelper.setStatusBar(mActivity,R.color.background);
				}else if (m_color==1){
					AndroidHelper.setStatusBar(mActivity,R.color.write);
				}else if (m_color==2){
					AndroidHelper.setStatusBar(mActivity,R.color.black);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case APP_JAVA_CMD_VERSION_CODE:
			// The answer is a JSON object with the single key "code". If put throws, the exception
			// is printed and the empty object is still sent.
			JSONObject jsonObject2 = new JSONObject();
			try {
				jsonObject2.put("code",AndroidHelper.getVersionCode(mActivity));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			AppActivity.getActivity().getAppManager().getHandler().sendMessageCpp(APP_CPP_CMD_VERSION_CODE,jsonObject2.toString());
			break;
		case APP_JAVA_CMD_VERSION_NAME:
			// Same shape as the version-code reply, but under the key "name", and it is sent on
			// the version-name command.
			JSONObject jsonObject3 = new JSONObject();
			try {
				jsonObject3.put("name",AndroidHelper.getVersionName(mActivity));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			AppActivity.getActivity().getAppManager().getHandler().sendMessageCpp(APP_CPP_CMD_VERSION_NAME,jsonObject3.toString());
			break;
		default:
			break;
		}
	}
}
