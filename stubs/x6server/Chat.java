// Stands in for the chat parts of the app's own server (see StubServer): the call scripts shown in
// a chat (a user's personal ones, the business's and the standard ones, by class), the history of
// customer-service chats, and the relay of group text to the WeChat side.
package x6server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import x6server.StubServer.ApiException;

/**
 * Tables: "call_script_classes" ({id, name}; "_kind" personal, business or standard; business
 * classes have "_business_id"), "call_scripts" ({id, type: the class id, title, content, sort};
 * personal ones have "_uid", business ones "_business_id"), "service_chats" (one record per
 * customer-service message, as the app reads it) and "group_relays" (group text handed on).
 */
class Chat {

    private final Store store;

    Chat(StubServer server) {
        store = server.store;
        server.route("speak/class/get", true, this::scriptClasses);
        server.route("speak/personal/get/translate", true, request -> page(request, personalScripts(request)));
        server.route("speak/business/get/translate", true, request -> page(request, businessScripts(request)));
        server.route("speak/standard/get/translate", true, this::standardScripts);
        server.route("speak/personal/add", true, this::addScript);
        server.route("speak/personal/update", true, this::updateScript);
        server.route("speak/personal/delete", true, this::deleteScript);
        server.route("speak/personal/resort", true, this::resortScripts);
        server.route("wechat/service/get/chat", true, this::serviceChat);
        server.route("wechat/service/add/chat", true, this::addServiceChat);
        server.route("pub/wechat/exchange/hx", true, this::relayGroupText);
    }

    /** The classes of the three kinds; business classes of the session's business only. */
    private Object scriptClasses(Request request) {
        JsonObject reply = new JsonObject();
        reply.add("personal", new JsonArray());
        reply.add("business", new JsonArray());
        reply.add("standard", new JsonArray());
        for (JsonObject scriptClass : store.table("call_script_classes")) {
            String kind = scriptClass.get("_kind").getAsString();
            if ("business".equals(kind) && scriptClass.get("_business_id").getAsLong() != request.session().businessId) {
                continue;
            }
            reply.getAsJsonArray(kind).add(Store.view(scriptClass));
        }
        return reply;
    }

    private List<JsonObject> personalScripts(Request request) {
        List<JsonObject> scripts = new ArrayList<>();
        for (JsonObject script : scriptsOfClass(request.number("type", 0))) {
            if (script.has("_uid") && script.get("_uid").getAsLong() == request.session().uid) {
                scripts.add(script);
            }
        }
        return scripts;
    }

    private List<JsonObject> businessScripts(Request request) {
        List<JsonObject> scripts = new ArrayList<>();
        for (JsonObject script : scriptsOfClass(request.number("type", 0))) {
            if (script.has("_business_id") && script.get("_business_id").getAsLong() == request.session().businessId) {
                scripts.add(script);
            }
        }
        return scripts;
    }

    /** The standard scripts as a page: {pagecount, list}. */
    private Object standardScripts(Request request) {
        List<JsonObject> scripts = new ArrayList<>();
        for (JsonObject script : scriptsOfClass(request.number("type", 0))) {
            if (!script.has("_uid") && !script.has("_business_id")) {
                scripts.add(script);
            }
        }
        long size = Math.max(1, request.number("size", 20));
        JsonObject reply = new JsonObject();
        reply.addProperty("pagecount", (scripts.size() + size - 1) / size);
        reply.add("list", page(request, scripts));
        return reply;
    }

    /** The scripts of a class, highest "sort" first (a new script gets the highest). */
    private List<JsonObject> scriptsOfClass(long classId) {
        List<JsonObject> scripts = store.findAll("call_scripts", "type", classId);
        scripts.sort(Comparator.comparingLong((JsonObject script) -> script.get("sort").getAsLong()).reversed());
        return scripts;
    }

    /** Page "page" (from 0) of "size" rows. */
    private static JsonArray page(Request request, List<JsonObject> rows) {
        long size = Math.max(1, request.number("size", 20));
        long from = Math.max(0, request.number("page", 0)) * size;
        JsonArray page = new JsonArray();
        for (long i = from; i < rows.size() && i < from + size; i++) {
            page.add(Store.view(rows.get((int) i)));
        }
        return page;
    }

