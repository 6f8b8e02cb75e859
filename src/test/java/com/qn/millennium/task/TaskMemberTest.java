/*
 * Exercises TaskMemberActivity for a task that already has one member. setUp stores the task,
 * inserts a taskMember row for zhang straight into the backend store, opens the screen and waits
 * for the title to show the enterprise name as the sign that loading finished. One test goes from
 * the invite button through AddTaskMemberActivity to a second member row. The other removes zhang
 * through the row's delete item and its confirm dialog. Both expect result code 172 on the member
 * screen, and the private find helper locates the delete item by its text.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.AddTaskMemberActivity;
import com.qn.millennium.activity.task.TaskMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.MailModule;

/** Job 4: the task's members; a contact is added through AddTaskMemberActivity, a member removed; the detail is told (172). */
@RunWith(RobolectricTestRunner.class)
public class TaskMemberTest {
    private BackendServer backend;
    private JSONObject owner;
    private JSONObject task;
    private JSONObject zhang;
    private TaskMemberActivity members;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        owner = TaskFixture.loginEnterprise(backend);
        task = TaskFixture.addTask(backend, owner, "综合楼施工图", "进行中");
        zhang = backend.store.addUser("zhang", "13800000002", "pw", 1, "张工");
        // The row carries its own id from nextId plus the task and user ids, so the member list
        // starts with exactly one entry.
        JSONObject row = new JSONObject();
        row.put("id", backend.store.nextId());
        row.put("taskId", task.getLongValue("id"));
        row.put("userId", zhang.getLongValue("userId"));
        backend.store.table("taskMember").add(row);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskMemberActivity.class);
        intent.putExtra("taskId", task.getLongValue("id"));
        intent.putExtra("teamId", task.getLongValue("teamId"));
        members = Robolectric.buildActivity(TaskMemberActivity.class, intent).setup().get();
        TextView creator = members.findViewById(R.id.tvTaskTitle);
        assertTrue(TestSupport.waitFor(() -> "千年设计院".equals(creator.getText().toString())));
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void contactIsAddedToTheTask() {
        // li becomes a friend only after setUp, so he can be listed only by AddTaskMemberActivity,
        // which is built later.
        JSONObject li = backend.store.addUser("li", "13800000003", "pw", 1, "李工");
        MailModule.befriend(backend.store, owner, li);
        members.findViewById(R.id.tvInvite).performClick();
        Intent next = shadowOf(members).getNextStartedActivity();
        assertEquals(AddTaskMemberActivity.class.getName(), next.getComponent().getClassName());
        // The add screen is built from the exact Intent the invite button started, so it gets the
        // same extras.
        AddTaskMemberActivity add = Robolectric.buildActivity(AddTaskMemberActivity.class, next).setup().get();
        ExpandableListView list = add.findViewById(R.id.expandableSelect);
        assertTrue(TestSupport.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0));
        // A null view is passed, and the flat position alone names child 0 of group 0.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        add.findViewById(R.id.tvFewCents).performClick();
        assertTrue(TestSupport.waitFor(add::isFinishing));
        // There are two rows for this task: zhang from setUp and the newly added li.
        assertEquals(2, backend.store.select("taskMember", m -> m.getLongValue("taskId") == task.getLongValue("id")).size());
        assertEquals(172, shadowOf(members).getResultCode());
    }

    @Test
    public void memberIsRemoved() {
        RecyclerView list = members.findViewById(R.id.groupRecyView);
        // An exact 720 by 1200 measure and layout make the RecyclerView create its row views;
        // without them, getChildAt(0) would have no row to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertEquals(1, list.getAdapter().getItemCount());
        // Row 0 is zhang's, the only member.
        View delete = find(list.getChildAt(0), "删除");
        delete.performClick();
        // Lets the click show the confirm dialog before ShadowDialog fetches the latest one.
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_taskteam_delete_yes).performClick();
        assertTrue(TestSupport.waitFor(() -> backend.store.table("taskMember").isEmpty()));
        assertTrue(TestSupport.waitFor(() -> shadowOf(members).getResultCode() == 172)); // set when the answer is in
    }

    /** The clickable view holding the given text (the swipe menu's item). */
    private static View find(View view, String text) {
        // The search is depth-first and returns the first TextView whose text equals the given
        // text exactly.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                // Each enclosing level that receives a non-clickable match hands back that match's
                // parent instead, so the result climbs one level per view until it reaches a
                // clickable view or the root passed in. For Row > Item > Text with only Row
                // clickable, Item's level turns Text into Item, and Row's level turns Item into
                // Row.
                if (found != null) return found.isClickable() || !(found.getParent() instanceof View) ? found : (View) found.getParent();
            }
        }
        // No view in this subtree holds the text.
        return null;
    }
}
