/*
 * Opens the role picker the way the job order wizard opens it: it gets a major, the role being
 * chosen, a modify flag and the team id. The test checks that the list fills with the task's team,
 * that a search narrows it to one person and that a pick finishes with result code 11 and the
 * person's display name. The backend is started inside the test, and tearDown drains the main loop
 * and stops it.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.ChoiceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Job 6: a job order's role picker (ChoiceActivity, as CooperateDisciplinesActivity opens it) lists the task team; a search narrows it and a pick returns the name. */
@RunWith(RobolectricTestRunner.class)
public class JobOrderRoleTest {
    private BackendServer backend;

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void majorLeaderIsPickedFromTheTeam() throws Exception {
        backend = TestSupport.startBackend();
        // The logged-in owner is the first of the two people the list is expected to show.
        JSONObject owner = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, owner, "综合楼施工图", "进行中");
        // Zhang's display name 张工 is what the picker should return, not the login name.
        JSONObject zhang = backend.store.addUser("zhang", "13800000002", "pw", 1, "张工");
        // The membership row links Zhang to the task, which puts Zhang in the team listed below.
        backend.store.table("taskMember").add(new JSONObject().fluentPut("id", backend.store.nextId())
                .fluentPut("taskId", task.getLongValue("id")).fluentPut("userId", zhang.getLongValue("userId")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceActivity.class);
        intent.putExtra("majorName", "建筑");
        intent.putExtra("selected", "专业负责人");
        intent.putExtra("modify", "modify");
        intent.putExtra("teamId", task.getLongValue("teamId"));
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class, intent).setup().get();
        ListView list = choice.findViewById(R.id.listLeader);
        // Two entries, the owner and Zhang, show that the team has loaded.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        ((EditText) choice.findViewById(R.id.etChoice)).setText("张");
        // Runs the search with the text "张"; the adapter has to drop every name that does not
        // match.
        choice.findViewById(R.id.tvChoice).performClick();
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getCount() == 1));
        // Position 0 is the only row left after the search, which is Zhang.
        list.performItemClick(null, 0, 0);
        // 11 is the result code the caller expects back from this picker.
        assertEquals(11, shadowOf(choice).getResultCode());
        assertEquals("张工", shadowOf(choice).getResultIntent().getStringExtra("leaderName"));
    }
}
