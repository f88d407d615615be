/*
 * Stand-in for the CrossApp engine's GL view (the engine is not served). No renderer is set, so
 * there is no GL thread: queueEvent runs its Runnable on the UI thread instead.
 */
package org.CrossApp.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public void queueEvent(Runnable r) {
		// The Runnable runs later, after the current message on the UI thread, while Android's
		// GLSurfaceView runs it on its GL render thread.
		new Handler(Looper.getMainLooper()).post(r);
	}
}
