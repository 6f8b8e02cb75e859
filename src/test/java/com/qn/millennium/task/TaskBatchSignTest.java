/*
 * Drives batch signing end to end: an enterprise user gets a sheet task with two PDF files on the
 * result tab and a default seal, and the test walks the menus to the sheet file area, ticks both
 * rows and starts the batch operation. The signing screen is then built from the intent the area
 * fired, given a window size, tapped once to place the seal and confirmed. The check is that the
 * backend's signedFile table holds one record per ticked file, in tick order. tearDown runs
 * TestSupport.idle before it stops the backend.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.TaskSheetFileActivity;
import com.qn.millennium.activity.task.TaskSignVersion3OfMultiActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.TaskModule;

/** Job 17: the PDFs ticked on a task sheet's 成果文件 tab are batch-signed (checkFileBatch, then one seal placement
 *  signs every file: signFilePhoneBatch); the signed copies are stored. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class, ShadowPdfRenderer.ShadowQuietFileDescriptor.class})
public class TaskBatchSignTest {
    // Set by the test body rather than a @Before method; tearDown stops whatever it holds.
    private BackendServer backend;

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void batchIsSigned() throws Exception {
        backend = TestSupport.startBackend();
        JSONObject user = TaskFixture.loginEnterprise(backend);
        // addTask always stores taskType 1, so the type and design phase are changed afterwards on
        // the returned object, which is the same record addTask added to the task table.
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中").fluentPut("taskType", 2).fluentPut("designPhase", "施工图设计");
        // A minimal one-page PDF body, encoded ISO-8859-1 so each character becomes exactly one
        // byte; the PdfRenderer shadows listed in @Config render it.
        byte[] pdf = "%PDF-1.4\n1 0 obj << /Type /Page /MediaBox [0 0 595 842] >> endobj\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1);
        // fileSort "2" is the value the result tab's request carries (see the wait below), so both
        // files show up there.
        JSONObject first = TaskModule.addFile(backend, task.getLongValue("id"), user, "a.pdf", pdf, 1).fluentPut("fileSort", "2");
        JSONObject second = TaskModule.addFile(backend, task.getLongValue("id"), user, "b.pdf", pdf, 1).fluentPut("fileSort", "2");
        // The seal bytes are arbitrary; the seal row only refers to the path keepFile returns.
        String sealPath = backend.store.keepFile("seal.png", new byte[]{1, 2, 3});
        // sealDefault 1 and the user's own userId make this the seal the signing screen picks
        // without a choice being made.
        backend.store.table("seal").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("sealName", "千年设计院章").fluentPut("sealPath", sealPath).fluentPut("sealDefault", 1));
        // Storage permissions are granted before any screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reaches the sheet file area the way a user does, through the task menu and the task
        // detail.
        TaskSheetFileActivity files = TaskFixture.openSheetFiles(task).get();
        MagicIndicator tabs = files.findViewById(R.id.mi_task2file);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(3)).performClick(); // 成果文件
        RecyclerView list = files.findViewById(R.id.rv_common_select);
        // Checking fileSort as well as the row count makes sure the two rows come from the result
        // tab's request, not from the tab shown first.
        assertTrue(TestSupport.waitFor(() -> "2".equals(files.commonRequestBean.fileSort) && list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2));
        // The list is laid out again before each tap, so that the row at position i has an
        // attached view holder after the previous tap.
        for (int i = 0; i < 2; i++) {
            TaskFixture.layout(list);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_item_task_file_check).performClick();
        }
        TaskFixture.clickRow(files.findViewById(R.id.rv_task_operation1), 4); // 批量签章
        // The signing screen starts only after the batch check answers, so the test waits for the
        // started intent before taking it.
        assertTrue(TestSupport.waitFor(() -> shadowOf(files).peekNextStartedActivity() != null));
        Intent next = shadowOf(files).getNextStartedActivity();
        assertEquals(TaskSignVersion3OfMultiActivity.class.getName(), next.getComponent().getClassName());
        TaskSignVersion3OfMultiActivity sign = Robolectric.buildActivity(TaskSignVersion3OfMultiActivity.class, next).setup().get();
        // Waits until the signing screen has loaded its current sign data and set openState.
        assertTrue(TestSupport.waitFor(() -> sign.currentSignData != null && sign.openState));
        View decor = sign.getWindow().getDecorView(); // laid out, so that the page has a size to place the seal on
        // With a 720 by 1280 window the tap at (360, 300) below falls inside the page.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        TestSupport.idle();
        // downTime and eventTime are both 0; only the action and the position matter here.
        sign.doOnTabListener(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 360, 300, 0)); // a tap on the page places the seal
        assertTrue(TestSupport.waitFor(() -> sign.findViewById(R.id.rl_sign_seal).getVisibility() == View.VISIBLE));
        sign.findViewById(R.id.tv_tasksign_confirm).performClick();
        // One signed record per ticked file; the wait covers the batch request finishing.
        assertTrue(TestSupport.waitFor(() -> backend.store.table("signedFile").size() == 2));
        // The signed records keep the order the files were ticked in: a.pdf first, b.pdf second.
        assertEquals(first.getString("filePath"), backend.store.table("signedFile").get(0).getString("filePath"));
        assertEquals(second.getString("filePath"), backend.store.table("signedFile").get(1).getString("filePath"));
    }
}
