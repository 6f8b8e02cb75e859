/*
 * Stand-in for the server's mail module (the address book): contact groups, friends and friend requests, remarks,
 * searching friends, teams and new users (qnnet/mail/*), and qnnet/user/getUserInfo (who a chat partner is and
 * whether they are a friend, and the chat's pin / do-not-disturb setting kept by ChatModule). A friend request and its acceptance also reach the other user over the chat socket
 * as an "addFriend" / "agreeAdd" frame. Answers in the {result, msg, data} envelope the contacts screens parse.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class MailModule implements BackendServer.Module {
    static final String DEFAULT_GROUP = "我的好友";

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/mail/showMailList", r -> withUser(r, me -> {
            JSONArray data = new JSONArray();
            for (JSONObject group : groups(store, me)) {
                JSONArray members = new JSONArray();
                for (JSONObject friend : store.select("friends", f -> f.getLongValue("userId") == id(me)
                        && f.getIntValue("groupId") == group.getIntValue("id"))) {
                    members.add(contact(store, friend));
                }
                JSONObject row = new JSONObject(true);
                row.put("id", group.getIntValue("id"));
                row.put("groupName", group.getString("groupName"));
                row.put("count", members.size());
                row.put("member", new JSONObject().fluentPut("msg", members.isEmpty() ? "无数据" : "有数据").fluentPut("date", members)); // SelectMemberBean
                data.add(row);
            }
            return BackendServer.result(1, "有数据", data);
        }));
        server.on("qnnet/mail/showAllGroup", r -> withUser(r, me -> {
            JSONArray data = new JSONArray();
            for (JSONObject group : groups(store, me)) {
                data.add(new JSONObject(true).fluentPut("id", group.getIntValue("id"))
                        .fluentPut("groupName", group.getString("groupName")));
            }
            return BackendServer.result(1, "有数据", data);
        }));
        server.on("qnnet/mail/createGroup", r -> withUser(r, me -> {
            groups(store, me);
            JSONObject group = addGroup(store, me, r.get("groupName"));
            return BackendServer.ok(null).fluentPut("groupId", group.getIntValue("id"));
        }));
        server.on("qnnet/mail/updateGroup", r -> withUser(r, me -> {
            JSONObject group = group(store, me, r.getInt("groupPos", -1));
            if (group == null) return BackendServer.fail("分组不存在");
            if (r.get("groupName").trim().isEmpty()) return BackendServer.fail("分组名称不能为空");
            group.put("groupName", r.get("groupName").trim());
            return BackendServer.ok(null);
        }));
        server.on("qnnet/mail/deleteGroup", r -> withUser(r, me -> {
            JSONObject group = group(store, me, r.getInt("groupPos", -1));
            if (group == null) return BackendServer.fail("分组不存在");
            int first = groups(store, me).get(0).getIntValue("id");
            if (group.getIntValue("id") == first) return BackendServer.fail("默认分组不能删除");
            for (JSONObject friend : store.select("friends", f -> f.getLongValue("userId") == id(me)
                    && f.getIntValue("groupId") == group.getIntValue("id"))) {
                friend.put("groupId", first);
            }
            store.table("mailGroups").remove(group);
            return BackendServer.result(1, "删除成功", null);
        }));
        server.on("qnnet/mail/choiceGroup", r -> withUser(r, me -> {
            JSONObject friend = friend(store, id(me), r.getInt("chooserType", 1), parseLong(r.get("chooserId")));
            JSONObject group = group(store, me, r.getInt("groupId", -1));
            if (friend == null || group == null) return BackendServer.fail("移动失败");
            friend.put("groupId", group.getIntValue("id"));
            return BackendServer.result(1, "移动成功", null);
        }));
        server.on("qnnet/mail/isfriend", r -> withUser(r, me -> BackendServer.result(1,
                friend(store, id(me), r.getInt("friendType", 1), parseLong(r.get("friendId"))) != null ? "是好友" : "非好友", null)));
        server.on("qnnet/mail/selRemark", r -> withUser(r, me -> {
            JSONObject friend = friend(store, id(me), r.getInt("userType", 1), parseLong(r.get("addPerId")));
            if (friend == null) return BackendServer.result(1, "无数据", null);
            JSONObject answer = BackendServer.result(1, "有数据", null);
            answer.put("groupName", group(store, me, friend.getIntValue("groupId")).getString("groupName"));
            answer.put("date", new JSONObject(true).fluentPut("id", friend.getLongValue("id"))
                    .fluentPut("remarkName", friend.getString("remark")));
            return answer;
        }));
        server.on("qnnet/mail/operationRemark", r -> withUser(r, me -> {
            JSONObject friend = friend(store, id(me), r.getInt("remarkerType", 1), parseLong(r.get("remarkerId")));
            if (friend == null) return BackendServer.fail("对方不是您的好友");
            friend.put("remark", r.get("remark").trim());
            return BackendServer.result(1, "修改成功", null);
        }));
        server.on("qnnet/mail/delUserFriend", r -> withUser(r, me -> {
            long other = parseLong(r.get("addPerId"));
            JSONObject mine = friend(store, id(me), r.getInt("userType", 1), other);
            if (mine == null) return BackendServer.fail("对方不是您的好友");
            store.table("friends").remove(mine);
            store.table("friends").remove(friend(store, other, me.getIntValue("userType"), id(me)));
            return BackendServer.result(1, "删除成功", null);
        }));
        server.on("qnnet/mail/searchFriendsandTeams", r -> withUser(r, me -> {
            String text = r.get("team").trim();
            JSONArray data = new JSONArray();
            for (JSONObject group : groups(store, me)) {
                JSONArray members = matchingFriends(store, me, text, group.getIntValue("id"));
                if (!members.isEmpty()) {
                    data.add(new JSONObject(true).fluentPut("groupName", group.getString("groupName")).fluentPut("groupMember", members));
                }
            }
            JSONArray teams = new JSONArray();
            for (JSONObject team : TeamModule.teamsOf(store, id(me))) {
                if (!text.isEmpty() && team.getString("teamName").contains(text)) {
                    teams.add(new JSONObject(true).fluentPut("teamNum", team.getLongValue("teamNum"))
                            .fluentPut("teamName", team.getString("teamName"))
                            .fluentPut("teamPic", TeamModule.portraits(store, team).getString(0)));
                }
            }
            if (!teams.isEmpty()) data.add(new JSONObject(true).fluentPut("groupName", "我的团队").fluentPut("teamMember", teams));
            return data.isEmpty() ? BackendServer.result(0, "无数据", null) : BackendServer.result(1, "有数据", data);
        }));
        server.on("qnnet/mail/searchUserFriends", r -> withUser(r, me -> {
            JSONArray data = new JSONArray();
            for (JSONObject group : groups(store, me)) {
                JSONArray members = matchingFriends(store, me, r.get("content").trim(), group.getIntValue("id"));
                if (!members.isEmpty()) {
                    data.add(new JSONObject(true).fluentPut("groupName", group.getString("groupName")).fluentPut("groupMember", members));
                }
            }
            return data.isEmpty() ? BackendServer.result(0, "无数据", null) : BackendServer.result(1, "有数据", data);
        }));
        server.on("qnnet/mail/searchNewFriend", r -> withUser(r, me -> {
            String text = r.get("content").trim();
            JSONArray date = new JSONArray();
            for (JSONObject user : store.users) {
                if (id(user) == id(me) || text.isEmpty()) continue;
                if (text.equals(user.getString("account")) || text.equals(user.getString("phoneNumber"))
                        || String.valueOf(user.getString("nickName")).contains(text)) {
                    JSONObject row = person(user);
                    row.put("isFriends", friend(store, id(me), user.getIntValue("userType"), id(user)) != null ? "是好友" : "非好友");
                    date.add(row);
                }
            }
            return BackendServer.result(1, date.isEmpty() ? "无数据" : "有数据", null).fluentPut("date", date);
        }));
        server.on("qnnet/mail/addUserFriend", r -> withUser(r, me -> {
            long other = parseLong(r.get("friendId"));
            int type = r.getInt("friendType", 1);
            JSONObject user = store.userById(other);
            if (user == null || user.getIntValue("userType") != type) return BackendServer.fail("用户不存在");
            if (other == id(me)) return BackendServer.fail("不能添加自己为好友");
            if (friend(store, id(me), type, other) != null) return BackendServer.fail("对方已是您的好友");
            store.table("friendRequests").removeIf(q -> q.getLongValue("fromId") == id(me) && q.getLongValue("toId") == other
                    && "未处理".equals(q.getString("state")));
            request(store, me, user, r.get("message"));
            server.chat().send(other, frame("addFriend", me, r.get("message")));
            return BackendServer.result(1, "发送成功", null);
        }));
        server.on("qnnet/mail/showAddFriendList", r -> withUser(r, me -> {
            JSONArray date = new JSONArray();
            for (JSONObject request : store.table("friendRequests")) {
                boolean received = request.getLongValue("toId") == id(me);
                if (!received && request.getLongValue("fromId") != id(me)) continue;
                JSONObject other = store.userById(request.getLongValue(received ? "fromId" : "toId"));
                JSONObject row = person(other);
                row.put("id", request.getLongValue("id"));
                row.put("message", request.getString("message"));
                String state = request.getString("state");
                row.put("state", !received && "未处理".equals(state) ? "等待验证" : state);
                date.add(0, row);
            }
            return BackendServer.result(1, date.isEmpty() ? "无数据" : "有数据", null).fluentPut("date", date);
        }));
        server.on("qnnet/mail/updateUserFriend", r -> withUser(r, me -> {
            long requestId = parseLong(r.get("friendId"));
            JSONObject request = null;
            for (JSONObject q : store.table("friendRequests")) {
                if (q.getLongValue("id") == requestId && q.getLongValue("toId") == id(me)) request = q;
            }
            if (request == null || !"未处理".equals(request.getString("state"))) return BackendServer.fail("操作失败");
            if (!"agree".equals(r.get("operation"))) return BackendServer.fail("操作失败");
            request.put("state", "已添加");
            JSONObject from = store.userById(request.getLongValue("fromId"));
            befriend(store, from, me);
            befriend(store, me, from);
            server.chat().send(id(from), frame("agreeAdd", me, ""));
            return BackendServer.result(1, "操作成功", null);
        }));
        server.on("qnnet/user/getUserInfo", r -> withUser(r, me -> {
            JSONArray date = new JSONArray();
            for (Object item : JSON.parseArray(r.get("friendList").isEmpty() ? "[]" : r.get("friendList"))) {
                JSONObject wanted = (JSONObject) item;
                String key = wanted.getString("friendId");
                JSONObject user = store.findUser(u -> String.valueOf(key).equals(u.getString("account"))
                        || String.valueOf(key).equals(u.getString("userId")));
                if (user == null) continue;
                JSONObject friend = friend(store, id(me), user.getIntValue("userType"), id(user));
                JSONObject row = person(user);
                row.put("toppic", user.getString("topPic"));
                row.put("showName", friend != null && !friend.getString("remark").isEmpty() ? friend.getString("remark") : user.getString("nickName"));
                row.put("isFriend", friend != null ? "好友关系" : "非好友关系");
                JSONObject setting = ChatModule.setting(store, id(me), id(user));
                row.put("primacy", setting != null && "1".equals(setting.getString("primacy")) ? "置顶" : "");
                row.put("disturb", setting != null && "1".equals(setting.getString("disturb")) ? "免打扰" : "");
                date.add(row);
            }
            return BackendServer.result(1, date.isEmpty() ? "无数据" : "有数据", null).fluentPut("date", date);
        }));
    }

    /** Runs the handler for the caller's user; an unknown token gets the "login invalid" answer. */
    static Object withUser(BackendServer.Request r, UserHandler handler) throws Exception {
        JSONObject me = r.user();
        return me == null ? BackendServer.loginInvalid() : handler.handle(me);
    }

    interface UserHandler {
        Object handle(JSONObject me) throws Exception;
    }

    static long id(JSONObject user) {
        return user.getLongValue("userId");
    }

    static long parseLong(String value) {
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The user's contact groups; the first ("我的好友") is made on first use. */
    static List<JSONObject> groups(Store store, JSONObject me) {
        List<JSONObject> groups = store.select("mailGroups", g -> g.getLongValue("userId") == id(me));
        if (groups.isEmpty()) groups.add(addGroup(store, me, DEFAULT_GROUP));
        return groups;
    }

    public static JSONObject addGroup(Store store, JSONObject me, String name) {
        JSONObject group = new JSONObject(true);
        group.put("id", (int) store.nextId());
        group.put("userId", id(me));
        group.put("groupName", name);
        store.table("mailGroups").add(group);
        return group;
    }

    static JSONObject group(Store store, JSONObject me, int groupId) {
        for (JSONObject group : groups(store, me)) {
            if (group.getIntValue("id") == groupId) return group;
        }
        return null;
    }

    static JSONObject friend(Store store, long userId, int friendType, long friendId) {
        List<JSONObject> rows = store.select("friends", f -> f.getLongValue("userId") == userId
                && f.getLongValue("friendId") == friendId && f.getIntValue("friendType") == friendType);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A friend request from one user to another, not yet handled. */
    public static JSONObject request(Store store, JSONObject from, JSONObject to, String message) {
        JSONObject request = new JSONObject(true);
        request.put("id", store.nextId());
        request.put("fromId", id(from));
        request.put("toId", id(to));
        request.put("message", message);
        request.put("state", "未处理");
        store.table("friendRequests").add(request);
        return request;
    }

    /** Puts other into the first group of user's address book. */
    public static void befriend(Store store, JSONObject user, JSONObject other) {
        if (friend(store, id(user), other.getIntValue("userType"), id(other)) != null) return;
        JSONObject row = new JSONObject(true);
        row.put("id", store.nextId());
        row.put("userId", id(user));
        row.put("friendId", id(other));
        row.put("friendType", other.getIntValue("userType"));
        row.put("groupId", groups(store, user).get(0).getIntValue("id"));
        row.put("remark", "");
        store.table("friends").add(row);
    }

    /** An address book row (ContentInfo). */
    static JSONObject contact(Store store, JSONObject friend) {
        JSONObject user = store.userById(friend.getLongValue("friendId"));
        JSONObject row = person(user);
        row.put("id", friend.getLongValue("id"));
        if (!friend.getString("remark").isEmpty()) row.put("nickName", friend.getString("remark"));
        row.put("createType", 0); // a person (teams are 2)
        return row;
    }

    /** A user as the contact beans read one (friendId/friendType and userId/userType). */
    static JSONObject person(JSONObject user) {
        JSONObject row = new JSONObject(true);
        row.put("account", user.getString("account"));
        row.put("nickName", user.getString("nickName"));
        row.put("realName", user.getOrDefault("realName", user.getString("nickName"))); // the name a card carries
        row.put("topPic", user.getString("topPic"));
        row.put("toppic", user.getString("topPic"));
        row.put("friendId", id(user));
        row.put("friendType", user.getIntValue("userType"));
        row.put("userId", id(user));
        row.put("userType", user.getIntValue("userType"));
        return row;
    }

    private static JSONArray matchingFriends(Store store, JSONObject me, String text, int groupId) {
        JSONArray members = new JSONArray();
        for (JSONObject friend : store.select("friends", f -> f.getLongValue("userId") == id(me) && f.getIntValue("groupId") == groupId)) {
            JSONObject row = contact(store, friend);
            if (text.isEmpty() || row.getString("nickName").contains(text) || text.equals(row.getString("account"))) members.add(row);
        }
        return members;
    }

    /** The chat frame of a friend request or its acceptance, read by the app as a MessageInfo. */
    private static JSONObject frame(String type, JSONObject from, String text) {
        JSONObject frame = new JSONObject(true);
        frame.put("type", type);
        frame.put("msgType", type);
        frame.put("fromId", String.valueOf(id(from)));
        frame.put("fromType", String.valueOf(from.getIntValue("userType")));
        frame.put("fromAccount", from.getString("account"));
        frame.put("nickname", from.getString("nickName"));
        frame.put("img", from.getString("topPic"));
        frame.put("message", text);
        frame.put("content", text);
        return frame;
    }
}
