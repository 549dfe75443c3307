/*
 * Turns a location fix from the location SDK into a WebLocationBean, serializes it to JSON with
 * Gson and hands it to the owning SimpleJsListener's callback for its current web view.
 */
package com.valtefen.xsoft.x6.listener;

import com.valtefen.xsoft.x6.entity.WebLocationBean;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LocationCallback implements BDLocationListener {
    final SimpleJsListener outer;

    LocationCallback(SimpleJsListener listener) {
        outer = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        WebLocationBean webBean = new WebLocationBean();
        // A null fix still produces a callback, carrying a bean with no coordinates or address
        // set.
        if (bdLocation != null) {
            webBean.setmLatitude(bdLocation.getLatitude());
            webBean.setmLongitude(bdLocation.getLongitude());
            if (bdLocation.getAddrStr() != null) {
                webBean.setmAddrStr(bdLocation.getAddrStr());
            }
        }
        Gson gson = new Gson();
        // gson is always a Gson here, so the NBSGsonInstrumentation.toJson branch is the one
        // taken.
        String retValue = !(gson instanceof Gson) ? gson.toJson(webBean) : NBSGsonInstrumentation.toJson(gson, webBean);
        // Without a current web view the JSON is dropped and no callback runs.
        if (outer.getCurrentWebView() != null) {
            outer.onExecuteCallback(outer.getCurrentWebView().getCallback(), retValue);
        }
    }
}
