/*
 * Tests adding a contact group on the group manager screen. The screen receives the existing
 * groups as two parallel list extras, titleStrings and groupIds, where index 0 pairs 我的好友 with id
 * 0. One tap on tvAddGroup must both show a new 未知分组 entry and store it in the backend, which is
 * checked by counting the signed-in user's rows in mailGroups.
 */
package com.qn.millennium.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.mail.GroupManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import backend.BackendServer;

/** Adding a contact group on the group manager. */
@RunWith(RobolectricTestRunner.class)
public class GroupManagerTest {
    private BackendServer backend;
    private JSONObject me;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        me = backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        ContactsSupport.signIn(backend, me);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void addsAGroup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupManagerActivity.class);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("我的好友");
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(0);
        intent.putStringArrayListExtra("titleStrings", titles);
        intent.putIntegerArrayListExtra("groupIds", ids);
        GroupManagerActivity groups = Robolectric.buildActivity(GroupManagerActivity.class, intent).setup().get();
        OnPhone.tap(groups, R.id.tvAddGroup);
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(groups).contains("未知分组")));
        // Only rows whose userId is the signed-in user's are counted, and after the tap that total
        // must be 2.
        assertEquals(2, backend.store.select("mailGroups", g -> g.getLongValue("userId") == me.getLongValue("userId")).size());
    }
}
