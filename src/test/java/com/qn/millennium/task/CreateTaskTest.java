package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.CreateTaskActivity;
import com.qn.millennium.activity.task.TaskBelongActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Job 2: creating a basic task (department picked on TaskBelongActivity); addTask stores it, the detail opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {
    private BackendServer backend;
    private CreateTaskActivity create;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        TaskFixture.loginEnterprise(backend);
        JSONObject department = new JSONObject();
        department.put("departmentName", "设计一部");
        backend.store.table("department").add(department);
        create = Robolectric.buildActivity(CreateTaskActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void createdTaskIsStoredAndItsDetailOpens() {
        ((EditText) create.findViewById(R.id.etTaskName)).setText("综合楼施工图");
        pickDepartment("设计一部");
        // the major and date pickers hand back their choice as the screen's text
        ((TextView) create.findViewById(R.id.task_major)).setText("建筑");
        ((TextView) create.findViewById(R.id.task_start)).setText("2026-12-01");
        ((TextView) create.findViewById(R.id.task_end)).setText("2026-12-31");

        create.findViewById(R.id.tvAdd).performClick();
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("task").isEmpty()));
        JSONObject task = backend.store.table("task").get(0);
        assertEquals("综合楼施工图", task.getString("name"));
        assertEquals("设计一部", task.getString("departmentName"));
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(create).getNextStartedActivity()) != null));
        assertEquals(TaskTotalDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(task.getLongValue("id"), next[0].getLongExtra("taskId", 0));
    }

    @Test
    public void missingDepartmentIsRefused() {
        ((EditText) create.findViewById(R.id.etTaskName)).setText("综合楼施工图");
        create.findViewById(R.id.tvAdd).performClick();
        TestSupport.idle();
        assertEquals("请选择部门/分公司", TaskFixture.toast());
        assertTrue(backend.store.table("task").isEmpty());
    }

    private void pickDepartment(String name) {
        create.findViewById(R.id.rlTaskBelong).performClick();
        Intent intent = shadowOf(create).getNextStartedActivity();
        assertEquals(TaskBelongActivity.class.getName(), intent.getComponent().getClassName());
        TaskBelongActivity belong = Robolectric.buildActivity(TaskBelongActivity.class, intent).setup().get();
        ListView list = belong.findViewById(R.id.lvTask);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        int position = 0;
        while (!name.equals(list.getAdapter().getItem(position))) position++;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        belong.findViewById(R.id.tvAdd).performClick();
        TestSupport.idle();
        assertTrue(belong.isFinishing());
        Intent result = shadowOf(belong).getResultIntent();
        assertNotNull(result);
        shadowOf(create).receiveResult(intent, shadowOf(belong).getResultCode(), result);
        assertEquals(name, ((TextView) create.findViewById(R.id.tvTaskBelong)).getText().toString());
    }
}
