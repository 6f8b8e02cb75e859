/*
 * Stand-in backend (see BackendServer): the sign module — seal ("please print") applications (table "sign"):
 * creating one, the applicant's list with its filters and departments, the details with their event axis and
 * messages, whether the caller has a seal to sign with; stamping the application's document (a stamped copy waits
 * for confirm or cancel) and its file lists; stamping a task file at a keyword.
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
            JSONArray files = new JSONArray();
            JSONArray signFiles = info.getJSONArray("signFiles");
            for (int i = 0; signFiles != null && i < signFiles.size(); i++) {
                JSONObject f = signFiles.getJSONObject(i);
                files.add(file(server, f.getString("fileName"), f.getString("fileSize"), f.getString("identification")));
            }
            sign.put("files", files);
            sign.put("stamped", new JSONArray());
            store.table("sign").add(sign);
            JSONObject answer = BackendServer.result(1, "创建成功", null);
            answer.put("signId", sign.getLongValue("id"));
            return answer;
        });
        server.on("qnnet/sign/searchSignList", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            String keyword = r.get("keyword"), dep = r.get("applicantDepartment"), status = r.get("status");
            String start = r.get("start"), end = r.get("end");
            long me = user.getLongValue("userId");
            // the applicant's own applications and those the caller holds the seal for; 全部 is no filter, and the
            // creation day (yyyy-MM-dd, as the date pickers show it) lies within start..end, an empty one no bound
            List<JSONObject> all = new ArrayList<>(store.select("sign", s -> (s.getLongValue("applicantId") == me || holder(s) == me)
                    && (keyword.isEmpty() || s.getString("engineeringName").contains(keyword) || String.valueOf(s.getString("engineeringNum")).contains(keyword))
                    && (dep.isEmpty() || "全部".equals(dep) || dep.equals(s.getString("applicantDepartment")))
                    && (status.isEmpty() || "全部".equals(status) || status.equals(status(s, me)))
                    && (start.isEmpty() || day(s).compareTo(start) >= 0) && (end.isEmpty() || day(s).compareTo(end) <= 0)));
            Collections.reverse(all);
            int index = Math.max(1, r.getInt("pageIndex", 1)), size = Math.max(1, r.getInt("pageSize", 8));
            JSONArray list = new JSONArray();
            for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
                JSONObject row = (JSONObject) all.get(i).clone();
                row.remove("info");
                row.remove("axisList");
                row.remove("files");
                row.remove("stamped");
                row.remove("pending");
                row.put("userSignStatus", status(all.get(i), me));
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
                        .fluentPut("sealPath", seal.getString("sealPath")).fluentPut("sealType", seal.getIntValue("sealType")));
            }
            return seals.isEmpty() ? BackendServer.result(0, "暂无印章", null) : BackendServer.ok(data);
        });
        // the document to stamp: the last stamped copy, else the first attached file
        server.on("qnnet/sign/getLatestSignFile", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject sign = sign(store, r.get("signId"));
            if (sign == null) return BackendServer.fail("用印申请不存在");
            JSONObject latest = latest(sign);
            return latest == null ? BackendServer.fail("暂无待签章文件") : BackendServer.ok(latest);
        });
        server.on("qnnet/sign/addSign", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject sign = sign(store, r.get("signId"));
            if (sign == null) return BackendServer.fail("用印申请不存在");
            if (SealModule.seals(store, user).stream().noneMatch(s -> s.getString("sealPath").equals(r.get("sealPath")))) {
                return BackendServer.fail("请选择您的印章");
            }
            JSONObject latest = latest(sign);
            if (latest == null) return BackendServer.fail("暂无待签章文件");
            // the stamped copy: the document's content, marked with the seal it carries
            byte[] content = store.files.getOrDefault(latest.getString("identification").replaceFirst("^files/", ""), new byte[0]);
            JSONObject stamped = file(server, latest.getString("fileName"), latest.getString("fileSize"),
                    store.keepFile("signed_" + latest.getString("fileName"), content));
            stamped.put("sealPath", r.get("sealPath"));
            sign.put("pending", stamped);
            return BackendServer.result(1, "签章成功", null).fluentPut("sealPdfPath", stamped.getString("identification"));
        });
        server.on("qnnet/sign/confirmSign", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject sign = sign(store, r.get("signId"));
            if (sign == null) return BackendServer.fail("用印申请不存在");
            JSONObject pending = sign.getJSONObject("pending");
            if (pending == null || !pending.getString("sealPath").equals(r.get("sealPath"))) return BackendServer.fail("请先签章");
            sign.remove("pending");
            sign.getJSONArray("stamped").add(pending);
            sign.put("userSignStatus", "已签字");
            sign.put("status", "1");
            sign.getJSONArray("axisList").add(event(user, "签章|||" + pending.getString("fileName")));
            return BackendServer.result(1, "签章完成", null);
        });
        server.on("qnnet/sign/cancelSign", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            for (JSONObject sign : store.table("sign")) {
                JSONObject pending = sign.getJSONObject("pending");
                if (pending != null && pending.getString("identification").equals(r.get("sealPdfPath"))) {
                    sign.remove("pending");
                    store.files.remove(r.get("sealPdfPath").replaceFirst("^files/", ""));
                    return BackendServer.result(1, "已取消签章", null);
                }
            }
            return BackendServer.fail("签章不存在");
        });
        // judge 1: the attached files; 2: the stamped documents
        server.on("qnnet/sign/getSignFileList", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject sign = sign(store, r.get("signId"));
            if (sign == null) return BackendServer.fail("用印申请不存在");
            JSONArray list = sign.getJSONArray(r.getInt("judge", 1) == 2 ? "stamped" : "files");
            return BackendServer.ok(new JSONObject(true).fluentPut("fileList", list));
        });
        // a task file stamped with one of the caller's seals at a keyword (SignatureAttachmentActivity)
        server.on("qnnet/sign/signFileByKeyword", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            List<JSONObject> files = store.select("taskFile", f -> String.valueOf(f.getLongValue("id")).equals(r.get("taskFileId")));
            if (files.isEmpty()) return BackendServer.fail("文件不存在");
            if (SealModule.seals(store, user).stream().noneMatch(s -> s.getString("sealName").equals(r.get("sealName")))) {
                return BackendServer.fail("请选择印章");
            }
            files.get(0).fluentPut("signStatus", 2).fluentPut("sealName", r.get("sealName")).fluentPut("keyword", r.get("keyword"))
                    .fluentPut("sigType", r.get("sigType"));
            return BackendServer.result(1, "签章成功", null);
        });
    }

    /** A file of an application; its download address (Api.URL_BASE + "/uploadnet/sign/" + identification) is served. */
    private static JSONObject file(BackendServer server, String name, String size, String identification) {
        server.on("uploadnet/sign/" + identification, r -> server.store.files.get(identification.replaceFirst("^files/", "")));
        return new JSONObject(true).fluentPut("id", server.store.nextId()).fluentPut("fileName", name).fluentPut("fileSize", size)
                .fluentPut("identification", identification)
                .fluentPut("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
    }

    /** The seal holder chosen on the application form (signManager.uid), or 0. */
    private static long holder(JSONObject sign) {
        JSONObject manager = sign.getJSONObject("info").getJSONObject("signManager");
        return manager == null ? 0 : manager.getLongValue("uid");
    }

    /** The status as the caller sees it: the seal holder has it "to sign" until it is stamped. */
    private static String status(JSONObject sign, long me) {
        return holder(sign) == me && sign.getJSONArray("stamped").isEmpty() ? "待签字" : sign.getString("userSignStatus");
    }

    /** The application's creation day, as the list's date pickers show a day. */
    private static String day(JSONObject sign) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(sign.getLongValue("createTime")));
    }

    private static JSONObject latest(JSONObject sign) {
        JSONArray stamped = sign.getJSONArray("stamped"), files = sign.getJSONArray("files");
        if (!stamped.isEmpty()) return stamped.getJSONObject(stamped.size() - 1);
        return files.isEmpty() ? null : files.getJSONObject(0);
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
