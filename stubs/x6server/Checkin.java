// Stands in for the attendance part of the app's own server (see StubServer): the attendance points
// and the to-work / off-work punches, the field (outside) check-ins, the work-site check-in and
// check-out at a customer's site, the records of a month for one employee or a department, and the
// department list of the chosen business.
package x6server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map.Entry;

import x6server.StubServer.ApiException;

/**
 * Tables (seeded from stubs/x6server/seed-checkin.json, added to the server's tables):
 * "attendance_points" (a business's points: place, radius "error_distance" in metres, work and
 * off-work time, the earliest and latest punch time, "work_days" 1 = Monday .. 7 = Sunday),
 * "attendances" (one record per "_uid", "_business_id" and "card_date" with its to-work and
 * off-work punch; status "0" normal, "1" late, "2" left early), "fieldworks" (field check-ins) and
 * "site_cards" (work-site check-ins and check-outs at a customer). Seeded records carry "_day", the
 * day relative to the server's start (-1 = yesterday), and times of day that the start turns into
 * dates. Pictures are sent as the keys that file/upload gave and kept as their addresses.
 */
public class Checkin {

    private static final String SEED = "stubs/x6server/seed-checkin.json";
    private static final String SITE_IN = "工地签到";
    private static final String SITE_OUT = "工地签退";
    private static final double EARTH_RADIUS_METRES = 6378137;

    private final StubServer server;
    private final Store store;

    Checkin(StubServer server) {
        this.server = server;
        store = server.store;
        seed();
        server.route("business/dep/getFormatted", true, this::departments);
        server.route("work/attendance/app/points/msg", true, this::pointsAndToday);
        server.route("work/attendance/app/points/add/up", true, request -> punch(request, true));
        server.route("work/attendance/app/points/add/down", true, request -> punch(request, false));
        server.route("work/attendance/app/points/add/outside", true, this::fieldPunch);
        server.route("work/attendance/myself/list", true, this::monthOfEmployee);
        server.route("work/attendance/get/day/msg/first", true, this::dayOfEmployee);
        server.route("work/attendance/dep/list", true, this::monthOfDepartment);
        server.route("work/attendance/app/points/outside/list", true, this::fieldworkOfEmployee);
        server.route("work/attendance/app/points/dep/outside/list", true, this::fieldworkOfDepartment);
        server.route("work/sign/app/status", true, this::siteStatus);
        server.route("work/sign/app/add/in", true, request -> siteCard(request, true));
        server.route("work/sign/app/add/out", true, request -> siteCard(request, false));
        server.route("work/sign/scan/qrCode/list/app", true, this::siteCardsOfEmployee);
    }

    /** An attendance point by id, for a test that sets its times or days; null when none. */
    public static JsonObject point(StubServer server, long id) {
        return server.store.find("attendance_points", "id", id);
    }

    /** The records of a table made by a user (tables "attendances", "fieldworks", "site_cards"), for a test. */
    public static List<JsonObject> recordsOf(StubServer server, String table, long uid) {
        return server.store.findAll(table, "_uid", uid);
    }

    // ---- departments ----

    /** The departments of the chosen business as {value: id, label: name}, in their order. */
    private Object departments(Request request) {
        List<JsonObject> departments = store.findAll("departments", "businessId", business(request));
        departments.sort(Comparator.comparingLong(department -> number(department, "orderid")));
        JsonArray reply = new JsonArray();
        for (JsonObject department : departments) {
            JsonObject item = new JsonObject();
            item.addProperty("value", number(department, "id"));
            item.addProperty("label", department.get("depname").getAsString());
            reply.add(item);
        }
        return reply;
    }

    // ---- attendance punches ----

    /** The business's points and the user's record of today (no record: null). */
    private Object pointsAndToday(Request request) {
        employee(request, request.session().uid);
        JsonObject reply = new JsonObject();
        reply.add("points_list", Store.views(store.findAll("attendance_points", "businessId", business(request))));
        JsonObject today = attendance(request.session().uid, business(request), today());
        reply.add("emp_attendances", today == null ? null : Store.view(today));
        return reply;
    }

