/*
 * Checks that the first page of the feed is cached per user for offline reading. A loopback
 * HttpServer answers /api/dynamic/get with whatever the page field holds when each request
 * arrives. The first-page request is made as user 7, then a later-page request follows with a
 * different body. The server is then stopped, and the cache is read back with the same URL and a
 * Gson type. The read proves that user 7 still gets the first body and that user 8 gets an empty
 * envelope.
 */
package com.valtefen.xsoft.x6.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.common.entity.HttpResponse;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.entity.dynamic.MainDynamicResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The offline first page of the feed: the first page that the app fetched with the "Cache"
 * header is kept per user and read back the way DynamicModel reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedCacheTest {
    /**
     * The anonymous TypeToken subclass keeps the generic HttpResponse<MainDynamicResponse> type,
     * so the cache can rebuild the envelope and its data.
     */
    private static final Type TYPE = new TypeToken<HttpResponse<MainDynamicResponse>>() {
    }.getType();

    private HttpServer server;
    /**
     * Read by the handler at request time, so assigning it between calls changes the next answer.
     */
    private String page;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address. The chosen port is read
        // back for the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/dynamic/get", exchange -> {
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set before MainApplication.initHttp(true). The test relies on that call pointing the
        // app's Retrofit client at this server.
        System.setProperty("x6.server.url", "http://localhost:" + server.getAddress().getPort() + "/");
        MainApplication.initHttp(true);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void firstPageIsKeptForItsUserOnly() {
        Cache cache = ((MainApplication) RuntimeEnvironment.getApplication()).getCache();
        // Builds the key URL the same way: "dynamic/get" appended to RETROFIT_HTTP_URL.
        String url = AppConstants.HttpConfig.RETROFIT_HTTP_URL.newBuilder().addPathSegments("dynamic/get").toString();
        Map<String, Object> params = new HashMap<>();
        params.put("page", 0);
        // User 7 is the id the cached page is stored under and later read back with.
        AppPreference.getInstance().setLoginUserId(7);

        page = "{\"status\":1,\"msg\":\"ok\",\"data\":{\"dynamic\":[{\"id\":5,\"nickname\":\"李娜\"}]}}";
        HttpResponse<MainDynamicResponse> online = AppRetrofitFactory.getApiService()
                .getMainFirstDynamics(params).toBlocking().first();
        // the caller still gets the body that was copied into the cache
        assertEquals("李娜", online.getData().getDynamic().get(0).getNickname());

        // later pages go without the header and leave the first page alone
        page = "{\"status\":1,\"data\":{\"dynamic\":[{\"id\":4,\"nickname\":\"王强\"}]}}";
        // Uses the same params with page 0, so only the missing header separates this call from
        // the first.
        AppRetrofitFactory.getApiService().getMainDynamics(params).toBlocking().first();

        // Stopping the server first shows that the reads below come from the cache, not the
        // network.
        server.stop(0);
        HttpResponse<MainDynamicResponse> offline = cache.get(7, url, TYPE);
        assertEquals(1, offline.getStatus());
        assertEquals(5, offline.getData().getDynamic().get(0).getId());
        assertEquals("李娜", offline.getData().getDynamic().get(0).getNickname());

        // User 8 never fetched anything, so cache.get returns an envelope with status 0 and null
        // data rather than null itself.
        HttpResponse<MainDynamicResponse> otherUser = cache.get(8, url, TYPE);
        assertEquals(0, otherUser.getStatus());
        assertNull(otherUser.getData());
    }
}
