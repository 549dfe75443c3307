// Stands in for the customer sea of the app's own server (see StubServer and Crm): the leads
// nobody owns, their filters and search, claiming, distributing and deleting them, and the
// departments a user belongs to (to file a claimed lead under one).
package x6server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import x6server.StubServer.ApiException;

/**
 * A lead is a customer with "_sea" true; "_regional" and "_data_from" are its filters. Claiming
 * gives it an owner and takes it out of the sea; "claim_num" counts the claims.
 */
class CrmSea {

    private final Store store;
    private final Crm crm;

    CrmSea(StubServer server, Crm crm) {
        this.store = server.store;
        this.crm = crm;
        server.route("crm/customer_sea/get", true, request -> list(request, null));
        server.route("crm/customer_sea/get_search", true, request -> list(request, request.str("keyword")));
        server.route("crm/customer_sea/get_select", true, this::filters);
        server.route("crm/customer_sea/claim", true, this::claim);
        server.route("crm/customer_sea/distribute_claim", true, this::distribute);
        server.route("crm/customer_sea/del", true, this::delete);
        server.route("business/user/dep", true, request -> crm.departmentsOf(request.number("user_id", 0), Crm.business(request)));
    }

    private List<JsonObject> leads(Request request) {
        List<JsonObject> leads = new ArrayList<>();
        for (JsonObject customer : store.findAll("customers", "businessid", Crm.business(request))) {
            if (Crm.flag(customer, "_sea") && !Crm.flag(customer, "_deleted")) {
                leads.add(customer);
            }
        }
        leads.sort((a, b) -> Long.compare(Crm.number(b, "id"), Crm.number(a, "id")));
        return leads;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A page of leads ("page" from 1, "size"), filtered by "sea_regional"/"data_from" or a keyword. */
    private Object list(Request request, String keyword) {
        crm.require(request, "/m/customer_sea");
        String regional = request.str("sea_regional");
        String dataFrom = request.str("data_from");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject lead : leads(request)) {
            boolean keep = (regional == null || regional.equals(text(lead, "_regional")))
                    && (dataFrom == null || dataFrom.equals(text(lead, "_data_from")));
            if (keyword != null && !keyword.isEmpty()) {
                keep &= text(lead, "customer_name").contains(keyword) || text(lead, "customer_phone").contains(keyword)
                        || text(lead, "address").contains(keyword);
            }
            if (keep) {
                found.add(lead);
            }
        }
        int size = (int) request.number("size", 20);
        int from = (int) Math.max(0, (request.number("page", 1) - 1) * size);
        JsonArray page = new JsonArray();
        for (JsonObject lead : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            JsonObject view = crm.customerView(lead, Crm.uid(request));
            view.addProperty("customer_user_id", Crm.number(lead, "_creator_uid"));
            view.addProperty("claim_num", Crm.number(lead, "claim_num"));
            view.addProperty("data_from", text(lead, "_data_from"));
            view.addProperty("create_date", text(lead, "create_data"));
            view.addProperty("sea_regional", text(lead, "_regional"));
            page.add(view);
        }
        JsonObject reply = new JsonObject();
        reply.add("customer_sea", page);
        reply.addProperty("count", found.size());
        return reply;
    }

    private Object filters(Request request) {
        Set<String> regionals = new LinkedHashSet<>();
        Set<String> sources = new LinkedHashSet<>();
        for (JsonObject lead : leads(request)) {
            regionals.add(text(lead, "_regional"));
            sources.add(text(lead, "_data_from"));
        }
        regionals.remove("");
        sources.remove("");
        JsonObject reply = new JsonObject();
        reply.add("sea_regional", StubServer.GSON.toJsonTree(regionals));
        reply.add("data_from", StubServer.GSON.toJsonTree(sources));
        return reply;
    }

    private JsonObject lead(Request request, long id) {
        JsonObject lead = crm.customer(request, id);
        if (!Crm.flag(lead, "_sea")) {
            throw new ApiException("该线索已被领取");
        }
        return lead;
    }

    /** Gives the leads to a user filed under one of the user's departments. */
    private void giveTo(Request request, List<Long> ids, long uid, long departmentId, String verb) {
        boolean inDepartment = false;
        for (JsonElement department : crm.departmentsOf(uid, Crm.business(request))) {
            inDepartment |= department.getAsJsonObject().get("id").getAsLong() == departmentId;
        }
        if (!inDepartment) {
            throw new ApiException("请选择所属部门");
        }
        List<JsonObject> leads = new ArrayList<>();
        for (long id : ids) {
            leads.add(lead(request, id));
        }
        for (JsonObject lead : leads) {
            lead.addProperty("_sea", false);
            lead.addProperty("_owner_uid", uid);
            lead.addProperty("_department_id", departmentId);
            lead.addProperty("claim_num", Crm.number(lead, "claim_num") + 1);
            lead.addProperty("claim_time", Crm.now());
            crm.log(Crm.number(lead, "id"), Crm.uid(request), 1, verb + crm.userName(uid, Crm.business(request)));
        }
    }

    private Object claim(Request request) {
        crm.require(request, "/m/customer_sea/claim");
        giveTo(request, Crm.customerIds(request, "customer_ids"), Crm.uid(request), request.number("department_id", 0), "从公海领取，归属");
        request.msg = "领取成功";
        return null;
    }

    private Object distribute(Request request) {
        crm.require(request, "/m/customer_sea/distribute");
        long toUid = request.number("to_uid", 0);
        if (crm.employee(toUid, Crm.business(request)) == null) {
            throw new ApiException("请选择分配对象");
        }
        giveTo(request, Crm.customerIds(request, "customer_ids"), toUid, request.number("department_id", 0), "从公海分配给");
        request.msg = "分配成功";
        return null;
    }

    private Object delete(Request request) {
        crm.require(request, "/m/customer_sea/delete");
        List<Long> ids = Crm.ids(request.json());
        if (ids.isEmpty()) {
            throw new ApiException("请选择线索");
        }
        for (long id : ids) {
            lead(request, id).addProperty("_deleted", true);
        }
        request.msg = "删除成功";
        return null;
    }
}
