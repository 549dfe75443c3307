/*
 * Exercises the app's HTTP stack against a loopback HttpServer whose answers come from the answers
 * map, keyed by request path. Before answering, the handler records each request's Cookie header
 * in sentCookies. Some tests use execute to make a synchronous call and then inspect the stored
 * cookies and the headers sent. Others use enqueue to run an asynchronous call and pump the main
 * looper until Recorder gets one of its two callbacks. The Rx test collects callbacks as strings
 * in RxRecorder and compares them as one list.
 */
package com.valtefen.xsoft.x6.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.common.entity.HttpResponse;
import com.sun.net.httpserver.HttpServer;
import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.entity.DeviceInfo;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.entity.dispatching.WorkerTypeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The session of the app's HTTP stack against a local server with fixed answers: the cookie jar,
 * the response envelope and how OnHttpResponseListener / OnRxHttpResponseListener report it,
 * and the logout on 401.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpSessionTest {

    /** path -> {HTTP code, body, Set-Cookie or null} */
    private final Map<String, Object[]> answers = new HashMap<>();
    /** Cookie header of each request, by path */
    private final Map<String, String> sentCookies = new HashMap<>();
    private HttpServer server;
    private MainApplication app;

    @Before
    public void startServer() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // put overwrites, so only the most recent request to each path is kept. The value is
            // null when no Cookie header was sent.
            sentCookies.put(path, exchange.getRequestHeaders().getFirst("Cookie"));
            Object[] answer = answers.get(path);
            byte[] body = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            // Set-Cookie is added only when the answer's third slot is non-null, which lets a test
            // model a response that keeps the session.
            if (answer[2] != null) {
                exchange.getResponseHeaders().add("Set-Cookie", (String) answer[2]);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The HTTP code comes from the answer, and the body length is sent as the fixed
            // content length.
            exchange.sendResponseHeaders((Integer) answer[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("x6.server.url", "http://localhost:" + server.getAddress().getPort() + "/");
        MainApplication.initHttp(true);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void sessionCookieIsKeptPerOriginAndSentUntilLogout() throws Exception {
        // The first answer sets the cookie and the second sets none. The header on the second
        // request shows that the jar supplied it.
        answers.put("/api/worker/data/get/type", new Object[]{200, "{\"status\":1,\"data\":[]}", "SESSION=abc; Path=/"});
        execute();
        answers.put("/api/worker/data/get/type", new Object[]{200, "{\"status\":1,\"data\":[]}", null});
        execute();
        // Only name=value is sent back; the Path attribute isn't part of the Cookie header.
        assertEquals("SESSION=abc", sentCookies.get("/api/worker/data/get/type"));

        // kept in the settings, so a new jar (a new start) still has it; another port has none
        HttpUrl base = AppConstants.HttpConfig.BASE_HTTP_URL;
        // A fresh OkHttpCookie reads the stored list back. The "H5/page" path under the base still
        // matches because of Path=/.
        List<Cookie> stored = new OkHttpCookie().loadForRequest(base.resolve("H5/page"));
        assertEquals(1, stored.size());
        assertEquals("abc", stored.get(0).value());
        // The same host on the next port counts as another origin and gets nothing.
        assertTrue(new OkHttpCookie().loadForRequest(base.newBuilder().port(base.port() + 1).build()).isEmpty());

        // a response with a new session replaces the stored list
        answers.put("/api/worker/data/get/type", new Object[]{200, "{\"status\":1,\"data\":[]}", "SESSION=def; Path=/"});
        execute();
        // After the new Set-Cookie, only "def" is stored; the old value is gone.
        assertEquals("def", new OkHttpCookie().loadForRequest(base).get(0).value());

        // With the login state cleared, the request goes out with no Cookie header even though a
        // cookie was stored before.
        AppPreference.getInstance().setLoginState(false);
        execute();
        assertNull(sentCookies.get("/api/worker/data/get/type"));
    }

    @Test
    public void cookieThatTheServerExpiresIsNoLongerSent() throws Exception {
        answers.put("/api/worker/data/get/type", new Object[]{200, "{\"status\":1,\"data\":[]}", "SESSION=abc; Path=/"});
        execute();
        // Max-Age=0 makes the server expire the cookie, so the third request sends no header.
        answers.put("/api/worker/data/get/type", new Object[]{200, "{\"status\":1,\"data\":[]}", "SESSION=abc; Path=/; Max-Age=0"});
        execute();
        answers.put("/api/worker/data/get/type", new Object[]{200, "{\"status\":1,\"data\":[]}", null});
        execute();
        assertNull(sentCookies.get("/api/worker/data/get/type"));
    }

    @Test
    public void envelopeStatusDecidesBetweenDataAndError() throws Exception {
        answers.put("/api/worker/data/get/type", new Object[]{200,
                "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"work_type\":\"水电\",\"count\":2,\"isCheck\":true}]}", null});
        // enqueue blocks until a callback arrives, so the fields can be read straight away.
        Recorder<ArrayList<WorkerTypeBean>> ok = enqueue();
        assertEquals("ok", ok.msg);
        assertEquals("水电", ok.data.get(0).getWork_type());
        assertEquals(2, ok.data.get(0).getCount());
        // only @Expose fields are read
        assertFalse(ok.data.get(0).isCheck());

        // an empty list arrives as null data; a body of {} is a success without data
        answers.put("/api/worker/data/get/type", new Object[]{200, "{\"status\":1,\"data\":[]}", null});
        Recorder<ArrayList<WorkerTypeBean>> empty = enqueue();
        assertTrue(empty.responded);
        assertNull(empty.data);
        answers.put("/api/worker/data/get/type", new Object[]{200, "{}", null});
        assertTrue(enqueue().responded);

        answers.put("/api/worker/data/get/type", new Object[]{200, "{\"status\":2,\"msg\":\"验证码错误\"}", null});
        // Status 2 in a 200 response goes to onErrorResponse, carrying the envelope's msg and
        // status.
        Recorder<ArrayList<WorkerTypeBean>> refused = enqueue();
        assertFalse(refused.responded);
        assertEquals("验证码错误", refused.error);
        assertEquals(2, refused.status);

        answers.put("/api/worker/data/get/type", new Object[]{404, "not found", null});
        // A 404 with a non-JSON body gets a fixed text, and the HTTP code is reported as the
        // status.
        Recorder<ArrayList<WorkerTypeBean>> missing = enqueue();
        assertEquals("请求地址错误", missing.error);
        assertEquals(404, missing.status);
        // A 500 whose body is an envelope reports the envelope's msg rather than a fixed text.
        answers.put("/api/worker/data/get/type", new Object[]{500, "{\"status\":0,\"msg\":\"数据库异常\"}", null});
        assertEquals("数据库异常", enqueue().error);

        // With the server stopped, the connection failure is reported with the fixed text and
        // status -1.
        server.stop(0);
        Recorder<ArrayList<WorkerTypeBean>> down = enqueue();
        assertEquals("服务器连接失败", down.error);
        assertEquals(-1, down.status);
    }

    @Test
    public void unauthorizedLogsOutAndOpensLogin() throws Exception {
        // A login state and a stored cookie are set first so the 401 handling can be seen clearing
        // both.
        AppPreference.getInstance().setLoginState(true);
        AppPreference.getInstance().setCookie("some", "cookie");
        answers.put("/api/worker/data/get/type", new Object[]{401, "", null});

        Recorder<ArrayList<WorkerTypeBean>> recorder = enqueue();

        assertEquals("未授权", recorder.error);
        assertTrue(recorder.unauthorized);
        assertFalse(AppPreference.getInstance().isLogin());
        assertNull(AppPreference.getInstance().getCookie("some"));
        // Compares only the action of the started intent with the logout intent's action.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.newLogoutIntent(app).getAction(), started.getAction());
    }

    @Test
    public void rxFailuresAreReportedOnce() throws Exception {
        // An empty 500 body on the Rx path reports a fixed text with status 0. That differs from
        // enqueue, where the status is the HTTP code.
        answers.put("/api/um/device/list", new Object[]{500, "", null});
        List<String> calls = new ArrayList<>();
        AppRetrofitFactory.getApiService().getDevices().subscribe(new RxRecorder(calls));
        // Polls until at least one callback has been recorded. The string comparison then shows
        // there was exactly one.
        await(calls);
        assertEquals("[error 服务器内部错误 0]", calls.toString());

        // a failed body pushed down the error path by a model
        calls.clear();
        // An RxHttpException carrying a status-0 body is reported as an error with that body's msg
        // and status.
        new RxRecorder(calls).onError(new RxHttpException(new HttpResponse<>(0, "已删除")));
        assertEquals("[error 已删除 0]", calls.toString());
        calls.clear();
        // With status 2, the same exception is passed to onResponse instead, carrying the msg.
        new RxRecorder(calls).onError(new RxHttpException(new HttpResponse<>(2, "已处理")));
        assertEquals("[response 已处理]", calls.toString());
    }

    /**
     * A synchronous call whose response is discarded. Tests use it only for the cookie side
     * effects and for sentCookies.
     */
    private void execute() throws Exception {
        AppRetrofitFactory.getApiService().getWorkerType().execute();
    }

    /**
     * Waits up to 10 seconds for either callback and fails with "no answer" if neither arrives.
     */
    private Recorder<ArrayList<WorkerTypeBean>> enqueue() throws Exception {
        Recorder<ArrayList<WorkerTypeBean>> recorder = new Recorder<>();
        AppRetrofitFactory.getApiService().getWorkerType().enqueue(recorder);
        long end = System.currentTimeMillis() + 10000;
        while (!recorder.done && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Idling the main looper on each pass lets callbacks posted there run, so done can
            // turn true.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", recorder.done);
        return recorder;
    }

    /**
     * Waits up to 10 seconds without failing. The assertion after the call reports a timeout as an
     * empty list.
     */
    private static void await(List<String> calls) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /**
     * Either callback sets done, which is what enqueue polls.
     */
    private static class Recorder<T> extends OnHttpResponseListener<T> {
        boolean done;
        boolean responded;
        T data;
        String msg;
        String error;
        boolean unauthorized;
        /**
         * Set only by onErrorResponse and left at 0 after a success.
         */
        int status;

        @Override
        public void onResponse(T data, String msg) {
            done = true;
            responded = true;
            this.data = data;
            this.msg = msg;
        }

        @Override
        public void onErrorResponse(String error, boolean isUnauthorized, int status) {
            done = true;
            this.error = error;
            unauthorized = isUnauthorized;
            this.status = status;
        }
    }

    /**
     * Turns each callback into a "response msg" or "error text status" string, so the order and
     * number of calls compare as one list.
     */
    private static class RxRecorder extends OnRxHttpResponseListener<ArrayList<DeviceInfo>> {
        private final List<String> calls;

        RxRecorder(List<String> calls) {
            this.calls = calls;
        }

        @Override
        public void onResponse(ArrayList<DeviceInfo> data, String msg) {
            calls.add("response " + msg);
        }

        @Override
        public void onErrorResponse(String error, boolean isUnauthorized, int status) {
            calls.add("error " + error + " " + status);
        }
    }
}
