package com.qn.millennium.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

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

/** Logging out from settings, and a token the server no longer knows, both lead back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private BackendServer backend;
    private SharedPreferencesUtils prefs;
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

    @Test
    public void logoutFromSettingsEndsTheSessionAndOpensLogin() {
        // the screen closes the chat connection through the bound chat service
        JWebSocketClientService chat = Robolectric.buildService(JWebSocketClientService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), JWebSocketClientService.class), chat.onBind(new Intent()));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.imgAccountExit).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSignOut).performClick();

        assertEquals(LoginActivity.class.getName(), TestSupport.next(settings).getComponent().getClassName());
        assertTrue(prefs.getStringValue(Api.TOKEN) == null || prefs.getStringValue(Api.TOKEN).isEmpty());
        assertNull("the server forgot the token", backend.store.userByToken(token));
    }

    @Test
    public void revokedTokenSendsTheMainScreenToLogin() {
        backend.store.revoke(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> {
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (LoginActivity.class.getName().equals(i.getComponent().getClassName())) return true;
            }
            return false;
        }));
    }
}
