/*
 * Drives the older library screens through Robolectric against a BackendServer that is started
 * fresh for each test. Rows are put straight into the backend's "library" table. The screens are
 * then built as activities or as a fragment in a bare host, and each test waits for the network
 * answers before it checks what is shown or what was written back. setUp must start the server,
 * add the user and log in before any screen is built, and tearDown drains pending work before it
 * stops the server.
 */
package com.qn.millennium.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.common.CommonGSYVPActivity;
import com.qn.millennium.activity.library.ChannelEditActivity;
import com.qn.millennium.activity.library.LibraryArticleDetailsActivity;
import com.qn.millennium.activity.library.LibraryDetailExtraActivity;
import com.qn.millennium.activity.library.LibraryDocumentDetailsActivity;
import com.qn.millennium.activity.library.LibraryPicDetailsActivity;
import com.qn.millennium.activity.library.LibraryVideoDetailsActivity;
import com.qn.millennium.activity.library.LibraryZipDetailsActivity;
import com.qn.millennium.activity.library.MyLibraryActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.temp.TempLibraryNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The older library screens (nothing in the app starts the old list): list, detail screens per kind (the video plays full screen), channels, my library. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LibraryOlderScreensTest {
    /**
     * Holds the tables and files that the app reads and writes through its requests; the tests
     * also read and change them directly.
     */
    private BackendServer backend;
    /**
     * The logged-in user's row object in the store. Changes the app saves for this user show up on
     * it, which is why a test can assert on it after a save.
     */
    private JSONObject me;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // The user is added before loginAs so that the login acts for an account that already
        // exists in the store.
        me = backend.store.addUser("13900000001", "13900000001", "pw", 1, "Wang");
        TestSupport.loginAs(backend, me);
    }

    @After
    public void tearDown() {
        // Pending work runs before the server stops, so anything still queued by the screens
        // finishes while the backend is up.
        TestSupport.idle();
        backend.stop();
    }

    /**
     * Inserts a published row (articleState 1) owned by the logged-in user. Type 1 with an empty
     * format is a rich-text article; type 2 is a file whose kind comes from the format. Content is
     * "files/" plus the title, and the video test resolves that path against Api.URL_BASE.
     */
    private JSONObject article(String title, int articleType, String format) {
        JSONObject a = new JSONObject(true);
        a.put("libraryNum", backend.store.nextId());
        a.put("publisherId", me.getLongValue("userId"));
        a.put("classify", "建筑");
        a.put("title", title);
        a.put("brief", title + " brief");
        a.put("format", format);
        a.put("cost", 0);
        a.put("content", "files/" + title);
        a.put("publishTime", "2026-12-01 10:00:00");
        a.put("articleState", 1);
        a.put("articleType", articleType);
        backend.store.table("library").add(a);
        return a;
    }

    /**
     * Substring match over everything TestSupport.screenText collects, so a title inside longer
     * text still counts; returns false when nothing matches.
     */
    private static boolean shows(Activity activity, String text) {
        for (String s : TestSupport.screenText(activity)) {
            if (s.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void oldListOpensTheOldDetailScreenOfEachKind() {
        // With the newest first, position 0 is Bundle and position 4 is Notes, matching the order
        // of screens and titles below.
        article("Notes", 1, "");
        article("Spec", 2, "pdf");
        article("Walk", 2, "mp4");
        article("Photo", 2, "jpg");
        article("Bundle", 2, "zip");
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TempLibraryNewFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.joke_rv);
        // Waits for all five rows; reading the adapter earlier would see it empty or null while
        // the request is outstanding.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 5));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();

        List<Class<? extends Activity>> screens = Arrays.asList(LibraryZipDetailsActivity.class, LibraryPicDetailsActivity.class,
                LibraryVideoDetailsActivity.class, LibraryDocumentDetailsActivity.class, LibraryArticleDetailsActivity.class);
        // File rows show the title with the format in parentheses, e.g. "Walk" with "mp4" shows
        // "Walk(mp4)"; the type-1 article shows its bare title.
        List<String> titles = Arrays.asList("Bundle(zip)", "Photo(jpg)", "Walk(mp4)", "Spec(pdf)", "Notes");
        for (int i = 0; i < 5; i++) {
            // The listener is called directly, so no layout is needed. getNextStartedActivity
            // removes the intent it returns, so each pass sees only the start that its own tap
            // caused.
            rows.getOnItemClickListener().onItemClick(rows, list, i); // a tap on the row (newest first)
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            // Building the detail screen from the captured intent carries the row's extras into
            // it.
            Activity detail = Robolectric.buildActivity(screens.get(i), next).setup().get();
            assertEquals(titles.get(i), ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
            if (detail instanceof LibraryVideoDetailsActivity) { // the cover plays the video full screen
                detail.findViewById(R.id.iv_library_video_cover).performClick();
                Intent play = shadowOf(detail).getNextStartedActivity();
                assertEquals(CommonGSYVPActivity.class.getName(), play.getComponent().getClassName());
                CommonGSYVPActivity player = Robolectric.buildActivity(CommonGSYVPActivity.class, play).setup().get();
                // The player's URL is Api.URL_BASE joined with the stored content "files/Walk".
                assertEquals(Api.URL_BASE + "files/Walk", player.detailPlayer.getUrl());
                assertTrue(player.detailPlayer.isPlaying());
            }
        }
    }

    @Test
    public void extraDetailAndMyLibraryShowTheArticle() {
        JSONObject a = article("Notes", 1, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LibraryDetailExtraActivity.class);
        intent.putExtra("libraryNum", a.getString("libraryNum"));
        LibraryDetailExtraActivity extra = Robolectric.buildActivity(LibraryDetailExtraActivity.class, intent).setup().get();
        // libraryDetailsBean stays null until the detail answer arrives, so waiting on it orders
        // the title check after the request.
        assertTrue(TestSupport.waitFor(() -> extra.libraryDetailsBean != null));
        assertEquals("Notes", extra.libraryDetailsBean.getData().getLibraryInfo().getTitle());

        // Started without extras; Notes must appear because its publisherId is the logged-in user.
        MyLibraryActivity mine = Robolectric.buildActivity(MyLibraryActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> shows(mine, "Notes")));
    }

    @Test
    public void channelEditorSavesTheUsersChannels() {
        ChannelEditActivity channels = Robolectric.buildActivity(ChannelEditActivity.class).setup().get();
        RecyclerView mine = channels.findViewById(R.id.rv_channel_mine);
        assertTrue(TestSupport.waitFor(() -> mine.getAdapter().getItemCount() == 6)); // every classification at first
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) mine.getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, mine, 0); // a tap moves 建筑 down to the others
        // tvFewCents sends the edited channels; the screen finishes only after that, which the
        // wait below relies on.
        channels.findViewById(R.id.tvFewCents).performClick();

        assertTrue(TestSupport.waitFor(channels::isFinishing));
        // The saved value is the remaining classifications joined by commas: five of the six, with
        // 建筑 moved out by the tap.
        assertEquals("结构,给排水,电气,暖通,规划", me.getString("libraryClassifyCustom"));
    }
}
