/*
 * Plain mutable holder for payment and player details, whose public fields are set directly by
 * callers such as Analytics.setAccount.
 */
package com.peltavel.channel;

public class ChannelInfo {
	public boolean isPaying;
    
	public String order;
	public String subject;
    public String price;
    public String productKey;
       
	public String userId ;		//个人Id
	public String account ;	//个人账号
	public int level ;		//个人等级
	public String name ;	//昵称
		
	public String info;
}
