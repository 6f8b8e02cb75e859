/*
 * Stand-in backend (see BackendServer): the project module — the bidder's side of demand projects: bids (table
 * "myproject"), the bidder's project list, collections (table "collection") and a demand's tenderers.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

public class ProjectModule implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/project/addMyproject", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            // BidMessageNewActivity sends projectNum/phone and reads code; the old BidMessageActivity sends subjectId/bidPhone, reads result
            String num = r.get("projectNum").isEmpty() ? r.get("subjectId") : r.get("projectNum");
            JSONObject demand = DemandModule.byNum(store, Long.parseLong(num.isEmpty() ? "0" : num));
            if (demand == null) return BackendServer.code(20001, "需求不存在", null).fluentPut("result", 0);
            if (demand.getLongValue("projectPublisherId") == uid(user)) {
                return BackendServer.code(20001, "你不能投标自己发布的项目!", null).fluentPut("result", 2);
            }
            if (bid(store, demand, user) != null) return BackendServer.code(20309, "已投标", null).fluentPut("result", 3);
            JSONObject bid = new JSONObject(true);
            bid.put("id", (int) store.nextId());
            bid.put("projectId", demand.getLongValue("id"));
            bid.put("projectType", 1);
            bid.put("tenderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            bid.put("tendererMessage", r.get("tendererMessage"));
            bid.put("tendererPhone", r.get("phone").isEmpty() ? r.get("bidPhone") : r.get("phone"));
            bid.put("tendererId", uid(user));
            bid.put("tendererType", user.getIntValue("userType"));
            store.table("myproject").add(bid);
            demand.put("tendererNum", store.select("myproject", b -> b.getLongValue("projectId") == demand.getLongValue("id")).size());
            return BackendServer.code(20000, "投标成功", null).fluentPut("result", 1);
        });
        server.on("qnnet/project/isTender", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject demand = DemandModule.byNum(store, Long.parseLong(r.get("projectNum")));
            return demand != null && bid(store, demand, user) != null
                    ? BackendServer.code(20309, "已投标", null) : BackendServer.code(20310, "未投标", null);
        });
        server.on("qnnet/project/selMyprojects", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            String type = r.get("projectType");
            return page(store, r, store.select("myproject", b -> b.getLongValue("tendererId") == uid(user)
                    && (type.isEmpty() || type.equals(b.getString("projectType")))), b -> {
                JSONObject demand = DemandModule.byNum(store, b.getLongValue("projectId"));
                return demand == null ? null : record(store, demand).fluentPut("projects", demand).fluentPut("myprojects", b);
            });
        });
        server.on("qnnet/project/searchMyprojects", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            return page(store, r, store.select("myproject", b -> b.getLongValue("tendererId") == uid(user)), b -> {
                JSONObject demand = DemandModule.byNum(store, b.getLongValue("projectId"));
                return demand == null || !demand.getString("projectName").contains(r.get("keyword")) ? null
                        : record(store, demand).fluentPut("projects", demand).fluentPut("myprojects", b);
            });
        });
        server.on("qnnet/project/delMyproject", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            List<String> ids = java.util.Arrays.asList(r.get("ids").split(","));
            store.table("myproject").removeIf(b -> b.getLongValue("tendererId") == uid(user) && ids.contains(b.getString("id")));
            return BackendServer.code(20000, "删除成功", null);
        });
        server.on("qnnet/project/selAllTenderer", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            long num = Long.parseLong(r.get("projectNum"));
            JSONArray list = new JSONArray();
            for (JSONObject b : store.select("myproject", b -> b.getLongValue("projectId") == num)) {
                JSONObject tenderer = store.userById(b.getLongValue("tendererId"));
                list.add(new JSONObject(true).fluentPut("myprojects", b)
                        .fluentPut("nickName", tenderer == null ? "" : tenderer.getString("nickName"))
                        .fluentPut("account", tenderer == null ? "" : tenderer.getString("account"))
                        .fluentPut("realName", tenderer == null ? "" : tenderer.getString("realName"))
                        .fluentPut("pic", tenderer == null ? "" : tenderer.getString("topPic")));
            }
            return BackendServer.done(new JSONObject(true).fluentPut("tendererList", list));
        });
        server.on("qnnet/project/isCollection", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            return collection(store, user, r.get("projectNum")) != null
                    ? BackendServer.code(20301, "已收藏", null) : BackendServer.code(20300, "未收藏", null);
        });
        server.on("qnnet/project/addCollection", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            if (DemandModule.byNum(store, Long.parseLong(r.get("projectNum"))) == null) return BackendServer.code(20001, "需求不存在", null);
            if (collection(store, user, r.get("projectNum")) != null) return BackendServer.code(20301, "已收藏", null);
            store.table("collection").add(new JSONObject(true).fluentPut("colId", store.nextId())
                    .fluentPut("projectNum", Long.parseLong(r.get("projectNum"))).fluentPut("userId", uid(user)));
            return BackendServer.code(20000, "收藏成功", null);
        });
        server.on("qnnet/project/mycollection", r -> collections(store, r, ""));
        server.on("qnnet/project/searchMyCollection", r -> collections(store, r, r.get("keyword")));
        server.on("qnnet/project/delCollection", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            List<String> ids = java.util.Arrays.asList(r.get("ids").split(","));
            store.table("collection").removeIf(c -> c.getLongValue("userId") == uid(user) && ids.contains(c.getString("colId")));
            return BackendServer.code(20000, "删除成功", null);
        });
    }

    private static long uid(JSONObject user) {
        return user.getLongValue("userId");
    }

    private static JSONObject bid(Store store, JSONObject demand, JSONObject user) {
        List<JSONObject> found = store.select("myproject", b -> b.getLongValue("projectId") == demand.getLongValue("id")
                && b.getLongValue("tendererId") == uid(user));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JSONObject collection(Store store, JSONObject user, String num) {
        List<JSONObject> found = store.select("collection", c -> c.getLongValue("userId") == uid(user) && c.getString("projectNum").equals(num));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A list row: the demand's publisher names; the caller adds the demand under the name its bean reads. */
    private static JSONObject record(Store store, JSONObject demand) {
        JSONObject publisher = store.userById(demand.getLongValue("projectPublisherId"));
        return new JSONObject(true).fluentPut("realName", publisher == null ? "" : publisher.getString("realName"))
                .fluentPut("nickName", publisher == null ? "" : publisher.getString("nickName"));
    }

    private static Object collections(Store store, BackendServer.Request r, String keyword) {
        JSONObject user = r.user();
        if (user == null) return BackendServer.loginInvalid();
        return page(store, r, store.select("collection", c -> c.getLongValue("userId") == uid(user)), c -> {
            JSONObject demand = DemandModule.byNum(store, c.getLongValue("projectNum"));
            return demand == null || !demand.getString("projectName").contains(keyword) ? null
                    : record(store, demand).fluentPut("project", demand).fluentPut("colId", c.getLongValue("colId"))
                    .fluentPut("states", demand.getIntValue("tenderType") == 1 ? "招标中" : "已截止");
        });
    }

    private static Object page(Store store, BackendServer.Request r, List<JSONObject> rows, Function<JSONObject, JSONObject> toRecord) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject record = toRecord.apply(row);
            if (record != null) all.add(record);
        }
        Collections.reverse(all);
        int index = Math.max(1, r.getInt("pageIndex", 1)), size = Math.max(1, r.getInt("pageSize", 10));
        JSONArray records = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) records.add(all.get(i));
        return BackendServer.done(new JSONObject(true).fluentPut("records", records).fluentPut("total", all.size()));
    }
}
