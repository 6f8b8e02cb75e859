/*
 * Drives the login screen under Robolectric against a BackendServer started per test, covering
 * SMS-code login, account-and-password login, a wrong code, the agreement check and an empty
 * phone. setUp writes preferences before building the activity, because the screen reads its login
 * mode and agreement state when created; tests that need another state change the preferences and
 * build a new activity. Codes are taken from the server's smsCodes map after the captcha is
 * passed, so a test types exactly what was sent. The type and click helpers act on the current
 * activity, and click idles the main looper so its posted work has run before the asserts.
 */
package com.qn.millennium.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.activity.login.SecondCertifyActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.BasisQNSPUtils;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.qn.millennium.view.swipecaptchalib.SwipeCaptchaView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.BackendServer;

/** Logging in on LoginNewActivity (as LoginActivity) by SMS code and by account and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Started in setUp and stopped in tearDown.
     */
    private BackendServer backend;
    /**
     * Rebuilt by tests that change preferences first, since the helpers always act on this field.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        BasisQNSPUtils.setStringPreferences(RuntimeEnvironment.getApplication(), "GuideActivity", "252");
        BasisQNSPUtils.setBooleanPreferences(RuntimeEnvironment.getApplication(), "firstLoginState", true); // agreed before
        // SharedPreferencesUtils keeps one preferences object for the process: start each test as a person (state 0)
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setIntValue(Api.LOGIN_STATE, 0);
        // Built after the preferences are written, so it opens in person login mode with the
        // agreement already given.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void personLogsInWithSmsCodeAndSeesTheFiveTabs() throws Exception {
        backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        // Requests a code and types it; the phone must belong to a user the store already holds.
        typePhoneAndCode("13800000001");
        click(R.id.tv_login_new_login);

        Intent next = TestSupport.next(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(login);
        assertEquals("Zhang", prefs.getStringValue(Api.NICKNAME));
        // The stored token must map back to a user on the server, not just be non-empty.
        assertTrue(backend.store.userByToken(prefs.getStringValue(Api.TOKEN)) != null);
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        com.google.android.material.bottomnavigation.BottomNavigationView tabs =
                main.findViewById(R.id.bottomNavigationView);
        // The main screen opened with the login's intent must show five bottom tabs.
        assertEquals(5, tabs.getMenu().size());
    }

    @Test
    public void enterpriseLogsInWithAccountAndPassword() throws Exception {
        JSONObject acme = backend.store.addUser("acme", "13900000002", "secret2", 2, "Acme");
        // Sets the certification flag on the stored user row itself.
        acme.put("isCertification", 1);
        // the login screen opens in the state last used: enterprise account login (3)
        SharedPreferencesUtils.getInstance(login).setIntValue(Api.LOGIN_STATE, 3);
        // A new activity is needed because the login mode is read when the screen is created.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(R.id.et_login_new_phone, "acme");
        type(R.id.et_login_new_password, "secret2");
        click(R.id.tv_login_new_login);

        Intent next = TestSupport.next(login);
        // an enterprise account login asks for the second SMS check first
        assertEquals(SecondCertifyActivity.class.getName(), next.getComponent().getClassName());
        // The user id is saved before the second check completes.
        assertEquals(acme.getLongValue("userId"), SharedPreferencesUtils.getInstance(login).getLongValue(Api.USERID, 0));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() throws Exception {
        type(R.id.et_login_new_phone, "13800000003");
        click(R.id.tv_login_new_getcode);
        TestSupport.passCaptcha();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13800000003")));
        // Types a code that cannot match: if the sent code is "000000" it types "111111",
        // otherwise "000000".
        type(R.id.et_login_new_password, "000000".equals(backend.store.smsCodes.get("13800000003")) ? "111111" : "000000");
        click(R.id.tv_login_new_login);
        assertTrue(TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A refused login starts no screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void firstRunRefusesLoginUntilTheAgreementIsTicked() throws Exception {
        // a fresh install: no agreement given, no login ever recorded
        BasisQNSPUtils.setBooleanPreferences(RuntimeEnvironment.getApplication(), "firstLoginState", false);
        // With no stored user id and no agreement flag the screen acts as a first run.
        SharedPreferencesUtils.getInstance(login).remove(Api.USERID);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        backend.store.addUser("13800000005", "13800000005", "secret5", 1, "Sun");
        typePhoneAndCode("13800000005");
        click(R.id.tv_login_new_login);
        // click idles, so the refusal toast is already shown without waiting.
        assertEquals("请先接受用户协议和隐私政策!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login_new_agree_error).getVisibility());
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        // Ticking the agreement lets the same typed code log in on the next tap.
        click(R.id.ll_login_new_agree);
        click(R.id.tv_login_new_login);
        assertEquals(MainActivity.class.getName(), TestSupport.next(login).getComponent().getClassName());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyCall() {
        type(R.id.et_login_new_phone, "");
        click(R.id.tv_login_new_getcode);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login_new_phone_error).getVisibility());
        // No captcha dialog may be showing, since the phone check fails before it.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // No code was sent, so the server was never asked.
        assertTrue(backend.store.smsCodes.isEmpty());
    }

    /** Types the phone, asks for a code (through the captcha) and types the code the stand-in sent. */
    private void typePhoneAndCode(String phone) throws Exception {
        // Order matters: the phone must be typed before asking for a code, and the captcha passed
        // before the server sends one.
        type(R.id.et_login_new_phone, phone);
        click(R.id.tv_login_new_getcode);
        TestSupport.passCaptcha();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey(phone)));
        // Types the exact code the server holds for this phone.
        type(R.id.et_login_new_password, backend.store.smsCodes.get(phone));
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click, so handlers the click posted have run before the caller asserts.
     */
    private void click(int id) {
        login.findViewById(id).performClick();
        TestSupport.idle();
    }
}
