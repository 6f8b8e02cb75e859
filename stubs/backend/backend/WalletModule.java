/*
 * Stand-in backend (see BackendServer): the wallet module as the account screens use it — the Alipay account bound
 * to a user (bind, unbind with an SMS check, ask), the user's orders (table "orders": TransactionRecordBean fields
 * plus orderSource 1 project / 2 library / 3 consultation; inexType 1 expenditure / 2 income) with totals and paged
 * history, and points (table "points": rows {userId, source, kind, amount}) with totals per source computed here.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves wallet endpoints from the caller's user object and the Store tables "orders" and
 * "points". In orders, createtime is compared as a plain string, so start and end filter correctly
 * only with the "yyyy-MM-dd HH:mm:ss" layout that shownAsDate parses. End is compared on its own
 * length, so an end that is only a day prefix includes every time on that day. For paging,
 * pageIndex 3 with pageSize 10 starts at row 20, and a page past the end sets result 2 but still
 * carries the totals. Points are sums of the "points" rows for a user, source and kind. In detail,
 * "field:kind" gives a sum and "#field" gives a row count. A zero total answers early, before any
 * percentage divides by it.
 */
public class WalletModule implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/wallet/isBindingPayment", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            String account = user.getString("paymentNum");
            JSONObject json = UserModule.answer(account != null, account != null ? "已绑定" : "未绑定", null);
            json.put("phone", user.getString("phoneNumber"));
            json.put("paymentNum", account);
            return json;
        });
        server.on("qnnet/wallet/bindingPayment", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            if (r.get("paymentNum").isEmpty()) return UserModule.answer(false, "请输入支付宝账号", null);
            user.put("paymentNum", r.get("paymentNum"));
            return UserModule.answer(true, "绑定成功", null);
        });
        server.on("qnnet/wallet/untyingPayment", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            if (!LoginModule.verified(store, r.get("mobPhone"), r.get("verCode"))) return UserModule.answer(false, "验证码错误", null);
            user.remove("paymentNum");
            return UserModule.answer(true, "解绑成功", null);
        });
        server.on("qnnet/wallet/selAllOrder", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            List<JSONObject> orders = orders(store, user, r);
            return totals(UserModule.answer(!orders.isEmpty(), orders.isEmpty() ? "暂无交易" : "成功", null), orders);
        });
        server.on("qnnet/wallet/selOrderNoRecord", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            List<JSONObject> orders = orders(store, user, r);
            if (orders.isEmpty()) return UserModule.answer(false, "暂无交易", null);
            int size = Math.max(1, r.getInt("pageSize", 10));
            int from = (Math.max(1, r.getInt("pageIndex", 1)) - 1) * size;
            if (from >= orders.size()) {
                JSONObject end = totals(UserModule.answer(false, "没有更多了", null), orders);
                end.put("result", 2);
                return end;
            }
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject o : orders.subList(from, Math.min(orders.size(), from + size))) page.add(shownAsDate(o));
            return totals(UserModule.answer(true, "成功", page), orders);
        });

        // ---- points ----
        server.on("qnnet/wallet/queryIntegratedIntegral", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            float total = points(store, user);
            if (total == 0) return UserModule.answer(false, "暂无积分", null);
            JSONObject data = new JSONObject(true);
            data.put("countTotal", total);
            String[][] parts = {{"project", "countTotalProject", "projectPerc"}, {"library", "countTotalLibray", "librayPerc"},
                    {"consultation", "countTotalConsultation", "consultationPerc"}, {"register", "RegAward", "RegAwardPerc"},
                    {"certification", "certificationAward", "certificationAwardPerc"}};
            for (String[] part : parts) {
                float sum = sum(store, user, part[0], null);
                data.put(part[1], sum);
                data.put(part[2], sum / total);
            }
            data.put("chartData", new ArrayList<>());
            return UserModule.answer(true, "成功", data);
        });
        server.on("qnnet/wallet/queryConsultationIntegral", r -> detail(store, r, "consultation",
                "countAttitude:attitude", "countProfessional:professional", "countSpeed:speed", "#countConsultationNum"));
        server.on("qnnet/wallet/queryProjectIntegral", r -> detail(store, r, "project",
                "countTotalDemand:demand", "countTotalService:service", "#countDemandNum:demand", "#countServiceNum:service",
                "countDemandSituation:demandSituation", "countDemandSpeed:demandSpeed", "countDemandClear:demandClear",
                "countServiceAttitude:serviceAttitude", "countServiceSpeed:serviceSpeed", "countServiceQuality:serviceQuality"));
        server.on("qnnet/wallet/queryLibrayIntegral", r -> detail(store, r, "library",
                "countBrowse:browse", "countCollection:collection", "countDownload:download", "countPraise:praise",
                "#countArticle:article", "#countFile:file"));
    }

    /** The user's points, all sources. */
    static float points(Store store, JSONObject user) {
        return sum(store, user, null, null);
    }

    private static float sum(Store store, JSONObject user, String source, String kind) {
        float sum = 0;
        for (JSONObject row : rows(store, user, source, kind)) sum += row.getFloatValue("amount");
        return sum;
    }

    private static List<JSONObject> rows(Store store, JSONObject user, String source, String kind) {
        return store.select("points", row -> row.getLongValue("userId") == user.getLongValue("userId")
                && (source == null || source.equals(row.getString("source")))
                && (kind == null || kind.equals(row.getString("kind"))));
    }

    /** One source's points: countTotal plus "field:kind" sums and "#field[:kind]" row counts. */
    private static JSONObject detail(Store store, BackendServer.Request r, String source, String... fields) {
        JSONObject user = r.user();
        if (user == null) return BackendServer.loginInvalid();
        float total = sum(store, user, source, null);
        if (total == 0) return UserModule.answer(false, "暂无积分", null);
        JSONObject data = new JSONObject(true);
        data.put("countTotal", total);
        for (String field : fields) {
            String[] pair = field.replace("#", "").split(":");
            String kind = pair.length > 1 ? pair[1] : null;
            data.put(pair[0], field.startsWith("#") ? rows(store, user, source, kind).size() : sum(store, user, source, kind));
        }
        data.put("chartData", new ArrayList<>());
        return UserModule.answer(true, "成功", data);
    }

    /** The caller's orders, newest first, filtered by inexType (0 = all), orderSource and the createtime range. */
    private static List<JSONObject> orders(Store store, JSONObject user, BackendServer.Request r) {
        int inexType = r.getInt("inexType", 0);
        String source = r.get("orderSource"), start = r.get("start"), end = r.get("end");
        List<JSONObject> out = store.select("orders", o -> o.getString("ordererId").equals(user.getString("userId"))
                && (inexType == 0 || o.getIntValue("inexType") == inexType)
                && (source.isEmpty() || source.equals(o.getString("orderSource")))
                && (start.isEmpty() || o.getString("createtime").compareTo(start) >= 0)
                && (end.isEmpty() || o.getString("createtime").substring(0, Math.min(end.length(), o.getString("createtime").length())).compareTo(end) <= 0));
        out.sort((a, b) -> b.getString("createtime").compareTo(a.getString("createtime")));
        return out;
    }

    /** The order with its createtime as the app reads a serialized Date ("Dec 1, 2026 10:00:00 AM"). */
    private static JSONObject shownAsDate(JSONObject order) {
        try {
            java.util.Date time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(order.getString("createtime"));
            return new JSONObject(new java.util.LinkedHashMap<>(order)).fluentPut("createtime",
                    new java.text.SimpleDateFormat("MMM d, yyyy h:mm:ss a", java.util.Locale.ENGLISH).format(time));
        } catch (java.text.ParseException e) {
            return order;
        }
    }

    private static JSONObject totals(JSONObject json, List<JSONObject> orders) {
        float income = 0, expenditure = 0;
        for (JSONObject o : orders) {
            if (o.getIntValue("inexType") == 2) income += o.getFloatValue("orderMoney");
            else expenditure += o.getFloatValue("orderMoney");
        }
        json.put("income", income);
        json.put("expenditure", expenditure);
        return json;
    }
}
