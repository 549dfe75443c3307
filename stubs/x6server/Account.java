// Stands in for the account part of the app's own server (see StubServer): password and SMS login,
// registration, the SMS check of a new device, the trial code, business choice, logout, the user's
// own details, devices and password, and other users' details.
package x6server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import x6server.StubServer.ApiException;

/**
 * Tables: "users" (the login's own "_pwd"), "businesses", "employees" (one per user and business,
 * linked by "uid" and "businessId"), "departments" and "devices" (linked by "_uid"). An SMS code
 * is four digits, valid for ten minutes, and printed to System.out in place of a text message.
 */
class Account {

    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    /** Fields only the user sees of themself. */
    private static final String[] OWN_FIELDS = {"hxpwd", "device_lock_status", "deadline", "guide_msg", "loginTime"};

    private final Store store;
    /**
     * Only the latest code per phone is kept. sendCode overwrites both this map and codeExpiry, so
     * a new request makes the older code fail checkCode.
     */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();

    /**
     * Registers every handler with the server. The second argument is true for each handler that
     * reads request.session() or request.user() without first checking for null. Those handlers
     * can therefore rely on a logged-in session, while handlers registered with false must handle
     * a missing one themselves.
     */
    Account(StubServer server) {
        store = server.store;
        server.route("um/login", false, this::login);
        server.route("um/register", false, this::register);
        server.route("um/getcode", false, this::loginCode);
        server.route("um/register/activate", false, this::activate);
        server.route("business/probation/msgcode", false, this::trialCode);
        server.route("business/probation/msgcode/confirm", false, this::confirmTrialCode);
        server.route("um/logout", false, this::logout);
        // The login screen asks for this list before anyone logs in: without a session the answer
        // is a failure, not HTTP 401 (which would log out again and reopen the login screen).
        server.route("business/list/my", false, this::myBusinesses);
        // Same handler as business/list/my, but registered to need a session.
        server.route("msg/businesslist", true, this::myBusinesses);
        server.route("um/business", true, this::chooseBusiness);
        server.route("um/resetpwd", true, this::setPassword);
        server.route("um/pwd/validate", true, this::validatePassword);
        server.route("um/account/getcode", true, this::changePhoneCode);
        server.route("um/account/change", true, this::changePhone);
        // Login protection: login compares device_lock_status with 1, so locking makes an unknown
        // device need an SMS code.
        server.route("um/device/lock", true, request -> setField(request, "device_lock_status", 1));
        server.route("um/device/unlock", true, request -> setField(request, "device_lock_status", 0));
        server.route("um/device/list", true, request -> Store.views(store.findAll("devices", "_uid", request.session().uid)));
        server.route("um/device/delete", true, this::deleteDevice);
        server.route("um/user/guide", true, this::guideSteps);
        server.route("um/nickname", true, request -> setField(request, "nickname", request.required("nickname", "请输入昵称")));
        server.route("um/username", true, request -> setField(request, "name", request.required("name", "请输入姓名")));
        server.route("um/basic/update", true, this::setGender);
        server.route("um/basic/update/city", true, request -> setField(request, "city", request.required("city", "请选择城市")));
        server.route("um/basic/update/birth", true, request -> setField(request, "birthday", request.required("birth", "请选择生日")));
        // own is false even when the uid is the viewer's own, so OWN_FIELDS are always stripped on
        // this route.
        server.route("msg/contract/type", true, request -> userView(userById(request), request.session(), false));
        server.route("msg/contract/detail", true, this::userDetail);
    }

    /**
     * Returns the code most recently sent to the phone, or null when none was sent; nothing in
     * this class calls it.
     */
    String lastCode(String phone) {
        return codes.get(phone);
    }

    private Object login(Request request) {
        String phone = request.required("phone", "请输入手机号");
        String password = request.required("pwd", "请输入密码");
        JsonObject user = store.find("users", "phone", phone);
        // A user made by activate has no _pwd until setPassword runs, so such an account cannot
        // use password login yet.
        if (user == null || !user.has("_pwd") || !password.equals(user.get("_pwd").getAsString())) {
            throw new ApiException("手机号或密码错误");
        }
        String device = request.str("device");
        // A request with no device gives a null id, which findDevice never matches. With the lock
        // on, that case is treated as a new device too.
        if (user.get("device_lock_status").getAsInt() == 1 && findDevice(user, device) == null) {
            sendCode(phone);
            // Error code 2 separates this case from a wrong password. The code has already been
            // sent, so the client can go on to the SMS check.
            throw new ApiException(2, "账号已开启登录保护，新设备需短信验证，验证码已发送");
        }
        request.msg = "登录成功";
        return signIn(request, user);
    }

