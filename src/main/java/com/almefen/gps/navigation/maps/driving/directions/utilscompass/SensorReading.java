package com.almefen.gps.navigation.maps.driving.directions.utilscompass;

/**
 * The latest orientation a gauge read, in degrees: azimuth (the heading, 0 to 360 clockwise from
 * north), pitch (top edge up or down) and roll (right edge up or down).
 */
public class SensorReading {

	private final float azimuth;
	private final float pitch;
	private final float roll;

	/**
	 * Values are stored as given. Nothing here checks their ranges or wraps the azimuth into 0 to
	 * 360.
	 */
	public SensorReading(float azimuth, float pitch, float roll) {
		this.azimuth = azimuth;
		this.pitch = pitch;
		this.roll = roll;
	}

	public float getAzimuth() {
		return azimuth;
	}

	public float getPitch() {
		return pitch;
	}

	public float getRoll() {
		return roll;
	}
}
