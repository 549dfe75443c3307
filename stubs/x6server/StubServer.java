// Stands in for the app's own server, which is not in the tree: a small HTTP server on this machine's
// loopback that answers the paths the app calls (REST under "api/", pictures, files, static pages and
// the version file) from in-memory data seeded from stubs/x6server/seed.json. Each instance has its
// own data, so a new start begins from the seed again.
package x6server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * The server. Requests are handled one at a time on one thread, so handlers need no locking.
 * <p>
 * Adding a feature's paths: a class like {@link Account} whose constructor takes the server and
 * registers each path with {@link #route} (a lambda or method reference per path), plus one line
 * in the constructor below. A handler reads the body with {@link Request} (str, number, required,
 * json, parts; user() and session() for the login), works on {@link Store}'s tables, sets
 * {@code request.msg} and returns the data (any JSON-able object); a failure throws
 * {@link ApiException}. Records keep the field names of the app's entity classes (their Gson
 * names); fields starting with "_" are the server's own. New tables go into seed.json.
 */
public class StubServer {

    static final Gson GSON = new Gson();

    final Store store;
    final Account account;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer httpServer;
    private final ExecutorService executor;

    private StubServer(int port) throws IOException {
        store = Store.load();
        // Feature handlers: one line each.
        account = new Account(this);
        new Files(this);
        new Crm(this);
        new MainScreen(this);
        new Chat(this);
        new Contacts(this);
        new Groups(this);
        new Dynamics(this);
        new MyPage(this);
        new Checkin(this);

        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", this::dispatch);
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "x6server");
            thread.setDaemon(true);
            return thread;
        });
        httpServer.setExecutor(executor);
        // the chat server asks this server, which keeps the groups, for a group's members
        ChatServer.setGroupMembers(hxGroupId -> {
            try {
                return executor.submit(() -> Groups.chatNames(store, hxGroupId)).get();
            } catch (InterruptedException | ExecutionException | RejectedExecutionException e) {
                return Collections.emptyList();
            }
        });
    }

    /** Starts a server on the loopback; port 0 picks any free port. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.httpServer.start();
            System.out.println("[x6server] listening on " + server.url());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + port() + "/";
    }

    /** The address of a stored picture by its key ("id,secret"), as Files serves it; type img, group or thumb. */
    String pictureUrl(String key, String type) {
        return url() + "api/pic/download/" + key + "?type=" + type;
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to a phone, or null; what a person reads from the log. */
    public String lastSmsCode(String phone) {
        return account.lastCode(phone);
    }

    /**
     * Registers a handler. A path without a leading "/" is under "api/" ("um/login" is
     * "/api/um/login"); a path with one is from the root ("/file/read/"). A path ending in "/"
     * also takes every path below it ({@link Request#rest()} gives the remainder).
     * With needsLogin a request without a session gets HTTP 401.
     */
    void route(String path, boolean needsLogin, Handler handler) {
        String key = path.startsWith("/") ? path : "/api/" + path;
        if (routes.put(key, new Route(needsLogin, handler)) != null) {
            throw new IllegalStateException("path registered twice: " + key);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String matched = routes.containsKey(path) ? path : null;
        if (matched == null) {
            for (String key : routes.keySet()) {
                if (key.endsWith("/") && path.startsWith(key) && (matched == null || key.length() > matched.length())) {
                    matched = key;
                }
            }
        }
        int code;
        Object reply;
        Request request = null;
        try {
            if (matched == null) {
                throw ApiException.notFound();
            }
            Route route = routes.get(matched);
            request = new Request(this, exchange, path.substring(matched.length()));
            if (route.needsLogin && request.session() == null) {
                code = 401;
                reply = envelope(0, "未登录或登录已过期", null);
            } else {
                Object data = route.handler.handle(request);
                code = 200;
                reply = data instanceof Raw ? data : envelope(1, request.msg, data);
            }
        } catch (ApiException e) {
            code = e.httpCode;
            reply = envelope(e.status, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            reply = envelope(0, "服务器内部错误", null);
        }
        System.out.println("[x6server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code);
        if (request != null && request.setCookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", request.setCookie);
        }
        byte[] bytes;
        if (reply instanceof Raw) {
            bytes = ((Raw) reply).bytes;
            exchange.getResponseHeaders().set("Content-Type", ((Raw) reply).contentType);
        } else {
            bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int status, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        if (data != null) {
            envelope.add("data", GSON.toJsonTree(data));
        }
        return envelope;
    }

    /** Answers one request; the return value is the envelope's data (or a {@link Raw} body). */
    interface Handler {
        Object handle(Request request);
    }

    /** A failure reply: HTTP 200 with this status (0 unless given) and message. */
    static class ApiException extends RuntimeException {
        final int status;
        final int httpCode;

        ApiException(String msg) {
            this(0, msg);
        }

        ApiException(int status, String msg) {
            this(200, status, msg);
        }

        private ApiException(int httpCode, int status, String msg) {
            super(msg);
            this.httpCode = httpCode;
            this.status = status;
        }

        /** HTTP 404: the path names nothing that exists. */
        static ApiException notFound() {
            return new ApiException(404, 0, "请求地址错误");
        }
    }

    /** A reply sent as it is, without the envelope (pictures, files, pages). */
    static class Raw {
        final byte[] bytes;
        final String contentType;

        Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private static class Route {
        final boolean needsLogin;
        final Handler handler;

        Route(boolean needsLogin, Handler handler) {
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }
}
