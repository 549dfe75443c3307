// Stands in for the CRM part of the app's own server (see StubServer): the role permissions and
// counters of the workbench, my customers and their stages, detail, log, concern, archive, delete
// and return to the sea, the customer files, the user-defined forms and the WeChat binding.
// The sea, the team and dispatching, and the escape approvals are in CrmSea, CrmTeam and
// CrmApproval, which this class starts.
package x6server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import x6server.StubServer.ApiException;

/**
 * Tables (seeded from stubs/x6server/seed-crm.json, added to the server's tables): "crm_funcs"
 * (the permission catalogue), "crm_roles" (funcs per role, "*" = all) and "crm_role_users" (the
 * role of a user in a business); the shared "customers" (server fields: "_owner_uid",
 * "_creator_uid", "_sea", "_deleted", "_escaped", "_concerned" uids, "_price_status",
 * "_acceptance_status"); "crm_stages", "crm_logs", "crm_files" and "crm_file_types",
 * "crm_forms", "crm_comments" and "crm_wechat_binds". A customer belongs to the business of its
 * "businessid"; the session's chosen business decides what a user sees.
 */
class Crm {

    private static final String SEED = "stubs/x6server/seed-crm.json";
    /** The stages the workbench counts, with the customer field that marks a stage done. */
    static final Map<String, String> STAGE_FIELDS = new LinkedHashMap<>();

    static {
        STAGE_FIELDS.put("量房", "measure_status");
        STAGE_FIELDS.put("设计", "design_status");
        STAGE_FIELDS.put("报价", "_price_status");
        STAGE_FIELDS.put("合同", "contract_status");
        STAGE_FIELDS.put("验收", "_acceptance_status");
    }

    final Store store;
    private final StubServer server;

    Crm(StubServer server) {
        this.server = server;
        store = server.store;
        seed();
        server.route("authority/role_user/get", true, this::roleTree);
        server.route("authority/role_user/status/num", true, this::counts);
        server.route("authority/dictionary/get_classify_dic", true, this::dictionary);
        server.route("crm/customer/stages", true, this::stagesWithCounts);
        server.route("crm/customer/stage/list", true, request -> stageNames());
        server.route("crm/customer/stage/update", true, this::updateStage);
        server.route("crm/customer/query/list", true, this::myCustomers);
        server.route("crm/customer/list/stage", true, this::customersByStage);
        server.route("crm/customer/query/business/data", true, this::customerPermission);
        server.route("crm/customer/detail/log/lastest", true, this::latestLog);
        server.route("crm/customer/detail/logs", true, this::addLog);
        server.route("crm/customer/concerned", true, this::concern);
        server.route("crm/customer/archive/update", true, this::archive);
        server.route("crm/customer/delete_customer", true, this::delete);
        server.route("crm/customer/return_to_sea", true, this::returnToSea);
        server.route("crm/customer/files/get", true, this::files);
        server.route("crm/customer/files/get/count", true, this::fileCounts);
        server.route("crm/customer/files/add", true, this::addFiles);
        server.route("crm/customer/comment/get/average/score", true, this::score);
        server.route("wf/def/form/get/customer", true, request -> Store.views(store.findAll("crm_forms", "businessid", business(request))));
        server.route("pub/get/wechat/user/bind", true, this::weChatState);
        server.route("/api/pub/wechat/user/bind", true, this::bindWeChat);
        new CrmSea(server, this);
        new CrmTeam(server, this);
        new CrmApproval(server, this);
    }

    /** Adds the CRM seed's tables; stored files of the seed ("_content") get a key in "imgs". */
    private void seed() {
        store.addTables(SEED);
        for (JsonObject file : store.table("crm_files")) {
            if (file.has("_content")) {
                Store.StoredFile stored = store.saveFile(file.get("file_name").getAsString(), "application/octet-stream",
                        file.get("_content").getAsString().getBytes(StandardCharsets.UTF_8));
                JsonArray keys = new JsonArray();
                keys.add(stored.key());
                file.addProperty("imgs", keys.toString());
            }
        }
    }

    // ---- helpers shared by the CRM handlers ----

