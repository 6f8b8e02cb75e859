/*
 * Drives three older PDF signing screens end to end against a backend started fresh for each test.
 * Each test calls taskPdfWithSeal to store a one-page PDF task file and a default seal, then hands
 * them to a screen as a JSON CommonRequestBean extra. It waits with settle until the page and seal
 * are loaded, places the seal by a touch, confirms, and checks the backend's signedFile table
 * through signedPath. taskPdfWithSeal sets sealPath, which signedPath reads, so it must run first
 * in every test. PDF pages are rendered through the PdfRenderer shadows named in @Config.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.PreviewTaskSignPdfActivity;
import com.qn.millennium.activity.task.TaskPreviewAndSignActivity;
import com.qn.millennium.activity.task.TaskPreviewAndSignVersion2Activity;
import com.qn.millennium.activity.task.TaskSignActivity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.config.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.BackendServer;
import backend.TaskModule;

/** Job 17, the older signing screens: the seal is placed on a page of a task PDF and the signed file stored (signFilePhone). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class, ShadowPdfRenderer.ShadowQuietFileDescriptor.class})
public class TaskSignOlderSendTest {
    // A minimal PDF with one page object whose MediaBox is 595 by 842. ISO_8859_1 turns each
    // character into exactly one byte.
    private static final byte[] PDF = "%PDF-1.4\n1 0 obj << /Type /Page /MediaBox [0 0 595 842] >> endobj\n%%EOF\n"
            .getBytes(StandardCharsets.ISO_8859_1);
    private BackendServer backend;
    // Set by taskPdfWithSeal when the seal image is kept. signedPath compares it with the seal
    // recorded on the signed file.
    private String sealPath;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // TestSupport.idle runs before stop, so the backend is still running while leftover queued
        // work is processed.
        TestSupport.idle();
        backend.stop();
    }

    /** A one-page task PDF of the logged-in user, who has one seal: the request bean the signing screens start from. */
    private Intent taskPdfWithSeal(Class<?> screen) throws Exception {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        // The file is added to the task under the logged-in user. Its stored filePath becomes the
        // request's filePath below.
        JSONObject file = TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", PDF, 1);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 200 by 200 transparent ARGB image written as PNG. The seal is then real image data
        // that the screens can decode and draw.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB), "png", png);
        sealPath = backend.store.keepFile("seal.png", png.toByteArray());
        // The seal row belongs to the logged-in user's userId and is marked sealDefault 1, so it
        // is the user's only and default seal.
        backend.store.table("seal").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("sealName", "千年设计院章").fluentPut("sealPath", sealPath).fluentPut("sealDefault", 1).fluentPut("shapeType", 1));
        // Both storage permissions are granted on the Robolectric application up front, so the
        // screens' permission checks succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonRequestBean request = new CommonRequestBean();
        request.filePath = file.getString("filePath");
        request.fileName = "plan.pdf";
        // The token is read from shared preferences under Api.TOKEN, so the request carries the
        // current login's token.
        request.token = com.qn.millennium.utils.SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getStringValue(Api.TOKEN);
        // The bean travels as a fastjson string under the Api.commonRequestBean key. Each screen
        // parses it from that extra.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(Api.commonRequestBean, JSON.toJSONString(request));
    }

    /** Runs the main looper with its clock (the screens size and place the seal after short delays) until the condition holds. */
    private static boolean settle(BooleanSupplier condition) {
        // Each poll first advances the main looper's clock by 100 ms, so work posted with a delay
        // gets to run. TestSupport.waitFor decides how long to keep polling.
        return TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static void tap(View view, int action) {
        // A single-pointer event at (100, 100) in the view's own coordinates, with down time 0 and
        // the current uptime. dispatchTouchEvent delivers it to the view's touch listener.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, 100, 0));
    }

    /** The one signing the stand-in recorded: the user's seal on page 1; returns the signed copy's path. */
    private String signedPath() {
        List<JSONObject> signed = backend.store.table("signedFile");
        // Exactly one signing must have been recorded. A second row would mean the screen sent the
        // request twice.
        assertEquals(1, signed.size());
        assertEquals(sealPath, signed.get(0).getString("sealPath"));
        assertEquals("1", signed.get(0).getString("pageNum"));
        String path = signed.get(0).getString("signedPath");
        // The signed path carries a "files/" prefix, but the store's files map is keyed without
        // it. For example, "files/x" is looked up as "x".
        assertTrue(backend.store.files.containsKey(path.substring("files/".length())));
        return path;
    }

    @Test
    public void previewSignSendStoresTheSignedFile() throws Exception {
        PreviewTaskSignPdfActivity preview = Robolectric.buildActivity(PreviewTaskSignPdfActivity.class,
                taskPdfWithSeal(PreviewTaskSignPdfActivity.class)).setup().get();
        // The preview screen sets openState once the PDF has been downloaded and opened.
        assertTrue(TestSupport.waitFor(() -> preview.openState)); // the PDF is downloaded and shown
        preview.findViewById(R.id.tvFewCents).performClick(); // 签章
        // getNextStartedActivity pops the intent that the 签章 click started, so the next screen can
        // be built from the same extras.
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(TaskSignActivity.class.getName(), next.getComponent().getClassName());
        // The preview finishes itself when it hands over to TaskSignActivity.
        assertTrue(preview.isFinishing());
        TaskSignActivity sign = Robolectric.buildActivity(TaskSignActivity.class, next).setup().get();
        // the page is rendered off the UI thread; initSign then shows it and sets the touch listeners
        assertTrue(settle(() -> sign.currentSignData != null && sign.selectAllSealBean != null
                && ((ImageView) sign.findViewById(R.id.iv_sign_signpage)).getDrawable() != null));
        // ACTION_DOWN on the multi-page layout places the seal. The seal layer rl_sign_seal
        // becoming visible shows that the seal was placed.
        tap(sign.findViewById(R.id.rl_sign_signpage_multi), MotionEvent.ACTION_DOWN);
        assertTrue(settle(() -> sign.findViewById(R.id.rl_sign_seal).getVisibility() == View.VISIBLE));
        sign.findViewById(R.id.tv_tasksign_send).performClick();
        // Sending finishes the screen. signedPath then checks what the backend stored.
        assertTrue(TestSupport.waitFor(sign::isFinishing));
        signedPath();
    }

    /** TaskPreviewAndSignActivity: a one-page file is confirmed as the signing page once shown; after signing the screen stays on the signed file. */
    @Test
    public void previewAndSignReopensTheSignedFile() throws Exception {
        TaskPreviewAndSignActivity sign = Robolectric.buildActivity(TaskPreviewAndSignActivity.class,
                taskPdfWithSeal(TaskPreviewAndSignActivity.class)).setup().get();
        assertTrue(settle(() -> sign.currentSignData != null && sign.pdfPageBitmap != null && sign.selectAllSealBean != null)); // the page picture (getPdfImage)
        // This screen shows the page as a bitmap rather than in pdfView, which stays GONE.
        assertEquals(View.GONE, sign.findViewById(R.id.pdfView).getVisibility());
        tap(sign.findViewById(R.id.rl_sign_signpage_multi), MotionEvent.ACTION_DOWN);
        assertTrue(settle(() -> sign.findViewById(R.id.rl_sign_seal).getVisibility() == View.VISIBLE));
        sign.findViewById(R.id.tv_tasksign_confirm).performClick();
        // Confirming does not finish this screen, so the test waits for the backend row instead of
        // isFinishing.
        assertTrue(settle(() -> !backend.store.table("signedFile").isEmpty()));
        String signed = signedPath();
        // After signing, the screen's request bean points at the signed copy's path and the file
        // is opened again.
        assertTrue(settle(() -> signed.equals(sign.mCommonRequestBean.filePath) && sign.openState)); // the signed file reopened
        assertFalse(sign.isFinishing());
    }

    /** TaskPreviewAndSignVersion2Activity: a tap on the shown PDF places the seal there; after signing the signed file is shown. */
    @Test
    public void tapOnThePdfPlacesTheSeal() throws Exception {
        TaskPreviewAndSignVersion2Activity sign = Robolectric.buildActivity(TaskPreviewAndSignVersion2Activity.class,
                taskPdfWithSeal(TaskPreviewAndSignVersion2Activity.class)).setup().get();
        assertTrue(settle(() -> sign.currentSignData != null && sign.openState));
        // ACTION_UP on the PDF view counts as a tap, and the seal is placed where it lands.
        tap(sign.findViewById(R.id.pdfView), MotionEvent.ACTION_UP);
        assertTrue(settle(() -> sign.findViewById(R.id.rl_sign_seal).getVisibility() == View.VISIBLE));
        // The tap's x position is kept as a fraction of the page width. Because x is 100, inside
        // the page, the fraction must lie strictly between 0 and 1.
        assertTrue(sign.currentXScaleInPage > 0 && sign.currentXScaleInPage < 1);
        sign.findViewById(R.id.tv_tasksign_confirm).performClick();
        assertTrue(settle(() -> !backend.store.table("signedFile").isEmpty()));
        String signed = signedPath();
        assertTrue(settle(() -> signed.equals(sign.mCommonRequestBean.filePath) && sign.openState)); // the signed file reopened
        assertFalse(sign.isFinishing());
    }
}
