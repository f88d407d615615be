/*
 * Hosts the native render loop. The static block loads the native library before any instance
 * exists, and onCreateView supplies the GL surface. onCreate builds the AppManager, which the rest
 * of the Java side reaches through the static getActivity. Resume, pause and activity results go
 * to the channel after the superclass has handled them.
 */
package com.peltavel.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.CrossApp.lib.Cocos2dxActivity;
import org.CrossApp.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
    static {
        System.loadLibrary("CrossApp_cpp");
    }
    
    private static final String			TAG = AppActivity.class.getSimpleName();
	/**
	 * Static handle that the message handlers and ViewTest use to reach this activity and its
	 * AppManager.
	 */
	private static AppActivity 			mActivity;
	private Cocos2dxGLSurfaceView		mglSurfaceView;
	private AppManager 					mSdkMagr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
        Log.v(TAG, "start");
		mSdkMagr = new AppManager(mActivity, mglSurfaceView);
	}
	
 	/* create render view */
 	public Cocos2dxGLSurfaceView  onCreateView() {
 		
 		Cocos2dxGLSurfaceView  glSurfaceView  = new Cocos2dxGLSurfaceView(this);
        // create stencil buffer
        glSurfaceView .setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        mglSurfaceView = glSurfaceView ;
        return glSurfaceView ;
    }
 	
 	public void onResume() {
		super.onResume();
        // mSdkMagr is built in onCreate, so these callbacks depend on onCreate having run first.
        mSdkMagr.getChannel().onResume();
	}
 	
 	public void onPause() {
        super.onPause();
        mSdkMagr.getChannel().onPause();        
    }
 
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSdkMagr.getChannel().onActivityResult(requestCode, resultCode, data);
    }

	public static AppActivity getActivity() {
		return mActivity;
	}
	
	public AppManager getAppManager() {
		return mSdkMagr;
	}
	
	public void closeApp() {
		mSdkMagr.exit();
	}	
}