    private Object addScript(Request request) {
        long classId = request.number("type", 0);
        JsonObject scriptClass = store.find("call_script_classes", "id", classId);
        if (scriptClass == null || !"personal".equals(scriptClass.get("_kind").getAsString())) {
            throw new ApiException("话术分类不存在");
        }
        JsonObject script = new JsonObject();
        script.addProperty("id", store.newId());
        script.addProperty("type", classId);
        script.addProperty("title", request.required("title", "标题不能为空"));
        script.addProperty("content", request.required("content", "内容不能为空"));
        long sort = 0;
        for (JsonObject other : personalScripts(request)) {
            sort = Math.max(sort, other.get("sort").getAsLong());
        }
        script.addProperty("sort", sort + 1);
        script.addProperty("_uid", request.session().uid);
        store.table("call_scripts").add(script);
        request.msg = "添加成功";
        return Store.view(script);
    }

    private Object updateScript(Request request) {
        JsonObject script = ownScript(request, request.number("id", 0));
        script.addProperty("title", request.required("title", "标题不能为空"));
        script.addProperty("content", request.required("content", "内容不能为空"));
        request.msg = "修改成功";
        return null;
    }

    private Object deleteScript(Request request) {
        JsonObject script = ownScript(request, request.number("id", 0));
        store.table("call_scripts").remove(script);
        request.msg = "删除成功";
        return null;
    }

    /** Takes the "sort" of each of the items (the user's own scripts of class "type"). */
    private Object resortScripts(Request request) {
        long classId = request.number("type", 0);
        JsonElement items = request.body().get("items");
        if (items == null || !items.isJsonArray()) {
            throw new ApiException("排序内容不能为空");
        }
        List<JsonObject> scripts = new ArrayList<>();
        for (JsonElement item : items.getAsJsonArray()) {
            JsonObject script = ownScript(request, item.getAsJsonObject().get("id").getAsLong());
            if (script.get("type").getAsLong() != classId) {
                throw new ApiException("话术不属于该分类");
            }
            scripts.add(script);
        }
        for (int i = 0; i < scripts.size(); i++) {
            scripts.get(i).add("sort", items.getAsJsonArray().get(i).getAsJsonObject().get("sort"));
        }
        request.msg = "保存成功";
        return null;
    }

    private JsonObject ownScript(Request request, long id) {
        JsonObject script = store.find("call_scripts", "id", id);
        if (script == null || !script.has("_uid") || script.get("_uid").getAsLong() != request.session().uid) {
            throw new ApiException("话术不存在");
        }
        return script;
    }

    /** The service-chat messages of a WeChat user in a business, oldest first. */
    private Object serviceChat(Request request) {
        String unionId = request.required("unionid", "缺少unionid");
        JsonArray messages = new JsonArray();
        for (JsonObject message : store.findAll("service_chats", "unionid", unionId)) {
            if (message.get("business_id").getAsLong() == request.number("business_id", 0)) {
                messages.add(Store.view(message));
            }
        }
        return messages;
    }

    /** Keeps one service-chat message; "msg" (the message as sent) is kept as its JSON text. */
    private Object addServiceChat(Request request) {
        JsonObject body = request.body();
        JsonObject message = new JsonObject();
        message.addProperty("id", store.newId());
        message.addProperty("unionid", request.required("unionid", "缺少unionid"));
        message.addProperty("business_id", request.number("businessid", 0));
        message.addProperty("type", request.number("type", 1));
        message.addProperty("user_id", request.number("user_id", 0));
        message.addProperty("come_from", request.number("come_from", 1));
        message.addProperty("from_hx_id", request.str("from_hx_id"));
        message.addProperty("to_hx_id", request.str("to_hx_id"));
        message.addProperty("msg", body.has("msg") ? body.get("msg").toString() : "{}");
        message.addProperty("timestamp", System.currentTimeMillis() / 1000);
        store.table("service_chats").add(message);
        return null;
    }

    /** Hands on a group's text message: kept with its sender, group and text. */
    private Object relayGroupText(Request request) {
        JsonObject relay = new JsonObject();
        relay.addProperty("id", request.required("id", "缺少消息id"));
        relay.addProperty("from", request.str("from"));
        relay.addProperty("to", request.required("to", "缺少接收者"));
        relay.add("msg", request.body().get("msg"));
        relay.add("ext", request.body().get("ext"));
        relay.addProperty("_uid", request.session().uid);
        store.table("group_relays").add(relay);
        return null;
    }
}
