/*
 * Exercises a task's file areas with files written straight into the backend. A ticked file in
 * Task1FileActivity is sent to the cloud disk. Two ticked files, plain or ISO, go to
 * DownZipFileActivity, whose download must write one zip holding both. A result-tab file in the
 * sheet area is archived and shown on the archive tab as a new record. The Task2FileActivity
 * result tab's filter lists the drawing types of the task's files and narrows the list to the
 * chosen one. The private helpers read the adapters' rows, tick and open files, and read the
 * written zip back from external storage.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.common.DownZipFileActivity;
import com.qn.millennium.activity.task.Task1FileActivity;
import com.qn.millennium.activity.task.Task2FileActivity;
import com.qn.millennium.activity.task.TaskISOFileActivity;
import com.qn.millennium.activity.task.TaskSheetFileActivity;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.task.AttachmentBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import backend.BackendServer;
import backend.TaskModule;

/** Job 13: a task's file area (getFileList) puts a checked file into the cloud disk (upCloudFile); several checked
 *  files are opened as one zip (DownZipFileActivity: downTaskFileZip after fileAuthorityDecision, ISO files downTaskISOFileZip);
 *  a task sheet's checked file on the 成果文件 (signing) tab is archived (addArchiveFile) and shown on the 归档文件 tab;
 *  the 成果文件 tab's filter offers the drawing types of the task's files (getSheetType) and lists the chosen one's. */
