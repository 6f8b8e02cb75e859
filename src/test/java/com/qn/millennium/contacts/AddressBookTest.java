/*
 * Robolectric tests drive the address book and search screens against a local backend that setUp
 * starts and seeds. Zhang and Li are made friends, Wang sends Zhang one friend request, and Zhang
 * creates a team with Li as a member. Zhang is then signed in, so each screen loads Zhang's data.
 * The tests check the groups, teams and new-friend count, opening and closing groups, and search.
 * They also check that team and friend avatars written to the disk cache can still be drawn
 * afterwards. tearDown idles and then stops the backend.
 */
package com.qn.millennium.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.mail.AddressBookActivity;
import com.qn.millennium.activity.mail.MailSearchActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.GlideWithCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;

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
        // befriend is called once for each direction, from Zhang to Li and from Li to Zhang.
        MailModule.befriend(backend.store, me, li);
        MailModule.befriend(backend.store, li, me);
        // This is the only pending request in the seed data, so the new-friend badge checked below
        // should read "1".
        MailModule.request(backend.store, wang, me, "你好，我是Wang");
        // The team is created by Zhang. Li is then added by user ID, which gives the team two
        // pictures' worth of members.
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
        // The address book loads over the network. waitFor polls until the team group title is on
        // screen before anything else is checked.
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(book).contains("我的团队")));
        assertTrue(TestSupport.screenText(book).contains("我的好友"));
        assertEquals("1", ((TextView) book.findViewById(R.id.tvAddNewNum)).getText().toString());

        // a tapped group opens to its friends; opening the teams closes it
        RecyclerView rows = book.findViewById(R.id.rvAddressBook);
        tapGroup(rows, "我的好友");
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(book).contains("Li")));
        TestSupport.shot(book, "address-book-open-group");
        tapGroup(rows, "我的团队");
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(book).contains("Design team")));
        // Li's name must be gone once the teams open, which shows that the friends group closed
        // when another group was tapped.
        assertFalse(TestSupport.screenText(book).contains("Li"));
    }

    private static void tapGroup(RecyclerView rows, String title) {
        // Rows only exist as child views after a measure and a layout pass. The fixed 720 by 1280
        // bounds give the list room to bind its visible rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tvGroupTitle);
            // contentEquals compares against the CharSequence from getText, so a styled or
            // non-String text still matches. A row without a group title view is skipped.
            if (name != null && title.contentEquals(name.getText())) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // Reaching this point means no laid-out row carried the title, so the test fails with the
        // missing name.
        throw new AssertionError("no group " + title);
    }

    @Test
    public void searchFindsFriendsAndTeams() {
        MailSearchActivity search = Robolectric.buildActivity(MailSearchActivity.class).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.etSearchMail)).setText("Li");
        search.findViewById(R.id.tvChoice).performClick();
        // the answer (not the typed "Li") must be in before the next search, or it could land after that one's
        android.widget.ExpandableListView results = search.findViewById(R.id.mailListView);
        assertTrue(TestSupport.waitFor(() -> results.getExpandableListAdapter() != null && TestSupport.screenText(search).contains("Li")));

        ((android.widget.EditText) search.findViewById(R.id.etSearchMail)).setText("Design");
        search.findViewById(R.id.tvChoice).performClick();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(search).contains("Design team")));
    }

    /** A team's combined avatar is shown, then kept on disk: the head still shows a picture it can draw. */
    @Test
    public void teamAvatarStaysDrawableOnceKeptOnDisk() throws Exception {
        // keepFile stores two 64 px pictures in different colours and returns their paths. The
        // loader combines them into one team head.
        String[] pics = {backend.store.keepFile("zhang.png", png(Color.RED)), backend.store.keepFile("li.png", png(Color.BLUE))};
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        // a head as big as the combined picture (252 px)
        ImageView head = new ImageView(book);
        head.setLayoutParams(new ViewGroup.LayoutParams(252, 252));
        GlideWithCacheUtils.getInstance().loadTeamImageInMain(book, head, pics);
        // The expected cache name is the MD5 of the JSON text of the whole path array plus ".jpg",
        // so a different order of paths would give another file.
        File cached = FileUtil.getImageCacheFile(FileUtil.getMD5Str(com.alibaba.fastjson.JSON.toJSONString(pics)) + ".jpg");
        assertTrue(TestSupport.waitFor(() -> cached.exists() && head.getDrawable() instanceof BitmapDrawable));
        BasisExecutors.getInstance().diskIO().submit(() -> { }).get(); // the save is done
        assertTrue(cached.length() > 0);
        // Writing the picture to disk must not recycle the bitmap the head is still showing.
        assertFalse(((BitmapDrawable) head.getDrawable()).getBitmap().isRecycled());
    }

    /** A friend's avatar not yet on disk is fetched and kept there: the image loader can still hand that picture out. */
    @Test
    public void personAvatarStaysUsableOnceKeptOnDisk() throws Exception {
        // The path is set on Li's stored record before the screen opens, so the friend list the
        // backend returns includes it.
        li.put("topPic", backend.store.keepFile("li.png", png(Color.BLUE)));
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(book).contains("我的好友")));
        tapGroup(book.findViewById(R.id.rvAddressBook), "我的好友");
        // For a single friend, the cache name is the MD5 of the relative path alone, not of the
        // full URL.
        File cached = FileUtil.getImageCacheFile(FileUtil.getMD5Str(li.getString("topPic")) + ".jpg");
        assertTrue(TestSupport.waitFor(cached::exists));
        BasisExecutors.getInstance().diskIO().submit(() -> { }).get(); // the save is done
        assertTrue(cached.length() > 0);
        // the same picture asked for again comes from the loader's memory
        com.bumptech.glide.request.FutureTarget<Drawable> again = com.bumptech.glide.Glide.with(book).load(Api.URL_BASE + li.getString("topPic")).submit();
        assertTrue(TestSupport.waitFor(again::isDone));
        assertFalse(((BitmapDrawable) again.get()).getBitmap().isRecycled());
    }

    /**
     * png fills a 64 by 64 ARGB_8888 bitmap with one colour and returns its PNG bytes. PNG is
     * lossless, so the quality of 100 does not change the output.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
