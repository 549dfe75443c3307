// Stands in for the Baidu location SDK's Poi (not available here): a place near a fix, listed by
// BDLocation.getPoiList when the option asks for it.
package com.baidu.location;

public class Poi {
    private final String id;
    private final String name;

    public Poi(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
