// Stands in for the escape approvals of the app's own server (see StubServer and Crm): applying
// to drop a customer ("escape"), the approval list and detail, agreeing, refusing, adding
// approvers, the escaped customers and recovering them.
package x6server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import x6server.StubServer.ApiException;

/**
 * "crm_approvals": id, businessid, customer_id, "_applicant_uid", apply_time, approval_status
 * (1 applying, 2 agreed, 3 refused), comment_class, approval_comment and "_approvers" [{uid,
 * status 1 waiting / 2 agreed / 3 refused, time, comment}] in order: the first waiting one is the
 * current approver. When the last approver agrees, the customer is escaped ("_escaped").
 */
class CrmApproval {

    private final Store store;
    private final Crm crm;

    CrmApproval(StubServer server, Crm crm) {
        this.store = server.store;
        this.crm = crm;
        server.route("approval/create", true, this::create);
        server.route("approval/pending/list", true, this::list);
        server.route("approval/detail", true, this::detail);
        server.route("approval/finish", true, request -> decide(request, 2, request.str("remark")));
        server.route("approval/refuse", true, request -> decide(request, 3, request.str("refused_reason")));
        server.route("approval/approver/settings", true, this::setApprovers);
        server.route("approval/get/list", true, this::escaped);
        server.route("approval/recover/approval", true, this::recover);
    }

    /** The applying approval of a customer, or null. */
    static JsonObject pendingOf(Store store, long customerId) {
        for (JsonObject approval : store.findAll("crm_approvals", "customer_id", customerId)) {
            if (Crm.number(approval, "approval_status") == 1) {
                return approval;
            }
        }
        return null;
    }

    static JsonObject currentApprover(JsonObject approval) {
        for (JsonElement approver : approval.getAsJsonArray("_approvers")) {
            if (Crm.number(approver.getAsJsonObject(), "status") == 1) {
                return approver.getAsJsonObject();
            }
        }
        return null;
    }

    /** The applying approvals of a business whose current approver is the user. */
    static List<JsonObject> pendingFor(Store store, long uid, long businessId) {
        List<JsonObject> pending = new ArrayList<>();
        for (JsonObject approval : store.findAll("crm_approvals", "businessid", businessId)) {
            JsonObject current = currentApprover(approval);
            if (Crm.number(approval, "approval_status") == 1 && current != null && Crm.number(current, "uid") == uid) {
                pending.add(approval);
            }
        }
        return pending;
    }

    private JsonObject approval(Request request, long id) {
        JsonObject approval = store.find("crm_approvals", "id", id);
        if (approval == null || Crm.number(approval, "businessid") != Crm.business(request)) {
            throw new ApiException("审批不存在");
        }
        return approval;
    }

    /** Applies to escape a customer; the business's admins approve it. */
    private Object create(Request request) {
        crm.require(request, "/m/customer/approval/create");
        JsonObject customer = crm.customer(request, request.number("customer_id", 0));
        if (pendingOf(store, Crm.number(customer, "id")) != null) {
            throw new ApiException("该项目正在审批中");
        }
        JsonArray approvers = new JsonArray();
        for (JsonObject roleUser : store.findAll("crm_role_users", "role", "admin")) {
            if (Crm.number(roleUser, "businessId") == Crm.business(request)) {
                JsonObject approver = new JsonObject();
                approver.addProperty("uid", Crm.number(roleUser, "uid"));
                approver.addProperty("status", 1);
                approvers.add(approver);
            }
        }
        JsonObject approval = new JsonObject();
        approval.addProperty("id", store.newId());
        approval.addProperty("businessid", Crm.business(request));
        approval.addProperty("customer_id", Crm.number(customer, "id"));
        approval.addProperty("_applicant_uid", Crm.uid(request));
        approval.addProperty("apply_time", Crm.now());
        approval.addProperty("approval_status", 1);
        approval.addProperty("comment_class", request.required("comment_class", "请选择逃单原因"));
        approval.addProperty("approval_comment", request.str("approval_comment"));
        approval.add("_approvers", approvers);
        store.table("crm_approvals").add(approval);
        request.msg = "已提交申请";
        return null;
    }

