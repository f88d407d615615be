/*
 * Declares the native entry points that Java calls: lifecycle (init, stop, exit), command passing,
 * the repeating main-timer tick, host registration, and data and ranged package loads that return
 * a load id.
 */
package com.peltavel.jni;

public class JniIn {

	public static native void nativeInit();

	public static native void nativeStop();
	
	public static native void nativeExit();

	/**
	 * java--->c++
	 * */
	public static native void nativeIn(int cmd,String json);
	
	public static native void nativeTimerMainHandle();
	
	public static native void nativeAddHost(String host,String ip,long port);

	public static native long nativeLoadData(String url,String post);
	
	public static native long nativeLoadPkg(String url,String post,long startPoint,long endPoint);
	
	public static native void nativeFileCat(String file1,String file2);
}
