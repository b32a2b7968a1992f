/*
 * The builder fills a single NativeTemplateStyle that build then returns. build hands out that
 * same instance on every call, so builder calls made after build also change a style that was
 * already built.
 */
package com.almefen.gps.navigation.maps.driving.directions.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/**
 * How a TemplateView draws its native ad; a null background leaves the view's own.
 */
public class NativeTemplateStyle {

    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {

        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
