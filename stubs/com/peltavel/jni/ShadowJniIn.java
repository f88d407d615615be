/*
 * Stand-in for the native library CrossApp_cpp (the C++ side of JniIn), as a Robolectric shadow
 * listed in robolectric.properties. It runs no engine: it records what Java sends so that a run can
 * read it, and hands out load ids. Natives not written here are no-ops under Robolectric.
 */
package com.peltavel.jni;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniIn.class)
public class ShadowJniIn {

	/** One nativeIn call. */
	public static final class In {
		public final int cmd;
		public final String json;

		In(int cmd, String json) {
			this.cmd = cmd;
			this.json = json;
		}
	}

	/** nativeIn calls, in the order they came. */
	public static final List<In> ins = Collections.synchronizedList(new ArrayList<In>());
	/** nativeAddHost calls as "host ip:port". */
	public static final List<String> hosts = Collections.synchronizedList(new ArrayList<String>());
	public static final AtomicInteger stops = new AtomicInteger();
	public static final AtomicInteger exits = new AtomicInteger();
	public static final AtomicInteger timerHandles = new AtomicInteger();
	private static final AtomicLong lastLoadId = new AtomicLong();

	@Implementation
	protected static void nativeIn(int cmd, String json) {
		ins.add(new In(cmd, json));
	}

	@Implementation
	protected static void nativeStop() {
		stops.incrementAndGet();
	}

	@Implementation
	protected static void nativeExit() {
		exits.incrementAndGet();
	}

	@Implementation
	protected static void nativeTimerMainHandle() {
		timerHandles.incrementAndGet();
	}

	@Implementation
	protected static void nativeAddHost(String host, String ip, long port) {
		hosts.add(host + " " + ip + ":" + port);
	}

	/** A new positive id per load; 0 when the url is empty, as a failed add. */
	@Implementation
	protected static long nativeLoadData(String url, String post) {
		if (url == null || url.isEmpty()) {
			return 0;
		}
		return lastLoadId.incrementAndGet();
	}

	/** Forgets what was recorded. */
	public static void reset() {
		ins.clear();
		hosts.clear();
		stops.set(0);
		exits.set(0);
		timerHandles.set(0);
	}
}
