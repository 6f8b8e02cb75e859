/*
 * Helpers shared by the home-screen tests. logIn adds a user to the backend store and writes the
 * preferences MainActivity reads, so it has to run before openMain builds the activity. openTab,
 * waitForText and the tests re-measure the window at a fixed size, because list rows and screen
 * positions exist only after a layout pass.
 */
package com.qn.millennium.home;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.BasisQNSPUtils;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** A user logged in through the stand-in, recorded as LoginNewActivity.recordLoginResult does, on the main screen. */
public final class HomeSession {
    private HomeSession() {
    }

    /**
     * Returns the stored user. The token comes from backend.store.login, so the app's requests
     * authenticate against the same store the tests seed.
     */
    public static JSONObject logIn(BackendServer backend, String account, int userType, String nickName) {
        JSONObject user = backend.store.addUser(account, account, "secret", userType, nickName);
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setStringValue(Api.USERACCOUNT, account);
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, userType);
        prefs.setStringValue(Api.NICKNAME, nickName);
        // TOPPIC is stored as an empty string.
        prefs.setStringValue(Api.TOPPIC, "");
        prefs.setStringValue(Api.PHONENUM, account);
        BasisQNSPUtils.setStringPreferences(app, "GuideActivity", "252");
        return user;
    }

    /** Switches the main screen's bottom navigation to a tab, as a tap does, and lays the screen out. */
    public static void openTab(MainActivity main, int tabId) {
        main.findViewById(R.id.bottomNavigationView).findViewById(tabId).performClick();
        TestSupport.idle();
        // Lays out after idling, so the fragment the tap just showed is measured and its rows can
        // be found.
        layout(main);
    }

    /**
     * Measures the whole decor view with EXACTLY specs at 720x1280 px, then places it at the
     * origin. Repeated calls give the same geometry, so positions taken before and after a change
     * can be compared.
     */
    public static void layout(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Waits until the screen, laid out again each time, shows the text. */
    public static boolean waitForText(android.app.Activity activity, String text) {
        // Re-lays the screen on every poll, because data arrives asynchronously and its rows take
        // part in screenText only after layout.
        return TestSupport.waitFor(() -> {
            layout(activity);
            return TestSupport.screenText(activity).contains(text);
        });
    }

    public static MainActivity openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("count", 1);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
