/*
 * Lists the lifecycle hooks and game-event reports shared by Channel, Analytics and TD, so each
 * can be called the same way. Analytics forwards each call to the TD and UMeng instances it built.
 */
package com.peltavel.channel;

import android.content.Intent;

public interface AnalyticsInterface {
	public void onResume();
	public void onPause();
	public void onDestroy();

	/////////////////////////////////////////////////////////////////
	///////////////游戏数据统计////////////////
	public void setAccount(String account);	
    public void payStart(String order_id,String productKey,double money);
	public void payOK(String order_id,String productKey,double money);
	public void startLevel(String level);	//开始关卡
	public void failLevel(String level);	//失败关卡
	public void finishLevel(String level);	//完成关卡
	/**
	 * buy and use take the same arguments: the item, a number of units and a price.
	 */
	public void buy(String item, int number, double price);
	public void use(String item, int number, double price);
	public void setPlayerLevel(int level);
	public void onEvent(String event, String key, String price);
	public void onKillProcess();
    public void onAppCpaEvent(int id);
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
