/*
 * Drives the certification screens end to end under Robolectric against a local test backend. Each
 * test signs in, then builds one activity at a time from the intent the previous screen started.
 * It fills fields directly, taps through dialogs and photo pickers, and finally checks both the
 * navigation and the rows the backend stored. Started intents are read with
 * getNextStartedActivity, which removes them from the queue, so the nextStarted helper keeps the
 * one it finds in nextIntent for the assertions that follow a wait. Every tap goes through click,
 * so the main looper runs before the next step.
 */
package com.qn.millennium.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.account.SignedIn;
import com.qn.millennium.activity.center.enterprise.EnterAuthenticationActivity;
import com.qn.millennium.activity.center.enterprise.EnterCerResultActivity;
import com.qn.millennium.activity.center.enterprise.EnterRealNameCerActivity;
import com.qn.millennium.activity.center.enterprise.EnterpriseCenterActivity;
import com.qn.millennium.activity.center.enterprise.LegalPersonActivity;
import com.qn.millennium.activity.center.personal.AuthenticationActivity;
import com.qn.millennium.activity.center.personal.CertificationActivity;
import com.qn.millennium.activity.center.personal.CertificationInfoActivity;
import com.qn.millennium.activity.center.personal.CertificationNameActivity;
import com.qn.millennium.activity.center.personal.PersonalCenterActivity;
import com.qn.millennium.card.CameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

