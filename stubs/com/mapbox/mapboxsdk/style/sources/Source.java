// Stand-in for the Mapbox Maps SDK for Android (a map renderer, not served here): a map data source.
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
