/*
 * Text view that applies the Roboto-Regular typeface, loaded through FontUtils, as soon as it is
 * created.
 */
package com.almefen.gps.navigation.maps.driving.directions.utilscompass;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CompassTextView extends AppCompatTextView {

	public CompassTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(FontUtils.getTypeface(context, "Roboto-Regular.ttf"));
	}
}
