/*
 * Stand-in backend (see BackendServer): the document library module (qnnet/library/... on URL_LIBRARY) and the
 * orders of paid articles (qnnet/wallet/addOrder, appPay on URL_BASE; WalletModule answers isBindingPayment).
 * Keeps articles, drafts, collections, praises, comments, replies, reports, downloads and orders in the Store.
 * Answers carry both envelopes ({code:20000,...} and {result:1,...}): the library screens read either.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LibraryModule implements BackendServer.Module {
    /** articleState: 0 off the shelf, 1 published, 2 reported, 3 draft, 4 sent (until backTranscodingup), 9 private */
    static final int PUBLISHED = 1, DRAFT = 3;
    /** the server's classifications of articles */
    static final String[] CLASSIFIES = {"建筑", "结构", "给排水", "电气", "暖通", "规划"};

    private Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store;
        on(server, "qnnet/library/listAllClassify", (r, u) -> ok(classifies(u)));
        on(server, "qnnet/library/listClassifyCustom", (r, u) -> ok(classifies(u)));
        on(server, "qnnet/library/updateClassifyCustom", (r, u) -> {
            u.put("libraryClassifyCustom", r.get("classifyNames"));
            return ok(null);
        });
        on(server, "qnnet/library/countLibrary", (r, u) -> {
            long me = u.getLongValue("userId");
            JSONObject data = new JSONObject();
            data.put("libraryCount", store.select("library", a -> a.getLongValue("publisherId") == me
                    && a.getIntValue("articleState") != DRAFT).size());
            data.put("collectionCount", store.select("libraryCollection", c -> c.getLongValue("collectionId") == me).size());
            data.put("draftCount", store.select("library", a -> a.getLongValue("publisherId") == me
                    && a.getIntValue("articleState") == DRAFT).size());
            return ok(data);
        });
        on(server, "qnnet/library/selectAllLibraryRevision", (r, u) -> page(r, u, filter(r, store.select("library",
                a -> a.getIntValue("articleState") == PUBLISHED))));
        on(server, "qnnet/library/selLibrary", (r, u) -> {
            List<JSONObject> rows = rows(u, filter(r, store.select("library", a -> a.getIntValue("articleState") == PUBLISHED)));
            List<JSONObject> part = slice(r, rows);
            return BackendServer.result(part.isEmpty() ? (r.getInt("pageIndex", 1) == 1 ? 0 : 2) : 1, "成功", part);
        });
        on(server, "qnnet/library/searchLibrary", (r, u) -> {
            String key = r.get("keyword");
            return page(r, u, store.select("library", a -> a.getIntValue("articleState") == PUBLISHED
                    && (a.getString("title").contains(key) || String.valueOf(a.getString("brief")).contains(key))));
        });
        on(server, "qnnet/library/selectMyLibrary", (r, u) -> {
            long me = u.getLongValue("userId");
            String state = r.get("articleState");
            return page(r, u, filter(r, store.select("library", a -> a.getLongValue("publisherId") == me
                    && a.getIntValue("articleState") != DRAFT
                    && (state.isEmpty() || state.equals(a.getString("articleState"))))));
        });
        on(server, "qnnet/library/selectMyDraft", (r, u) -> {
            long me = u.getLongValue("userId");
            return page(r, u, store.select("library", a -> a.getLongValue("publisherId") == me
                    && a.getIntValue("articleState") == DRAFT));
        });
        on(server, "qnnet/library/selectMyCollectionLibrary", (r, u) -> {
            long me = u.getLongValue("userId");
            String classify = r.get("classify");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : store.select("libraryCollection", c -> c.getLongValue("collectionId") == me
                    && (classify.isEmpty() || "全部".equals(classify) || classify.equals(c.getString("classify"))))) {
                JSONObject article = article(c.getLongValue("libraryNum"));
                if (article == null) continue;
                JSONObject row = row(u, article);
                row.put("libraryCollection", c);
                rows.add(0, row);
            }
            return pageOf(r, rows);
        });
        on(server, "qnnet/library/addLibraryNew", (r, u) -> {
            JSONObject a = new JSONObject(true);
            a.put("libraryNum", store.nextId());
            a.put("publisherId", u.getLongValue("userId"));
            a.put("publisherType", r.get("userType"));
            a.put("nickName", u.getString("nickName"));
            a.put("publishTime", now());
            a.put("content", r.get("path"));
            a.put("articleState", r.getInt("articleState", DRAFT));
            a.put("articleType", r.getInt("articleType", 2));
            edit(a, r);
            store.table("library").add(a);
            JSONObject data = new JSONObject();
            data.put("libraryNum", a.getLongValue("libraryNum"));
            return ok(data);
        });
        on(server, "qnnet/library/modLibrary", (r, u) -> {
            JSONObject a = own(r, u);
            if (a == null) return fail(20001, "文章不存在");
            edit(a, r);
            a.put("content", r.get("content"));
            a.put("articleState", r.getInt("articleState", a.getIntValue("articleState")));
            JSONObject data = new JSONObject(); // the editors go on to backTranscodingup with it
            data.put("libraryNum", a.getLongValue("libraryNum"));
            return ok(data);
        });
        on(server, "qnnet/library/backTranscodingup", (r, u) -> {
            JSONObject a = own(r, u);
            if (a == null) return fail(20001, "文章不存在");
            a.put("articleState", r.getInt("articleState", PUBLISHED));
            return ok(null);
        });
        on(server, "qnnet/library/delLibraryNew", (r, u) -> {
            for (String num : r.get("libraryNums").split(",")) {
                JSONObject a = article(parse(num));
                if (a != null && a.getLongValue("publisherId") == u.getLongValue("userId")) {
                    store.table("library").remove(a);
                }
            }
            return ok(null);
        });
        on(server, "qnnet/library/delLibraryCollection", (r, u) -> {
            for (String id : r.get("ids").split(",")) {
                store.table("libraryCollection").removeIf(c -> c.getLongValue("id") == parse(id)
                        && c.getLongValue("collectionId") == u.getLongValue("userId"));
            }
            return ok(null);
        });
        on(server, "qnnet/library/myLibraryInfoNew", (r, u) -> detail(r, u));
        on(server, "qnnet/library/myLibraryInfo", (r, u) -> detail(r, u));
        on(server, "qnnet/library/praise", (r, u) -> {
            JSONObject a = article(parse(r.get("libraryNum")));
            if (a == null) return fail(20001, "文章不存在");
            boolean praised = toggle("libraryPraise", a, u, null);
            return ok(null, praised ? "点赞成功" : "已取消点赞");
        });
        on(server, "qnnet/library/addCollection", (r, u) -> {
            JSONObject a = article(parse(r.get("libraryNum")));
            if (a == null) return fail(20001, "文章不存在");
            boolean collected = toggle("libraryCollection", a, u, a.getString("classify"));
            return ok(null, collected ? "收藏成功" : "已取消收藏");
        });
        on(server, "qnnet/library/isPraise", (r, u) -> flag(marked("libraryPraise", parse(r.get("libraryNum")), u)));
        on(server, "qnnet/library/isCollection", (r, u) -> flag(marked("libraryCollection", parse(r.get("libraryNum")), u)));
        on(server, "qnnet/library/addArticEval", (r, u) -> {
            JSONObject a = article(parse(r.get("libraryNum")));
            if (a == null) return fail(20001, "文章不存在");
            if (!isRead(a, u)) return fail(20001, "付费文章购买成功后才可评论!");
            JSONObject e = new JSONObject(true);
            e.put("evaluationId", store.nextId());
            e.put("libraryNum", a.getLongValue("libraryNum"));
            e.put("uId", u.getLongValue("userId"));
            e.put("uType", u.getIntValue("userType"));
            e.put("nickName", u.getString("nickName"));
            e.put("pic", u.getString("topPic"));
            e.put("content", r.get("content"));
            e.put("date", now());
            store.table("libraryEval").add(e);
            return ok(null, "评论成功");
        });
        on(server, "qnnet/library/queryArticEval", (r, u) -> {
            long num = parse(r.get("libraryNum"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : store.select("libraryEval", e -> e.getLongValue("libraryNum") == num)) {
                JSONObject row = new JSONObject(e);
                long id = e.getLongValue("evaluationId");
                row.put("count", store.select("libraryReply", x -> x.getLongValue("evaluationId") == id).size());
                rows.add(0, row);
            }
            return pageOf(r, rows);
        });
        on(server, "qnnet/library/addReply", (r, u) -> {
            long id = parse(r.get("evaluationId"));
            if (store.select("libraryEval", e -> e.getLongValue("evaluationId") == id).isEmpty()) {
                return fail(20001, "评论不存在");
            }
            JSONObject x = new JSONObject(true);
            x.put("replyId", store.nextId());
            x.put("evaluationId", id);
            x.put("evaluationReplyId", r.get("evaluationReplyId"));
            x.put("recipientType", r.get("recipientType"));
            x.put("recipientId", r.get("recipientId"));
            x.put("replyerId", u.getLongValue("userId"));
            x.put("replyerType", u.getIntValue("userType"));
            x.put("replyerName", u.getString("nickName"));
            x.put("toppic", u.getString("topPic"));
            x.put("replyContent", r.get("content"));
            x.put("replyTime", now());
            store.table("libraryReply").add(x);
            return ok(null, "回复成功");
        });
        on(server, "qnnet/library/showReply", (r, u) -> {
            long id = parse(r.get("evaluationId"));
            return pageOf(r, store.select("libraryReply", x -> x.getLongValue("evaluationId") == id));
        });
        on(server, "qnnet/library/addReport", (r, u) -> {
            JSONObject a = article(parse(r.get("libraryNum")));
            if (a == null) return fail(20001, "文章不存在");
            if (a.getLongValue("publisherId") == u.getLongValue("userId")) return fail(20001, "不能举报自己的文章!");
            JSONObject x = new JSONObject(true);
            x.put("id", store.nextId());
            x.put("libraryNum", a.getLongValue("libraryNum"));
            x.put("userId", u.getLongValue("userId"));
            x.put("reportReason", r.get("reportReason"));
            x.put("reasonInfo", r.get("reasonInfo"));
            x.put("createTime", now());
            store.table("libraryReport").add(x);
            return ok(null, "举报成功");
        });
        on(server, "qnnet/library/addDownload", (r, u) -> {
            JSONObject a = article(parse(r.get("libraryNum")));
            if (a == null || !isRead(a, u)) return fail(20001, "请先购买");
            a.put("downloadNum", a.getIntValue("downloadNum") + 1);
            return ok(null);
        });
        on(server, "qnnet/library/uploadFile", (r, u) -> {
            if (r.files.isEmpty()) return fail(20001, "请选择文件");
            String name = r.fileNames.values().iterator().next();
            byte[] content = r.files.values().iterator().next();
            JSONObject data = new JSONObject(true);
            data.put("path", store.keepFile(name, content));
            data.put("format", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
            data.put("sizes", String.valueOf(content.length));
            data.put("cover", "");
            return ok(data);
        });
        on(server, "qnnet/library/upPicture", (r, u) -> {
            if (r.uploads.isEmpty()) return fail(20001, "请选择图片");
            List<String> paths = new ArrayList<>();
            int size = 0;
            for (Object[] file : r.uploads) {
                paths.add(store.keepFile((String) file[0], (byte[]) file[1]));
                size += ((byte[]) file[1]).length;
            }
            JSONObject data = new JSONObject(true); // the pictures' paths joined as the article's content
            data.put("path", String.join("|||", paths));
            data.put("format", "jpg");
            data.put("sizes", String.valueOf(size));
            data.put("cover", paths.get(0));
            return ok(data);
        });
        // ---- the pages the library's WebViews load (Api.LIBRARY_DETAIL, Api.LIBRARY_EDITOR): ?token=&type=Android&articleId= ----
        server.on("library/detail.html", r -> {
            JSONObject u = r.user(), a = article(parse(r.get("articleId")));
            if (u == null || a == null) return html("文库", "<p>" + (u == null ? "登录失效" : "文章不存在") + "</p>");
            return html(a.getString("title"), "<h3>" + escape(a.getString("title")) + "</h3>" + (isRead(a, u)
                    ? "<div>" + (a.getString("content") == null ? "" : a.getString("content")) + "</div>" // the article's own HTML
                    : "<p>付费文章, 购买后查看全文</p>"));
        });
        // the editor saves a draft (articleState 3) or publishes (1) through addLibraryNew / modLibrary; a paid article is
        // published only when the screen's android.isBindingPayment() says Alipay is bound; back() is the screen's back key
        server.on("library/editor.html", r -> {
            JSONObject u = r.user(), a = article(parse(r.get("articleId"))); // the user's own article when editing one
            if (u == null) return html("文库", "<p>登录失效</p>");
            if (a != null && a.getLongValue("publisherId") != u.getLongValue("userId")) a = null;
            String content = a == null || a.getString("content") == null ? "" : a.getString("content");
            StringBuilder classifies = new StringBuilder();
            for (String name : CLASSIFIES) {
                boolean chosen = a != null && name.equals(a.getString("classify"));
                classifies.append("<option").append(chosen ? " selected" : "").append(">").append(name).append("</option>");
            }
            return html("撰写软文", "<input id=\"title\" placeholder=\"标题\" value=\"" + escape(a == null ? "" : a.getString("title")) + "\"><br>"
                    + "<select id=\"classify\">" + classifies + "</select>"
                    + "<input id=\"cost\" type=\"number\" placeholder=\"价格(元), 0为免费\" value=\"" + (a == null ? "" : a.getDoubleValue("cost")) + "\"><br>"
                    + "<div id=\"text\" contenteditable=\"true\" style=\"min-height:12em;border:1px solid #ccc\">" + content + "</div>"
                    + "<button onclick=\"save(3)\">存草稿</button> <button onclick=\"save(1)\">发布</button><p id=\"msg\"></p>"
                    + "<script>var token = " + JSONObject.toJSONString(r.get("token")) + ", articleId = " + JSONObject.toJSONString(a == null ? "" : a.getString("libraryNum")) + ", userType = " + u.getIntValue("userType") + ";\n"
                    + "function v(id) { return id == 'text' ? document.getElementById(id).innerHTML : document.getElementById(id).value; }\n"
                    + "function save(state) {\n"
                    + "  if (!v('title')) { document.getElementById('msg').innerText = '请输入标题'; return; }\n"
                    + "  if (state == 1 && parseFloat(v('cost')) > 0 && !android.isBindingPayment()) return;\n"
                    + "  var form = 'title=' + encodeURIComponent(v('title')) + '&classify=' + encodeURIComponent(v('classify')) + '&brief=&cost=' + encodeURIComponent(v('cost'))\n"
                    + "      + '&articleState=' + state + (articleId ? '&libraryNum=' + articleId + '&content=' : '&articleType=1&userType=' + userType + '&path=') + encodeURIComponent(v('text'));\n"
                    + "  var x = new XMLHttpRequest();\n"
                    + "  x.open('POST', '../qnnet/library/' + (articleId ? 'modLibrary' : 'addLibraryNew'));\n"
                    + "  x.setRequestHeader('Authorization', token);\n"
                    + "  x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n"
                    + "  x.onload = function () { var answer = JSON.parse(x.responseText);\n"
                    + "    if (answer.code == 20000) articleId = String(answer.data.libraryNum);\n"
                    + "    document.getElementById('msg').innerText = answer.code == 20000 ? (state == 1 ? '发布成功' : '已存为草稿') : answer.message; };\n"
                    + "  x.send(form);\n"
                    + "}\n"
                    + "function back() { if (v('text') && confirm('是否要保存为草稿?')) save(3); else history.back(); }</script>");
        });
        // ---- orders and payment of paid articles (URL_BASE) ----
        on(server, "qnnet/wallet/addOrder", (r, u) -> {
            JSONObject a = article(parse(r.get("relevanceId")));
            if (a == null) return fail(20001, "文章不存在");
            if (isRead(a, u)) return fail(20001, "已购买");
            JSONObject o = new JSONObject(true);
            o.put("orderNum", r.get("orderNum"));
            o.put("title", r.get("title"));
            o.put("describe", r.get("describe"));
            o.put("orderSource", r.get("orderSource"));
            o.put("money", a.getDoubleValue("cost"));
            o.put("relevanceId", a.getLongValue("libraryNum"));
            o.put("userId", u.getLongValue("userId"));
            o.put("paid", false);
            o.put("createTime", now());
            store.table("libraryOrder").add(o);
            return ok(null, "下单成功");
        });
        on(server, "qnnet/wallet/appPay", (r, u) -> {
            JSONObject o = order(r.get("orderNum"));
            if (o == null || o.getLongValue("userId") != u.getLongValue("userId")) return fail(20001, "订单不存在");
            return ok("out_trade_no=" + o.getString("orderNum") + "&total_amount=" + o.getDoubleValue("money")
                    + "&subject=" + o.getString("title"));
        });
    }

    /**
     * Alipay's notice to the server that an order was paid (Alipay itself is outside): only a test's own call makes
     * an order paid, together with PayTask.setTestPaid(true).
     */
    public static void alipayPaid(Store store, String orderNum) {
        for (JSONObject o : store.table("libraryOrder")) {
            if (!orderNum.equals(o.getString("orderNum")) || o.getBooleanValue("paid")) continue;
            o.put("paid", true);
            JSONObject spent = new JSONObject(true); // the buyer's wallet history (WalletModule's "orders")
            spent.put("orderNum", orderNum);
            spent.put("title", o.getString("title"));
            spent.put("ordererId", o.getString("userId"));
            spent.put("inexType", 1);
            spent.put("orderSource", 2);
            spent.put("orderMoney", o.getDoubleValue("money"));
            spent.put("createtime", now());
            store.table("orders").add(spent);
        }
    }

    // ---- helpers ----

    /** A page of the library's WebViews. */
    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + escape(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    interface UserHandler {
        Object handle(BackendServer.Request request, JSONObject user) throws Exception;
    }

    private static void on(BackendServer server, String path, UserHandler handler) {
        server.on(path, r -> {
            JSONObject user = r.user();
            return user == null ? BackendServer.loginInvalid() : handler.handle(r, user);
        });
    }

    static JSONObject ok(Object data) {
        return ok(data, "成功");
    }

    static JSONObject ok(Object data, String msg) {
        JSONObject json = BackendServer.code(20000, msg, data);
        json.put("result", 1);
        json.put("success", true);
        return json;
    }

    static JSONObject fail(int code, String msg) {
        JSONObject json = BackendServer.code(code, msg, null);
        json.put("result", 0);
        json.put("success", false);
        return json;
    }

    /** isPraise / isCollection: result 1 marked, 0 not */
    static JSONObject flag(boolean marked) {
        JSONObject json = ok(null);
        json.put("result", marked ? 1 : 0);
        return json;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long parse(String number) {
        try {
            return (long) Double.parseDouble(number.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    JSONObject article(long libraryNum) {
        for (JSONObject a : store.table("library")) {
            if (a.getLongValue("libraryNum") == libraryNum) return a;
        }
        return null;
    }

    JSONObject own(BackendServer.Request r, JSONObject u) {
        JSONObject a = article(parse(r.get("libraryNum")));
        return a != null && a.getLongValue("publisherId") == u.getLongValue("userId") ? a : null;
    }

    JSONObject order(String orderNum) {
        for (String table : new String[]{"libraryOrder", "demandOrder"}) { // demandOrder: DemandFlowModule's escrow orders
            for (JSONObject o : store.table(table)) {
                if (orderNum.equals(o.getString("orderNum"))) return o;
            }
        }
        return null;
    }

    static void edit(JSONObject a, BackendServer.Request r) {
        a.put("classify", r.get("classify"));
        a.put("title", r.get("title"));
        a.put("brief", r.get("brief"));
        a.put("format", r.get("format"));
        a.put("sizes", r.get("sizes"));
        a.put("cover", r.get("cover"));
        String cost = r.get("cost");
        a.put("cost", cost.isEmpty() ? 0 : Double.parseDouble(cost));
    }

    /** free, the publisher's own, or bought (a paid order) */
    boolean isRead(JSONObject a, JSONObject u) {
        long me = u.getLongValue("userId"), num = a.getLongValue("libraryNum");
        return a.getDoubleValue("cost") <= 0 || a.getLongValue("publisherId") == me
                || !store.select("libraryOrder", o -> o.getBooleanValue("paid") && o.getLongValue("userId") == me
                && o.getLongValue("relevanceId") == num).isEmpty();
    }

    boolean marked(String table, long libraryNum, JSONObject u) {
        return !store.select(table, x -> x.getLongValue("libraryNum") == libraryNum
                && x.getLongValue("collectionId") == u.getLongValue("userId")).isEmpty();
    }

    /** adds the user's mark (praise or collection) to the article, or takes it away; true if now marked */
    boolean toggle(String table, JSONObject a, JSONObject u, String classify) {
        long num = a.getLongValue("libraryNum"), me = u.getLongValue("userId");
        if (store.table(table).removeIf(x -> x.getLongValue("libraryNum") == num && x.getLongValue("collectionId") == me)) {
            return false;
        }
        JSONObject x = new JSONObject(true);
        x.put("id", store.nextId());
        x.put("libraryNum", num);
        x.put("classify", classify);
        x.put("collectionType", u.getIntValue("userType"));
        x.put("collectionId", me);
        x.put("publishTime", a.getString("publishTime"));
        x.put("createTime", now());
        store.table(table).add(x);
        return true;
    }

    /** a copy of the article with its counts computed from the store (callers blank the copy's content, not the article's) */
    JSONObject counted(JSONObject a) {
        JSONObject info = (JSONObject) a.clone();
        long num = a.getLongValue("libraryNum");
        info.put("praiseNum", store.select("libraryPraise", x -> x.getLongValue("libraryNum") == num).size());
        info.put("collectionNum", store.select("libraryCollection", x -> x.getLongValue("libraryNum") == num).size());
        return info;
    }

    Object detail(BackendServer.Request r, JSONObject u) {
        JSONObject a = article(parse(r.get("libraryNum")));
        if (a == null) return fail(20001, "文章不存在");
        long num = a.getLongValue("libraryNum");
        boolean read = isRead(a, u);
        JSONObject info = counted(a);
        if (!read) info.put("content", "");
        JSONObject publisher = store.userById(a.getLongValue("publisherId"));
        JSONObject data = new JSONObject(true);
        data.put("countEvaluation", store.select("libraryEval", e -> e.getLongValue("libraryNum") == num).size());
        data.put("fileName", a.getString("title") + (a.getString("format") == null || a.getString("format").isEmpty()
                ? "" : "." + a.getString("format")));
        data.put("nickName", publisher == null ? "" : publisher.getString("nickName"));
        data.put("pic", publisher == null ? "" : publisher.getString("topPic"));
        data.put("isRead", read);
        data.put("isPraise", marked("libraryPraise", num, u));
        data.put("isCollection", marked("libraryCollection", num, u));
        data.put("libraryInfo", info);
        return ok(data);
    }

    JSONObject classifies(JSONObject u) {
        JSONArray all = new JSONArray(), mine = new JSONArray();
        String custom = u.getString("libraryClassifyCustom");
        int id = 1;
        for (String name : CLASSIFIES) {
            JSONObject c = new JSONObject();
            c.put("id", id++);
            c.put("classifyName", name);
            all.add(c);
        }
        if (custom == null) {
            mine.addAll(all);
        } else {
            for (String name : custom.split(",")) {
                if (name.isEmpty()) continue;
                JSONObject c = new JSONObject();
                c.put("classifyName", name);
                mine.add(c);
            }
        }
        JSONObject data = new JSONObject();
        data.put("classifies", all);
        data.put("customsList", mine);
        return data;
    }

    /** the list filters of the library tab and the manage screen (classify, articleType, isFree: 0 free, 1 paid) */
    static List<JSONObject> filter(BackendServer.Request r, List<JSONObject> articles) {
        String classify = r.get("classify"), type = r.get("articleType"), free = r.get("isFree");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : articles) {
            if (!classify.isEmpty() && !"全部".equals(classify)
                    && !("其他".equals(classify) ? !java.util.Arrays.asList(CLASSIFIES).contains(a.getString("classify"))
                    : classify.equals(a.getString("classify")))) continue;
            if (!type.isEmpty() && !type.equals(a.getString("articleType"))) continue;
            if ("0".equals(free) && a.getDoubleValue("cost") > 0 || "1".equals(free) && a.getDoubleValue("cost") <= 0) continue;
            out.add(a);
        }
        return out;
    }

    /** a list row (LibraryReturnBean) */
    JSONObject row(JSONObject u, JSONObject a) {
        JSONObject row = new JSONObject(true);
        JSONObject publisher = store.userById(a.getLongValue("publisherId"));
        JSONObject info = counted(a);
        if (!isRead(a, u)) info.put("content", "");
        row.put("library", info);
        row.put("nickName", publisher == null ? "" : publisher.getString("nickName"));
        row.put("perPic", publisher == null ? "" : publisher.getString("topPic"));
        row.put("fileName", a.getString("title"));
        return row;
    }

    List<JSONObject> rows(JSONObject u, List<JSONObject> articles) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : articles) out.add(0, row(u, a));
        return out;
    }

    Object page(BackendServer.Request r, JSONObject u, List<JSONObject> articles) {
        return pageOf(r, rows(u, articles));
    }

    static List<JSONObject> slice(BackendServer.Request r, List<JSONObject> rows) {
        int index = Math.max(1, r.getInt("pageIndex", 1)), size = Math.max(1, r.getInt("pageSize", 20));
        int from = Math.min(rows.size(), (index - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** {data:{total, records}} for one page */
    static JSONObject pageOf(BackendServer.Request r, List<JSONObject> rows) {
        JSONObject data = new JSONObject(true);
        data.put("total", rows.size());
        data.put("records", new ArrayList<>(slice(r, rows)));
        return ok(data);
    }
}
