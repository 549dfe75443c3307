// Stands in for the Baidu search SDK's PoiSearch (not available here). Searches answer from the POI
// data (stubs/com/baidu/poi.json): a city search takes the places of that city (the city's name with
// or without "市") whose name or address holds the keyword, in the file's order; a nearby search
// takes those within the radius, nearest first. An empty page is RESULT_NOT_FOUND. Results reach the
// listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final int NEARBY_PAGE_CAPACITY = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : PoiStore.all()) {
            if (option.city != null && place.city.startsWith(option.city) && PoiStore.matches(place, option.keyword)) {
                found.add(place);
            }
        }
        deliver(PoiStore.page(found, option.pageCapacity, option.pageNum));
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = PoiStore.nearby(option.location, option.radius, option.keyword);
        deliver(PoiStore.page(found, NEARBY_PAGE_CAPACITY, option.pageNum));
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private void deliver(List<PoiInfo> page) {
        final PoiResult result = new PoiResult();
        if (page.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = page;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
