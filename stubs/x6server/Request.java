// Stands in for the request side of the app's own server (see StubServer): one request with its
// JSON or multipart body, query, cookie session and the message of the reply.
package x6server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class Request {

    static final String SESSION_COOKIE = "X6SESSION";

    private final StubServer server;
    private final HttpExchange exchange;
    private final String rest;
    private final byte[] body;
    private JsonElement json;
    private List<Part> parts;
    private Session session;
    /** The reply's message ("msg" of the envelope). */
    String msg = "操作成功";
    String setCookie;

    Request(StubServer server, HttpExchange exchange, String rest) {
        this.server = server;
        this.exchange = exchange;
        this.rest = rest;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            body = out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && SESSION_COOKIE.equals(pair[0])) {
                    session = server.store.sessions.get(pair[1]);
                }
            }
        }
    }

    /** The part of the path below a route registered with a trailing "/". */
    String rest() {
        return rest;
    }

    /** The path of the request. */
    String path() {
        return exchange.getRequestURI().getPath();
    }

    /** The query as sent, or null. */
    String rawQuery() {
        return exchange.getRequestURI().getRawQuery();
    }

    /** A query parameter, or null. */
    String query(String name) {
        String query = rawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue[0].equals(name)) {
                try {
                    return nameValue.length == 2 ? URLDecoder.decode(nameValue[1], "UTF-8") : "";
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /** The JSON body (JSON null when there is none). */
    JsonElement json() {
        if (json == null) {
            json = body.length == 0 || isMultipart() ? JsonNull.INSTANCE
                    : new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        }
        return json;
    }

    /** The JSON body as an object (empty when the body is not one). */
    JsonObject body() {
        return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
    }

    /** A body field as text, or null when it is missing or null. */
    String str(String key) {
        JsonElement value = body().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A body field that must be present and non-empty; otherwise the reply is a failure. */
    String required(String key, String whatIsMissing) {
        String value = str(key);
        if (value == null || value.trim().isEmpty()) {
            throw new StubServer.ApiException(whatIsMissing);
        }
        return value;
    }

    /** A body field as a number, or the default when it is missing or not a number. */
    long number(String key, long defaultValue) {
        try {
            String value = str(key);
            return value == null ? defaultValue : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The session of the cookie, or null. */
    Session session() {
        return session;
    }

    /** The logged-in user's record (only for routes that need a login). */
    JsonObject user() {
        return server.store.find("users", "uid", session.uid);
    }

    /** Starts a new session for the user and sends its cookie with the reply. */
    Session login(long uid) {
        session = new Session(UUID.randomUUID().toString().replace("-", ""), uid);
        server.store.sessions.put(session.id, session);
        setCookie = SESSION_COOKIE + "=" + session.id + "; Path=/; HttpOnly";
        return session;
    }

    /** Ends the session of the cookie, if any. */
    void logout() {
        if (session != null) {
            server.store.sessions.remove(session.id);
            session = null;
        }
    }

    private boolean isMultipart() {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.startsWith("multipart/");
    }

    /** The parts of a multipart body (empty for any other body). */
    List<Part> parts() {
        if (parts == null) {
            parts = new ArrayList<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (isMultipart() && at >= 0) {
                parseParts(("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    private void parseParts(byte[] boundary) {
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2; // skips CRLF (or "--" at the end)
            int next = indexOf(body, boundary, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataStart = headersEnd + 4;
            int dataEnd = next - 2; // the CRLF before the boundary
            part.bytes = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, part.bytes, 0, part.bytes.length);
            parts.add(part);
            start = next;
        }
    }

    private static String attribute(String header, String name) {
        String key = "; " + name + "=\"";
        int at = header.indexOf(key);
        if (at < 0) {
            return null;
        }
        int from = at + key.length();
        return header.substring(from, header.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** One part of a multipart body. */
    static class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** A login session; the chosen business is kept with it. */
    static class Session {
        final String id;
        final long uid;
        long businessId;

        Session(String id, long uid) {
            this.id = id;
            this.uid = uid;
        }
    }
}
