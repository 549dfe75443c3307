// Stands in for the Baidu map SDK's MapPoi (not available here): a place tapped on the map; the
// stand-in map reports no taps.
package com.baidu.mapapi.map;

public class MapPoi {
}
