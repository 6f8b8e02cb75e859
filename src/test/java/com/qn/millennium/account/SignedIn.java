/*
 * Sets up the state the account tests share: a user in the backend store with a live token, and
 * the preference keys the app reads for a signed-in user. It also binds the chat service for
 * screens that need it and provides a helper that types into a text view. Tests call as before
 * building the activity under test.
 */
package com.qn.millennium.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.config.Api;
import com.qn.millennium.im.JWebSocketClientService;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.qn.millennium.view.swipecaptchalib.SwipeCaptchaView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.BackendServer;

/** A user of the stand-in, logged in and recorded in the app's preferences as LoginNewActivity.recordLoginResult does; and the steps the account tests share. */
public final class SignedIn {
    private SignedIn() {
    }

    /** userType 1 (person, login state 0) or 2 (enterprise, login state 2). */
    public static JSONObject as(BackendServer backend, String account, String phone, int userType, String nickName) {
        // Every user gets password secret1. login returns the token that is written to the
        // preferences below.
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
        // The phone is also stored under a key made of PHONENUM, the separator and the login
        // state, for example the key ending in 0 for a person.
        prefs.setStringValue(Api.PHONENUM + Api.split_middle + state, phone);
        if (userType == 1) {
            prefs.setStringValue(Api.PHONENUM, phone);
        } else {
            // An enterprise keeps its phone under its own key, and its account doubles as the
            // company id.
            prefs.setStringValue("enterPhoneNum", phone);
            prefs.setStringValue(Api.COMPANY_ID, account);
        }
        return user;
    }

    /** Screens that bind the chat service (settings, rebinding the phone) get the stand-in's service. */
    static void bindChat() {
        // create() runs onCreate, so onBind returns the service's binder; Robolectric then hands
        // that binder to every bindService call for this component.
        JWebSocketClientService chat = Robolectric.buildService(JWebSocketClientService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), JWebSocketClientService.class), chat.onBind(new Intent()));
    }

    /**
     * setText runs any text watchers as typing would, without focus or key events.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
