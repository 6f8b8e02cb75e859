/*
 * Each test seeds a logged-in user with one task, opens that task's detail screen and captures the
 * edit intent it starts. The newer edit screen is built from that intent directly; the older
 * screens are built from a copy retargeted with setClass, so they get the same extras.
 * Descriptions arrive as a simulated result of SubjectDescribeActivity. The checks read the task
 * object the fixture returned, so they rely on the backend changing that object in place.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.subject.SubjectDescribeActivity;
import com.qn.millennium.activity.task.EditTaskInfoActivity;
import com.qn.millennium.activity.task.EditTaskInfoNew1Activity;
import com.qn.millennium.activity.task.EditTaskInfoNew2Activity;
import com.qn.millennium.activity.task.EditTaskInfoNewActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsNew2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * Job 11: editing a task's info (updateTaskNew). The task detail (TaskTotalDetailsNew2Activity) opens EditTaskInfoNew2Activity;
 * nothing starts the older edit screens, so they get the extras the detail hands its edit screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
public class EditTaskTest {
    private BackendServer backend;
    /**
     * The task's stored row, read after each edit to see what the server saved.
     */
    private JSONObject task;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        task = TaskFixture.addTask(backend, TaskFixture.loginEnterprise(backend), "综合楼施工图", "进行中");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    /** The detail's edit: the intent it starts (EditTaskInfoNew2Activity with the task's fields). */
    private Intent editFromDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskTotalDetailsNew2Activity.class)
                .putExtra("taskId", task.getLongValue("id"));
        TaskTotalDetailsNew2Activity detail = Robolectric.buildActivity(TaskTotalDetailsNew2Activity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_taskdetailsnew2_name);
        // Waits until the detail has loaded the task, so the edit intent carries its fields.
        assertTrue(TestSupport.waitFor(() -> "综合楼施工图".equals(name.getText().toString())));
        OnPhone.tap(detail, R.id.ll_taskdetailsnew2_edit);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditTaskInfoNew2Activity.class.getName(), edit.getComponent().getClassName());
        return edit;
    }

    /** Enters a new description through SubjectDescribeActivity, as the screen's description row does. */
    private static void describe(android.app.Activity edit, String text) {
        edit.findViewById(R.id.rlTaskDescri).performClick();
        Intent describe = shadowOf(edit).getNextStartedActivity();
        assertEquals(SubjectDescribeActivity.class.getName(), describe.getComponent().getClassName());
        // -1 is Activity.RESULT_OK; the describe screen's result is handed over directly instead
        // of running that screen.
        shadowOf(edit).receiveResult(describe, -1, new Intent().putExtra(SubjectDescribeActivity.DESCRIBE, text));
    }

    @Test
    public void descriptionIsStored() {
        EditTaskInfoNew2Activity edit = Robolectric.buildActivity(EditTaskInfoNew2Activity.class, editFromDetail()).setup().get();
        // The start date on the form shows the detail's extras arrived.
        assertEquals("2026-12-01", ((TextView) edit.findViewById(R.id.task_start)).getText().toString());
        describe(edit, "扩初设计");
        // Polled because the change is saved by a request as soon as the description comes back.
        assertTrue(TestSupport.waitFor(() -> "扩初设计".equals(task.getString("description"))));
        assertTrue(TestSupport.waitFor(() -> "修改描述成功!".equals(TaskFixture.toast()))); // the answer reaches the screen
    }

    /** EditTaskInfoNew1Activity also stores each change as it is made. */
    @Test
    public void descriptionIsStoredOnTheFieldByFieldForm() {
        // The copy constructor keeps the extras; setClass changes only the target screen.
        Intent intent = new Intent(editFromDetail()).setClass(RuntimeEnvironment.getApplication(), EditTaskInfoNew1Activity.class);
        EditTaskInfoNew1Activity edit = Robolectric.buildActivity(EditTaskInfoNew1Activity.class, intent).setup().get();
        describe(edit, "扩初设计");
        assertTrue(TestSupport.waitFor(() -> "扩初设计".equals(task.getString("description"))));
    }

    /** EditTaskInfoActivity stores the whole form on 保存 and closes. */
    @Test
    public void formIsStoredOnSave() {
        Intent intent = new Intent(editFromDetail()).setClass(RuntimeEnvironment.getApplication(), EditTaskInfoActivity.class);
        EditTaskInfoActivity edit = Robolectric.buildActivity(EditTaskInfoActivity.class, intent).setup().get();
        ((TextView) edit.findViewById(R.id.etTaskBum)).setText("T-09");
        describe(edit, "扩初设计");
        // tv_base_right is the save button in the title bar.
        edit.tv_base_right.performClick();
        assertTrue(TestSupport.waitFor(edit::isFinishing));
        assertEquals("T-09", task.getString("taskNum"));
        assertEquals("扩初设计", task.getString("description"));
    }

    /** EditTaskInfoNewActivity sends on 保存 only the fields that changed. */
    @Test
    public void changedFieldsAreStoredOnSave() {
        Intent intent = new Intent(editFromDetail()).setClass(RuntimeEnvironment.getApplication(), EditTaskInfoNewActivity.class);
        EditTaskInfoNewActivity edit = Robolectric.buildActivity(EditTaskInfoNewActivity.class, intent).setup().get();
        ((TextView) edit.findViewById(R.id.etTaskBum)).setText("T-09");
        // Changed after the form loaded; since the description field was left alone, saving must
        // not overwrite it.
        task.put("description", "另一人改过的描述"); // not on the form: left as stored
        edit.tv_base_right.performClick();
        assertTrue(TestSupport.waitFor(edit::isFinishing));
        assertEquals("T-09", task.getString("taskNum"));
        assertEquals("另一人改过的描述", task.getString("description"));
    }
}
