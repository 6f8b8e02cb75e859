/*
 * Robolectric tests cover the personal and enterprise centres: points, certification status,
 * editing basic information with a picture crop and a region choice, the QR code screen, and the
 * three outcomes of scanning a code. Each test seeds the backend's store, builds a screen, drives
 * it, and waits for its asynchronous loads with TestSupport.waitFor. The scan helper opens the
 * scanner from the code screen's menu, types the text the camera would have read, and hands the
 * scanner's result back. started then walks the code screen's queued intents and keeps the match
 * in the next field, so its extras can be checked.
 */
package com.qn.millennium.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.account.SignedIn;
import com.qn.millennium.activity.center.enterprise.EnterBasicInfoActivity;
import com.qn.millennium.activity.center.enterprise.EnterpriseCenterActivity;
import com.qn.millennium.activity.center.personal.BasicInfoActivity;
import com.qn.millennium.activity.center.personal.MyCodeActivity;
import com.qn.millennium.activity.center.personal.PersonalCenterActivity;
import com.qn.millennium.activity.center.personal.zxing.ScannerActivity;
import com.qn.millennium.activity.info.TeamScansAfterActivity;
import com.qn.millennium.activity.login.ScanWrongCodeActivity;
import com.qn.millennium.activity.mail.StrangerActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import backend.TeamModule;

/** The personal and enterprise centre hubs, their basic information, my QR code and what a scan leads to. */
@RunWith(RobolectricTestRunner.class)
public class CentreTest {
    private BackendServer backend;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        user = SignedIn.as(backend, "13800000051", "13800000051", 1, "Zheng");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void centreShowsThePointsAndACertificationUnderReview() {
        // Points and certification are stored before the centre is built, so its first load picks
        // them up.
        JSONObject points = new JSONObject();
        points.put("userId", user.getLongValue("userId"));
        points.put("source", "project");
        points.put("amount", 12);
        backend.store.table("points").add(points);
        JSONObject certification = new JSONObject();
        certification.put("userId", user.getLongValue("userId"));
        certification.put("kind", "personal");
        certification.put("state", 3);
        backend.store.table("certifications").add(certification);

        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TextView total = centre.findViewById(R.id.tvIntegral);
        TextView status = centre.findViewById(R.id.tvCerStatus);
        // A personal certification with state 3 must show as 审核中.
        assertTrue(TestSupport.waitFor(() -> "审核中".equals(status.getText().toString())));
        // An amount of 12 must show as 12.0, so the total is shown as a decimal number.
        assertTrue(TestSupport.waitFor(() -> "12.0".equals(total.getText().toString())));
    }

