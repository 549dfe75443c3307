// Stands in for the contacts part of the app's own server (see StubServer): the contacts schema of a
// business, its employees, a user's contact classes and friends, the customers by stage, the contact
// search, finding and adding a friend, the check of a contact's phone, the work types of the
// workers, and the secret of a dynamic's share link.
package x6server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import x6server.StubServer.ApiException;

/**
 * Tables (seeded from stubs/x6server/seed-contacts.json, added to the server's tables):
 * "contact_classes" ({classid, classname}, owned by "_uid"), "friends" (the friend "uid" of the
 * user "_uid" in the class "_classid") and "share_secrets" ({secret, timestamp} of a
 * "_dynamic_id"); the seed also adds a user without a phone and a sub-department. Employees come
 * from Account's "employees", customers and stages from Crm's "customers" and "crm_stages",
 * workers from "workers", groups from Groups' "chat_groups".
 */
public class Contacts {

    private static final String SEED = "stubs/x6server/seed-contacts.json";
    /** The fields of a person that a friend or a search result shows. */
    private static final String[] USER_FIELDS = {
            "uid", "name", "nickname", "logo", "gender", "hxusername", "phone", "email", "city", "birthday", "activated", "pinyin"};
    private static final HanyuPinyinOutputFormat PINYIN = new HanyuPinyinOutputFormat();

