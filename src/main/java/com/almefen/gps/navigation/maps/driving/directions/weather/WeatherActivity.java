/*
 * Shows the current weather for the device's tracked position. onCreate builds a request URL from
 * three parts: the position, the base address stored in the settings preferences and an API key. A
 * worker thread then downloads the URL with fetch, parses the body as JSON and looks up an
 * address. Results reach showWeather through the main-thread handler, and a download or parse
 * failure posts showUnavailable instead, which shows a toast. The binding is set before the thread
 * starts and is read and written only on the main thread.
 */
package com.almefen.gps.navigation.maps.driving.directions.weather;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.mapbox.mapboxsdk.Mapbox;
import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.binding.WeatherBinding;
import com.almefen.gps.navigation.maps.driving.directions.util.LocationTracker;
import com.almefen.gps.navigation.maps.driving.directions.util.NativeAdHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The current weather at the tracked location, from an OpenWeatherMap-style service. The setting
 * weather_url in the "settings" preferences overrides the service's address.
 */
public class WeatherActivity extends AppCompatActivity {

    WeatherBinding binding;
    /**
     * Bound to the main looper, so the two posts from the worker thread run their view updates on
     * the thread that owns the views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds a MapView, which needs the access token set before it is inflated.
        Mapbox.getInstance(this, getString(R.string.access_token));
        binding = WeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.weather);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar, null));
        }

        // The coordinates are read once here and fixed into the URL; moving while the screen is
        // open does not change this request.
        LocationTracker locationTracker = new LocationTracker(this);
        double latitude = locationTracker.getLatitude();
        double longitude = locationTracker.getLongitude();
        // The base address is used as given and "weather?" is appended straight after it, so a
        // stored weather_url needs its own trailing separator; for 48.8584, 2.2945 the query reads
        // weather?lat=48.8584&lon=2.2945&units=metric&appid= followed by the key.
        String baseUrl = getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("weather_url", getString(R.string.weather_url));
        String url = baseUrl + "weather?lat=" + latitude + "&lon=" + longitude
                + "&units=metric&appid=" + getString(R.string.weather_api_key);

        // The download, parse and address lookup all run off the main thread; of the exceptions
        // they can raise, IOException and JSONException are caught here and turned into the toast.
        new Thread(() -> {
            try {
                JSONObject weather = new JSONObject(fetch(url));
                String address = NativeAdHelper.getAddressFromLocation(this, latitude, longitude);
                // The parsed object and the address are handed over whole, and showWeather reads
                // the fields on the main thread.
                mainHandler.post(() -> showWeather(weather, address));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                mainHandler.post(this::showUnavailable);
            }
        }).start();
    }

    /**
     * Returns the whole response body as a UTF-8 string; any status other than 200 is raised as an
     * IOException carrying the code, for example "HTTP 401".
     */
    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds to connect and ten for each read, so a stalled server ends in an exception
        // rather than a worker thread that waits forever.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at end of stream, writing only
                // the n bytes each read actually filled.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every exception path, so the connection is released whether
            // the body was returned or an error was raised.
            connection.disconnect();
        }
    }

    /**
     * Sets each text from its JSON field in order; if a field is missing, texts set before it keep
     * their new values and the toast follows. Only the first entry of the weather array supplies
     * the description.
     */
    private void showWeather(JSONObject weather, String address) {
        try {
            JSONObject main = weather.getJSONObject("main");
            JSONObject wind = weather.getJSONObject("wind");
            JSONObject coord = weather.getJSONObject("coord");
            binding.locationText.setText(getString(R.string.weather_place, weather.getString("name"),
                    weather.getJSONObject("sys").getString("country")));
            binding.addressText.setText(address);
            binding.latitudeText.setText(getString(R.string.weather_latitude, coord.getDouble("lat")));
            binding.longitudeText.setText(getString(R.string.weather_longitude, coord.getDouble("lon")));
            binding.detailsText.setText(weather.getJSONArray("weather").getJSONObject(0).getString("description"));
            binding.tempSmallText.setText(getString(R.string.weather_temp, main.getDouble("temp")));
            binding.tempMinText.setText(getString(R.string.weather_temp_min, main.getDouble("temp_min")));
            binding.tempMaxText.setText(getString(R.string.weather_temp_max, main.getDouble("temp_max")));
            binding.humidityText.setText(getString(R.string.weather_humidity, main.getInt("humidity")));
            binding.pressureText.setText(getString(R.string.weather_pressure, main.getInt("pressure")));
            binding.windSpeedText.setText(getString(R.string.weather_wind_speed, wind.getDouble("speed")));
            binding.windDegreeText.setText(getString(R.string.weather_wind_degree, wind.getInt("deg")));
        } catch (JSONException e) {
            e.printStackTrace();
            showUnavailable();
        }
    }

    private void showUnavailable() {
        Toast.makeText(this, R.string.weather_unavailable, Toast.LENGTH_LONG).show();
    }

    /**
     * The up arrow enabled in onCreate acts like the back key, and returning true reports the
     * event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
