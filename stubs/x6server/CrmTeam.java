// Stands in for the customer teams and the dispatching of the app's own server (see StubServer
// and Crm): a customer's team by class, its positions and their people, adding and removing
// members, the class departments, the team lord, the salesman, the team's chat group, the
// customers still missing a class, and the workers dispatched to a customer.
package x6server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import x6server.StubServer.ApiException;

/**
 * Tables: "crm_team" (customer_id, uid, position_id, class), "crm_team_classes" (the department
 * of a class in a customer's team), "crm_positions" (id, name, class, uids), "workers" and
 * "crm_appointed" (a worker dispatched to a customer). The owner of a customer is its claimer and
 * heads the 营销类. A team's chat group is the "chat_groups" record of the customer's "group_id"
 * (group type 4, see Groups): its owner is the team lord and its members follow the team.
 */
class CrmTeam {

    static final String[] CLASSES = {"营销类", "设计类", "施工类", "材料类", "后勤类"};

    private final Store store;
    private final Crm crm;

    CrmTeam(StubServer server, Crm crm) {
        this.store = server.store;
        this.crm = crm;
        server.route("crm/customer/team/detail", true, this::team);
        server.route("crm/customer/team/uitl/position", true, this::positions);
        server.route("crm/customer/team/uitl/users", true, this::positionUsers);
        server.route("crm/customer/team/uitl/department", true,
                request -> crm.departmentsOf(request.number("uid", 0), Crm.business(request)));
        server.route("crm/customer/team/add", true, this::add);
        server.route("crm/customer/team/delete", true, this::remove);
        server.route("crm/customer/team/department/update", true, this::setClassDepartment);
        server.route("crm/customer/team/owner/change", true, this::changeLord);
        server.route("/api/crm/customer/saleman/change", true, this::changeSalesman);
        server.route("msg/group/recover", true, this::recoverGroup);
        server.route("business/dep/list", true, request -> Store.views(store.findAll("departments", "businessId", Crm.business(request))));
        server.route("crm/customer/nudispatching/get/list", true, this::undispatched);
        server.route("worker/data/type/worker", true, this::workersOfType);
        server.route("crm/customer/appoint/worker/get", true, this::appointed);
        server.route("crm/customer/appoint/worker/add", true, this::appoint);
        server.route("crm/customer/appoint/worker/delete", true, this::unappoint);
    }

    /** A team member as the app reads it: the employee with its position and departments. */
    private JsonObject member(long uid, long businessId, String position) {
        JsonObject employee = crm.employee(uid, businessId);
        if (employee == null) {
            return null;
        }
        JsonObject view = store.employeeView(employee);
        view.addProperty("position", position != null ? position : employee.get("position").getAsString());
        view.addProperty("is_leave", 0);
        JsonArray depts = new JsonArray();
        for (JsonElement department : crm.departmentsOf(uid, businessId)) {
            JsonObject dept = new JsonObject();
            dept.addProperty("id", department.getAsJsonObject().get("id").getAsLong());
            dept.addProperty("name", department.getAsJsonObject().get("depname").getAsString());
            depts.add(dept);
        }
        view.add("depts", depts);
        return view;
    }

    private JsonObject position(long id) {
        JsonObject position = store.find("crm_positions", "id", id);
        if (position == null) {
            throw new ApiException("岗位不存在");
        }
        return position;
    }

    private JsonObject classDepartment(long customerId, String teamClass) {
        for (JsonObject row : store.findAll("crm_team_classes", "customer_id", customerId)) {
            if (teamClass.equals(row.get("class").getAsString())) {
                return row;
            }
        }
        return null;
    }

    private JsonObject group(JsonObject customer) {
        return store.find("chat_groups", "id", Crm.number(customer, "group_id"));
    }

    private long lord(JsonObject customer) {
        JsonObject group = group(customer);
        return group != null ? Crm.number(group, "owner_id") : Crm.number(customer, "_owner_uid");
    }

