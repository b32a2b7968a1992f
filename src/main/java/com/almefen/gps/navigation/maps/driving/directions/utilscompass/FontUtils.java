package com.almefen.gps.navigation.maps.driving.directions.utilscompass;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontUtils {

	private static final Map<String, Typeface> typefaces = new HashMap<>();

	/**
	 * Loads the font from the app's assets once per name; later calls reuse it.
	 */
	public static synchronized Typeface getTypeface(Context context, String name) {
		// Synchronized since the cache is static; a failed load caches nothing, so the next call
		// tries again.
		Typeface typeface = typefaces.get(name);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), name);
			typefaces.put(name, typeface);
		}
		return typeface;
	}
}
