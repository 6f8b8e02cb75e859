/*
 * Stand-in backend (see BackendServer): the certification module — personal real-name certification (ID card data
 * and photos), enterprise certification (business licence, then the legal person's ID card) and the state queries
 * the certification gate reads. Submissions wait for review: a row of table "certifications" {userId, kind, state,
 * reason, ...}; the reviewer is outside the app (a test sets state/reason). Personal states: 3 waiting, 1 passed,
 * 4 refused (2 = nothing submitted). Enterprise: 3 licence only, 2 waiting, 1 passed, 5 refused (4 = nothing).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

public class CertifyModule implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        BackendServer.Handler personal = r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject row = row(store, user, "personal");
            for (String name : new String[]{"realName", "sex", "idCardNumber", "expireTime", "addressDetail"}) {
                if (!r.get(name).isEmpty()) row.put(name, r.get(name));
            }
            keep(store, r, row, "picture1", "cordFront");
            keep(store, r, row, "picture2", "cordBack");
            keep(store, r, row, "picture3", "hoid");
            row.put("state", 3);
            return submitted();
        };
        server.on("qnnet/certify/personalUserVer", personal);
        server.on("qnnet/certify/upPersonalUserVer", personal);
        server.on("qnnet/certify/personalVerRes", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            JSONObject row = find(store, r.get("userId"), "personal");
            return state(row, certified(store, r) ? 1 : 2, row == null ? null : new String[]{row.getString("realName"), row.getString("sex"),
                    row.getString("idCardNumber"), row.getString("expireTime"), row.getString("reason")});
        });
        server.on("qnnet/certify/perReview", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            JSONObject row = find(store, r.get("userId"), "personal");
            if (row == null) return UserModule.answer(false, "未提交认证", null);
            JSONObject item = new JSONObject(true);
            item.put("realName", row.getString("realName"));
            item.put("sex", row.getString("sex"));
            item.put("idCard", row.getString("idCardNumber"));
            item.put("expireTime", row.getString("expireTime"));
            item.put("address", row.getString("addressDetail"));
            item.put("cordFront", row.getString("cordFront"));
            item.put("cordBack", row.getString("cordBack"));
            item.put("hoid", row.getString("hoid"));
            return UserModule.answer(true, "查询成功", java.util.Collections.singletonList(item));
        });

        server.on("qnnet/certify/enterpriseVer", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            if (r.get("enterpriseName").isEmpty() || r.get("creditCode").isEmpty()) {
                return UserModule.answer(false, "请填写企业名称和统一社会信用代码", null);
            }
            JSONObject row = row(store, user, "enterprise");
            for (String name : new String[]{"enterpriseName", "creditCode", "location", "address", "businessTerm", "businessScope"}) {
                row.put(name, r.get(name));
            }
            keep(store, r, row, "picture", "licence");
            row.put("state", row.containsKey("idCardNum") ? 2 : 3);
            return UserModule.answer(true, "提交成功", null);
        });
        BackendServer.Handler legal = r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject row = row(store, user, "enterprise");
            if (!row.containsKey("creditCode")) return UserModule.answer(false, "请先提交营业执照信息", null);
            row.put("name", r.get("realName"));
            row.put("sex", r.get("sex"));
            row.put("idCardNum", r.get("idCardNumber"));
            row.put("expireTime", r.get("expireTime"));
            row.put("personAddress", r.get("addressDetail"));
            keep(store, r, row, "id_card_front", "idCardFront");
            keep(store, r, row, "id_card_back", "idCardBack");
            keep(store, r, row, "picture1", "idCardFront");
            keep(store, r, row, "picture2", "idCardBack");
            row.put("state", 2);
            return submitted();
        };
        server.on("qnnet/certify/entLegPersonVer", legal);
        server.on("qnnet/certify/upEntLegPersonVer", legal);
        server.on("qnnet/certify/entLegReview", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            JSONObject row = find(store, r.get("eid"), "enterprise");
            if (row == null || !row.containsKey("idCardNum")) return UserModule.answer(false, "查询失败", null);
            JSONObject data = new JSONObject(true);
            for (String name : new String[]{"name", "sex", "idCardNum", "expireTime", "personAddress", "idCardFront", "idCardBack"}) {
                data.put(name, row.getString(name));
            }
            return UserModule.answer(true, "查询成功", data);
        });
        server.on("qnnet/certify/entVerRes", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            JSONObject row = find(store, r.get("userId"), "enterprise");
            return state(row, certified(store, r) ? 1 : 4, row == null ? null : new String[]{row.getString("enterpriseName"), row.getString("creditCode"),
                    row.getString("name"), row.getString("idCardNum"), row.getString("reason")});
        });
    }

    /** The certification screens (Authentication, EnterAuthentication) move on to the status page on result 4. */
    private static JSONObject submitted() {
        return UserModule.answer(true, "提交成功, 等待审核", null).fluentPut("result", 4);
    }

    /** CertificationBean: result = the state (none: the user's state without a row: 1, or personal 2 / enterprise 4), data = the submitted values. */
    private static JSONObject state(JSONObject row, int noRow, String[] data) {
        boolean none = row == null && noRow != 1;
        JSONObject json = UserModule.answer(!none, none ? "未认证" : "成功", data);
        json.put("result", row == null ? noRow : row.getIntValue("state"));
        return json;
    }

    /** A user recorded as certified (isCertification 1, as the login answer carries it) without a submission row. */
    private static boolean certified(Store store, BackendServer.Request r) {
        JSONObject user = store.userById(r.getInt("userId", 0));
        return user != null && user.getIntValue("isCertification") == 1;
    }

    private static JSONObject find(Store store, String userId, String kind) {
        for (JSONObject row : store.table("certifications")) {
            if (row.getString("userId").equals(userId) && kind.equals(row.getString("kind"))) return row;
        }
        return null;
    }

    /** The user's row of that kind, made when first needed. */
    private static JSONObject row(Store store, JSONObject user, String kind) {
        JSONObject row = find(store, user.getString("userId"), kind);
        if (row == null) {
            row = new JSONObject(true);
            row.put("userId", user.getLongValue("userId"));
            row.put("kind", kind);
            store.table("certifications").add(row);
        }
        return row;
    }

    private static void keep(Store store, BackendServer.Request r, JSONObject row, String part, String field) {
        if (r.files.containsKey(part)) row.put(field, store.keepFile(r.fileNames.get(part), r.files.get(part)));
    }
}
