/*
 * Stand-in backend (see BackendServer): the work-folder tab's calls of the entry module — the folders of the
 * main screen's work tab in the user's own order (selectMyJobFolder, sortMyJobFolder keeps the order on the user)
 * and the module permissions a user holds (selectMyJurisdiction: the user's "jurisdiction" names).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Keeps each user's work-folder order as a comma string of 1-based FOLDERS indexes, all nine by
 * default. sortMyJobFolder stores the sent ids first and appends the earlier ones it left out.
 * selectMyJobFolder skips ids outside 1 to 9.
 */
public class WorkFolderModule implements BackendServer.Module {
    /** The server's folder catalogue: id -> name (the ids the app maps to its screens). */
    static final String[] FOLDERS = {"我的任务", "我的云盘", "请打印", "我的图库", "我的课题", "劳务人员入场", "人事管理", "账号授权", "视频会议"};

    @Override
    public void register(BackendServer server) {
        server.on("qnnet/entry/selectMyJobFolder", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONArray folders = new JSONArray();
            for (String id : order(user).split(",")) {
                int n = Integer.parseInt(id.trim());
                if (n < 1 || n > FOLDERS.length) continue;
                JSONObject folder = new JSONObject(true);
                folder.put("id", n);
                folder.put("modularName", FOLDERS[n - 1]);
                folders.add(folder);
            }
            return BackendServer.done(folders);
        });
        server.on("qnnet/entry/sortMyJobFolder", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            String content = r.get("customizedContent");
            if (!content.matches("\\d+(,\\d+)*")) return BackendServer.code(20001, "排序内容有误", null);
            StringBuilder order = new StringBuilder(content);
            for (String id : order(user).split(",")) {
                if (!("," + content + ",").contains("," + id + ",")) order.append(",").append(id);
            }
            user.put("jobFolderOrder", order.toString());
            return BackendServer.done(null);
        });
        server.on("qnnet/entry/selectMyJurisdiction", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONArray names = user.getJSONArray("jurisdiction");
            return BackendServer.done(names == null ? new JSONArray() : names);
        });
    }

    private static String order(JSONObject user) {
        String order = user.getString("jobFolderOrder");
        return order == null ? "1,2,3,4,5,6,7,8,9" : order;
    }
}
