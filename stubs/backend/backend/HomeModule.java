/*
 * Stand-in backend (see BackendServer): the main screen's calls of the user module — the app update offer
 * (getNewVersion: the newest stored version above the app's), the server clock (getServerTime) and the web login
 * QR code a user scans (operationQrCode: 1 scanned, 2 cancelled, 3 confirmed). Versions live in the "appVersions"
 * table (apkVersion, apkPath, optimization, upgrade, repair); web login keys in "loginQrCodes" (key, state, userId).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeModule implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/user/getNewVersion", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            JSONObject newest = null;
            for (JSONObject version : store.table("appVersions")) {
                String name = version.getString("apkVersion");
                if (compare(name, r.get("versionName")) > 0
                        && (newest == null || compare(name, newest.getString("apkVersion")) > 0)) {
                    newest = version;
                }
            }
            if (newest == null) return BackendServer.result(0, "已是最新版本", null);
            JSONObject data = new JSONObject(true);
            data.put("apkVersion", newest.getString("apkVersion"));
            data.put("apkPath", newest.getString("apkPath"));
            JSONObject answer = BackendServer.ok(data);
            answer.put("optimization", newest.getString("optimization"));
            answer.put("upgrade", newest.getString("upgrade"));
            answer.put("repair", newest.getString("repair"));
            return answer;
        });
        server.on("qnnet/user/getServerTime", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            long now = System.currentTimeMillis();
            JSONObject answer = BackendServer.ok(null);
            answer.put("id", new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date(now)));
            answer.put("time", now);
            return answer;
        });
        server.on("qnnet/user/login/operationQrCode", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            String key = r.get("key");
            int operation = r.getInt("operation", 0);
            for (JSONObject code : store.table("loginQrCodes")) {
                if (!key.equals(code.getString("key"))) continue;
                int state = code.getIntValue("state");
                if (state >= 2 || (state == 1 && code.getLongValue("userId") != user.getLongValue("userId"))) break;
                code.put("state", operation);
                code.put("userId", user.getLongValue("userId"));
                return BackendServer.done(null);
            }
            return BackendServer.code(20001, "二维码已失效", null);
        });
    }

    /** Compares dotted version names (2.5.16 < 2.5.17 < 2.6). */
    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
