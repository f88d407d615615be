package com.peltavel.app;

import android.os.Message;

public class ChannelHandler extends com.peltavel.channel.ChannelHandler {
   
	private static final String    TAG = ChannelHandler.class.getSimpleName();

	@Override
	public void handleMessage(Message msg) {
		// forward channel results to the native side
		switch(msg.what) {
		// Channel codes are renumbered for the native side: 1 becomes 4 (obj text required), 4
		// becomes 5, 5 becomes 2, 6 becomes 3. Other codes are dropped.
		case CHANNEL_CMD_LOGIN_OK:
        	AppActivity.getActivity().getAppManager().getHandler().sendMessageCpp(4, msg.obj.toString());
			break;
		case CHANNEL_CMD_LOGIN_ERROR:
        	AppActivity.getActivity().getAppManager().getHandler().sendMessageCpp(5, null);
			break;
		case CHANNEL_CMD_SHARE_OK:
        	AppActivity.getActivity().getAppManager().getHandler().sendMessageCpp(2, null);
			break;		
		case CHANNEL_CMD_SHARE_ERROR:
        	AppActivity.getActivity().getAppManager().getHandler().sendMessageCpp(3, null);
			break;
		default:
			break;
		}

	}
}
