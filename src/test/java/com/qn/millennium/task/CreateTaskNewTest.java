package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.subject.SubjectDescribeActivity;
import com.qn.millennium.activity.task.CreateTaskNewActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsNew2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/**
 * Job 9: creating a task on the new form (addTaskNew, a JSON body); the description comes from SubjectDescribeActivity;
 * the started TaskTotalDetailsNew2Activity shows the created task.
 */
/** Job 9: creating a task on the new form (addTaskNew, a JSON body); the description is written on SubjectDescribeActivity. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskNewTest {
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
    public void taskIsStoredAndItsDetailOpens() {
        TaskFixture.loginEnterprise(backend);
        CreateTaskNewActivity create = Robolectric.buildActivity(CreateTaskNewActivity.class).setup().get();
        ((TextView) create.findViewById(R.id.tv_createtasknew_taskname)).setText("综合楼施工图");
        ((TextView) create.findViewById(R.id.tv_createtasknew_tasknum)).setText("T-01");
        // the pickers hand back their choice as the screen's text
        ((TextView) create.findViewById(R.id.tv_createtasknew_department)).setText("设计一所");
        ((TextView) create.findViewById(R.id.tv_createtasknew_major)).setText("建筑");
        ((TextView) create.findViewById(R.id.tv_createtasknew_starttime)).setText("2026-12-01");
        ((TextView) create.findViewById(R.id.tv_createtasknew_endtime)).setText("2026-12-31");
        create.findViewById(R.id.ll_createtasknew_describe).performClick();
        Intent describe = shadowOf(create).getNextStartedActivity();
        assertEquals(SubjectDescribeActivity.class.getName(), describe.getComponent().getClassName());
        SubjectDescribeActivity text = Robolectric.buildActivity(SubjectDescribeActivity.class, describe).setup().get();
        TextView field = text.findViewById(R.id.et_subjectdescribe);
        assertEquals("请输入2000字以内的任务描述", field.getHint().toString());
        field.setText("施工图设计");
        text.findViewById(R.id.tvFewCents).performClick(); // 确定
        assertTrue(text.isFinishing());
        shadowOf(create).receiveResult(describe, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        TestSupport.idle();

        create.findViewById(R.id.btnNextSelector).performClick();
        List<JSONObject> tasks = backend.store.table("task");
        assertTrue(TestSupport.waitFor(() -> !tasks.isEmpty()));
        assertEquals("综合楼施工图", tasks.get(0).getString("name"));
        assertEquals("施工图设计", tasks.get(0).getString("description"));
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(create).getNextStartedActivity()) != null));
        assertEquals(TaskTotalDetailsNew2Activity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(tasks.get(0).getLongValue("id"), next[0].getLongExtra("taskId", 0));

        TaskTotalDetailsNew2Activity detail = Robolectric.buildActivity(TaskTotalDetailsNew2Activity.class, next[0]).setup().get();
        TextView name = detail.findViewById(R.id.tv_taskdetailsnew2_name);
        assertTrue(TestSupport.waitFor(() -> "综合楼施工图".equals(name.getText().toString())));
        assertEquals("编号：T-01", ((TextView) detail.findViewById(R.id.tv_taskdetailsnew2_num)).getText().toString());
        assertEquals("2026-12-01", ((TextView) detail.findViewById(R.id.tv_taskdetailsnew2_start)).getText().toString());
        assertEquals("施工图设计", ((TextView) detail.findViewById(R.id.tv_taskdetailsnew2_describe)).getText().toString());
    }
}
