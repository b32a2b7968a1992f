// Stand-in for the Mapbox Maps SDK for Android (a map renderer, not served here): a solid placeholder that draws, and gives
// as its content description, one line naming the style and camera target it was given.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final MapboxMap map = new MapboxMap(this);
    private String line = "";

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(200, 230, 201));
        textPaint.setColor(Color.rgb(27, 94, 32));
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        show(null, null);
    }

    void show(Style style, CameraPosition camera) {
        line = "style " + (style == null ? "none" : style.getUri())
                + " target " + (camera == null ? "none" : camera.target);
        setContentDescription(line);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(line, 8, getHeight() / 2f, textPaint);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