@RunWith(RobolectricTestRunner.class)
public class TaskFileAreaTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test; tearDown idles and then stops it.
        backend = TestSupport.startBackend();
        // Storage permissions come first, because the zip tests write their download to external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void checkedFileGoesToTheCloudDisk() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        // fileSort "1" is set on every file these Task1FileActivity tests expect to see.
        TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 1).put("fileSort", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Task1FileActivity.class).putExtra("taskId", task.getLongValue("id"));
        Task1FileActivity files = Robolectric.buildActivity(Task1FileActivity.class, intent).setup().get();
        RecyclerView list = files.findViewById(R.id.rv_common_select);
        // The list appears only after the file list request answers.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        TaskFixture.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_task_file_check).performClick();
        TaskFixture.clickRow(files.findViewById(R.id.rv_task_operation1), 1); // 存入云盘
        List<JSONObject> cloud = backend.store.table("cloudFile");
        // The cloud upload answers asynchronously, so the test waits for the row.
        assertTrue(TestSupport.waitFor(() -> cloud.size() == 1));
        assertEquals("plan.pdf", cloud.get(0).getString("fileName"));
    }

    @Test
    public void checkedTaskFilesOpenAsOneZip() throws Exception {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        // Each file's content is its own name, so the two stored files differ.
        for (String name : new String[]{"plan.pdf", "notes.txt"}) {
            TaskModule.addFile(backend, task.getLongValue("id"), user, name, name.getBytes(StandardCharsets.UTF_8), 1).put("fileSort", "1");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Task1FileActivity.class).putExtra("taskId", task.getLongValue("id"));
        Task1FileActivity files = Robolectric.buildActivity(Task1FileActivity.class, intent).setup().get();
        checkAllAndOpen(files, files.findViewById(R.id.rv_common_select), R.id.iv_item_task_file_check);
        // The zip is named after the first ticked file's base name and the count, "plan" then
        // "等2个文件.zip", and holds the entries in tick order.
        assertEquals("[plan.pdf, notes.txt]", zipEntries(files, "plan等2个文件.zip").toString());
    }

    @Test
    public void checkedIsoFilesOpenAsOneZip() throws Exception {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        for (String name : new String[]{"review.pdf", "record.pdf"}) {
            // ISO records go straight into the iso table with status 1, buildType 2 and checkSign
            // set, not through TaskModule.addFile.
            backend.store.table("iso").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("taskId", task.getLongValue("id"))
                    .fluentPut("fileName", name).fluentPut("filePath", backend.store.keepFile(name, name.getBytes(StandardCharsets.UTF_8)))
                    .fluentPut("status", 1).fluentPut("buildType", 2).fluentPut("checkSign", true));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskISOFileActivity.class).putExtra("taskId", task.getLongValue("id"));
        TaskISOFileActivity files = Robolectric.buildActivity(TaskISOFileActivity.class, intent).setup().get();
        // The ISO screen's list is read from its field, and its rows use a different check view
        // id.
        checkAllAndOpen(files, files.rv_common_select, R.id.iv_item_select_file_check);
        assertEquals("[review.pdf, record.pdf]", zipEntries(files, "review等2个文件.zip").toString());
    }

    @Test
    public void signTabFileIsArchived() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        // fileSort "2" puts the file on the sheet area's result tab.
        JSONObject file = TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 1).fluentPut("fileSort", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskSheetFileActivity.class)
                .putExtra("taskId", task.getLongValue("id")).putExtra("taskName", task.getString("name"));
        TaskSheetFileActivity files = Robolectric.buildActivity(TaskSheetFileActivity.class, intent).setup().get();
        MagicIndicator tabs = files.findViewById(R.id.mi_task2file);
        ((android.view.View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(3)).performClick(); // 成果文件
        RecyclerView list = files.findViewById(R.id.rv_common_select);
        // onlyRowId stays -1 until the list holds exactly this one row.
        assertTrue(TestSupport.waitFor(() -> onlyRowId(list) == file.getLongValue("id")));
        TaskFixture.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_task_file_check).performClick();
        // Position 6 of the operation row is the archive action.
        TaskFixture.clickRow(files.findViewById(R.id.rv_task_operation1), 6); // 归档
        // After archiving, the screen switches to fileSort "4", and its single row has an id
        // greater than the source file's, so it is a record other than the original.
        assertTrue(TestSupport.waitFor(() -> "4".equals(files.commonRequestBean.fileSort) && onlyRowId(list) > file.getLongValue("id")));
        // Exactly one archived record, a copy of the ticked file for the same task.
        List<JSONObject> archived = backend.store.select("taskFile", f -> "4".equals(f.getString("fileSort")));
        assertEquals(1, archived.size());
        assertEquals("plan.pdf", archived.get(0).getString("fileName"));
        assertEquals(task.getLongValue("id"), archived.get(0).getLongValue("taskId"));
    }

    @Test
    public void resultTabFilterShowsOneDrawingType() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        // A task-type-2 record whose parentTaskId points at the task; its majorList fills
        // selectSheetMajorList, which the wait below requires.
        backend.store.table("task").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("taskType", 2) // its sheet: the majors
                .fluentPut("parentTaskId", task.getLongValue("id")).fluentPut("majorList", new JSONArray().fluentAdd(new JSONObject().fluentPut("majorName", "建筑"))));
        // put is called last because it returns the previous value, not the object.
        TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 1).fluentPut("fileSort", "2").put("drawingType", "A1");
        JSONObject section = TaskModule.addFile(backend, task.getLongValue("id"), user, "section.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 1)
                .fluentPut("fileSort", "2").fluentPut("drawingType", "A3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Task2FileActivity.class)
                .putExtra("taskId", task.getLongValue("id")).putExtra("taskName", task.getString("name"));
        Task2FileActivity files = Robolectric.buildActivity(Task2FileActivity.class, intent).setup().get();
        MagicIndicator tabs = files.findViewById(R.id.mi_task2file);
        ((android.view.View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(1)).performClick(); // 成果文件
        RecyclerView list = files.findViewById(R.id.rv_common_select);
        // The filter is only tapped once the result tab's two rows and the majors have both
        // loaded.
        assertTrue(TestSupport.waitFor(() -> "2".equals(files.commonRequestBean.fileSort) && rows(list) == 2 && !files.selectSheetMajorList.isEmpty()));
        files.findViewById(R.id.sl_common_header_personnel_more).performClick(); // 筛选: getSheetType, then the dialog
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView sizes = dialog.findViewById(R.id.rv_tasksign_screen_pagesize);
        // The filter lists 全部 first, then each drawing type found in the task's files.
        assertEquals("[全部, A1, A3]", names(sizes));
        // Position 2 is A3, so only section.pdf should stay listed.
        TaskFixture.clickRow(sizes, 2);
        dialog.findViewById(R.id.tv_tasksign_screen_finish).performClick();
        assertTrue(TestSupport.waitFor(() -> onlyRowId(list) == section.getLongValue("id")));
    }

    /**
     * 0 while no adapter is set, so it can be polled before the first load.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The filter's rows are FieldBean items; their classifyName is the shown label.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((FieldBean) item).classifyName);
        return names.toString();
    }

    /** The id of the list's only row (-1 while it has not one row). */
    private static long onlyRowId(RecyclerView list) {
        List<?> rows = list.getAdapter() == null ? null : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The single row is read as an AttachmentBean, whose id matches the stored file record's
        // id.
        return rows == null || rows.size() != 1 ? -1 : ((AttachmentBean) rows.get(0)).getId();
    }

    /** Waits for the two rows, ticks both and taps the first operation (open / download). */
    private static void checkAllAndOpen(Activity files, RecyclerView list, int checkId) {
        // Both rows must be loaded before ticking; each tap is preceded by a new layout so the
        // next holder exists.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2));
        for (int i = 0; i < 2; i++) {
            TaskFixture.layout(list);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(checkId).performClick();
        }
        // Position 0 of the operation row is the open or download action.
        TaskFixture.clickRow(files.findViewById(R.id.rv_task_operation1), 0);
    }

    /** The download screen the area started: tapped "下载", the names in the zip it wrote to storage. */
    private static List<String> zipEntries(Activity files, String zipName) throws Exception {
        // Takes, and thereby consumes, the intent the file area started.
        Intent started = shadowOf(files).getNextStartedActivity();
        assertEquals(DownZipFileActivity.class.getName(), started.getComponent().getClassName());
        DownZipFileActivity down = Robolectric.buildActivity(DownZipFileActivity.class, started).setup().get();
        down.findViewById(R.id.tvDown).performClick();
        // The button's text changes to 打开 once the download has finished, so its text marks
        // completion.
        assertTrue(TestSupport.waitFor(() -> "打开".equals(((TextView) down.findViewById(R.id.tvDown)).getText().toString())));
        List<String> entries = new ArrayList<>();
        // The download lands under File/ in external storage, named as the caller expects.
        File zip = new File(Environment.getExternalStorageDirectory(), "File/" + zipName);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            // Entry names are collected in the order they were written.
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) entries.add(entry.getName());
        }
        return entries;
    }
}
