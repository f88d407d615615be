/*
 * Runs the Java side of native networking on a dedicated HandlerThread. A repeating timer posts a
 * tick every 10 ms, and each tick calls the native main handler on that thread. addLoadTask
 * records a download and asks native code, on the same thread, to start it. process stores the
 * progress that native code reports into the LoadInfo whose id matches. The constructor registers
 * this instance with JniHelper, which is how native timer and progress callbacks reach it.
 */
package com.peltavel.net;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.peltavel.downloader.DownloadCallback;
import com.peltavel.jni.JniHelper;
import com.peltavel.jni.JniIn;
import com.peltavel.utils.FileHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class NetMgr implements DownloadCallback,Handler.Callback {

	public static final int MSG_NET_EVENT_HANDLE							= 0;
	public static final int MSG_NET_EVENT_ADD_LOAD							= 1;
	public static final int MSG_NET_EVENT_ADD_CMD							= 2;
		
	private static final String TAG = NetMgr.class.getSimpleName();
	
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;

	private HandlerThread mThread = null;
	protected Handler mHandler = null;
	private ArrayList<NetInfo> mList = new ArrayList<NetInfo>();

	public NetMgr(Context context) {
		super();
		// The thread is named after the package; its looper drives handleMessage for every message
		// posted to mHandler.
		mThread = new HandlerThread("Application."+context.getApplicationContext().getPackageName());
		mThread.start();
		mHandler = new Handler(mThread.getLooper(), this);
		FileHelper.initPath(context, context.getApplicationContext().getPackageName());
		JniHelper.getInstance().setNetwork(this);
	}
	
	public void startLoadTimer() {
		Log.d(TAG,"Repeat Timer->AsyncTask->Thread 1,2,3...");
		if (mTimer==null) {
			mTimer = new Timer();
		}
		if (mTimerTask==null) {
			mTimerTask = new TimerTask() {
				@Override
				public void run() {
					// Runs on the Timer thread and only posts a message, so the native tick itself
					// runs on the HandlerThread.
					mHandler.sendEmptyMessage(MSG_NET_EVENT_HANDLE);
				}
			};
		}
		// The first tick comes after 100 ms, then one every 10 ms. Timer.schedule throws
		// IllegalStateException for a task that is already scheduled, so stopLoadTimer must run
		// before the timer is started again.
		mTimer.schedule(mTimerTask,100,10);
	}

	public void stopLoadTimer() {
		Log.d(TAG,"stop Timer->canle AsyncTask->join Thread 1,2,3...");
		if (mTimerTask!=null) {
			// A cancelled TimerTask or Timer cannot be scheduled again, so both are discarded here
			// and rebuilt by the next startLoadTimer.
			mTimerTask.cancel();
			mTimerTask = null;
		}
		if (mTimer!=null) {
			mTimer.cancel();
			mTimer = null;
		}
	}
	
	public void stop() {
		Log.v(TAG,"stop");
		// This triggers native stop and a delayed native exit, and JniHelper drops its NetMgr
		// reference, so later native timer or progress callbacks are not forwarded here.
		JniHelper.getInstance().exitByTimer();
		mHandler.removeCallbacksAndMessages(null);
		try {
			// Quitting the looper discards pending messages, and mHandler is nulled below, so
			// neither addLoadTask nor the timer task may run after stop.
			mThread.getLooper().quit();
			mThread = null;
		} catch (Exception e) {
			Log.e(TAG,"thread quit error:"+e.getMessage());
		}
		mHandler = null;
		System.gc();
	}

	public void addHost(String host,String ip,long port) {
		JniIn.nativeAddHost(host,ip,port);
	}
	
	public void addLoadTask(LoadInfo info) {
		// The entry is listed before native code assigns the id, so its id stays at the default 0
		// until the handler thread processes the message.
		mList.add(new NetInfo(info));
		//to net thread;
		Message mm = new Message();
		mm.what = MSG_NET_EVENT_ADD_LOAD;
		mm.obj = info;
		mHandler.sendMessage(mm);
	}
	
	/**
	 * handleMessage ---> distribute event message 
	 * */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case NetMgr.MSG_NET_EVENT_HANDLE:
			//Repeat Timer->native main handle
			JniIn.nativeTimerMainHandle();
			break;
		case NetMgr.MSG_NET_EVENT_ADD_LOAD:
			LoadInfo info = (LoadInfo) msg.obj;
			// The returned value becomes the id that process matches on. Zero or a negative value
			// means the task was not added, and LOAD_FAIL is then sent if a handler is set.
			info.id = JniIn.nativeLoadData(info.send.url, info.send.post);
			if (info.id<=0&&info.mHandler!=null) {
				info.mHandler.sendEmptyMessage(CmdInfo.LOAD_FAIL);//task add fail;
			}
			break;
		default:
			break;
		}
		// Returning true marks every message as handled, including unknown ones.
		return true;
	}

	/**
	 * process <--- c++
	 * */
	@Override
	public void process(long loadId,int state,String saveFile,byte[] cache,long cacheSize,long curSaveDataLength,long loadDataTotalLength) {
		LoadInfo info = getDownloadInfoById(loadId);
		// Reports for ids that are not in the list are ignored.
		if (info!=null) {
			info.state = state;
			// A new array of exactly cacheSize bytes replaces the previous chunk, so only the
			// latest data is kept. Because of the int cast, cacheSize must fit in an int and be no
			// more than cache.length; for example, a cacheSize of 4096 copies cache[0] through
			// cache[4095].
			info.recv.cache = new byte[(int) cacheSize];
			System.arraycopy(cache, 0, info.recv.cache, 0, (int) cacheSize);
			info.recv.cacheSize = cacheSize;
			info.recv.curSaveDataLength = curSaveDataLength;
			info.recv.loadDataTotalLength = loadDataTotalLength;
		}
	}

	public LoadInfo getDownloadInfoById(long id) {
		LoadInfo info = null;
		if (mList.size()==0) {
			return info;
		}
		Iterator<NetInfo> it = mList.iterator();
		while (it.hasNext()) {
			NetInfo pp = it.next();
			// The first matching entry wins; entries still waiting for their native id carry id 0.
			if (pp.getDownload().id==id) {
				info =pp.getDownload();
				break;
			}
		}
		return info;
	}

}