    /** A to-work or off-work punch at a point of the business, from inside its radius. */
    private Object punch(Request request, boolean toWork) {
        long uid = request.session().uid;
        employee(request, uid);
        JsonObject point = store.find("attendance_points", "id", request.number("point_id", 0));
        if (point == null || number(point, "businessId") != business(request)) {
            throw new ApiException("请选择考勤地点");
        }
        double latitude = coordinate(request, "latitude");
        double longitude = coordinate(request, "longitude");
        double distance = distance(latitude, longitude, point.get("latitude").getAsDouble(), point.get("longitude").getAsDouble());
        if (distance > number(point, "error_distance")) {
            throw new ApiException("您不在考勤范围内");
        }
        String now = Crm.now();
        String time = now.substring(11);
        JsonObject record = attendance(uid, business(request), today());
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", store.newId());
            record.addProperty("_uid", uid);
            record.addProperty("_business_id", business(request));
            record.addProperty("card_date", today());
            record.addProperty("type", "1");
            record.addProperty("create_time", now);
            record.addProperty("creator_id", String.valueOf(uid));
            store.table("attendances").add(record);
        }
        String imgs = pictures(request, "imgs").toString();
        String comments = request.str("comments");
        if (toWork) {
            if (has(record, "go_work_card_time")) {
                throw new ApiException("今天已打过上班卡");
            }
            record.addProperty("point_id", number(point, "id"));
            record.addProperty("point_name", point.get("name").getAsString());
            record.addProperty("go_work_card_latitude", latitude);
            record.addProperty("go_work_card_longtitude", longitude);
            record.addProperty("go_work_card_addr", request.str("addr"));
            record.addProperty("go_work_card_time", now);
            record.addProperty("go_work_card_status", time.compareTo(point.get("work_time").getAsString()) > 0 ? "1" : "0");
            record.addProperty("go_work_card_comments", comments);
            record.addProperty("go_work_card_imgs", imgs);
            request.msg = "上班打卡成功";
        } else {
            // A later off-work punch of the same day replaces the earlier one.
            record.addProperty("off_work_point_id", number(point, "id"));
            record.addProperty("off_work_point_name", point.get("name").getAsString());
            record.addProperty("off_work_card_latitude", latitude);
            record.addProperty("off_work_card_longitude", longitude);
            record.addProperty("off_work_card_addr", request.str("addr"));
            record.addProperty("off_work_card_time", now);
            record.addProperty("off_work_card_status", time.compareTo(point.get("off_work_time").getAsString()) < 0 ? "2" : "0");
            record.addProperty("off_work_card_comments", comments);
            record.addProperty("off_work_card_imgs", imgs);
            request.msg = "下班打卡成功";
        }
        return Store.view(record);
    }

    /** A field check-in wherever the user is (no point). */
    private Object fieldPunch(Request request) {
        long uid = request.session().uid;
        employee(request, uid);
        JsonObject record = new JsonObject();
        record.addProperty("id", store.newId());
        record.addProperty("_uid", uid);
        record.addProperty("_business_id", business(request));
        record.addProperty("latitude", coordinate(request, "latitude"));
        record.addProperty("longitude", coordinate(request, "longitude"));
        record.addProperty("points_name", "外勤签到");
        record.addProperty("addr", request.str("addr"));
        record.addProperty("comments", request.str("comments"));
        record.addProperty("card_time", Crm.now());
        record.add("imgs", pictures(request, "imgs"));
        store.table("fieldworks").add(record);
        request.msg = "签到成功";
        return null;
    }

    // ---- attendance records ----

    /** One employee's month (the session user, or "user_id" of the same business). */
    private Object monthOfEmployee(Request request) {
        long uid = request.number("user_id", request.session().uid);
        employee(request, uid);
        return month(uid, business(request), range(request));
    }

    /** One employee's records of a day ("time" yyyy-MM-dd). */
    private Object dayOfEmployee(Request request) {
        long uid = request.number("user_id", request.session().uid);
        employee(request, uid);
        String day = format(parseDay(request.required("time", "请选择日期")));
        JsonArray reply = new JsonArray();
        JsonObject record = attendance(uid, business(request), day);
        if (record != null) {
            reply.add(Store.view(record));
        }
        return reply;
    }

    /**
     * A department's month ("dep_id"; 0 = the whole business): each employee's counts, and per
     * kind the number of employees that have any.
     */
    private Object monthOfDepartment(Request request) {
        Date[] range = range(request);
        JsonObject reply = new JsonObject();
        JsonArray list = new JsonArray();
        int normal = 0;
        int late = 0;
        int leaveEarly = 0;
        int exception = 0;
        for (JsonObject employee : employeesOf(request)) {
            long uid = number(employee, "uid");
            JsonObject month = month(uid, business(request), range);
            JsonObject item = new JsonObject();
            item.addProperty("user_id", uid);
            item.addProperty("emp_name", employee.get("name").getAsString());
            for (String kind : new String[]{"normal", "late", "leave_early", "exception"}) {
                item.add(kind, month.get(kind));
            }
            list.add(item);
            normal += number(month, "normal") > 0 ? 1 : 0;
            late += number(month, "late") > 0 ? 1 : 0;
            leaveEarly += number(month, "leave_early") > 0 ? 1 : 0;
            exception += number(month, "exception") > 0 ? 1 : 0;
        }
        reply.add("list", list);
        reply.addProperty("normal", normal);
        reply.addProperty("late", late);
        reply.addProperty("leave_early", leaveEarly);
        reply.addProperty("exception", exception);
        return reply;
    }

    /**
     * The counts of a month up to today: a day is normal when both punches are on time; "exception"
     * counts the punches missing on the past work days of the business's points. "card_msg" marks
     * each day that has a record or a missing punch (state 1 = normal).
     */
    private JsonObject month(long uid, long businessId, Date[] range) {
        String workDays = workDays(businessId);
        int normal = 0;
        int late = 0;
        int leaveEarly = 0;
        int exception = 0;
        JsonArray marks = new JsonArray();
        JsonArray records = new JsonArray();
        String today = today();
        Calendar day = Calendar.getInstance();
        day.setTime(range[0]);
        while (!day.getTime().after(range[1]) && format(day.getTime()).compareTo(today) <= 0) {
            String date = format(day.getTime());
            boolean past = date.compareTo(today) < 0;
            int weekday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            boolean workDay = workDays.contains(String.valueOf(weekday));
            JsonObject record = attendance(uid, businessId, date);
            int missing = 0;
            if (workDay && past) {
                missing += record == null || !has(record, "go_work_card_time") ? 1 : 0;
                missing += record == null || !has(record, "off_work_card_time") ? 1 : 0;
            }
            exception += missing;
            if (record != null) {
                records.add(Store.view(record));
                boolean onTime = "0".equals(text(record, "go_work_card_status")) && "0".equals(text(record, "off_work_card_status"));
                normal += onTime ? 1 : 0;
                late += "1".equals(text(record, "go_work_card_status")) ? 1 : 0;
                leaveEarly += "2".equals(text(record, "off_work_card_status")) ? 1 : 0;
                marks.add(mark(date, onTime));
            } else if (missing > 0) {
                marks.add(mark(date, false));
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("normal", normal);
        reply.addProperty("late", late);
        reply.addProperty("leave_early", leaveEarly);
        reply.addProperty("exception", exception);
        reply.add("card_msg", marks);
        reply.add("list", records);
        return reply;
    }

    private static JsonObject mark(String date, boolean normal) {
        JsonObject mark = new JsonObject();
        mark.addProperty("date", date);
        mark.addProperty("state", normal ? 1 : 0);
        return mark;
    }

    // ---- field-work records ----

    /** One employee's field check-ins of a period, newest first, with the employee's header. */
    private Object fieldworkOfEmployee(Request request) {
        long uid = request.number("user_id", request.session().uid);
        JsonObject employee = employee(request, uid);
        Date[] range = range(request);
        List<JsonObject> records = inRange(store.findAll("fieldworks", "_uid", uid), business(request), "card_time", range);
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            list.add(Store.view(record));
        }
        JsonObject reply = header(employee);
        reply.addProperty("counts", records.size());
        reply.add("outside_msg", list);
        return reply;
    }

    /** The number of field check-ins of each employee of a department ("dep_id"; 0 = all). */
    private Object fieldworkOfDepartment(Request request) {
        Date[] range = range(request);
        JsonArray list = new JsonArray();
        for (JsonObject employee : employeesOf(request)) {
            long uid = number(employee, "uid");
            JsonObject item = new JsonObject();
            item.addProperty("user_id", uid);
            item.addProperty("employee_name", employee.get("name").getAsString());
            item.addProperty("count", inRange(store.findAll("fieldworks", "_uid", uid), business(request), "card_time", range).size());
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", list.size());
        reply.add("list", list);
        return reply;
    }

    // ---- work-site check-in and check-out ----

    /** Whether the user checked in today at the customer's site, and whether the last card is a check-out. */
    private Object siteStatus(Request request) {
        JsonObject customer = customer(request);
        List<JsonObject> cards = siteCardsToday(request.session().uid, number(customer, "id"));
        JsonObject reply = new JsonObject();
        boolean checkedIn = false;
        for (JsonObject card : cards) {
            checkedIn |= SITE_IN.equals(text(card, "card_type"));
        }
        boolean lastIsOut = !cards.isEmpty() && SITE_OUT.equals(text(cards.get(cards.size() - 1), "card_type"));
        reply.addProperty("in_card_status", checkedIn ? 1 : 0);
        reply.addProperty("out_card_status", lastIsOut ? 1 : 0);
        return reply;
    }

    /** A check-in (not while one is open) or a check-out (only after a check-in) at a customer's site. */
    private Object siteCard(Request request, boolean checkIn) {
        long uid = request.session().uid;
        employee(request, uid);
        JsonObject customer = customer(request);
        List<JsonObject> cards = siteCardsToday(uid, number(customer, "id"));
        boolean open = !cards.isEmpty() && SITE_IN.equals(text(cards.get(cards.size() - 1), "card_type"));
        if (checkIn && open) {
            throw new ApiException("已在该工地签到，请先签退");
        }
        if (!checkIn && !open) {
            throw new ApiException("请先工地签到");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", store.newId());
        card.addProperty("_uid", uid);
        card.addProperty("_business_id", business(request));
        card.addProperty("customer_id", number(customer, "id"));
        card.addProperty("card_type", checkIn ? SITE_IN : SITE_OUT);
        card.addProperty("card_time", Crm.now());
        card.addProperty("card_latitude", String.valueOf(coordinate(request, "latitude")));
        card.addProperty("card_longitude", String.valueOf(coordinate(request, "longitude")));
        card.addProperty("card_address", request.str("card_address"));
        card.addProperty("card_desc", request.str("card_desc"));
        JsonArray pictures = pictures(request, "card_imgs");
        if (pictures.size() > 0) {
            card.addProperty("card_imgs", pictures.toString());
        }
        store.table("site_cards").add(card);
        request.msg = checkIn ? "签到成功" : "签退成功";
        return null;
    }

    /**
     * One employee's work-site cards of a period by day (newest day first): each day's cards in
     * time order, the number of cards and the hours between each check-in and its check-out.
     */
    private Object siteCardsOfEmployee(Request request) {
        long uid = request.number("user_id", request.session().uid);
        JsonObject employee = employee(request, uid);
        List<JsonObject> cards = inRange(store.findAll("site_cards", "_uid", uid), business(request), "card_time", range(request));
        cards.sort(Comparator.comparing(card -> text(card, "card_time")));
        JsonArray days = new JsonArray();
        JsonObject day = null;
        long workedMillis = 0;
        String checkedInAt = null;
        for (JsonObject card : cards) {
            String date = text(card, "card_time").substring(0, 10);
            if (day == null || !date.equals(text(day, "data_time"))) {
                day = new JsonObject();
                day.addProperty("data_time", date);
                day.add("cards", new JsonArray());
                days.add(day);
                workedMillis = 0;
                checkedInAt = null;
            }
            JsonObject view = Store.view(card);
            JsonObject customer = store.find("customers", "id", number(card, "customer_id"));
            if (customer != null) {
                view.addProperty("customer_name", text(customer, "customer_name"));
                view.addProperty("customer_address", text(customer, "address") + text(customer, "detail_address"));
            }
            day.getAsJsonArray("cards").add(view);
            if (SITE_IN.equals(text(card, "card_type"))) {
                checkedInAt = text(card, "card_time");
            } else if (checkedInAt != null) {
                workedMillis += parseTime(text(card, "card_time")) - parseTime(checkedInAt);
                checkedInAt = null;
            }
            day.addProperty("times_card", day.getAsJsonArray("cards").size());
            day.addProperty("work_time", String.format("%.1f小时", workedMillis / 3600000.0));
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = days.size() - 1; i >= 0; i--) {
            newestFirst.add(days.get(i));
        }
        JsonObject reply = header(employee);
        reply.addProperty("counts", cards.size());
        reply.add("card_list", newestFirst);
        return reply;
    }

    private List<JsonObject> siteCardsToday(long uid, long customerId) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : store.findAll("site_cards", "_uid", uid)) {
            if (number(card, "customer_id") == customerId && text(card, "card_time").startsWith(today())) {
                cards.add(card);
            }
        }
        cards.sort(Comparator.comparing(card -> text(card, "card_time")));
        return cards;
    }

    private JsonObject customer(Request request) {
        JsonObject customer = store.find("customers", "id", request.number("customer_id", 0));
        if (customer == null || number(customer, "businessid") != business(request)) {
            throw new ApiException("客户不存在");
        }
        return customer;
    }

    // ---- helpers ----

    private static long business(Request request) {
        return request.session().businessId;
    }

    /** The employee record of a user in the chosen business; a failure when the user is none. */
    private JsonObject employee(Request request, long uid) {
        for (JsonObject employee : store.findAll("employees", "uid", uid)) {
            if (number(employee, "businessId") == business(request)) {
                return employee;
            }
        }
        throw new ApiException(uid == request.session().uid ? "您不是该企业的员工" : "该员工不在本企业");
    }

    /** The employees of "dep_id" and the departments below it (0: the whole business). */
    private List<JsonObject> employeesOf(Request request) {
        employee(request, request.session().uid);
        long depId = request.number("dep_id", 0);
        List<Long> departments = new ArrayList<>();
        if (depId != 0) {
            JsonObject department = store.find("departments", "id", depId);
            if (department == null || number(department, "businessId") != business(request)) {
                throw new ApiException("部门不存在");
            }
            collectDepartments(depId, departments);
        }
        List<JsonObject> employees = new ArrayList<>();
        for (JsonObject employee : store.findAll("employees", "businessId", business(request))) {
            if (depId == 0 || departments.contains(number(employee, "department_id"))) {
                employees.add(employee);
            }
        }
        employees.sort(Comparator.comparingLong(employee -> number(employee, "employeeid")));
        return employees;
    }

    private void collectDepartments(long depId, List<Long> into) {
        into.add(depId);
        for (JsonObject child : store.findAll("departments", "pid", depId)) {
            collectDepartments(number(child, "id"), into);
        }
    }

    /** The header of an employee's records: avatar key, name, business name. */
    private JsonObject header(JsonObject employee) {
        JsonObject user = store.find("users", "uid", number(employee, "uid"));
        JsonObject business = store.find("businesses", "id", number(employee, "businessId"));
        JsonObject header = new JsonObject();
        header.addProperty("logo", user == null ? null : text(user, "logo"));
        header.addProperty("employee_name", text(employee, "name"));
        header.addProperty("business_name", business == null ? null : text(business, "name"));
        return header;
    }

    private JsonObject attendance(long uid, long businessId, String date) {
        for (JsonObject record : store.findAll("attendances", "_uid", uid)) {
            if (number(record, "_business_id") == businessId && date.equals(text(record, "card_date"))) {
                return record;
            }
        }
        return null;
    }

    /** The work days of the business: those of any of its points. */
    private String workDays(long businessId) {
        StringBuilder days = new StringBuilder();
        for (JsonObject point : store.findAll("attendance_points", "businessId", businessId)) {
            days.append(text(point, "work_days"));
        }
        return days.toString();
    }

    /** The records of the business whose time field falls in the period, newest first. */
    private static List<JsonObject> inRange(List<JsonObject> records, long businessId, String field, Date[] range) {
        String from = format(range[0]);
        String to = format(range[1]);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            String date = text(record, field).substring(0, 10);
            if (number(record, "_business_id") == businessId && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparing((JsonObject record) -> text(record, field)).reversed());
        return found;
    }

    /** "start_time" and "end_time" (yyyy-M-d, padded or not) of the body. */
    private static Date[] range(Request request) {
        Date start = parseDay(request.required("start_time", "请选择开始日期"));
        Date end = parseDay(request.required("end_time", "请选择结束日期"));
        if (end.before(start)) {
            throw new ApiException("结束日期不能早于开始日期");
        }
        return new Date[]{start, end};
    }

    /**
     * The addresses of the uploaded pictures that a body field names by key ("id,secret"); a
     * key that names no stored picture is refused.
     */
    private JsonArray pictures(Request request, String field) {
        JsonArray addresses = new JsonArray();
        JsonElement keys = request.body().get(field);
        if (keys != null && keys.isJsonArray()) {
            for (JsonElement key : keys.getAsJsonArray()) {
                if (key.isJsonNull() || store.fileByKey(key.getAsString()) == null) {
                    throw new ApiException("图片不存在，请重新上传");
                }
                addresses.add(server.pictureUrl(key.getAsString(), "img"));
            }
        }
        return addresses;
    }

    /** A coordinate of the body; a missing or zero one means the device had no fix. */
    private static double coordinate(Request request, String field) {
        String value = request.str(field);
        double coordinate = value == null ? 0 : Double.parseDouble(value);
        if (coordinate == 0) {
            throw new ApiException("定位失败，请重新定位");
        }
        return coordinate;
    }

    /** Metres between two points on the sphere (haversine). */
    static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLatitude = Math.toRadians(latitude2 - latitude1);
        double dLongitude = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLatitude / 2) * Math.sin(dLatitude / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.sin(dLongitude / 2) * Math.sin(dLongitude / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }

    private static boolean has(JsonObject row, String field) {
        return !text(row, field).isEmpty();
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static long number(JsonObject row, String field) {
        return Crm.number(row, field);
    }

    private static String today() {
        return format(new Date());
    }

    private static String format(Date day) {
        return new SimpleDateFormat("yyyy-MM-dd").format(day);
    }

    private static Date parseDay(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            throw new ApiException("日期格式不正确");
        }
    }

    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the seed's tables; "_day" (days from today) and times of day become dates. */
    private void seed() {
        for (Entry<String, JsonElement> table : Store.readSeed(SEED).entrySet()) {
            for (JsonElement element : table.getValue().getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                if (row.has("_day")) {
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.DAY_OF_MONTH, row.get("_day").getAsInt());
                    String date = format(day.getTime());
                    if (row.has("card_date")) {
                        row.addProperty("card_date", date);
                    }
                    for (String field : new String[]{"go_work_card_time", "off_work_card_time", "card_time"}) {
                        if (row.has(field)) {
                            row.addProperty(field, date + " " + row.get(field).getAsString());
                        }
                    }
                }
                store.table(table.getKey()).add(row);
            }
        }
    }
}
