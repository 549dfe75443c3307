// Stands in for the database of the app's own server (see StubServer): in-memory tables of JSON
// records seeded from stubs/x6server/seed.json, stored files and pictures, and the login sessions.
package x6server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Each top-level array of seed.json is a table of records whose field names are those the app's
 * entity classes read. Fields whose names start with "_" are the server's own (passwords, links)
 * and are never sent: {@link #view} drops them. The seed's "pictures" array is not a table: each
 * entry {id, secret, color, w, h} becomes a stored PNG of one colour.
 */
class Store {

    private static final String SEED = "stubs/x6server/seed.json";
    /** The fields of a person that an employee record shows (see {@link #employeeView}). */
    private static final String[] USER_FIELDS_OF_EMPLOYEE = {
            "uid", "nickname", "logo", "gender", "hxusername", "phone", "email", "city", "birthday", "activated", "pinyin"};

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<Long, StoredFile> files = new HashMap<>();
    final Map<String, Request.Session> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastId = 10000;

    static Store load() {
        Store store = new Store();
        store.addTables(SEED);
        try {
            for (JsonObject picture : store.tables.remove("pictures")) {
                store.seedPicture(picture);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return store;
    }

    /**
     * A seed file, found from the working directory or one of its parents (Maven runs in the
     * project root).
     */
    static JsonObject readSeed(String path) {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir.getParentFile() != null && !new File(dir, path).exists()) {
            dir = dir.getParentFile();
        }
        File seed = new File(dir, path);
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("seed data not found: " + seed, e);
        }
    }

    /** Adds each top-level array of a seed file to the table of its name. */
    void addTables(String path) {
        for (Entry<String, JsonElement> table : readSeed(path).entrySet()) {
            List<JsonObject> rows = table(table.getKey());
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
    }

    /** A table (created empty on first use). */
    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** A new id, above every id of the seed. */
    long newId() {
        return ++lastId;
    }

    /** A random lowercase hex string of the given length. */
    String secret(int length) {
        StringBuilder builder = new StringBuilder();
        while (builder.length() < length) {
            builder.append(Integer.toHexString(random.nextInt(16)));
        }
        return builder.toString();
    }

    /** The first record of the table whose field equals the value, or null. */
    JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (matches(row, field, value)) {
                return row;
            }
        }
        return null;
    }

    /** All records of the table whose field equals the value. */
    List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (matches(row, field, value)) {
                found.add(row);
            }
        }
        return found;
    }

    /** Removes the records whose field equals the value; tells whether any was removed. */
    boolean delete(String table, String field, Object value) {
        boolean removed = false;
        for (Iterator<JsonObject> rows = table(table).iterator(); rows.hasNext(); ) {
            if (matches(rows.next(), field, value)) {
                rows.remove();
                removed = true;
            }
        }
        return removed;
    }

    private static boolean matches(JsonObject row, String field, Object value) {
        JsonElement element = row.get(field);
        if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
            return false;
        }
        if (value instanceof Number) {
            return element.getAsJsonPrimitive().isNumber()
                    && element.getAsDouble() == ((Number) value).doubleValue();
        }
        return element.getAsString().equals(String.valueOf(value));
    }

    /** A copy of the record without the server's own "_" fields, for a reply. */
    static JsonObject view(JsonObject row) {
        JsonObject copy = new JsonObject();
        for (Entry<String, JsonElement> field : row.entrySet()) {
            if (!field.getKey().startsWith("_")) {
                copy.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        return copy;
    }

    /** The views of several records. */
    static JsonArray views(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(view(row));
        }
        return array;
    }

    /**
     * An employee as the app reads it: the person's own fields from "users" (uid, avatar, gender,
     * chat name, phone...) with the employee row's fields (name, position, department...) on top.
     */
    JsonObject employeeView(JsonObject employee) {
        JsonObject view = new JsonObject();
        JsonObject user = find("users", "uid", employee.get("uid").getAsLong());
        if (user != null) {
            for (String field : USER_FIELDS_OF_EMPLOYEE) {
                if (user.has(field)) {
                    view.add(field, user.get(field).deepCopy());
                }
            }
        }
        for (Entry<String, JsonElement> field : view(employee).entrySet()) {
            view.add(field.getKey(), field.getValue());
        }
        return view;
    }

    /** Stores a file and gives it an id and a secret. */
    StoredFile saveFile(String name, String contentType, byte[] bytes) {
        StoredFile file = new StoredFile(newId(), secret(10), name, contentType, bytes);
        files.put(file.id, file);
        return file;
    }

    /** The file of a picture key ("id,secret"), or null when the key names none. */
    StoredFile fileByKey(String key) {
        String[] idSecret = key.split(",");
        try {
            StoredFile file = idSecret.length == 2 ? files.get(Long.parseLong(idSecret[0])) : null;
            return file != null && file.secret.equals(idSecret[1]) ? file : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void seedPicture(JsonObject picture) throws IOException {
        BufferedImage image = new BufferedImage(picture.get("w").getAsInt(), picture.get("h").getAsInt(), BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode(picture.get("color").getAsString()));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        long id = picture.get("id").getAsLong();
        files.put(id, new StoredFile(id, picture.get("secret").getAsString(), id + ".png", "image/png", png.toByteArray()));
    }

    /** A stored upload or picture. Its key, used in picture paths, is "id,secret". */
    static class StoredFile {
        final long id;
        final String secret;
        final String name;
        final String contentType;
        final byte[] bytes;

        StoredFile(long id, String secret, String name, String contentType, byte[] bytes) {
            this.id = id;
            this.secret = secret;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String key() {
            return id + "," + secret;
        }
    }
}
