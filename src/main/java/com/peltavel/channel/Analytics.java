/*
 * Fans each analytics call out to whichever back ends the constructor created. The enable switches
 * are fixed in the constructor, so as written only UMeng is built and the TD calls are skipped by
 * the null checks. onDestroy forwards nothing.
 */
package com.peltavel.channel;

import android.app.Activity;
import android.content.Intent;

import com.peltavel.channel.umeng.UMeng;

public class Analytics implements AnalyticsInterface {
    
	/**
	 * Checked at the start of every public method. The constructor sets it to true and nothing
	 * resets it.
	 */
	private boolean beInit = false;
	/**
	 * Decide which back ends get built, and are read only in the constructor.
	 */
	private boolean td = false;
	private boolean umeng = false;
	
	private TD mTD = null;
	private UMeng mUMeng = null;
	
	/**
	 * setAccount writes into this object, so it has to be assigned before that call.
	 */
	public ChannelInfo mPayInfo = null;

    public Analytics(Activity mContext) {

    	//默认是否开启
    	td = false;
    	umeng = true;
    	beInit = true;
    	// Each back end is created only when its switch is on. The null checks in the other
    	// methods rely on unbuilt back ends staying null.
    	if(td) {
    		mTD = new TD(mContext);
    	}
    	if(umeng) {
    		mUMeng = new UMeng(mContext);
    	}
     }

    @Override
    public void onResume() {
    	if(!beInit) {
    		return;
    	}
    	
    	// Here and in onPause, UMeng is called before TD. The reporting methods call TD first.
    	if(mUMeng != null) {
    		mUMeng.onResume();
    	}
    	
    	if(mTD != null) {
    		mTD.onResume();
    	}
    }
    
    @Override
    public void onPause() {
    	if(!beInit) {
    		return;
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.onPause();
    	}
    	
    	if(mTD != null) {
    		mTD.onPause();
    	}
	}
    
    @Override
    public void onDestroy() {
    	if(!beInit) {
    		return;
    	}
	}

	/////////////////////////////////////////////////////////////////
	///////////////游戏数据统计////////////////
	public void setAccount(String account) { 
    	if(!beInit) {
    		return;
    	}
    	
		// The account doubles as the display name: setAccount("u42") leaves both account and name
		// as "u42".
		mPayInfo.account = account;
		mPayInfo.name = account;
    	if(mTD != null) {
    		mTD.setAccount(account);
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.setAccount(account);
    	}
	}
    
    //充值请求
    public void payStart(String order_id,String productKey,double money) { 
    	if(!beInit) {
    		return;
    	}
    	
    	// The same order id, product key and amount go unchanged to each enabled back end.
    	if(mTD != null) {
    		mTD.payStart(order_id, productKey, money);
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.payStart(order_id, productKey, money);
    	}
	}

	public void payOK(String order_id,String productKey,double money) { 
		if(!beInit) {
    		return;
    	}
    	
    	if(mTD != null) {
    		mTD.payOK(order_id, productKey, money);
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.payOK(order_id, productKey, money);
    	}
	}

	public void startLevel(String level) {	//开始关卡
		if(!beInit) {
    		return;
    	}
    	
    	if(mTD != null) {
    		mTD.startLevel(level);
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.startLevel(level);
    	}
	}

	public void failLevel(String level) { //失败关卡
		if(!beInit) {
    		return;
    	}
    	
    	if(mTD != null) {
    		mTD.failLevel(level);
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.failLevel(level);
    	}
	}

	public void finishLevel(String level) { //完成关卡
		if(!beInit) {
    		return;
    	}
    	
    	if(mTD != null) {
    		mTD.finishLevel(level);
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.finishLevel(level);
    	}
	}
	
	public void buy(String item, int number, double price) {
		if(!beInit) {
    		return;
    	}
    	
    	if(mTD != null) {
    		mTD.buy(item, number, price);
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.buy(item, number, price);
    	}
	}
	
	public void use(String item, int number, double price) {
		if(!beInit) {
    		return;
    	}
    	
    	if(mTD != null) {
    		mTD.use(item, number, price);
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.use(item, number, price);
    	}
	}
	
	public void setPlayerLevel(int level) {
		if(!beInit) {
    		return;
    	}
    	
    	if(mTD != null) {
    		mTD.setPlayerLevel(level);
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.setPlayerLevel(level);
    	}
	}
	
	public void onEvent(String event, String key, String price) {
		if(!beInit) {
    		return;
    	}
    	
    	if(mTD != null) {
    		mTD.onEvent(event, key, price);
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.onEvent(event, key, price);
    	}
	}
	
    public void onAppCpaEvent(int id) {
    	if(!beInit) {
    		return;
    	}
    	
    	if(mTD != null) {
    		mTD.onAppCpaEvent(id);
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.onAppCpaEvent(id);
    	}
	}
    
    public void onKillProcess() {  	
    	if(!beInit) {
    		return;
    	}
    	
    	if(mTD != null) {
    		mTD.onKillProcess();
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.onKillProcess();
    	}
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if(!beInit) {
    		return;
    	}
    	
    	if(mTD != null) {
    		mTD.onActivityResult(requestCode, resultCode, data);
    	}
    	
    	if(mUMeng != null) {
    		mUMeng.onActivityResult(requestCode, resultCode, data);
    	}
	}    
}
