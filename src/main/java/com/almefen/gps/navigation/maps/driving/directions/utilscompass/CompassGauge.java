/*
 * Both sensors feed one listener. Each event stores its own vector, and once both vectors have
 * arrived, any event recomputes the rotation matrix and orientation and replaces the reading. draw
 * turns the canvas by that reading's azimuth. Sizes come from onSizeChanged; until it runs, the
 * radius is 0 and the dial has no visible size.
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
 * Reads the heading from the accelerometer and the magnetic field, and draws a dial turned so
 * that its north mark points north.
 */
public class CompassGauge implements SensorEventListener {

	private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Latest vector from each sensor. The values are copied out because SensorEvent value arrays
	 * may be reused by the system.
	 */
	private final float[] gravity = new float[3];
	private final float[] geomagnetic = new float[3];
	/**
	 * These flags keep the orientation from being computed with a zero vector before each sensor
	 * has reported at least once.
	 */
	private boolean hasGravity;
	private boolean hasGeomagnetic;
	private float centerX;
	private float centerY;
	private float radius;
	private SensorReading reading = new SensorReading(0, 0, 0);

	public CompassGauge(Context context) {
		dialPaint.setStyle(Paint.Style.STROKE);
		dialPaint.setColor(Color.DKGRAY);
		northPaint.setColor(Color.RED);
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
			Sensor sensor = sensorManager.getDefaultSensor(type);
			if (sensor != null) {
				sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
			}
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			System.arraycopy(event.values, 0, gravity, 0, 3);
			hasGravity = true;
		} else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			System.arraycopy(event.values, 0, geomagnetic, 0, 3);
			hasGeomagnetic = true;
		}
		float[] rotation = new float[9];
		// getRotationMatrix returns false when the vectors cannot give a matrix, for example near
		// free fall. In that case the previous reading is kept.
		if (hasGravity && hasGeomagnetic
				&& SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
			float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
			// getOrientation gives the azimuth in radians from -pi to pi. Adding 360 before % 360
			// maps -90 degrees to 270, keeping the value in the range 0 to 360.
			float azimuth = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
			reading = new SensorReading(azimuth, (float) Math.toDegrees(orientation[1]),
					(float) Math.toDegrees(orientation[2]));
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void draw(Canvas canvas) {
		dialPaint.setStrokeWidth(radius / 20);
		canvas.save();
		// Rotating by minus the azimuth turns the dial against the device. When the device faces
		// 90 degrees east, the dial turns 90 degrees anticlockwise, so its north mark points left,
		// where north lies.
		canvas.rotate(-reading.getAzimuth(), centerX, centerY);
		canvas.drawCircle(centerX, centerY, radius * 0.9f, dialPaint);
		// Twelve ticks are drawn, one every 30 degrees. Each pass draws a tick at the top and then
		// rotates the canvas, so after the loop the canvas has turned a full 360 and the north dot
		// lands at the top of the turned dial.
		for (int degree = 0; degree < 360; degree += 30) {
			canvas.drawLine(centerX, centerY - radius * 0.9f, centerX, centerY - radius * 0.75f, dialPaint);
			canvas.rotate(30, centerX, centerY);
		}
		// The red dot at 0.6 r above the centre marks north.
		canvas.drawCircle(centerX, centerY - radius * 0.6f, radius / 10, northPaint);
		// restore undoes both the azimuth turn and the tick turns, so any later drawing on this
		// canvas is unrotated.
		canvas.restore();
	}

	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		centerX = w / 2f;
		centerY = h / 2f;
		// The radius uses the smaller side so the dial fits the view. For example, 800 by 1200
		// gives a radius of 400.
		radius = Math.min(w, h) / 2f;
	}

	public SensorReading getSensorValue() {
		return reading;
	}
}
