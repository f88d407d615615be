/*
 * Bridges command messages between the Java side and native code. Constructing it registers the
 * handler, the activity and the GL surface view with the JniHelper singleton. sendMessageJava
 * posts a command and a JSON string onto this handler's looper. sendMessageCpp passes a command
 * and a JSON string straight to the native nativeIn entry. stop unregisters the handler from
 * JniHelper and drops pending messages, so sendMessageCpp runnables that JniHelper has already
 * queued find no handler and send nothing.
 */
package com.peltavel.jni;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class JniHandler extends Handler {

	private static final String TAG = JniHandler.class.getSimpleName();

	/**
	 * c++--->java
	 * */
	public static final int JNI_OUT_CMD_NONE					= 0;
	public static final int JNI_OUT_CMD_START					= 1;
	
	/**
	 * java--->c++
	 * */
	public static final int JNI_IN_CMD_NONE						= 0;
	public static final int JNI_IN_CMD_START					= 1;
	
	/**
	 * 调试:cpp--->java
	 * */
	public static final int APP_CPP_CMD_START					= 1;		//java层开始
	public static final int APP_CPP_CMD_SHARE_OK 				= 2;		//分享成功
	public static final int APP_CPP_CMD_SHARE_ERROR 			= 3;		//分享失败
	public static final int APP_CPP_CMD_LOGIN_OK 				= 4;		//java登录成功
	public static final int APP_CPP_CMD_LOGIN_ERROR 			= 5;		//java登录失败
	public static final int APP_CPP_CMD_WEBVIEW_GOBACK 			= 6;		//java层webview返回上一页
	public static final int APP_CPP_CMD_VERSION_CODE 			= 7;		//java层获取的版本号为int型
	public static final int APP_CPP_CMD_VERSION_NAME 			= 8;		//java层获取的版本号为String型

	/**
	 * 调试:java--->cpp
	 * */
	public static final int APP_JAVA_CMD_START					= 1;		//c++层开始
	public static final int APP_JAVA_CMD_TEST 					= 2;
	public static final int APP_JAVA_CMD_FINISH 				= 3;		//c++层退出游戏
	public static final int APP_JAVA_CMD_SHARE 					= 4;		//c++层通知js进行分享
	public static final int APP_JAVA_CMD_LOGIN 					= 5;		//c++层通知js进行登录
	public static final int APP_JAVA_CMD_LOGINOUT 				= 6;		//c++层通知js进行退出
	public static final int APP_JAVA_CMD_WEBVIEW 				= 7;
	public static final int APP_JAVA_CMD_STATUSBAR 				= 8;		//c++层通知js进行获取状态栏高度
	public static final int APP_JAVA_CMD_VERSION_CODE 			= 9;		//c++层获取javaVersionCode
	public static final int APP_JAVA_CMD_VERSION_NAME 			= 10;		//c++层获取is JavaVersionName

	public JniHandler(Activity mActivity, GLSurfaceView mGLSurfaceView) {
		// The no-argument Handler constructor binds to the calling thread's Looper, so this must
		// be constructed on a thread that has one.
		super();
		JniHelper.getInstance().setJniHandler(this);
		JniHelper.getInstance().setActivity(mActivity);
		JniHelper.getInstance().setGLSurfaceView(mGLSurfaceView);
	}
	
	public void stop() {
		Log.v(TAG,"stop");
		JniHelper.getInstance().setJniHandler(null);
		// Passing null removes every pending callback and message on this handler, so queued
		// sendMessageJava commands are dropped.
		removeCallbacksAndMessages(null);
		System.gc();
	}

	public void sendMessageJava(int cmd,String json) {
		Message mm = new Message();
		mm.what = cmd;
		mm.obj = json;
		// The message is delivered on this handler's looper thread, with the command as what and
		// the JSON string as obj.
		sendMessage(mm);
	}
	
	public void sendMessageCpp(int cmd,String json){
		// Runs synchronously on the calling thread; JniHelper.sendMessageCpp calls it from the GL
		// thread or the UI thread.
		JniIn.nativeIn(cmd, json);
	}
	
}
