package com.valtefen.xsoft.x6;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class AppConstants {

    /**
     * The server in use, set by {@link MainApplication#initHttp(boolean)}.
     */
    public static class HttpConfig {

        /**
         * Root of the server, ending in "/": pages, static files and pictures hang off it.
         */
        public static HttpUrl BASE_HTTP_URL;

        /**
         * Root of the REST API: BASE_HTTP_URL + "api/".
         */
        public static HttpUrl RETROFIT_HTTP_URL;

        /**
         * The one HTTP client of the app, with the session cookies; Fresco loads through it too.
         */
        public static OkHttpClient OK_HTTP_CLIENT;
    }
}