    /** "stage" 1 waiting for me, 2 decided by me, 3 applied by me; "name" searches the customer. */
    private Object list(Request request) {
        crm.require(request, "/m/approval");
        long stage = request.number("stage", 1);
        String name = request.str("name");
        long uid = Crm.uid(request);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject approval : store.findAll("crm_approvals", "businessid", Crm.business(request))) {
            boolean keep;
            if (stage == 1) {
                JsonObject current = currentApprover(approval);
                keep = Crm.number(approval, "approval_status") == 1 && current != null && Crm.number(current, "uid") == uid;
            } else if (stage == 2) {
                keep = false;
                for (JsonElement approver : approval.getAsJsonArray("_approvers")) {
                    keep |= Crm.number(approver.getAsJsonObject(), "uid") == uid && Crm.number(approver.getAsJsonObject(), "status") != 1;
                }
            } else {
                keep = Crm.number(approval, "_applicant_uid") == uid;
            }
            JsonObject customer = store.find("customers", "id", Crm.number(approval, "customer_id"));
            if (keep && (name == null || name.isEmpty() || customer.get("customer_name").getAsString().contains(name))) {
                found.add(approval);
            }
        }
        int size = (int) request.number("size", 20);
        int from = (int) Math.max(0, request.number("page", 0) * size);
        JsonArray rows = new JsonArray();
        for (JsonObject approval : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            JsonObject customer = store.find("customers", "id", Crm.number(approval, "customer_id"));
            JsonObject row = new JsonObject();
            row.addProperty("id", Crm.number(approval, "id"));
            row.addProperty("businessid", Crm.number(approval, "businessid"));
            row.addProperty("customer_name", customer.get("customer_name").getAsString());
            row.addProperty("apply_time", approval.get("apply_time").getAsString());
            row.addProperty("approval_status", Crm.number(approval, "approval_status"));
            row.addProperty("detail", approval.get("comment_class").getAsString());
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", found.size());
        reply.add("customers", rows);
        return reply;
    }

    private JsonObject person(long uid, long businessId) {
        JsonObject user = store.find("users", "uid", uid);
        JsonObject person = new JsonObject();
        person.addProperty("approver_id", uid);
        person.addProperty("approver_name", crm.userName(uid, businessId));
        person.addProperty("logo", user == null || !user.has("logo") ? "" : user.get("logo").getAsString());
        person.addProperty("gender", user == null || !user.has("gender") ? "" : user.get("gender").getAsString());
        return person;
    }

    private Object detail(Request request) {
        JsonObject approval = approval(request, request.number("approval_id", 0));
        long businessId = Crm.business(request);
        long applicant = Crm.number(approval, "_applicant_uid");
        JsonObject customer = store.find("customers", "id", Crm.number(approval, "customer_id"));
        JsonArray details = new JsonArray();
        int order = 1;
        for (JsonElement element : approval.getAsJsonArray("_approvers")) {
            JsonObject approver = element.getAsJsonObject();
            JsonObject person = person(Crm.number(approver, "uid"), businessId);
            person.addProperty("applicant_id", applicant);
            person.addProperty("applicant_name", crm.userName(applicant, businessId));
            person.addProperty("approval_status", String.valueOf(Crm.number(approver, "status")));
            person.addProperty("approval_order", String.valueOf(order++));
            person.addProperty("approval_time", approver.has("time") ? approver.get("time").getAsString() : "");
            person.addProperty("approval_comment", approver.has("comment") ? approver.get("comment").getAsString() : "");
            details.add(person);
        }
        JsonObject flow = new JsonObject();
        flow.addProperty("id", Crm.number(approval, "id"));
        flow.addProperty("approval_obj_id", Crm.number(customer, "id"));
        flow.addProperty("applicant_id", applicant);
        flow.addProperty("applicant_name", crm.userName(applicant, businessId));
        flow.addProperty("business_id", businessId);
        flow.addProperty("apply_time", approval.get("apply_time").getAsString());
        flow.addProperty("creat_time", approval.get("apply_time").getAsString());
        flow.addProperty("comment_class", approval.get("comment_class").getAsString());
        flow.addProperty("approval_comment", approval.has("approval_comment") ? approval.get("approval_comment").getAsString() : "");
        flow.addProperty("approval_status", String.valueOf(Crm.number(approval, "approval_status")));
        flow.addProperty("approval_type", "21");
        flow.addProperty("customer_name", customer.get("customer_name").getAsString());
        flow.addProperty("customer_phone", customer.get("customer_phone").getAsString());
        flow.addProperty("stages", customer.get("stage").getAsString());
        flow.addProperty("address", customer.get("address").getAsString());
        for (String field : new String[]{"measure_status", "contract_status", "design_status", "construct_status"}) {
            flow.addProperty(field, Crm.number(customer, field));
        }
        JsonArray flows = new JsonArray();
        flows.add(flow);
        JsonObject reply = new JsonObject();
        JsonObject applicantUser = store.find("users", "uid", applicant);
        reply.addProperty("applicant_logo", applicantUser == null || !applicantUser.has("logo") ? "" : applicantUser.get("logo").getAsString());
        reply.add("details", details);
        reply.add("flow", flows);
        return reply;
    }

