// Stands in for the file side of the app's own server (see StubServer): uploads, the avatar upload,
// picture and file downloads, the version file of the update check and the web pages the app opens.
package x6server;

import com.google.gson.JsonObject;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import x6server.StubServer.ApiException;
import x6server.StubServer.Raw;

/**
 * A stored file is named by its key "id,secret": "api/pic/download/&lt;key&gt;?type=img|group|thumb"
 * (with a session) and "file/read/&lt;id&gt;,&lt;secret&gt;,&lt;r&gt;" (the secret is the pass) give it
 * back; "thumb" is scaled to at most 240 pixels. The version file comes from the seed's "version"
 * table (the row with the highest VersionCode).
 */
class Files {

    private static final int THUMB_SIZE = 240;

    private final Store store;

    Files(StubServer server) {
        store = server.store;
        server.route("file/upload", true, this::upload);
        server.route("um/logo", true, this::uploadAvatar);
        server.route("pic/download/", true, request -> picture(request.rest(), request.query("type")));
        server.route("/file/read/", false, this::read);
        server.route("/static/", false, this::staticFile);
        server.route("/H5/", false, Files::page);
        server.route("/m-website/", false, Files::page);
        server.route("/m-client/", false, Files::page);
    }

    /** Stores each file part; answers per file its name as sent ("old"), its key ("new") and size. */
    private Object upload(Request request) {
        List<Map<String, String>> stored = new ArrayList<>();
        for (Request.Part part : request.parts()) {
            if (part.fileName != null) {
                Store.StoredFile file = store.saveFile(part.fileName, contentType(part), part.bytes);
                Map<String, String> entry = new HashMap<>();
                entry.put("old", sentName(part.fileName));
                entry.put("new", file.key());
                entry.put("size", String.valueOf(file.bytes.length));
                stored.add(entry);
            }
        }
        if (stored.isEmpty()) {
            throw new ApiException("请选择要上传的文件");
        }
        request.msg = "上传成功";
        return stored;
    }

    private Object uploadAvatar(Request request) {
        for (Request.Part part : request.parts()) {
            if (part.fileName != null) {
                Store.StoredFile file = store.saveFile(part.fileName, contentType(part), part.bytes);
                request.user().addProperty("logo", file.key());
                Map<String, Object> reply = new HashMap<>();
                reply.put("img", file.key());
                request.msg = "头像已更新";
                return reply;
            }
        }
        throw new ApiException("请选择头像图片");
    }

    /** "file/read/&lt;id&gt;,&lt;secret&gt;,&lt;r&gt;": r "thumb" gives the small picture. */
    private Object read(Request request) {
        String rest = request.rest();
        int lastComma = rest.lastIndexOf(',');
        if (lastComma < 0) {
            throw ApiException.notFound();
        }
        return picture(rest.substring(0, lastComma), rest.substring(lastComma + 1));
    }

    private Raw picture(String key, String type) {
        Store.StoredFile file = store.fileByKey(key);
        if (file == null) {
            throw ApiException.notFound();
        }
        if ("thumb".equals(type)) {
            byte[] thumb = thumbnail(file.bytes);
            if (thumb != null) {
                return new Raw(thumb, "image/png");
            }
        }
        return new Raw(file.bytes, file.contentType);
    }

    private Object staticFile(Request request) {
        if ("x6_version.xml".equals(request.rest())) {
            JsonObject newest = null;
            for (JsonObject version : store.table("version")) {
                if (newest == null || version.get("VersionCode").getAsLong() > newest.get("VersionCode").getAsLong()) {
                    newest = version;
                }
            }
            if (newest == null) {
                throw ApiException.notFound();
            }
            String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<Data>"
                    + "<FileName>" + newest.get("FileName").getAsString() + "</FileName>"
                    + "<VersionName>" + newest.get("VersionName").getAsString() + "</VersionName>"
                    + "<VersionCode>" + newest.get("VersionCode").getAsLong() + "</VersionCode></Data>\n";
            return new Raw(xml.getBytes(StandardCharsets.UTF_8), "text/xml; charset=UTF-8");
        }
        if (request.rest().startsWith("H5/")) {
            return page(request);
        }
        throw ApiException.notFound();
    }

    /**
     * The web pages (H5 forms, company site) are not in the tree: each path answers a plain page
     * that names the page and its query, so a web view has something to show.
     */
    private static Object page(Request request) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>X6</title></head><body>"
                + "<h3>" + escape(request.path()) + "</h3><p>" + escape(String.valueOf(request.rawQuery())) + "</p></body></html>";
        return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=UTF-8");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The name the app compares with "old": the first "." is dropped unless exactly three
     * characters follow it (as the app's upload presenters do on their side).
     */
    private static String sentName(String name) {
        int index = name.indexOf('.');
        if (index < 0 || index == name.length() - 4) {
            return name;
        }
        return name.substring(0, index) + name.substring(index + 1);
    }

    private static String contentType(Request.Part part) {
        String type = part.contentType;
        if (type != null && (type.startsWith("image/") || type.startsWith("video/"))) {
            return type;
        }
        String guessed = URLConnection.guessContentTypeFromName(part.fileName);
        return guessed != null ? guessed : "application/octet-stream";
    }

    /** The picture scaled to at most THUMB_SIZE pixels a side, or null when it is not a picture. */
    private static byte[] thumbnail(byte[] bytes) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image == null) {
                return null;
            }
            double scale = Math.min(1.0, (double) THUMB_SIZE / Math.max(image.getWidth(), image.getHeight()));
            int width = Math.max(1, (int) (image.getWidth() * scale));
            int height = Math.max(1, (int) (image.getHeight() * scale));
            BufferedImage thumb = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            thumb.createGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(thumb, "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
