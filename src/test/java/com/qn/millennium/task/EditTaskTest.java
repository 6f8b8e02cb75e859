package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.subject.SubjectDescribeActivity;
import com.qn.millennium.activity.task.EditTaskInfoNew2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Job 11: editing a task's info (updateTaskNew): a new description is stored. */
@RunWith(RobolectricTestRunner.class)
public class EditTaskTest {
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
    public void descriptionIsStored() {
        JSONObject task = TaskFixture.addTask(backend, TaskFixture.loginEnterprise(backend), "综合楼施工图", "进行中");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTaskInfoNew2Activity.class);
        intent.putExtra("id", task.getLongValue("id"));
        intent.putExtra("taskType", 1);
        intent.putExtra("description", task.getString("description"));
        EditTaskInfoNew2Activity edit = Robolectric.buildActivity(EditTaskInfoNew2Activity.class, intent).setup().get();
        edit.findViewById(R.id.rlTaskDescri).performClick();
        Intent describe = shadowOf(edit).getNextStartedActivity();
        assertEquals(SubjectDescribeActivity.class.getName(), describe.getComponent().getClassName());
        shadowOf(edit).receiveResult(describe, -1, new Intent().putExtra(SubjectDescribeActivity.DESCRIBE, "扩初设计"));
        assertTrue(TestSupport.waitFor(() -> "扩初设计".equals(task.getString("description"))));
        assertTrue(TestSupport.waitFor(() -> "修改描述成功!".equals(TaskFixture.toast()))); // the answer reaches the screen
    }
}
