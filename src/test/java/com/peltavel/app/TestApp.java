/*
 * Replays start-up from SplashAvtivity into AppActivity and supplies looper-draining and polling
 * steps. Work started by timers and worker threads only shows after the main looper runs.
 */
package com.peltavel.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.peltavel.jni.JniOut;
import com.peltavel.jni.ShadowJniIn;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Starts the app as the launcher does, and waits for what other threads do. */
public class TestApp {

	/** Waits for the intent that the splash's timer starts. */
	static Intent splashJump(final SplashAvtivity splash) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(splash).peekNextStartedActivity() != null;
			}
		});
		// peek only checks; get consumes the intent, so later checks of started activities don't
		// see it again.
		return shadowOf(splash).getNextStartedActivity();
	}

	/** Starts SplashAvtivity and follows it into AppActivity, with nothing yet sent to JniIn. */
	public static AppActivity launch() throws Exception {
		// Clearing the records first makes every reply index and counter count from this launch.
		ShadowJniIn.reset();
		SplashAvtivity splash = Robolectric.buildActivity(SplashAvtivity.class).setup().get();
		return Robolectric.buildActivity(AppActivity.class, splashJump(splash)).setup().get();
	}

	/** Runs what is queued on the main looper. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends a command as the C++ side does and runs what it queued on the main looper. */
	public static void send(int cmd, String json) {
		JniOut.out(cmd, json);
		idle();
	}

	/** Polls for up to ten seconds, running the main looper between polls. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.call() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
			idle();
		}
		// The condition is checked once more, so a timeout fails with an assertion rather than
		// returning quietly.
		assertTrue(condition.call());
	}
}
