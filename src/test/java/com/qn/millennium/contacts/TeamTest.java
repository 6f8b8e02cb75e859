/*
 * Tests team screens end to end: creating a team from friends, listing and removing members,
 * renaming, inviting friends, setting one's own nickname in a team, and joining by a scanned code.
 * Users and teams are seeded into the backend store through TeamModule and MailModule. Screens are
 * built from Intents carrying the team's id and name through teamScreen, and each following screen
 * is taken from the shadow's queue of started activities. A child screen's result reaches its
 * caller only when the test hands the child's result code back with receiveResult, because each
 * screen is built separately.
 */
package com.qn.millennium.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.info.ChangeTeamNameActivity;
import com.qn.millennium.activity.info.ModTeamNameActivity;
import com.qn.millennium.activity.info.ModifyTeamRemarkActivity;
import com.qn.millennium.activity.info.TeamDetailsActivity;
import com.qn.millennium.activity.info.PersonalCardsActivity;
import com.qn.millennium.activity.info.TeamMemberActivity;
import com.qn.millennium.activity.info.TeamNoticeActivity;
import com.qn.millennium.activity.info.TeamScansAfterActivity;
import com.qn.millennium.activity.mail.AddressBookActivity;
import com.qn.millennium.activity.mail.SelectContactsActivity;
import com.qn.millennium.activity.meet.MailListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.MailModule;
import backend.TeamModule;

