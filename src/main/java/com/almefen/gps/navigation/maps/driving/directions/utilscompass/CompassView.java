/*
 * Custom view that hosts a CompassGauge. It redraws about 60 times a second while attached,
 * delegates drawing and size changes to the gauge, and exposes its sensor reading. Its measured
 * size comes from the parent's width, with the default narrowed on screens that are not tall.
 */
package com.almefen.gps.navigation.maps.driving.directions.utilscompass;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

public class CompassView extends View {

	private final Handler handler = new Handler();
	/**
	 * Reposts itself every 1000/60 = 16 ms using integer division. Clearing earlier callbacks
	 * first keeps a single pending refresh.
	 */
	private final Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			invalidate();
			handler.removeCallbacks(this);
			handler.postDelayed(this, 1000 / 60);
		}
	};
	private boolean isTallScreen;
	private CompassGauge compassGauge;

	public CompassView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initCompass(context);
	}

	private void initCompass(Context context) {
		final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		final float heightPixels = displayMetrics.heightPixels;
		final float widthPixels = displayMetrics.widthPixels;
		final float ratio = heightPixels / widthPixels;
		// Here too the aspect ratio is checked against 1.4, so a 1920x1080 screen (ratio ≈ 1.78)
		// is treated as tall and gets the full spec width.
		isTallScreen = ratio > 1.4f;
		compassGauge = new CompassGauge(context);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The refresh loop runs only between attach and detach, and the matching removal on detach
		// ends the repeated invalidation.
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
		compassGauge.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int widthMeasureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMeasureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		final int widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		final int heightMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		// Example with an AT_MOST width of 720 on a tall screen: the desired width is 720 and the
		// desired height is (int)(720*0.86) = 619. An EXACTLY spec overrides either value.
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
		return compassGauge.getSensorValue();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Forwarding the new size lets the gauge rescale before the next periodic draw.
		compassGauge.onSizeChanged(w, h, oldw, oldh);
	}

}
