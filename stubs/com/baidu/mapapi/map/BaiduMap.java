// Stands in for the Baidu map SDK's BaiduMap (not available here). The renderer is a plain stand-in:
// it takes the calls (own-location display, camera moves, overlays) and draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setBaiduHeatMapEnabled(boolean enabled) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void clear() {
    }

    /** Adds an overlay: a Marker for MarkerOptions, a plain Overlay otherwise. */
    public Overlay addOverlay(OverlayOptions options) {
        return options.newOverlay();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }
}
