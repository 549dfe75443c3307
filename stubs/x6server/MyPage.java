// Stands in for the parts of the app's own server (see StubServer) that the My tab and the profile
// screens call besides the account paths: the city list of the city picker, and the WeChat
// customer-service agent of the login user with its on/off-duty switch.
package x6server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import x6server.StubServer.ApiException;

/**
 * Tables (seeded from stubs/x6server/seed-my.json, added to the server's tables): "cities" (name,
 * pinyin; "_popular" orders the popular ones) and "customer_services" (one agent per "user_id"
 * and "business_id": nick_name, status 1 on duty / 0 off duty, "_logo_picture" the key of a
 * stored picture).
 */
public class MyPage {

    private static final String SEED = "stubs/x6server/seed-my.json";

    private final StubServer server;
    private final Store store;

    MyPage(StubServer server) {
        this.server = server;
        store = server.store;
        store.addTables(SEED);
        server.route("public/cities", false, this::cities);
        server.route("wechat/service/get/msg", true, this::serviceAgent);
        server.route("wechat/service/update/status", true, this::setServiceStatus);
    }

    /** The agent record of a user in a business, for a test; null when none. */
    public static JsonObject serviceAgent(StubServer server, long uid, long businessId) {
        for (JsonObject agent : server.store.findAll("customer_services", "user_id", uid)) {
            if (agent.get("business_id").getAsLong() == businessId) {
                return agent;
            }
        }
        return null;
    }

    /** "popular": the popular cities in their order; "city": every city by pinyin. */
    private Object cities(Request request) {
        List<JsonObject> popular = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(store.table("cities"));
        for (JsonObject city : all) {
            if (city.has("_popular")) {
                popular.add(city);
            }
        }
        popular.sort(Comparator.comparingInt(city -> city.get("_popular").getAsInt()));
        all.sort(Comparator.comparing(city -> city.get("pinyin").getAsString()));
        JsonObject reply = new JsonObject();
        reply.add("popular", Store.views(popular));
        reply.add("city", Store.views(all));
        return reply;
    }

    /**
     * The session user's agent in the session's business; no data when the user is none. Its logo
     * is sent as the app's WeChat profile keeps it: a JSON array holding the picture's address.
     */
    private Object serviceAgent(Request request) {
        JsonObject agent = serviceAgent(server, request.session().uid, request.session().businessId);
        if (agent == null) {
            return null;
        }
        JsonObject view = Store.view(agent);
        JsonArray logo = new JsonArray();
        logo.add(server.pictureUrl(agent.get("_logo_picture").getAsString(), "img"));
        view.addProperty("logo", logo.toString());
        return view;
    }

    /** Puts the user's own agent on (1) or off (0) duty. */
    private Object setServiceStatus(Request request) {
        if (request.number("user_id", 0) != request.session().uid) {
            throw new ApiException("只能设置自己的客服状态");
        }
        long status = request.number("status", -1);
        if (status != 0 && status != 1) {
            throw new ApiException("状态只能是上班或下班");
        }
        JsonObject agent = serviceAgent(server, request.session().uid, request.session().businessId);
        if (agent == null) {
            throw new ApiException("您不是该企业的客服");
        }
        agent.addProperty("status", status);
        request.msg = status == 1 ? "已上班" : "已下班";
        return null;
    }
}
