/*
 * Holds a command id, its payload bytes and an optional handler; stop removes any pending messages
 * on that handler and detaches it.
 */
package com.peltavel.net;

import android.os.Handler;

public class CmdInfo {

	public static final int LOAD_NONE	= 0;
	public static final int LOAD_START	= 1;
	public static final int LOAD_OK 	= 2;
	public static final int LOAD_FAIL 	= 3;

	public int command;
	public byte[] sendData;
	public Handler mHandler;
	
	public void stop() {
		if (mHandler!=null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}
}
