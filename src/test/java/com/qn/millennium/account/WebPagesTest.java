/*
 * Robolectric tests open the app's help, agreement, privacy and attendance pages against a local
 * test backend and a signed-in user, then check either the URL a page's WebView last loaded or the
 * text on screen. setUp starts a fresh backend and signs in before every test. tearDown lets
 * pending looper work run before the server stops. Pages reached by a tap are followed through the
 * intent their parent started, so they get the same extras. The loaded helper reads the URL from
 * Robolectric's WebView shadow, so no page is really fetched.
 */
package com.qn.millennium.account;

import static com.qn.millennium.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.AttendanceActivity;
import com.qn.millennium.activity.AttendanceFailActivity;
import com.qn.millennium.activity.HelpCenterActivity;
import com.qn.millennium.activity.IntegralDescriptionActivity;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.activity.UserAgreementActivity;
import com.qn.millennium.activity.UserLogoffProtocolActivity;
import com.qn.millennium.activity.common.WebviewActivity;
import com.qn.millennium.activity.setting.SecretActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import backend.BackendServer;

/** Help centre, agreement, privacy and attendance pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        SignedIn.as(backend, "13800000015", "13800000015", 1, "Li");
    }

    @After
    public void tearDown() {
        // Pending main-looper work runs first, while the server is still up to answer any request
        // it makes.
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void helpCentreOpensItsPageInTheWebView() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        // The second help entry is clicked; next(help) takes the intent that click started, and
        // that intent must target WebviewActivity.
        help.findViewById(R.id.ll_helpcenter_2).performClick();
        Intent page = next(help);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());

        // Building the web page from the captured intent gives it whatever extras the help centre
        // put in, which decide the URL checked below.
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, page).setup().get();
        assertEquals("https://privacy.helpdocs.example/文库协议.html", loaded(web, R.id.wv_webview));
        assertTrue(TestSupport.screenText(web).contains("文库协议"));
    }

    @Test
    public void attendancePagesLoadTheirAddresses() {
        // The expected URL is built from the token stored at sign-in, so the assertion holds
        // whatever token SignedIn wrote.
        String token = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getStringValue(Api.TOKEN);
        AttendanceActivity attendance = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        assertEquals("https://newyear.millennium.example/token=" + token, loaded(attendance, R.id.attWebView));
        // The fail page uses the same WebView id, so the same loaded helper serves both pages.
        AttendanceFailActivity failed = Robolectric.buildActivity(AttendanceFailActivity.class).setup().get();
        assertEquals("https://newyear.millennium.example/signfailed.html", loaded(failed, R.id.attWebView));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as on a phone
    public void loginScreenLinksShowTheAgreementAndThePrivacyPolicy() {
        // Written before LoginActivity is built, so the value the screen reads during setup is
        // already 0.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setIntValue(Api.LOGIN_STATE, 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Intents started while the login screen was set up are dropped, so next(login, ...) only
        // sees the ones the taps below start.
        shadowOf(login).clearNextStartedActivities();
        // The phone qualifiers and native graphics on this test give the link text real sizes for
        // OnPhone.tap.
        OnPhone.tap(login, R.id.tv_login_new_useragree);
        Activity agreement = next(login, UserAgreementActivity.class);
        assertTrue(TestSupport.screenText(agreement).containsAll(Arrays.asList(
                agreement.getString(R.string.agree), agreement.getString(R.string.user_agreement_text))));
        // The back button on the agreement page must finish it.
        OnPhone.tap(agreement, R.id.imgBtnBack);
        assertTrue(agreement.isFinishing());

        // The same login instance handles the second link; the agreement page above is already
        // finishing.
        OnPhone.tap(login, R.id.tv_login_new_privacy);
        Activity privacy = next(login, SecretActivity.class);
        assertTrue(TestSupport.screenText(privacy).containsAll(Arrays.asList("隐私政策", privacy.getString(R.string.privacy_text))));
        privacy.onBackPressed(); // SecretActivity handles no clicks: the phone's back key leaves it
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void agreementPagesShowTheirTitles() {
        // Each page is built directly, with no intent, and only its title text is checked.
        Activity logoff = Robolectric.buildActivity(UserLogoffProtocolActivity.class).setup().get();
        assertTrue(TestSupport.screenText(logoff).contains(logoff.getString(R.string.user_logoff_protocol)));
        Activity points = Robolectric.buildActivity(IntegralDescriptionActivity.class).setup().get();
        assertTrue(TestSupport.screenText(points).contains("积分说明"));
    }

    /**
     * The found view is cast to WebView, so passing the id of another kind of view fails with a
     * ClassCastException.
     */
    private static String loaded(Activity activity, int webView) {
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }
}
