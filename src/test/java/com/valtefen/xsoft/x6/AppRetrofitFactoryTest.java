/*
 * Checks the app's HTTP set-up against a JDK HttpServer on a free local port. The server URL is
 * given through the x6.server.url system property before MainApplication.initHttp(true) runs. Two
 * logout calls must both reach /api/um/logout, and the first reply must parse into HttpResponse.
 * The session cookie set by the first reply must be sent back with the second request.
 */
package com.valtefen.xsoft.x6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.common.entity.HttpResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppRetrofitFactoryTest {

    @Test
    public void apiCallsGoToTheServerOfTheSettingWithTheSessionCookie() throws Exception {
        final List<String> paths = new ArrayList<>();
        final List<String> cookies = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back with getAddress. A backlog
        // of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // For every request the handler records the path and the Cookie header, then replies with
        // a session cookie and a JSON body whose status is 1.
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
            exchange.getResponseHeaders().add("Set-Cookie", "SESSION=abc; Path=/");
            byte[] body = "{\"status\":1,\"msg\":\"bye\",\"data\":{}}".getBytes("UTF-8");
            // The content length is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // The property is set before initHttp, which builds the client and API service that
            // this test then calls.
            System.setProperty("x6.server.url", "http://localhost:" + server.getAddress().getPort() + "/");
            MainApplication.initHttp(true);

            HttpResponse<Object> first = AppRetrofitFactory.getApiService().logout().execute().body();
            // The second response is not read: the call exists to show whether the cookie is sent
            // back.
            AppRetrofitFactory.getApiService().logout().execute();

            assertEquals(1, first.getStatus());
            assertEquals("bye", first.getMsg());
            assertEquals(Arrays.asList("/api/um/logout", "/api/um/logout"), paths);
            // The first request has no cookie yet, and getFirst gives null when the header is
            // absent.
            assertNull(cookies.get(0));
            // The server sent "SESSION=abc; Path=/", and only the name=value part comes back in
            // the request.
            assertEquals("SESSION=abc", cookies.get(1));
        } finally {
            // stop(0) closes the server at once. It sits in finally so that a failed assertion
            // does not leave the port bound.
            server.stop(0);
        }
    }
}
