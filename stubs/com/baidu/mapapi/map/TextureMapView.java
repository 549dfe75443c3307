// Stands in for the Baidu map SDK's TextureMapView (not available here). The map renderer is a plain
// stand-in: the view holds one child, a plain area in a map-like colour, and takes the lifecycle and
// control calls without drawing tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {

    private static final int MAP_AREA_COLOR = 0xFFE3EBD9;

    private final BaiduMap map = new BaiduMap();

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View area = new View(context);
        area.setBackgroundColor(MAP_AREA_COLOR);
        addView(area, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }
}
