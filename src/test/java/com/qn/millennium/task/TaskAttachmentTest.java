/*
 * Robolectric tests cover a task's attachments against an in-process backend, after setUp logs in
 * and stores one task. The first test goes from picking a local file, uploading it and listing it,
 * to the task's time line opening the download screen. It then downloads the file to storage and
 * has the preview screen fetch it again and start a view intent. The second test stores a sheet as
 * a child task row and follows it from the newer detail screen to its list and on to the download
 * screen. The third checks that the file picker's folder scan runs off the main thread.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.subject.DownFileActivity;
import com.qn.millennium.activity.task.AllTaskOrderNewActivity;
import com.qn.millennium.activity.task.TaskAttachmentActivity;
import com.qn.millennium.activity.task.TaskDownFileActivity;
import com.qn.millennium.activity.meet.UploadFileActivity;
import com.qn.millennium.activity.task.TaskOrderFileActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsNew2Activity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;

/** Job 5: a task's attachments: a picked file is uploaded (taskUpFile) and listed (getFileList), shown on the task's time line
 *  (getTraceList) and opened from there, then downloaded to storage;
 *  the task's sheets are listed (getTaskSheetList). */
@RunWith(RobolectricTestRunner.class)
public class TaskAttachmentTest {
    private BackendServer backend;
    /**
     * The stored task whose id every screen below is opened with.
     */
    private JSONObject task;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        JSONObject user = TaskFixture.loginEnterprise(backend);
        // The task is stored directly, with its name and a state value, without going through the
        // create screen.
        task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void pickedFileIsUploadedListedAndDownloaded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskAttachmentActivity.class);
        intent.putExtra("taskId", task.getLongValue("id"));
        TaskAttachmentActivity attachments = Robolectric.buildActivity(TaskAttachmentActivity.class, intent).setup().get();
        // Waiting for this block shows the screen has loaded before the add button is used.
        assertTrue(TestSupport.waitFor(() -> attachments.findViewById(R.id.llIsTaskShow).getVisibility() == View.VISIBLE));

        // the file picker (UploadFileActivity) lists the phone's files: one is ticked and uploaded
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), "File");
        folder.mkdirs();
        // "PDF plan" is 8 bytes in UTF-8, the length the download checks wait for.
        Files.write(new File(folder, "plan.pdf").toPath(), "PDF plan".getBytes(StandardCharsets.UTF_8));
        attachments.findViewById(R.id.tvAdd).performClick();
        Intent picker = shadowOf(attachments).getNextStartedActivity();
        UploadFileActivity files = Robolectric.buildActivity(UploadFileActivity.class, picker).setup().get();
        // the phone's folders are looked through off the main thread; the tabs come when that is done
        assertTrue(TestSupport.waitFor(() -> files.findViewById(R.id.rv_doc) != null));
        RecyclerView rows = files.findViewById(R.id.rv_doc);
        // Measuring and laying the list out at 720 by 1280 makes the RecyclerView create its child
        // rows; without it getChildAt(0) has nothing to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        // The first row is the one file written above; tapping it ticks it.
        rows.getChildAt(0).performClick();
        TestSupport.idle();
        files.findViewById(R.id.tvUpload).performClick();
        // The picker finishes with result code 28; the same code is passed on so the attachments
        // screen takes it as a file result.
        assertEquals(28, shadowOf(files).getResultCode());
        shadowOf(attachments).receiveResult(picker, 28, shadowOf(files).getResultIntent());
        RecyclerView list = attachments.findViewById(R.id.lvTaskAnnex);
        // One row shows once the upload is stored and the list fetched again.
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(list) == 1));
        JSONObject stored = backend.store.table("taskFile").get(0);
        assertEquals(task.getLongValue("id"), stored.getLongValue("taskId"));
        assertEquals("plan.pdf", stored.getString("fileName"));

        // the task's time line (its detail) shows the added file in a slot; tapping it opens the file's download screen
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TaskTotalDetailsActivity.class).putExtra("taskId", task.getLongValue("id"));
        TaskTotalDetailsActivity details = Robolectric.buildActivity(TaskTotalDetailsActivity.class, open).setup().get();
        RecyclerView line = details.findViewById(R.id.taskList);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(line) == 1));
        // Lays out the line's rows so the first child and its views can be read.
        TaskFixture.layout(line);
        View slot = line.getChildAt(0).findViewById(R.id.llAnnex);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("plan.pdf", ((TextView) slot.findViewById(R.id.tvAnnexName)).getText().toString());
        slot.performClick();
        Intent file = shadowOf(details).getNextStartedActivity();
        assertEquals(DownFileActivity.class.getName(), file.getComponent().getClassName());
        // The download screen gets the file's location as "uploadnet/task/" followed by the stored
        // identification.
        assertEquals("uploadnet/task/" + stored.getString("identification"), file.getStringExtra("material"));

        // The download screen is built directly with the identification and file name it reads.
        Intent down = new Intent(RuntimeEnvironment.getApplication(), TaskDownFileActivity.class);
        down.putExtra("identification", stored.getString("identification"));
        down.putExtra("taskFileName", "plan.pdf");
        TaskDownFileActivity download = Robolectric.buildActivity(TaskDownFileActivity.class, down).setup().get();
        // The local path the download writes to; it is deleted first so the length check sees a
        // fresh download.
        File target = FileUtil.getFile("plan.pdf", 1);
        target.delete();
        download.findViewById(R.id.tvDown).performClick();
        // Polls until all 8 bytes are written, then compares the content byte for byte.
        assertTrue(TestSupport.waitFor(() -> target.length() == 8));
        assertArrayEquals("PDF plan".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(target.toPath()));

        // the file preview (TaskOrderFileActivity: nothing in the app opens it; it reads no extras) fetches it the same way
        TaskOrderFileActivity preview = Robolectric.buildActivity(TaskOrderFileActivity.class).setup().get();
        // Deleted again so the preview's own fetch is what fills the file.
        target.delete();
        // The fetch is started directly with the base URL, the stored identification, the name and
        // a fresh progress bar.
        preview.getRequest(Api.URL_BASE, stored.getString("identification"), "plan.pdf", new ProgressBar(preview));
        assertTrue(TestSupport.waitFor(() -> target.length() == 8));
        // After fetching, the preview starts a view intent to open the file.
        assertEquals(Intent.ACTION_VIEW, shadowOf(preview).getNextStartedActivity().getAction());
    }

    /** The task's sheets (getTaskSheetList), listed from the new task detail, open their document. */
    @Test
    public void taskSheetsAreListedAndOpened() {
        // keepFile stores the bytes and returns the path that the list must later pass on as
        // "material".
        String path = backend.store.keepFile("sheet.pdf", "%PDF".getBytes(StandardCharsets.UTF_8));
        // A sheet is a task row of taskType 2 whose parentTaskId is the main task's id.
        backend.store.table("task").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("taskType", 2)
                .fluentPut("parentTaskId", task.getLongValue("id")).fluentPut("fileName", "综合楼任务单.pdf")
                .fluentPut("filePath", path).fluentPut("createTime", "2026-12-01 09:00:00"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskTotalDetailsNew2Activity.class).putExtra("taskId", task.getLongValue("id"));
        TaskTotalDetailsNew2Activity details = Robolectric.buildActivity(TaskTotalDetailsNew2Activity.class, intent).setup().get();
        // The sheet entry on the newer detail screen opens the sheet list.
        details.findViewById(R.id.ll_taskdetailsnew2_sheet).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(AllTaskOrderNewActivity.class.getName(), next.getComponent().getClassName());

        AllTaskOrderNewActivity orders = Robolectric.buildActivity(AllTaskOrderNewActivity.class, next).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_common_select);
        // Exactly the one child task stored above is listed.
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(list) == 1));
        TaskFixture.layout(list);
        // The list shows the file name without its extension.
        assertEquals("综合楼任务单", ((TextView) list.getChildAt(0).findViewById(R.id.tvOrderName)).getText().toString());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(DownFileActivity.class.getName(), open.getComponent().getClassName());
        // The stored path is passed on unchanged.
        assertEquals(path, open.getStringExtra("material"));
    }

    /** The file picker looks through the phone's folders off the main thread, so a big folder can't hold its screen. */
    @Test
    public void filePickerScansFoldersOffTheMainThread() {
        // Built without an intent; only the folder scan is watched.
        WatchedPicker picker = Robolectric.buildActivity(WatchedPicker.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> picker.scannedOn != null));
        // The scan's thread must differ from the main looper's.
        assertNotSame(android.os.Looper.getMainLooper().getThread(), picker.scannedOn);
    }

    /** The picker, noting the thread its scan runs on. */
    public static class WatchedPicker extends UploadFileActivity {
        /**
         * Volatile so the scan thread's write is seen by the test thread's polling.
         */
        volatile Thread scannedOn;

        @Override
        public void getFolderData() {
            // Recorded before the real scan runs, so the thread is known even if the scan fails.
            scannedOn = Thread.currentThread();
            super.getFolderData();
        }
    }
}
