package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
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

import java.util.List;

import backend.BackendServer;

/** Job 3: the task detail shows the stored task and its team; a message left there goes onto its time line. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailsTest {
    private BackendServer backend;
    private JSONObject task;
    private TaskTotalDetailsActivity details;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        JSONObject user = TaskFixture.loginEnterprise(backend);
        task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        JSONObject member = backend.store.addUser("zhang", "13800000002", "pw", 1, "张工");
        JSONObject row = new JSONObject();
        row.put("taskId", task.getLongValue("id"));
        row.put("userId", member.getLongValue("userId"));
        backend.store.table("taskMember").add(row);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskTotalDetailsActivity.class);
        intent.putExtra("taskId", task.getLongValue("id"));
        intent.putExtra("taskType", 1);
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
        assertTrue(TestSupport.waitFor(() -> "2人".equals(members.getText().toString())));

        ((EditText) details.findViewById(R.id.etLeaMessage)).setText("本周提交一版");
        details.findViewById(R.id.imgLeaMessage).performClick();
        List<JSONObject> traces = backend.store.table("trace");
        assertTrue(TestSupport.waitFor(() -> !traces.isEmpty()));
        assertEquals("本周提交一版", traces.get(traces.size() - 1).getString("content"));
        assertEquals(task.getLongValue("id"), traces.get(0).getLongValue("taskId"));
    }

    /** The description edited from the detail is stored, and the detail keeps its task type (check by use: 146 with taskType). */
    @Test
    public void editedDescriptionIsStoredAndTheTaskTypeKept() {
        TextView name = details.findViewById(R.id.tvTaskName);
        assertTrue(TestSupport.waitFor(() -> "综合楼施工图".equals(name.getText().toString())));
        details.findViewById(R.id.linearlayout).performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(TaskDescriActivity.class.getName(), edit.getComponent().getClassName());
        TaskDescriActivity describe = Robolectric.buildActivity(TaskDescriActivity.class, edit).setup().get();
        ((EditText) describe.findViewById(R.id.etTaskDes)).setText("扩初设计");
        describe.findViewById(R.id.tvAdd).performClick();
        assertTrue(TestSupport.waitFor(describe::isFinishing));
        assertEquals("扩初设计", task.getString("description"));
        shadowOf(details).receiveResult(edit, shadowOf(describe).getResultCode(), shadowOf(describe).getResultIntent());
        TestSupport.idle();
        details.findViewById(R.id.rlTaskAttachment).performClick();
        assertEquals(TaskAttachmentActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
