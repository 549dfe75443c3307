// Stands in for the dynamic (company feed) part of the app's own server (see StubServer): the feed
// and its hot topic, a user's and a topic's dynamics, the detail with comments, likes and forwards,
// publishing, forwarding, liking, commenting, deleting, the topics, and hiding an author's dynamics.
package x6server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.imageio.ImageIO;

import x6server.StubServer.ApiException;

/**
 * Tables (dynamics from seed.json, the rest seeded from stubs/x6server/seed-dynamic.json):
 * "dynamics" {id, uid, _business_id, type, content (mentions as "[@uid@]"), _alert [uid],
 * _topics ["#name#"], timestamp (ms), create_time, imgs [{img, w, h}], video (JSON text),
 * visiable, shared_dynamic_id, original (a shared knowledge entry)}; "dynamic_comments" {id,
 * _dynamic_id, uid, comment, receiver_id, create_time, timestamp}; "dynamic_acclaims"
 * {_dynamic_id, uid, timestamp (s)}; "dynamic_forbidden" {_uid, _forbidden_uid}. A reply's dynamic
 * carries its author (nickname, logo, gender), business_name, the mentioned users (alert), the
 * counts, whether the viewer likes it (acclaimed) and a forward's original; a topic's "img" is the
 * address of its newest picture. A page is 20 unless the body gives "size"; the feed pages after
 * the dynamic "id", the others by "page".
 */
public class Dynamics {

    private static final String SEED = "stubs/x6server/seed-dynamic.json";

    private final StubServer server;
    private final Store store;

    Dynamics(StubServer server) {
        this.server = server;
        store = server.store;
        store.addTables(SEED);
        server.route("dynamic/get", true, this::feed);
        server.route("dynamic/profile", true, this::profile);
        server.route("dynamic/detail", true, this::detail);
        server.route("dynamic/publish", true, this::publish);
        server.route("dynamic/share", true, this::share);
        server.route("dynamic/acclaim", true, this::acclaim);
        server.route("dynamic/comment/publish", true, this::comment);
        server.route("dynamic/comment/delete", true, this::deleteComment);
        server.route("dynamic/delete", true, this::delete);
        server.route("dynamic/topic/summary", true, this::topics);
        server.route("dynamic/topic/list", true, this::topicDynamics);
        server.route("dynamic/forbidden/add", true, request -> forbid(request, true));
        server.route("dynamic/forbidden/del", true, request -> forbid(request, false));
    }

    /** The texts of the comments of a dynamic, for a test. */
    public static List<String> comments(StubServer server, long dynamicId) {
        List<String> comments = new ArrayList<>();
        for (JsonObject comment : server.store.findAll("dynamic_comments", "_dynamic_id", dynamicId)) {
            comments.add(comment.get("comment").getAsString());
        }
        return comments;
    }

    /** Whether the dynamic is stored; for a test. */
    public static boolean exists(StubServer server, long id) {
        return server.store.find("dynamics", "id", id) != null;
    }

    // ---- lists

    /** The feed of the chosen business, newest first, without hidden authors; page 1 adds the hot topic. */
    private Object feed(Request request) {
        long after = request.number("id", 0);
        List<JsonObject> rows = visible(request);
        int from = 0;
        if (after > 0) {
            from = rows.size();
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).get("id").getAsLong() == after) {
                    from = i + 1;
                    break;
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("dynamic", views(rows.subList(Math.min(from, rows.size()),
                (int) Math.min(rows.size(), from + request.number("size", 20))), request));
        if (after == 0) {
            List<JsonObject> topics = topicSummaries(rows, "");
            if (!topics.isEmpty()) {
                reply.add("topic", topics.get(0));
            }
        }
        return reply;
    }

    private Object profile(Request request) {
        long uid = request.number("uid", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : business(request)) {
            if (row.get("uid").getAsLong() == uid) {
                rows.add(row);
            }
        }
        return views(page(rows, request), request);
    }

