/*
 * Stand-in backend (see BackendServer): the consultants tab's list of the booth module (allTalentList) — the
 * person users who show a booth (their basic material saved through the booth screen, "booth_perInfo": speciality,
 * professionalQualifications, workTime; consultations counted from the store), filtered by speciality, title and
 * work years, sorted and paged.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TalentModule implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/booth/allTalentList", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            List<JSONObject> talents = new ArrayList<>();
            for (JSONObject user : store.users) {
                List<JSONObject> material = store.select("booth_perInfo", row -> row.getString("ownerId").equals(user.getString("userId")));
                if (user.getIntValue("userType") != 1 || material.isEmpty()) continue;
                JSONObject booth = material.get(material.size() - 1);
                if (!matches(booth.getString("speciality"), r.get("speciality"))
                        || !matches(booth.getString("professionalQualifications"), r.get("level"))
                        || !matches(booth.getString("workTime"), r.get("workTime"))) continue;
                talents.add(talent(user, booth, store.select("consultations",
                        c -> c.getString("personalUserId").equals(user.getString("userId"))).size()));
            }
            String sortType = r.get("sortType");
            Comparator<JSONObject> order = "consultation_count".equals(sortType)
                    ? Comparator.comparingLong(t -> t.getJSONObject("perUserInfo").getLongValue("consultationCount"))
                    : "praise_rate".equals(sortType) ? Comparator.comparingInt(t -> t.getIntValue("praiseRate"))
                    : Comparator.comparingLong(t -> t.getJSONObject("perUserInfo").getLongValue("personalUserId"));
            talents.sort("asc".equals(r.get("order")) ? order : order.reversed());
            int size = Math.max(1, r.getInt("pageSize", 10));
            int from = Math.max(0, r.getInt("pageIndex", 1) - 1) * size;
            return BackendServer.done(talents.subList(Math.min(from, talents.size()), Math.min(from + size, talents.size())));
        });
    }

    private static boolean matches(String value, String filter) {
        return filter.isEmpty() || (value != null && value.contains(filter));
    }

    private static JSONObject talent(JSONObject user, JSONObject booth, long consultations) {
        JSONObject info = new JSONObject(true);
        info.put("personalUserId", user.getLongValue("userId"));
        info.put("speciality", booth.getString("speciality"));
        info.put("professionalQualifications", booth.getString("professionalQualifications"));
        info.put("workTime", booth.getString("workTime"));
        info.put("consultationCount", consultations);
        JSONObject talent = new JSONObject(true);
        talent.put("perUserInfo", info);
        talent.put("nickName", user.getString("nickName"));
        talent.put("topPic", user.getString("topPic"));
        talent.put("account", user.getString("account"));
        talent.put("type", user.getIntValue("isCertification") == 1 ? 1 : 0);
        talent.put("praiseRate", booth.getIntValue("praiseRate"));
        return talent;
    }
}
