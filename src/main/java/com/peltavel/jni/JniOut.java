/*
 * Static callbacks that native code invokes. Commands, timer start and stop, exit and download
 * progress are each forwarded to the JniHelper singleton, and both path queries return the same
 * Constants.USER_PATH.
 */
package com.peltavel.jni;

import com.peltavel.downloader.Constants;

public class JniOut {

	/**
	 * c++--->java
	 * @param cmd App命令id
	 * @param json App-字符串列表
	 * */
	public static void out(int cmd,String json){
		// The command reaches JniHandler's looper as a message, so it is handled asynchronously,
		// not on the native caller's thread.
		JniHelper.getInstance().on(cmd,json);
	}
	
	public static void startMainTimer() {
		JniHelper.getInstance().startMainTimer();
	}
	
	public static void stopMainTimer() {
		JniHelper.getInstance().stopMainTimer();
	}

	public static void exitByTimer() {
		JniHelper.getInstance().exitByTimer();
	}
	
	public static byte[] onAesEnc(byte[] src,int srcLength) {
		return null;
	}
	
	public static byte[] onAesDec(byte[] src,int srcLength) {
		return null;
	}
	
	public static String getPrivatePath() {
		return Constants.USER_PATH;
	}
	
	public static String getPublicPath() {
		return Constants.USER_PATH;
	}
	
	public static void process(long loadId,int state,String saveFile,byte[] cache,long cacheSize,long curSaveDataLength,long loadDataTotalLength){
		// Progress reaches NetMgr.process only while a NetMgr is registered with JniHelper.
		JniHelper.getInstance().process(loadId, state, saveFile, cache, cacheSize, curSaveDataLength, loadDataTotalLength);
	}
	
}
