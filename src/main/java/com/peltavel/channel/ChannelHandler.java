/*
 * Base Handler for channel results. It defines the result codes and a helper that wraps a code and
 * a JSON string into a Message and posts it. handleMessage is left to subclasses.
 */
package com.peltavel.channel;

import android.os.Handler;
import android.os.Message;

public abstract class ChannelHandler extends Handler {
	
    public static final int CHANNEL_CMD_NONE			= 0;
	public static final int CHANNEL_CMD_LOGIN_OK		= 1;	  //登录成功
	public static final int CHANNEL_CMD_LOGIN_CHANGE_START = 2;	  //切换账号
	public static final int CHANNEL_CMD_LOGIN_CHANGE_END		= 3;	  //切换账号
	public static final int CHANNEL_CMD_LOGIN_ERROR		= 4;      //登录错误
	public static final int CHANNEL_CMD_SHARE_OK		= 5;      //分享成功
	public static final int CHANNEL_CMD_SHARE_ERROR		= 6;      //分享失败
	
	/**
	 * The implicit no-argument Handler constructor binds to the creating thread's Looper. The
	 * object must therefore be made on a thread that has one, such as the main thread.
	 */
	public ChannelHandler() {
	}

    public void sendMessage(int what, String json) {
        Message mm = new Message();
        mm.what = what;
        mm.obj = json;
        sendMessage(mm);
    }   
}
