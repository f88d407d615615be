package com.peltavel.app;

import android.os.Message;

public class ChannelHandler extends com.peltavel.channel.ChannelHandler {
   
	private static final String    TAG = ChannelHandler.class.getSimpleName();

	@Override
	public void handleMessage(Message msg) {
		// forward channel results to the native side
		switch(msg.what) {
		// Each channel result goes on under the native side's code for it; LOGIN_OK needs obj text.
		// Other codes are dropped.
		case CHANNEL_CMD_LOGIN_OK:
        	AppActivity.getActivity().getAppManager().getHandler().sendMessageCpp(JniHandler.APP_CPP_CMD_LOGIN_OK, msg.obj.toString());
			break;
		case CHANNEL_CMD_LOGIN_ERROR:
        	AppActivity.getActivity().getAppManager().getHandler().sendMessageCpp(JniHandler.APP_CPP_CMD_LOGIN_ERROR, null);
			break;
		case CHANNEL_CMD_SHARE_OK:
        	AppActivity.getActivity().getAppManager().getHandler().sendMessageCpp(JniHandler.APP_CPP_CMD_SHARE_OK, null);
			break;		
		case CHANNEL_CMD_SHARE_ERROR:
        	AppActivity.getActivity().getAppManager().getHandler().sendMessageCpp(JniHandler.APP_CPP_CMD_SHARE_ERROR, null);
			break;
		default:
			break;
		}

	}
}
