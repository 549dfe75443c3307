// Stands in for the Baidu map SDK's OverlayOptions (not available here): the description of an overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
