/*
 * Follows start-up end to end. The splash activity shows its launcher view, and its timer starts
 * AppActivity with a slide-in transition and finishes. AppActivity then wires itself into the JNI
 * helper, the storage path and the channel singletons.
 */
package com.peltavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltavel.channel.Channel;
import com.peltavel.downloader.Constants;
import com.peltavel.jni.JniHelper;
import com.reldamei.app0991net.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: the launcher opens the app, and the app joins its parts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashShowsLauncherThenOpensApp() throws Exception {
		SplashAvtivity splash = Robolectric.buildActivity(SplashAvtivity.class).setup().get();
		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		// The splash content's first child is a TextView showing app_name.
		assertEquals(splash.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());

		// Waits, running the looper, for the intent that the timer starts instead of reading it at
		// once.
		Intent next = TestApp.splashJump(splash);
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(R.anim.in_from_right, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
		assertEquals(android.R.anim.fade_out, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void appActivityJoinsItsParts() throws Exception {
		AppActivity app = TestApp.launch();

		assertSame(app, AppActivity.getActivity());
		// The same handler object must be registered in JniHelper and kept by the app manager.
		assertSame(app.getAppManager().getHandler(), JniHelper.getInstance().getJniHandler());
		assertTrue(new File(Constants.USER_PATH).isDirectory());
		// Channel.getInstance must be the manager's channel, and it must hold a ChannelHandler.
		assertSame(app.getAppManager().getChannel(), Channel.getInstance());
		assertTrue(Channel.getInstance().getHandler() instanceof ChannelHandler);
	}
}
