/*
 * Builds and owns the per-activity services: the native-message handler, networking, the pop-up
 * view manager and the store channel. Channel results are routed to the app-level ChannelHandler.
 * AppActivity reaches each service through the getters, and exit only stops networking.
 */
package com.peltavel.app;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.peltavel.channel.Channel;
import com.peltavel.net.NetMgr;

public class AppManager {

	private JniHandler mHandler;
	private NetMgr mNetwork;
	private ActivityManager mAvtivityMgr;
	private Channel mChannel;
	
	public AppManager(Activity act, GLSurfaceView gLSurfaceView) {
		mHandler = new JniHandler(act, gLSurfaceView);
		mNetwork = new NetMgr(act);
		mAvtivityMgr = new ActivityManager(act);
		mChannel = new Channel(act);
		mChannel.setHandler(new ChannelHandler());
	}
	
	public void exit() {
		mNetwork.stop();
	}

	public JniHandler getHandler() {
		return mHandler;
	}
	
	public NetMgr getNetwork() {
		return mNetwork;
	}
	
	public ActivityManager getAvtivityMgr() {
		return mAvtivityMgr;
	}

	public Channel getChannel() {
		return mChannel;
	}
}
