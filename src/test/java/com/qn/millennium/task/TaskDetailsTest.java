/*
 * Checks the task detail screen, opened directly with the task's id and taskType 1, for a task
 * with one extra member row. The first test reads the shown name and member count and leaves a
 * message, which must arrive in the trace table. The second edits the description on
 * TaskDescriActivity, hands its result back to the detail by hand and follows the time-line link
 * through the description history to the full text. The third edits the end date and number on
 * LookTaskActivity and expects leaving it to reopen the detail for the same task. Every test reads
 * the stored task record directly.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.DescriDetailsActivity;
import com.qn.millennium.activity.task.HistoryDesActivity;
import com.qn.millennium.activity.task.LookTaskActivity;
import com.qn.millennium.activity.task.TaskAttachmentActivity;
import com.qn.millennium.activity.task.TaskDescriActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.BackendServer;

/** Job 3: the task detail shows the stored task and its team; a message left there goes onto its time line; its fields are edited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskDetailsTest {
    private BackendServer backend;
    /**
     * The object addTask stored, so assertions on it read what the backend holds.
     */
    private JSONObject task;
    /**
     * Built once in setUp and shared by every test.
     */
    private TaskTotalDetailsActivity details;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        JSONObject user = TaskFixture.loginEnterprise(backend);
        task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        // A second user, linked to the task only through the taskMember row below.
        JSONObject member = backend.store.addUser("zhang", "13800000002", "pw", 1, "张工");
        JSONObject row = new JSONObject();
        row.put("taskId", task.getLongValue("id"));
        row.put("userId", member.getLongValue("userId"));
        backend.store.table("taskMember").add(row);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskTotalDetailsActivity.class);
        intent.putExtra("taskId", task.getLongValue("id"));
        // Matches the taskType addTask stores.
        intent.putExtra("taskType", 1);
        // setup runs the activity through create, start and resume, so the detail's first requests
        // are already sent.
        details = Robolectric.buildActivity(TaskTotalDetailsActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void showsTheTaskAndKeepsALeftMessage() {
        TextView name = details.findViewById(R.id.tvTaskName);
        TextView members = details.findViewById(R.id.tvMemNum);
        assertTrue(TestSupport.waitFor(() -> "综合楼施工图".equals(name.getText().toString())));
        // With one taskMember row stored, the detail shows a count of 2.
        assertTrue(TestSupport.waitFor(() -> "2人".equals(members.getText().toString())));

        OnPhone.type(details, R.id.etLeaMessage, "本周提交一版");
        OnPhone.tap(details, R.id.imgLeaMessage);
        // The table list itself, the one rows are added to, so the wait below sees records written
        // later.
        List<JSONObject> traces = backend.store.table("trace");
        assertTrue(TestSupport.waitFor(() -> !traces.isEmpty()));
        // The newest trace row, the last in the list, carries the typed message.
        assertEquals("本周提交一版", traces.get(traces.size() - 1).getString("content"));
        // Only this task exists, so the first trace row must belong to it.
        assertEquals(task.getLongValue("id"), traces.get(0).getLongValue("taskId"));
    }

    /** The description edited from the detail is stored, and the detail keeps its task type (check by use: 146 with taskType). */
    @Test
    public void editedDescriptionIsStoredAndTheTaskTypeKept() {
        TextView name = details.findViewById(R.id.tvTaskName);
        assertTrue(TestSupport.waitFor(() -> "综合楼施工图".equals(name.getText().toString())));
        OnPhone.tap(details, R.id.linearlayout);
        // getNextStartedActivity removes the intent it returns, so later calls see only later
        // starts.
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(TaskDescriActivity.class.getName(), edit.getComponent().getClassName());
        TaskDescriActivity describe = Robolectric.buildActivity(TaskDescriActivity.class, edit).setup().get();
        ((EditText) describe.findViewById(R.id.etTaskDes)).setText("扩初设计");
        describe.findViewById(R.id.tvAdd).performClick();
        // The describe screen finishes once the save has answered, so the stored description can
        // be read next.
        assertTrue(TestSupport.waitFor(describe::isFinishing));
        assertEquals("扩初设计", task.getString("description"));
        // Robolectric does not deliver results between separately built activities, so the
        // describe screen's result code and intent are handed to the detail by hand, matched by
        // the original intent.
        shadowOf(details).receiveResult(edit, shadowOf(describe).getResultCode(), shadowOf(describe).getResultIntent());
        TestSupport.idle();
        // Where the attachment row leads is how the kept task type is checked after the result.
        OnPhone.tap(details, R.id.rlTaskAttachment);
        assertEquals(TaskAttachmentActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // the change is on the time line; its link opens the description history, an entry its full text
        RecyclerView line = details.findViewById(R.id.taskList);
        // The time line loads asynchronously; TestSupport.rows is 0 until it has rows.
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(line) > 0));
        TaskFixture.layout(line);
        // The first laid-out row holds the description change.
        TextView change = line.getChildAt(0).findViewById(R.id.tvTaskProgress);
        assertTrue(change.getText().toString().contains("更新了描述【扩初设计】"));
        ((Spanned) change.getText()).getSpans(0, change.length(), ClickableSpan.class)[0].onClick(change);
        // The span's click starts the history screen from the detail.
        Intent history = shadowOf(details).getNextStartedActivity();
        assertEquals(HistoryDesActivity.class.getName(), history.getComponent().getClassName());
        HistoryDesActivity entries = Robolectric.buildActivity(HistoryDesActivity.class, history).setup().get();
        ListView list = entries.findViewById(R.id.lvHisToryDes);
        // One edit gives exactly one history entry.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // The row is built straight from the adapter and then passed to performItemClick at
        // position 0 with id 0.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("扩初设计", ((TextView) row.findViewById(R.id.tvHisDes)).getText().toString());
        list.performItemClick(row, 0, 0);
        Intent full = shadowOf(entries).getNextStartedActivity();
        assertEquals(DescriDetailsActivity.class.getName(), full.getComponent().getClassName());
        DescriDetailsActivity text = Robolectric.buildActivity(DescriDetailsActivity.class, full).setup().get();
        assertEquals("扩初设计", ((TextView) text.findViewById(R.id.tvDesDetails)).getText().toString());
    }

    /** The task's number and end date are edited on LookTaskActivity (updateTaskEnd, updateTaskNum); leaving it reopens the detail. */
    @Test
    public void numberAndEndDateAreEdited() {
        TextView name = details.findViewById(R.id.tvTaskName);
        assertTrue(TestSupport.waitFor(() -> "综合楼施工图".equals(name.getText().toString())));
        OnPhone.tap(details, R.id.llTaskName);
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(LookTaskActivity.class.getName(), intent.getComponent().getClassName());
        LookTaskActivity look = Robolectric.buildActivity(LookTaskActivity.class, intent).setup().get();
        EditText number = look.findViewById(R.id.etTaskBum);
        assertEquals(task.getString("taskNum"), number.getText().toString());

        OnPhone.tap(look, R.id.rlTaskEnd); // the picker opens on today, after the task's start
        // The picker's confirm button accepts the date it opened on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTimeSure).performClick();
        // The stored end must be in the same yyyy-MM-dd form the picker writes.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(TestSupport.waitFor(() -> today.equals(task.getString("end"))));

        number.setText("ZH-2026-01");
        // Leaving the screen is what saves the edited number.
        look.findViewById(R.id.rlback).performClick();
        assertTrue(TestSupport.waitFor(() -> "ZH-2026-01".equals(task.getString("taskNum"))));
        // A one-element array lets the lambda keep the intent, because getNextStartedActivity
        // removes it on the first non-null read.
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(look).getNextStartedActivity()) != null));
        assertEquals(TaskTotalDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        // 0 is returned if the extra is missing, which no stored task id equals.
        assertEquals(task.getLongValue("id"), next[0].getLongExtra("taskId", 0));
    }
}