    private Object topicDynamics(Request request) {
        String topic = request.required("topic", "请选择话题");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : visible(request)) {
            if (topicsOf(row).contains(topic)) {
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("dynamic", views(page(rows, request), request));
        reply.addProperty("num", rows.size());
        return reply;
    }

    /** The topics whose name contains the text, the most used first. */
    private Object topics(Request request) {
        String text = request.str("topic");
        return page(topicSummaries(visible(request), text == null ? "" : text), request);
    }

    private List<JsonObject> topicSummaries(List<JsonObject> rows, String text) {
        Map<String, JsonObject> topics = new LinkedHashMap<>();
        // rows are newest first: the picture is the newest one, the time the oldest.
        for (JsonObject row : rows) {
            for (String name : topicsOf(row)) {
                if (!name.contains(text)) {
                    continue;
                }
                JsonObject topic = topics.get(name);
                if (topic == null) {
                    topic = new JsonObject();
                    topic.addProperty("topic", name);
                    topic.addProperty("num", 0);
                    topics.put(name, topic);
                }
                topic.addProperty("num", topic.get("num").getAsInt() + 1);
                topic.add("create_time", row.get("create_time"));
                JsonArray imgs = row.getAsJsonArray("imgs");
                if (!topic.has("img") && imgs != null && imgs.size() > 0) {
                    // The address of the small picture, as the app builds it for a picture key.
                    topic.addProperty("img", server.pictureUrl(imgs.get(0).getAsJsonObject().get("img").getAsString(), "thumb"));
                }
            }
        }
        List<JsonObject> sorted = new ArrayList<>(topics.values());
        sorted.sort(Comparator.comparingInt((JsonObject topic) -> topic.get("num").getAsInt()).reversed());
        return sorted;
    }

    // ---- one dynamic

    /** The dynamic with its comments (oldest first), likes and forwards (newest first). */
    private Object detail(Request request) {
        JsonObject row = dynamic(request.number("id", 0));
        JsonObject view = view(row, request);
        long id = row.get("id").getAsLong();
        JsonArray comments = new JsonArray();
        for (JsonObject comment : store.findAll("dynamic_comments", "_dynamic_id", id)) {
            comments.add(commentView(comment));
        }
        view.add("comments", comments);
        JsonArray acclaims = new JsonArray();
        List<JsonObject> likes = store.findAll("dynamic_acclaims", "_dynamic_id", id);
        for (int i = likes.size() - 1; i >= 0; i--) {
            JsonObject like = person(likes.get(i).get("uid").getAsLong(), row);
            like.addProperty("uid", likes.get(i).get("uid").getAsLong());
            like.add("timestamp", likes.get(i).get("timestamp"));
            acclaims.add(like);
        }
        view.add("acclaims", acclaims);
        JsonArray retweets = new JsonArray();
        List<JsonObject> forwards = store.findAll("dynamics", "shared_dynamic_id", id);
        for (int i = forwards.size() - 1; i >= 0; i--) {
            JsonObject retweet = person(forwards.get(i).get("uid").getAsLong(), forwards.get(i));
            retweet.addProperty("timestamp", forwards.get(i).get("timestamp").getAsLong() / 1000);
            retweets.add(retweet);
        }
        view.add("retweets", retweets);
        return view;
    }

    /** Likes the dynamic, or takes the like back; answers the count and whether it is liked (type 1). */
    private Object acclaim(Request request) {
        JsonObject row = dynamic(request.number("dynamic_id", 0));
        long id = row.get("id").getAsLong();
        long uid = request.session().uid;
        boolean liked = false;
        for (JsonObject like : store.findAll("dynamic_acclaims", "_dynamic_id", id)) {
            if (like.get("uid").getAsLong() == uid) {
                liked = true;
                store.table("dynamic_acclaims").remove(like);
            }
        }
        if (!liked) {
            JsonObject like = new JsonObject();
            like.addProperty("_dynamic_id", id);
            like.addProperty("uid", uid);
            like.addProperty("timestamp", System.currentTimeMillis() / 1000);
            store.table("dynamic_acclaims").add(like);
        }
        Map<String, Integer> reply = new HashMap<>();
        reply.put("acclaim_num", store.findAll("dynamic_acclaims", "_dynamic_id", id).size());
        reply.put("type", liked ? 0 : 1);
        request.msg = liked ? "已取消点赞" : "点赞成功";
        return reply;
    }

    /** A comment on the dynamic "id"; with receiver_id a reply to that user. */
    private Object comment(Request request) {
        JsonObject row = dynamic(request.number("id", 0));
        String text = request.required("comment", "评论内容不能为空");
        long receiverId = request.number("receiver_id", 0);
        if (receiverId > 0 && store.find("users", "uid", receiverId) == null) {
            throw new ApiException("回复的用户不存在");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.newId());
        comment.add("_dynamic_id", row.get("id"));
        comment.addProperty("uid", request.session().uid);
        comment.addProperty("comment", text);
        comment.addProperty("receiver_id", receiverId);
        comment.addProperty("create_time", Crm.now());
        comment.addProperty("timestamp", System.currentTimeMillis() / 1000);
        store.table("dynamic_comments").add(comment);
        request.msg = "评论成功";
        return commentView(comment);
    }

    /** Deletes one's own comment, or any comment on one's own dynamic. */
    private Object deleteComment(Request request) {
        JsonObject comment = store.find("dynamic_comments", "id", request.number("id", 0));
        if (comment == null) {
            throw new ApiException("评论已被删除");
        }
        JsonObject row = store.find("dynamics", "id", comment.get("_dynamic_id").getAsLong());
        long uid = request.session().uid;
        if (comment.get("uid").getAsLong() != uid && (row == null || row.get("uid").getAsLong() != uid)) {
            throw new ApiException("只能删除自己的评论");
        }
        store.table("dynamic_comments").remove(comment);
        request.msg = "删除成功";
        return null;
    }

    /** Deletes one's own dynamic with its comments and likes; its forwards lose their original. */
    private Object delete(Request request) {
        JsonObject row = dynamic(request.number("id", 0));
        if (row.get("uid").getAsLong() != request.session().uid) {
            throw new ApiException("只能删除自己的动态");
        }
        long id = row.get("id").getAsLong();
        store.table("dynamics").remove(row);
        store.delete("dynamic_comments", "_dynamic_id", id);
        store.delete("dynamic_acclaims", "_dynamic_id", id);
        request.msg = "删除成功";
        return null;
    }

    /** Hides (or shows again) the dynamics of the users "usrs" in the feed of the login user. */
    private Object forbid(Request request, boolean add) {
        long uid = request.session().uid;
        JsonElement users = request.body().get("usrs");
        if (users == null || !users.isJsonArray() || users.getAsJsonArray().size() == 0) {
            throw new ApiException("请选择用户");
        }
        for (JsonElement user : users.getAsJsonArray()) {
            long forbidden = user.getAsLong();
            if (forbidden == uid && add) {
                throw new ApiException("不能屏蔽自己的动态");
            }
            for (JsonObject row : store.findAll("dynamic_forbidden", "_uid", uid)) {
                if (row.get("_forbidden_uid").getAsLong() == forbidden) {
                    store.table("dynamic_forbidden").remove(row);
                }
            }
            if (add) {
                JsonObject row = new JsonObject();
                row.addProperty("_uid", uid);
                row.addProperty("_forbidden_uid", forbidden);
                store.table("dynamic_forbidden").add(row);
            }
        }
        request.msg = "设置成功";
        return null;
    }

    // ---- new dynamics

    /**
     * Multipart: a "file" part per picture, "visiable", "content", "alert" and "topic" (JSON arrays),
     * optionally "video" (JSON) or "original" (a shared knowledge entry or article, JSON).
     */
    private Object publish(Request request) {
        Map<String, String> fields = new HashMap<>();
        JsonArray imgs = new JsonArray();
        for (Request.Part part : request.parts()) {
            if (part.fileName == null) {
                fields.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                continue;
            }
            BufferedImage image;
            try {
                image = ImageIO.read(new ByteArrayInputStream(part.bytes));
            } catch (IOException e) {
                image = null;
            }
            if (image == null) {
                throw new ApiException("只能上传图片");
            }
            Store.StoredFile file = store.saveFile(part.fileName,
                    part.contentType != null && part.contentType.startsWith("image/") ? part.contentType : "image/jpeg", part.bytes);
            JsonObject img = new JsonObject();
            img.addProperty("img", file.key());
            img.addProperty("w", image.getWidth());
            img.addProperty("h", image.getHeight());
            imgs.add(img);
        }
        String content = fields.getOrDefault("content", "");
        String video = fields.get("video");
        String original = fields.get("original");
        boolean hasOriginal = original != null && !original.trim().isEmpty();
        if (content.trim().isEmpty() && imgs.size() == 0 && video == null && !hasOriginal) {
            throw new ApiException("内容不能为空");
        }
        JsonObject row = newDynamic(request, content, fields.get("visiable"), fields.get("alert"), fields.get("topic"));
        row.add("imgs", imgs);
        if (video != null) {
            row.addProperty("video", video);
        }
        if (hasOriginal) {
            row.add("original", new JsonParser().parse(original));
        }
        store.table("dynamics").add(row);
        request.msg = "发布成功";
        return null;
    }

    /** Forwards the dynamic "dynamicid" with a text of one's own. */
    private Object share(Request request) {
        JsonObject shared = dynamic(request.number("dynamicid", 0));
        JsonElement alert = request.body().get("alert");
        JsonElement topic = request.body().get("topic");
        JsonObject row = newDynamic(request, request.str("content") == null ? "" : request.str("content"),
                request.str("visiable"), alert == null ? null : alert.toString(), topic == null ? null : topic.toString());
        row.add("shared_dynamic_id", shared.get("id"));
        row.add("imgs", new JsonArray());
        store.table("dynamics").add(row);
        request.msg = "转发成功";
        return null;
    }

    private JsonObject newDynamic(Request request, String content, String visiable, String alert, String topics) {
        if (request.session().businessId == 0) {
            throw new ApiException("请先选择公司");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.newId());
        row.addProperty("uid", request.session().uid);
        row.addProperty("_business_id", request.session().businessId);
        row.addProperty("type", 0);
        row.addProperty("content", content);
        row.addProperty("visiable", visiable == null ? 1 : Integer.parseInt(visiable));
        row.add("_alert", alert == null ? new JsonArray() : new JsonParser().parse(alert));
        row.add("_topics", topics == null ? new JsonArray() : new JsonParser().parse(topics));
        row.addProperty("timestamp", System.currentTimeMillis());
        row.addProperty("create_time", Crm.now());
        return row;
    }

    // ---- helpers

    private JsonObject dynamic(long id) {
        JsonObject row = store.find("dynamics", "id", id);
        if (row == null) {
            throw new ApiException("该动态已被删除");
        }
        return row;
    }

    /** The dynamics of the chosen business, newest first. */
    private List<JsonObject> business(Request request) {
        List<JsonObject> rows = store.findAll("dynamics", "_business_id", request.session().businessId);
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("timestamp").getAsLong())
                .thenComparingLong(row -> row.get("id").getAsLong()).reversed());
        return rows;
    }

    /** The business's dynamics without those of authors the user hides. */
    private List<JsonObject> visible(Request request) {
        List<Long> hidden = new ArrayList<>();
        for (JsonObject row : store.findAll("dynamic_forbidden", "_uid", request.session().uid)) {
            hidden.add(row.get("_forbidden_uid").getAsLong());
        }
        List<JsonObject> rows = business(request);
        rows.removeIf(row -> hidden.contains(row.get("uid").getAsLong()));
        return rows;
    }

    private static <T> List<T> page(List<T> rows, Request request) {
        long size = request.number("size", 20);
        long from = request.number("page", 0) * size;
        return rows.subList((int) Math.min(from, rows.size()), (int) Math.min(rows.size(), from + size));
    }

    private static List<String> topicsOf(JsonObject row) {
        List<String> topics = new ArrayList<>();
        JsonArray array = row.has("_topics") && row.get("_topics").isJsonArray() ? row.getAsJsonArray("_topics") : new JsonArray();
        for (JsonElement topic : array) {
            topics.add(topic.getAsString());
        }
        return topics;
    }

    private JsonArray views(List<JsonObject> rows, Request request) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(view(row, request));
        }
        return array;
    }

    /** A dynamic as the app reads it (see the class comment). */
    private JsonObject view(JsonObject row, Request request) {
        JsonObject view = Store.view(row);
        for (Entry<String, JsonElement> field : person(row.get("uid").getAsLong(), row).entrySet()) {
            view.add(field.getKey(), field.getValue());
        }
        JsonArray alert = new JsonArray();
        if (row.has("_alert")) {
            for (JsonElement uid : row.getAsJsonArray("_alert")) {
                JsonObject user = store.find("users", "uid", uid.getAsLong());
                if (user != null) {
                    JsonObject mentioned = new JsonObject();
                    mentioned.add("uid", user.get("uid"));
                    mentioned.add("name", user.get("name"));
                    mentioned.add("nickname", user.get("nickname"));
                    alert.add(mentioned);
                }
            }
        }
        view.add("alert", alert);
        long id = row.get("id").getAsLong();
        List<JsonObject> likes = store.findAll("dynamic_acclaims", "_dynamic_id", id);
        view.addProperty("acclaim_num", likes.size());
        view.addProperty("acclaimed", 0);
        for (JsonObject like : likes) {
            if (like.get("uid").getAsLong() == request.session().uid) {
                view.addProperty("acclaimed", 1);
            }
        }
        view.addProperty("comment_num", store.findAll("dynamic_comments", "_dynamic_id", id).size());
        view.addProperty("retweet_num", store.findAll("dynamics", "shared_dynamic_id", id).size());
        if (row.has("shared_dynamic_id")) {
            JsonObject original = store.find("dynamics", "id", row.get("shared_dynamic_id").getAsLong());
            if (original != null) {
                view.add("original", view(original, request));
            }
        }
        return view;
    }

    /** The author fields of a dynamic, comment, like or forward: nickname, logo, gender, business_name. */
    private JsonObject person(long uid, JsonObject dynamic) {
        JsonObject person = new JsonObject();
        JsonObject user = store.find("users", "uid", uid);
        if (user != null) {
            person.add("nickname", user.get("nickname"));
            person.add("logo", user.get("logo"));
            person.add("gender", user.get("gender"));
        }
        JsonObject business = dynamic == null || !dynamic.has("_business_id") ? null
                : store.find("businesses", "id", dynamic.get("_business_id").getAsLong());
        if (business != null) {
            person.add("business_name", business.get("name"));
        }
        return person;
    }

    private JsonObject commentView(JsonObject comment) {
        JsonObject view = Store.view(comment);
        JsonObject row = store.find("dynamics", "id", comment.get("_dynamic_id").getAsLong());
        for (Entry<String, JsonElement> field : person(comment.get("uid").getAsLong(), row).entrySet()) {
            view.add(field.getKey(), field.getValue());
        }
        JsonObject receiver = store.find("users", "uid", comment.get("receiver_id").getAsLong());
        if (receiver != null) {
            view.add("receiver_nickname", receiver.get("nickname"));
        }
        return view;
    }
}
