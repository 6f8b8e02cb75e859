/*
 * Checks the settings screens against a freshly started backend, with a user already signed in
 * through SignedIn.as. It covers the masked bound phone and the update badge, the two-step phone
 * change, and the contact, about and account-security pages. The phone change chains three
 * activities through the Intents each one starts, and it binds the chat service first. Results are
 * read from the backend's store and from the user's JSON record, which the test expects to see
 * changed after the flow.
 */
package com.qn.millennium.account;

import static com.qn.millennium.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.BuildConfig;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.activity.setting.AboutUsActivity;
import com.qn.millennium.activity.setting.AccountSecurityActivity;
import com.qn.millennium.activity.setting.ChangePhoneActivity;
import com.qn.millennium.activity.setting.ContactUsActivity;
import com.qn.millennium.activity.setting.RebindPhoneActivity;
import com.qn.millennium.activity.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The settings hub and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * A new backend for each test, stopped in tearDown after pending work has run.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void showsTheBoundPhoneMaskedAndANewerVersion() {
        // Account and phone are the same number, so the masked display can be checked against it.
        SignedIn.as(backend, "13800000011", "13800000011", 1, "Li");
        JSONObject version = new JSONObject();
        version.put("apkVersion", "99.0");
        version.put("apkPath", "files/app.apk");
        // A version row well above the app's own makes the settings screen find an update and show
        // its indicator.
        backend.store.table("appVersions").add(version);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView phone = setting.findViewById(R.id.tvChangePhone);
        assertTrue(TestSupport.waitFor(() -> phone.getText().length() > 0));
        // The mask keeps the first three and last four digits: 13800000011 becomes 138****0011.
        assertEquals("138****0011", phone.getText().toString());
        assertTrue(TestSupport.waitFor(() -> setting.findViewById(R.id.iv_setting_updatestate).getVisibility() == View.VISIBLE));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: both SMS checks' fields and controls on the screen
    public void boundPhoneIsChangedAfterBothSmsChecks() {
        JSONObject user = SignedIn.as(backend, "13800000012", "13800000012", 1, "Li");
        // A second user holds 13800000099, so the rebind step has an already registered number to
        // refuse.
        backend.store.addUser("13800000099", "13800000099", "secret1", 1, "Taken");
        // The settings and rebind screens bind the chat service, so a bindable service is set up
        // before they are built.
        SignedIn.bindChat();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Waits for the bound phone to load before opening the change flow.
        assertTrue(TestSupport.waitFor(() -> ((TextView) setting.findViewById(R.id.tvChangePhone)).length() > 0));
        setting.findViewById(R.id.rlChangePhone).performClick();

        // the old phone's code unlocks the next step
        ChangePhoneActivity check = Robolectric.buildActivity(ChangePhoneActivity.class, next(setting)).setup().get();
        // The first code goes to the currently bound phone, the signed-in user's number.
        OnPhone.tap(check, R.id.tvChangeVeriCode);
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13800000012")));
        OnPhone.type(check, R.id.etChangeVeriCode, backend.store.smsCodes.get("13800000012"));
        assertTrue(TestSupport.waitFor(() -> check.findViewById(R.id.tvNext).isEnabled()));
        OnPhone.tap(check, R.id.tvNext);

        // a number already registered is refused before any code is sent; then the new one is checked and bound
        RebindPhoneActivity rebind = Robolectric.buildActivity(RebindPhoneActivity.class, next(check)).setup().get();
        OnPhone.type(rebind, R.id.etPerRegPhone, "13800000099");
        // Typing alone triggers the check; the prompt appears without any tap on the code link.
        assertTrue(TestSupport.waitFor(() -> rebind.findViewById(R.id.llPerRegPrompt).getVisibility() == View.VISIBLE));
        assertEquals("该手机号已注册", ((TextView) rebind.findViewById(R.id.tvPerRegPrompt)).getText().toString());
        // The code link is made unclickable for a registered number, so no SMS can be requested
        // for it.
        assertTrue(!rebind.findViewById(R.id.tvPerRegVeriCode).isClickable());
        // Replacing the number with a free one lets the code be requested.
        OnPhone.type(rebind, R.id.etPerRegPhone, "13800000013");
        OnPhone.tap(rebind, R.id.tvPerRegVeriCode);
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13800000013")));
        OnPhone.type(rebind, R.id.etPerRegVeriCode, backend.store.smsCodes.get("13800000013"));
        assertTrue(TestSupport.waitFor(() -> rebind.findViewById(R.id.tvSubmit).isEnabled()));
        OnPhone.tap(rebind, R.id.tvSubmit);

        // Once the new phone is bound, the user is sent to login.
        assertEquals(LoginActivity.class.getName(), next(rebind).getComponent().getClassName());
        assertEquals("13800000013", user.getString("phoneNumber"));
        // The store no longer maps any token to this user's id, so the old session is gone and the
        // user's record now holds the new number.
        assertTrue(!backend.store.tokens.containsValue(user.getLongValue("userId")));
    }

    @Test
    public void contactAboutAndAccountSecurityPages() {
        SignedIn.as(backend, "13800000014", "13800000014", 1, "Li");
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        contact.findViewById(R.id.tv_contactus_web).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the website line puts the site text on the system clipboard and shows a toast
        // saying it was copied.
        assertEquals("www.millennium.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制官方网站", ShadowToast.getTextOfLatestToast());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The about page shows the build's version name with a V in front.
        assertTrue(TestSupport.screenText(about).contains("V" + BuildConfig.VERSION_NAME));

        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TextView phone = security.findViewById(R.id.tvChangePhone);
        // Account security shows the bound phone with the same three-and-four-digit mask as
        // settings.
        assertTrue(TestSupport.waitFor(() -> "138****0014".equals(phone.getText().toString())));
        security.findViewById(R.id.rlChangePhone).performClick();
        Intent change = next(security);
        assertEquals(ChangePhoneActivity.class.getName(), change.getComponent().getClassName());
        // The change flow receives the unmasked bound phone as the mobPhone extra.
        assertEquals("13800000014", change.getStringExtra("mobPhone"));
    }
}