/** Personal real-name certification and the enterprise's licence + legal-person certification, each from its centre. */
@RunWith(RobolectricTestRunner.class)
public class CertifyTest {
    /**
     * A fresh backend for each test; its store tables are read directly to check what the app
     * submitted.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Camera and storage permissions are granted up front so the app's runtime checks pass;
        // even so, a permission screen is still started, and takePhoto answers it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Runs queued looper work before the backend is stopped.
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void personalCertificationIsSubmittedForReview() throws Exception {
        // Signs in the personal user; the returned JSON supplies the userId expected on the
        // certification row.
        JSONObject user = SignedIn.as(backend, "13800000061", "13800000061", 1, "Qian");
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // The centre's status text arrives from the backend asynchronously, so it is polled until
        // it shows the value for an account with no certification yet.
        assertTrue(TestSupport.waitFor(() -> "未认证".equals(((TextView) centre.findViewById(R.id.tvCerStatus)).getText().toString())));
        click(centre.findViewById(R.id.rlCertification));
        // Each screen is built from the intent its predecessor started, so any extras passed along
        // the flow reach it.
        CertificationActivity intro = Robolectric.buildActivity(CertificationActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        click(intro.findViewById(R.id.rlCertificationA));
        CertificationInfoActivity info = Robolectric.buildActivity(CertificationInfoActivity.class,
                shadowOf(intro).getNextStartedActivity()).setup().get();
        type(info, R.id.etRealName, "钱多多");
        type(info, R.id.etIdCard, "110105199003071239");
        // Sex is picked through a dialog; ShadowDialog.getLatestDialog returns the one this tap
        // just showed.
        click(info.findViewById(R.id.rlSex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvMan));
        type(info, R.id.tvEffective, "长期");
        type(info, R.id.etPermanentResidenceAddress, "北京市朝阳区建国路1号");
        // Tapping this validates the form and, on success, starts the photo screen.
        click(info.findViewById(R.id.tvEnterpriseLegal));

        Intent next = shadowOf(info).getNextStartedActivity();
        // The toast is the failure message, so a rejected field shows why no screen was started.
        assertTrue(toast(), next != null);
        AuthenticationActivity photos = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        // Submitting before any photo is taken must be refused with the prompt for the front
        // photo.
        click(photos.findViewById(R.id.tvSubmitAudit));
        assertEquals("请上传身份证正面照片", toast());
        // The three slots are filled in turn, each through the camera flow in takePhoto.
        takePhoto(photos, R.id.rlPortrait);
        takePhoto(photos, R.id.rlNationalEmblem);
        takePhoto(photos, R.id.rlHoldingIdCard);
        click(photos.findViewById(R.id.tvSubmitAudit));

        // The row is written asynchronously; waiting for hoid as well as for the row means the
        // assertions below read a row that already carries that field.
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("certifications").isEmpty()
                && backend.store.table("certifications").get(0).containsKey("hoid")));
        JSONObject row = backend.store.table("certifications").get(0);
        assertEquals(user.getLongValue("userId"), row.getLongValue("userId"));
        assertEquals("钱多多", row.getString("realName"));
        // The long-term validity typed earlier is expected back as the date 2100-12-31.
        assertEquals("2100-12-31", row.getString("expireTime"));
        // State 3 is what the row holds after this personal submission; the enterprise flow below
        // ends at 2.
        assertEquals(3, row.getIntValue("state"));
        // nextStarted inside the wait records the intent in nextIntent, because a second
        // getNextStartedActivity call would not return it again.
        assertTrue(toast(), TestSupport.waitFor(() -> nextStarted(photos) != null));
        Intent status = nextIntent;
        assertEquals(CertificationNameActivity.class.getName(), status.getComponent().getClassName());
        CertificationNameActivity name = Robolectric.buildActivity(CertificationNameActivity.class, status).setup().get();
        assertEquals(View.VISIBLE, name.findViewById(R.id.llCerSubmit).getVisibility());
    }

    @Test
    public void wrongIdNumberIsRefused() {
        SignedIn.as(backend, "13800000062", "13800000062", 1, "Sun");
        CertificationInfoActivity info = Robolectric.buildActivity(CertificationInfoActivity.class).setup().get();
        type(info, R.id.etRealName, "孙小小");
        // Same as the number accepted in the first test except for the final digit, so only the
        // number check can refuse it.
        type(info, R.id.etIdCard, "110105199003071238");
        click(info.findViewById(R.id.tvEnterpriseLegal));

        assertEquals("请输入正确的身份证号", toast());
        // A refusal also means no screen was started.
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void enterpriseLicenceThenLegalPersonAreSubmitted() throws Exception {
        // Signs in an enterprise account; its userId must match the certification row written
        // later.
        JSONObject company = SignedIn.as(backend, "acme2", "13900000082", 2, "Acme");
        EnterpriseCenterActivity centre = Robolectric.buildActivity(EnterpriseCenterActivity.class).setup().get();
        // Polled like the personal centre, since the enterprise status text also loads from the
        // backend.
        assertTrue(TestSupport.waitFor(() -> "未提交认证".equals(((TextView) centre.findViewById(R.id.tvEnterCerRes)).getText().toString())));
        click(centre.findViewById(R.id.rlEnterCer));
        EnterRealNameCerActivity licence = Robolectric.buildActivity(EnterRealNameCerActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        type(licence, R.id.etEnterName, "艾克米建筑有限公司");
        type(licence, R.id.etCreditCode, "91310000MA1FL0XXXX");
        type(licence, R.id.tvLocationLicense, "上海市");
        type(licence, R.id.etSpecificAddress, "浦东新区世纪大道100号");
        type(licence, R.id.tvBusinessTerm, "2040-12-31");
        type(licence, R.id.etBusinessScope, "建筑设计");
        click(licence.findViewById(R.id.rlCopyBusinessLicense));
        // The licence copy row starts a picker, whose intent is answered with a generated JPEG as
        // the chosen image.
        shadowOf(licence).receiveResult(shadowOf(licence).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture("licence"))));
        click(licence.findViewById(R.id.tvCenterNext));

        // The licence step must lead to the legal-person screen; nextIntent holds the intent the
        // wait consumed.
        assertTrue(toast(), TestSupport.waitFor(() -> nextStarted(licence) != null));
        assertEquals(LegalPersonActivity.class.getName(), nextIntent.getComponent().getClassName());
        // After the licence step alone the row already exists with state 3; the legal-person step
        // later moves it to 2.
        assertEquals(3, backend.store.table("certifications").get(0).getIntValue("state"));
        LegalPersonActivity legal = Robolectric.buildActivity(LegalPersonActivity.class, nextIntent).setup().get();
        // Lets the legal-person screen's startup work finish before its fields are typed.
        TestSupport.idle();
        type(legal, R.id.etRealName, "周大伟");
        type(legal, R.id.etIdCard, "440301198506121231");
        type(legal, R.id.tvEffective, "2035-06-01");
        click(legal.findViewById(R.id.rlSex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvMan));
        type(legal, R.id.etPermanentResidenceAddress, "深圳市福田区深南大道1号");
        click(legal.findViewById(R.id.tvEnterpriseLegal));

        // This photo screen has two slots, unlike the three on the personal one.
        EnterAuthenticationActivity photos = Robolectric.buildActivity(EnterAuthenticationActivity.class,
                shadowOf(legal).getNextStartedActivity()).setup().get();
        takePhoto(photos, R.id.imgPortrait);
        takePhoto(photos, R.id.imgNationalEmblem);
        click(photos.findViewById(R.id.tvSubmitAudit));

        assertTrue(toast(), TestSupport.waitFor(() -> nextStarted(photos) != null));
        assertEquals(EnterCerResultActivity.class.getName(), nextIntent.getComponent().getClassName());
        JSONObject row = backend.store.table("certifications").get(0);
        assertEquals(company.getLongValue("userId"), row.getLongValue("userId"));
        assertEquals("周大伟", row.getString("name"));
        assertEquals(2, row.getIntValue("state"));
        // The row keeps the uploaded path with a files/ prefix while store.files is keyed without
        // it, so the prefix is stripped before the lookup.
        assertTrue(backend.store.files.containsKey(row.getString("idCardBack").replaceFirst("^files/", "")));
        EnterCerResultActivity result = Robolectric.buildActivity(EnterCerResultActivity.class, nextIntent).setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.rlCerSubmit).getVisibility());
    }

    /**
     * The last intent nextStarted found; it is written from inside a waitFor lambda and read right
     * after the wait, since getNextStartedActivity removes the intent from the queue.
     */
    private Intent nextIntent;

