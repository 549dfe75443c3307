/*
 * Fails fast when the device is offline and rewrites every response to be cacheable for 60
 * seconds. For flagged requests it also copies the body into the app's disk Cache. The request and
 * the response, with elapsed time, are logged around the call.
 */
package com.valtefen.xsoft.x6.http;

import android.util.Log;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.MainApplication;
import com.android.common.util.NetworkUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ConnectException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class HttpInterceptor implements Interceptor {
    private static final String TAG = "HttpInterceptor";
    private static final String CACHE_CONTROL = "Cache-Control";

    public HttpInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        Log.i(TAG, String.format("Sending request %s on %s%n%s",
                request.url().encodedPath(), chain.connection(), request.headers()));

        // Throwing ConnectException before proceeding lets getErrorString report the network as
        // unavailable.
        if (!NetworkUtils.isNetworkAvailable(MainApplication.getContext())) {
            throw new ConnectException();
        }

        Response response = chain.proceed(request);
        Response.Builder builder = response.newBuilder();

        builder.removeHeader(CACHE_CONTROL);
        builder.header(CACHE_CONTROL, "public, max-age=" + "60");
        builder.removeHeader("Pragma");

        String url = request.url().toString();
        // Only URLs containing dynamic/get whose request has a Cache header equal to true,
        // ignoring case, are stored.
        boolean cache = url.contains("dynamic/get") && Boolean.valueOf(request.headers().get("Cache"));
        if (cache) {
            // Reading the body consumes the network stream, so a new body backed by the same bytes
            // is built for the caller.
            byte[] bytes = response.body().source().readByteArray();
            ((MainApplication) MainApplication.getContext()).getCache().put(bytes, AppPreference.getInstance().getLoginUserId(), url);
            BufferedSource source = Okio.buffer(Okio.source(new ByteArrayInputStream(bytes, 0, bytes.length)));
            ResponseBody body = new RealResponseBody(response.header("Content-Type"), bytes.length, source);
            builder.body(body);
        }

        response = builder.build();
        long t2 = System.nanoTime();

        Log.i(TAG, String.format("Received response for %s in %.1fms%ncode:%d%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.code(), response.headers()));
        return response;
    }
}