    static {
        PINYIN.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        PINYIN.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        PINYIN.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private final Store store;

    Contacts(StubServer server) {
        store = server.store;
        store.addTables(SEED);
        server.route("msg/contractschema", true, this::schema);
        server.route("msg/employee", true, this::employees);
        server.route("msg/contracts", true, this::classesWithFriends);
        server.route("msg/contract/class/add", true, this::addClass);
        server.route("msg/contract/class/update", true, this::renameClass);
        server.route("msg/contract/class/delete", true, this::deleteClass);
        server.route("msg/contract/detail/query", true, this::findUsers);
        server.route("msg/contract/detail/add", true, this::addFriend);
        server.route("msg/contract/detail/delete", true, this::deleteFriend);
        server.route("msg/contract/customers", true, this::customersOfStage);
        server.route("msg/contract/query", true, this::search);
        server.route("msg/contract/auth", true, this::checkPhone);
        server.route("worker/data/get/type", true, this::workTypes);
        server.route("dynamic/share/secret", true, this::shareSecret);
    }

    /** The uids of the user's friends, for a test to check what the server recorded. */
    public static List<Long> friendsOf(StubServer server, long uid) {
        List<Long> uids = new ArrayList<>();
        for (JsonObject link : server.store.findAll("friends", "_uid", uid)) {
            uids.add(link.get("uid").getAsLong());
        }
        return uids;
    }

    /** The uids of the friends in a contact class, for a test. */
    public static List<Long> friendsInClass(StubServer server, long classId) {
        List<Long> uids = new ArrayList<>();
        for (JsonObject link : server.store.findAll("friends", "_classid", classId)) {
            uids.add(link.get("uid").getAsLong());
        }
        return uids;
    }

    /** The names of the user's contact classes, for a test. */
    public static List<String> classNames(StubServer server, long uid) {
        List<String> names = new ArrayList<>();
        for (JsonObject contactClass : server.store.findAll("contact_classes", "_uid", uid)) {
            names.add(contactClass.get("classname").getAsString());
        }
        return names;
    }

    /**
     * The contacts tab: with a business the user works in, its departments ("depts"), the user's own
     * departments ("mydep") and the customer stages with their counts ("customers"); always the
     * user's contact classes ("contact") and groups ("group").
     */
    private Object schema(Request request) {
        long uid = request.session().uid;
        long businessId = request.number("businessid", 0);
        JsonObject reply = new JsonObject();
        JsonObject employee = employee(uid, businessId);
        if (employee != null) {
            JsonArray depts = new JsonArray();
            JsonArray myDepts = new JsonArray();
            for (JsonObject department : store.findAll("departments", "businessId", businessId)) {
                JsonObject view = departmentView(department);
                depts.add(view);
                if (department.get("id").getAsLong() == employee.get("department_id").getAsLong()) {
                    myDepts.add(view.deepCopy());
                }
            }
            reply.add("depts", depts);
            reply.add("mydep", myDepts);
            JsonArray stages = new JsonArray();
            for (JsonObject stage : store.table("crm_stages")) {
                JsonObject view = Store.view(stage);
                view.addProperty("num", customers(businessId, stage.get("stage").getAsString()).size());
                stages.add(view);
            }
            reply.add("customers", stages);
        }
        JsonArray classes = new JsonArray();
        for (JsonObject contactClass : store.findAll("contact_classes", "_uid", uid)) {
            classes.add(classView(contactClass, false));
        }
        reply.add("contact", classes);
        reply.add("group", Groups.groupsOf(store, uid));
        return reply;
    }

    /** The employees of a business (depid 0) or of a department and the departments below it. */
    private Object employees(Request request) {
        long businessId = request.number("businessid", 0);
        long depId = request.number("depid", 0);
        if (employee(request.session().uid, businessId) == null) {
            throw new ApiException("您不是该企业的员工");
        }
        List<Long> departments = new ArrayList<>();
        if (depId != 0) {
            collectDepartments(depId, departments);
        }
        JsonArray reply = new JsonArray();
        for (JsonObject employee : store.findAll("employees", "businessId", businessId)) {
            if (depId == 0 || departments.contains(employee.get("department_id").getAsLong())) {
                reply.add(store.employeeView(employee));
            }
        }
        return reply;
    }

    private void collectDepartments(long depId, List<Long> into) {
        into.add(depId);
        for (JsonObject child : store.findAll("departments", "pid", depId)) {
            collectDepartments(child.get("id").getAsLong(), into);
        }
    }

    private Object classesWithFriends(Request request) {
        JsonArray reply = new JsonArray();
        for (JsonObject contactClass : store.findAll("contact_classes", "_uid", request.session().uid)) {
            reply.add(classView(contactClass, true));
        }
        return reply;
    }

    private Object addClass(Request request) {
        long uid = request.session().uid;
        String name = request.required("name", "请输入分类名称").trim();
        if (classNamed(uid, name) != null) {
            throw new ApiException("该分类已存在");
        }
        JsonObject contactClass = new JsonObject();
        contactClass.addProperty("classid", store.newId());
        contactClass.addProperty("classname", name);
        contactClass.addProperty("_uid", uid);
        store.table("contact_classes").add(contactClass);
        request.msg = "添加成功";
        return classView(contactClass, false);
    }

    private Object renameClass(Request request) {
        JsonObject contactClass = ownClass(request, request.number("id", 0));
        String name = request.required("name", "请输入分类名称").trim();
        JsonObject same = classNamed(request.session().uid, name);
        if (same != null && same != contactClass) {
            throw new ApiException("该分类已存在");
        }
        contactClass.addProperty("classname", name);
        request.msg = "修改成功";
        return null;
    }

    /** Deletes a class with the friends in it. */
    private Object deleteClass(Request request) {
        JsonObject contactClass = ownClass(request, request.number("id", 0));
        long classId = contactClass.get("classid").getAsLong();
        store.table("contact_classes").remove(contactClass);
        store.table("friends").removeIf(friend -> friend.get("_classid").getAsLong() == classId);
        request.msg = "删除成功";
        return null;
    }

    /** Users by exact phone or by a part of their name or nickname; no data when none is found. */
    private Object findUsers(Request request) {
        String argument = request.required("argument", "请输入手机号或姓名").trim();
        long uid = request.session().uid;
        JsonArray found = new JsonArray();
        for (JsonObject user : store.table("users")) {
            if (argument.equals(text(user, "phone")) || text(user, "name").contains(argument)
                    || text(user, "nickname").contains(argument)) {
                found.add(userView(user, uid));
            }
        }
        if (found.size() == 0) {
            request.msg = "没有找到该用户";
            return null;
        }
        return found;
    }

    /** Adds the user "uid" to the class "classid"; answers the class with the new friend in it. */
    private Object addFriend(Request request) {
        long uid = request.session().uid;
        long friendUid = request.number("uid", 0);
        JsonObject contactClass = ownClass(request, request.number("classid", 0));
        JsonObject user = store.find("users", "uid", friendUid);
        if (user == null) {
            throw new ApiException("用户不存在");
        }
        if (friendUid == uid) {
            throw new ApiException("不能添加自己为联系人");
        }
        if (user.get("activated").getAsInt() != 1) {
            throw new ApiException("当前用户未激活");
        }
        if (friendLink(uid, friendUid) != null) {
            throw new ApiException("已是联系人");
        }
        long classId = contactClass.get("classid").getAsLong();
        JsonObject link = new JsonObject();
        link.addProperty("_uid", uid);
        link.addProperty("uid", friendUid);
        link.addProperty("_classid", classId);
        store.table("friends").add(link);
        JsonObject reply = classView(contactClass, false);
        JsonArray contacts = new JsonArray();
        JsonObject friend = userView(user, uid);
        friend.addProperty("classId", classId);
        contacts.add(friend);
        reply.add("contacts", contacts);
        request.msg = "添加成功";
        return reply;
    }

    private Object deleteFriend(Request request) {
        JsonObject link = friendLink(request.session().uid, request.number("uid", 0));
        if (link == null) {
            throw new ApiException("该联系人不存在");
        }
        store.table("friends").remove(link);
        request.msg = "删除成功";
        return null;
    }

    private Object customersOfStage(Request request) {
        String stage = request.required("stage", "请选择客户阶段");
        JsonArray reply = new JsonArray();
        for (JsonObject customer : customers(request.session().businessId, stage)) {
            reply.add(customerView(customer));
        }
        return reply;
    }

    /** Employees of the session's business, its customers and the user's friends that match. */
    private Object search(Request request) {
        String arg = request.required("arg", "请输入姓名或手机号").trim();
        long uid = request.session().uid;
        long businessId = request.session().businessId;
        JsonObject reply = new JsonObject();
        JsonArray employees = new JsonArray();
        for (JsonObject employee : store.findAll("employees", "businessId", businessId)) {
            JsonObject view = store.employeeView(employee);
            if (text(view, "name").contains(arg) || text(view, "phone").contains(arg)) {
                employees.add(view);
            }
        }
        JsonArray customers = new JsonArray();
        for (JsonObject customer : store.findAll("customers", "businessid", businessId)) {
            if (isListed(customer) && (text(customer, "customer_name").contains(arg)
                    || text(customer, "customer_phone").contains(arg))) {
                customers.add(customerView(customer));
            }
        }
        JsonArray friends = new JsonArray();
        for (JsonObject link : store.findAll("friends", "_uid", uid)) {
            JsonObject user = store.find("users", "uid", link.get("uid").getAsLong());
            if (user != null && (text(user, "name").contains(arg) || text(user, "nickname").contains(arg)
                    || text(user, "phone").contains(arg))) {
                friends.add(userView(user, uid));
            }
        }
        reply.add("employee", employees);
        reply.add("customers", customers);
        reply.add("contacts", friends);
        return reply;
    }

    /** Checks a phone number given for a contact who has none; the message is the number. */
    private Object checkPhone(Request request) {
        String phone = request.required("phone", "请输入手机号").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new ApiException("手机号格式不正确");
        }
        request.msg = phone;
        return null;
    }