    private static boolean inGroup(JsonObject group, long uid) {
        for (JsonElement member : group.getAsJsonArray("_members")) {
            if (Crm.number(member.getAsJsonObject(), "uid") == uid) {
                return true;
            }
        }
        return false;
    }

    /** Puts a user into the team's chat group (once). */
    void joinGroup(JsonObject customer, long uid, long businessId) {
        JsonObject group = group(customer);
        if (group != null && !inGroup(group, uid)) {
            JsonObject member = new JsonObject();
            member.addProperty("uid", uid);
            member.addProperty("nickname", crm.userName(uid, businessId));
            group.getAsJsonArray("_members").add(member);
        }
    }

    private int teamSize(JsonObject customer) {
        JsonObject group = group(customer);
        if (group != null) {
            return group.getAsJsonArray("_members").size();
        }
        List<Long> uids = new ArrayList<>();
        if (Crm.number(customer, "_owner_uid") != 0) {
            uids.add(Crm.number(customer, "_owner_uid"));
        }
        for (JsonObject member : store.findAll("crm_team", "customer_id", Crm.number(customer, "id"))) {
            if (!uids.contains(Crm.number(member, "uid"))) {
                uids.add(Crm.number(member, "uid"));
            }
        }
        return uids.size();
    }

    private Object team(Request request) {
        JsonObject customer = crm.customer(request, request.number("customer_id", 0));
        long id = Crm.number(customer, "id");
        long businessId = Crm.business(request);
        JsonObject reply = new JsonObject();
        reply.addProperty("group_id", Crm.number(customer, "group_id"));
        reply.addProperty("hxgroupid", customer.has("hxgroupid") ? customer.get("hxgroupid").getAsString() : "");
        reply.addProperty("group_name", customer.has("group_name") ? customer.get("group_name").getAsString() : "");
        reply.addProperty("group_type", 4);
        reply.addProperty("member_num", teamSize(customer));
        reply.addProperty("is_delete_group", Crm.number(customer, "is_delete_group"));
        long owner = Crm.number(customer, "_owner_uid");
        if (owner != 0) {
            reply.add("claimer", member(owner, businessId, "业务员"));
        }
        long lord = lord(customer);
        if (lord != 0) {
            reply.add("owner", member(lord, businessId, null));
        }
        JsonArray classes = new JsonArray();
        for (String teamClass : CLASSES) {
            JsonObject row = new JsonObject();
            row.addProperty("class", teamClass);
            JsonObject department = classDepartment(id, teamClass);
            JsonObject dept = department == null ? null : store.find("departments", "id", Crm.number(department, "department_id"));
            row.addProperty("department_name", dept == null ? "" : dept.get("depname").getAsString());
            row.addProperty("department_id", dept == null ? 0 : Crm.number(dept, "id"));
            row.addProperty("specific_dept", 1);
            JsonArray members = new JsonArray();
            for (JsonObject teamMember : store.findAll("crm_team", "customer_id", id)) {
                if (teamClass.equals(teamMember.get("class").getAsString())) {
                    JsonObject view = member(Crm.number(teamMember, "uid"), businessId,
                            position(Crm.number(teamMember, "position_id")).get("name").getAsString());
                    if (view != null) {
                        members.add(view);
                    }
                }
            }
            row.add("members", members);
            classes.add(row);
        }
        reply.add("members", classes);
        return reply;
    }

    /** Positions of a class ("type" 营销/设计/施工/材料/后勤), or all for any other type. */
    private Object positions(Request request) {
        crm.customer(request, request.number("customer_id", 0));
        String type = request.str("type");
        JsonArray reply = new JsonArray();
        for (JsonObject position : store.table("crm_positions")) {
            if (type == null || !isClassName(type) || position.get("class").getAsString().startsWith(type)) {
                JsonObject view = new JsonObject();
                view.addProperty("id", Crm.number(position, "id"));
                view.addProperty("name", position.get("name").getAsString());
                reply.add(view);
            }
        }
        return reply;
    }

    private static boolean isClassName(String type) {
        for (String teamClass : CLASSES) {
            if (teamClass.startsWith(type)) {
                return true;
            }
        }
        return false;
    }

