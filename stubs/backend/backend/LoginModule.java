/*
 * Stand-in backend (see BackendServer): the login and SMS module — sending and checking SMS codes, logging in by
 * code (an unknown phone number is registered) or by account and password, resetting a password.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

public class LoginModule implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.on("qnnet/sms/sendCode", r -> {
            String phone = r.get("phoneNum");
            if (phone.isEmpty()) return BackendServer.code(20001, "手机号不能为空", null);
            store.sendCode(phone);
            return BackendServer.done(null);
        });
        server.on("qnnet/sms/codeVerification", r -> {
            // a wrong code: result 2, on which the older screens show the message
            if (!store.checkCode(r.get("phoneNum"), r.get("code"))) return UserModule.answer(false, "验证码错误", null).fluentPut("result", 2);
            JSONObject row = new JSONObject(true);
            row.put("phone", r.get("phoneNum"));
            row.put("code", r.get("code"));
            store.table("verifiedCodes").add(row);
            return UserModule.answer(true, "验证成功", null);
        });
        server.on("qnnet/user/login/codeLogin", r -> {
            String phone = r.get("phoneNumber");
            int userType = r.getInt("userType", 1);
            if (!store.checkCode(phone, r.get("code"))) return BackendServer.code(20001, "验证码错误", null);
            // a cancelled account is no way back in: the phone registers afresh
            JSONObject user = store.findUser(u -> phone.equals(u.getString("phoneNumber"))
                    && u.getIntValue("userType") == userType && !cancelled(u));
            if (user == null) {
                user = store.addUser(phone, phone, "", userType, phone);
                user.put("isFirstLogin", 1);
            }
            return loggedIn(store, user);
        });
        server.on("qnnet/user/login/accountLogin", r -> {
            String account = r.get("account");
            int userType = r.getInt("userType", 1);
            JSONObject user = store.findUser(u -> u.getIntValue("userType") == userType
                    && (account.equals(u.getString("account")) || account.equals(u.getString("phoneNumber"))));
            if (user == null || !r.get("password").equals(user.getString("password"))) {
                return BackendServer.code(20001, "账号或密码错误", null);
            }
            return loggedIn(store, user);
        });
        server.on("qnnet/user/login/resetPassword", r -> {
            String phone = r.get("phoneNumber");
            int userType = r.getInt("userType", 1);
            if (!store.checkCode(phone, r.get("code"))) return BackendServer.code(20001, "验证码错误", null);
            JSONObject user = store.findUser(u -> phone.equals(u.getString("phoneNumber"))
                    && u.getIntValue("userType") == userType);
            if (user == null) return BackendServer.code(20001, "该手机号未注册", null);
            user.put("password", r.get("password"));
            return BackendServer.done(null);
        });
        server.on("qnnet/login/tipsFirstLogin", r -> r.user() == null
                ? BackendServer.loginInvalid() : BackendServer.ok(null));
        server.on("qnnet/login/exitLogin", r -> {
            // the app sends the account and what was typed to log in: the phone, or the account name itself
            String account = r.get("userAccount"), phone = r.get("phoneNum");
            JSONObject user = store.findUser(u -> account.equals(u.getString("account")) && !cancelled(u)
                    && (phone.equals(u.getString("phoneNumber")) || phone.equals(account)));
            if (user == null) return BackendServer.fail("账号不存在");
            store.tokens.values().removeIf(id -> id == user.getLongValue("userId"));
            return BackendServer.ok(null);
        });
    }

    /** accountStatus 0: the account was cancelled. */
    static boolean cancelled(JSONObject user) {
        return "0".equals(user.getString("accountStatus"));
    }

    /** A code of the phone, unused or checked once by codeVerification (good for the one call that follows the check). */
    static boolean verified(Store store, String phone, String code) {
        return store.checkCode(phone, code) || store.table("verifiedCodes")
                .removeIf(row -> phone.equals(row.getString("phone")) && code.equals(row.getString("code")));
    }

    /** The login answer LoginNewActivity reads (LoginBean). */
    static JSONObject loggedIn(Store store, JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("token", store.login(user));
        JSONObject info = new JSONObject(true);
        info.put("account", user.getString("account"));
        info.put("userId", user.getLongValue("userId"));
        info.put("userType", user.getIntValue("userType"));
        data.put("user", info);
        data.put("nickName", user.getString("nickName"));
        data.put("topPic", user.getString("topPic"));
        data.put("phoneNumber", user.getString("phoneNumber"));
        data.put("isCertification", user.getIntValue("isCertification"));
        data.put("isFirstLogin", user.getIntValue("isFirstLogin"));
        data.put("accountStatus", user.containsKey("accountStatus") ? user.getIntValue("accountStatus") : 1);
        return BackendServer.done(data);
    }
}