    private Object register(Request request) {
        String phone = phone(request);
        JsonObject user = store.find("users", "phone", phone);
        // A phone that has a user row without a password may register again; only a set password
        // blocks it.
        if (user != null && user.has("_pwd")) {
            throw new ApiException("该手机号已注册，请直接登录");
        }
        // No account is created here; activate creates it once the code is confirmed.
        sendCode(phone);
        request.msg = "验证码已发送";
        return null;
    }

    private Object loginCode(Request request) {
        String phone = phone(request);
        // SMS login is only for existing accounts, unlike register and trialCode.
        if (store.find("users", "phone", phone) == null) {
            throw new ApiException("该手机号未注册");
        }
        sendCode(phone);
        request.msg = "验证码已发送";
        return null;
    }

    /** Checks an SMS code and logs in; a phone without an account gets a new one. */
    private Object activate(Request request) {
        // phone() guarantees 11 digits, so the substring below always has four characters. For
        // example, 13800001234 gives the nickname 用户1234, and a uid of 57 gives hxusername x6_57.
        String phone = phone(request);
        checkCode(phone, request.required("code", "请输入验证码"));
        JsonObject user = store.find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            long uid = store.newId();
            user.addProperty("uid", uid);
            user.addProperty("phone", phone);
            user.addProperty("name", "");
            user.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("hxusername", "x6_" + uid);
            user.addProperty("hxpwd", store.secret(16));
            user.addProperty("device_lock_status", 0);
            JsonObject guide = new JsonObject();
            guide.addProperty("is_guide", false);
            guide.add("guide_step", new JsonArray());
            user.add("guide_msg", guide);
            store.table("users").add(user);
        }
        // Set on every successful check, for existing users as well as new ones.
        user.addProperty("activated", 1);
        request.msg = "验证成功";
        return signIn(request, user);
    }

    private Object trialCode(Request request) {
        String phone = phone(request);
        // The code is sent before the account lookup, so every valid phone receives one.
        sendCode(phone);
        // A phone with an account may try the app at once; any other must first apply.
        Map<String, Integer> reply = new HashMap<>();
        reply.put("approval", store.find("users", "phone", phone) != null ? 1 : 0);
        request.msg = "验证码已发送";
        return reply;
    }

    private Object confirmTrialCode(Request request) {
        String phone = phone(request);
        checkCode(phone, request.required("code", "请输入验证码"));
        request.msg = "验证成功";
        // The confirmed phone is the reply's data; nothing is stored here.
        return phone;
    }

    private Object logout(Request request) {
        request.logout();
        request.msg = "已退出登录";
        return null;
    }

    private Object myBusinesses(Request request) {
        // Needed because business/list/my is registered without a required session.
        if (request.session() == null) {
            throw new ApiException("请先登录");
        }
        return businessesOf(request.session().uid);
    }

    private Object chooseBusiness(Request request) {
        // The parameter name is read as the app sends it. A missing value becomes 0 and is refused
        // unless an employee row has that business id.
        long businessId = request.number("bussinessid", 0);
        if (employee(request.session().uid, businessId) == null) {
            throw new ApiException("您不是该企业的员工");
        }
        // userView reads this business for position and employeeName in later answers.
        request.session().businessId = businessId;
        request.msg = "切换成功";
        return null;
    }

    private Object setPassword(Request request) {
        JsonObject user = request.user();
        String password = request.required("pwd", "请输入密码");
        // Length must be from 6 to 20 inclusive, so 6 passes and 21 is refused.
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiException("密码长度为6-20位");
        }
        String code = request.str("code");
        // The code is optional. When given, it must match the code sent to the user's current
        // phone. Every check comes before the writes below, so a refused request changes nothing.
        if (code != null) {
            checkCode(user.get("phone").getAsString(), code);
        }
        String name = request.str("un");
        if (name != null && !name.trim().isEmpty()) {
            user.addProperty("nickname", name.trim());
        }
        user.addProperty("_pwd", password);
        request.msg = "密码设置成功";
        return userView(user, request.session(), true);
    }

    private Object validatePassword(Request request) {
        JsonObject user = request.user();
        // A missing pwd is null, which equals never matches, so it counts as a wrong password.
        if (!user.has("_pwd") || !user.get("_pwd").getAsString().equals(request.str("pwd"))) {
            throw new ApiException("密码错误");
        }
        request.msg = "验证成功";
        return null;
    }

    private Object changePhoneCode(Request request) {
        String phone = phone(request);
        // The new number must be unused before a code is sent to it.
        if (store.find("users", "phone", phone) != null) {
            throw new ApiException("该手机号已被使用");
        }
        sendCode(phone);
        request.msg = "验证码已发送";
        return null;
    }

    private Object changePhone(Request request) {
        String phone = phone(request);
        checkCode(phone, request.required("code", "请输入验证码"));
        JsonObject user = request.user();
        // Needs both the code sent to the new phone and the current password.
        if (!user.has("_pwd") || !user.get("_pwd").getAsString().equals(request.str("pwd"))) {
            throw new ApiException("密码错误");
        }
        // Checked again because another account may have taken the number after the code was sent.
        if (store.find("users", "phone", phone) != null) {
            throw new ApiException("该手机号已被使用");
        }
        user.addProperty("phone", phone);
        request.msg = "手机号已更换";
        return null;
    }

    private Object deleteDevice(Request request) {
        JsonObject device = store.find("devices", "id", request.number("id", 0));
        // A device of another user is reported as missing, just like an unknown id.
        if (device == null || device.get("_uid").getAsLong() != request.session().uid) {
            throw new ApiException("设备不存在");
        }
        store.table("devices").remove(device);
        request.msg = "删除成功";
        return null;
    }

    private Object guideSteps(Request request) {
        JsonObject user = request.user();
        if (!user.has("guide_msg")) {
            user.add("guide_msg", new JsonObject());
        }
        JsonObject guide = user.getAsJsonObject("guide_msg");
        JsonArray steps = guide.has("guide_step") ? guide.getAsJsonArray("guide_step") : new JsonArray();
        // Steps are merged, not replaced. Stored [1,2] plus sent [2,3] gives [1,2,3]. A guide_step
        // that is missing or not an array leaves the steps as they are.
        JsonElement sent = request.body().get("guide_step");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement step : sent.getAsJsonArray()) {
                if (!steps.contains(step)) {
                    steps.add(step);
                }
            }
        }
        // Needed when steps was a new array rather than the stored one.
        guide.add("guide_step", steps);
        return null;
    }

    private Object setGender(Request request) {
        String gender = request.required("gender", "请选择性别");
        // Anything other than exactly 男 or 女 is refused before setField runs.
        if (!"男".equals(gender) && !"女".equals(gender)) {
            throw new ApiException("性别只能是男或女");
        }
        return setField(request, "gender", gender);
    }

    private Object setField(Request request, String field, Object value) {
        // toJsonTree turns a String or Integer value into a JSON primitive, and add replaces any
        // earlier value of the field.
        request.user().add(field, StubServer.GSON.toJsonTree(value));
        request.msg = "修改成功";
        return null;
    }

    private Object userDetail(Request request) {
        JsonObject user = userById(request);
        long uid = user.get("uid").getAsLong();
        JsonObject detail = new JsonObject();
        // The viewer's own profile gets the own view, with businesses and the private fields.
        detail.add("personal", userView(user, request.session(), uid == request.session().uid));
        JsonArray businesses = new JsonArray();
        for (JsonObject employee : store.findAll("employees", "uid", uid)) {
            JsonObject business = store.find("businesses", "id", employee.get("businessId").getAsLong());
            JsonObject department = store.find("departments", "id", employee.get("department_id").getAsLong());
            JsonObject item = new JsonObject();
            item.add("business_name", business.get("name"));
            item.add("employee_name", employee.get("name"));
            item.add("email", employee.get("email"));
            // With no such department, Gson stores JSON null for depname.
            item.add("depname", department == null ? null : department.get("depname"));
            businesses.add(item);
        }
        detail.add("businesses", businesses);
        // Whether the viewer has the user as a contact, and has stopped looking at their dynamics.
        long viewer = request.session().uid;
        // friends rows belong to the viewer through _uid and name the friend in uid.
        detail.addProperty("is_contact", store.findAll("friends", "_uid", viewer).stream()
                .anyMatch(friend -> friend.get("uid").getAsLong() == uid) ? 1 : 0);
        detail.addProperty("do_not_want", store.findAll("dynamic_forbidden", "_uid", viewer).stream()
                .anyMatch(row -> row.get("_forbidden_uid").getAsLong() == uid) ? 1 : 0);
        // The newest dynamic of the user, if any.
        JsonObject newest = null;
        for (JsonObject dynamic : store.findAll("dynamics", "uid", uid)) {
            // The strict comparison keeps the first row found when two timestamps are equal.
            if (newest == null || dynamic.get("timestamp").getAsLong() > newest.get("timestamp").getAsLong()) {
                newest = dynamic;
            }
        }
        if (newest != null) {
            detail.add("dynamic", Store.view(newest));
        }
        return detail;
    }

    private JsonObject userById(Request request) {
        // A missing uid becomes 0 and ends in the not-found error unless a user has uid 0.
        JsonObject user = store.find("users", "uid", request.number("uid", 0));
        if (user == null) {
            throw new ApiException("用户不存在");
        }
        return user;
    }

    /** Starts the session, notes the device, and answers with the user and their businesses. */
    private JsonObject signIn(Request request, JsonObject user) {
        long uid = user.get("uid").getAsLong();
        // The session is started before the views are built, because userView reads its business.
        Request.Session session = request.login(uid);
        List<JsonObject> employees = store.findAll("employees", "uid", uid);
        // The first employee row decides the starting business, and a user with no business gets
        // 0. chooseBusiness can change it later.
        session.businessId = employees.isEmpty() ? 0 : employees.get(0).get("businessId").getAsLong();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String deviceId = request.str("device");
        // Without a device id no device row is recorded. A known device only has its time
        // refreshed.
        if (deviceId != null) {
            JsonObject device = findDevice(user, deviceId);
            if (device == null) {
                device = new JsonObject();
                device.addProperty("id", store.newId());
                device.addProperty("_uid", uid);
                device.addProperty("device", deviceId);
                device.addProperty("os", request.str("os"));
                store.table("devices").add(device);
            }
            device.addProperty("time", now);
        }
        // The same time string, such as 2024-05-01 09:30:00, is written to the device and to
        // loginTime.
        user.addProperty("loginTime", now);
        return userView(user, session, true);
    }

    /**
     * A user as the app reads it. The user's own view carries the chat password and the businesses;
     * position and employee name are those in the session's business.
     */
    private JsonObject userView(JsonObject user, Request.Session session, boolean own) {
        long uid = user.get("uid").getAsLong();
        JsonObject view = Store.view(user);
        if (own) {
            // Only the own view lists the businesses; the other view drops the fields in
            // OWN_FIELDS instead.
            view.add("business", businessesOf(uid));
        } else {
            for (String ownField : OWN_FIELDS) {
                view.remove(ownField);
            }
        }
        // Position and employee name come from the viewer's session business, even when another
        // user is viewed. They are left out when that user has no row in it.
        JsonObject employee = employee(uid, session.businessId);
        if (employee != null) {
            view.add("position", employee.get("position"));
            view.add("employeeName", employee.get("name"));
        }
        return view;
    }

    private JsonArray businessesOf(long uid) {
        JsonArray businesses = new JsonArray();
        // One entry per employee row of the user, each holding the business, the employee view and
        // at most one department in depts.
        for (JsonObject employee : store.findAll("employees", "uid", uid)) {
            JsonObject business = Store.view(store.find("businesses", "id", employee.get("businessId").getAsLong()));
            // The employee's departments in the business, as the company switch lists them.
            JsonObject employeeView = store.employeeView(employee);
            JsonArray departments = new JsonArray();
            JsonObject department = store.find("departments", "id", employee.get("department_id").getAsLong());
            if (department != null) {
                departments.add(Store.view(department));
            }
            employeeView.add("depts", departments);
            business.add("employee", employeeView);
            businesses.add(business);
        }
        return businesses;
    }

    private JsonObject employee(long uid, long businessId) {
        // Returns the first row for that user and business, or null.
        for (JsonObject employee : store.findAll("employees", "uid", uid)) {
            if (employee.get("businessId").getAsLong() == businessId) {
                return employee;
            }
        }
        return null;
    }

    private JsonObject findDevice(JsonObject user, String deviceId) {
        // Compares stored device strings with equals, so a null deviceId matches nothing.
        for (JsonObject device : store.findAll("devices", "_uid", user.get("uid").getAsLong())) {
            if (device.get("device").getAsString().equals(deviceId)) {
                return device;
            }
        }
        return null;
    }

    private static String phone(Request request) {
        String phone = request.required("phone", "请输入手机号");
        // A 1 followed by ten digits, eleven in all: 13800001234 passes, while 23800001234 and
        // 1380000123 are refused.
        if (!phone.matches("1\\d{10}")) {
            throw new ApiException("手机号格式不正确");
        }
        return phone;
    }

    private void sendCode(String phone) {
        // The random value from 0 to 9999 is padded to four digits, so 42 becomes 0042.
        String code = String.format("%04d", (int) (Math.random() * 10000));
        codes.put(phone, code);
        // The expiry is set together with the code, so checkCode finds an expiry for every phone
        // it has a code for.
        codeExpiry.put(phone, System.currentTimeMillis() + CODE_LIFETIME_MS);
        System.out.println("[x6server] SMS to " + phone + ": 验证码 " + code + "，10分钟内有效");
    }

    private void checkCode(String phone, String code) {
        // A phone with no code and a wrong code give the same error. Expiry is only checked for a
        // matching code.
        if (!codes.containsKey(phone) || !codes.get(phone).equals(code)) {
            throw new ApiException("验证码错误");
        }
        if (System.currentTimeMillis() > codeExpiry.get(phone)) {
            throw new ApiException("验证码已过期，请重新获取");
        }
    }
}
