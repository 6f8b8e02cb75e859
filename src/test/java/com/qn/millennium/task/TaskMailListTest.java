/*
 * Runs TaskMailListActivity under Robolectric against an in-process backend. setUp logs in an
 * enterprise owner, stores one task and one friend of that owner, opens the screen for that task
 * and waits for the contact groups to load. The two tests then press save, once with a ticked
 * friend and once without, and read the backend's taskMember table to see what the screen stored.
 * tearDown runs TestSupport.idle before it stops the backend.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.TaskMailListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.MailModule;

/** Job 4: TaskMailListActivity (started by nothing in the app) lists the contact groups; a ticked friend is saved as a task member. */
@RunWith(RobolectricTestRunner.class)
public class TaskMailListTest {
    private BackendServer backend;
    private JSONObject task;
    /**
     * li is the friend the tests expect to find as child 0 of group 0 in the contact list.
     */
    private JSONObject li;
    private TaskMailListActivity screen;
    private ExpandableListView list;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        JSONObject owner = TaskFixture.loginEnterprise(backend);
        task = TaskFixture.addTask(backend, owner, "综合楼施工图", "进行中");
        li = backend.store.addUser("li", "13800000003", "pw", 1, "李工");
        MailModule.befriend(backend.store, owner, li);
        // The screen is keyed by the task's id, team id and task number, all read back from the
        // stored task row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskMailListActivity.class)
                .putExtra("taskId", task.getLongValue("id")).putExtra("teamId", task.getLongValue("teamId"))
                .putExtra("taskNum", task.getString("taskNum"));
        screen = Robolectric.buildActivity(TaskMailListActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.expandableSelect);
        // The groups arrive asynchronously, so setUp polls until at least one group exists,
        // because both tests index child 0 of group 0.
        assertTrue(TestSupport.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0));
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void tickedFriendBecomesTaskMember() {
        // The flat position comes from the packed position of child 0 in group 0, so the click
        // reaches the list's child-click handling for that friend.
        list.performItemClick(list.getExpandableListAdapter().getChildView(0, 0, true, null, list),
                list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        screen.findViewById(R.id.tvAdd).performClick();
        // The screen finishes only after its save request has run, so the test polls for
        // isFinishing before it reads the table.
        assertTrue(TestSupport.waitFor(screen::isFinishing));
        // setUp adds no member, so row 0 of taskMember is the one this save created.
        assertEquals(li.getLongValue("userId"), backend.store.table("taskMember").get(0).getLongValue("userId"));
        assertEquals(task.getLongValue("id"), backend.store.table("taskMember").get(0).getLongValue("taskId"));
        // The screen hands result code 172 back to its caller.
        assertEquals(172, shadowOf(screen).getResultCode());
    }

    @Test
    public void savingWithNobodyTickedSendsNothing() {
        screen.findViewById(R.id.tvAdd).performClick();
        // Lets the click's work run, so that any toast or request would already have happened
        // before the checks.
        TestSupport.idle();
        assertEquals("请选择添加成员", TaskFixture.toast());
        assertFalse(screen.isFinishing());
        // With nobody ticked, the screen stays open and no member row is stored.
        assertTrue(backend.store.table("taskMember").isEmpty());
    }
}
