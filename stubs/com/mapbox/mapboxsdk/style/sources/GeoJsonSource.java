// Stand-in for the Mapbox Maps SDK for Android (a map renderer, not served here): a source holding one GeoJSON feature.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;

public class GeoJsonSource extends Source {
    private final Feature feature;

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        this.feature = feature;
    }
}
