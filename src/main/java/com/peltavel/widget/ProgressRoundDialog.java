/*
 * Draws a round progress indicator. Callers set the public appearance fields, then feed values
 * through setProgress, which stores the value and posts a redraw that onDraw turns into the ring,
 * the progress and the label.
 */
package com.peltavel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Round progress: a ring in roundColor, the progress out of 100 in roundProgressColor (an arc on
 * the ring for STROKE, a filled sector for FILL) and the percentage in the middle.
 */
public class ProgressRoundDialog extends View {
	public static final int FILL = 0;
	public static final int STROKE = 1;
	public static final int MAX = 100;

	public float roundWidth;
	public int roundColor;
	public int roundProgressColor;
	public int style;

	private int mProgress = 0;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ProgressRoundDialog(Context context) {
		super(context);
	}

	public void setProgress(int progress) {
		mProgress = progress;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centre = Math.min(getWidth(), getHeight()) / 2f;
		// The ring fits the shorter side, and the radius is pulled in by half the stroke so the
		// stroke is not clipped: a 100 by 100 view with roundWidth 10 gives centre 50 and radius
		// 45.
		float radius = centre - roundWidth / 2;

		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(roundWidth);
		mPaint.setColor(roundColor);
		canvas.drawCircle(centre, centre, radius, mPaint);

		mPaint.setColor(roundProgressColor);
		if (style == FILL) {
			mPaint.setStyle(Paint.Style.FILL);
		}
		RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
		// The sweep starts at 12 o'clock and grows 3.6 degrees per point, so 40 gives 144;
		// useCenter is true only for FILL, which turns the arc into a pie slice.
		canvas.drawArc(oval, -90, 360f * mProgress / MAX, style == FILL, mPaint);

		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setStrokeWidth(0);
		mPaint.setTextSize(centre / 2);
		String text = mProgress + "%";
		canvas.drawText(text, centre - mPaint.measureText(text) / 2, centre + centre / 6, mPaint);
	}
}
