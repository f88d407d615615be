package com.peltavel.net;

import static com.peltavel.app.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.peltavel.app.AppActivity;
import com.peltavel.app.TestApp;
import com.peltavel.jni.JniHelper;
import com.peltavel.jni.JniOut;
import com.peltavel.jni.ShadowJniIn;

import java.util.concurrent.Callable;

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
		final Looper worker = net.mHandler.getLooper();

		JniOut.out(3, null);
		idle();
		assertEquals(1, ShadowJniIn.stops.get());
		assertNull(JniHelper.getInstance().getJniHandler());
		assertNull(net.mHandler);
		TestApp.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowJniIn.exits.get() == 1 && !worker.getThread().isAlive();
			}
		});
	}
}
