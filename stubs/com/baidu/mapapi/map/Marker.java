// Stands in for the Baidu map SDK's Marker (not available here): the overlay MarkerOptions adds.
package com.baidu.mapapi.map;

public class Marker extends Overlay {

    Marker() {
    }
}
