/*
 * Sends the guide steps to the server through the app's Retrofit API service, and marks the
 * request as coming from the app.
 */
package com.valtefen.xsoft.x6.features.guide;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.android.common.entity.HttpResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuideModel implements IGuideModel {

    @Override
    public void commitData(List<String> steps) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("come_from", "app");
        paramsMap.put("guide_step", steps);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().commitGuideData(paramsMap);
        // enqueue runs the request asynchronously, so commitData returns at once; both callbacks
        // have empty bodies, so the caller hears nothing either way.
        call.enqueue(new Callback<HttpResponse<Object>>() {
            @Override
            public void onResponse(Call<HttpResponse<Object>> call, Response<HttpResponse<Object>> response) {

            }

            @Override
            public void onFailure(Call<HttpResponse<Object>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
