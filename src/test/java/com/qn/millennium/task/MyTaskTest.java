/*
 * Stores three tasks for an enterprise user and checks the dashboard's counts: all tasks, tasks in
 * progress and tasks waiting to start. Then it follows the in-progress count to the task list,
 * which shows the two matching tasks with numbered names. Finally it certifies the user's
 * enterprise and checks that the add menu's basic-task entry opens task creation. The user logged
 * in by setUp owns every task the test adds.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.CreateTaskActivity;
import com.qn.millennium.activity.task.MyTaskActivity;
import com.qn.millennium.activity.task.TaskTotalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** Job 1: the task dashboard counts the user's stored tasks by status and opens the list of one count. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {
    private BackendServer backend;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Every task below is stored for this user, so the dashboard counts all of them.
        user = TaskFixture.loginEnterprise(backend);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void dashboardCountsStoredTasksAndOpensTheList() {
        // Two in progress and one waiting give the expected counts 3, 2 and 1.
        TaskFixture.addTask(backend, user, "住宅楼A", "进行中");
        TaskFixture.addTask(backend, user, "住宅楼B", "进行中");
        TaskFixture.addTask(backend, user, "办公楼", "待启动");
        MyTaskActivity activity = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        activity.findViewById(R.id.ll_mytask_task).performClick(); // the tasks tab (the screen opens on task sheets)
        TextView total = activity.findViewById(R.id.tv_num_0);
        // The wait is on the total only; the two status counts are checked once it shows.
        assertTrue(TestSupport.waitFor(() -> "3".equals(total.getText().toString())));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_num_1)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_num_2)).getText().toString());

        // The in-progress count opens the list, filtered by its status extra.
        activity.findViewById(R.id.ll_task_1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskTotalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("进行中", next.getStringExtra("status"));
        TaskTotalActivity list = Robolectric.buildActivity(TaskTotalActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.taskList);
        // Only the two in-progress tasks come back.
        assertTrue(TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        // Lays out the rows so that getChildAt can reach them.
        TaskFixture.layout(rows);
        // Names get their 1-based position as a prefix, in the order they were stored.
        assertEquals("1.住宅楼A", ((TextView) rows.getChildAt(0).findViewById(R.id.tvTaskName)).getText().toString());
        assertEquals("2.住宅楼B", ((TextView) rows.getChildAt(1).findViewById(R.id.tvTaskName)).getText().toString());

        // 新建 offers a basic task, which a certified enterprise goes on to create
        backend.store.table("certifications").add(new JSONObject().fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("kind", "enterprise").fluentPut("state", 1).fluentPut("enterpriseName", "千年设计院"));
        OnPhone.tap(activity, R.id.imgAddFile);
        // The add button shows a popup window; its basic-task entry is clicked inside the popup's
        // content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rlBasicTask).performClick();
        assertEquals(CreateTaskActivity.class.getName(), TestSupport.next(activity).getComponent().getClassName());
    }
}
