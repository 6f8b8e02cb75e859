package com.qn.millennium.account;

import static com.qn.millennium.account.SignedIn.next;
import static com.qn.millennium.account.SignedIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.activity.ReEntryActivity;
import com.qn.millennium.activity.ResetPwdActivity;
import com.qn.millennium.activity.SetPwdActivity;
import com.qn.millennium.activity.bdy.FaceLivenessExpActivity;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.activity.login.AddEnterpriseCertificationActivity;
import com.qn.millennium.activity.login.AddProfessionalInterestActivity;
import com.qn.millennium.activity.login.SecondCertifyActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The steps around a login: enterprise set-up, the enterprise's second SMS check, face login, a forced re-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginStepsTest {
    private BackendServer backend;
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
    public void enterpriseIsSetUpAtFirstLoginAndKeepsItsPhone() {
        // an enterprise that logged in by SMS code for the first time (as codeLogin registers it)
        JSONObject firm = backend.store.addUser("13900000041", "13900000041", "", 2, "13900000041");
        Intent intent = new Intent(app, AddEnterpriseCertificationActivity.class);
        intent.putExtra(Api.PHONENUM, "13900000041");
        AddEnterpriseCertificationActivity add = Robolectric.buildActivity(AddEnterpriseCertificationActivity.class, intent).setup().get();
        type(add, R.id.et_add_enterprise_certification_name, "Acme Ltd");
        type(add, R.id.et_add_enterprise_certification_contact, "Zhao");
        type(add, R.id.et_add_enterprise_certification_account, "acme41");
        type(add, R.id.et_add_enterprise_certification_password, "secret41");
        type(add, R.id.et_add_enterprise_certification_confirmpassword, "secret41");
        add.findViewById(R.id.tv_add_enterprise_certification_confirm).performClick();

        assertEquals(AddProfessionalInterestActivity.class.getName(), next(add).getComponent().getClassName());
        assertEquals("acme41", firm.getString("account"));
        assertEquals(firm.getLongValue("userId"), backend.store.userByToken(prefs.getStringValue(Api.TOKEN)).getLongValue("userId"));
        // the settings password screen gets the enterprise's phone
        ResetPasswordinSettingActivity reset = Robolectric.buildActivity(ResetPasswordinSettingActivity.class).setup().get();
        assertEquals("139****0041", ((TextView) reset.findViewById(R.id.et_reset_password_new_phonenumber)).getText().toString());
    }

    @Test
    public void olderResetScreensSetAPasswordThatLogsIn() {
        JSONObject firm = backend.store.addUser("acme44", "13900000044", "old44", 2, "Acme");
        firm.put("isCertification", 1);
        Intent intent = new Intent(app, ResetPwdActivity.class);
        intent.putExtra("type", 2);
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        type(reset, R.id.etCellPhone, "13900000044");
        TestSupport.idle();
        reset.findViewById(R.id.tvVerificationCode).performClick();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13900000044")));
        type(reset, R.id.etVerificationCode, backend.store.smsCodes.get("13900000044"));
        assertTrue(TestSupport.waitFor(() -> reset.findViewById(R.id.btnSetPwdNext).isEnabled()));
        TestSupport.idle();
        reset.findViewById(R.id.btnSetPwdNext).performClick();
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, next(reset)).setup().get();
        type(set, R.id.etSetNewPwd, "new44pass");
        type(set, R.id.etAgainPwd, "new44pass");
        set.findViewById(R.id.btnSetLogin).performClick();
        assertEquals(LoginActivity.class.getName(), next(set).getComponent().getClassName());
        assertEquals("new44pass", firm.getString("password"));

        prefs.setIntValue(Api.LOGIN_STATE, 3); // enterprise account login
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_new_phone, "acme44");
        type(login, R.id.et_login_new_password, "new44pass");
        login.findViewById(R.id.tv_login_new_login).performClick();
        assertEquals(SecondCertifyActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void enterpriseLoggedInByAccountChangesItsPasswordAndLogsOutFromSettings() throws Exception {
        JSONObject firm = backend.store.addUser("acme42", "13900000042", "secret42", 2, "Acme");
        firm.put("isCertification", 1);
        prefs.setIntValue(Api.LOGIN_STATE, 3); // enterprise account login
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_new_phone, "acme42");
        type(login, R.id.et_login_new_password, "secret42");
        login.findViewById(R.id.tv_login_new_login).performClick();
        assertEquals(SecondCertifyActivity.class.getName(), next(login).getComponent().getClassName());

        SignedIn.bindChat();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rlResetPwd).performClick();
        ResetPasswordinSettingActivity reset = Robolectric.buildActivity(ResetPasswordinSettingActivity.class, next(settings)).setup().get();
        reset.findViewById(R.id.tv_reset_password_new_getcode).performClick();
        SignedIn.passCaptcha();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13900000042")));
        type(reset, R.id.et_reset_password_new_code, backend.store.smsCodes.get("13900000042"));
        type(reset, R.id.et_reset_password_new_password, "newpass42");
        type(reset, R.id.et_reset_password_new_confirmpassword, "newpass42");
        reset.findViewById(R.id.tv_reset_password_new_confirm).performClick();
        assertTrue(TestSupport.waitFor(reset::isFinishing));
        assertEquals("newpass42", firm.getString("password"));

        settings.findViewById(R.id.imgAccountExit).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSignOut).performClick();
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        assertTrue(!backend.store.tokens.containsValue(firm.getLongValue("userId")));
    }

    @Test
    public void secondCheckAcceptsACodeSentToTheEnterprisePhone() throws Exception {
        JSONObject firm = SignedIn.as(backend, "acme43", "13900000043", 2, "Acme");
        prefs.setStringValue(Api.PHONENUM + Api.split_middle + "3", "acme43");
        Intent intent = new Intent(app, SecondCertifyActivity.class);
        intent.putExtra(Api.TOKEN, backend.store.login(firm));
        intent.putExtra(Api.IS_FIRST_LOGIN, 0);
        SecondCertifyActivity check = Robolectric.buildActivity(SecondCertifyActivity.class, intent).setup().get();
        type(check, R.id.et_login_new_phone, "13900000043");
        check.findViewById(R.id.tv_login_new_getcode).performClick();
        SignedIn.passCaptcha();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13900000043")));
        type(check, R.id.et_login_new_password, backend.store.smsCodes.get("13900000043"));
        check.findViewById(R.id.tv_login_new_login).performClick();

        assertEquals(MainActivity.class.getName(), next(check).getComponent().getClassName());
        assertTrue(prefs.getBooleanValue("acme43" + Api.SECOND_CERTIFY, false));
    }

    @Test
    public void secondCheckRefusesAnotherPhone() throws Exception {
        SignedIn.as(backend, "acme44", "13900000044", 2, "Acme");
        SecondCertifyActivity check = Robolectric.buildActivity(SecondCertifyActivity.class).setup().get();
        type(check, R.id.et_login_new_phone, "13900000099");
        check.findViewById(R.id.tv_login_new_getcode).performClick();
        SignedIn.passCaptcha();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13900000099")));
        type(check, R.id.et_login_new_password, backend.store.smsCodes.get("13900000099"));
        check.findViewById(R.id.tv_login_new_login).performClick();

        assertTrue(TestSupport.waitFor(() -> "请输入企业绑定的手机号".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void faceLoginEndsAtTheLicenceRefusal() {
        backend.store.addUser("13800000045", "13800000045", "secret1", 1, "Wu").put("faceLogin", true);
        LoginActivity login = openFaceLogin("13800000045");

        assertTrue(TestSupport.waitFor(() -> "人脸识别初始化失败!".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void faceCaptureEndsWithoutAFaceWhenTheLicenceRefuses() {
        FaceLivenessExpActivity capture = Robolectric.buildActivity(FaceLivenessExpActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(capture::isFinishing));
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
        assertNull(shadowOf(capture).getResultIntent());
    }

    @Test
    public void faceLoginNotTurnedOnIsExplained() {
        backend.store.addUser("13800000046", "13800000046", "secret1", 1, "Wu");
        openFaceLogin("13800000046");

        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_message);
        assertTrue(message.getText().toString().startsWith("您尚未开通刷脸登录功能"));
    }

    @Test
    public void reEntryForgetsTheTokenAndLeadsToLogin() {
        SignedIn.as(backend, "13800000047", "13800000047", 1, "Xu");
        ReEntryActivity reEntry = Robolectric.buildActivity(ReEntryActivity.class).setup().get();
        assertTrue(prefs.getStringValue(Api.TOKEN) == null || prefs.getStringValue(Api.TOKEN).isEmpty());
        reEntry.onBackPressed();
        assertTrue(!reEntry.isFinishing());
        reEntry.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), next(reEntry).getComponent().getClassName());
    }

    /** Person SMS login screen, phone typed, "other login style" -> face login. */
    private LoginActivity openFaceLogin(String phone) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        prefs.setIntValue(Api.LOGIN_STATE, 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_new_phone, phone);
        login.findViewById(R.id.tv_login_new_other_style).performClick();
        TestSupport.idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_pop_login_other_style2).performClick();
        return login;
    }
}
