/*
 * Custom view that hosts an AccelerometerGauge. It redraws about 30 times a second while attached
 * and passes its size changes and drawing to the gauge. Its measured size follows the parent's
 * width, with a narrower default on screens that are not tall.
 */
package com.almefen.gps.navigation.maps.driving.directions.utilscompass;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

public class AccelerometerView extends View {

	private final Handler handler = new Handler();
	/**
	 * Invalidates the view, then reposts itself after 1000/30 = 33 ms. Removing earlier callbacks
	 * first keeps at most one refresh pending.
	 */
	private final Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			invalidate();
			handler.removeCallbacks(this);
			handler.postDelayed(this, 1000/30);
		}
	};
	private boolean isTallScreen;
	private AccelerometerGauge accelerometerGauge;

	public AccelerometerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initSensor(context);
	}

	private void initSensor(Context context) {
		final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		final float heightPixels = displayMetrics.heightPixels;
		final float widthPixels = displayMetrics.widthPixels;
		final float ratio = heightPixels / widthPixels;
		// A screen counts as tall when height over width is above 1.4. For example, 2340/1080 ≈
		// 2.17 is tall, while a square-ish 1200/1000 = 1.2 is not.
		isTallScreen = ratio > 1.4f;
		accelerometerGauge = new AccelerometerGauge(context);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Refreshing starts only while the view is attached, and onDetachedFromWindow removes the
		// task so the handler stops invalidating a detached view.
		handler.post(refreshTask);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(refreshTask);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		accelerometerGauge.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int widthMeasureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMeasureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		final int widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		final int heightMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		// Both desired sizes are based on the width spec. Example with an AT_MOST width of 1000 on
		// a screen that is not tall: the desired width is 800 and the desired height is 860, and
		// each is then capped by its own spec.
		int desiredWidth = isTallScreen ? (int) (widthMeasureSpecSize * 1f) : (int) (widthMeasureSpecSize * 0.8f);
		int desiredHeight = (int) (widthMeasureSpecSize * 0.86f);

		int width;
		int height;

		if (widthMeasureSpecMode == MeasureSpec.EXACTLY) {
			width = widthMeasureSpecSize;
		} else if (widthMeasureSpecMode == MeasureSpec.AT_MOST) {
			width = Math.min(desiredWidth, widthMeasureSpecSize);
		} else {
			width = desiredWidth;
		}

		if (heightMeasureSpecMode == MeasureSpec.EXACTLY) {
			height = heightMeasureSpecSize;
		} else if (heightMeasureSpecMode == MeasureSpec.AT_MOST) {
			height = Math.min(desiredHeight, heightMeasureSpecSize);
		} else {
			height = desiredHeight;
		}

		setMeasuredDimension(width, height);
	}

	public SensorReading getSensorValue() {
		return accelerometerGauge.getSensorValue();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The gauge receives every size change so it can lay out its drawing for the new view
		// bounds.
		accelerometerGauge.onSizeChanged(w, h, oldw, oldh);
	}
}
