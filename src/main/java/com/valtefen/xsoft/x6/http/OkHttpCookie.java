/*
 * Persists OkHttp cookies as JSON in AppPreference, one list per origin, keyed by the MD5 hex of
 * scheme, host and port. Stored cookies are handed back for later requests with expired ones
 * dropped. syncWebViewCookies copies the stored cookies for the base URL into the WebView cookie
 * store, so WebView requests send them too.
 */
package com.valtefen.xsoft.x6.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.AppPreference;
import com.android.common.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.ByteString;

public class OkHttpCookie implements CookieJar {
    private static final String TAG = "OkHttpCookie";

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Log.i(TAG, "saveFromResponse " + url + "\n" + cookies);

        // Each response with cookies replaces the whole stored list for its origin rather than
        // merging. An empty or null list leaves the stored one unchanged.
        if (cookies != null && !cookies.isEmpty()) {
            HttpUrl httpUrl = new HttpUrl.Builder()
                    .scheme(url.scheme())
                    .host(url.host())
                    .port(url.port()).build();
            String baseKey = httpUrl.toString();

            // 保存cookies
            // Hashing the origin matches the key that getCookies builds.
            String key = ByteString.encodeUtf8(baseKey).md5().hex();
            AppPreference.getInstance().setCookie(key, JsonUtil.list2Json(cookies));
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return getCookies(url);
    }

    public static List<Cookie> getCookies(HttpUrl url) {
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme(url.scheme())
                .host(url.host())
                .port(url.port()).build();

        String baseUrl = httpUrl.toString();
        String key = ByteString.encodeUtf8(baseUrl).md5().hex();
        ArrayList<Cookie> cookies = JsonUtil.json2ArrayList(
                AppPreference.getInstance().getCookie(key), new TypeToken<ArrayList<Cookie>>() {
                }
        );
        // Iterating backwards keeps the indices valid while expired cookies are removed.
        if (cookies != null) {
            long now = System.currentTimeMillis();
            for (int i = cookies.size() - 1; i >= 0; i--) {
                if (cookies.get(i).expiresAt() < now) {
                    cookies.remove(i);
                }
            }
        }
        Log.i(TAG, "loadForRequest " + baseUrl + "\n" + cookies);
        // The result is never null, so callers can iterate it directly.
        return cookies != null ? cookies : new ArrayList<Cookie>(0);
    }

    public static void syncWebViewCookies(Context context) {
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // WebView cookies are cleared first, so the store holds only what is copied below.
        cookieManager.removeAllCookie();

        List<Cookie> cookies = getCookies(AppConstants.HttpConfig.BASE_HTTP_URL);
        String domain = AppConstants.HttpConfig.BASE_HTTP_URL.toString();
        int size = cookies.size();
        for (int i = 0; i < size; i++) {
            Cookie cookie = cookies.get(i);
            // Only name=value is passed, so the WebView gets none of the stored expiry, path or
            // flags.
            String value = TextUtils.concat(cookie.name(), "=", cookie.value()).toString();
            cookieManager.setCookie(domain, value);
        }
        cookieSyncManager.sync();
    }
}
