// Stands in for the Baidu search SDK's PoiIndoorResult (not available here); never delivered.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
