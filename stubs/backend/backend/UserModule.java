/*
 * Stand-in backend (see BackendServer): the user module — account settings (bound phone, password, cancellation,
 * feedback), basic information and nickname, the personal centre, my QR code, the first-login steps (enterprise
 * account, professional interests, enterprise second check), face login and its switch, and the older login and
 * registration calls (qnnet/login/*, qnnet/sms/getVeriCode).
 * Answers carry both envelopes ({result,msg} and {code,message}): these screens read one or the other.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

/**
 * Serves the account endpoints from an in-memory Store. Each handler in register reads request
 * fields and finds the caller through r.user(), answering loginInvalid when there is none. It then
 * changes that user's JSONObject in place and replies through answer, which adds result 1 or 0 to
 * the code 20000 or 20001 envelope. Rebinding the phone revokes the request's token, and
 * cancelling removes every token entry mapped to the user's id. Face login finds a user only after
 * faceRecognitionSwitch has stored an image and set faceLogin, and faceLogin then needs the sent
 * image string to match it exactly.
 */
public class UserModule implements BackendServer.Module {

    /** {result, code, msg, message, data}: result 1 / code 20000 on success. */
    static JSONObject answer(boolean ok, String msg, Object data) {
        JSONObject json = BackendServer.code(ok ? 20000 : 20001, msg, data);
        json.put("result", ok ? 1 : 0);
        return json;
    }

