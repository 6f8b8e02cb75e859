/*
 * Drives the friend page and its child screens under Robolectric against an in-process backend.
 * setUp creates Zhang and Li, makes them friends, keeps the one stored friendship row and signs
 * Zhang in. Most tests build a screen from an intent, act on its views, wait until it finishes and
 * then read the friendship row or the friends table. The last two tests use openAddedFriendPage
 * and returnFrom to feed the friend page canned results from its child screens, then check the
 * result code it finishes with. The assertions read the row kept in setUp, so they see a change
 * only if the store updates that same object in place.
 */
package com.qn.millennium.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.mail.MobilePacketActivity;
import com.qn.millennium.activity.mail.PersonalPagesActivity;
import com.qn.millennium.activity.mail.ReviseRemarksActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.MailModule;

/** On a friend's page: giving the friend a remark and moving the friend to another group. */
@RunWith(RobolectricTestRunner.class)
public class FriendPageTest {
    /**
     * A fresh backend per test: started in setUp and stopped in tearDown, so stored users and rows
     * never carry over between tests.
     */
    private BackendServer backend;
    private JSONObject me;
    private JSONObject li;
    /**
     * The only row in the friends table after setUp's single befriend call. The tests read its
     * remark and groupId after the screens act.
     */
    private JSONObject friendship;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        me = backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        li = backend.store.addUser("13800000002", "13800000002", "secret2", 1, "Li");
        MailModule.befriend(backend.store, me, li);
        // get(0) is the Zhang-to-Li row, because befriend has been called once at this point.
        friendship = backend.store.table("friends").get(0);
        ContactsSupport.signIn(backend, me);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void remarkIsKept() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviseRemarksActivity.class);
        // The remarks screen is opened for Li by user id. The remark it saves is expected on the
        // Zhang-to-Li friendship row.
        intent.putExtra("remarkerType", 1);
        intent.putExtra("remarkerId", li.getLongValue("userId"));
        ReviseRemarksActivity remarks = Robolectric.buildActivity(ReviseRemarksActivity.class, intent).setup().get();
        OnPhone.type(remarks, R.id.etRemarks, "Li (structure)");
        OnPhone.tap(remarks, R.id.tvAdd);
        // The save counts as done once the screen finishes. Only then is the remark compared with
        // the kept row.
        assertTrue(TestSupport.waitFor(remarks::isFinishing));
        assertEquals("Li (structure)", friendship.getString("remark"));
    }

    @Test
    public void friendMovesToAnotherGroup() {
        JSONObject colleagues = MailModule.addGroup(backend.store, me, "Colleagues");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobilePacketActivity.class);
        intent.putExtra("chooserType", 1);
        intent.putExtra("chooserId", li.getLongValue("userId"));
        // The friend's current group name is passed as the starting group.
        intent.putExtra("group", "我的好友");
        MobilePacketActivity packet = Robolectric.buildActivity(MobilePacketActivity.class, intent).setup().get();
        RecyclerView groups = packet.findViewById(R.id.lvMobile);
        // Two group rows are expected. The second one is taken to be Colleagues, as the groupId
        // check below requires.
        assertTrue(TestSupport.waitFor(() -> groups.getChildCount() == 2));
        groups.getChildAt(1).findViewById(R.id.llMobile).performClick();
        assertTrue(TestSupport.waitFor(packet::isFinishing));
        // The move is seen as the kept friendship row's groupId becoming the new group's id.
        assertEquals(colleagues.getIntValue("id"), friendship.getIntValue("groupId"));
    }

    @Test
    public void friendIsDeleted() {
        // Befriends in the reverse direction as well, so the friends table holds two rows. The
        // isEmpty check then needs deleting to remove both rows.
        MailModule.befriend(backend.store, li, me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalPagesActivity.class);
        intent.putExtra("addPerId", li.getLongValue("userId"));
        intent.putExtra("perNickName", "Li");
        intent.putExtra("userType", 1);
        intent.putExtra("account", li.getString("account"));
        intent.putExtra("type", "add");
        PersonalPagesActivity page = Robolectric.buildActivity(PersonalPagesActivity.class, intent).setup().get();
        page.findViewById(R.id.rlDeleteFriend).performClick();
        // Confirms in the dialog that the delete button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSureClear).performClick();
        assertTrue(TestSupport.waitFor(page::isFinishing));
        assertTrue(backend.store.table("friends").isEmpty());
    }

    /**
     * Opens the friend page with the same extras as friendIsDeleted, including type "add".
     */
    private PersonalPagesActivity openAddedFriendPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalPagesActivity.class);
        intent.putExtra("addPerId", li.getLongValue("userId"));
        intent.putExtra("perNickName", "Li");
        intent.putExtra("userType", 1);
        intent.putExtra("account", li.getString("account"));
        intent.putExtra("type", "add");
        return Robolectric.buildActivity(PersonalPagesActivity.class, intent).setup().get();
    }

    /** Opens the screen behind rowId and comes back from it with resultCode and data. */
    private void returnFrom(PersonalPagesActivity page, int rowId, int resultCode, Intent data) {
        // Tapping the row must start a screen for a result. Otherwise started is null and reading
        // its intent throws.
        OnPhone.tap(page, rowId);
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // Hands the result straight back to the page as if the child screen had finished, without
        // building that screen.
        shadowOf(page).receiveResult(started.intent, resultCode, data);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void savedRemarkStillRefreshesAfterLaterBackOut() {
        PersonalPagesActivity page = openAddedFriendPage();
        // A saved remark comes back first with result code 32. A later cancelled visit must not
        // undo it: the page still finishes with 37.
        returnFrom(page, R.id.rlReviseRemarks, 32, new Intent().putExtra("remarks", "Li (structure)"));
        returnFrom(page, R.id.rlReviseRemarks, Activity.RESULT_CANCELED, null);
        OnPhone.tap(page, R.id.imgBtnBack);
        assertTrue(page.isFinishing());
        // 37 is the code the page is expected to finish with when a saved change must be
        // refreshed. The earlier return is 32 and the later one RESULT_CANCELED (0), yet the
        // result is 37.
        assertEquals(37, shadowOf(page).getResultCode());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void savedGroupStillRefreshesAfterLaterBackOut() {
        PersonalPagesActivity page = openAddedFriendPage();
        // Same sequence for the group row: a saved grouping with code 42, then a cancelled return,
        // and the back button must still give 37.
        returnFrom(page, R.id.rlMobilePacket, 42, new Intent().putExtra("grouping", "Colleagues"));
        returnFrom(page, R.id.rlMobilePacket, Activity.RESULT_CANCELED, null);
        OnPhone.tap(page, R.id.imgBtnBack);
        assertTrue(page.isFinishing());
        assertEquals(37, shadowOf(page).getResultCode());
    }
}
