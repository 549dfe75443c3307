// Stands in for the Baidu location SDK's LocationClient (not available here). The device's position
// is a setting on this machine, read at each fix from system properties:
//   x6.location.lat, x6.location.lng (bd09ll; default 31.193900, 121.437000),
//   x6.location.addr (default 上海市徐汇区漕溪北路88号), x6.location.city (default 上海市),
//   x6.location.type (the fix's type, default 161 = network fix; e.g. 62 = no fix),
//   x6.location.delay (milliseconds from start() to the first fix, as a device takes; default 500:
//   a device gives its first fix after the screen that asked for it is drawn, menu and all).
// The description and the nearby places come from the POI data of the search stand-ins
// (stubs/com/baidu/poi.json). Fixes reach the listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    /** Places within this many metres describe a fix ("在…附近") and are listed as its POIs. */
    private static final int NEARBY_METRES = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable periodicFix = new Runnable() {
        @Override
        public void run() {
            deliver();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.postDelayed(periodicFix, Long.getLong("x6.location.delay", 500));
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(periodicFix);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks a started client for one more fix. */
    public void requestLocation() {
        if (started) {
            handler.post(this::deliver);
        }
    }

    /**
     * Converts a location; the stand-in knows "bd09ll2gcj" (Baidu to national-survey coordinates,
     * by the published conversion formula) and returns any other request unchanged.
     */
    public static BDLocation getBDLocationInCoorType(BDLocation source, String coorType) {
        BDLocation result = new BDLocation();
        result.setLatitude(source.getLatitude());
        result.setLongitude(source.getLongitude());
        if ("bd09ll2gcj".equals(coorType)) {
            double x = source.getLongitude() - 0.0065;
            double y = source.getLatitude() - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
            result.setLongitude(z * Math.cos(theta));
            result.setLatitude(z * Math.sin(theta));
        }
        return result;
    }

    private void deliver() {
        BDLocation location = locate();
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        location.locType = Integer.getInteger("x6.location.type", BDLocation.TypeNetWorkLocation);
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        if (location.locType != BDLocation.TypeGpsLocation && location.locType != BDLocation.TypeNetWorkLocation
                && location.locType != BDLocation.TypeOffLineLocation) {
            return location;
        }
        location.setLatitude(Double.parseDouble(System.getProperty("x6.location.lat", "31.193900")));
        location.setLongitude(Double.parseDouble(System.getProperty("x6.location.lng", "121.437000")));
        location.radius = location.locType == BDLocation.TypeGpsLocation ? 10 : 40;
        if (option.isNeedAddress) {
            location.addrStr = System.getProperty("x6.location.addr", "上海市徐汇区漕溪北路88号");
            location.city = System.getProperty("x6.location.city", "上海市");
        }
        List<PoiInfo> nearby = PoiStore.nearby(new LatLng(location.getLatitude(), location.getLongitude()), NEARBY_METRES, null);
        if (option.isNeedLocationDescribe && !nearby.isEmpty()) {
            location.locationDescribe = "在" + nearby.get(0).name + "附近";
        }
        if (option.isNeedLocationPoiList) {
            location.poiList = new ArrayList<>();
            for (PoiInfo poi : nearby) {
                location.poiList.add(new Poi(poi.uid, poi.name));
            }
        }
        return location;
    }
}
