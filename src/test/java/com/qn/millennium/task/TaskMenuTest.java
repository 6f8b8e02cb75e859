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
import com.qn.millennium.activity.task.MyTaskMenu1Activity;
import com.qn.millennium.activity.task.MyTaskMenuActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsNew2Activity;
import com.qn.millennium.activity.task.TaskTotalNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job 8: the task menu hub: the task counts by status (countTask), then the tasks of one count (TaskTotalNewActivity). */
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
        MyTaskMenuActivity menu = Robolectric.buildActivity(MyTaskMenuActivity.class).setup().get();
        menu.findViewById(R.id.ll_mytaskmenu_1).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MyTaskMenu1Activity.class.getName(), next.getComponent().getClassName());

        MyTaskMenu1Activity counts = Robolectric.buildActivity(MyTaskMenu1Activity.class, next).setup().get();
        RecyclerView list = counts.findViewById(R.id.rv_fg_mytask);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        TaskFixture.clickRow(list, 1);
        TextView value = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_mytaskmenu1_value);
        assertEquals("1", value.getText().toString());
        Intent total = shadowOf(counts).getNextStartedActivity();
        assertEquals(TaskTotalNewActivity.class.getName(), total.getComponent().getClassName());
        assertEquals("待启动", total.getStringExtra("status"));

        TaskTotalNewActivity tasks = Robolectric.buildActivity(TaskTotalNewActivity.class, total).setup().get();
        RecyclerView rows = tasks.findViewById(R.id.rv_common_select);
        // the list's adapter holds a load-more row after the data
        assertTrue(TestSupport.waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1));
        TaskFixture.clickRow(rows, 0);
        Intent detail = shadowOf(tasks).getNextStartedActivity();
        assertEquals(TaskTotalDetailsNew2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(b.getLongValue("id"), detail.getLongExtra("taskId", 0));
    }
}
