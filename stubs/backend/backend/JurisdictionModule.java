/*
 * Stand-in for the server's account-authority module, qnnet/jurisdiction/... as declared in
 * service/MyPersonnelService.java: an enterprise's sub-accounts (a registered user joined, or a new account made)
 * and the rights each holds, out of the server's catalogue of rights. Kept in the Store ("subAccount").
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class JurisdictionModule implements BackendServer.Module {

    /**
     * the rights catalogue: {id, name, parent id}. The ids are those the app describes (AccountAuthorityAddActivity's
     * setSecondDesc/setThirdDesc) and filters by (1 personnel, 2 technical posts, 3 design tasks).
     */
    static final Object[][] RIGHTS = {
            {1, "人事管理", 0}, {4, "全部部门", 1}, {5, "本部门", 1}, {12, "入职审核", 5}, {13, "人员信息", 5}, {14, "合同管理", 5},
            {2, "技术岗位管理", 0}, {6, "新增", 2}, {7, "删除", 2}, {8, "修改", 2}, {11, "查看", 2},
            {3, "设计任务管理", 0}, {9, "创建任务", 3}, {10, "修改任务", 3}, {15, "任务状态", 3}};

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/jurisdiction/getAccountAuthority", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            return BackendServer.done(rights(0));
        });
        server.on("qnnet/jurisdiction/phoneVerification", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            String phone = request.get("phone");
            boolean registered = store.findUser(u -> phone.equals(u.getString("phoneNumber"))) != null;
            // type 1: joining a registered user; type 2: a new account needs an unused number
            if (request.getInt("type", 1) == 1 && !registered) return BackendServer.code(20001, "该手机号未注册", null);
            if (request.getInt("type", 1) == 2 && registered) return BackendServer.code(20001, "该手机号已注册", null);
            return BackendServer.done(null);
        });
        server.on("qnnet/jurisdiction/accountVerification", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            String account = request.get("account");
            if (store.findUser(u -> account.equals(u.getString("account"))) != null) return BackendServer.code(20001, "该账号已存在", null);
            return BackendServer.done(null);
        });
        server.on("qnnet/jurisdiction/departmentVerification", request -> {
            if (request.user() == null) return BackendServer.loginInvalid();
            if (request.get("departmentName").trim().isEmpty()) return BackendServer.code(20001, "请输入部门/分公司", null);
            return BackendServer.done(null);
        });
        server.on("qnnet/jurisdiction/addSubAccount", request -> {
            JSONObject owner = request.user();
            if (owner == null) return BackendServer.loginInvalid();
            JSONObject sub = subAccount(store, owner, request.get("id"));
            if (sub == null) {
                String phone = request.get("phone");
                JSONObject user = store.findUser(u -> phone.equals(u.getString("phoneNumber")));
                if (user == null) return BackendServer.code(20001, "该手机号未注册", null);
                sub = newSubAccount(store, owner, user, user.getString("nickName"));
            }
            grant(sub, request);
            return BackendServer.code(20000, "保存成功", null);
        });
        server.on("qnnet/jurisdiction/createSubAccount", request -> {
            JSONObject owner = request.user();
            if (owner == null) return BackendServer.loginInvalid();
            String phone = request.get("phone"), account = request.get("account");
            if (store.findUser(u -> phone.equals(u.getString("phoneNumber")) || account.equals(u.getString("account"))) != null) {
                return BackendServer.code(20001, "该账号已存在", null);
            }
            JSONObject user = store.addUser(account, phone, "", 1, account);
            JSONObject sub = newSubAccount(store, owner, user, request.get("userName"));
            grant(sub, request);
            return BackendServer.code(20000, "创建成功", null);
        });
        server.on("qnnet/jurisdiction/getSelUserAuthority", request -> {
            JSONObject owner = request.user();
            if (owner == null) return BackendServer.loginInvalid();
            JSONObject sub = subAccount(store, owner, request.get("id"));
            if (sub == null) return BackendServer.code(20001, "账号不存在", null);
            JSONObject data = new JSONObject(true);
            data.put("firstAuthorityId", sub.getString("firstAuthority"));
            data.put("secondaryAuthorityId", sub.getString("secondaryAuthority"));
            return BackendServer.done(data);
        });
        server.on("qnnet/jurisdiction/selectAuthorityManage", request -> {
            JSONObject owner = request.user();
            if (owner == null) return BackendServer.loginInvalid();
            String status = request.get("accountStatus"), content = request.get("content"), role = request.get("roleId");
            List<JSONObject> rows = store.select("subAccount", s -> s.getLongValue("ownerId") == owner.getLongValue("userId")
                    && (status.isEmpty() || status.equals(s.getString("accountStatus")))
                    && (role.isEmpty() || java.util.Arrays.asList(s.getString("firstAuthority").split("/")).contains(role))
                    && (s.getString("userName") + s.getString("phone")).contains(content));
            return BackendServer.done(EntryModule.page(request, rows));
        });
        server.on("qnnet/jurisdiction/accountOperation", request -> {
            JSONObject owner = request.user();
            if (owner == null) return BackendServer.loginInvalid();
            // operationType 1 starts, 2 stops, 3 deletes
            int operation = request.getInt("operationType", 0);
            List<String> ids = request.all("ids");
            List<JSONObject> chosen = store.select("subAccount", s -> s.getLongValue("ownerId") == owner.getLongValue("userId") && ids.contains(s.getString("id")));
            if (operation == 3) store.table("subAccount").removeAll(chosen);
            else for (JSONObject s : chosen) s.put("accountStatus", operation == 1 ? 1 : 0);
            return BackendServer.done(null);
        });
    }

    private static JSONArray rights(int parent) {
        JSONArray list = new JSONArray();
        for (Object[] right : RIGHTS) {
            if ((int) right[2] != parent) continue;
            JSONObject node = new JSONObject(true);
            node.put("id", right[0]);
            node.put("name", right[1]);
            JSONArray children = rights((int) right[0]);
            if (!children.isEmpty()) node.put("secondaryList", children);
            list.add(node);
        }
        return list;
    }

    /** the rights chosen on the add/modify screen: first-level ids and the ids below them, "/"-joined */
    private static void grant(JSONObject sub, BackendServer.Request request) {
        String first = request.get("firstAuthorityId");
        sub.put("firstAuthority", first);
        sub.put("secondaryAuthority", request.get("secondaryAuthorityId"));
        sub.put("firstAuthorityId", first.isEmpty() ? 0 : Long.parseLong(first.split("/")[0]));
    }

    private static JSONObject subAccount(Store store, JSONObject owner, String id) {
        List<JSONObject> found = store.select("subAccount", s -> s.getLongValue("ownerId") == owner.getLongValue("userId") && s.getString("id").equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JSONObject newSubAccount(Store store, JSONObject owner, JSONObject user, String userName) {
        JSONObject sub = new JSONObject(true);
        sub.put("id", String.valueOf(store.nextId()));
        sub.put("ownerId", owner.getLongValue("userId"));
        sub.put("userId", user.getLongValue("userId"));
        sub.put("userName", userName);
        sub.put("phone", user.getString("phoneNumber"));
        sub.put("accountStatus", 1);
        sub.put("topPic", user.getString("topPic"));
        sub.put("userType", user.getIntValue("userType"));
        store.table("subAccount").add(sub);
        return sub;
    }
}
