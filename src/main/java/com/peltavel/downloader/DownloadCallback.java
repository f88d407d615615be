/*
 * Declares the state codes and the single callback through which native download progress is
 * reported. The codes travel as the int state argument of process, and NetMgr stores that value
 * into the matching LoadInfo.
 */
package com.peltavel.downloader;

public interface DownloadCallback {

	static final int REL_LOAD_STATE_IDLE					= 0;								//空闲
	static final int REL_LOAD_STATE_WAITING					= 1;								//下载等待
	static final int REL_LOAD_STATE_START					= 2;								//开始下载
	static final int REL_LOAD_STATE_GET_RECV_TOTAL_LENGTH	= 3;								//新来数据，总接收长度变化
	static final int REL_LOAD_STATE_LOADING					= 4;								//下载中
	static final int REL_LOAD_STATE_SAVEING					= 5;								//下载保存中
	static final int REL_LOAD_STATE_SUCCESS					= 6;								//下载成功
	static final int REL_LOAD_STATE_FAIL					= 7;								//下载失败
	static final int REL_LOAD_STATE_SUCCESS_OR_FAIL			= 8;								//下载成功或失败
	static final int REL_LOAD_STATE_SERVER_ERROR			= 9;								//服务器错误
	static final int REL_LOAD_STATE_INTERRUPT_EXITING		= 10;								//中断退出中
	static final int REL_LOAD_STATE_STOP					= 11;								//停止下载
	static final int REL_LOAD_STATE_END						= 12;								//下载任务结束

	/**
	 * The implementation in NetMgr copies the first cacheSize bytes of cache, so cacheSize must
	 * not exceed cache.length.
	 */
	void process(long loadId,int state,String saveFile,byte[] cache,long cacheSize,long curSaveDataLength,long loadDataTotalLength);
}
