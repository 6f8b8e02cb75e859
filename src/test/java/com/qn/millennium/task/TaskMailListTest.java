/*
 * Robolectric tests that drive the contact-picking activity against an in-process backend. setUp
 * starts the backend, logs in an enterprise owner, creates a task, adds a second user as the
 * owner's friend, then opens the activity for that task and waits until its list shows a group.
 * Each test ticks a child row, or none, presses the add button, and then checks the backend's
 * taskMember table and whether the activity is finishing. tearDown drains pending work before
 * stopping the backend.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSONArray;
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
    private JSONObject li;
    private TaskMailListActivity screen;
    private ExpandableListView list;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        JSONObject owner = TaskFixture.loginEnterprise(backend);
        task = TaskFixture.addTask(backend, owner, "综合楼施工图", "进行中");
        li = backend.store.addUser("li", "13800000003", "pw", 1, "李工");
        // The friendship is what gives the first group the child row at (0, 0) that
        // tickedFriendBecomesTaskMember clicks and expects to be li.
        MailModule.befriend(backend.store, owner, li);
        // setUp passes taskNum as well; the second test's intent carries only taskId and teamId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskMailListActivity.class)
                .putExtra("taskId", task.getLongValue("id")).putExtra("teamId", task.getLongValue("teamId"))
                .putExtra("taskNum", task.getString("taskNum"));
        screen = Robolectric.buildActivity(TaskMailListActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.expandableSelect);
        // The list fills after a backend round trip, so this polls until the adapter exists and
        // holds at least one group; a timeout fails setup.
        assertTrue(TestSupport.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0));
    }

    @After
    public void tearDown() {
        // Pending work is run before the backend stops, so nothing queued by a test is left to run
        // afterwards.
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void tickedFriendBecomesTaskMember() {
        // A child click needs its flat position: group 0, child 0 is packed, then mapped to a flat
        // index, and its view comes from the adapter.
        list.performItemClick(list.getExpandableListAdapter().getChildView(0, 0, true, null, list),
                list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        screen.findViewById(R.id.tvAdd).performClick();
        assertTrue(TestSupport.waitFor(screen::isFinishing));
        // get(0) reads the first saved row, which must belong to li and the fixture task.
        assertEquals(li.getLongValue("userId"), backend.store.table("taskMember").get(0).getLongValue("userId"));
        assertEquals(task.getLongValue("id"), backend.store.table("taskMember").get(0).getLongValue("taskId"));
        // 172 is the result code the test expects the activity to set before it finishes.
        assertEquals(172, shadowOf(screen).getResultCode());
    }

    @Test
    public void aCountedGroupWithoutMemberDataKeepsTheNextGroupsContacts() {
        // the server counts a member in 同事 but has no member data for it; 我的好友 holds li
        JSONObject liRow = new JSONObject(true).fluentPut("account", li.getString("account")).fluentPut("nickName", "李工")
                .fluentPut("friendId", li.getLongValue("userId")).fluentPut("friendType", li.getIntValue("userType"));
        JSONArray groups = new JSONArray();
        // This group reports count 1, but its member object has only a msg and no date array of
        // rows.
        groups.add(new JSONObject(true).fluentPut("id", 2).fluentPut("groupName", "同事").fluentPut("count", 1)
                .fluentPut("member", new JSONObject().fluentPut("msg", "无数据")));
        groups.add(new JSONObject(true).fluentPut("id", 1).fluentPut("groupName", "我的好友").fluentPut("count", 1)
                .fluentPut("member", new JSONObject().fluentPut("msg", "有数据").fluentPut("date", new JSONArray().fluentAdd(liRow))));
        // This replaces the mail-list endpoint for this test only, so the second activity loads
        // these two canned groups.
        backend.on("qnnet/mail/showMailList", r -> BackendServer.result(1, "有数据", groups));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskMailListActivity.class)
                .putExtra("taskId", task.getLongValue("id")).putExtra("teamId", task.getLongValue("teamId"));
        TaskMailListActivity two = Robolectric.buildActivity(TaskMailListActivity.class, intent).setup().get();
        ExpandableListView twoList = two.findViewById(R.id.expandableSelect);
        assertTrue(TestSupport.waitFor(() -> twoList.getExpandableListAdapter() != null));
        // Both groups are kept: the empty one has no children, and li stays in the second group
        // instead of moving up into the first.
        assertEquals(2, twoList.getExpandableListAdapter().getGroupCount());
        assertEquals(0, twoList.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(1, twoList.getExpandableListAdapter().getChildrenCount(1));

        // Here the row clicked is group 1, child 0, the only contact.
        twoList.performItemClick(twoList.getExpandableListAdapter().getChildView(1, 0, true, null, twoList),
                twoList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        two.findViewById(R.id.tvAdd).performClick();
        assertTrue(TestSupport.waitFor(two::isFinishing));
        assertEquals(li.getLongValue("userId"), backend.store.table("taskMember").get(0).getLongValue("userId"));
    }

    @Test
    public void savingWithNobodyTickedSendsNothing() {
        // Pressing add with nothing ticked must show the prompt toast, keep the screen open and
        // write no member.
        screen.findViewById(R.id.tvAdd).performClick();
        TestSupport.idle();
        assertEquals("请选择添加成员", TaskFixture.toast());
        assertFalse(screen.isFinishing());
        assertTrue(backend.store.table("taskMember").isEmpty());
    }
}
