// Stands in for the parts of the app's own server (see StubServer) that the main screen calls in the
// background: the photo watermark caption of a user in a business, and the record of a site QR
// code scanned by a user.
package x6server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import x6server.StubServer.ApiException;

/**
 * Tables: "watermarks" (one per "user_id" and "business_id"; the caption is "title") and
 * "site_views" (one per scan: customer, place and time, by "_uid").
 */
public class MainScreen {

    private final Store store;

    MainScreen(StubServer server) {
        store = server.store;
        server.route("user/get/watermark/title", true, this::watermark);
        server.route("user/set/watermark/title", true, this::setWatermark);
        server.route("work/view/app/add", true, this::addSiteView);
    }

    /** The caption of the session's user in the session's business; no data when none is set. */
    private Object watermark(Request request) {
        JsonObject watermark = findWatermark(request.session());
        return watermark == null ? null : Store.view(watermark);
    }

    private Object setWatermark(Request request) {
        Request.Session session = request.session();
        JsonObject watermark = findWatermark(session);
        if (watermark == null) {
            watermark = new JsonObject();
            watermark.addProperty("user_id", session.uid);
            watermark.addProperty("business_id", session.businessId);
            store.table("watermarks").add(watermark);
        }
        String title = request.str("title");
        watermark.addProperty("title", title == null ? "" : title.trim());
        watermark.addProperty("edit_time", now());
        request.msg = "保存成功";
        return null;
    }

    /** A scan of a customer's site QR code, with where the user stood. */
    private Object addSiteView(Request request) {
        long customerId = request.number("customer_id", 0);
        JsonObject customer = store.find("customers", "id", customerId);
        if (customer == null || customer.get("businessid").getAsLong() != request.session().businessId) {
            throw new ApiException("客户不存在");
        }
        JsonObject view = new JsonObject();
        view.addProperty("id", store.newId());
        view.addProperty("_uid", request.session().uid);
        view.addProperty("customer_id", customerId);
        view.add("longitude", request.body().get("longitude"));
        view.add("latitude", request.body().get("latitude"));
        view.addProperty("view_address", request.str("view_address"));
        view.addProperty("time", now());
        store.table("site_views").add(view);
        request.msg = "已记录";
        return null;
    }

    /** The scans of a customer's site, as the business's own pages list them for its admin. */
    public static List<JsonObject> siteViews(StubServer server, long customerId) {
        return server.store.findAll("site_views", "customer_id", customerId);
    }

    private JsonObject findWatermark(Request.Session session) {
        for (JsonObject watermark : store.findAll("watermarks", "user_id", session.uid)) {
            if (watermark.get("business_id").getAsLong() == session.businessId) {
                return watermark;
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