    /** The work types of the workers of the session's business, with how many workers each has. */
    private Object workTypes(Request request) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject worker : store.findAll("workers", "business_id", request.session().businessId)) {
            String type = worker.get("work_type").getAsString();
            counts.put(type, counts.containsKey(type) ? counts.get(type) + 1 : 1);
        }
        JsonArray reply = new JsonArray();
        for (Entry<String, Integer> type : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("work_type", type.getKey());
            item.addProperty("count", type.getValue());
            reply.add(item);
        }
        return reply;
    }

    /** A new secret for the share link of a dynamic, kept with the dynamic and the timestamp. */
    private Object shareSecret(Request request) {
        long dynamicId = request.number("dynamicid", 0);
        if (store.find("dynamics", "id", dynamicId) == null) {
            throw new ApiException("动态不存在");
        }
        JsonObject secret = new JsonObject();
        secret.addProperty("_dynamic_id", dynamicId);
        secret.addProperty("timestamp", request.number("timestamp", 0));
        secret.addProperty("secret", store.secret(16));
        store.table("share_secrets").add(secret);
        JsonObject reply = new JsonObject();
        reply.add("secret", secret.get("secret"));
        return reply;
    }

    private JsonObject classView(JsonObject contactClass, boolean withFriends) {
        JsonObject view = Store.view(contactClass);
        long classId = contactClass.get("classid").getAsLong();
        List<JsonObject> links = store.findAll("friends", "_classid", classId);
        view.addProperty("num", links.size());
        if (withFriends) {
            JsonArray friends = new JsonArray();
            for (JsonObject link : links) {
                JsonObject user = store.find("users", "uid", link.get("uid").getAsLong());
                if (user != null) {
                    JsonObject friend = userView(user, contactClass.get("_uid").getAsLong());
                    friend.addProperty("classId", classId);
                    friends.add(friend);
                }
            }
            view.add("contacts", friends);
        }
        return view;
    }

    /** A person as a friend or search result: whether they are already the viewer's contact too. */
    private JsonObject userView(JsonObject user, long viewerUid) {
        JsonObject view = new JsonObject();
        for (String field : USER_FIELDS) {
            if (user.has(field)) {
                view.add(field, user.get(field).deepCopy());
            }
        }
        if (!view.has("pinyin")) {
            view.addProperty("pinyin", pinyin(text(user, "name").isEmpty() ? text(user, "nickname") : text(user, "name")));
        }
        view.addProperty("is_contact", friendLink(viewerUid, user.get("uid").getAsLong()) != null ? 1 : 0);
        return view;
    }

    private JsonObject departmentView(JsonObject department) {
        JsonObject view = Store.view(department);
        view.addProperty("num", store.findAll("employees", "department_id", department.get("id").getAsLong()).size());
        return view;
    }

    /** A customer as the contact lists read it, with the pinyin of the name they sort by. */
    private JsonObject customerView(JsonObject customer) {
        JsonObject view = Store.view(customer);
        view.addProperty("pinyin", pinyin(text(customer, "customer_name")));
        return view;
    }

    private List<JsonObject> customers(long businessId, String stage) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject customer : store.findAll("customers", "businessid", businessId)) {
            if (isListed(customer) && stage.equals(text(customer, "stage"))) {
                found.add(customer);
            }
        }
        return found;
    }

    /** Customers in the sea, deleted or escaped are nobody's contacts. */
    private static boolean isListed(JsonObject customer) {
        return !Crm.flag(customer, "_sea") && !Crm.flag(customer, "_deleted") && !Crm.flag(customer, "_escaped");
    }

    private JsonObject employee(long uid, long businessId) {
        for (JsonObject employee : store.findAll("employees", "uid", uid)) {
            if (employee.get("businessId").getAsLong() == businessId) {
                return employee;
            }
        }
        return null;
    }

    private JsonObject ownClass(Request request, long classId) {
        JsonObject contactClass = store.find("contact_classes", "classid", classId);
        if (contactClass == null || contactClass.get("_uid").getAsLong() != request.session().uid) {
            throw new ApiException("联系人分类不存在");
        }
        return contactClass;
    }

    private JsonObject classNamed(long uid, String name) {
        for (JsonObject contactClass : store.findAll("contact_classes", "_uid", uid)) {
            if (name.equals(contactClass.get("classname").getAsString())) {
                return contactClass;
            }
        }
        return null;
    }

    private JsonObject friendLink(long uid, long friendUid) {
        for (JsonObject link : store.findAll("friends", "_uid", uid)) {
            if (link.get("uid").getAsLong() == friendUid) {
                return link;
            }
        }
        return null;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * Lower-case pinyin without tones: "赵先生" gives "zhaoxiansheng"; other characters stay. An
     * empty text gives "#", the index letter of rows without a name.
     */
    static String pinyin(String text) {
        if (text.isEmpty()) {
            return "#";
        }
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, PINYIN);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            builder.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c).toLowerCase(Locale.US));
        }
        return builder.toString();
    }
}
