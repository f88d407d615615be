/*
 * Implements every AnalyticsInterface method with an empty body, so calls routed to it return
 * without effect. Analytics builds one only when its td switch is on.
 */
package com.peltavel.channel;

import android.app.Activity;
import android.content.Intent;

public class TD implements AnalyticsInterface {
	

    /**
     * The activity argument is not kept, so no instance state exists.
     */
    public TD(Activity context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

	/////////////////////////////////////////////////////////////////
	///////////////游戏数据统计////////////////
	public void setAccount(String account) {
	}
    
    //充值请求
    public void payStart(String order_id,String productKey,double money) {
	}

	/**
	 * Neither payStart nor payOK records anything here, so no payment event goes past this class.
	 */
	public void payOK(String order_id,String productKey,double money) {
	}

	public void startLevel(String level) {	//开始关卡
	}

	public void failLevel(String level) { //失败关卡
	}

	public void finishLevel(String level) { //完成关卡
	}
	
	public void buy(String item, int number, double price) {		
	}
	
	public void use(String item, int number, double price) {	
	}
	
	public void setPlayerLevel(int level) {	
	}
	
	public void onEvent(String event, String key, String price) {	
	}
	
	public void onKillProcess() {
	}
	
	public void onAppCpaEvent(int id) {	
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
}
