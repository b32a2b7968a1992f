/*
 * The constructor registers for accelerometer events at UI rate when the device has an
 * accelerometer. Each event replaces the reading with pitch and roll in degrees and an azimuth of
 * 0. draw uses the size last given to onSizeChanged; until that call the radius is 0.
 */
package com.almefen.gps.navigation.maps.driving.directions.utilscompass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * A spirit level: reads the tilt from the accelerometer and draws a bubble that floats towards the
 * raised edge, reaching the rim at 45 degrees.
 */
public class AccelerometerGauge implements SensorEventListener {

	/**
	 * Tilt in degrees at which the bubble touches the ring. A smaller value makes the level more
	 * sensitive.
	 */
	private static final float FULL_TILT = 45f;
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float centerX;
	private float centerY;
	private float radius;
	private SensorReading reading = new SensorReading(0, 0, 0);

	public AccelerometerGauge(Context context) {
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setColor(Color.DKGRAY);
		bubblePaint.setColor(Color.rgb(46, 125, 50));
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			// Without an accelerometer no listener is registered, and the reading stays at zero,
			// so the bubble sits at the centre.
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// Pitch is the angle of the y axis above the x-z plane. Lying flat, with values (0, 0,
		// 9.81), gives 0; standing upright, with (0, 9.81, 0), gives 90.
		float pitch = (float) Math.toDegrees(Math.atan2(y, Math.hypot(x, z)));
		// Roll is the same measure for the x axis. Tipping the device onto its side, with values
		// (9.81, 0, 0), gives 90.
		float roll = (float) Math.toDegrees(Math.atan2(x, Math.hypot(y, z)));
		// Pitch and roll are swapped in together as one new object rather than written field by
		// field.
		reading = new SensorReading(0, pitch, roll);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void draw(Canvas canvas) {
		ringPaint.setStrokeWidth(radius / 30);
		canvas.drawCircle(centerX, centerY, radius * 0.9f, ringPaint);
		float bubble = radius / 6;
		// reach is how far the bubble centre can move while the bubble stays inside the ring of
		// radius 0.9 r. For example, r = 300 gives a ring of 270, a bubble of 50 and a reach of
		// 220.
		float reach = radius * 0.9f - bubble;
		// Roll divided by FULL_TILT, clamped to the range -1 to 1, scales reach. At r = 300, a
		// roll of 22.5 puts the bubble 110 right of centre, and a roll of 45 or more pins it at
		// 220.
		float dx = Math.max(-1f, Math.min(1f, reading.getRoll() / FULL_TILT)) * reach;
		// The minus sign accounts for screen y growing downward, so a positive pitch moves the
		// bubble up.
		float dy = -Math.max(-1f, Math.min(1f, reading.getPitch() / FULL_TILT)) * reach;
		canvas.drawCircle(centerX + dx, centerY + dy, bubble, bubblePaint);
	}

	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		centerX = w / 2f;
		centerY = h / 2f;
		// The radius uses the smaller side so the ring fits the view. For example, 1080 by 1600
		// gives a radius of 540.
		radius = Math.min(w, h) / 2f;
	}

	public SensorReading getSensorValue() {
		return reading;
	}
}
