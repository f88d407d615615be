/*
 * Exercises the network manager that the running app builds. Loads are added on its worker
 * handler, which asks the native side for an id. Native progress callbacks arrive through
 * JniOut.process and fill the matching LoadInfo. The main timer and the close command act on
 * native calls counted by ShadowJniIn.
 */
package com.peltavel.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.peltavel.app.AppActivity;
import com.peltavel.app.TestApp;
import com.peltavel.downloader.DownloadCallback;
import com.peltavel.jni.JniHelper;
import com.peltavel.jni.JniOut;
import com.peltavel.jni.ShadowJniIn;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NetMgr as AppManager builds it for the running app. */
@RunWith(RobolectricTestRunner.class)
public class NetMgrTest {

	@Test
	public void closeCommandStopsNativeAndQuitsWorker() throws Exception {
		AppActivity app = TestApp.launch();
		NetMgr net = app.getAppManager().getNetwork();
		// The looper is read first because the close command sets mHandler to null.
		final Looper worker = net.mHandler.getLooper();

		TestApp.send(3, null);
		assertEquals(1, ShadowJniIn.stops.get());
		assertNull(JniHelper.getInstance().getJniHandler());
		assertNull(net.mHandler);
		TestApp.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The exit is counted and the worker thread must have ended; both happen after the
				// send returns.
				return ShadowJniIn.exits.get() == 1 && !worker.getThread().isAlive();
			}
		});
	}

	private static LoadInfo task(String url, Handler handler) {
		LoadInfo info = new LoadInfo();
		// SendInfo and RecvInfo are inner classes, so they are made through the owning LoadInfo.
		info.send = info.new SendInfo();
		info.send.url = url;
		info.recv = info.new RecvInfo();
		info.mHandler = handler;
		return info;
	}

	private static Callable<Boolean> timerTicksAbove(final int count) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return ShadowJniIn.timerHandles.get() > count;
			}
		};
	}

	@Test
	public void mainTimerTicksUntilStoppedAndAgainAfterRestart() throws Exception {
		TestApp.launch();
		JniOut.startMainTimer();
		TestApp.waitFor(timerTicksAbove(3));
		JniOut.stopMainTimer();
		// The first sleep lets a tick already in flight land before the count is taken; the longer
		// one then shows that no further ticks arrive.
		Thread.sleep(50);
		int stopped = ShadowJniIn.timerHandles.get();
		Thread.sleep(150);
		assertEquals(stopped, ShadowJniIn.timerHandles.get());

		// Starting again after a stop must resume ticking.
		JniOut.startMainTimer();
		TestApp.waitFor(timerTicksAbove(stopped + 3));
		JniOut.stopMainTimer();
	}

	@Test
	public void loadTaskGetsItsIdAndProgressFillsIt() throws Exception {
		NetMgr net = TestApp.launch().getAppManager().getNetwork();
		final LoadInfo info = task("http://example.com/f", null);
		net.addLoadTask(info);
		// The id is set asynchronously, once the worker gets a positive id from nativeLoadData.
		TestApp.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return info.id > 0;
			}
		});

		// The arguments are id, state, name, buffer, byte count, saved length and total: only the
		// first 3 of the 4 bytes are copied into the cache.
		JniOut.process(info.id, DownloadCallback.REL_LOAD_STATE_LOADING, "f", new byte[] {1, 2, 3, 4}, 3, 30, 100);
		assertEquals(DownloadCallback.REL_LOAD_STATE_LOADING, info.state);
		assertArrayEquals(new byte[] {1, 2, 3}, info.recv.cache);
		assertEquals(3, info.recv.cacheSize);
		assertEquals(30, info.recv.curSaveDataLength);
		assertEquals(100, info.recv.loadDataTotalLength);

		// A progress call for an id that no task holds changes nothing.
		JniOut.process(info.id + 1000, DownloadCallback.REL_LOAD_STATE_FAIL, "f", new byte[] {9}, 1, 1, 1);
		assertEquals(DownloadCallback.REL_LOAD_STATE_LOADING, info.state);
		assertEquals(3, info.recv.cacheSize);
	}

	@Test
	public void failedLoadAddTellsTheTaskHandler() throws Exception {
		NetMgr net = TestApp.launch().getAppManager().getNetwork();
		final AtomicInteger result = new AtomicInteger(-1);
		// An empty url makes nativeLoadData return 0, and the manager posts LOAD_FAIL to the
		// task's own handler.
		net.addLoadTask(task("", new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				result.set(msg.what);
			}
		}));
		TestApp.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return result.get() == LoadInfo.LOAD_FAIL;
			}
		});
	}

	@Test
	public void addHostReachesNative() throws Exception {
		TestApp.launch().getAppManager().getNetwork().addHost("example.com", "10.0.0.2", 8080);
		assertEquals("example.com 10.0.0.2:8080", ShadowJniIn.hosts.get(0));
	}

	@Test
	public void storagePathsAreTheAppFolder() throws Exception {
		AppActivity app = TestApp.launch();
		File folder = new File(JniOut.getPrivatePath());
		assertTrue(folder.isDirectory());
		// The private path is the package-named folder under filesDir, and the public path is the
		// same folder.
		assertEquals(new File(app.getFilesDir(), app.getPackageName()), folder);
		assertEquals(JniOut.getPrivatePath(), JniOut.getPublicPath());
	}
}