    static long uid(Request request) {
        return request.session().uid;
    }

    static long business(Request request) {
        return request.session().businessId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long number(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    static boolean flag(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** The ids of a JSON array field of the body (or of a bare array body). */
    static List<Long> ids(JsonElement array) {
        List<Long> ids = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement id : array.getAsJsonArray()) {
                ids.add(id.getAsLong());
            }
        }
        return ids;
    }

    JsonObject employee(long uid, long businessId) {
        for (JsonObject employee : store.findAll("employees", "uid", uid)) {
            if (number(employee, "businessId") == businessId) {
                return employee;
            }
        }
        return null;
    }

    /** The departments of a user in a business (one per employee record). */
    JsonArray departmentsOf(long uid, long businessId) {
        JsonArray departments = new JsonArray();
        for (JsonObject employee : store.findAll("employees", "uid", uid)) {
            if (number(employee, "businessId") == businessId) {
                JsonObject department = store.find("departments", "id", number(employee, "department_id"));
                if (department != null) {
                    departments.add(Store.view(department));
                }
            }
        }
        return departments;
    }

    String userName(long uid, long businessId) {
        JsonObject employee = employee(uid, businessId);
        if (employee != null) {
            return employee.get("name").getAsString();
        }
        JsonObject user = store.find("users", "uid", uid);
        return user == null ? "" : user.get("name").getAsString();
    }

    /** The permission paths of a user in a business. */
    Set<String> funcs(long uid, long businessId) {
        Set<String> funcs = new HashSet<>();
        for (JsonObject roleUser : store.findAll("crm_role_users", "uid", uid)) {
            if (number(roleUser, "businessId") != businessId) {
                continue;
            }
            JsonObject role = store.find("crm_roles", "role", roleUser.get("role").getAsString());
            for (JsonElement func : role.getAsJsonArray("funcs")) {
                if ("*".equals(func.getAsString())) {
                    for (JsonObject all : store.table("crm_funcs")) {
                        funcs.add(all.get("func_path").getAsString());
                    }
                } else {
                    funcs.add(func.getAsString());
                }
            }
        }
        return funcs;
    }

    boolean isAdmin(long uid, long businessId) {
        for (JsonObject roleUser : store.findAll("crm_role_users", "uid", uid)) {
            if (number(roleUser, "businessId") == businessId && "admin".equals(roleUser.get("role").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Fails unless the user holds the permission (the server guards what the app also checks). */
    void require(Request request, String path) {
        if (!funcs(uid(request), business(request)).contains(path)) {
            throw new ApiException("您没有权限执行此操作！");
        }
    }

    /** A customer of the chosen business that is not deleted, or a failure. */
    JsonObject customer(Request request, long id) {
        JsonObject customer = store.find("customers", "id", id);
        if (customer == null || number(customer, "businessid") != business(request) || flag(customer, "_deleted")) {
            throw new ApiException("项目不存在");
        }
        return customer;
    }

    boolean inTeam(JsonObject customer, long uid) {
        long id = number(customer, "id");
        for (JsonObject member : store.findAll("crm_team", "customer_id", id)) {
            if (number(member, "uid") == uid) {
                return true;
            }
        }
        return false;
    }

    /** Customers the user works on: owned, created or in the team; an admin sees the business's. */
    boolean isMine(JsonObject customer, long uid, long businessId) {
        return number(customer, "_owner_uid") == uid || number(customer, "_creator_uid") == uid
                || inTeam(customer, uid) || isAdmin(uid, businessId);
    }

    /** The customers of the business that are being worked on (not in the sea, deleted or escaped). */
    List<JsonObject> activeCustomers(Request request) {
        List<JsonObject> active = new ArrayList<>();
        for (JsonObject customer : store.findAll("customers", "businessid", business(request))) {
            if (!flag(customer, "_sea") && !flag(customer, "_deleted") && !flag(customer, "_escaped")
                    && isMine(customer, uid(request), business(request))) {
                active.add(customer);
            }
        }
        active.sort(Comparator.comparingLong((JsonObject c) -> number(c, "id")).reversed());
        return active;
    }

    JsonObject latestLogOf(long customerId) {
        JsonObject latest = null;
        for (JsonObject log : store.findAll("crm_logs", "customer_id", customerId)) {
            if (latest == null || number(log, "timestamp") >= number(latest, "timestamp")) {
                latest = log;
            }
        }
        return latest;
    }

    /** A customer as the app reads it, seen by the given user. */
    JsonObject customerView(JsonObject customer, long viewerUid) {
        JsonObject view = Store.view(customer);
        if (!view.has("logo")) {
            view.addProperty("logo", "");
        }
        long businessId = number(customer, "businessid");
        long owner = number(customer, "_owner_uid");
        view.addProperty("owner_name", owner == 0 ? "" : userName(owner, businessId));
        boolean concerned = false;
        if (customer.has("_concerned")) {
            for (JsonElement uid : customer.getAsJsonArray("_concerned")) {
                concerned |= uid.getAsLong() == viewerUid;
            }
        }
        view.addProperty("concerned_type", concerned ? 2 : 0);
        JsonObject log = latestLogOf(number(customer, "id"));
        if (log != null) {
            view.addProperty("new_log_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(number(log, "timestamp") * 1000)));
        }
        return view;
    }

    JsonArray customerViews(List<JsonObject> customers, long viewerUid) {
        JsonArray views = new JsonArray();
        for (JsonObject customer : customers) {
            views.add(customerView(customer, viewerUid));
        }
        return views;
    }

    /** Writes an operation log of a customer. */
    void log(long customerId, long uid, int type, String content) {
        JsonObject log = new JsonObject();
        log.addProperty("customer_id", customerId);
        log.addProperty("uid", uid);
        log.addProperty("timestamp", System.currentTimeMillis() / 1000);
        log.addProperty("type", type);
        log.addProperty("content", content);
        store.table("crm_logs").add(log);
    }

    /** The customer ids of the body's array field; at least one. */
    static List<Long> customerIds(Request request, String field) {
        List<Long> ids = ids(request.body().get(field));
        if (ids.isEmpty()) {
            throw new ApiException("请选择项目");
        }
        return ids;
    }

    // ---- workbench ----

    /** The role tree: each func under the longest func path that is a prefix of its own. */
    private Object roleTree(Request request) {
        Set<String> granted = funcs(uid(request), business(request));
        Map<String, JsonObject> nodes = new LinkedHashMap<>();
        long id = 1;
        for (JsonObject func : store.table("crm_funcs")) {
            String path = func.get("func_path").getAsString();
            if (granted.contains(path)) {
                JsonObject node = new JsonObject();
                node.addProperty("id", id++);
                node.addProperty("func_path", path);
                node.addProperty("func_name", func.get("func_name").getAsString());
                node.addProperty("funcType", 1);
                node.addProperty("auth_type", 1);
                node.add("func_childs", new JsonArray());
                nodes.put(path, node);
            }
        }
        JsonArray roots = new JsonArray();
        for (Entry<String, JsonObject> node : nodes.entrySet()) {
            String parent = null;
            for (String other : nodes.keySet()) {
                if (node.getKey().startsWith(other + "/") && (parent == null || other.length() > parent.length())) {
                    parent = other;
                }
            }
            if (parent == null) {
                roots.add(node.getValue());
            } else {
                nodes.get(parent).getAsJsonArray("func_childs").add(node.getValue());
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("counts", StubServer.GSON.toJsonTree(stageCounts(request)));
        reply.add("role_tree", roots);
        return reply;
    }

    /** Customers not yet done per stage. */
    private Map<String, Integer> stageCounts(Request request) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Entry<String, String> stage : STAGE_FIELDS.entrySet()) {
            int count = 0;
            for (JsonObject customer : activeCustomers(request)) {
                if (number(customer, stage.getValue()) == 0) {
                    count++;
                }
            }
            counts.put(stage.getKey(), count);
        }
        return counts;
    }

    private Object counts(Request request) {
        Map<String, Integer> counts = stageCounts(request);
        counts.put("待我审批", CrmApproval.pendingFor(store, uid(request), business(request)).size());
        counts.put("待我批阅", 0);
        counts.put("待办任务", 0);
        return counts;
    }

    /** The names of each asked dictionary class ("class_code_list"). */
    private Object dictionary(Request request) {
        JsonObject reply = new JsonObject();
        for (JsonElement classify : request.body().getAsJsonArray("class_code_list")) {
            JsonArray items = new JsonArray();
            for (JsonObject item : store.findAll("crm_file_types", "classify", classify.getAsString())) {
                items.add(item.get("item_name").getAsString());
            }
            reply.add(classify.getAsString(), items);
        }
        return reply;
    }

    // ---- stages and lists ----

    private JsonArray stageNames() {
        JsonArray names = new JsonArray();
        for (JsonObject stage : store.table("crm_stages")) {
            names.add(stage.get("stage").getAsString());
        }
        return names;
    }

    /** The stages of the filter, each with the number of my customers in it. */
    private Object stagesWithCounts(Request request) {
        JsonArray stages = new JsonArray();
        List<JsonObject> mine = activeCustomers(request);
        for (JsonObject stage : store.table("crm_stages")) {
            JsonObject view = Store.view(stage);
            int count = 0;
            for (JsonObject customer : mine) {
                if (stage.get("stage").getAsString().equals(customer.get("stage").getAsString())) {
                    count++;
                }
            }
            view.addProperty("num", count);
            view.addProperty("status", -1);
            view.addProperty("type", 0);
            stages.add(view);
        }
        return stages;
    }

    private Object updateStage(Request request) {
        require(request, "/m/customer/update");
        JsonObject customer = customer(request, request.number("customer_id", 0));
        String stage = request.required("stage", "请选择阶段");
        if (store.find("crm_stages", "stage", stage) == null) {
            throw new ApiException("阶段不存在");
        }
        customer.addProperty("stage", stage);
        log(number(customer, "id"), uid(request), 3, "将项目阶段修改为" + stage);
        request.msg = "修改成功";
        return stage;
    }

    private static boolean matches(JsonObject customer, String query) {
        if (query == null || query.isEmpty()) {
            return true;
        }
        for (String field : new String[]{"customer_name", "customer_phone", "address", "detail_address"}) {
            JsonElement value = customer.get(field);
            if (value != null && !value.isJsonNull() && value.getAsString().contains(query)) {
                return true;
            }
        }
        return false;
    }

    /**
     * My customers, 20 a page. "pre_customer_id" counts the pages the app already has; "address"
     * searches name, phone and address; each *_status other than -1 must match; "stages" lists
     * the stage names to keep; "member" and "owner" search the team and the owner by name.
     */
    private Object myCustomers(Request request) {
        JsonObject body = request.body();
        long size = request.number("size", 20);
        long page = request.number("pre_customer_id", 0);
        String query = request.str("address");
        Set<String> stages = new HashSet<>();
        if (body.has("stages")) {
            for (JsonElement stage : body.getAsJsonArray("stages")) {
                stages.add(stage.getAsString());
            }
        }
        String member = request.str("member");
        String owner = request.str("owner");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject customer : activeCustomers(request)) {
            boolean keep = matches(customer, query)
                    && (stages.isEmpty() || stages.contains(customer.get("stage").getAsString()))
                    && (owner == null || owner.isEmpty() || userName(number(customer, "_owner_uid"), business(request)).contains(owner))
                    && (member == null || member.isEmpty() || teamHasName(customer, member, business(request)));
            for (String field : new String[]{"visit_status", "earnest_status", "measure_status", "design_status",
                    "contract_status", "construct_status", "is_archive"}) {
                long wanted = request.number(field, -1);
                keep &= wanted == -1 || number(customer, field) == wanted;
            }
            if (keep) {
                found.add(customer);
            }
        }
        List<JsonObject> pageRows = found.subList((int) Math.min(found.size(), page * size), (int) Math.min(found.size(), (page + 1) * size));
        JsonObject reply = new JsonObject();
        reply.addProperty("count", found.size());
        reply.add("customers", customerViews(pageRows, uid(request)));
        return reply;
    }

    private boolean teamHasName(JsonObject customer, String name, long businessId) {
        for (JsonObject member : store.findAll("crm_team", "customer_id", number(customer, "id"))) {
            if (userName(number(member, "uid"), businessId).contains(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The customers of a workbench stage: status 0 not done, 1 done (20 a page, below the id
     * cursor "id"), 2 a search over both, answered as "start" (done) and "nostart".
     */
    private Object customersByStage(Request request) {
        String field = STAGE_FIELDS.get(request.required("stage", "请选择阶段"));
        if (field == null) {
            throw new ApiException("阶段不存在");
        }
        long status = request.number("status", 0);
        long cursor = request.number("id", 0);
        long size = request.number("size", 20);
        String query = request.str("query");
        List<JsonObject> done = new ArrayList<>();
        List<JsonObject> notDone = new ArrayList<>();
        for (JsonObject customer : activeCustomers(request)) {
            if (matches(customer, query)) {
                (number(customer, field) == 1 ? done : notDone).add(customer);
            }
        }
        JsonObject reply = new JsonObject();
        if (status == 2) {
            reply.add("start", customerViews(done, uid(request)));
            reply.add("nostart", customerViews(notDone, uid(request)));
            reply.addProperty("total_num", done.size() + notDone.size());
            return reply;
        }
        List<JsonObject> list = status == 1 ? done : notDone;
        List<JsonObject> pageRows = new ArrayList<>();
        for (JsonObject customer : list) {
            if ((cursor == 0 || number(customer, "id") < cursor) && pageRows.size() < size) {
                pageRows.add(customer);
            }
        }
        reply.add("customers", customerViews(pageRows, uid(request)));
        reply.addProperty("total_num", list.size());
        return reply;
    }

    // ---- detail ----

    /** Who may do what with one customer; "dept_manager_id" is the owner department's manager. */
    private Object customerPermission(Request request) {
        JsonObject customer = customer(request, request.number("customer_id", 0));
        long id = number(customer, "id");
        long owner = number(customer, "_owner_uid");
        JsonObject ownerEmployee = employee(owner, business(request));
        long department = ownerEmployee == null ? 0 : number(ownerEmployee, "department_id");
        long manager = 0;
        for (JsonObject employee : store.findAll("employees", "department_id", department)) {
            if (employee.get("position").getAsString().endsWith("经理")) {
                manager = number(employee, "uid");
            }
        }
        boolean hasData = !store.findAll("crm_files", "customer_id", id).isEmpty()
                || !store.findAll("crm_appointed", "customer_id", id).isEmpty()
                || number(customer, "contract_status") == 1;
        JsonObject reply = new JsonObject();
        reply.addProperty("creator_id", number(customer, "_creator_uid"));
        reply.addProperty("owner_id", owner);
        reply.addProperty("depart_id", department);
        reply.addProperty("hasdata", hasData ? 1 : 0);
        reply.addProperty("is_approving", CrmApproval.pendingOf(store, id) != null ? 1 : 0);
        reply.addProperty("dept_manager_id", manager);
        reply.addProperty("is_admin", isAdmin(uid(request), business(request)) ? 1 : 0);
        return reply;
    }

    /**
     * The latest log with the progress of the works ("contruct": days done of the planned days)
     * and of the payments ("proceed": received of the contract sum).
     */
    private Object latestLog(Request request) {
        JsonObject customer = customer(request, request.number("customer_id", 0));
        JsonObject log = latestLogOf(number(customer, "id"));
        if (log == null) {
            return null;
        }
        JsonObject reply = Store.view(log);
        reply.addProperty("operator", userName(number(log, "uid"), business(request)));
        reply.add("contruct", progress(number(customer, "_days_done"), number(customer, "_days_planned")));
        reply.add("proceed", progress(number(customer, "_funds_received"), number(customer, "_funds_total")));
        reply.addProperty("has_proceed", number(customer, "_funds_received") > 0);
        return reply;
    }

    private static JsonObject progress(long num, long total) {
        JsonObject progress = new JsonObject();
        progress.addProperty("num", String.valueOf(num));
        progress.addProperty("total", String.valueOf(total));
        progress.addProperty("rate", total == 0 ? 0 : num * 100f / total);
        return progress;
    }

    /** A follow-up record: type 17 visit, 18 call, 19 on site. */
    private Object addLog(Request request) {
        require(request, "/m/customer/record");
        JsonObject customer = customer(request, request.number("customer_id", 0));
        String content = request.required("content", "请输入跟进内容");
        log(number(customer, "id"), uid(request), (int) request.number("type", 17), content);
        customer.addProperty("visit_status", 1);
        request.msg = "添加记录成功";
        return null;
    }

    /** type 1 concerns, 0 drops the concern. */
    private Object concern(Request request) {
        JsonObject customer = customer(request, request.number("customer_id", 0));
        long type = request.number("type", 1);
        JsonArray concerned = customer.has("_concerned") ? customer.getAsJsonArray("_concerned") : new JsonArray();
        JsonArray updated = new JsonArray();
        for (JsonElement uid : concerned) {
            if (uid.getAsLong() != uid(request)) {
                updated.add(uid);
            }
        }
        if (type == 1) {
            updated.add(uid(request));
        }
        customer.add("_concerned", updated);
        request.msg = type == 1 ? "关注成功" : "已取消关注";
        return request.msg;
    }

    /** Archives (1) or un-archives (0); a customer in an approval flow is not archived. */
    private Object archive(Request request) {
        long isArchive = request.number("is_archive", 1);
        require(request, isArchive == 1 ? "/m/customer/application/archiving/archiving"
                : "/m/customer/application/archiving/removeArchiving");
        JsonArray success = new JsonArray();
        JsonArray inFlow = new JsonArray();
        for (long id : ids(request.body().get("cids"))) {
            JsonObject customer = customer(request, id);
            if (isArchive == 1 && CrmApproval.pendingOf(store, id) != null) {
                inFlow.add(String.valueOf(id));
                continue;
            }
            customer.addProperty("is_archive", isArchive);
            log(id, uid(request), 5, isArchive == 1 ? "归档了项目" : "取消了归档");
            success.add(String.valueOf(id));
        }
        JsonObject reply = new JsonObject();
        reply.add("success_customers", success);
        reply.add("wf_exists_customer", inFlow);
        return reply;
    }

    /** Only the creator (or an admin) deletes, and only a customer without business data. */
    private Object delete(Request request) {
        require(request, "/m/customer/delete");
        JsonObject customer = customer(request, request.number("customer_id", 0));
        long id = number(customer, "id");
        if (CrmApproval.pendingOf(store, id) != null) {
            throw new ApiException("该项目正在审批中，不能删除");
        }
        if (number(customer, "_creator_uid") != uid(request) && !isAdmin(uid(request), business(request))) {
            throw new ApiException("只有创建人可以删除该项目");
        }
        customer.addProperty("_deleted", true);
        request.msg = "删除成功";
        return null;
    }

    /** The owner gives the customer back to the sea with a reason. */
    private Object returnToSea(Request request) {
        require(request, "/m/customer/return_to_sea");
        JsonObject customer = customer(request, request.number("customer_id", 0));
        String reason = request.required("content", "请填写退回原因");
        long id = number(customer, "id");
        if (flag(customer, "_sea")) {
            throw new ApiException("该项目已在公海中");
        }
        customer.addProperty("_sea", true);
        customer.addProperty("_owner_uid", 0);
        store.delete("crm_team", "customer_id", id);
        log(id, uid(request), 1, "退回公海：" + reason);
        request.msg = "已退回公海";
        return null;
    }

    // ---- files ----

    private Object files(Request request) {
        JsonObject customer = customer(request, request.number("cid", 0));
        String type = request.str("item_name");
        JsonArray reply = new JsonArray();
        for (JsonObject file : store.findAll("crm_files", "customer_id", number(customer, "id"))) {
            if (type == null || type.equals(file.get("item_name").getAsString())) {
                JsonObject view = Store.view(file);
                view.addProperty("employee_name", userName(number(file, "_uid"), business(request)));
                view.addProperty("imgs", fileUrls(file));
                reply.add(view);
            }
        }
        return reply;
    }

    /**
     * The stored keys of a file record as download addresses: "file/read/&lt;key&gt;,&lt;file name&gt;"
     * (the name keeps the type the app reads from the address).
     */
    private String fileUrls(JsonObject file) {
        JsonArray urls = new JsonArray();
        for (JsonElement key : new JsonParser().parse(file.get("imgs").getAsString()).getAsJsonArray()) {
            try {
                urls.add(server.url() + "file/read/" + key.getAsString() + ","
                        + java.net.URLEncoder.encode(file.get("file_name").getAsString(), "UTF-8").replace("+", "%20"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return urls.toString();
    }

    private Object fileCounts(Request request) {
        JsonObject customer = customer(request, request.number("cid", 0));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject file : store.findAll("crm_files", "customer_id", number(customer, "id"))) {
            counts.merge(file.get("item_name").getAsString(), 1, Integer::sum);
        }
        JsonArray reply = new JsonArray();
        for (Entry<String, Integer> count : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("item_name", count.getKey());
            row.addProperty("count", count.getValue());
            reply.add(row);
        }
        return reply;
    }

    /** Files already uploaded (file/upload) join a customer: file_list [{url, name, size}]. */
    private Object addFiles(Request request) {
        JsonObject customer = customer(request, request.number("cid", 0));
        if (number(customer, "is_archive") == 1) {
            throw new ApiException("项目已归档，不能上传文件");
        }
        String type = request.required("item_name", "请选择文件类型");
        JsonArray list = request.body().getAsJsonArray("file_list");
        if (list == null || list.size() == 0) {
            throw new ApiException("请选择要上传的文件");
        }
        for (JsonElement element : list) {
            JsonObject sent = element.getAsJsonObject();
            JsonArray urls = sent.get("url").isJsonArray() ? sent.getAsJsonArray("url") : new JsonArray();
            if (!sent.get("url").isJsonArray()) {
                urls.add(sent.get("url").getAsString());
            }
            for (JsonElement url : urls) {
                if (store.fileByKey(url.getAsString()) == null) {
                    throw new ApiException("文件不存在，请重新上传");
                }
            }
            JsonObject file = new JsonObject();
            file.addProperty("id", store.newId());
            file.addProperty("customer_id", number(customer, "id"));
            file.addProperty("business_id", business(request));
            file.addProperty("item_name", type);
            file.addProperty("file_name", sent.has("name") ? sent.get("name").getAsString() : "");
            file.addProperty("file_size", sent.has("size") ? sent.get("size").getAsString() : "0");
            file.addProperty("imgs", urls.toString());
            file.addProperty("creator_id", uid(request));
            file.addProperty("_uid", uid(request));
            file.addProperty("create_time", now());
            store.table("crm_files").add(file);
        }
        log(number(customer, "id"), uid(request), 6, "上传了" + list.size() + "个" + type + "文件");
        request.msg = "上传成功";
        return null;
    }

    // ---- related ----

    /** The average of the customer's evaluation scores, one decimal. */
    private Object score(Request request) {
        JsonObject customer = customer(request, request.number("customer_id", 0));
        double sum = 0;
        List<JsonObject> comments = store.findAll("crm_comments", "customer_id", number(customer, "id"));
        for (JsonObject comment : comments) {
            sum += comment.get("score").getAsDouble();
        }
        return String.format("%.1f", comments.isEmpty() ? 0 : sum / comments.size());
    }

    private Object weChatState(Request request) {
        JsonObject reply = new JsonObject();
        reply.addProperty("bind", store.find("crm_wechat_binds", "uid", uid(request)) != null ? 1 : 0);
        return reply;
    }

    /** Binds the WeChat account of an authorisation code to the user. */
    private Object bindWeChat(Request request) {
        String code = request.required("code", "微信授权失败");
        store.delete("crm_wechat_binds", "uid", uid(request));
        JsonObject bind = new JsonObject();
        bind.addProperty("uid", uid(request));
        bind.addProperty("code", code);
        store.table("crm_wechat_binds").add(bind);
        request.msg = "绑定成功";
        return null;
    }
}
