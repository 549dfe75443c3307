/*
 * Stores JSON responses on disk in an OkHttp DiskLruCache that holds one value per entry. Keys are
 * the MD5 hex of the URL plus the user id, or of the request URL alone for the Response variant.
 * The first two put overloads write raw bytes or a bean serialized to JSON, and get parses the
 * stored JSON back into an HttpResponse of the given type. put(Response) instead returns a copy of
 * the response whose body writes each byte it delivers into the cache as the caller reads it,
 * committing only when the body is read to its end.
 */
package com.valtefen.xsoft.x6.http;

import android.text.TextUtils;
import android.util.Log;

import com.android.common.entity.HttpResponse;
import com.android.common.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.http.RealResponseBody;
import okhttp3.internal.io.FileSystem;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import okio.Source;
import okio.Timeout;

public class Cache implements Closeable, Flushable {

    private static final String TAG = "Cache";
    /**
     * Passed to DiskLruCache as the app version, which the journal records; a cache opened with a
     * different value discards its existing entries.
     */
    private static final int VERSION = 201606;
    /**
     * Each entry holds exactly one value, read and written at index 0.
     */
    private static final int ENTRY_COUNT = 1;

    private final DiskLruCache cache;

    /**
     * Create a cache of {@code maxSize} bytes for use at {@code directory}.
     *
     * @param directory
     * @param maxSize
     */
    public Cache(File directory, long maxSize) {
        this(directory, maxSize, FileSystem.SYSTEM);
    }

    Cache(File directory, long maxSize, FileSystem fileSystem) {
        this.cache = DiskLruCache.create(fileSystem, directory, VERSION, ENTRY_COUNT, maxSize);
    }

    /**
     * Looks up the entry for this URL and user and parses it as the given type; a missing key or
     * any exception yields a new empty HttpResponse.
     */
    public <T> HttpResponse<T> get(long userId, String url, Type type) {
        try {
            String key = urlToKey(url, userId);
            DiskLruCache.Snapshot snapshot = cache.get(key);
            if (snapshot != null) {
                try {
                    BufferedSource source = Okio.buffer(snapshot.getSource(0));
                    Gson gson = new GsonBuilder().create();

                    InputStreamReader reader = new InputStreamReader(source.inputStream());
                    return gson.fromJson(reader, type);
                } finally {
                    // Closing the snapshot in finally releases the entry even if Gson throws.
                    snapshot.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return new HttpResponse<>();
    }

    /**
     * Overwrites the entry for this URL and user with raw bytes, and null data commits an empty
     * entry. Because the key mixes in the user id, the same URL is cached separately per user.
     */
    public void put(byte[] data, long userId, String url) {
        String key = urlToKey(url, userId);

        DiskLruCache.Editor editor = null;
        try {
            cache.remove(key); // Remove the existing
            // edit returns null while another editor holds the same key, and in that case nothing
            // is written.
            editor = cache.edit(key);
            if (editor != null) {
                BufferedSink sink = Okio.buffer(editor.newSink(0));
                if (data != null) {
                    sink.write(data);
                }
                sink.close();

                editor.commit();
            }
        } catch (Exception e) {
            // On any failure the edit is aborted, so no partial value is committed.
            abortQuietly(editor);
            Log.w(TAG, "", e);
        }
    }

    /**
     * Works like the byte overload but serializes the response bean to JSON first; if
     * serialization yields null, an empty entry is committed.
     */
    public <T> void put(HttpResponse<T> response, long userId, String url) {
        String key = urlToKey(url, userId);
        DiskLruCache.Editor editor = null;
        try {
            cache.remove(key); // Remove the existing
            editor = cache.edit(key);
            if (editor != null) {
                BufferedSink sink = Okio.buffer(editor.newSink(0));
                String json = JsonUtil.bean2Json(response);
                if (json != null) {
                    sink.write(json.getBytes());
                }
                sink.close();

                editor.commit();
            }
        } catch (Exception e) {
            abortQuietly(editor);
            Log.w(TAG, "", e);
        }
    }

    public void remove() {
        // 暂用不到
    }

    /**
     * The key here hashes the request URL only, with no user id.
     */
    public Response put(Response response) {
        DiskLruCache.Editor editor = null;
        try {
            String key = urlToKey(response.request());
            cache.remove(key);
            editor = cache.edit(key);
            // If the entry is already being edited, the original response is returned untouched
            // and nothing is cached.
            if (editor == null) {
                return response;
            }
            final DiskLruCache.Editor cacheEditor = editor;

            BufferedSink sink = Okio.buffer(editor.newSink(0));

            // 这里包了一层
            final BufferedSource source = response.body().source();
            final BufferedSink cacheBody = Okio.buffer(sink);

            // This source passes each read through to the caller and mirrors it into the cache
            // sink. cacheRequestClosed makes sure the cache write ends exactly once: by commit at
            // end of stream, or by abort on a read error or an early close.
            Source fromBody = new Source() {
                boolean cacheRequestClosed;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead;

                    try {
                        bytesRead = source.read(sink, byteCount);
                    } catch (IOException e) {
                        if (!cacheRequestClosed) {
                            cacheRequestClosed = true;
                            Util.closeQuietly(cacheBody);
                            abortQuietly(cacheEditor);
                        }
                        throw e;
                    }

                    if (bytesRead == -1) {
                        if (!cacheRequestClosed) {
                            cacheRequestClosed = true;
                            cacheBody.close();
                            cacheEditor.commit();
                        }
                        return -1;
                    }

                    // The bytes just read sit at the tail of sink. Example: sink held 100 bytes
                    // and the read added 30, so the copy starts at 130 - 30 = 100 with length 30.
                    sink.copyTo(cacheBody.buffer(), sink.size() - bytesRead, bytesRead);
                    // Full segments are pushed to the file as they fill, so the whole body is not
                    // held in memory.
                    cacheBody.emitCompleteSegments();
                    return bytesRead;
                }

                @Override
                public Timeout timeout() {
                    return source.timeout();
                }

                @Override
                public void close() throws IOException {
                    if (!cacheRequestClosed) {
                        cacheRequestClosed = true;
                        Util.closeQuietly(cacheBody);
                        abortQuietly(cacheEditor);
                    }
                    source.close();
                }
            };

            // The length is -1 because the body's size is not known here; the wrapped source must
            // be read to its end for the entry to be committed.
            return response.newBuilder()
                    .body(new RealResponseBody(response.header("Content-Type"), -1, Okio.buffer(fromBody)))
                    .build();
        } catch (IOException e) {
            abortQuietly(editor);
            return response;
        }
    }

    private void abortQuietly(DiskLruCache.Editor editor) {
        if (editor != null) {
            try {
                editor.abort();
            } catch (IOException e) {

            }
        }
    }

    private static String urlToKey(Request request) {
        String contentType = request.header("Content-Type");
        if (!TextUtils.isEmpty(contentType)) {
            contentType.contains("application/json");
        }

        // The key is the MD5 hex of the full URL string, query included.
        return ByteString.encodeUtf8(request.url().toString()).md5().hex();
    }

    private String urlToKey(String url, long userId) {
        return ByteString.encodeUtf8(new StringBuilder(url).append(userId).toString()).md5().hex();
    }

    @Override
    public void close() throws IOException {

    }

    @Override
    public void flush() throws IOException {

    }
}