    /** The current approver agrees (2) or refuses (3); the last agreement escapes the customer. */
    private Object decide(Request request, int status, String comment) {
        crm.require(request, status == 2 ? "/m/customer/approval/agree" : "/m/customer/approval/refuse");
        JsonObject approval = approval(request, request.number("approval_id", 0));
        JsonObject current = currentApprover(approval);
        if (Crm.number(approval, "approval_status") != 1 || current == null || Crm.number(current, "uid") != Crm.uid(request)) {
            throw new ApiException("您不是当前审批人");
        }
        current.addProperty("status", status);
        current.addProperty("time", Crm.now());
        current.addProperty("comment", comment == null ? "" : comment);
        if (status == 3) {
            approval.addProperty("approval_status", 3);
            request.msg = "已拒绝";
        } else if (currentApprover(approval) == null) {
            approval.addProperty("approval_status", 2);
            JsonObject customer = store.find("customers", "id", Crm.number(approval, "customer_id"));
            customer.addProperty("_escaped", true);
            customer.addProperty("_escape_time", Crm.now());
            customer.addProperty("violation_num", Crm.number(customer, "violation_num") + 1);
            request.msg = "审批通过";
        } else {
            request.msg = "已同意，等待下一位审批人";
        }
        return null;
    }

    /** Replaces the waiting approvers with "approvers" [{approver_id}] (decided ones stay). */
    private Object setApprovers(Request request) {
        crm.require(request, "/m/customer/approval/update");
        JsonObject approval = approval(request, request.number("id", 0));
        if (Crm.number(approval, "approval_status") != 1) {
            throw new ApiException("审批已结束");
        }
        JsonArray approvers = new JsonArray();
        for (JsonElement approver : approval.getAsJsonArray("_approvers")) {
            if (Crm.number(approver.getAsJsonObject(), "status") != 1) {
                approvers.add(approver);
            }
        }
        JsonArray sent = request.body().getAsJsonArray("approvers");
        if (sent == null || sent.size() == 0) {
            throw new ApiException("请选择审批人");
        }
        for (JsonElement element : sent) {
            long uid = element.getAsJsonObject().get("approver_id").getAsLong();
            if (crm.employee(uid, Crm.business(request)) == null) {
                throw new ApiException("审批人不存在");
            }
            JsonObject approver = new JsonObject();
            approver.addProperty("uid", uid);
            approver.addProperty("status", 1);
            approvers.add(approver);
        }
        approval.add("_approvers", approvers);
        request.msg = "已添加审批人";
        return null;
    }

    /** The escaped customers of the business; "address" searches, "page" counts from 1. */
    private Object escaped(Request request) {
        crm.require(request, "/m/escape");
        String query = request.str("address");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject customer : store.findAll("customers", "businessid", Crm.business(request))) {
            if (Crm.flag(customer, "_escaped") && !Crm.flag(customer, "_deleted") && (query == null || query.isEmpty()
                    || customer.get("customer_name").getAsString().contains(query) || customer.get("address").getAsString().contains(query))) {
                found.add(customer);
            }
        }
        int size = (int) request.number("size", 20);
        int from = (int) Math.max(0, (request.number("page", 1) - 1) * size);
        JsonArray rows = new JsonArray();
        for (JsonObject customer : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            JsonObject view = crm.customerView(customer, Crm.uid(request));
            view.addProperty("apply_time", customer.has("_escape_time") ? customer.get("_escape_time").getAsString() : "");
            view.addProperty("violation_num", String.valueOf(Crm.number(customer, "violation_num")));
            rows.add(view);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", found.size());
        reply.add("customers", rows);
        return reply;
    }

    /** Takes escaped customers back under the user, in one of the user's departments. */
    private Object recover(Request request) {
        crm.require(request, "/m/escape/recover");
        List<Long> ids = Crm.customerIds(request, "customer_id_list");
        long department = request.number("deptid", 0);
        boolean inDepartment = false;
        for (JsonElement dept : crm.departmentsOf(Crm.uid(request), Crm.business(request))) {
            inDepartment |= dept.getAsJsonObject().get("id").getAsLong() == department;
        }
        if (!inDepartment) {
            throw new ApiException("请选择所属部门");
        }
        for (long id : ids) {
            JsonObject customer = crm.customer(request, id);
            if (!Crm.flag(customer, "_escaped")) {
                throw new ApiException("该项目不是逃单项目");
            }
            customer.addProperty("_escaped", false);
            customer.addProperty("_owner_uid", Crm.uid(request));
            customer.addProperty("_department_id", department);
            crm.log(id, Crm.uid(request), 9, "恢复了逃单项目");
        }
        request.msg = "恢复成功";
        return null;
    }
}
