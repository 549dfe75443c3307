// Part of the Baidu search stand-ins (the search server is not available here): the places that
// geocoding, POI search and the location stand-in answer from, read once from
// stubs/com/baidu/poi.json (found from the working directory or one of its parents).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PoiStore {

    private static final String DATA = "stubs/com/baidu/poi.json";
    private static List<PoiInfo> places;

    private PoiStore() {
    }

    /** Every place, in the file's order. */
    public static synchronized List<PoiInfo> all() {
        if (places == null) {
            File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
            while (dir.getParentFile() != null && !new File(dir, DATA).exists()) {
                dir = dir.getParentFile();
            }
            List<PoiInfo> loaded = new ArrayList<>();
            try {
                String json = new String(Files.readAllBytes(new File(dir, DATA).toPath()), StandardCharsets.UTF_8);
                for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
                    JsonObject place = element.getAsJsonObject();
                    PoiInfo info = new PoiInfo();
                    info.uid = place.get("uid").getAsString();
                    info.name = place.get("name").getAsString();
                    info.address = place.get("address").getAsString();
                    info.city = place.get("city").getAsString();
                    info.location = new LatLng(place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
                    loaded.add(info);
                }
            } catch (IOException e) {
                throw new IllegalStateException("POI data not found: " + DATA, e);
            }
            places = loaded;
        }
        return places;
    }

    /** True when the place's name or address holds the keyword (an empty keyword holds for all). */
    public static boolean matches(PoiInfo place, String keyword) {
        return keyword == null || keyword.isEmpty() || place.name.contains(keyword) || place.address.contains(keyword);
    }

    /** The places within radius metres of the point that match the keyword, nearest first. */
    public static List<PoiInfo> nearby(final LatLng point, int radius, String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : all()) {
            if (DistanceUtil.getDistance(point, place.location) <= radius && matches(place, keyword)) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location), DistanceUtil.getDistance(point, b.location));
            }
        });
        return found;
    }

    /** One page (pageNum from 0) of a list, or an empty list past its end. */
    public static List<PoiInfo> page(List<PoiInfo> list, int pageCapacity, int pageNum) {
        int from = Math.min(list.size(), pageCapacity * pageNum);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageCapacity)));
    }
}
