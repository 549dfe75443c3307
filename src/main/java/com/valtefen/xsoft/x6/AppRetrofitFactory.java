package com.valtefen.xsoft.x6;

import com.android.common.entity.HttpResponse;
import com.android.common.gson.HttpResponseDeserializer;
import com.android.common.http.DateTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server API, built from AppConstants.HttpConfig on first use and again after the server
 * changes (MainApplication.initHttp): answers are read into
 * HttpResponse by HttpResponseDeserializer, only @Expose fields are mapped, dates go through
 * DateTypeAdapter, and methods may return Call or an RxJava 1 Observable.
 */
public class AppRetrofitFactory {

    private static HttpServiceApi sApiService;
    private static HttpUrl sBaseUrl;

    public static synchronized HttpServiceApi getApiService() {
        HttpUrl baseUrl = AppConstants.HttpConfig.RETROFIT_HTTP_URL;
        if (sApiService == null || !baseUrl.equals(sBaseUrl)) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(HttpResponse.class, new HttpResponseDeserializer())
                    .excludeFieldsWithoutExposeAnnotation()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .registerTypeAdapter(Date.class, new DateTypeAdapter())
                    .create();
            sApiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(AppConstants.HttpConfig.OK_HTTP_CLIENT)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(HttpServiceApi.class);
            sBaseUrl = baseUrl;
        }
        return sApiService;
    }
}
