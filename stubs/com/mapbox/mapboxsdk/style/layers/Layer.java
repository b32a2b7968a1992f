// Stand-in for the Mapbox Maps SDK for Android (a map renderer, not served here): a map layer and its properties.
package com.mapbox.mapboxsdk.style.layers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Layer {
    private final String id;
    private final List<PropertyValue<?>> properties = new ArrayList<>();

    protected Layer(String id) {
        this.id = id;
    }

    public void setProperties(PropertyValue<?>... values) {
        properties.addAll(Arrays.asList(values));
    }
}
