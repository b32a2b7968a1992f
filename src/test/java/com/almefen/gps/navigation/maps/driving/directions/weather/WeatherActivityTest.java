package com.almefen.gps.navigation.maps.driving.directions.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.almefen.gps.navigation.maps.driving.directions.TrackedPosition;
import com.almefen.gps.navigation.maps.driving.directions.binding.WeatherBinding;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import weatherservice.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    @Before
    public void trackAPositionNearParis() {
        TrackedPosition.set(48.86, 2.29);
    }

    private static void pointAt(int port) {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putString("weather_url", "http://127.0.0.1:" + port + "/data/2.5/").commit();
    }

    /** Runs main-looper tasks until the weather request has answered, for up to ten seconds. */
    private static WeatherBinding openAndWait(boolean untilToast) throws InterruptedException {
        WeatherBinding binding = Robolectric.buildActivity(WeatherActivity.class).setup().get().binding;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (untilToast ? ShadowToast.getLatestToast() != null
                    : !"--".contentEquals(binding.locationText.getText())) {
                break;
            }
            Thread.sleep(50);
        }
        return binding;
    }

    @Test
    public void fillsTheFieldsFromTheNearestPlace() throws Exception {
        HttpServer server = WeatherServer.start(0);
        try {
            pointAt(server.getAddress().getPort());
            WeatherBinding b = openAndWait(false);
            assertEquals("Paris, FR", b.locationText.getText().toString());
            assertEquals("Latitude: 48.8566", b.latitudeText.getText().toString());
            assertEquals("Longitude: 2.3522", b.longitudeText.getText().toString());
            assertEquals("clear sky", b.detailsText.getText().toString());
            assertEquals("18.2 °C", b.tempSmallText.getText().toString());
            assertEquals("Min: 16.0 °C", b.tempMinText.getText().toString());
            assertEquals("Max: 20.3 °C", b.tempMaxText.getText().toString());
            assertEquals("Humidity: 55%", b.humidityText.getText().toString());
            assertEquals("Pressure: 1018 hPa", b.pressureText.getText().toString());
            assertEquals("Wind: 3.1 m/s", b.windSpeedText.getText().toString());
            assertEquals("Wind direction: 180°", b.windDegreeText.getText().toString());
            assertNull(ShadowToast.getLatestToast());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withNoServerAToastSaysSoAndTheFieldsKeepTheirText() throws Exception {
        int freePort;
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        pointAt(freePort);
        WeatherBinding b = openAndWait(true);
        assertEquals("The weather is unavailable", ShadowToast.getTextOfLatestToast());
        assertEquals("--", b.locationText.getText().toString());
        assertEquals("--", b.tempSmallText.getText().toString());
    }
}
