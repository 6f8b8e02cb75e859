/*
 * Drives a signed-in personal account through cancellation on Robolectric screens backed by a
 * local BackendServer: settings, the cancellation notice, the SMS check, and then a fresh SMS
 * login with the same phone. Each screen is built from the Intent the previous one started, taken
 * with TestSupport.next, so the test follows the route a tap would. The assertions read the user
 * object returned by SignedIn.as together with the backend store's smsCodes and tokens maps. They
 * therefore depend on that object being the record the backend updates.
 */
package com.qn.millennium.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.activity.login.AddProfessionalInterestActivity;
import com.qn.millennium.activity.setting.CancellationAccountActivity;
import com.qn.millennium.activity.setting.SettingActivity;
import com.qn.millennium.activity.setting.SignOutMobileVerificationActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.im.JWebSocketClientService;
import com.qn.millennium.utils.BasisQNSPUtils;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** Cancelling the account after the SMS check: the account can no longer log in, by SMS code neither. */
@RunWith(RobolectricTestRunner.class)
public class CancellationTest {
    /**
     * A new server is started before each test and stopped after it, so every test gets its own
     * store of users, codes and tokens.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Whatever the screens still have queued is run before the server goes away.
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the SMS check's field and controls on the screen
    public void cancelledAccountIsLoggedOutForGood() throws Exception {
        JSONObject user = SignedIn.as(backend, "13800000071", "13800000071", 1, "Chen");
        // the screen closes the chat connection through the bound chat service
        JWebSocketClientService chat = Robolectric.buildService(JWebSocketClientService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), JWebSocketClientService.class), chat.onBind(new Intent()));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Waits until settings shows the phone from its fetch, because the cancellation screen's
        // next step passes that number on as mobPhone, which is asserted below.
        assertTrue(TestSupport.waitFor(() -> ((TextView) setting.findViewById(R.id.tvChangePhone)).length() > 0));
        setting.findViewById(R.id.rlCancellationAccount).performClick();
        CancellationAccountActivity cancel = Robolectric.buildActivity(CancellationAccountActivity.class, TestSupport.next(setting)).setup().get();
        cancel.findViewById(R.id.tvCancelNext).performClick();
        Intent intent = TestSupport.next(cancel);
        assertEquals("13800000071", intent.getStringExtra("mobPhone"));
        SignOutMobileVerificationActivity check = Robolectric.buildActivity(SignOutMobileVerificationActivity.class, intent).setup().get();
        OnPhone.tap(check, R.id.tvChangeVeriCode);
        // The code appears in smsCodes only after the backend has issued it, so its presence shows
        // the request arrived.
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13800000071")));
        OnPhone.type(check, R.id.etChangeVeriCode, backend.store.smsCodes.get("13800000071"));
        // The backend drops a code once it has been checked. Waiting for the code to vanish shows
        // that the screen verified it on its own after typing, before Next is tapped.
        assertTrue(TestSupport.waitFor(() -> !backend.store.smsCodes.containsKey("13800000071")));
        TestSupport.idle();
        OnPhone.tap(check, R.id.tvNext);

        // The next screen is read only after waitFor sees it, because it is not started during the
        // tap itself.
        assertTrue(TestSupport.waitFor(() -> shadowOf(check).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, user.getIntValue("accountStatus"));
        // The tokens map holds user IDs as its values, so no value matching this ID means every
        // session of the account was dropped.
        assertTrue(!backend.store.tokens.containsValue(user.getLongValue("userId")));

        // the phone's SMS login does not reach the cancelled account: it registers afresh
        BasisQNSPUtils.setStringPreferences(RuntimeEnvironment.getApplication(), "GuideActivity", "252"); // the guide was seen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_new_phone)).setText("13800000071");
        login.findViewById(R.id.tv_login_new_getcode).performClick();
        TestSupport.passCaptcha();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13800000071")));
        ((EditText) login.findViewById(R.id.et_login_new_password)).setText(backend.store.smsCodes.get("13800000071"));
        login.findViewById(R.id.tv_login_new_login).performClick();
        assertEquals(AddProfessionalInterestActivity.class.getName(), TestSupport.next(login).getComponent().getClassName());
        JSONObject now = backend.store.userByToken(SharedPreferencesUtils.getInstance(login).getStringValue(Api.TOKEN));
        // A different userId shows that the SMS login created a new account instead of reopening
        // the cancelled one, and the old record stays at status 0.
        assertNotEquals(user.getLongValue("userId"), now.getLongValue("userId"));
        assertEquals(0, user.getIntValue("accountStatus"));
    }
}
