// Stands in for the Baidu search SDK's GeoCodeResult (not available here); the app starts no forward
// geocoding, so no result of this kind is ever delivered.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
