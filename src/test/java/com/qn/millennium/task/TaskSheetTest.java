package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.AllTaskOrderActivity;
import com.qn.millennium.activity.task.ChoiceProfessionActivity;
import com.qn.millennium.activity.task.CreateTaskSheet5Activity;
import com.qn.millennium.activity.task.ScheduleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

/** Jobs 10 and 6: the last page of the task-sheet wizard submits the sheet kept in "createTaskSheetBean" (createTaskSheet). */
@RunWith(RobolectricTestRunner.class)
public class TaskSheetTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void sheetIsSubmittedWithItsSchedule() {
        JSONObject task = TaskFixture.addTask(backend, TaskFixture.loginEnterprise(backend), "综合楼施工图", "进行中");
        JSONObject sheet = new JSONObject().fluentPut("taskId", task.getLongValue("id")).fluentPut("engineeringName", "综合楼")
                .fluentPut("designPhase", "施工图设计").fluentPut("region", "华东");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTaskSheet5Activity.class)
                .putExtra("createTaskSheetBean", sheet.toJSONString());
        CreateTaskSheet5Activity page5 = Robolectric.buildActivity(CreateTaskSheet5Activity.class, intent).setup().get();
        ((TextView) page5.findViewById(R.id.et_createtasksheet5_schedule)).setText("12月底出图");
        page5.findViewById(R.id.btnNextSelector).performClick();
        assertTrue(TestSupport.waitFor(page5::isFinishing));
        List<JSONObject> sheets = backend.store.select("task", t -> t.getIntValue("taskType") == 2);
        assertEquals(1, sheets.size());
        assertEquals("综合楼", sheets.get(0).getString("name"));
        assertEquals("12月底出图", sheets.get(0).getString("schedule"));
        assertEquals("施工图设计", sheets.get(0).getString("designPhase"));
    }

    /** Job 6: the job order's last step (ScheduleActivity) sends the order gathered in the extras as a task sheet. */
    @Test
    public void jobOrderIsSubmitted() {
        JSONObject task = TaskFixture.addTask(backend, TaskFixture.loginEnterprise(backend), "综合楼施工图", "进行中");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class)
                .putExtra("taskId", task.getLongValue("id")).putExtra("projectName", "办公楼").putExtra("bianhao", "JO-1")
                .putExtra("schedule", "两周");
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        schedule.findViewById(R.id.btn_schedule_submit).performClick();
        assertTrue(TestSupport.waitFor(schedule::isFinishing));
        List<JSONObject> sheets = backend.store.select("task", t -> t.getIntValue("taskType") == 2);
        assertEquals("办公楼", sheets.get(0).getString("name"));
        assertEquals("JO-1", sheets.get(0).getString("taskNum"));
        assertEquals("两周", sheets.get(0).getString("schedule"));
        assertEquals(task.getLongValue("id"), sheets.get(0).getLongValue("parentTaskId"));

        // the task's job orders list it (getTaskSheetList) and open its document
        Intent orders = new Intent(RuntimeEnvironment.getApplication(), AllTaskOrderActivity.class).putExtra("taskId", task.getLongValue("id"));
        AllTaskOrderActivity all = Robolectric.buildActivity(AllTaskOrderActivity.class, orders).setup().get();
        RecyclerView list = all.findViewById(R.id.listTaskOrder);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        TaskFixture.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llMain).performClick();
        Intent open = shadowOf(all).getNextStartedActivity();
        assertEquals(sheets.get(0).getString("filePath"), open.getStringExtra("material"));
    }

    /** Job 6: a cooperating discipline is picked from the stored majors (getSheetMajorList) and handed back. */
    @Test
    public void disciplineIsPicked() {
        TaskFixture.loginEnterprise(backend);
        backend.store.table("major").add(new JSONObject().fluentPut("name", "建筑"));
        backend.store.table("major").add(new JSONObject().fluentPut("name", "结构"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceProfessionActivity.class).putExtra("beStatus", "create");
        ChoiceProfessionActivity choice = Robolectric.buildActivity(ChoiceProfessionActivity.class, intent).setup().get();
        ListView list = choice.findViewById(R.id.listChoice);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        choice.findViewById(R.id.tvAdd).performClick();
        assertTrue(choice.isFinishing());
        assertEquals(10, shadowOf(choice).getResultCode());
        assertEquals("结构", shadowOf(choice).getResultIntent().getStringExtra("majName"));
    }
}
