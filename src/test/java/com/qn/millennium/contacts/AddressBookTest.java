/*
 * Drives the address book and mail search screens under Robolectric against a backend started
 * fresh for each test. setUp seeds three users, a friendship made in both directions between the
 * signed-in user and Li, an unanswered request from Wang, and a team owned by the signed-in user
 * with Li as a member. It then writes the signed-in user's session into preferences, last, before
 * any screen is built. tearDown lets pending work settle before stopping the backend, so callbacks
 * still in flight do not reach a stopped server.
 */
package com.qn.millennium.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.mail.AddressBookActivity;
import com.qn.millennium.activity.mail.MailSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import backend.MailModule;
import backend.TeamModule;

/** The address book (groups with friends, teams, new-friend count) and searching it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    private BackendServer backend;
    private JSONObject me;
    private JSONObject li;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        me = backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        li = backend.store.addUser("13800000002", "13800000002", "secret2", 1, "Li");
        JSONObject wang = backend.store.addUser("13800000003", "13800000003", "secret3", 1, "Wang");
        MailModule.befriend(backend.store, me, li);
        // befriend is called once in each direction, so the link is recorded from both users'
        // side.
        MailModule.befriend(backend.store, li, me);
        // Wang's request stays unanswered; it is the single new-friend request behind the count of
        // "1" checked on tvAddNewNum.
        MailModule.request(backend.store, wang, me, "你好，我是Wang");
        JSONObject team = TeamModule.createTeam(backend.store, me, "Design team");
        TeamModule.addMember(backend.store, team.getLongValue("id"), li.getLongValue("userId"));
        ContactsSupport.signIn(backend, me);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void showsGroupsTeamsAndNewFriendCountAndOpensAGroup() throws Exception {
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(book).contains("我的团队")));
        assertTrue(TestSupport.screenText(book).contains("我的好友"));
        assertEquals("1", ((TextView) book.findViewById(R.id.tvAddNewNum)).getText().toString());

        // a tapped group opens to its friends; opening the teams closes it
        RecyclerView rows = book.findViewById(R.id.rvAddressBook);
        // The assertFalse after the teams group opens relies on the friends group closing again,
        // so only one group is open at a time.
        tapGroup(rows, "我的好友");
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(book).contains("Li")));
        TestSupport.shot(book, "address-book-open-group");
        tapGroup(rows, "我的团队");
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(book).contains("Design team")));
        assertFalse(TestSupport.screenText(book).contains("Li"));
    }

    /**
     * Forces a measure and a 720x1280 layout so the RecyclerView creates its row views, then
     * clicks the first row whose tvGroupTitle equals the title. Rows without that view are skipped
     * by the null check. When no laid-out row matches, for example a group beyond the 1280-pixel
     * height, it throws an AssertionError instead of tapping nothing.
     */
    private static void tapGroup(RecyclerView rows, String title) {
        // measure(0, 0) passes UNSPECIFIED specs; the explicit layout call right after supplies
        // the real bounds the children are placed in.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tvGroupTitle);
            // contentEquals compares against the CharSequence as it is, so styled or non-String
            // text still matches the title.
            if (name != null && title.contentEquals(name.getText())) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no group " + title);
    }

    @Test
    public void searchFindsFriendsAndTeams() {
        MailSearchActivity search = Robolectric.buildActivity(MailSearchActivity.class).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.etSearchMail)).setText("Li");
        // Clicking tvChoice starts the search for whatever the EditText holds at that moment.
        search.findViewById(R.id.tvChoice).performClick();
        // the answer (not the typed "Li") must be in before the next search, or it could land after that one's
        android.widget.ExpandableListView results = search.findViewById(R.id.mailListView);
        assertTrue(TestSupport.waitFor(() -> results.getExpandableListAdapter() != null && TestSupport.screenText(search).contains("Li")));

        ((android.widget.EditText) search.findViewById(R.id.etSearchMail)).setText("Design");
        search.findViewById(R.id.tvChoice).performClick();
        // "Design team" is the team created in setUp, so a single search box must find teams as
        // well as friends.
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(search).contains("Design team")));
    }
}
