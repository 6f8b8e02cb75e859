/*
 * Stand-in backend (see BackendServer): the seal module — a user's seals (table "seal"): uploaded (drawn, picture,
 * scanned) or generated ones, the default seal, deleting; the QR check of the scan route.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

public class SealModule implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/user/seal/selectAllSeal", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            return BackendServer.done(new JSONArray(new java.util.ArrayList<>(seals(store, user))));
        });
        server.on("qnnet/user/seal/upSeal", r -> upload(store, r, r.get("sealName"), r.getInt("shapeType", 2)));
        server.on("qnnet/user/seal/upScanSeal", r -> upload(store, r, "扫描签名", 2));
        server.on("qnnet/user/seal/createSeal", r -> create(store, r));
        // the older seal screens read {result, msg, sealPath}
        server.on("qnnet/seal/createSeal", r -> {
            JSONObject answer = create(store, r);
            if (answer.getIntValue("code") != 20000) return answer.fluentPut("result", 0);
            return BackendServer.result(1, "生成成功", null).fluentPut("sealPath", answer.getJSONObject("data").getString("sealPath"));
        });
        server.on("qnnet/user/seal/setDefaultSeal", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject seal = seal(store, user, r.get("sealId"));
            if (seal == null) return BackendServer.code(20001, "印章不存在", null);
            for (JSONObject other : seals(store, user)) other.put("sealDefault", 0);
            seal.put("sealDefault", 1);
            return BackendServer.code(20000, "设置成功", null);
        });
        server.on("qnnet/user/seal/deleteSeal", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject seal = seal(store, user, r.get("sealId"));
            if (seal == null) return BackendServer.code(20001, "印章不存在", null);
            if (seal.getIntValue("sealDefault") == 1) return BackendServer.code(20001, "默认签名不可删除!", null);
            store.table("seal").remove(seal);
            return BackendServer.code(20000, "删除成功", null);
        });
        // the application form's pickers: who holds seals, and the seals ({result, msg, data: [{id, name}]})
        server.on("qnnet/seal/getSealUserList", r -> names(store, r, s -> new JSONObject(true).fluentPut("id", s.getLongValue("userId"))
                .fluentPut("name", store.userById(s.getLongValue("userId")).getString("nickName"))));
        server.on("qnnet/seal/getSealList", r -> names(store, r, s -> new JSONObject(true).fluentPut("id", s.getLongValue("id"))
                .fluentPut("name", s.getString("sealName"))));
        // the scan route: the QR code the app read must be one this server issued (none is issued here)
        server.on("qnnet/user/seal/checkQrCode", r -> r.user() == null ? BackendServer.loginInvalid()
                : BackendServer.code(20001, "无效的二维码", null));
    }

    private static Object names(Store store, BackendServer.Request r, java.util.function.Function<JSONObject, JSONObject> row) {
        if (r.user() == null) return BackendServer.loginInvalid();
        java.util.Map<String, JSONObject> rows = new java.util.LinkedHashMap<>();
        for (JSONObject seal : store.table("seal")) rows.putIfAbsent(row.apply(seal).getString("name"), row.apply(seal));
        return rows.isEmpty() ? BackendServer.fail("暂无印章") : BackendServer.ok(new JSONArray(new java.util.ArrayList<>(rows.values())));
    }

    static List<JSONObject> seals(Store store, JSONObject user) {
        return store.select("seal", s -> s.getLongValue("userId") == user.getLongValue("userId"));
    }

    private static JSONObject seal(Store store, JSONObject user, String id) {
        for (JSONObject seal : seals(store, user)) {
            if (String.valueOf(seal.getLongValue("id")).equals(id)) return seal;
        }
        return null;
    }

    private static JSONObject add(Store store, JSONObject user, String name, int shape, String path, int sealType) {
        JSONObject seal = new JSONObject(true);
        seal.put("id", store.nextId());
        seal.put("userId", user.getLongValue("userId"));
        seal.put("sealName", name);
        seal.put("shapeType", shape);
        seal.put("sealPath", path);
        seal.put("sealDefault", seals(store, user).isEmpty() ? 1 : 0);
        seal.put("sealType", sealType); // 1 uploaded, 2 generated
        store.table("seal").add(seal);
        return seal;
    }

    private static Object upload(Store store, BackendServer.Request r, String name, int shape) {
        JSONObject user = r.user();
        if (user == null) return BackendServer.loginInvalid();
        if (r.files.isEmpty()) return BackendServer.code(20001, "请选择文件", null);
        String key = r.files.keySet().iterator().next();
        return BackendServer.code(20000, "上传成功", add(store, user, name, shape, store.keepFile(r.fileNames.get(key), r.files.get(key)), 1));
    }

    /** A generated seal: a red outline with the seal's head drawn into a PNG, kept like an upload. */
    private static JSONObject create(Store store, BackendServer.Request r) throws Exception {
        JSONObject user = r.user();
        if (user == null) return BackendServer.loginInvalid();
        String head = r.get("sealHead");
        if (head.isEmpty()) return BackendServer.code(20001, "印章主题不能为空", null);
        // CreateSealActivity sends 2 for a round seal and 5 for the other shape; the old screen a style name
        int shape = r.getInt("shapeType", "椭圆".equals(r.get("sealStyle")) ? 5 : 1);
        boolean circle = shape != 5;
        BufferedImage image = new BufferedImage(200, circle ? 200 : 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        if (circle) g.drawOval(4, 4, 192, 192); else g.drawRect(4, 4, 192, 92);
        g.drawString(head, 20, circle ? 100 : 50);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String name = r.get("sealName").isEmpty() ? head : r.get("sealName");
        return BackendServer.done(add(store, user, name, shape, store.keepFile("seal.png", png.toByteArray()), 2));
    }
}
