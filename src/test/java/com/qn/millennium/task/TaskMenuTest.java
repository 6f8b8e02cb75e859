/*
 * Checks the task screens that count tasks and open the matching list, with an enterprise user
 * logged in by setUp and tasks seeded by each test. Each test builds a count screen, polls until
 * its RecyclerView has one row per status or design phase, clicks a row and reads the Intent that
 * click started. TaskTotalNewActivity receives the row's status or phase in the "status" extra and
 * the task type in "taskType". The first test follows that list on to a task's detail, and the
 * second also checks that the add button leads into the sheet wizard for a certified enterprise.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.CreateTaskSheet1Activity;
import com.qn.millennium.activity.task.MyTaskMenu1Activity;
import com.qn.millennium.activity.task.MyTaskMenu2Activity;
import com.qn.millennium.activity.task.MyTaskMenu3Activity;
import com.qn.millennium.activity.task.MyTaskMenuActivity;
import com.qn.millennium.activity.task.MyTaskNewActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsNew2Activity;
import com.qn.millennium.activity.task.TaskTotalNewActivity;
import com.qn.millennium.fragment.MyTaskFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job 8: the task menu hub: the task counts by status (countTask) or design phase (countSheet), then the tasks of one count (TaskTotalNewActivity). */
@RunWith(RobolectricTestRunner.class)
public class TaskMenuTest {
    private BackendServer backend;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        user = TaskFixture.loginEnterprise(backend);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void countsOpenTheTasksOfOneStatus() {
        TaskFixture.addTask(backend, user, "住宅楼A", "进行中");
        JSONObject b = TaskFixture.addTask(backend, user, "住宅楼B", "待启动");
        // The hub is built without an Intent, and its first entry starts MyTaskMenu1Activity.
        MyTaskMenuActivity menu = Robolectric.buildActivity(MyTaskMenuActivity.class).setup().get();
        menu.findViewById(R.id.ll_mytaskmenu_1).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MyTaskMenu1Activity.class.getName(), next.getComponent().getClassName());

        MyTaskMenu1Activity counts = Robolectric.buildActivity(MyTaskMenu1Activity.class, next).setup().get();
        RecyclerView list = counts.findViewById(R.id.rv_fg_mytask);
        // Two tasks with two different statuses give two count rows.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        TaskFixture.clickRow(list, 1);
        TextView value = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_mytaskmenu1_value);
        // Row 1 is the 待启动 row, and only task B has that status, so its count reads 1.
        assertEquals("1", value.getText().toString());
        Intent total = shadowOf(counts).getNextStartedActivity();
        assertEquals(TaskTotalNewActivity.class.getName(), total.getComponent().getClassName());
        assertEquals("待启动", total.getStringExtra("status"));

        TaskTotalNewActivity tasks = Robolectric.buildActivity(TaskTotalNewActivity.class, total).setup().get();
        RecyclerView rows = tasks.findViewById(R.id.rv_common_select);
        // the list's adapter holds a load-more row after the data
        assertTrue(TestSupport.waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1));
        // Only task B matches the status, so row 0 is B and its click must open the detail with
        // B's id.
        TaskFixture.clickRow(rows, 0);
        // the row's number (serialNumber of searchTaskList's records) stands before the name
        assertEquals("1.住宅楼B", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTaskName)).getText().toString());
        Intent detail = shadowOf(tasks).getNextStartedActivity();
        assertEquals(TaskTotalDetailsNew2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(b.getLongValue("id"), detail.getLongExtra("taskId", 0));
    }

    /** The design-task counts (MyTaskMenu2Activity, which nothing starts): stored sheets by design phase (countSheet). */
    @Test
    public void designTaskCountsOpenTheSheetsOfOnePhase() {
        // Each task gets taskType 2 and a design phase set on the row that addTask returned, and
        // the phase counts below depend on these fields.
        TaskFixture.addTask(backend, user, "住宅楼A", "进行中").fluentPut("taskType", 2).put("designPhase", "方案设计");
        TaskFixture.addTask(backend, user, "住宅楼B", "进行中").fluentPut("taskType", 2).put("designPhase", "施工图设计");
        TaskFixture.addTask(backend, user, "住宅楼C", "待启动").fluentPut("taskType", 2).put("designPhase", "施工图设计");
        MyTaskMenu2Activity counts = Robolectric.buildActivity(MyTaskMenu2Activity.class).setup().get();
        RecyclerView list = counts.findViewById(R.id.rv_fg_mytask);
        // Three sheets in two phases give two rows; status does not split them, since B and C
        // share a phase but differ in status.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        TaskFixture.clickRow(list, 1);
        TextView value = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_mytaskmenu1_value);
        // Row 1 is the 施工图设计 phase, which holds B and C, so it reads 2.
        assertEquals("2", value.getText().toString());
        Intent total = shadowOf(counts).getNextStartedActivity();
        assertEquals(TaskTotalNewActivity.class.getName(), total.getComponent().getClassName());
        assertEquals("施工图设计", total.getStringExtra("status"));
        // The phase travels in the same "status" extra a status would use, and taskType 2 marks
        // design tasks.
        assertEquals(2, total.getIntExtra("taskType", 0));
        assertEquals("设计任务", ((TextView) counts.findViewById(R.id.tvTitle)).getText().toString());
        // its add starts the task-sheet wizard (for a certified enterprise)
        backend.store.table("certifications").add(new JSONObject().fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("kind", "enterprise").fluentPut("state", 1).fluentPut("enterpriseName", "千年设计院"));
        // The enterprise certification row, with state 1, is stored before the add button is
        // pressed.
        counts.findViewById(R.id.imgAddFile).performClick();
        // A one-element array lets the polling lambda keep the Intent it finds, because a lambda
        // cannot assign a local variable and getNextStartedActivity hands each Intent out only
        // once.
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(counts).getNextStartedActivity()) != null));
        assertEquals(CreateTaskSheet1Activity.class.getName(), next[0].getComponent().getClassName());
    }

    /** The two-tab task page (MyTaskNewActivity, which nothing starts): its basic-task tab counts the tasks by status (countTask). */
    @Test
    public void taskTabsCountTheTasks() {
        TaskFixture.addTask(backend, user, "住宅楼A", "进行中");
        TaskFixture.addTask(backend, user, "住宅楼B", "待启动");
        // Three tasks, two of them 待启动, so that row's count differs from the other's.
        TaskFixture.addTask(backend, user, "住宅楼C", "待启动");
        MyTaskNewActivity page = Robolectric.buildActivity(MyTaskNewActivity.class).setup().get();
        assertEquals("我的任务", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        MyTaskFragment tab = null;
        // Takes the fragment whose class is exactly MyTaskFragment, so a subclass would not match;
        // if none matched, tab stays null and the next line throws.
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == MyTaskFragment.class) tab = (MyTaskFragment) f;
        }
        RecyclerView list = tab.getView().findViewById(R.id.rv_fg_mytask);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        TaskFixture.clickRow(list, 1);
        // This tab's rows use their own value view id, not the one the menu pages use.
        TextView value = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv__item_mytask_value);
        // Row 1 counts B and C under 待启动.
        assertEquals("2", value.getText().toString());
        Intent total = shadowOf(page).getNextStartedActivity();
        assertEquals(TaskTotalNewActivity.class.getName(), total.getComponent().getClassName());
        assertEquals("待启动", total.getStringExtra("status"));
        // The basic-task tab sends taskType 1, where the design page sent 2.
        assertEquals(1, total.getIntExtra("taskType", 0));
    }
}
