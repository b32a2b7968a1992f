/*
 * Animation easing curve that rises from 0 and oscillates around 1 with a decaying amplitude,
 * shaped by the two constructor arguments.
 */
package com.almefen.gps.navigation.maps.driving.directions.util;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {

    /**
     * These defaults are always replaced, because the only constructor assigns both fields.
     */
    private double dampingFactor = 1;
    private double frequency = 10;

    public DampedCosineInterpolator(double dampingFactor, double frequency) {
        this.dampingFactor = dampingFactor;
        this.frequency = frequency;
    }

    /**
     * Worked example with damping 1 and frequency 10: input 0 gives 1 - 1*cos 0 = 0, and input 1
     * gives 1 - 0.368*(-0.839) ≈ 1.31, an overshoot above 1.
     */
    @Override
    public float getInterpolation(float input) {
        // 1 - e^(-t / damping) * cos(frequency * t)
        return (float) ((-1) * Math.pow(Math.E, -input / dampingFactor) * Math.cos(frequency * input) + 1);
    }
}