    /**
     * Returns null while nothing new has started, leaving nextIntent as it was.
     */
    private Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) nextIntent = next;
        return next;
    }

    /** Taps a photo slot, "take a photo", grants the permission page and hands back the camera's picture. */
    private static void takePhoto(Activity screen, int slot) throws Exception {
        // The flow runs: slot tap, the take option in the dialog, a permission screen answered
        // with RESULT_OK, then CameraActivity.
        click(screen.findViewById(slot));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvTake));
        Intent permissions = shadowOf(screen).getNextStartedActivity();
        // Answered with RESULT_OK and no data, after which the screen is expected to open the
        // camera.
        shadowOf(screen).receiveResult(permissions, Activity.RESULT_OK, null);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        // The camera layout's root view; its child at index 1 is tapped below, reached by
        // position.
        ViewGroup page = (ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        click(page.getChildAt(1)); // "拍照": the picture comes from the device's images
        // The camera asks for an image and receives a generated JPEG file URI.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picture("card"))));
        assertTrue(camera.isFinishing());
        // The camera's own result is forwarded to the screen against open, the intent that started
        // the camera, so it reaches that request.
        shadowOf(screen).receiveResult(open, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    private static File picture(String name) throws Exception {
        // Writes an 8x8 all-black RGB image as a real JPEG, unlike the raw bytes Forms writes for
        // its pictures.
        File file = File.createTempFile(name, ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** The text of the screen's latest toast (BaseActivity.showToast shows it in its own view). */
    private static String toast() {
        // Looks for the custom tvToast view first; a plain toast, or no toast at all, falls back
        // to ShadowToast's text, which is null when nothing was shown.
        TextView text = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap; ButterKnife's listeners take one tap per looper turn, so the turn is let run. */
    private static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }
}
