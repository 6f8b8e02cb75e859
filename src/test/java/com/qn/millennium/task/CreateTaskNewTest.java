/*
 * Drives the new create-task form end to end against a local backend. It fills the text fields,
 * runs the describe screen and feeds its result back, attaches two files through the multi-file
 * picker, then submits. The checks read the backend store directly: the task row, its taskFile
 * rows and their bytes, and the id the started detail screen carries. Finally it opens that detail
 * screen from the same intent and checks its labels and where its four entry rows lead.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.common.SelectMultiFileActivity;
import com.qn.millennium.activity.subject.SubjectDescribeActivity;
import com.qn.millennium.activity.task.AllTaskOrderNewActivity;
import com.qn.millennium.activity.task.CreateTaskNewActivity;
import com.qn.millennium.activity.task.Task1FileActivity;
import com.qn.millennium.activity.task.TaskISOFileActivity;
import com.qn.millennium.activity.task.TaskMemberActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsNew2Activity;
import com.qn.millennium.config.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;

/**
 * Job 9: creating a task on the new form (addTaskNew, a JSON body) with two files named in Chinese (uploaded first); the
 * description comes from SubjectDescribeActivity; the started TaskTotalDetailsNew2Activity shows the created task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
public class CreateTaskNewTest {
    /**
     * Started fresh for each test, so the store holds only what this test creates and its first
     * task row is the one the form sent.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Pending main-looper work is run before the server stops, so nothing queued by the test
        // is left to run against a stopped backend.
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void taskIsStoredAndItsDetailOpens() throws Exception {
        // Logs in before the form is created, so every request the form makes goes out for that
        // user.
        TaskFixture.loginEnterprise(backend);
        CreateTaskNewActivity create = Robolectric.buildActivity(CreateTaskNewActivity.class).setup().get();
        OnPhone.type(create, R.id.tv_createtasknew_taskname, "综合楼施工图");
        OnPhone.type(create, R.id.tv_createtasknew_tasknum, "T-01");
        // the pickers hand back their choice as the screen's text
        ((TextView) create.findViewById(R.id.tv_createtasknew_department)).setText("设计一所");
        ((TextView) create.findViewById(R.id.tv_createtasknew_major)).setText("建筑");
        ((TextView) create.findViewById(R.id.tv_createtasknew_starttime)).setText("2026-12-01");
        ((TextView) create.findViewById(R.id.tv_createtasknew_endtime)).setText("2026-12-31");
        // The describe row must start SubjectDescribeActivity; the test then builds that screen
        // from the exact intent the form started.
        OnPhone.tap(create, R.id.ll_createtasknew_describe);
        Intent describe = shadowOf(create).getNextStartedActivity();
        assertEquals(SubjectDescribeActivity.class.getName(), describe.getComponent().getClassName());
        SubjectDescribeActivity text = Robolectric.buildActivity(SubjectDescribeActivity.class, describe).setup().get();
        TextView field = text.findViewById(R.id.et_subjectdescribe);
        // The hint shows the describe screen was opened in its task mode, with its 2000-character
        // limit.
        assertEquals("请输入2000字以内的任务描述", field.getHint().toString());
        field.setText("施工图设计");
        // tvFewCents acts as the confirm button on this screen.
        text.findViewById(R.id.tvFewCents).performClick(); // 确定
        assertTrue(text.isFinishing());
        // Hands the finished screen's result code and intent back to the form, as the framework
        // would on return.
        shadowOf(create).receiveResult(describe, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        TestSupport.idle();

        attach(create, "总平面图.pdf", "设计说明.docx");
        // Requires the files' grid to be reachable, which shows the uploads' answers were applied
        // to the form.
        OnPhone.reach(create, R.id.rv_createtasknew_file); // the files' grid shows

        OnPhone.tap(create, R.id.btnNextSelector);
        // A one-slot array lets the lambda keep the intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Polled because submitting waits on a network answer; getNextStartedActivity removes the
        // intent from the queue, so it is saved in next[0] on the first hit.
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(create).getNextStartedActivity()) != null));
        assertEquals(TaskTotalDetailsNew2Activity.class.getName(), next[0].getComponent().getClassName());
        List<JSONObject> tasks = backend.store.table("task");
        assertEquals("综合楼施工图", tasks.get(0).getString("name"));
        assertEquals("施工图设计", tasks.get(0).getString("description"));
        // The detail's taskId extra must equal the stored id; getLongExtra yields 0 when the extra
        // is absent.
        assertEquals(tasks.get(0).getLongValue("id"), next[0].getLongExtra("taskId", 0));
        List<JSONObject> files = backend.store.select("taskFile", f -> f.getLongValue("taskId") == tasks.get(0).getLongValue("id"));
        // Sorted so upload order does not matter; the list prints as "[a, b]".
        assertEquals("[总平面图.pdf, 设计说明.docx]", files.stream().map(f -> f.getString("fileName")).sorted().collect(Collectors.toList()).toString());
        for (JSONObject file : files) { // kept as sent
            // Each stored file, looked up by its identification key, must hold exactly the bytes
            // attach wrote: "PDF " followed by its name.
            assertEquals("PDF " + file.getString("fileName"), new String(backend.store.files.get(file.getString("identification")), StandardCharsets.UTF_8));
        }

        TaskTotalDetailsNew2Activity detail = Robolectric.buildActivity(TaskTotalDetailsNew2Activity.class, next[0]).setup().get();
        TextView name = detail.findViewById(R.id.tv_taskdetailsnew2_name);
        // Waits because the detail fills its fields from a request after creation.
        assertTrue(TestSupport.waitFor(() -> "综合楼施工图".equals(name.getText().toString())));
        assertEquals("编号：T-01", ((TextView) detail.findViewById(R.id.tv_taskdetailsnew2_num)).getText().toString());
        assertEquals("2026-12-01", ((TextView) detail.findViewById(R.id.tv_taskdetailsnew2_start)).getText().toString());
        assertEquals("施工图设计", ((TextView) detail.findViewById(R.id.tv_taskdetailsnew2_describe)).getText().toString());
        // its entries, each a word, open the task's members, files, sheets and ISO files
        int[] entries = {R.id.ll_taskdetailsnew2_member, R.id.ll_taskdetailsnew2_file, R.id.ll_taskdetailsnew2_sheet, R.id.ll_taskdetailsnew2_iso};
        // Parallel to entries: tapping entries[i] must start opened[i], so the two arrays keep the
        // same order and length.
        Class<?>[] opened = {TaskMemberActivity.class, Task1FileActivity.class, AllTaskOrderNewActivity.class, TaskISOFileActivity.class};
        for (int i = 0; i < entries.length; i++) {
            OnPhone.tap(detail, entries[i]);
            // Each tap's started intent is taken off the queue, so the next check sees only the
            // next tap's intent.
            assertEquals(opened[i].getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** 上传附件 opens the file picker; the files ticked there are handed back and uploaded one by one (MyTaskService.upFile). */
    private void attach(CreateTaskNewActivity create, String... names) throws Exception {
        // Files are written where the picker looks; the picker must list exactly names.length
        // files, so any other file in this folder would stall the wait below.
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        folder.mkdirs();
        for (String name : names) Files.write(new File(folder, name).toPath(), ("PDF " + name).getBytes(StandardCharsets.UTF_8));
        OnPhone.tap(create, R.id.ll_layout_addfile);
        Intent pick = shadowOf(create).getNextStartedActivity();
        SelectMultiFileActivity picker = Robolectric.buildActivity(SelectMultiFileActivity.class, pick).setup().get();
        assertTrue(TestSupport.waitFor(() -> picker.allFiles.size() == names.length));
        // Ticks rows 0 to n-1, that is every listed file.
        for (int i = 0; i < names.length; i++) TaskFixture.clickRow(picker.findViewById(R.id.rv_select_file), i);
        OnPhone.tap(picker, R.id.tvUpload); // 确定(n)
        assertTrue(picker.isFinishing());
        shadowOf(create).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // each file's answer starts the next upload: both are kept and no answer is still on its way
        assertTrue(TestSupport.waitFor(() -> backend.store.table("taskFile").size() == names.length && Api.getClient900().dispatcher().runningCallsCount() == 0));
        TestSupport.idle();
    }
}
