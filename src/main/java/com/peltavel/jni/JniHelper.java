/*
 * Holds the process-wide references that native callbacks reach through static calls: the network
 * manager, the handler, the activity and the GL surface view, each set by the object that owns it.
 * Timer and download-progress calls are forwarded to NetMgr only while one is registered. Commands
 * from native code go out through the handler, and commands to native code are queued onto the GL
 * or UI thread. exitByTimer stops native code, schedules its exit and clears every reference.
 */
package com.peltavel.jni;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.peltavel.net.NetMgr;

import java.util.Timer;
import java.util.TimerTask;

public class JniHelper {

	private static final String TAG = JniHelper.class.getSimpleName();
	
	private static JniHelper mJniHelper = null;
	
	private NetMgr mNetwork = null;
	private JniHandler mHandler = null;
	private Activity mActivity = null;
	private GLSurfaceView mGLSurfaceView = null;

	public JniHelper() {
		super();
		// The constructor overwrites the singleton, so creating an instance directly makes it the
		// one getInstance returns.
		mJniHelper = this;
	}

	public static JniHelper getInstance(){
		if(mJniHelper == null) {
			mJniHelper = new JniHelper();
		}
		return mJniHelper;
	}
	
	public void setNetwork(NetMgr network) {
		mNetwork = network;
	}
	
	public void setJniHandler(JniHandler handler) {
		mHandler = handler;
	}

	public JniHandler getJniHandler() {
		return mHandler;
	}
	
	public void startMainTimer() {
		Log.d(TAG, "startMainTimer");
		if (mNetwork!=null) {
			mNetwork.startLoadTimer();
		}
	}

	public void stopMainTimer() {
		Log.d(TAG, "stopMainTimer");
		if (mNetwork!=null) {
			mNetwork.stopLoadTimer();
		}
	}

	public void process(long loadId,int state,String saveFile,byte[] cache,long cacheSize,long curSaveDataLength,long loadDataTotalLength){
		if (mNetwork!=null) {
			mNetwork.process(loadId, state, saveFile, cache, cacheSize, curSaveDataLength, loadDataTotalLength);
		}
	}
	
	public void exitByTimer() {
		JniIn.nativeStop();
		TimerTask mTimerTask = new TimerTask() {
			@Override
			public void run() {
				try{
					JniIn.nativeExit();
				}catch(Exception e){
					Log.e(TAG,"nativeExit error:"+e.getMessage());
				}
			}
		};
		// nativeExit runs on a new Timer thread about 100 ms after nativeStop returns; an
		// exception thrown there is only logged.
		new Timer().schedule(mTimerTask,100);
		//clear
		mNetwork = null;
		mHandler = null;
		mActivity = null;
		mGLSurfaceView = null;
	}
	
	public void on(int cmd,String json){
		// A handler must already be set by constructing a JniHandler, because mHandler is used
		// here without a null check.
		mHandler.sendMessageJava(cmd,json);
	}
	
	/**
	 * Each queued runnable sends its own cmd and json. The GL thread is preferred, and the UI thread
	 * is the fallback. If neither is set, or the handler is cleared before the runnable runs,
	 * nothing is sent.
	 */
	public void sendMessageCpp(final int cmd,final String json){
		Runnable send = new Runnable() {
			@Override
			public void run() {
				// Reading the field once into a local keeps the null check and the call on the
				// same reference, even if stop clears the field in between.
				JniHandler handler = mHandler;
				if (handler != null) {
					handler.sendMessageCpp(cmd,json);
				}
			}
		};
		if (mGLSurfaceView!=null) {
			mGLSurfaceView.queueEvent(send);
		} else {
			if (mActivity!=null) {
				mActivity.runOnUiThread(send);
			}
		}
	}
	
	public void setActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public void setGLSurfaceView(GLSurfaceView mGLSurfaceView) {
		this.mGLSurfaceView = mGLSurfaceView;
	}


}