    private Object positionUsers(Request request) {
        JsonObject position = position(request.number("postion_id", 0));
        JsonArray reply = new JsonArray();
        for (JsonElement uid : position.getAsJsonArray("uids")) {
            JsonObject member = member(uid.getAsLong(), Crm.business(request), position.get("name").getAsString());
            if (member != null) {
                reply.add(member);
            }
        }
        return reply;
    }

    private Object add(Request request) {
        crm.require(request, "/m/customer/team/add");
        JsonObject customer = crm.customer(request, request.number("customer_id", 0));
        JsonObject position = position(request.number("position_id", 0));
        // The app sends the member's id, which is the employee id of the listed member.
        long uid = request.number("uid", 0);
        JsonObject byEmployeeId = store.find("employees", "employeeid", uid);
        if (byEmployeeId != null) {
            uid = Crm.number(byEmployeeId, "uid");
        }
        boolean holds = false;
        for (JsonElement positionUid : position.getAsJsonArray("uids")) {
            holds |= positionUid.getAsLong() == uid;
        }
        if (!holds || crm.employee(uid, Crm.business(request)) == null) {
            throw new ApiException("该人员不在此岗位");
        }
        long id = Crm.number(customer, "id");
        for (JsonObject member : store.findAll("crm_team", "customer_id", id)) {
            if (Crm.number(member, "uid") == uid && Crm.number(member, "position_id") == Crm.number(position, "id")) {
                throw new ApiException("该成员已在团队中");
            }
        }
        JsonObject member = new JsonObject();
        member.addProperty("customer_id", id);
        member.addProperty("uid", uid);
        member.addProperty("position_id", Crm.number(position, "id"));
        member.addProperty("class", position.get("class").getAsString());
        member.addProperty("department_id", request.number("department_id", 0));
        store.table("crm_team").add(member);
        joinGroup(customer, uid, Crm.business(request));
        crm.log(id, Crm.uid(request), 7, "添加团队成员" + crm.userName(uid, Crm.business(request)));
        request.msg = "添加成功";
        return null;
    }

    private Object remove(Request request) {
        crm.require(request, "/m/customer/team/delete");
        JsonObject customer = crm.customer(request, request.number("customer_id", 0));
        long id = Crm.number(customer, "id");
        long uid = request.number("uid", 0);
        if (uid == Crm.number(customer, "_owner_uid")) {
            throw new ApiException("认领人不能移除");
        }
        boolean removed = store.table("crm_team").removeIf(member ->
                Crm.number(member, "customer_id") == id && Crm.number(member, "uid") == uid);
        if (!removed) {
            throw new ApiException("该成员不在团队中");
        }
        JsonObject group = group(customer);
        if (group != null && Crm.number(group, "owner_id") != uid) {
            group.getAsJsonArray("_members").remove(memberOf(group, uid));
        }
        crm.log(id, Crm.uid(request), 7, "移除团队成员" + crm.userName(uid, Crm.business(request)));
        request.msg = "移除成功";
        return null;
    }

