/*
 * Acts as a process-wide singleton for the store channel. The constructor stores itself in a
 * static field that getInstance returns, forces channel_name to Website and builds the Analytics
 * fan-out. Lifecycle calls and activity results go on to Analytics, while the game-event methods
 * here do nothing. share, login and loginOut parse a JSON string from the native side and pass the
 * index and fields to UMengSocial. A malformed payload is printed, and that call then has no
 * effect.
 */
package com.peltavel.channel;

import android.app.Activity;
import android.content.Intent;

import com.peltavel.channel.umeng.UMengSocial;

import org.json.JSONException;
import org.json.JSONObject;

public class Channel implements AnalyticsInterface {
    /////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////
    ///////////////游戏厅接口，建议不要去动////////////////////////////////
    public static final String ALIPAY = "ALIPAY";
    public static final String APPCHINA = "APPCHINA";
    public static final String ND91 = "ND91";
    public static final String QIHOO360 = "QIHOO360";
    public static final String UC = "UC";
    public static final String LX = "LENONO";
    public static final String HW = "HUAWEI";
    public static final String MZ = "MEIZU";
    public static final String OPPO = "OPPO";
    public static final String XIAOMI = "XIAOMI";
    public static final String DOWNJOY = "DOWNJOY";
    public static final String BAIDU = "BAIDU";
    public static final String WDJ = "WDJ";
    public static final String VIVO = "VIVO";
    public static final String TENCENT = "TENCENT";
    public static final String JINLI = "JINLI";
    public static final String SNAIL = "SNAIL";

    /**
     * The constructor replaces this, so the initial value only holds until the first Channel is
     * built.
     */
    public static String channel_name = TENCENT;	//游戏厅渠道
    public static String channel_id = "000724";

    /////////////////////////////////////////////////////////////////
    ///////////////游戏厅SDK，建议不要去动////////////////////////////////
    public static final String Android = "Android";
    public static final String Website = "Website";

    /**
     * Holds the most recently constructed Channel. getInstance returns null before any Channel
     * exists.
     */
    private static Channel mChannel = null;
    private Activity mActivity;

    /**
     * Set from outside through setHandler. AppManager installs the app-level ChannelHandler right
     * after construction.
     */
    private ChannelHandler mHandler;
    private Analytics mAnalytics;
    /**
     * This class never sets it. It stays null until setInfo is called.
     */
    private ChannelInfo mInfo;

    public static Channel getInstance(){
        return mChannel;
    }

    public Channel(Activity context) {

        mChannel = this;

        mActivity = context;

        channel_name = Website;	//游戏厅渠道

        mAnalytics = new Analytics(context);
    }

    public void onResume() {
        mAnalytics.onResume();
    }

    public void onPause() {
        mAnalytics.onPause();
    }

    public void onDestroy() {
        mAnalytics.onDestroy();
    }

    /////////////////////////////////////////////////////////////////
    ///////////////游戏数据统计////////////////
    public void setAccount(String account) {
    }

    //充值请求
    public void payStart(String order_id, String productKey, double money) {
    }

    /**
     * Like setAccount and payStart above, this method and the event methods after it discard their
     * arguments. Only the lifecycle methods and onActivityResult reach Analytics.
     */
    public void payOK(String order_id, String productKey, double money) {
    }

    public void startLevel(String level) {    //开始关卡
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
		mAnalytics.onActivityResult(requestCode, resultCode, data);
    }

    public ChannelInfo getInfo() {
        return mInfo;
    }

    public void setInfo(ChannelInfo info) {
        mInfo = info;
    }

    public ChannelHandler getHandler() {
        return mHandler;
    }

    public void setHandler(ChannelHandler handler) {
        mHandler = handler;
    }

    public void share(String params_str) {
        try{
            // All six keys must be present. getInt and getString throw JSONException for a missing
            // key, and the catch then skips the share.
            JSONObject params = new JSONObject(params_str);
            int index = params.getInt("index");

            String title = params.getString("title");
            String content = params.getString("content");
            params.getString("image_url");
            String targer_url = params.getString("targer_url");
            String image_file = params.getString("image_file");

            // Note the argument order: image_file is passed before targer_url.
            UMengSocial.getInstance(mActivity).postShare(index, title, content, image_file, targer_url);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public void login(String params_str) {
        try{
            // Only index is read, so {"index":2} calls UMengSocial login(2).
            JSONObject params = new JSONObject(params_str);
            int index = params.getInt("index");

            UMengSocial.getInstance(mActivity).login(index);

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public void loginOut(String params_str) {
        try{
            JSONObject params = new JSONObject(params_str);
            // As in login, only index matters, and a missing or non-int index means no logout call
            // is made.
            int index = params.getInt("index");

            UMengSocial.getInstance(mActivity).loginOut(index);

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

}
