/*
 * Stand-in for the CrossApp engine's activity (the engine is not served). It only asks the
 * subclass for its GL view and shows it; there is no renderer or native engine behind it.
 */
package org.CrossApp.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
