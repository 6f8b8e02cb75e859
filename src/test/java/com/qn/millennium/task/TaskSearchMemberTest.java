/*
 * Adds a task member found through search on TaskSearchActivity. The test starts its own backend,
 * logs in an owner, stores a task and a friend named 李工, opens the screen for that task and team,
 * types 李 and fires the keyboard's search action. It then ticks the first contact found, taps add
 * and polls the backend's taskMember table until the member row appears. The @Config qualifier
 * gives the screen a phone-sized 360 by 640 dp xhdpi configuration.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.TaskSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.MailModule;

/** Job 4: a contact found by name on TaskSearchActivity (searchUserFriends) is added to the task (insertTeamMember). */
@RunWith(RobolectricTestRunner.class)
public class TaskSearchMemberTest {
    private BackendServer backend;

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void foundContactIsAdded() throws Exception {
        // The backend starts inside the test rather than in a @Before method, and tearDown stops
        // it afterwards.
        backend = TestSupport.startBackend();
        JSONObject owner = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, owner, "综合楼施工图", "进行中");
        JSONObject li = backend.store.addUser("li", "13800000003", "pw", 1, "李工");
        MailModule.befriend(backend.store, owner, li);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskSearchActivity.class)
                .putExtra("taskId", task.getLongValue("id")).putExtra("teamId", task.getLongValue("teamId"));
        TaskSearchActivity search = Robolectric.buildActivity(TaskSearchActivity.class, intent).setup().get();
        // Lets the screen finish its start-up work before the search box is used.
        TestSupport.idle();
        EditText box = search.findViewById(R.id.etSearchMail);
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(box); // Robolectric's activity answers getCurrentFocus() from its own field
        OnPhone.type(search, R.id.etSearchMail, "李");
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor-action handling, just as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ExpandableListView list = search.findViewById(R.id.mailListView);
        assertTrue(TestSupport.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0));
        // Expands group 0 so that its first child has a place in the flat list from which the
        // click position is computed.
        list.expandGroup(0);
        list.performItemClick(list.getExpandableListAdapter().getChildView(0, 0, true, null, list),
                list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        OnPhone.tap(search, R.id.tvAdd);
        // The add request completes asynchronously, so the test polls until the stored row shows
        // up.
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("taskMember").isEmpty()));
        // Only li was found and ticked, so row 0 must carry his userId.
        assertEquals(li.getLongValue("userId"), backend.store.table("taskMember").get(0).getLongValue("userId"));
    }
}
