// Stands in for the chat-group part of the app's own server (see StubServer): creating a group,
// its details and members, renaming, members' group nicknames, adding and removing members,
// leaving, handing the group to another owner and dismissing it.
package x6server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import x6server.StubServer.ApiException;

/**
 * Table "chat_groups" (seeded from seed-contacts.json): {id, name, logo, group_type, hxgroupid,
 * owner_id, desc} and the members "_members" [{uid, nickname}], the nickname being the member's
 * name in this group. Group types: 0 ordinary, 1 business, 2 all staff, 3 department, 4 project
 * service; all-staff and department groups can be neither left nor dismissed.
 */
public class Groups {

    private static final String[] MEMBER_FIELDS = {
            "uid", "name", "logo", "gender", "hxusername", "phone", "email", "activated", "pinyin"};

    private final Store store;

    Groups(StubServer server) {
        store = server.store;
        server.route("msg/group/create", true, this::create);
        server.route("msg/group/detail", true, request -> detail(memberGroup(request), request.session().uid));
        server.route("msg/group/update", true, this::rename);
        server.route("msg/group/addmembers", true, this::addMembers);
        server.route("msg/group/delmember", true, this::removeMember);
        server.route("msg/group/modmember", true, this::setNickname);
        server.route("msg/group/delete", true, this::dismiss);
        server.route("msg/group/changeowner", true, this::changeOwner);
    }

    /** A copy of the group's record (members under "_members"), or null; for a test. */
    public static JsonObject group(StubServer server, long id) {
        JsonObject group = server.store.find("chat_groups", "id", id);
        return group == null ? null : group.deepCopy();
    }

    /** A copy of the group's record by its name, or null; for a test. */
    public static JsonObject groupNamed(StubServer server, String name) {
        JsonObject group = server.store.find("chat_groups", "name", name);
        return group == null ? null : group.deepCopy();
    }

    /** The groups the user is a member of, as the contacts schema lists them. */
    static JsonArray groupsOf(Store store, long uid) {
        JsonArray groups = new JsonArray();
        for (JsonObject group : store.table("chat_groups")) {
            if (member(group, uid) != null) {
                groups.add(groupView(group));
            }
        }
        return groups;
    }

    /** The chat names of the members of the group with the chat group id (none for no such group). */
    static List<String> chatNames(Store store, String hxGroupId) {
        List<String> names = new ArrayList<>();
        JsonObject group = store.find("chat_groups", "hxgroupid", hxGroupId);
        for (JsonElement member : group == null ? new JsonArray() : group.getAsJsonArray("_members")) {
            JsonObject user = store.find("users", "uid", member.getAsJsonObject().get("uid").getAsLong());
            if (user != null && user.has("hxusername")) {
                names.add(user.get("hxusername").getAsString());
            }
        }
        return names;
    }

    /** Creates an ordinary group of the creator and the users; without a name it is named after them. */
    private Object create(Request request) {
        long uid = request.session().uid;
        List<Long> uids = uids(request);
        if (!uids.contains(uid)) {
            uids.add(0, uid);
        }
        if (uids.size() < 2) {
            throw new ApiException("请至少选择一位联系人");
        }
        JsonArray members = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (long memberUid : uids) {
            JsonObject user = user(memberUid);
            if (members.size() < 3) {
                names.append(names.length() == 0 ? "" : "、").append(displayName(user));
            }
            JsonObject member = new JsonObject();
            member.addProperty("uid", memberUid);
            member.addProperty("nickname", "");
            members.add(member);
        }
        String name = request.str("gname");
        long id = store.newId();
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("name", name == null || name.trim().isEmpty() ? names.toString() : name.trim());
        group.addProperty("logo", "");
        group.addProperty("group_type", 0);
        group.addProperty("hxgroupid", "grp_" + id);
        group.addProperty("owner_id", uid);
        group.addProperty("desc", request.str("desc") == null ? "" : request.str("desc"));
        group.add("_members", members);
        store.table("chat_groups").add(group);
        request.msg = "创建成功";
        return detail(group, uid);
    }

    private Object rename(Request request) {
        JsonObject group = ownGroup(request);
        group.addProperty("name", request.required("gname", "请输入群名称").trim());
        if (request.str("desc") != null) {
            group.addProperty("desc", request.str("desc"));
        }
        request.msg = "修改成功";
        return null;
    }

    /** Members add others to ordinary groups; only the owner adds to the other kinds. */
    private Object addMembers(Request request) {
        JsonObject group = memberGroup(request);
        if (type(group) != 0 && owner(group) != request.session().uid) {
            throw new ApiException("只有群主可以添加成员");
        }
        int added = 0;
        for (long memberUid : uids(request)) {
            user(memberUid);
            if (member(group, memberUid) == null) {
                JsonObject member = new JsonObject();
                member.addProperty("uid", memberUid);
                member.addProperty("nickname", "");
                group.getAsJsonArray("_members").add(member);
                added++;
            }
        }
        if (added == 0) {
            throw new ApiException("所选成员已在群中");
        }
        request.msg = "添加成员成功";
        return null;
    }

