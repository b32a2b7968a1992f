/*
 * Feeds fake accelerometer and magnetometer events to the compass screen, then checks the heading
 * text and the level reading. The sensors are added to the shadow sensor manager before the
 * activity is built. Events are then sent to each listener the activity registered for that
 * sensor.
 */
package com.almefen.gps.navigation.maps.driving.directions.digitalcompass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.utilscompass.AccelerometerView;
import com.almefen.gps.navigation.maps.driving.directions.utilscompass.SensorReading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DigitalCompassTest {

    @Test
    public void phonePointingEastReadsEastAndTheLevelFollowsTheTilt() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Added before the activity is built, so both sensors are present when it starts and
        // registers for them.
        shadow.addSensor(accelerometer);
        shadow.addSensor(magnetometer);
        DigitalCompass activity = Robolectric.buildActivity(DigitalCompass.class).setup().get();

        // Lying flat, gravity along +z; the top edge points east, so magnetic north lies to the
        // phone's left (-x), with the field dipping into the ground (-z).
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[]{0f, 0f, 9.81f}).setTimestamp(1).build(), accelerometer);
        // The field's horizontal part is (-20, 0), pointing along -x; with the top edge (+y) a
        // quarter-turn clockwise from that north, the heading is 90°, shown as 90° E. Timestamps
        // rise with each event.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer,
                new float[]{-20f, 0f, -40f}).setTimestamp(2).build(), magnetometer);
        // Advances the main looper's clock by 200 ms, so work posted with delays up to then runs
        // before the heading text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("90° E", ((TextView) activity.findViewById(R.id.headingText)).getText().toString());
        SensorReading level = ((AccelerometerView) activity.findViewById(R.id.accelerometerView)).getSensorValue();
        // Flat gravity along +z gives zero pitch and zero roll, within 0.01 degrees.
        assertEquals(0f, level.getPitch(), 0.01f);
        assertEquals(0f, level.getRoll(), 0.01f);

        // Right edge raised by 30 degrees.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[]{4.905f, 0f, 8.496f}).setTimestamp(3).build(), accelerometer);
        // Gravity of 9.81 split as 9.81 × sin 30° = 4.905 on x and 9.81 × cos 30° = 8.496 on z
        // gives atan2(4.905, 8.496) = 30° of roll; the reading is taken without idling, so the
        // view must hold it as soon as the event is delivered.
        level = ((AccelerometerView) activity.findViewById(R.id.accelerometerView)).getSensorValue();
        assertEquals(0f, level.getPitch(), 0.01f);
        assertEquals(30f, level.getRoll(), 0.01f);
    }
}
