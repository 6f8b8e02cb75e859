/*
 * Writes into the app's preferences the entries that make up a logged-in session: a token issued
 * by the backend store for the given user, plus that user's account, id, type and nickname. Tests
 * call it at the end of setUp, so every screen built later reads this user as signed in.
 */
package com.qn.millennium.contacts;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Puts a stand-in user into the app's preferences the way a login stores it. */
final class ContactsSupport {
    private ContactsSupport() {
    }

    static void signIn(BackendServer backend, JSONObject user) {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setStringValue(Api.USERACCOUNT, user.getString("account"));
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, user.getIntValue("userType"));
        prefs.setStringValue(Api.NICKNAME, user.getString("nickName"));
    }
}
