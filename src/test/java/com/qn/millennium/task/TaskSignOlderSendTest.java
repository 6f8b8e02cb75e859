package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.PreviewTaskSignPdfActivity;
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

import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.BackendServer;
import backend.TaskModule;

/** Job 17, older signing screen: the preview's sign action opens TaskSignActivity, a tap places the seal, send signs (signFilePhone). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class, ShadowPdfRenderer.ShadowQuietFileDescriptor.class})
public class TaskSignOlderSendTest {
    static final byte[] PDF = "%PDF-1.4\n1 0 obj << /Type /Page /MediaBox [0 0 595 842] >> endobj\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1);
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
    public void previewSignSendStoresTheSignedFile() throws Exception {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        JSONObject file = TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", PDF, 1);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
        String sealPath = backend.store.keepFile("seal.png", png.toByteArray());
        backend.store.table("seal").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("sealName", "千年设计院章").fluentPut("sealPath", sealPath).fluentPut("sealDefault", 1).fluentPut("shapeType", 1));
        CommonRequestBean request = new CommonRequestBean();
        request.filePath = file.getString("filePath");
        request.fileName = "plan.pdf";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreviewTaskSignPdfActivity preview = Robolectric.buildActivity(PreviewTaskSignPdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewTaskSignPdfActivity.class)
                        .putExtra(Api.commonRequestBean, JSON.toJSONString(request))).setup().get();
        assertTrue(TestSupport.waitFor(() -> preview.openState)); // the PDF is downloaded and shown
        preview.findViewById(R.id.tvFewCents).performClick();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(TaskSignActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(preview.isFinishing());
        TaskSignActivity sign = Robolectric.buildActivity(TaskSignActivity.class, next).setup().get();
        View decor = sign.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        assertTrue(TestSupport.waitFor(() -> sign.currentSignData != null && sign.pdfPageBitmap != null));
        sign.findViewById(R.id.rl_sign_signpage_multi).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // changeSeal sizes the seal after 252 ms
        assertTrue(TestSupport.waitFor(() -> sign.findViewById(R.id.rl_sign_seal).getVisibility() == View.VISIBLE));
        TestSupport.idle();
        sign.findViewById(R.id.tv_tasksign_send).performClick();
        assertTrue(TestSupport.waitFor(sign::isFinishing));
        List<JSONObject> signed = backend.store.table("signedFile");
        assertEquals(1, signed.size());
        assertEquals(sealPath, signed.get(0).getString("sealPath"));
        assertEquals("1", signed.get(0).getString("pageNum"));
        assertTrue(backend.store.files.containsKey(signed.get(0).getString("signedPath").substring("files/".length())));
    }
}
