/*
 * Checks the popup and progress widgets inside a live AppActivity. The ring is driven through
 * ProgressMgDialog and drawn onto a bitmap canvas, whose shadow records the arcs and text drawn.
 * The spinner dialog is closed either at once or after a delay.
 */
package com.peltavel.widget;

import static com.peltavel.app.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.ViewGroup;

import com.peltavel.app.AppActivity;
import com.peltavel.app.TestApp;
import com.reldamei.app0991net.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	private final AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();

	@Test
	public void popupFindsItsViewsAndCloses() {
		ActivityPopup popup = new ActivityPopup(app, R.layout.progress_dialog);
		assertNotNull(popup.findViewById(R.id.progress_r_box));
		popup.showAtLocation(app.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		assertTrue(popup.isShowing());
		// A delay of 0 closes the popup at once.
		popup.close(0);
		assertFalse(popup.isShowing());
	}

	@Test
	public void progressDialogRingDrawsTheProgress() {
		ProgressMgDialog dialog = ProgressMgDialog.showProgressMgDialog(app);
		assertTrue(dialog.isShowing());
		ViewGroup box = (ViewGroup) dialog.getWindow().findViewById(R.id.progress_r_box);
		ProgressRoundDialog ring = (ProgressRoundDialog) box.getChildAt(0);
		// Runs the redraws pending from showing the dialog, so the invalidation flag reflects only
		// the update.
		idle();

		shadowOf(ring).clearWasInvalidated();
		dialog.updateProgressDialog(40);
		idle();
		assertTrue(shadowOf(ring).wasInvalidated());
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		// onDraw sizes itself from getWidth and getHeight, so the ring needs a layout before
		// drawing.
		ring.layout(0, 0, 100, 100);
		ring.draw(canvas);
		assertEquals("40%", shadowOf(canvas).getDrawnTextEvent(0).text);
		// 40 out of 100 sweeps 360 × 40 / 100 = 144 degrees.
		assertEquals(144f, shadowOf(canvas).getDrawnArc(0).sweepAngle, 0.01f);
	}

	@Test
	public void spinnerShowsAndClosesNowOrLater() throws Exception {
		ProgressMgDialog dialog = ProgressMgDialog.showProgressMgDialog(app);
		dialog.showDialog(app);
		final AlertDialog spinner = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("清理中... ", shadowOf(spinner).getMessage().toString());
		dialog.closeDialog();
		assertFalse(spinner.isShowing());

		dialog.showDialog(app);
		final AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
		// A delayed close leaves the spinner showing; it closes about 100 ms later, once waitFor's
		// looper runs reach it.
		dialog.closeDialog(100);
		assertTrue(later.isShowing());
		TestApp.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !later.isShowing();
			}
		});
	}
}
