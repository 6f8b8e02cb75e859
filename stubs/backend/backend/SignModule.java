/*
 * Stand-in backend (see BackendServer): the sign module — seal ("please print") applications (table "sign"):
 * creating one, the applicant's list with its filters and departments, the details with their event axis and
 * messages, and whether the caller has a seal to sign with.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SignModule implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/sign/createSign", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject info = JSONObject.parseObject(r.get("json"));
            if (info == null || isEmpty(info.getString("engineeringName"))) return BackendServer.fail("请输入工程名称");
            JSONObject sign = new JSONObject(true);
            sign.put("id", store.nextId());
            sign.put("applicantId", user.getLongValue("userId"));
            sign.put("applicant", isEmpty(info.getString("applicant")) ? user.getString("nickName") : info.getString("applicant"));
            sign.put("applicantDepartment", info.getString("applicantDepartment"));
            sign.put("engineeringName", info.getString("engineeringName"));
            sign.put("engineeringNum", info.getString("engineeringNum"));
            sign.put("createTime", System.currentTimeMillis());
            sign.put("userSignStatus", "审批中");
            sign.put("status", "0");
            sign.put("info", info);
            JSONArray axis = new JSONArray();
            axis.add(event(user, "创建了用印申请" + (isEmpty(info.getString("remark")) ? "" : "|||备注: " + info.getString("remark"))));
            sign.put("axisList", axis);
            store.table("sign").add(sign);
            JSONObject answer = BackendServer.result(1, "创建成功", null);
            answer.put("signId", sign.getLongValue("id"));
            return answer;
        });
        server.on("qnnet/sign/searchSignList", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            String keyword = r.get("keyword"), dep = r.get("applicantDepartment"), status = r.get("status");
            List<JSONObject> all = new ArrayList<>(store.select("sign", s -> s.getLongValue("applicantId") == user.getLongValue("userId")
                    && (keyword.isEmpty() || s.getString("engineeringName").contains(keyword) || String.valueOf(s.getString("engineeringNum")).contains(keyword))
                    && (dep.isEmpty() || dep.equals(s.getString("applicantDepartment")))
                    && (status.isEmpty() || status.equals(s.getString("userSignStatus")))));
            Collections.reverse(all);
            int index = Math.max(1, r.getInt("pageIndex", 1)), size = Math.max(1, r.getInt("pageSize", 8));
            JSONArray list = new JSONArray();
            for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
                JSONObject row = (JSONObject) all.get(i).clone();
                row.remove("info");
                row.remove("axisList");
                list.add(row);
            }
            if (all.isEmpty()) return BackendServer.result(0, "暂无用印申请", null);
            return BackendServer.ok(new JSONObject(true).fluentPut("list", list).fluentPut("total", all.size()));
        });
        server.on("qnnet/sign/getSignDepartmentList", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            Set<String> deps = new LinkedHashSet<>();
            for (JSONObject s : store.select("sign", s -> s.getLongValue("applicantId") == user.getLongValue("userId"))) {
                if (!isEmpty(s.getString("applicantDepartment"))) deps.add(s.getString("applicantDepartment"));
            }
            return BackendServer.ok(new ArrayList<>(deps));
        });
        server.on("qnnet/sign/getSignDetail", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject sign = sign(store, r.get("signId"));
            if (sign == null) return BackendServer.fail("用印申请不存在");
            JSONObject data = (JSONObject) sign.clone();
            data.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(sign.getLongValue("createTime"))));
            return BackendServer.ok(data);
        });
        server.on("qnnet/sign/addSignMessage", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject sign = sign(store, r.get("signId"));
            if (sign == null) return BackendServer.fail("用印申请不存在");
            if (r.get("message").isEmpty()) return BackendServer.fail("请输入留言");
            sign.getJSONArray("axisList").add(event(user, "留言|||" + r.get("message")));
            return BackendServer.result(1, "留言成功", null);
        });
        // whether the caller has a seal to sign with (the seals SealModule keeps)
        server.on("qnnet/seal/selectAllSeal", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            List<JSONObject> seals = SealModule.seals(store, user);
            JSONArray data = new JSONArray();
            for (JSONObject seal : seals) {
                data.add(new JSONObject(true).fluentPut("id", seal.getLongValue("id")).fluentPut("sealName", seal.getString("sealName"))
                        .fluentPut("sealPath", seal.getString("sealPath")).fluentPut("sealType", user.getIntValue("userType")));
            }
            return seals.isEmpty() ? BackendServer.result(0, "暂无印章", null) : BackendServer.ok(data);
        });
    }

    private static JSONObject event(JSONObject user, String action) {
        return new JSONObject(true).fluentPut("action", action).fluentPut("content", "")
                .fluentPut("createTime", System.currentTimeMillis()).fluentPut("realName", user.getString("nickName"))
                .fluentPut("pic", user.getString("topPic"));
    }

    private static JSONObject sign(Store store, String id) {
        List<JSONObject> found = store.select("sign", s -> String.valueOf(s.getLongValue("id")).equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
