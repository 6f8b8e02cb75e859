/*
 * Robolectric tests of account screens against a fresh backend that starts before each test and
 * stops after it. Each screen is built from an intent and driven by taps or direct clicks. It is
 * judged by whether it finishes, by the toast it shows, and by what the backend's store then
 * holds. The tests configured as a phone go through OnPhone, so their fields and controls must
 * also be reachable and touchable on that screen.
 */
package com.qn.millennium.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.FeedBackActivity;
import com.qn.millennium.activity.login.ResetPasswordinLoginActivity;
import com.qn.millennium.activity.login.ScanConfirmLoginActivity;
import com.qn.millennium.activity.login.ScanWrongCodeActivity;
import com.qn.millennium.activity.setting.BiometricActivity;
import com.qn.millennium.config.Api;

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

/** Password reset, web login by QR code, feedback, and the face-login switch. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Queued main-looper work runs while the backend is still up, so it does not reach a
        // stopped server.
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the reset form's fields and controls on the screen
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        // The last assertion reads the new password from this returned record.
        JSONObject user = backend.store.addUser("13800000031", "13800000031", "oldpass1", 1, "Zhao");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordinLoginActivity.class);
        intent.putExtra(Api.USERTYPE, 1);
        intent.putExtra(Api.PHONENUM, "13800000031");
        ResetPasswordinLoginActivity reset = Robolectric.buildActivity(ResetPasswordinLoginActivity.class, intent).setup().get();
        // Asking for a code brings up the swipe captcha, which passCaptcha solves; the test then
        // waits for the backend to record a code for the number.
        OnPhone.tap(reset, R.id.tv_reset_password_new_getcode);
        TestSupport.passCaptcha();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13800000031")));
        // The code typed is the one the backend recorded, as a person would read it from the
        // message.
        OnPhone.type(reset, R.id.et_reset_password_new_code, backend.store.smsCodes.get("13800000031"));
        OnPhone.type(reset, R.id.et_reset_password_new_password, "newpass1");
        OnPhone.type(reset, R.id.et_reset_password_new_confirmpassword, "newpass1");
        OnPhone.tap(reset, R.id.tv_reset_password_new_confirm);

        // Finishing shows that the reset answer came back; the toast and the stored password then
        // confirm what it did.
        assertTrue(TestSupport.waitFor(reset::isFinishing));
        assertEquals("重置密码成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", user.getString("password"));
    }

    @Test
    public void webLoginIsConfirmedByScanningItsCode() {
        SignedIn.as(backend, "13800000032", "13800000032", 1, "Qian");
        JSONObject key = new JSONObject();
        key.put("key", "web-key-1");
        key.put("state", 0);
        // The test keeps the row it adds, with state 0, and later reads the state from that same
        // object.
        backend.store.table("loginQrCodes").add(key);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanConfirmLoginActivity.class);
        // The scanned code arrives in the intent as a JSON string carrying the row's key.
        intent.putExtra(Api.commonRequestBean, "{\"code\":\"web-key-1\"}");
        ScanConfirmLoginActivity confirm = Robolectric.buildActivity(ScanConfirmLoginActivity.class, intent).setup().get();
        confirm.findViewById(R.id.tv_scan_confirm_login_confirm).performClick();

        assertTrue(TestSupport.waitFor(confirm::isFinishing));
        // Confirming must move that row's state to 3.
        assertEquals(3, key.getIntValue("state"));
    }

    @Test
    public void wrongCodeNoticeClosesOnConfirm() {
        ScanWrongCodeActivity notice = Robolectric.buildActivity(ScanWrongCodeActivity.class).setup().get();
        notice.findViewById(R.id.tv_scan_wrong_code_confirm).performClick();
        // This is checked right after the click without waitFor, so the screen must close within
        // the click itself.
        assertTrue(notice.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void feedbackIsSent() {
        SignedIn.as(backend, "13800000033", "13800000033", 1, "Sun");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        OnPhone.type(feedback, R.id.et_feedback, "希望增加夜间模式");
        // mShadowLayout is tapped as the send control.
        OnPhone.tap(feedback, R.id.mShadowLayout);

        assertTrue(TestSupport.waitFor(feedback::isFinishing));
        assertEquals("希望增加夜间模式", backend.store.table("feedback").get(0).getString("content"));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        SignedIn.as(backend, "13800000034", "13800000034", 1, "Li");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The click goes in directly, skipping OnPhone's checks, with the field left empty.
        feedback.findViewById(R.id.mShadowLayout).performClick();
        TestSupport.idle();

        // After the looper has run, the empty form must leave the table empty and the screen open.
        assertTrue(backend.store.table("feedback").isEmpty());
        assertTrue(!feedback.isFinishing());
    }

    @Test
    public void turningOnFaceLoginEndsAtTheLicenceRefusal() {
        SignedIn.as(backend, "13800000035", "13800000035", 1, "Zhou");
        // The permissions are granted up front so turning the switch on is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        BiometricActivity biometric = Robolectric.buildActivity(BiometricActivity.class).setup().get();
        // Work the screen posted while starting runs before the switch is clicked.
        TestSupport.idle();
        biometric.findViewById(R.id.srl_biometric_facelogin).performClick();

        assertTrue(TestSupport.waitFor(() -> "人脸识别初始化失败!".equals(ShadowToast.getTextOfLatestToast())));
        // After the failure no other screen is started.
        assertEquals(null, shadowOf(biometric).getNextStartedActivity());
    }
}
