/*
 * Robolectric tests drive the task-creation screen against an in-process backend that setUp seeds
 * with one department and two majors. Each picker screen (department, major, description, local
 * file) is built from the intent the create screen started. The test clicks through it and feeds
 * its result back with receiveResult, as the system would. The main test then checks the stored
 * task row, its file rows, and that the detail screen was started with the stored id. A second
 * test checks that saving without a department is refused, and a picker subclass records which
 * thread its folder scan runs on.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.CreateTaskActivity;
import com.qn.millennium.activity.task.MajorActivity;
import com.qn.millennium.activity.task.TaskBelongActivity;
import com.qn.millennium.activity.task.TaskDescriActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsActivity;
import com.qn.millennium.activity.task.UploadAccessoriesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;

/** Job 2: creating a basic task (department, major, description and a local file picked on their screens); addTask stores it, the detail opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreateTaskTest {
    /**
     * Started fresh for each test and stopped in tearDown; its store is both the data the screens
     * fetch and what the assertions read afterwards.
     */
    private BackendServer backend;
    /**
     * Built only after the seed rows exist, so the lists its pickers fetch already contain them.
     */
    private CreateTaskActivity create;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, so tables start empty apart from what this method adds.
        backend = TestSupport.startBackend();
        TaskFixture.loginEnterprise(backend);
        JSONObject department = new JSONObject();
        department.put("departmentName", "设计一部");
        backend.store.table("department").add(department);
        // Exactly two majors: pickMajor waits for a count of 2 and clicks row 1, which is the
        // second one added here.
        backend.store.table("major").add(new JSONObject().fluentPut("name", "结构"));
        backend.store.table("major").add(new JSONObject().fluentPut("name", "建筑"));
        // setup() carries the activity through create, start and resume, so its views and first
        // requests are in place before a test touches it.
        create = Robolectric.buildActivity(CreateTaskActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Queued main-looper work is run while the backend still answers, so no pending callback
        // reaches a stopped server.
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void createdTaskIsStoredAndItsDetailOpens() throws Exception {
        OnPhone.type(create, R.id.etTaskName, "综合楼施工图");
        pickDepartment("设计一部");
        pickMajor("建筑");
        describe("扩初设计");
        // Three files are attached so one can be removed again below; only the first two must end
        // up stored.
        attach("plan.pdf", "结构说明.pdf", "草图.pdf");
        // a wrongly picked file is taken off: the minus cell (after the files and the plus) shows their delete badges
        GridView grid = create.findViewById(R.id.task_gridView);
        // With three files the grid holds cells 0 to 2 for them, 3 for the plus and 4 for the
        // minus; tapping the minus turns on the delete badges.
        grid.getAdapter().getView(4, null, grid).findViewById(R.id.imgSubtract).performClick();
        // The sketch cell is found by its shown name rather than by an assumed position.
        int sketch = 0;
        while (!"草图.pdf".equals(((TextView) grid.getAdapter().getView(sketch, null, grid).findViewById(R.id.tvNic)).getText().toString())) sketch++;
        View cell = grid.getAdapter().getView(sketch, null, grid), badge = cell.findViewById(R.id.rlDelete);
        // Measuring the cell gives the badge a real height, so the check proves it would be seen
        // and not just flagged visible.
        cell.measure(0, 0);
        assertTrue(badge.getVisibility() == View.VISIBLE && badge.getMeasuredHeight() > 0);
        badge.performClick();
        // Two files remain, plus the plus and minus cells: 2 + 2 = 4.
        assertEquals(4, grid.getAdapter().getCount());
        // the date rows open their pickers (start on the day ten years back that it offers, end on today)
        OnPhone.tap(create, R.id.rltaskStart);
        // Accepts the date the picker offers by default.
        TestSupport.confirmPicker();
        OnPhone.tap(create, R.id.rlTaskEnd);
        TestSupport.confirmPicker();
        // Formatted as yyyy-MM-dd, the same form the end row shows and the backend stores.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, ((TextView) create.findViewById(R.id.task_end)).getText().toString());

        OnPhone.tap(create, R.id.tvAdd);
        // A one-element array lets the lambda below set the found intent, since a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> { // the detail screen (addTask's answer), past any intent the upload started on the way
            // Every started intent is drained on each poll; only the one for the detail screen is
            // kept, so intents started by the upload are skipped.
            for (Intent i; (i = shadowOf(create).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && TaskTotalDetailsActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        }));
        // Index 0 is the only task, since setUp adds none.
        JSONObject task = backend.store.table("task").get(0);
        // The default of 0 makes a missing extra fail the comparison with the stored id.
        assertEquals(task.getLongValue("id"), next[0].getLongExtra("taskId", 0));
        assertEquals("综合楼施工图", task.getString("name"));
        assertEquals("设计一部", task.getString("departmentName"));
        assertEquals("建筑", task.getString("majorName"));
        assertEquals("扩初设计", task.getString("description"));
        assertEquals(today, task.getString("end"));
        List<JSONObject> files = backend.store.select("taskFile", f -> f.getLongValue("taskId") == task.getLongValue("id"));
        // Names are sorted so the order the backend stored them in does not matter; the removed
        // sketch must be absent.
        assertEquals("[plan.pdf, 结构说明.pdf]", files.stream().map(f -> f.getString("fileName")).sorted().collect(Collectors.toList()).toString());
    }

    @Test
    public void missingDepartmentIsRefused() {
        ((EditText) create.findViewById(R.id.etTaskName)).setText("综合楼施工图");
        create.findViewById(R.id.tvAdd).performClick();
        // Lets the click's work and the toast post on the main looper before checking.
        TestSupport.idle();
        assertEquals("请选择部门/分公司", TaskFixture.toast());
        // An empty table shows the refusal happened before any task was stored.
        assertTrue(backend.store.table("task").isEmpty());
    }

    private void pickMajor(String name) {
        OnPhone.tap(create, R.id.rlTaskMajor);
        // The intent the tap started; its target class is checked before the screen is built from
        // it.
        Intent intent = shadowOf(create).getNextStartedActivity();
        assertEquals(MajorActivity.class.getName(), intent.getComponent().getClassName());
        MajorActivity major = Robolectric.buildActivity(MajorActivity.class, intent).setup().get();
        ListView list = major.findViewById(R.id.lvTask);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // Always picks row 1, the second seeded major; the name argument is only compared
        // afterwards.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        major.findViewById(R.id.tvAdd).performClick();
        TestSupport.idle(); // ButterKnife takes the next click only after the main looper has run
        assertTrue(major.isFinishing());
        // Hands the picker's result code and intent back to the create screen as its activity
        // result.
        shadowOf(create).receiveResult(intent, shadowOf(major).getResultCode(), shadowOf(major).getResultIntent());
        // The create screen shows the chosen major once it has taken the result.
        assertEquals(name, ((TextView) create.findViewById(R.id.task_major)).getText().toString());
    }

    private void describe(String text) {
        OnPhone.tap(create, R.id.rlTaskDescri);
        Intent intent = shadowOf(create).getNextStartedActivity();
        TaskDescriActivity describe = Robolectric.buildActivity(TaskDescriActivity.class, intent).setup().get();
        ((EditText) describe.findViewById(R.id.etTaskDes)).setText(text);
        describe.findViewById(R.id.tvAdd).performClick();
        // Lets the click run through the main looper before checking that the screen finished.
        TestSupport.idle();
        assertTrue(describe.isFinishing());
        shadowOf(create).receiveResult(intent, shadowOf(describe).getResultCode(), shadowOf(describe).getResultIntent());
    }

    /** The local file picker lists the phone's files; those checked are handed back and uploaded in one request (taskUpFile). */
    private void attach(String... names) throws Exception {
        // The picker lists files under a folder named File in external storage, so the test files
        // are written there.
        File folder = new File(Environment.getExternalStorageDirectory(), "File");
        folder.mkdirs();
        // Each file holds "PDF " plus its name, so every file is non-empty and distinct.
        for (String name : names) Files.write(new File(folder, name).toPath(), ("PDF " + name).getBytes(StandardCharsets.UTF_8));
        OnPhone.tap(create, R.id.llToAdd);
        // The file picker is started for a result, so it is read from the for-result queue.
        Intent intent = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(UploadAccessoriesActivity.class.getName(), intent.getComponent().getClassName());
        UploadAccessoriesActivity picker = Robolectric.buildActivity(UploadAccessoriesActivity.class, intent).setup().get();
        // the phone's folders are looked through off the main thread; the tabs come when that is done
        assertTrue(TestSupport.waitFor(() -> picker.findViewById(R.id.rv_doc) != null));
        RecyclerView rows = picker.findViewById(R.id.rv_doc);
        for (String name : names) {
            // Rows are laid out again before each search so the children reflect the current list.
            TaskFixture.layout(rows);
            int position = 0;
            while (!name.equals(((TextView) rows.getChildAt(position).findViewById(R.id.tvFileName)).getText().toString())) position++;
            // Tapping a row checks it; checked files are handed back when uploading.
            rows.getChildAt(position).performClick();
            TestSupport.idle();
        }
        picker.findViewById(R.id.btnUpload).performClick();
        assertTrue(picker.isFinishing());
        // Delivers the checked files to the create screen, which uploads them.
        shadowOf(create).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // the upload's answer: its files are shown (and kept for addTask's fileStr)
        assertTrue(TestSupport.waitFor(() -> create.findViewById(R.id.rlNoAttach).getVisibility() == android.view.View.GONE));
    }

    private void pickDepartment(String name) {
        OnPhone.tap(create, R.id.rlTaskBelong);
        Intent intent = shadowOf(create).getNextStartedActivity();
        assertEquals(TaskBelongActivity.class.getName(), intent.getComponent().getClassName());
        TaskBelongActivity belong = Robolectric.buildActivity(TaskBelongActivity.class, intent).setup().get();
        ListView list = belong.findViewById(R.id.lvTask);
        // Any row count will do; the wanted department is found by value below.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        int position = 0;
        while (!name.equals(list.getAdapter().getItem(position))) position++;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        belong.findViewById(R.id.tvAdd).performClick();
        TestSupport.idle();
        assertTrue(belong.isFinishing());
        // The result intent must exist, since the create screen reads the chosen department from
        // it.
        Intent result = shadowOf(belong).getResultIntent();
        assertNotNull(result);
        shadowOf(create).receiveResult(intent, shadowOf(belong).getResultCode(), result);
        // The department row shows the chosen name once the result is taken.
        assertEquals(name, ((TextView) create.findViewById(R.id.tvTaskBelong)).getText().toString());
    }

    /** The local file picker looks through the phone's folders off the main thread, so a big folder can't hold its screen. */
    @Test
    public void filePickerScansFoldersOffTheMainThread() {
        // Built without an intent; only its folder scan matters here.
        WatchedPicker picker = Robolectric.buildActivity(WatchedPicker.class).setup().get();
        // Waits until the overridden scan has run and noted its thread.
        assertTrue(TestSupport.waitFor(() -> picker.scannedOn != null));
        assertNotSame(android.os.Looper.getMainLooper().getThread(), picker.scannedOn);
    }

    /** The picker, noting the thread its scan runs on. */
    public static class WatchedPicker extends UploadAccessoriesActivity {
        /**
         * Volatile so a value written on the scan thread is seen by the test thread's polling.
         */
        volatile Thread scannedOn;

        @Override
        public void getFolderData() {
            // Recorded before the real scan, so the thread is known even if the scan fails.
            scannedOn = Thread.currentThread();
            super.getFolderData();
        }
    }
}
