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

    /** the rights catalogue: {id, name, parent id} */
    static final Object[][] RIGHTS = {
            {1, "任务管理", 0}, {11, "创建任务", 1}, {12, "任务单", 1}, {121, "签章", 12}, {122, "归档", 12},
            {2, "人员管理", 0}, {21, "入职审核", 2}, {22, "人员档案", 2}, {23, "合同管理", 2},
            {3, "文库", 0}, {31, "发布文章", 3}};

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
            sub.put("firstAuthority", request.get("firstAuthorityId"));
            sub.put("secondaryAuthority", request.get("secondaryAuthorityId"));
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
            sub.put("firstAuthority", request.get("firstAuthorityId"));
            sub.put("secondaryAuthority", request.get("secondaryAuthorityId"));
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
            String status = request.get("accountStatus"), content = request.get("content");
            List<JSONObject> rows = store.select("subAccount", s -> s.getLongValue("ownerId") == owner.getLongValue("userId")
                    && (status.isEmpty() || status.equals(s.getString("accountStatus")))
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
        sub.put("firstAuthorityId", 2);
        sub.put("topPic", user.getString("topPic"));
        sub.put("userType", user.getIntValue("userType"));
        store.table("subAccount").add(sub);
        return sub;
    }
}