    /** The owner removes a member; a member other than the owner leaves by removing themself. */
    private Object removeMember(Request request) {
        long uid = request.session().uid;
        JsonObject group = memberGroup(request);
        long memberUid = request.number("uid", 0);
        JsonObject member = member(group, memberUid);
        if (member == null) {
            throw new ApiException("该成员不在群中");
        }
        if (memberUid == uid) {
            if (owner(group) == uid) {
                throw new ApiException("群主不能退出群组，请先转让群主或解散群组");
            }
            if (type(group) == 2 || type(group) == 3) {
                throw new ApiException("不能退出该群组");
            }
            request.msg = "退出群组成功";
        } else {
            if (owner(group) != uid) {
                throw new ApiException("只有群主可以删除成员");
            }
            request.msg = "删除成员成功";
        }
        group.getAsJsonArray("_members").remove(member);
        return null;
    }

    /** A member's nickname in the group; "uid" 0 is the user themself, others need the owner. */
    private Object setNickname(Request request) {
        long uid = request.session().uid;
        JsonObject group = memberGroup(request);
        long memberUid = request.number("uid", 0);
        if (memberUid == 0) {
            memberUid = uid;
        }
        if (memberUid != uid && owner(group) != uid) {
            throw new ApiException("只有群主可以修改他人的群昵称");
        }
        JsonObject member = member(group, memberUid);
        if (member == null) {
            throw new ApiException("该成员不在群中");
        }
        member.addProperty("nickname", request.required("nickname", "请输入群昵称").trim());
        request.msg = "修改成功";
        return null;
    }

    private Object dismiss(Request request) {
        JsonObject group = ownGroup(request);
        if (type(group) == 2 || type(group) == 3) {
            throw new ApiException("不能解散该群组");
        }
        store.table("chat_groups").remove(group);
        request.msg = "解散群组成功";
        return null;
    }

    private Object changeOwner(Request request) {
        JsonObject group = ownGroup(request);
        long newOwner = request.number("newowner", 0);
        if (member(group, newOwner) == null) {
            throw new ApiException("该成员不在群中");
        }
        group.addProperty("owner_id", newOwner);
        request.msg = "转让群主成功";
        return null;
    }

    /** The group of "groupid", of which the user must be a member. */
    private JsonObject memberGroup(Request request) {
        JsonObject group = store.find("chat_groups", "id", request.number("groupid", 0));
        if (group == null) {
            throw new ApiException("群组不存在");
        }
        if (member(group, request.session().uid) == null) {
            throw new ApiException("您不在该群组中");
        }
        return group;
    }

    private JsonObject ownGroup(Request request) {
        JsonObject group = memberGroup(request);
        if (owner(group) != request.session().uid) {
            throw new ApiException("只有群主可以进行此操作");
        }
        return group;
    }

    /** The group with its settings ("group") and its members as the viewer sees them. */
    private JsonObject detail(JsonObject group, long viewerUid) {
        JsonObject view = new JsonObject();
        view.add("id", group.get("id"));
        view.add("name", group.get("name"));
        view.add("desc", group.get("desc"));
        view.add("logo", group.get("logo"));
        view.add("type", group.get("group_type"));
        view.add("hxgroupid", group.get("hxgroupid"));
        view.add("group", groupView(group));
        JsonArray users = new JsonArray();
        JsonArray members = new JsonArray();
        for (JsonElement element : group.getAsJsonArray("_members")) {
            JsonObject member = element.getAsJsonObject();
            JsonObject user = store.find("users", "uid", member.get("uid").getAsLong());
            if (user == null) {
                continue;
            }
            users.add(member.get("uid"));
            JsonObject memberView = new JsonObject();
            for (String field : MEMBER_FIELDS) {
                if (user.has(field)) {
                    memberView.add(field, user.get(field).deepCopy());
                }
            }
            // Every member has a phone field: the screens match members by phone.
            if (!memberView.has("phone")) {
                memberView.addProperty("phone", "");
            }
            memberView.add("nickname", member.get("nickname"));
            members.add(memberView);
        }
        view.add("users", users);
        view.add("members", members);
        return view;
    }

    private static JsonObject groupView(JsonObject group) {
        JsonObject view = Store.view(group);
        view.addProperty("member_num", group.getAsJsonArray("_members").size());
        return view;
    }

    private static JsonObject member(JsonObject group, long uid) {
        for (JsonElement element : group.getAsJsonArray("_members")) {
            if (element.getAsJsonObject().get("uid").getAsLong() == uid) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static long owner(JsonObject group) {
        return group.get("owner_id").getAsLong();
    }

    private static int type(JsonObject group) {
        return group.get("group_type").getAsInt();
    }

    private JsonObject user(long uid) {
        JsonObject user = store.find("users", "uid", uid);
        if (user == null) {
            throw new ApiException("用户不存在");
        }
        return user;
    }

    private static String displayName(JsonObject user) {
        JsonElement name = user.get("name");
        return name == null || name.isJsonNull() || name.getAsString().isEmpty()
                ? user.get("nickname").getAsString() : name.getAsString();
    }

    /** The uids of the body's "users" array. */
    private static List<Long> uids(Request request) {
        List<Long> uids = new ArrayList<>();
        JsonElement users = request.body().get("users");
        if (users != null && users.isJsonArray()) {
            for (JsonElement uid : users.getAsJsonArray()) {
                if (!uids.contains(uid.getAsLong())) {
                    uids.add(uid.getAsLong());
                }
            }
        }
        return uids;
    }
}
