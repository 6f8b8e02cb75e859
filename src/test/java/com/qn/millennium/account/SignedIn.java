package com.qn.millennium.account;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** A user of the stand-in, logged in and recorded in the app's preferences as LoginNewActivity.recordLoginResult does. */
public final class SignedIn {
    private SignedIn() {
    }

    /** userType 1 (person, login state 0) or 2 (enterprise, login state 2). */
    public static JSONObject as(BackendServer backend, String account, String phone, int userType, String nickName) {
        JSONObject user = backend.store.addUser(account, phone, "secret1", userType, nickName);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        int state = userType == 1 ? 0 : 2;
        prefs.setIntValue(Api.LOGIN_STATE, state);
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setStringValue(Api.USERACCOUNT, account);
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, userType);
        prefs.setStringValue(Api.NICKNAME, nickName);
        prefs.setStringValue(Api.TOPPIC, "");
        prefs.setStringValue(Api.PHONENUM + Api.split_middle + state, phone);
        if (userType == 1) {
            prefs.setStringValue(Api.PHONENUM, phone);
        } else {
            prefs.setStringValue("enterPhoneNum", phone);
            prefs.setStringValue(Api.COMPANY_ID, account);
        }
        return user;
    }
}
