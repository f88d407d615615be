/*
 * Describes one download: the request in SendInfo, the latest received chunk and progress in
 * RecvInfo, the native load id, the last reported state, and a handler that NetMgr sends LOAD_FAIL
 * to when native code rejects the task.
 */
package com.peltavel.net;

import android.os.Handler;

/**
 * 下载
 * */
public class LoadInfo {

	public static final int LOAD_NONE	= 0;
	public static final int LOAD_START	= 1;
	public static final int LOAD_OK 	= 2;
	public static final int LOAD_FAIL 	= 3;

	public long id;
	public int state;
	public String name;
	public String saveFile;
	public SendInfo send;
	public RecvInfo recv;
	public Handler mHandler;
	
	public void stop() {
		if (mHandler!=null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}
	
	/**
	 * SendInfo and RecvInfo are inner, non-static classes, so they are created through a LoadInfo
	 * instance; NetMgr.process writes into recv, so recv must be set first.
	 */
	public class SendInfo {
		public String url;
		public String post;
		public long startpoint;
		public long endpoint;
	}
	
	public class RecvInfo {
		public byte[] resultData;
		public byte[] cache;
		public long cacheSize;
		public long curSaveDataLength;
		public long loadDataTotalLength;
	}

}
