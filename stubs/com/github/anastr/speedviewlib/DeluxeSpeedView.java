// Stand-in for speedviewlib's DeluxeSpeedView (not served here): a small gauge that shows the
// speed it is sent to with speedTo, and its unit.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DeluxeSpeedView extends View {
    private static final float MAX_SPEED = 200f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float speed;
    private String unit = "";
    private boolean withEffects = true;

    public DeluxeSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setWithEffects(boolean withEffects) {
        this.withEffects = withEffects;
    }

    /** Moves the needle to the speed at once; the move time is not animated here. */
    public void speedTo(float speed, long moveDuration) {
        this.speed = Math.max(0f, Math.min(MAX_SPEED, speed));
        setContentDescription(getSpeedText());
        invalidate();
    }


    private String getSpeedText() {
        return Math.round(speed) + " " + unit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        arc.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arc, 135, 270, false, paint);
        paint.setColor(Color.rgb(21, 101, 192));
        canvas.drawArc(arc, 135, 270 * speed / MAX_SPEED, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(size / 6f);
        canvas.drawText(getSpeedText(), size / 2f, size / 2f + size / 12f, paint);
    }
}
