/*
 * Stand-in backend (see BackendServer): the steps of a demand project after bidding — choosing the service provider,
 * the escrow prepayment order (table "demandOrder"; appPay is LibraryModule's wallet path), contracts and deliverables
 * (table "contract"), receipt, release of the payment (table "transfer"), refunds (table "refund"), evaluations
 * (table "evaluation"). The state is the demand's tenderType (0 closed, 1 bidding, 2 awaiting prepayment, 3 awaiting
 * the provider, 4 in progress, 5 awaiting payment, 6 refunding, 7 to evaluate, 8 ended), mirrored on the chosen bid's
 * projectType.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DemandFlowModule implements BackendServer.Module {

    interface Step {
        Object handle(BackendServer.Request r, JSONObject user, JSONObject demand);
    }

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        // the publisher chooses a bidder (id = the bid) or takes the choice back
        on(server, "qnnet/demand/searchServer", true, (r, u, d) -> {
            JSONObject bid = bidById(store, d, r.get("id"));
            if (bid == null || d.getIntValue("tenderType") != 1) return BackendServer.code(20001, "不能选择该服务方", null);
            d.put("serverId", bid.getLongValue("tendererId"));
            return state(store, d, 2, "已确认服务方");
        });
        on(server, "qnnet/demand/cancelServer", true, (r, u, d) -> {
            if (d.getIntValue("tenderType") != 2 || bidById(store, d, r.get("id")) == null) return BackendServer.code(20001, "不能取消", null);
            state(store, d, 1, "已取消");
            d.remove("serverId");
            return BackendServer.done(null);
        });
        on(server, "qnnet/demand/addOrder", true, (r, u, d) -> {
            JSONObject order = new JSONObject(true);
            order.put("orderNum", r.get("orderNo"));
            order.put("title", r.get("orderName"));
            order.put("describe", r.get("orderBody"));
            order.put("money", new BigDecimal(r.get("orderMoney")).doubleValue());
            order.put("projectNum", d.getLongValue("id"));
            order.put("userId", u.getLongValue("userId"));
            order.put("paid", false);
            store.table("demandOrder").add(order);
            return BackendServer.code(20000, "下单成功", null);
        });
        on(server, "qnnet/demand/applyrefund", true, (r, u, d) -> {
            double money = Double.parseDouble(r.get("refundMoney"));
            if (money <= 0 || money > d.getDoubleValue("trustMoney")) return BackendServer.code(20001, "退款金额不正确", null);
            store.table("refund").add(new JSONObject(true).fluentPut("refundId", store.nextId()).fluentPut("projectNum", d.getLongValue("id"))
                    .fluentPut("refundMoney", money).fluentPut("trustMoney", d.getDoubleValue("trustMoney"))
                    .fluentPut("refundReason", r.get("refundReason")).fluentPut("stateBefore", d.getIntValue("tenderType")));
            return state(store, d, 6, "退款申请已提交");
        });
        on(server, "qnnet/demand/transfer", true, (r, u, d) -> {
            BigDecimal amount = new BigDecimal(r.get("amount")), held = new BigDecimal(d.getString("trustMoney"));
            if (amount.signum() <= 0 || amount.compareTo(held) > 0) return BackendServer.code(20001, "付款金额不正确", null);
            store.table("transfer").add(new JSONObject(true).fluentPut("projectNum", d.getLongValue("id")).fluentPut("outBizNo", r.get("out_biz_no"))
                    .fluentPut("amount", amount.doubleValue()).fluentPut("payeeId", d.getLongValue("serverId")));
            d.put("trustMoney", held.subtract(amount).stripTrailingZeros().toPlainString());
            return state(store, d, 7, "付款成功");
        });
        on(server, "qnnet/demand/endProject", true, (r, u, d) -> state(store, d, 8, "项目已结束"));
        on(server, "qnnet/demand/unqualified", true, (r, u, d) -> {
            d.put("unqualifiedReason", r.get("reason"));
            return state(store, d, 4, "已提交");
        });
        // uploads kept; answered as FileBean (msg "上传成功", data.fileInfoList or data itself)
        on(server, "qnnet/demand/uploadContract", null, (r, u, d) -> BackendServer.result(1, "上传成功",
                new JSONObject(true).fluentPut("fileInfoList", new JSONArray().fluentAdd(kept(store, r, "files")))));
        server.on("qnnet/project/uploadWorks", r -> r.user() == null ? BackendServer.loginInvalid()
                : BackendServer.result(1, "上传成功", kept(store, r, "works")));
        on(server, "qnnet/demand/addContract", true, (r, u, d) -> files(store, r, u, d, 1, d.getIntValue("tenderType")));
        on(server, "qnnet/project/addWorks", false, (r, u, d) -> files(store, r, u, d, 2, 5));
        on(server, "qnnet/demand/selContract", null, (r, u, d) -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : store.select("contract", c -> c.getLongValue("projectNum") == d.getLongValue("id")
                    && c.getString("fileType").equals(r.get("fileType")))) {
                JSONObject owner = store.userById(c.getLongValue("userId"));
                list.add(new JSONObject(true).fluentPut("contract", c).fluentPut("realName", owner == null ? "" : owner.getString("realName")));
            }
            return BackendServer.done(new JSONObject(true).fluentPut("contractList", list));
        });
        // the chosen provider's answers
        on(server, "qnnet/project/confirmReceipt", false, (r, u, d) -> state(store, d, 4, "已确认"));
        on(server, "qnnet/project/refuseReceipt", false, (r, u, d) -> {
            d.put("refuseReason", r.get("reason"));
            d.remove("serverId");
            state(store, d, 1, "已拒绝");
            return BackendServer.code(20000, "已拒绝", null);
        });
        on(server, "qnnet/project/selRefund", null, (r, u, d) -> {
            JSONObject refund = refund(store, d);
            return refund == null ? BackendServer.code(20001, "没有退款申请", null)
                    : BackendServer.done(new JSONObject(true).fluentPut("refundInfo", refund));
        });
        on(server, "qnnet/project/confirmRefund", false, (r, u, d) -> {
            JSONObject refund = refund(store, d);
            if (refund == null) return BackendServer.code(20001, "没有退款申请", null);
            store.table("refund").remove(refund);
            BigDecimal left = new BigDecimal(d.getString("trustMoney")).subtract(BigDecimal.valueOf(refund.getDoubleValue("refundMoney")));
            d.put("trustMoney", left.stripTrailingZeros().toPlainString());
            return state(store, d, left.signum() > 0 ? refund.getIntValue("stateBefore") : 8, "退款成功");
        });
        // evaluations: the publisher rates the provider (service), the provider rates the demand
        on(server, "qnnet/project/addEvalService", true, (r, u, d) -> evaluate(store, r, u, d, "service",
                "serviceAttitude", "finishSpeed", "finishQuality"));
        on(server, "qnnet/demand/addEvalDema", false, (r, u, d) -> evaluate(store, r, u, d, "demand",
                "communicationSituation", "paySpeed", "clearDemand"));
        on(server, "qnnet/project/showEvalService", null, (r, u, d) -> shown(store, d, "service"));
        on(server, "qnnet/demand/showEvalDema", null, (r, u, d) -> shown(store, d, "demand"));
        // the detail screens' timeline: the other party and the notices of each step
        on(server, "qnnet/project/selProgress", null, (r, u, d) -> {
            boolean isPublisher = d.getLongValue("projectPublisherId") == u.getLongValue("userId");
            JSONObject other = store.userById(isPublisher ? d.getLongValue("serverId") : d.getLongValue("projectPublisherId"));
            JSONObject info = new JSONObject(true);
            if (other != null) {
                info.put("otherId", other.getLongValue("userId"));
                info.put("otherType", other.getIntValue("userType"));
                for (String key : new String[]{"nickName", "realName", "account", "phoneNumber"}) info.put(key, other.getString(key));
                info.put("toppic", other.getString("topPic"));
            }
            JSONArray progress = new JSONArray();
            for (JSONObject n : store.select("progress", n -> n.getLongValue("projectNum") == d.getLongValue("id"))) {
                progress.add(new JSONObject(true).fluentPut("progressInfo", n));
            }
            JSONArray mine = new JSONArray();
            for (JSONObject b : store.select("myproject", b -> b.getLongValue("projectId") == d.getLongValue("id")
                    && b.getLongValue("tendererId") == u.getLongValue("userId"))) {
                mine.add(new JSONObject(true).fluentPut("projectType", b.getIntValue("projectType")));
            }
            return BackendServer.done(new JSONObject(true).fluentPut("info", info).fluentPut("progressList", progress).fluentPut("myproject", mine));
        });
    }

    private static Object shown(Store store, JSONObject demand, String kind) {
        List<JSONObject> found = store.select("evaluation", e -> e.getLongValue("projectNum") == demand.getLongValue("id") && kind.equals(e.getString("kind")));
        if (found.isEmpty()) return BackendServer.code(20001, "暂无评价", null);
        JSONObject eval = new JSONObject(true);
        eval.putAll(found.get(0));
        eval.put("evaluationConten", eval.getString("evaluationContent")); // the service bean's spelling
        return BackendServer.done(new JSONObject(true).fluentPut("evaluationInfo", eval));
    }

    /** Serves a step of one demand (projectNum): publisher true = only its publisher, false = only its chosen provider. */
    private static void on(BackendServer server, String path, Boolean publisher, Step step) {
        server.on(path, r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject demand = DemandModule.byNum(server.store, Long.parseLong(r.get("projectNum")));
            if (demand == null) return BackendServer.code(20001, "需求不存在", null);
            long uid = user.getLongValue("userId");
            boolean isPublisher = demand.getLongValue("projectPublisherId") == uid;
            if (publisher != null && (publisher ? !isPublisher : demand.getLongValue("serverId") != uid))
                return BackendServer.code(20001, "无权操作该项目", null);
            return step.handle(r, user, demand);
        });
    }

    private static JSONObject state(Store store, JSONObject demand, int tenderType, String message) {
        store.table("progress").add(new JSONObject(true).fluentPut("projectNum", demand.getLongValue("id"))
                .fluentPut("noticeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).fluentPut("noticeContext", message));
        for (JSONObject bid : store.select("myproject", b -> b.getLongValue("projectId") == demand.getLongValue("id")
                && b.getLongValue("tendererId") == demand.getLongValue("serverId"))) {
            bid.put("projectType", tenderType);
        }
        demand.put("tenderType", tenderType);
        return BackendServer.code(20000, message, null);
    }

    private static JSONObject bidById(Store store, JSONObject demand, String id) {
        List<JSONObject> found = store.select("myproject", b -> b.getLongValue("projectId") == demand.getLongValue("id")
                && b.getString("id").equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JSONObject refund(Store store, JSONObject demand) {
        List<JSONObject> found = store.select("refund", f -> f.getLongValue("projectNum") == demand.getLongValue("id"));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JSONObject kept(Store store, BackendServer.Request r, String part) {
        String name = r.fileNames.get(part);
        byte[] content = r.files.get(part);
        String path = store.keepFile(name, content);
        return new JSONObject(true).fluentPut("contractPath", path).fluentPut("path", path)
                .fluentPut("sizes", String.valueOf(content.length)).fluentPut("format", name.substring(name.lastIndexOf('.') + 1));
    }

    /** Contracts (fileType 1) or deliverables (2): datas is the JSON list of the uploaded files' infos (as kept() answers). */
    private static Object files(Store store, BackendServer.Request r, JSONObject user, JSONObject demand, int fileType, int next) {
        JSONArray datas = JSONArray.parseArray(r.get("datas"));
        if (datas == null || datas.isEmpty()) return BackendServer.code(20001, "请先上传文件", null);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (int i = 0; i < datas.size(); i++) {
            JSONObject f = datas.getJSONObject(i);
            store.table("contract").add(new JSONObject(true).fluentPut("projectNum", demand.getLongValue("id")).fluentPut("fileType", fileType)
                    .fluentPut("userId", user.getLongValue("userId"))
                    .fluentPut("contractName", f.getString("contractPath").replaceAll(".*/[0-9]+_", "")).fluentPut("contractPath", f.getString("contractPath"))
                    .fluentPut("contractSize", f.getString("sizes")).fluentPut("uploadTime", now));
        }
        return state(store, demand, next, "上传成功");
    }

    private static Object evaluate(Store store, BackendServer.Request r, JSONObject user, JSONObject demand, String kind, String... scores) {
        if (demand.getIntValue("tenderType") < 7) return BackendServer.code(20001, "项目尚未完成", null);
        if (!store.select("evaluation", e -> e.getLongValue("projectNum") == demand.getLongValue("id") && kind.equals(e.getString("kind"))).isEmpty())
            return BackendServer.code(20001, "已评价", null);
        JSONObject eval = new JSONObject(true).fluentPut("projectNum", demand.getLongValue("id")).fluentPut("kind", kind)
                .fluentPut("evaluatorId", user.getLongValue("userId")).fluentPut("evaluationContent", r.get("evaluationContent"));
        for (String score : scores) eval.put(score, r.getInt(score, 0));
        store.table("evaluation").add(eval);
        boolean both = store.select("evaluation", e -> e.getLongValue("projectNum") == demand.getLongValue("id")).size() == 2;
        return state(store, demand, both ? 8 : 7, "评价成功");
    }

    /** Alipay's notice to the server that an escrow order was paid (only a test's own call makes it): the money is held. */
    public static void alipayPaid(Store store, String orderNum) {
        for (JSONObject o : store.select("demandOrder", o -> orderNum.equals(o.getString("orderNum")) && !o.getBooleanValue("paid"))) {
            o.put("paid", true);
            JSONObject demand = DemandModule.byNum(store, o.getLongValue("projectNum"));
            demand.put("trustMoney", new BigDecimal(demand.getString("trustMoney")).add(BigDecimal.valueOf(o.getDoubleValue("money")))
                    .stripTrailingZeros().toPlainString());
            demand.put("trust", 1);
            state(store, demand, 3, "预付款已托管");
        }
    }
}