/** Creating a team from friends, its members and name, and joining a team by its QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
public class TeamTest {
    private BackendServer backend;
    private JSONObject me;
    private JSONObject li;
    private JSONObject wang;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        me = backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        li = backend.store.addUser("13800000002", "13800000002", "secret2", 1, "Li");
        wang = backend.store.addUser("13800000003", "13800000003", "secret3", 1, "Wang");
        ContactsSupport.signIn(backend, me);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void teamIsCreatedFromTwoFriends() {
        MailModule.befriend(backend.store, me, li);
        MailModule.befriend(backend.store, me, wang);
        SelectContactsActivity select = Robolectric.buildActivity(SelectContactsActivity.class).setup().get();
        ExpandableListView list = select.findViewById(R.id.expandableSelect);
        // A count of 3 visible rows means the group header and both friends, Li and Wang, are
        // shown.
        assertTrue(TestSupport.waitFor(() -> list.getExpandableListAdapter() != null && list.getCount() == 3));
        // Flat positions 1 and 2 tick the two friend rows, while position 0 is the group header.
        // The id argument simply repeats the position here.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        assertTrue(select.findViewById(R.id.tvAdd).isEnabled());
        OnPhone.tap(select, R.id.tvAdd); // 完成
        // Tapping 完成 opens a name dialog rather than creating the team; the team is only made by
        // btnCreateSend with the name typed into it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTeamName)).setText("Design team");
        dialog.findViewById(R.id.btnCreateSend).performClick();
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("teams").isEmpty()));
        JSONObject team = backend.store.table("teams").get(0);
        assertEquals("Design team", team.getString("teamName"));
        assertTrue(TestSupport.waitFor(() -> !dialog.isShowing()));
        // Three members are expected: the creator plus the two ticked friends.
        assertEquals(3, backend.store.select("teamMembers", m -> m.getLongValue("teamId") == team.getLongValue("id")).size());
    }

    @Test
    public void membersAreListedWithTheirDeleteBadges() {
        JSONObject team = TeamModule.createTeam(backend.store, me, "Design team");
        TeamModule.addMember(backend.store, team.getLongValue("id"), li.getLongValue("userId"));
        TeamMemberActivity members = Robolectric.buildActivity(TeamMemberActivity.class, teamScreen(TeamMemberActivity.class, team)).setup().get();
        TextView title = members.findViewById(R.id.tvTitle);
        // The title is the name followed by the member count in parentheses. The owner plus Li
        // makes two members, which gives "Design team(2)".
        assertTrue(TestSupport.waitFor(() -> "Design team(2)".contentEquals(title.getText())));
        // the grid's last cell, the minus, shows its picture and switches on the members' delete badges
        android.widget.GridView grid = members.findViewById(R.id.gridView_team_member);
        // The cell is built through the adapter's getView, so the check does not depend on the
        // grid having laid out its children.
        android.widget.ImageView minus = grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.imgSubtract);
        assertTrue(minus.getVisibility() == android.view.View.VISIBLE && minus.getDrawable() != null);
        minus.performClick();
        // A fresh getView for position 1, Li's cell, built after the click, shows the badge, so
        // the badge state is held by the adapter and not only by old views.
        assertEquals(android.view.View.VISIBLE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.imgDelete).getVisibility());
        OnPhone.reach(members, R.id.gridView_team_member);
    }

    @Test
    public void theOwnerRenamesTheTeamAndRemovesAMemberInItsDetails() {
        JSONObject team = TeamModule.createTeam(backend.store, me, "Design team");
        TeamModule.addMember(backend.store, team.getLongValue("id"), li.getLongValue("userId"));
        TeamDetailsActivity details = Robolectric.buildActivity(TeamDetailsActivity.class, teamScreen(TeamDetailsActivity.class, team)).setup().get();
        android.widget.GridView grid = details.findViewById(R.id.gridViewTeam);
        // For the owner, the grid has 4 cells: the 2 members followed by the + and - cells.
        assertTrue(TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4));
        OnPhone.tap(details, R.id.rlTeamName);
        Intent rename = shadowOf(details).getNextStartedActivity();
        ModTeamNameActivity mod = Robolectric.buildActivity(ModTeamNameActivity.class, rename).setup().get();
        OnPhone.type(mod, R.id.etTName, "Structure team");
        OnPhone.tap(mod, R.id.rlAddRight); // 完成
        assertTrue(TestSupport.waitFor(mod::isFinishing));
        assertEquals("Structure team", team.getString("teamName"));
        // The rename screen's result code is handed back to details by hand; the refreshed
        // tvTeamName checked next depends on this call.
        shadowOf(details).receiveResult(rename, shadowOf(mod).getResultCode(), null);
        TextView name = details.findViewById(R.id.tvTeamName);
        assertTrue(TestSupport.waitFor(() -> "Structure team".contentEquals(name.getText())));

        // the last cell, the minus, shows the delete badges; Li's badge removes Li
        OnPhone.reach(details, R.id.gridViewTeam);
        // With cells ordered as members, + and -, child 3 is the minus and child 1 is Li.
        grid.getChildAt(3).findViewById(R.id.imgSubtract).performClick();
        OnPhone.reach(details, R.id.gridViewTeam);
        OnPhone.onScreen(grid.getChildAt(1).findViewById(R.id.imgDelete)).performClick();
        // The cell count drops from 4 to 3 once Li is removed.
        assertTrue(TestSupport.waitFor(() -> grid.getAdapter().getCount() == 3));
        // All teamMembers rows are searched, which works because Li belongs to no other team.
        assertTrue(backend.store.select("teamMembers", m -> m.getLongValue("userId") == li.getLongValue("userId")).isEmpty());
    }

    /** The grid's "+" of an open team: the owner (team's details) and a member (its members screen) invite a friend into it. */
    @Test
    public void invitationsFromATeamAddThePickedFriendsToIt() {
        JSONObject mine = TeamModule.createTeam(backend.store, me, "Design team");
        TeamModule.addMember(backend.store, mine.getLongValue("id"), li.getLongValue("userId"));
        MailModule.befriend(backend.store, me, wang);
        TeamDetailsActivity details = Robolectric.buildActivity(TeamDetailsActivity.class, teamScreen(TeamDetailsActivity.class, mine)).setup().get();
        android.widget.GridView grid = details.findViewById(R.id.gridViewTeam);
        assertTrue(TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4)); // 2 members, + and -
        // The plus is cell 2 in the owner's grid, coming after the two members.
        invite(details, grid, 2, wang);
        // Five cells are expected: three members plus the two controls.
        assertTrue(TestSupport.waitFor(() -> grid.getAdapter().getCount() == 5));
        assertEquals(3, members(mine));

        JSONObject lis = TeamModule.createTeam(backend.store, li, "Structure team");
        TeamModule.addMember(backend.store, lis.getLongValue("id"), me.getLongValue("userId"));
        // Li owns this second team and the signed-in user is only a member, so TeamMemberActivity
        // opens as a member's screen.
        TeamMemberActivity members = Robolectric.buildActivity(TeamMemberActivity.class, teamScreen(TeamMemberActivity.class, lis)).setup().get();
        TextView title = members.findViewById(R.id.tvTitle);
        android.widget.GridView memberGrid = members.findViewById(R.id.gridView_team_member);
        assertTrue(TestSupport.waitFor(() -> "Structure team(2)".contentEquals(title.getText())));
        invite(members, memberGrid, 2, wang); // a member's grid: 2 members and +
        assertTrue(TestSupport.waitFor(() -> "Structure team(3)".contentEquals(title.getText())));
        assertEquals(3, members(lis));
        assertEquals(2, backend.store.table("teams").size()); // no second team of either name
    }

    @Test
    public void teamDetailsLeadToTheNicknameInTheTeam() {
        JSONObject team = TeamModule.createTeam(backend.store, li, "Design team");
        TeamModule.addMember(backend.store, team.getLongValue("id"), me.getLongValue("userId"));
        // toAcc, the team's number as a string, is added on top of teamScreen's id and name.
        Intent intent = teamScreen(TeamDetailsActivity.class, team).putExtra("toAcc", String.valueOf(team.getLongValue("teamNum")));
        TeamDetailsActivity details = Robolectric.buildActivity(TeamDetailsActivity.class, intent).setup().get();
        android.widget.GridView grid = details.findViewById(R.id.gridViewTeam);
        assertTrue(TestSupport.waitFor(() -> grid.getAdapter() != null));
        // Li owns this team, so the signed-in user only changes their own name within it, which is
        // stored as the remark on their teamMembers row.
        details.findViewById(R.id.rlTeamRemark).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(ModifyTeamRemarkActivity.class.getName(), next.getComponent().getClassName());

        ModifyTeamRemarkActivity remark = Robolectric.buildActivity(ModifyTeamRemarkActivity.class, next).setup().get();
        OnPhone.type(remark, R.id.etModTeamRemark, "Zhang (design)");
        OnPhone.tap(remark, R.id.tvAdd); // 完成
        assertTrue(TestSupport.waitFor(remark::isFinishing));
        // get(0) is the right row because the signed-in user belongs only to this team; the remark
        // sits on the member row, not on the team.
        assertTrue(backend.store.select("teamMembers", m -> m.getLongValue("userId") == me.getLongValue("userId"))
                .get(0).getString("remark").equals("Zhang (design)"));

        // the notice row opens the team's notice screen
        details.findViewById(R.id.rlTeamNotice).performClick();
        Intent notice = shadowOf(details).getNextStartedActivity();
        assertEquals(TeamNoticeActivity.class.getName(), notice.getComponent().getClassName());
        // The notice screen counts as opened if it has not finished once setup is done.
        assertTrue(!Robolectric.buildActivity(TeamNoticeActivity.class, notice).setup().get().isFinishing());
    }

    /** Nothing in the app opens these two: started directly (they read no extras), they show their layout. */
    @Test
    public void renameAndCardScreensOpen() {
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(ChangeTeamNameActivity.class, PersonalCardsActivity.class)) {
            android.app.Activity shown = Robolectric.buildActivity(screen).setup().get();
            // For each screen, the loop checks only that it did not finish during setup.
            assertTrue(!shown.isFinishing());
        }
    }

    @Test
    public void emptyTeamNameIsRefused() {
        Intent rename = new Intent(RuntimeEnvironment.getApplication(), ModTeamNameActivity.class);
        // No team exists in the store for this test; only the refusal toast for an empty name is
        // asserted.
        rename.putExtra("teamId", 1L);
        rename.putExtra("teamName", "Design team");
        ModTeamNameActivity mod = Robolectric.buildActivity(ModTeamNameActivity.class, rename).setup().get();
        OnPhone.type(mod, R.id.etTName, "");
        OnPhone.tap(mod, R.id.tvAdd); // 完成
        // showToast2 shows the text in its own toast view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertEquals("请编辑团队名称", toast.getText().toString());
    }

    @Test
    public void scanningATeamCodeOpensTheJoinScreen() throws Exception {
        JSONObject team = TeamModule.createTeam(backend.store, li, "Design team");
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        Intent scanned = new Intent();
        // The scan content is a JSON object whose teamNum is written as a string, built from the
        // stored team's number.
        scanned.putExtra("result_content", "{\"teamNum\":\"" + team.getLongValue("teamNum") + "\"}");
        // onActivityResult is invoked through reflection with setAccessible, as the scan screen's
        // reply would arrive. Request code 1 together with RESULT_OK must be the pair the book
        // handles.
        java.lang.reflect.Method result = AddressBookActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(book, 1, android.app.Activity.RESULT_OK, scanned);
        // peekNextStartedActivity leaves the Intent in the queue, so the next line can still take
        // it.
        assertTrue(TestSupport.waitFor(() -> shadowOf(book).peekNextStartedActivity() != null));
        Intent join = shadowOf(book).getNextStartedActivity();
        assertEquals(TeamScansAfterActivity.class.getName(), join.getComponent().getClassName());
        // The scan content holds only the number, so the team name in the extras comes from the
        // backend's lookup of teamNum.
        assertEquals("Design team", join.getStringExtra("teamName"));
    }

    @Test
    public void joinsATeamByItsCode() {
        JSONObject team = TeamModule.createTeam(backend.store, li, "Design team");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamScansAfterActivity.class);
        intent.putExtra("teamNum", String.valueOf(team.getLongValue("teamNum")));
        intent.putExtra("teamName", "Design team");
        intent.putExtra("teamPortrait", new String[]{""});
        TeamScansAfterActivity join = Robolectric.buildActivity(TeamScansAfterActivity.class, intent).setup().get();
        // The name is checked with no wait, so it must already be on screen after setup.
        assertTrue(TestSupport.screenText(join).contains("Design team"));
        OnPhone.tap(join, R.id.tvGroupChat); // 加入群聊
        assertTrue(TestSupport.waitFor(join::isFinishing));
        // Two members are expected: Li, who created the team, and the signed-in user who joined.
        assertEquals(2, backend.store.select("teamMembers", m -> m.getLongValue("teamId") == team.getLongValue("id")).size());
    }

    /** Taps the grid's "+" cell, ticks the friend in the contact picker and taps 完成; the picker's result goes back to the team's screen. */
    private void invite(android.app.Activity team, android.widget.GridView grid, int plusCell, JSONObject friend) {
        OnPhone.reach(team, grid.getId());
        OnPhone.onScreen(grid.getChildAt(plusCell).findViewById(R.id.imgAdd)).performClick();
        Intent contacts = shadowOf(team).getNextStartedActivity();
        MailListActivity picker = Robolectric.buildActivity(MailListActivity.class, contacts).setup().get();
        ExpandableListView list = picker.findViewById(R.id.expandableSelect);
        assertTrue(TestSupport.waitFor(() -> list.getExpandableListAdapter() != null && list.getCount() == 2)); // 我的好友 and the friend
        OnPhone.reach(picker, R.id.expandableSelect);
        // Flat position 1 is the friend under the 我的好友 header; its name is checked before the tick
        // so a wrong pick fails the test here.
        android.view.View row = OnPhone.onScreen(list.getChildAt(1));
        assertEquals(friend.getString("nickName"), ((TextView) row.findViewById(R.id.tvContactsName)).getText().toString());
        // Unlike the ticks in SelectContactsActivity above, the actual row view and its adapter
        // item id are passed.
        list.performItemClick(row, 1, list.getItemIdAtPosition(1));
        OnPhone.tap(picker, R.id.tvAdd); // 完成
        assertTrue(TestSupport.waitFor(picker::isFinishing));
        // The team screen learns of the pick only through this receiveResult, because the picker
        // was built apart from it.
        shadowOf(team).receiveResult(contacts, shadowOf(picker).getResultCode(), null);
    }

    /**
     * Counts the teamMembers rows whose teamId matches the team, read straight from the store
     * rather than from the screen.
     */
    private int members(JSONObject team) {
        return backend.store.select("teamMembers", m -> m.getLongValue("teamId") == team.getLongValue("id")).size();
    }

    /** Opens a screen of the team as the team's pages do: its id and name. */
    private static Intent teamScreen(Class<?> screen, JSONObject team) {
        // Only the id and name are set; tests that need more, such as toAcc, add extras to the
        // returned Intent.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("teamId", team.getLongValue("id"))
                .putExtra("teamName", team.getString("teamName"));
    }
}
