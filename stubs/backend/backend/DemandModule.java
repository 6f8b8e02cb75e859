/*
 * Stand-in backend (see BackendServer): the demand module — publishing, editing, listing and deleting demand
 * projects (table "demand"; a demand's id is its project number), and the category lists the filters offer.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class DemandModule implements BackendServer.Module {
    static final List<String> CLASSIFY = Arrays.asList("建筑", "结构", "给排水", "电气", "暖通");
    static final List<String> CATEGORY = Arrays.asList("方案设计", "初步设计", "施工图设计");

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/demand/getClassify", r -> r.user() == null ? BackendServer.loginInvalid() : BackendServer.done(CLASSIFY));
        server.on("qnnet/demand/getCategory", r -> r.user() == null ? BackendServer.loginInvalid() : BackendServer.done(CATEGORY));
        // the majors of the subjects' 专业 filter, as ClassifyCustomBean reads them: data.classifies
        server.on("qnnet/demand/listAllClassify", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            JSONArray list = new JSONArray();
            for (String name : CLASSIFY) list.add(new JSONObject(true).fluentPut("id", list.size() + 1).fluentPut("classifyName", name));
            return BackendServer.done(new JSONObject(true).fluentPut("classifies", list));
        });
        server.on("qnnet/demand/addDemand", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            if (r.get("projectName").isEmpty()) return BackendServer.code(20001, "项目名称不能为空", null);
            JSONObject demand = new JSONObject(true);
            demand.put("id", store.nextId());
            demand.put("projectPublishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            demand.put("projectPublisherId", user.getLongValue("userId"));
            demand.put("projectPublisherType", user.getIntValue("userType"));
            demand.put("tenderType", 1);
            demand.put("trust", 0);
            demand.put("trustMoney", "0");
            demand.put("projectPeriods", 0);
            demand.put("tendererNum", 0);
            demand.put("isDelete", 0);
            fill(demand, r);
            store.table("demand").add(demand);
            return BackendServer.done(demand);
        });
        server.on("qnnet/demand/modDemand", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject demand = mine(store, user, Long.parseLong(r.get("id")));
            if (demand == null) return BackendServer.code(20001, "需求不存在", null);
            fill(demand, r);
            return BackendServer.done(demand);
        });
        server.on("qnnet/demand/delDemand", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            int deleted = 0;
            for (String num : r.get("projectNums").split(",")) {
                JSONObject demand = num.trim().isEmpty() ? null : mine(store, user, Long.parseLong(num.trim()));
                if (demand != null && demand.getIntValue("tenderType") <= 3) deleted += store.table("demand").remove(demand) ? 1 : 0;
            }
            return deleted > 0 ? BackendServer.done(null) : BackendServer.code(20001, "删除失败", null);
        });
        // the publisher's own demands (DemandManageActivity), filtered like the screen's menu
        server.on("qnnet/demand/selDemand", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            String classify = r.get("projectClassify"), major = r.get("projectMajor"), tender = r.get("tenderType");
            return page(store, r, d -> d.getLongValue("projectPublisherId") == user.getLongValue("userId")
                    && (classify.isEmpty() || classify.equals(d.getString("projectClassify")))
                    && (major.isEmpty() || major.equals(d.getString("projectMajor")))
                    && (tender.isEmpty() || tender.equals(d.getString("tenderType"))));
        });
        server.on("qnnet/demand/searchMyDemand", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            String keyword = r.get("keyword");
            return page(store, r, d -> d.getLongValue("projectPublisherId") == user.getLongValue("userId")
                    && d.getString("projectName").contains(keyword));
        });
        // the subjects tab and its search: every demand
        server.on("qnnet/demand/scrDemand", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            String classify = r.get("projectClassify"), major = r.get("projectMajor"), bidding = r.get("biddingType");
            return page(store, r, d -> (classify.isEmpty() || classify.equals(d.getString("projectClassify")))
                    && (major.isEmpty() || major.equals(d.getString("projectMajor")))
                    && (bidding.isEmpty() || bidding.equals(d.getString("tenderType"))));
        });
        server.on("qnnet/demand/searchDemand", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            String keyword = r.get("keyword");
            return page(store, r, d -> d.getString("projectName").contains(keyword));
        });
        server.on("qnnet/demand/selDemandByNum", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            JSONObject demand = byNum(store, Long.parseLong(r.get("projectNum")));
            if (demand == null) return BackendServer.code(20001, "需求不存在", null);
            JSONObject data = new JSONObject(true);
            data.put("projectInfo", demand);
            data.put("address", Regions.place(demand.getString("projectLocation")));
            data.put("states", states(demand));
            JSONArray materials = new JSONArray();
            for (String path : demand.getString("projectReferenceMaterial").split("\\|\\|\\|")) {
                if (path.isEmpty()) continue;
                materials.add(new JSONObject(true).fluentPut("fileName", path.substring(path.lastIndexOf('/') + 1)).fluentPut("filePath", path));
            }
            data.put("materialList", materials);
            return BackendServer.done(data);
        });
    }

    private static void fill(JSONObject demand, BackendServer.Request r) {
        for (String key : new String[]{"desginCharge", "publisherPhone", "projectName", "projectClassify", "projectMajor",
                "projectDescribe", "projectReferenceMaterial"}) {
            demand.put(key, r.get(key));
        }
        // the picker sends HH:mm; the deadline is kept as yyyy-MM-dd HH:mm:ss, the form the lists parse it in
        String time = r.get("time");
        demand.put("projectDeadlin", (r.get("date") + " " + (time.matches("\\d{1,2}:\\d{2}") ? time + ":00" : time)).trim());
        demand.put("projectLocation", r.get("province") + "," + r.get("city") + "," + r.get("area"));
    }

    /** "已截止" once bidding is over or its deadline has passed. */
    static String states(JSONObject demand) {
        String deadline = demand.getString("projectDeadlin");
        boolean passed = deadline != null && deadline.length() >= 10
                && deadline.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) < 0;
        return demand.getIntValue("tenderType") == 1 && !passed ? "招标中" : "已截止";
    }

    static JSONObject byNum(Store store, long num) {
        List<JSONObject> found = store.select("demand", d -> d.getLongValue("id") == num);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JSONObject mine(Store store, JSONObject user, long num) {
        JSONObject demand = byNum(store, num);
        return demand != null && demand.getLongValue("projectPublisherId") == user.getLongValue("userId") ? demand : null;
    }

    /** One page of the matching demands, newest first, each as {demandInfo, realName, nickName} of its publisher. */
    static JSONObject page(Store store, BackendServer.Request r, Predicate<JSONObject> test) {
        List<JSONObject> all = new ArrayList<>(store.select("demand", test));
        java.util.Collections.reverse(all);
        int index = Math.max(1, r.getInt("pageIndex", 1)), size = Math.max(1, r.getInt("pageSize", 10));
        JSONArray records = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            JSONObject demand = all.get(i);
            JSONObject publisher = store.userById(demand.getLongValue("projectPublisherId"));
            JSONObject record = new JSONObject(true);
            record.put("demandInfo", demand);
            record.put("realName", publisher == null ? "" : publisher.getString("realName"));
            record.put("nickName", publisher == null ? "" : publisher.getString("nickName"));
            record.put("account", publisher == null ? "" : publisher.getString("account"));
            record.put("states", states(demand));
            records.add(record);
        }
        return BackendServer.done(new JSONObject(true).fluentPut("records", records).fluentPut("total", all.size()));
    }
}
