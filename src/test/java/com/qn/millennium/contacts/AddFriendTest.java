/*
 * Walks the contacts flow on a phone-sized screen, one screen after another. Each activity is
 * built from the intent the previous one started, as captured by the shadow's record of started
 * activities. The backend's friendRequests and friends tables are checked as the two sides act.
 * setUp adds two personal users with profiles and signs in the one who asks. The accept step then
 * signs in the other user on the same backend. An enterprise variant repeats the flow with company
 * introductions, and a last test checks that an empty search is refused.
 */
package com.qn.millennium.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.mail.AddFriendsActivity;
import com.qn.millennium.activity.mail.EnterprisePagesActivity;
import com.qn.millennium.activity.mail.FriendVerificationActivity;
import com.qn.millennium.activity.mail.LookNewEnterActivity;
import com.qn.millennium.activity.mail.LookNewFriendActivity;
import com.qn.millennium.activity.mail.NewFriendsActivity;
import com.qn.millennium.activity.mail.PersonalPagesActivity;
import com.qn.millennium.activity.mail.StrangerActivity;
import com.qn.millennium.activity.mail.StrangerEnterpriseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Finding a user, sending a friend request, and the other user accepting it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
public class AddFriendTest {
    private BackendServer backend;
    private JSONObject me;
    private JSONObject li;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        me = backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        li = backend.store.addUser("13800000002", "13800000002", "secret2", 1, "Li");
        // both have filled in a personal profile, which the stranger and request pages show
        profile(me);
        profile(li);
        // Only the asking user is signed in here; the accept step later switches to the other user
        // on the same backend.
        ContactsSupport.signIn(backend, me);
    }

    private void profile(JSONObject user) {
        user.put("sex", "1");
        JSONObject profile = new JSONObject(true);
        // nextId gives each profile row a fresh id from the store.
        profile.put("id", backend.store.nextId());
        profile.put("ownerId", user.getLongValue("userId"));
        profile.put("workTime", "5年");
        profile.put("speciality", "结构设计");
        // booth_perInfo rows are tied to their user by ownerId, which is how the stranger and
        // request pages find them.
        backend.store.table("booth_perInfo").add(profile);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void requestIsSentAcceptedAndBothAreFriends() {
        // Zhang finds Li and opens the stranger page
        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.etAddFriends)).setText("Li");
        add.findViewById(R.id.tvAddFriendsSearch).performClick();
        ListView found = add.findViewById(R.id.lvAddFriends);
        // The search is asynchronous; the test waits until exactly one match is in the adapter.
        assertTrue(TestSupport.waitFor(() -> found.getAdapter().getCount() == 1));
        // getView builds the row on its own, so clicking its mShadowLayout runs the row's click
        // handler without laying out the list.
        found.getAdapter().getView(0, null, found).findViewById(R.id.mShadowLayout).performClick();
        Intent stranger = shadowOf(add).getNextStartedActivity();
        assertEquals(StrangerActivity.class.getName(), stranger.getComponent().getClassName());
        // The stranger page is keyed by lookPerId, the userId of the user who was found.
        assertEquals(li.getLongValue("userId"), stranger.getLongExtra("lookPerId", 0));

        // ... and sends the request with a greeting
        StrangerActivity page = Robolectric.buildActivity(StrangerActivity.class, stranger).setup().get();
        OnPhone.tap(page, R.id.rlAsFriend);
        Intent verify = shadowOf(page).getNextStartedActivity();
        FriendVerificationActivity verification = Robolectric.buildActivity(FriendVerificationActivity.class, verify).setup().get();
        verification.findViewById(R.id.tvSendVerification).performClick();
        // Once the screen finishes, the request row is expected in the store.
        assertTrue(TestSupport.waitFor(verification::isFinishing));
        JSONObject request = backend.store.table("friendRequests").get(0);
        // The default greeting is built from the sender's nickname, and it is sent without
        // editing.
        assertEquals("你好，我是Zhang", request.getString("message"));

        // Li sees it among the new friends and accepts it
        ContactsSupport.signIn(backend, li);
        NewFriendsActivity newFriends = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(newFriends).contains("你好，我是Zhang")));
        // The accept page is opened with a hand-built intent: the request's id goes in perId,
        // along with the sender's userId, user type, nickname and account.
        Intent look = new Intent(RuntimeEnvironment.getApplication(), LookNewFriendActivity.class);
        look.putExtra("lookPerId", me.getLongValue("userId"));
        look.putExtra("perId", request.getLongValue("id"));
        look.putExtra("userType", 1);
        look.putExtra("perNickName", "Zhang");
        look.putExtra("account", me.getString("account"));
        LookNewFriendActivity accept = Robolectric.buildActivity(LookNewFriendActivity.class, look).setup().get();
        OnPhone.tap(accept, R.id.rlValidated);
        assertTrue(TestSupport.waitFor(() -> shadowOf(accept).peekNextStartedActivity() != null));
        assertEquals(PersonalPagesActivity.class.getName(), shadowOf(accept).getNextStartedActivity().getComponent().getClassName());
        // The friends table holds two rows once the request is accepted.
        assertEquals(2, backend.store.table("friends").size());
        // request is the row taken from the store itself, so the server's change to its state
        // shows without a reload.
        assertEquals("已添加", request.getString("state"));
    }

    /** An enterprise finds another on its stranger page and asks; the other accepts on the request's enterprise page. */
    @Test
    public void enterpriseRequestIsSentFromItsPageAndAccepted() {
        // User type 2 makes both accounts enterprises, so the search leads to the enterprise
        // versions of the pages.
        JSONObject bridge = backend.store.addUser("13900000008", "13900000008", "secret8", 2, "Bridge Works");
        JSONObject river = backend.store.addUser("13900000009", "13900000009", "secret9", 2, "River Works");
        for (JSONObject firm : new JSONObject[]{bridge, river}) {
            // Each firm gets an introduction whose speciality is its nickname plus " bridges",
            // such as "River Works bridges", so a page can be checked for the right firm's data.
            backend.store.table("booth_companyIntr").add(new JSONObject(true).fluentPut("id", backend.store.nextId())
                    .fluentPut("ownerId", firm.getLongValue("userId")).fluentPut("speciality", firm.getString("nickName") + " bridges"));
        }
        ContactsSupport.signIn(backend, bridge);
        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.etAddFriends)).setText("River");
        add.findViewById(R.id.tvAddFriendsSearch).performClick();
        ListView found = add.findViewById(R.id.lvAddFriends);
        assertTrue(TestSupport.waitFor(() -> found.getAdapter().getCount() == 1));
        found.getAdapter().getView(0, null, found).findViewById(R.id.mShadowLayout).performClick();
        Intent stranger = shadowOf(add).getNextStartedActivity();
        StrangerEnterpriseActivity page = Robolectric.buildActivity(StrangerEnterpriseActivity.class, stranger).setup().get();
        // The page loads the introduction after setup, so seeing the other firm's speciality shows
        // it has the right data.
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(page).contains("River Works bridges")));
        OnPhone.tap(page, R.id.rlStraAsFriend);
        FriendVerificationActivity verification = Robolectric.buildActivity(FriendVerificationActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        verification.findViewById(R.id.tvSendVerification).performClick();
        assertTrue(TestSupport.waitFor(verification::isFinishing));

        // River Works opens the request from its new friends and accepts it
        ContactsSupport.signIn(backend, river);
        NewFriendsActivity newFriends = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = newFriends.findViewById(R.id.rvNewFriends);
        // Waits until the request has loaded as the single row.
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rows) == 1));
        // measure and layout make the RecyclerView create its row view, so the row can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).performClick();
        Intent look = shadowOf(newFriends).getNextStartedActivity();
        LookNewEnterActivity accept = Robolectric.buildActivity(LookNewEnterActivity.class, look).setup().get();
        // The accept page shows the asking firm's introduction, loaded after setup.
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(accept).contains("Bridge Works bridges")));
        OnPhone.tap(accept, R.id.rlEnValidated);
        assertTrue(TestSupport.waitFor(() -> shadowOf(accept).peekNextStartedActivity() != null));
        Intent opened = shadowOf(accept).getNextStartedActivity();
        assertEquals(EnterprisePagesActivity.class.getName(), opened.getComponent().getClassName());
        // After accepting, the asking firm's enterprise page opens, keyed by its userId in
        // enterpriseUserId.
        assertEquals(bridge.getLongValue("userId"), opened.getLongExtra("enterpriseUserId", 0));
        assertEquals(2, backend.store.table("friends").size());
    }

    @Test
    public void emptySearchIsRefused() {
        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        // With no text entered, the click is refused on the screen before any search is sent.
        add.findViewById(R.id.tvAddFriendsSearch).performClick();
        // showToast shows the text in its own toast view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertEquals("请输入账号或昵称", toast.getText().toString());
    }
}