    private Object setClassDepartment(Request request) {
        crm.require(request, "/m/customer/team/update");
        JsonObject customer = crm.customer(request, request.number("customer_id", 0));
        String teamClass = request.required("class", "请选择分类");
        JsonObject department = store.find("departments", "id", request.number("department_id", 0));
        if (department == null || Crm.number(department, "businessId") != Crm.business(request)) {
            throw new ApiException("请选择部门");
        }
        long id = Crm.number(customer, "id");
        JsonObject row = classDepartment(id, teamClass);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("customer_id", id);
            row.addProperty("class", teamClass);
            store.table("crm_team_classes").add(row);
        }
        row.addProperty("department_id", Crm.number(department, "id"));
        request.msg = "设置成功";
        return null;
    }

    private static JsonElement memberOf(JsonObject group, long uid) {
        for (JsonElement member : group.getAsJsonArray("_members")) {
            if (Crm.number(member.getAsJsonObject(), "uid") == uid) {
                return member;
            }
        }
        return null;
    }

    /** "id" is the team's chat group; the new lord must be one of its members. */
    private Object changeLord(Request request) {
        crm.require(request, "/m/customer/team/set_owner");
        JsonObject group = store.find("chat_groups", "id", request.number("id", 0));
        long uid = request.number("uid", 0);
        if (group == null || Crm.number(group, "group_type") != 4) {
            throw new ApiException("群组不存在");
        }
        if (!inGroup(group, uid)) {
            throw new ApiException("负责人须是团队成员");
        }
        group.addProperty("owner_id", uid);
        request.msg = "负责人已变更";
        return null;
    }

    private Object changeSalesman(Request request) {
        JsonObject customer = crm.customer(request, request.number("customer_id", 0));
        long uid = Crm.uid(request);
        long businessId = Crm.business(request);
        JsonObject me = crm.employee(uid, businessId);
        boolean manager = me != null && me.get("position").getAsString().endsWith("经理");
        if (!crm.isAdmin(uid, businessId) && !manager) {
            throw new ApiException("只有管理员或部门经理可以更换认领人");
        }
        long newUid = request.number("new_sale_man_uid", 0);
        if (crm.employee(newUid, businessId) == null) {
            throw new ApiException("请选择认领人");
        }
        customer.addProperty("_owner_uid", newUid);
        customer.addProperty("_department_id", request.number("department_id", 0));
        joinGroup(customer, newUid, businessId);
        crm.log(Crm.number(customer, "id"), uid, 7, "认领人变更为" + crm.userName(newUid, businessId));
        request.msg = "更换成功";
        return null;
    }

    private Object recoverGroup(Request request) {
        JsonObject customer = crm.customer(request, request.number("customer_id", 0));
        if (Crm.number(customer, "is_delete_group") == 0) {
            throw new ApiException("群组未解散");
        }
        customer.addProperty("is_delete_group", 0);
        request.msg = "群组已恢复";
        return null;
    }

    // ---- dispatching ----

    /**
     * Customers missing a class of team member ("position_type" 0..4 picks one class), with the
     * classes they have and lack; "select" searches name, phone and address; 20 a page from 1.
     */
    private Object undispatched(Request request) {
        long type = request.number("position_type", -1);
        String select = request.str("select");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject customer : crm.activeCustomers(request)) {
            List<String> have = new ArrayList<>();
            if (Crm.number(customer, "_owner_uid") != 0) {
                have.add(CLASSES[0]);
            }
            for (JsonObject member : store.findAll("crm_team", "customer_id", Crm.number(customer, "id"))) {
                if (!have.contains(member.get("class").getAsString())) {
                    have.add(member.get("class").getAsString());
                }
            }
            List<String> lack = new ArrayList<>();
            for (String teamClass : CLASSES) {
                if (!have.contains(teamClass)) {
                    lack.add(teamClass);
                }
            }
            boolean keep = !lack.isEmpty() && (type < 0 || type >= CLASSES.length || lack.contains(CLASSES[(int) type]));
            if (keep && select != null && !select.isEmpty()) {
                keep = customer.get("customer_name").getAsString().contains(select)
                        || customer.get("customer_phone").getAsString().contains(select)
                        || customer.get("address").getAsString().contains(select);
            }
            if (keep) {
                JsonObject row = new JsonObject();
                row.addProperty("customer_id", Crm.number(customer, "id"));
                row.addProperty("customer_name", customer.get("customer_name").getAsString());
                row.addProperty("customer_phone", customer.get("customer_phone").getAsString());
                row.addProperty("address", customer.get("address").getAsString());
                row.addProperty("stages", customer.get("stage").getAsString());
                row.addProperty("claim_time", customer.has("claim_time") ? customer.get("claim_time").getAsString() : "");
                row.add("dispatching_list", StubServer.GSON.toJsonTree(have));
                row.add("un_dispatching_list", StubServer.GSON.toJsonTree(lack));
                rows.add(row);
            }
        }
        int size = (int) request.number("size", 20);
        int from = (int) Math.max(0, (request.number("page", 1) - 1) * size);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    private Object workersOfType(Request request) {
        String type = request.required("work_type", "请选择工种");
        JsonArray reply = new JsonArray();
        for (JsonObject worker : store.findAll("workers", "business_id", Crm.business(request))) {
            if (type.equals(worker.get("work_type").getAsString())) {
                reply.add(Store.view(worker));
            }
        }
        return reply;
    }

    /** The workers dispatched to a customer, grouped by work type. */
    private Object appointed(Request request) {
        JsonObject customer = crm.customer(request, request.number("customer_id", 0));
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject appointed : store.findAll("crm_appointed", "customer_id", Crm.number(customer, "id"))) {
            JsonObject worker = store.find("workers", "id", Crm.number(appointed, "worker_id"));
            JsonObject emp = new JsonObject();
            emp.addProperty("id", Crm.number(appointed, "id"));
            emp.addProperty("worker_id", Crm.number(appointed, "worker_id"));
            emp.addProperty("customer_id", Crm.number(appointed, "customer_id"));
            emp.addProperty("creat_id", Crm.number(appointed, "creat_id"));
            emp.addProperty("work_type", appointed.get("work_type").getAsString());
            emp.addProperty("work_name", worker == null ? "" : worker.get("name").getAsString());
            emp.addProperty("work_phone", worker == null ? "" : worker.get("phone").getAsString());
            emp.addProperty("work_logo", worker == null ? "" : worker.get("logo").getAsString());
            byType.computeIfAbsent(appointed.get("work_type").getAsString(), key -> new JsonArray()).add(emp);
        }
        JsonArray reply = new JsonArray();
        for (Map.Entry<String, JsonArray> type : byType.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("work_type", type.getKey());
            row.add("emp_list", type.getValue());
            reply.add(row);
        }
        return reply;
    }

    /** "work_list" [{work_id, work_name}]; a worker already dispatched answers "请勿重复指派". */
    private Object appoint(Request request) {
        crm.require(request, "/m/customer/dispatched_worke/add");
        JsonObject customer = crm.customer(request, request.number("customer_id", 0));
        long id = Crm.number(customer, "id");
        String type = request.required("work_type", "请选择工种");
        JsonArray list = request.body().getAsJsonArray("work_list");
        if (list == null || list.size() == 0) {
            throw new ApiException("请选择工人");
        }
        for (JsonElement element : list) {
            long workerId = element.getAsJsonObject().get("work_id").getAsLong();
            JsonObject worker = store.find("workers", "id", workerId);
            if (worker == null || !type.equals(worker.get("work_type").getAsString())) {
                throw new ApiException("工人不存在");
            }
            for (JsonObject appointed : store.findAll("crm_appointed", "customer_id", id)) {
                if (Crm.number(appointed, "worker_id") == workerId) {
                    return worker.get("name").getAsString() + "已指派，请勿重复指派";
                }
            }
            JsonObject appointed = new JsonObject();
            appointed.addProperty("id", store.newId());
            appointed.addProperty("customer_id", id);
            appointed.addProperty("worker_id", workerId);
            appointed.addProperty("work_type", type);
            appointed.addProperty("creat_id", Crm.uid(request));
            appointed.addProperty("creat_time", Crm.now());
            store.table("crm_appointed").add(appointed);
            crm.log(id, Crm.uid(request), 8, "派工：" + type + worker.get("name").getAsString());
        }
        request.msg = "派工成功";
        return null;
    }

    private Object unappoint(Request request) {
        crm.require(request, "/m/customer/dispatched_worke/delete");
        JsonObject customer = crm.customer(request, request.number("customer_id", 0));
        long id = Crm.number(customer, "id");
        List<Long> ids = Crm.ids(request.body().get("work_id_list"));
        boolean removed = store.table("crm_appointed").removeIf(appointed ->
                Crm.number(appointed, "customer_id") == id && ids.contains(Crm.number(appointed, "id")));
        if (!removed) {
            throw new ApiException("派工记录不存在");
        }
        request.msg = "已取消派工";
        return null;
    }
}
