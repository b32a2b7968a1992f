package com.almefen.gps.navigation.maps.driving.directions.activities;

import com.almefen.gps.navigation.maps.driving.directions.R;

/**
 * The traffic routes screen with the satellite streets style.
 */
public class LiveSatelliteView extends TrafficRoutes {

    @Override
    protected int getTitleId() {
        return R.string.live_satellite_view;
    }

    /**
     * Only the title and this style differ; everything else is inherited from TrafficRoutes.
     */
    @Override
    protected String getStyleUrl() {
        return "mapbox://styles/mapbox/satellite-streets-v11";
    }
}