    @Test
    public void myCodeIsMadeByTheServerAndShown() {
        MyCodeActivity code = Robolectric.buildActivity(MyCodeActivity.class).setup().get();
        // Waits both for the code area to appear and for the server to have stored a file, the
        // code image.
        assertTrue(TestSupport.waitFor(() -> code.findViewById(R.id.rlCode).getVisibility() == View.VISIBLE
                && !backend.store.files.isEmpty()));
        // The one stored file's key, which must end with qrcode.png.
        String kept = backend.store.files.keySet().iterator().next();
        assertTrue(kept.endsWith("qrcode.png"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The menu opens a dialog; its save entry is clicked next.
        click(code.findViewById(R.id.rlAddFile));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSaveCode));
        // FileUtil.getDir(0) is the folder the saved picture is looked for in; the wait needs
        // exactly one qrcode.png file there, with the same bytes the server holds.
        File folder = com.qn.millennium.utils.FileUtil.getDir(0);
        assertTrue(TestSupport.waitFor(() -> {
            File[] saved = folder.listFiles((dir, name) -> name.endsWith("qrcode.png"));
            try {
                return saved != null && saved.length == 1
                        && java.util.Arrays.equals(backend.store.files.get(kept), Files.readAllBytes(saved[0].toPath()));
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }

    @Test
    public void basicInfoWithANewPictureIsSavedAndTheCentreReloads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage is reported as mounted, so the picture steps that use it can run.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        click(centre.findViewById(R.id.rlBasicInfo));
        Intent open = shadowOf(centre).getNextStartedActivity();
        BasicInfoActivity info = Robolectric.buildActivity(BasicInfoActivity.class, open).setup().get();
        TextView nick = info.findViewById(R.id.etSetNickName);
        assertTrue(TestSupport.waitFor(() -> "Zheng".equals(nick.getText().toString())));

        // The picture flow opens a chooser dialog and then takes three results in turn: a first
        // request answered with no data, the album pick with the temp file, and the crop.
        click(info.findViewById(R.id.rlBasicInfo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSecForAlbum));
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, null);
        File picked = File.createTempFile("mine", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        // The crop request names its output file in the output extra. Writing 5, 6, 7, 8 there
        // makes those bytes, not the picked 1, 2, 3, 4, the ones that must reach the server.
        Files.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()).toPath(), new byte[]{5, 6, 7, 8});
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        nick.setText("郑工");
        ((TextView) info.findViewById(R.id.etEmail)).setText("zheng@example.com");
        // chooseRegion picks the province, city and district in the picker that rlPlace opens.
        click(info.findViewById(R.id.rlPlace));
        TestSupport.chooseRegion("广东省", "深圳市", "南山区");
        click(info.findViewById(R.id.tvAdd));

        // The form must finish with result code 99 once the save went through; the centre is given
        // the same code below.
        assertTrue(TestSupport.waitFor(() -> shadowOf(info).getResultCode() == 99));
        assertEquals("郑工", user.getString("nickName"));
        assertEquals("zheng@example.com", user.getString("email"));
        assertTrue(java.util.Arrays.equals(new byte[]{5, 6, 7, 8},
                backend.store.files.get(user.getString("topPic").substring("files/".length()))));
        assertEquals("郑工", SharedPreferencesUtils.getInstance(centre).getStringValue(Api.NICKNAME));
        // The district is stored as a code, not as its name.
        assertEquals("440305", user.getString("district1"));
        // A second BasicInfoActivity is built from the same intent, so the place must come back
        // from the server as the joined province, city and district names.
        TextView place = Robolectric.buildActivity(BasicInfoActivity.class, open).setup().get().findViewById(R.id.tvPlace);
        assertTrue(TestSupport.waitFor(() -> "广东省深圳市南山区".equals(place.getText().toString())));
        backend.store.table("certifications").add(new JSONObject().fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("kind", "personal").fluentPut("state", 1)); // meanwhile certified: the reload shows it
        // Handing back 99 makes the centre reload, so it shows the certification added just
        // before.
        shadowOf(centre).receiveResult(open, 99, null);
        assertTrue(TestSupport.waitFor(() -> "已认证".equals(((TextView) centre.findViewById(R.id.tvCerStatus)).getText().toString())));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void enterpriseCentreShowsAnIncompleteCertificationAndItsBasicInfoIsSaved() throws Exception {
        // A second account, of type 2, is signed in; the enterprise screens below use it.
        JSONObject company = SignedIn.as(backend, "bridgeco", "13900000091", 2, "Bridge Co");
        JSONObject certification = new JSONObject();
        certification.put("userId", company.getLongValue("userId"));
        certification.put("kind", "enterprise");
        certification.put("state", 3);
        backend.store.table("certifications").add(certification);

        EnterpriseCenterActivity centre = Robolectric.buildActivity(EnterpriseCenterActivity.class).setup().get();
        TextView status = centre.findViewById(R.id.tvEnterCerRes);
        // An enterprise certification with state 3 must read 认证不完整, not the personal centre's
        // label for the same state.
        assertTrue(TestSupport.waitFor(() -> "认证不完整".equals(status.getText().toString())));
        click(centre.findViewById(R.id.rlEnterBasicInfo));
        EnterBasicInfoActivity info = Robolectric.buildActivity(EnterBasicInfoActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        TextView name = info.findViewById(R.id.tvEnterName);
        assertTrue(TestSupport.waitFor(() -> "Bridge Co".equals(name.getText().toString())));
        ((TextView) info.findViewById(R.id.etEmail)).setText("wrong-mail");
        // The malformed address typed just above must be refused with the toast below.
        click(info.findViewById(R.id.tvAdd));
        TextView toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertEquals("您输入的邮箱有误，请输入正确的邮箱", toast.getText().toString());
        // OnPhone helpers are used from here on, under the phone screen set on this test.
        OnPhone.type(info, R.id.etEmail, "office@bridge.example");
        OnPhone.type(info, R.id.etDetailsAdress, "杭州市西湖区文三路8号");
        OnPhone.tap(info, R.id.rlPlace);
        TestSupport.chooseRegion("浙江省", "杭州市", "西湖区");
        // This save goes through rlAddRight.
        OnPhone.tap(info, R.id.rlAddRight);

        assertTrue(TestSupport.waitFor(() -> shadowOf(info).getResultCode() == 99));
        assertEquals("office@bridge.example", company.getString("email"));
        assertEquals("杭州市西湖区文三路8号", company.getString("address"));
        // Built with no intent this time; the place must come back from the server.
        TextView place = Robolectric.buildActivity(EnterBasicInfoActivity.class).setup().get().findViewById(R.id.tvPlace);
        assertTrue(TestSupport.waitFor(() -> "浙江省杭州市西湖区".equals(place.getText().toString())));
    }

    @Test
    public void enterpriseBasicInfoOpensWithAFixedPhoneWithoutAreaCode() {
        JSONObject company = SignedIn.as(backend, "lakeco", "13900000092", 2, "Lake Co");
        // A fixed phone with no area-code part must appear unchanged in the local-number field.
        company.put("fixedTel", "88886666");
        EnterBasicInfoActivity info = Robolectric.buildActivity(EnterBasicInfoActivity.class).setup().get();
        TextView local = info.findViewById(R.id.etFixedPhone);
        assertTrue(TestSupport.waitFor(() -> "88886666".equals(local.getText().toString())));
        assertEquals("Lake Co", ((TextView) info.findViewById(R.id.tvEnterName)).getText().toString());
    }

    @Test
    public void scannedCodesLeadToAStrangerATeamOrTheWrongCodeNotice() {
        // Another user owns team 7001 and is its member, so both a person code and a team code
        // have something to point to.
        JSONObject other = backend.store.addUser("13800000052", "13800000052", "secret1", 1, "Feng");
        JSONObject team = new JSONObject(true);
        team.put("id", 7001L);
        team.put("teamNum", 7001L);
        team.put("teamName", "桥梁组");
        team.put("owner", other.getLongValue("userId"));
        backend.store.table("teams").add(team);
        TeamModule.addMember(backend.store, 7001L, other.getLongValue("userId"));
        MyCodeActivity code = Robolectric.buildActivity(MyCodeActivity.class).setup().get();

        // A person's code is JSON with userId, userType, nickName and account; it must open
        // StrangerActivity with that user's id in lookPerId.
        scan(code, "{\"userId\":\"" + other.getString("userId") + "\",\"userType\":\"1\",\"nickName\":\"Feng\",\"account\":\"13800000052\"}");
        assertTrue(TestSupport.waitFor(() -> started(code, StrangerActivity.class)));
        assertEquals(other.getLongValue("userId"), next.getLongExtra("lookPerId", 0));
        // A code holding only teamNum must open the team page with the team's name.
        scan(code, "{\"teamNum\":\"7001\"}");
        assertTrue(TestSupport.waitFor(() -> started(code, TeamScansAfterActivity.class)));
        assertEquals("桥梁组", next.getStringExtra("teamName"));
        // Checked without waitFor, so the notice must already be started once scan returns.
        scan(code, "not a code of ours");
        assertTrue(started(code, ScanWrongCodeActivity.class));
    }

    /**
     * Set by started to the matched intent, so the tests can read its extras.
     */
    private Intent next;

    private boolean started(Activity activity, Class<?> screen) {
        // Takes queued intents in order until one targets the screen. The ones that do not match
        // are dropped, so a later call never sees them. When the queue runs out it returns false,
        // and waitFor tries again.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                next = intent;
                return true;
            }
        }
        return false;
    }

    /** "Scan" from the code screen's menu; the scanner (a camera) hands back the text it read. */
    private static void scan(MyCodeActivity code, String text) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(code.findViewById(R.id.rlAddFile));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvScanCode));
        // The request intent is kept, as receiveResult needs it to match the code screen's
        // request.
        Intent scanner = shadowOf(code).getNextStartedActivityForResult().intent;
        assertEquals(ScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner's start is cleared from the queue, so started only looks at what the scan
        // result starts.
        shadowOf(code).clearNextStartedActivities();
        ScannerActivity reader = Robolectric.buildActivity(ScannerActivity.class, scanner).setup().get();
        ((TextView) reader.findViewById(R.id.et_scanner_content)).setText(text); // what the camera read
        // Confirming must finish the scanner; its result code and intent are then handed back to
        // the code screen.
        click(reader.findViewById(R.id.tv_scanner_confirm));
        assertTrue(reader.isFinishing());
        shadowOf(code).receiveResult(scanner, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        // idle lets the code screen act on the result before the test looks at what it started.
        TestSupport.idle();
    }

    /** A tap; ButterKnife's listeners take one tap per looper turn, so the turn is let run. */
    private static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }
}
