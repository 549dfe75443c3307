// Stands in for the Baidu map SDK's Overlay (not available here): something drawn on the map; the
// stand-in renderer draws nothing.
package com.baidu.mapapi.map;

public class Overlay {

    Overlay() {
    }

    public void remove() {
    }
}
