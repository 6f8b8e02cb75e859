/*
 * Runs the screens around a login against a local BackendServer on Robolectric. These are
 * enterprise set-up at first login, the older password-reset, settings and keep-login screens, the
 * enterprise's second SMS check, face login and the forced re-login screen. Each test seeds users
 * in backend.store, sets the login preferences the screens read, drives a screen by typing and
 * tapping, and follows the Intent it starts into the next screen with next. Assertions read the
 * backend's user records, its smsCodes and tokens maps and the app's SharedPreferencesUtils
 * values, which are the state the screens share.
 */
package com.qn.millennium.account;

import static com.qn.millennium.TestSupport.next;
import static com.qn.millennium.account.SignedIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.activity.KeepLoginInfoActivity;
import com.qn.millennium.activity.ReEntryActivity;
import com.qn.millennium.activity.ResetPwdActivity;
import com.qn.millennium.activity.SetPwdActivity;
import com.qn.millennium.activity.bdy.FaceLivenessExpActivity;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.activity.login.AddEnterpriseCertificationActivity;
import com.qn.millennium.activity.login.AddProfessionalInterestActivity;
import com.qn.millennium.activity.login.SecondCertifyActivity;
import com.qn.millennium.activity.setting.FaceEnterNoteActivity;
import com.qn.millennium.activity.setting.FaceEnterNoteDetailActivity;
import com.qn.millennium.activity.setting.ModifyPwdActivity;
import com.qn.millennium.activity.setting.ResetPasswordActivity;
import com.qn.millennium.activity.setting.ResetPwdValidateActivity;
import com.qn.millennium.activity.setting.ResetPasswordinSettingActivity;
import com.qn.millennium.activity.setting.SettingActivity;
import com.qn.millennium.config.Api;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The steps around a login: enterprise set-up, the enterprise's second SMS check, face login, a forced re-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginStepsTest {
    private BackendServer backend;
    /**
     * app and prefs are created once per test instance and shared by every step, so a value one
     * screen writes is what the next screen or assertion reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        BasisQNSPUtils.setStringPreferences(app, "GuideActivity", "252");
        BasisQNSPUtils.setBooleanPreferences(app, "firstLoginState", true); // the agreement was accepted before
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the certification form's fields and 提交 on the screen
    public void enterpriseIsSetUpAtFirstLoginAndKeepsItsPhone() {
        // an enterprise that logged in by SMS code for the first time (as codeLogin registers it)
        JSONObject firm = backend.store.addUser("13900000041", "13900000041", "", 2, "13900000041");
        // The record starts with the phone as its account and an empty password; the form replaces
        // the account, and the test reads it back from this same object.
        Intent intent = new Intent(app, AddEnterpriseCertificationActivity.class);
        intent.putExtra(Api.PHONENUM, "13900000041");
        AddEnterpriseCertificationActivity add = Robolectric.buildActivity(AddEnterpriseCertificationActivity.class, intent).setup().get();
        OnPhone.type(add, R.id.et_add_enterprise_certification_name, "Acme Ltd");
        OnPhone.type(add, R.id.et_add_enterprise_certification_contact, "Zhao");
        OnPhone.type(add, R.id.et_add_enterprise_certification_account, "acme41");
        OnPhone.type(add, R.id.et_add_enterprise_certification_password, "secret41");
        OnPhone.type(add, R.id.et_add_enterprise_certification_confirmpassword, "secret41");
        OnPhone.tap(add, R.id.tv_add_enterprise_certification_confirm);

        assertEquals(AddProfessionalInterestActivity.class.getName(), next(add).getComponent().getClassName());
        assertEquals("acme41", firm.getString("account"));
        // The stored token maps to the seeded record's userId, so submitting logged in the
        // existing enterprise instead of creating a new one.
        assertEquals(firm.getLongValue("userId"), backend.store.userByToken(prefs.getStringValue(Api.TOKEN)).getLongValue("userId"));
        // the settings password screen gets the enterprise's phone
        ResetPasswordinSettingActivity reset = Robolectric.buildActivity(ResetPasswordinSettingActivity.class).setup().get();
        // The phone is masked to its first three and last four digits with four asterisks between,
        // and it is taken from the enterprise record rather than from the new account name.
        assertEquals("139****0041", ((TextView) reset.findViewById(R.id.et_reset_password_new_phonenumber)).getText().toString());
    }

    @Test
    public void olderResetScreensSetAPasswordThatLogsIn() {
        // The record is marked certified so that the account login at the end is expected to reach
        // the second SMS check.
        JSONObject firm = backend.store.addUser("acme44", "13900000044", "old44", 2, "Acme");
        firm.put("isCertification", 1);
        Intent intent = new Intent(app, ResetPwdActivity.class);
        intent.putExtra("type", 2);
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        // The phone is typed before the code button is tapped, because the code request is sent
        // for the number in that field.
        type(reset, R.id.etCellPhone, "13900000044");
        TestSupport.idle();
        reset.findViewById(R.id.tvVerificationCode).performClick();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13900000044")));
        type(reset, R.id.etVerificationCode, backend.store.smsCodes.get("13900000044"));
        // Next becomes enabled only after the screen has checked the typed code, so the test waits
        // instead of tapping at once.
        assertTrue(TestSupport.waitFor(() -> reset.findViewById(R.id.btnSetPwdNext).isEnabled()));
        TestSupport.idle();
        reset.findViewById(R.id.btnSetPwdNext).performClick();
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, next(reset)).setup().get();
        type(set, R.id.etSetNewPwd, "new44pass");
        type(set, R.id.etAgainPwd, "new44pass");
        set.findViewById(R.id.btnSetLogin).performClick();
        assertEquals(LoginActivity.class.getName(), next(set).getComponent().getClassName());
        // The new password is stored on the seeded record.
        assertEquals("new44pass", firm.getString("password"));

        prefs.setIntValue(Api.LOGIN_STATE, 3); // enterprise account login
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_new_phone, "acme44");
        type(login, R.id.et_login_new_password, "new44pass");
        login.findViewById(R.id.tv_login_new_login).performClick();
        // The account login reaching the second check shows that the backend accepts the new
        // password.
        assertEquals(SecondCertifyActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void olderResetScreenChecksACodeTypedBeforeThePhone() {
        backend.store.addUser("acme45", "13900000045", "old45", 2, "Acme");
        Intent intent = new Intent(app, ResetPwdActivity.class);
        intent.putExtra("type", 2);
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        // The code is typed first, and the check runs once the phone follows; a wrong code shows
        // the prompt and keeps Next disabled.
        type(reset, R.id.etVerificationCode, "123456");
        type(reset, R.id.etCellPhone, "13900000045");
        TextView prompt = reset.findViewById(R.id.tvResetCodePrompt);
        assertTrue(TestSupport.waitFor(() -> "验证码错误".equals(prompt.getText().toString())));
        assertFalse(reset.findViewById(R.id.btnSetPwdNext).isEnabled());

        // A real code typed afterwards replaces the wrong one and enables Next, so the earlier
        // refusal does not persist.
        reset.findViewById(R.id.tvVerificationCode).performClick();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13900000045")));
        type(reset, R.id.etVerificationCode, backend.store.smsCodes.get("13900000045"));
        assertTrue(TestSupport.waitFor(() -> reset.findViewById(R.id.btnSetPwdNext).isEnabled()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the SMS check's field and controls on the screen
    public void olderSettingsScreensChangeThePasswordAfterTheSmsCheck() {
        JSONObject user = SignedIn.as(backend, "13800000048", "13800000048", 1, "Qian");
        SignedIn.bindChat();
        // phone carries a masked number and mobPhone the full one, the code arrives under the full
        // number, and the same Intent is reused below for the second entry.
        Intent intent = new Intent(app, ResetPwdValidateActivity.class).putExtra("phone", "138****0048").putExtra("mobPhone", "13800000048");
        ResetPwdValidateActivity validate = Robolectric.buildActivity(ResetPwdValidateActivity.class, intent).setup().get();
        OnPhone.tap(validate, R.id.tvChangeVeriCode);
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13800000048")));
        OnPhone.type(validate, R.id.etChangeVeriCode, backend.store.smsCodes.get("13800000048"));
        assertTrue(TestSupport.waitFor(() -> validate.findViewById(R.id.tvNext).isEnabled()));
        TestSupport.idle();
        // Next is tapped only after it is enabled, which follows the check of the typed code.
        OnPhone.tap(validate, R.id.tvNext);
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, next(validate)).setup().get();
        type(modify, R.id.etOldPwd, "secret1");
        type(modify, R.id.etSetNewPwd, "new48pass");
        type(modify, R.id.etAgainPwd, "new48pass");
        // the first tap only checks the old password; the user taps again once the answer is in
        assertTrue(TestSupport.waitFor(() -> {
            // Each poll taps submit only while no screen has started, so the answer to the first
            // tap's old-password check arrives before the tap that changes the password.
            if (shadowOf(modify).peekNextStartedActivity() == null) modify.findViewById(R.id.tvSubmit).performClick();
            return shadowOf(modify).peekNextStartedActivity() != null;
        }));
        assertEquals(LoginActivity.class.getName(), next(modify).getComponent().getClassName());
        // The change is saved on the user record, and the screen returns to login.
        assertEquals("new48pass", user.getString("password"));

        // the other older entry (setting/ResetPasswordActivity) passes the checked phone on to the same screen
        intent.setClass(app, ResetPasswordActivity.class);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        reset.findViewById(R.id.tvChangeVeriCode).performClick();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13800000048")));
        type(reset, R.id.etChangeVeriCode, backend.store.smsCodes.get("13800000048"));
        // tvAdd acts as Next on this entry and is enabled after the code check in the same way.
        assertTrue(TestSupport.waitFor(() -> reset.findViewById(R.id.tvAdd).isEnabled()));
        TestSupport.idle();
        reset.findViewById(R.id.tvAdd).performClick();
        Intent again = next(reset);
        assertEquals(ModifyPwdActivity.class.getName(), again.getComponent().getClassName());
        // mobPhone is the same full number, so ModifyPwdActivity receives it from either entry.
        assertEquals("13800000048", again.getStringExtra("mobPhone"));
    }

    @Test
    public void olderKeepLoginScreenKeepsTheTokenAfterTheSmsCheck() {
        JSONObject firm = backend.store.addUser("acme49", "13900000049", "secret49", 2, "Acme");
        // backend.store.login makes a token for the record, which is passed in the Intent as if a
        // login had returned it.
        String token = backend.store.login(firm);
        // The stored token is cleared and COMPANY_PHONE is set, so the code goes to the enterprise
        // phone, and the final equality shows the token came from the Intent.
        prefs.setStringValue(Api.TOKEN, "");
        prefs.setStringValue(Api.COMPANY_PHONE, "13900000049");
        Intent intent = new Intent(app, KeepLoginInfoActivity.class).putExtra("count", 1).putExtra("token", token);
        KeepLoginInfoActivity keep = Robolectric.buildActivity(KeepLoginInfoActivity.class, intent).setup().get();
        keep.findViewById(R.id.tvVeriCode).performClick();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13900000049")));
        type(keep, R.id.etKeepVeri, backend.store.smsCodes.get("13900000049"));
        assertTrue(TestSupport.waitFor(() -> keep.findViewById(R.id.btnKeepLogin).isEnabled()));
        TestSupport.idle();
        keep.findViewById(R.id.btnKeepLogin).performClick();
        assertEquals(MainActivity.class.getName(), next(keep).getComponent().getClassName());
        // The Intent's token is stored only after the SMS check passes, and the main screen opens.
        assertEquals(token, prefs.getStringValue(Api.TOKEN));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the reset form's fields and controls on the screen
    public void enterpriseLoggedInByAccountChangesItsPasswordAndLogsOutFromSettings() throws Exception {
        JSONObject firm = backend.store.addUser("acme42", "13900000042", "secret42", 2, "Acme");
        firm.put("isCertification", 1);
        prefs.setIntValue(Api.LOGIN_STATE, 3); // enterprise account login
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_new_phone, "acme42");
        type(login, R.id.et_login_new_password, "secret42");
        login.findViewById(R.id.tv_login_new_login).performClick();
        // An enterprise that logs in by account and password is sent to the second SMS check
        // instead of straight to the main screen.
        assertEquals(SecondCertifyActivity.class.getName(), next(login).getComponent().getClassName());

        SignedIn.bindChat();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rlResetPwd).performClick();
        ResetPasswordinSettingActivity reset = Robolectric.buildActivity(ResetPasswordinSettingActivity.class, next(settings)).setup().get();
        OnPhone.tap(reset, R.id.tv_reset_password_new_getcode);
        // The code request goes through the captcha step first, and smsCodes holds the code only
        // after it passes.
        TestSupport.passCaptcha();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13900000042")));
        OnPhone.type(reset, R.id.et_reset_password_new_code, backend.store.smsCodes.get("13900000042"));
        OnPhone.type(reset, R.id.et_reset_password_new_password, "newpass42");
        OnPhone.type(reset, R.id.et_reset_password_new_confirmpassword, "newpass42");
        OnPhone.tap(reset, R.id.tv_reset_password_new_confirm);
        // The reset screen finishes on success, and the new password is on the record.
        assertTrue(TestSupport.waitFor(reset::isFinishing));
        assertEquals("newpass42", firm.getString("password"));

        settings.findViewById(R.id.imgAccountExit).performClick();
        TestSupport.idle();
        // The sign-out button is inside the dialog opened by the exit icon. Confirming it returns
        // to login and removes every token whose value is the enterprise's userId.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSignOut).performClick();
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        assertTrue(!backend.store.tokens.containsValue(firm.getLongValue("userId")));
    }

    @Test
    public void secondCheckAcceptsACodeSentToTheEnterprisePhone() throws Exception {
        JSONObject firm = SignedIn.as(backend, "acme43", "13900000043", 2, "Acme");
        // The account name is saved under the phone key for login state 3, and after success the
        // SECOND_CERTIFY flag is keyed by this same name.
        prefs.setStringValue(Api.PHONENUM + Api.split_middle + "3", "acme43");
        Intent intent = new Intent(app, SecondCertifyActivity.class);
        intent.putExtra(Api.TOKEN, backend.store.login(firm));
        // With the first-login flag at 0, a passed check leads to the main screen.
        intent.putExtra(Api.IS_FIRST_LOGIN, 0);
        SecondCertifyActivity check = Robolectric.buildActivity(SecondCertifyActivity.class, intent).setup().get();
        type(check, R.id.et_login_new_phone, "13900000043");
        check.findViewById(R.id.tv_login_new_getcode).performClick();
        TestSupport.passCaptcha();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13900000043")));
        type(check, R.id.et_login_new_password, backend.store.smsCodes.get("13900000043"));
        check.findViewById(R.id.tv_login_new_login).performClick();

        // The code went to the phone bound to the enterprise, so the check passes and the main
        // screen opens.
        assertEquals(MainActivity.class.getName(), next(check).getComponent().getClassName());
        // The flag is stored per account name, so only this enterprise counts as checked.
        assertTrue(prefs.getBooleanValue("acme43" + Api.SECOND_CERTIFY, false));
    }

    @Test
    public void secondCheckRefusesAnotherPhone() throws Exception {
        SignedIn.as(backend, "acme44", "13900000044", 2, "Acme");
        SecondCertifyActivity check = Robolectric.buildActivity(SecondCertifyActivity.class).setup().get();
        type(check, R.id.et_login_new_phone, "13900000099");
        check.findViewById(R.id.tv_login_new_getcode).performClick();
        TestSupport.passCaptcha();
        // The backend still issues a code to the other phone, and the refusal comes only when the
        // login is submitted.
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13900000099")));
        type(check, R.id.et_login_new_password, backend.store.smsCodes.get("13900000099"));
        check.findViewById(R.id.tv_login_new_login).performClick();

        assertTrue(TestSupport.waitFor(() -> "请输入企业绑定的手机号".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void faceLoginEndsAtTheLicenceRefusal() {
        // faceLogin set to true passes the turned-on check, so the run reaches face recognition
        // set-up, which ends in a toast and opens nothing.
        backend.store.addUser("13800000045", "13800000045", "secret1", 1, "Wu").put("faceLogin", true);
        LoginActivity login = openFaceLogin("13800000045");

        assertTrue(TestSupport.waitFor(() -> "人脸识别初始化失败!".equals(ShadowToast.getTextOfLatestToast())));
        // No next activity means the login stayed on its own screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void faceCaptureEndsWithoutAFaceWhenTheLicenceRefuses() {
        FaceLivenessExpActivity capture = Robolectric.buildActivity(FaceLivenessExpActivity.class).setup().get();
        // The capture screen finishes on its own with RESULT_CANCELED and no result Intent, which
        // is also what the note screen receives below.
        assertTrue(TestSupport.waitFor(capture::isFinishing));
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
        assertNull(shadowOf(capture).getResultIntent());
    }

    @Test
    public void faceNoteShowsItsStatementThenTheCaptureWhichEndsWithoutAFace() {
        // BiometricActivity opens the note only after the licence is granted, which the stand-in refuses: opened directly
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        com.cymerix.basislibrary.utils.BasisSPUtils.setBooleanPreferences(app, Api.faceEnterNoteDetail, false);
        FaceEnterNoteActivity note = Robolectric.buildActivity(FaceEnterNoteActivity.class).setup().get();
        note.findViewById(R.id.tv_faceloginnote_note).performClick();
        FaceEnterNoteDetailActivity statement = Robolectric.buildActivity(FaceEnterNoteDetailActivity.class, next(note)).setup().get();
        TextView agree = statement.findViewById(R.id.tv_face_enter_note_detail_confirm);
        assertEquals("我已阅读并同意 (5s)", agree.getText().toString());
        // Advances the main looper by five seconds so the countdown in the agree button's text
        // runs out; before that, the text carries the remaining seconds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("我已阅读并同意", agree.getText().toString());
        // Agreeing finishes the statement screen at once.
        agree.performClick();
        assertTrue(statement.isFinishing());

        TestSupport.idle();
        // Confirming the note starts the capture screen, and its Intent is kept so the result can
        // be fed back against it.
        note.findViewById(R.id.tv_faceloginnote_confirm).performClick();
        Intent open = next(note);
        FaceLivenessExpActivity capture = Robolectric.buildActivity(FaceLivenessExpActivity.class, open).setup().get();
        assertTrue(TestSupport.waitFor(capture::isFinishing));
        // Robolectric does not pass results between activities, so the capture's result code and
        // empty data are delivered to the note by hand.
        shadowOf(note).receiveResult(open, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // After a cancelled capture with no data, the note finishes without setting a result
        // Intent.
        assertTrue(note.isFinishing());
        assertNull(shadowOf(note).getResultIntent());
    }

    @Test
    public void faceLoginNotTurnedOnIsExplained() {
        // The record has no faceLogin field, so the face option ends at a dialog instead of
        // recognition set-up.
        backend.store.addUser("13800000046", "13800000046", "secret1", 1, "Wu");
        openFaceLogin("13800000046");

        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_message);
        assertTrue(message.getText().toString().startsWith("您尚未开通刷脸登录功能"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: 重新登录 on the screen
    public void reEntryForgetsTheTokenAndLeadsToLogin() {
        SignedIn.as(backend, "13800000047", "13800000047", 1, "Xu");
        ReEntryActivity reEntry = Robolectric.buildActivity(ReEntryActivity.class).setup().get();
        // Opening the screen has already removed the token, before any tap.
        assertTrue(prefs.getStringValue(Api.TOKEN) == null || prefs.getStringValue(Api.TOKEN).isEmpty());
        // Back does not close this screen, so the login button is the only way out.
        reEntry.onBackPressed();
        assertTrue(!reEntry.isFinishing());
        OnPhone.tap(reEntry, R.id.login);
        assertEquals(LoginActivity.class.getName(), next(reEntry).getComponent().getClassName());
    }

    /** Person SMS login screen, phone typed, "other login style" -> face login. */
    private LoginActivity openFaceLogin(String phone) {
        // Camera and storage permissions are granted beforehand so the face option is not stopped
        // at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        prefs.setIntValue(Api.LOGIN_STATE, 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_new_phone, phone);
        login.findViewById(R.id.tv_login_new_other_style).performClick();
        // The popup is read only after the queue has been idled, since it is shown after the tap
        // is handled.
        TestSupport.idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The second item of the other-style popup is face login, and the caller checks what
        // follows.
        popup.getContentView().findViewById(R.id.tv_pop_login_other_style2).performClick();
        return login;
    }
}
