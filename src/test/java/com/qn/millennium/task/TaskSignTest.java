/*
 * Covers two signing flows against a backend started fresh for each test.
 * sealIsPlacedAndTheSignedFileStored opens TaskSignVersion2Activity directly with a request bean
 * that already holds the page size, the placement fractions and the page number, then checks the
 * result code and the stored X coordinate. fileAreaSignsTheTickedPdf starts in Task2FileActivity.
 * There it ticks a project file and uses 签章 to apply for a seal, which puts a copy on the 成果文件
 * tab. It then ticks that copy and uses 签章 again to reach TaskSignVersion3Activity, where a tap
 * places the seal. The helpers rows, row and tickOnly read the file list's BaseQuickAdapter data
 * directly.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.Task2FileActivity;
import com.qn.millennium.activity.task.TaskSignVersion2Activity;
import com.qn.millennium.activity.task.TaskSignVersion3Activity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.task.AttachmentBean;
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

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import backend.BackendServer;
import backend.TaskModule;

/** Job 17: the user's seal is placed on a task PDF and the signed copy is stored (sign/v2/signFile, signFilePhone);
 *  from a task file area: a ticked project file is applied for a seal (applySealFile) and signed on the 成果文件 tab. */
@RunWith(RobolectricTestRunner.class)
public class TaskSignTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new backend, so the signedFile and seal tables start empty.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void sealIsPlacedAndTheSignedFileStored() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        // These bytes are not a parseable PDF. This test registers no PdfRenderer shadows and
        // never renders the page.
        JSONObject file = TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 1);
        // Three arbitrary bytes serve as the seal image. Only the kept path is compared later.
        String sealPath = backend.store.keepFile("seal.png", new byte[]{1, 2, 3});
        backend.store.table("seal").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("sealName", "千年设计院章").fluentPut("sealPath", sealPath).fluentPut("sealDefault", 1));
        CommonRequestBean request = new CommonRequestBean();
        request.filePath = file.getString("filePath");
        // With the page size and the placement fractions already set, this screen needs no page
        // tap to position the seal.
        request.pdfPageWidth = 595;
        request.pdfPageHeight = 842;
        request.currentXScaleInPage = 0.5f;
        request.currentYScaleInPage = 0.5f;
        request.pageNum = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskSignVersion2Activity.class)
                .putExtra(Api.commonRequestBean, JSON.toJSONString(request));
        TaskSignVersion2Activity sign = Robolectric.buildActivity(TaskSignVersion2Activity.class, intent).setup().get();
        assertTrue(TestSupport.waitFor(() -> sign.currentSignData != null));
        // The change button brings up the seal layer with the user's seal, which the next line
        // checks.
        sign.findViewById(R.id.ll_tasksign_change).performClick();
        assertEquals(View.VISIBLE, sign.findViewById(R.id.rl_sign_seal).getVisibility());
        // Pending main-thread work is run before confirming, so the confirm acts on a settled
        // screen.
        TestSupport.idle();
        sign.findViewById(R.id.tv_tasksign_confirm).performClick();
        assertTrue(TestSupport.waitFor(sign::isFinishing));
        // The screen reports RESULT_OK to its caller when it finishes after signing.
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        List<JSONObject> signed = backend.store.table("signedFile");
        assertEquals(1, signed.size());
        assertEquals(sealPath, signed.get(0).getString("sealPath"));
        // The X coordinate is derived from the page width and its fraction: 595 × 0.5 = 297.5.
        assertEquals("297.5", signed.get(0).getString("coordinateX"));
        assertTrue(backend.store.files.containsKey(signed.get(0).getString("signedPath").substring("files/".length())));
    }

    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class, ShadowPdfRenderer.ShadowQuietFileDescriptor.class})
    public void fileAreaSignsTheTickedPdf() throws Exception {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        byte[] pdf = "%PDF-1.4\n1 0 obj << /Type /Page /MediaBox [0 0 595 842] >> endobj\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1);
        // fileSort "1" is put on the file, which starts it on the 工程文件 tab. After applying for a
        // seal, the screen moves to fileSort "2".
        JSONObject file = TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", pdf, 1).fluentPut("fileSort", "1");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
        String sealPath = backend.store.keepFile("seal.png", png.toByteArray());
        backend.store.table("seal").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("sealName", "千年设计院章").fluentPut("sealPath", sealPath).fluentPut("sealDefault", 1).fluentPut("shapeType", 1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Task2FileActivity.class)
                .putExtra("taskId", task.getLongValue("id")).putExtra("taskName", task.getString("name"));
        Task2FileActivity files = Robolectric.buildActivity(Task2FileActivity.class, intent).setup().get();
        RecyclerView list = files.findViewById(R.id.rv_common_select);
        tickOnly(list, file.getLongValue("id"));
        // Row 3 of the operation list is 签章. On the 工程文件 tab it applies for a seal instead of
        // opening the signing screen.
        TaskFixture.clickRow(files.findViewById(R.id.rv_task_operation1), 3); // 签章 on 工程文件: applied for, shown on 成果文件
        // The wait ends when three things hold: the screen has switched to the 成果文件 tab (fileSort
        // "2"), exactly one row is listed, and that row has a new id, meaning it is the copy made
        // by the application.
        assertTrue(TestSupport.waitFor(() -> "2".equals(files.commonRequestBean.fileSort) && rows(list) == 1 && row(list).getId() != file.getLongValue("id")));
        tickOnly(list, row(list).getId());
        TaskFixture.clickRow(files.findViewById(R.id.rv_task_operation1), 3); // 签章 on 成果文件: the signing screen
        // The same 签章 row on the 成果文件 tab starts TaskSignVersion3Activity. Its intent is popped
        // here and used to build that screen.
        Intent next = shadowOf(files).getNextStartedActivity();
        assertEquals(TaskSignVersion3Activity.class.getName(), next.getComponent().getClassName());
        TaskSignVersion3Activity sign = Robolectric.buildActivity(TaskSignVersion3Activity.class, next).setup().get();
        assertTrue(TestSupport.waitFor(() -> sign.currentSignData != null && sign.openState));
        View decor = sign.getWindow().getDecorView(); // laid out, so that the page has a size to place the seal on
        // The decor view is measured and laid out at 720 by 1280, because Robolectric would
        // otherwise leave the page views with no size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        TestSupport.idle();
        // The tap listener is called directly with ACTION_UP at (360, 300), which is horizontally
        // at the centre of the 720-wide layout.
        sign.doOnTabListener(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 360, 300, 0)); // a tap on the page places the seal
        assertTrue(TestSupport.waitFor(() -> sign.findViewById(R.id.rl_sign_seal).getVisibility() == View.VISIBLE));
        sign.findViewById(R.id.tv_tasksign_confirm).performClick();
        List<JSONObject> signed = backend.store.table("signedFile");
        assertTrue(TestSupport.waitFor(() -> signed.size() == 1));
        // The signing is recorded against the original file's path, which the tab copy carries
        // over.
        assertEquals(file.getString("filePath"), signed.get(0).getString("filePath"));
        assertEquals(sealPath, signed.get(0).getString("sealPath"));
        assertTrue(backend.store.files.containsKey(signed.get(0).getString("signedPath").substring("files/".length())));
    }

    private static int rows(RecyclerView list) {
        // This gives 0 while no adapter is set, so waitFor can poll before the list is first
        // bound.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static AttachmentBean row(RecyclerView list) {
        // Returns the first row only. Call it only once rows is above 0.
        return (AttachmentBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
    }

    /** Waits for the one row (the file of that id) and ticks it. */
    private static void tickOnly(RecyclerView list, long fileId) {
        assertTrue(TestSupport.waitFor(() -> rows(list) == 1 && row(list).getId() == fileId));
        // The list is laid out first, because findViewHolderForAdapterPosition returns null for
        // positions that have no laid-out view holder.
        TaskFixture.layout(list);
        // The tick is a click on the row's check icon. Clicking the row itself is not used here.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_task_file_check).performClick();
    }
}
