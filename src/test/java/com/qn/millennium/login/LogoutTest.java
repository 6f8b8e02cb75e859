/*
 * Drives logout under Robolectric for a person, an enterprise and an account-name login, plus a
 * token the server has revoked, checking each ends on the login screen. setUp logs in a person
 * through TestSupport and keeps that token, so tests can ask the server whether it still knows it.
 * logOutFromSettings binds a real created chat service first, then taps the settings exit button
 * and the confirm dialog's sign-out button. Tests that log in another user read the new token
 * before logging out and check that the server has dropped it.
 */
package com.qn.millennium.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.activity.setting.SettingActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.im.JWebSocketClientService;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Logging out from settings (a person, an enterprise once the main screen opened, an account-name login), and a token the server no longer knows, all lead back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private BackendServer backend;
    private SharedPreferencesUtils prefs;
    /**
     * The first login's token, kept so tests can check the server forgot it.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        JSONObject user = backend.store.addUser("13800000021", "13800000021", "secret", 1, "Wang");
        TestSupport.loginAs(backend, user);
        prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        token = prefs.getStringValue(Api.TOKEN);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    /** Logs out from settings, as the user does there; the screen then opens login. */
    private void logOutFromSettings() {
        // the screen closes the chat connection through the bound chat service
        JWebSocketClientService chat = Robolectric.buildService(JWebSocketClientService.class).create().get();
        // Makes bindService hand the settings screen this created service's binder, so its
        // connection is set up during logout.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), JWebSocketClientService.class), chat.onBind(new Intent()));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.imgAccountExit).performClick();
        TestSupport.idle();
        // The exit button opens a confirm dialog; its sign-out button performs the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSignOut).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.next(settings).getComponent().getClassName());
    }

    @Test
    public void logoutFromSettingsEndsTheSessionAndOpensLogin() {
        logOutFromSettings();
        // The token counts as cleared whether it is removed or stored empty.
        assertTrue(prefs.getStringValue(Api.TOKEN) == null || prefs.getStringValue(Api.TOKEN).isEmpty());
        assertNull("the server forgot the token", backend.store.userByToken(token));
    }

    @Test
    public void enterpriseLogsOutAfterTheMainScreenOpened() {
        JSONObject firm = backend.store.addUser("acme23", "13900000023", "secret", 2, "Acme");
        TestSupport.loginAs(backend, firm);
        // Emptied first, so the wait below proves the main screen wrote the phone itself.
        prefs.setStringValue("enterPhoneNum", "");
        String firmToken = prefs.getStringValue(Api.TOKEN);
        // Opening the main screen makes it fetch and store the enterprise phone used at logout.
        Robolectric.buildActivity(MainActivity.class).setup();
        // the main screen keeps the enterprise's phone as the server gives it; logout sends it
        assertTrue(TestSupport.waitFor(() -> "13900000023".equals(prefs.getStringValue("enterPhoneNum"))));
        logOutFromSettings();
        assertNull(backend.store.userByToken(firmToken));
    }

    @Test
    public void personLoggedInByAccountNameLogsOut() {
        backend.store.addUser("wangfang", "13800000024", "secret24", 1, "Wang Fang");
        // The login screen reads this mode when created, so it is set before the activity is
        // built.
        prefs.setIntValue(Api.LOGIN_STATE, 1); // personal account login
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_new_phone)).setText("wangfang");
        ((EditText) login.findViewById(R.id.et_login_new_password)).setText("secret24");
        login.findViewById(R.id.tv_login_new_login).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.next(login).getComponent().getClassName());
        String accountToken = prefs.getStringValue(Api.TOKEN);

        logOutFromSettings();
        assertNull(backend.store.userByToken(accountToken));
    }

    @Test
    public void revokedTokenSendsTheMainScreenToLogin() {
        // The token stays in preferences, but the server no longer accepts it.
        backend.store.revoke(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> {
            // Drains every started activity, since the main screen may start others before the
            // login screen.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (LoginActivity.class.getName().equals(i.getComponent().getClassName())) return true;
            }
            return false;
        }));
    }
}