    @Override
    public void register(BackendServer server) {
        Store store = server.store;

        // ---- SMS codes of the older screens (VeriCodeBean: result 1 = sent) ----
        server.on("qnnet/sms/getVeriCode", r -> {
            String phone = r.get("phone");
            if (phone.isEmpty()) return answer(false, "手机号不能为空", null);
            store.sendCode(phone);
            return answer(true, "验证码已发送", null);
        });

        // ---- settings ----
        server.on("qnnet/user/getOldPhoneNum", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject json = answer(true, "成功", null);
            json.put("oldPhone", user.getString("phoneNumber"));
            return json;
        });
        server.on("qnnet/user/replacePhoneNum", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            String phone = r.get("phone");
            if (store.findUser(u -> phone.equals(u.getString("phoneNumber"))
                    && u.getIntValue("userType") == user.getIntValue("userType")) != null) {
                return answer(false, "该手机号已绑定其他账号", null);
            }
            user.put("phoneNumber", phone);
            store.revoke(r.token());
            return answer(true, "换绑成功, 请重新登录", null);
        });
        server.on("qnnet/user/verificationOldPassword", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            boolean same = r.get("oldPwd").equals(user.getString("password"));
            return answer(same, same ? "验证成功" : "原密码错误", null);
        });
        server.on("qnnet/user/cancellationVerification", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            return answer(true, "可以注销", null);
        });
        server.on("qnnet/user/cancelAccount", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            user.put("accountStatus", 0);
            store.tokens.values().removeIf(id -> id == user.getLongValue("userId"));
            return answer(true, "注销成功", null);
        });
        server.on("qnnet/user/addFeedback", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            if (r.get("content").isEmpty()) return answer(false, "反馈内容不能为空", null);
            JSONObject row = new JSONObject(true);
            row.put("id", store.nextId());
            row.put("userId", user.getLongValue("userId"));
            row.put("content", r.get("content"));
            store.table("feedback").add(row);
            return answer(true, "提交成功", null);
        });

        // ---- basic information ----
        server.on("qnnet/user/modifyTheNickname", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            if (r.get("nickName").isEmpty()) return answer(false, "昵称不能为空", null);
            user.put("nickName", r.get("nickName"));
            return withName(answer(true, "修改成功", null), user);
        });
        server.on("qnnet/user/modifyingTheBasicInformation", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            String picture = r.fields.containsKey("img") ? r.get("img") : r.get("pic");
            user.put("topPic", picture(store, picture));
            for (String name : new String[]{"perSex", "age", "email", "qq", "wechat", "fixedTel", "province1", "city1",
                    "district1", "address"}) {
                if (r.fields.containsKey(name)) user.put(name, r.get(name));
            }
            return withName(answer(true, "保存成功", null), user);
        });
        server.on("qnnet/booth/showPerInf", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            JSONObject user = store.userById(r.getInt("userId", 0));
            if (user == null) return answer(false, "用户不存在", null);
            // ShowPerInfBean.data: 1 picture, 3 nickname, 4 sex, 5 age, 7 email, 8 qq, 9 wechat,
            // 10/12/14 province/city/district, 11/13/15 their names, 16 address
            String[] data = new String[17];
            java.util.Arrays.fill(data, "");
            data[0] = user.getString("userId");
            data[1] = user.getString("topPic");
            data[2] = user.getString("account");
            data[3] = user.getString("nickName");
            data[4] = user.getString("perSex");
            data[5] = user.getString("age");
            data[6] = user.getString("phoneNumber");
            data[7] = user.getString("email");
            data[8] = user.getString("qq");
            data[9] = user.getString("wechat");
            data[10] = user.getString("province1");
            data[11] = Regions.name(data[10]);
            data[12] = user.getString("city1");
            data[13] = Regions.name(data[12]);
            data[14] = user.getString("district1");
            data[15] = Regions.name(data[14]);
            data[16] = user.getString("address");
            for (int i = 0; i < data.length; i++) {
                if (data[i] == null) data[i] = "";
            }
            return answer(true, "成功", data);
        });
        server.on("qnnet/booth/showenterpriseInf", r -> {
            if (r.user() == null) return BackendServer.loginInvalid();
            JSONObject user = store.userById(r.getInt("userId", 0));
            if (user == null) return answer(false, "用户不存在", null);
            JSONObject data = new JSONObject(true);
            data.put("account", user.getString("account"));
            data.put("phoneNum", user.getString("phoneNumber"));
            data.put("name", user.getString("nickName"));
            data.put("pic", user.getString("topPic"));
            data.put("emial", user.getString("email"));
            data.put("fixedTel", user.getString("fixedTel"));
            data.put("provinceId", user.getString("province1"));
            data.put("provinceName", Regions.name(user.getString("province1")));
            data.put("cityId", user.getString("city1"));
            data.put("cityName", Regions.name(user.getString("city1")));
            data.put("areaId", user.getString("district1"));
            data.put("areaName", Regions.name(user.getString("district1")));
            data.put("address", user.getString("address"));
            return answer(true, "查询成功", data);
        });
        server.on("qnnet/user/perCenterInfo", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject data = new JSONObject(true);
            data.put("identificationInfo", String.valueOf(user.getIntValue("isCertification")));
            data.put("countTotal", String.valueOf(WalletModule.points(store, user)));
            data.put("pic", user.getString("topPic"));
            return answer(true, "查询成功", data);
        });
        server.on("qnnet/user/createQrCode", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            JSONObject json = answer(true, "成功", null);
            json.put("imgPath", store.keepFile("qrcode.png", card(user)));
            return json;
        });

        // ---- first login ----
        server.on("qnnet/user/login/addEnterpriseCertification", r -> {
            String account = r.get("account");
            if (account.isEmpty() || r.get("name").isEmpty()) return answer(false, "请填写企业名称和账号", null);
            if (!r.get("password").equals(r.get("confirmPassword"))) return answer(false, "两次密码不一致", null);
            String phone = r.get("phoneNumber");
            // the enterprise that logged in by SMS code with this phone and is not yet set up
            JSONObject user = store.findUser(u -> u.getIntValue("userType") == 2
                    && phone.equals(u.getString("phoneNumber")) && u.getIntValue("isCertification") == 0);
            JSONObject same = store.findUser(u -> account.equals(u.getString("account")));
            if (same != null && same != user) return answer(false, "账号已存在", null);
            if (user == null) user = store.addUser(account, phone, r.get("password"), 2, r.get("name"));
            user.put("account", account);
            user.put("password", r.get("password"));
            user.put("nickName", r.get("name"));
            user.put("contact", r.get("contact"));
            user.put("accountType", r.get("accountType"));
            user.put("isCertification", 1);
            user.put("isFirstLogin", 1);
            return LoginModule.loggedIn(store, user);
        });
        server.on("qnnet/user/login/addProfessionalInterest", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            user.put("professionalInterest", r.get("professionalInterest"));
            user.put("isFirstLogin", 0);
            return answer(true, "保存成功", null);
        });
        server.on("qnnet/user/login/enterpriseSecondaryAccount", r -> {
            JSONObject user = store.userById(r.getInt("userId", 0));
            if (user == null || !r.get("phoneNumber").equals(user.getString("phoneNumber"))) {
                return answer(false, "请输入企业绑定的手机号", null);
            }
            if (!store.checkCode(r.get("phoneNumber"), r.get("code"))) return answer(false, "验证码错误", null);
            return answer(true, "验证成功", null);
        });

        // ---- face login: allowed once the account has turned it on; the face is compared with the one recorded then ----
        server.on("qnnet/user/login/getFaceToken", r -> {
            JSONObject user = faceUser(store, r);
            return user == null ? answer(false, "未开通刷脸登录", null) : answer(true, "成功", null);
        });
        server.on("qnnet/user/login/faceLogin", r -> {
            JSONObject user = faceUser(store, r);
            if (user == null || !r.get("image").equals(user.getString("faceImage"))) return answer(false, "人脸识别失败", null);
            return LoginModule.loggedIn(store, user);
        });

        // ---- face login switch (the face image itself comes from the face SDK, whose licence refuses) ----
        server.on("qnnet/user/login/isFaceRecognition", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            boolean on = user.getBooleanValue("faceLogin");
            return answer(on, on ? "已开启" : "未开启", null);
        });
        server.on("qnnet/user/login/isFirstOpen", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            if (user.getString("faceImage") != null) return BackendServer.code(20634, "已录入人脸", null);
            return answer(true, "首次开启", null);
        });
        server.on("qnnet/user/login/faceRecognitionSwitch", r -> {
            JSONObject user = r.user();
            if (user == null) return BackendServer.loginInvalid();
            boolean open = "1".equals(r.get("operation"));
            if (open && !r.get("image").isEmpty()) user.put("faceImage", r.get("image"));
            if (open && user.getString("faceImage") == null) return answer(false, "请先录入人脸", null);
            user.put("faceLogin", open);
            return answer(true, open ? "已开启" : "已关闭", null);
        });

        // ---- the older login and registration screens (qnnet/login/*) ----
        server.on("qnnet/login/login", r -> {
            String account = r.get("account");
            int userType = r.getInt("userType", 1);
            JSONObject user = store.findUser(u -> u.getIntValue("userType") == userType
                    && (account.equals(u.getString("account")) || account.equals(u.getString("phoneNumber"))));
            if (user == null || !r.get("password").equals(user.getString("password"))) return answer(false, "账号或密码错误", null);
            JSONObject json = answer(true, "登录成功", null);
            json.put("token", store.login(user));
            json.put("nickName", user.getString("nickName"));
            json.put("toppic", user.getString("topPic"));
            JSONObject info = new JSONObject(true);
            info.put("account", user.getString("account"));
            info.put("userId", user.getLongValue("userId"));
            info.put("userType", userType);
            json.put("user", info);
            return json;
        });
        server.on("qnnet/login/isPersonal", r -> registered(store, null, r.get("phone"), 1));
        server.on("qnnet/login/isEnterprise", r -> registered(store, r.get("companyAccount"), r.get("phone"), 2));
        server.on("qnnet/login/passwordVerify", r -> {
            boolean ok = r.get("password").matches("\\S{6,20}");
            return answer(ok, ok ? "密码可用" : "密码为6-20位字符", null);
        });
        server.on("qnnet/login/confirmPasswordVerify", r -> {
            boolean ok = r.get("password").equals(r.get("rePassword"));
            return answer(ok, ok ? "密码一致" : "两次密码不一致", null);
        });
        server.on("qnnet/login/personalUserReg", r -> {
            String phone = r.get("phone");
            // RegReturnBean: falg = registered, falgCode = the code was right
            boolean code = LoginModule.verified(store, phone, r.get("veriCode"));
            boolean ok = code && r.get("password").equals(r.get("rePassword"))
                    && store.findUser(u -> phone.equals(u.getString("phoneNumber")) && u.getIntValue("userType") == 1) == null;
            if (ok) store.addUser(phone, phone, r.get("password"), 1, phone).put("isFirstLogin", 1);
            JSONObject json = answer(ok, ok ? "注册成功" : code ? "注册失败" : "验证码错误", null);
            json.put("falg", ok);
            json.put("falgCode", code);
            return json;
        });
        server.on("qnnet/login/enterpriseUserReg", r -> {
            String account = r.get("companyAccount");
            if (!LoginModule.verified(store, r.get("phone"), r.get("veriCode"))) return answer(false, "验证码错误", null);
            if (!r.get("password").equals(r.get("rePassword"))) return answer(false, "两次密码不一致", null);
            if (store.findUser(u -> account.equals(u.getString("account"))) != null) return answer(false, "账号已存在", null);
            JSONObject user = store.addUser(account, r.get("phone"), r.get("password"), 2, r.get("companyName"));
            user.put("contact", r.get("contacts"));
            user.put("isFirstLogin", 1);
            return answer(true, "注册成功", null);
        });
        server.on("qnnet/login/resetPassword", r -> {
            String phone = r.get("phoneNumber");
            int userType = r.getInt("userType", 1);
            JSONObject user = store.findUser(u -> phone.equals(u.getString("phoneNumber")) && u.getIntValue("userType") == userType);
            if (user == null) return answer(false, "该手机号未注册", null);
            user.put("password", r.get("password"));
            return answer(true, "密码修改成功", null);
        });
    }

    /** VeriPhoneBean / VeriCodeBean: flag true and result 1 when the phone (or the enterprise account) is already registered. */
    private static JSONObject registered(Store store, String account, String phone, int userType) {
        boolean taken = store.findUser(u -> u.getIntValue("userType") == userType
                && (phone.equals(u.getString("phoneNumber")) || account != null && account.equals(u.getString("account")))) != null;
        JSONObject json = answer(taken, taken ? "该手机号已注册" : "该手机未注册", null);
        json.put("flag", taken);
        return json;
    }

    /** The account (or phone) of the userType with face login on. */
    private static JSONObject faceUser(Store store, BackendServer.Request r) {
        String account = r.get("account");
        return store.findUser(u -> u.getIntValue("userType") == r.getInt("userType", 1) && u.getBooleanValue("faceLogin")
                && (account.equals(u.getString("account")) || account.equals(u.getString("phoneNumber"))));
    }

    private static JSONObject withName(JSONObject json, JSONObject user) {
        json.put("nickName", user.getString("nickName"));
        json.put("topPic", user.getString("topPic"));
        return json;
    }

    /** A picture sent as a base64 string ("data:image/...;base64," or bare) is kept as a file; a path stays as it is. */
    private static String picture(Store store, String value) {
        if (value == null || value.isEmpty() || value.startsWith("files/") || value.startsWith("http")) return value;
        try {
            String base64 = value.contains(",") ? value.substring(value.indexOf(',') + 1) : value;
            return store.keepFile("picture.png", Base64.getMimeDecoder().decode(base64));
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /** The picture of "my code": a card with the user's id and account. */
    private static byte[] card(JSONObject user) throws java.io.IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 240);
        g.setColor(Color.BLACK);
        g.drawString(user.getIntValue("userType") + ":" + user.getString("userId"), 20, 110);
        g.drawString(user.getString("account"), 20, 130);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

}
