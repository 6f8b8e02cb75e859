/*
 * Exercises the library's publishing paths end to end: the rich-text editor's Alipay-binding
 * checks, the video, picture and one-file uploads, draft editing, and the fee and save rules of
 * the file send screen. Each test logs in a fresh user on a BackendServer and drives the screens
 * through Robolectric by tapping views and feeding activity results. It then asserts both the next
 * started activity and the row or file bytes the backend stored. later() and addMenu() carry the
 * clock handling and the menu setup that the send flows share. DeviceVideos answers the
 * media-store queries that the video grid makes.
 */
package com.qn.millennium.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.UnboundAlipayActivity;
import com.qn.millennium.activity.info.album.PickerActivity;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.activity.library.EditMaterialActivity;
import com.qn.millennium.activity.library.EditVideoActivity;
import com.qn.millennium.activity.library.LibraryDraftActivity;
import com.qn.millennium.activity.library.LibraryManageActivity;
import com.qn.millennium.activity.library.SendMultiPicsActivity;
import com.qn.millennium.activity.library.SendMaterialActivity;
import com.qn.millennium.activity.library.SendMultiPicsSecondActivity;
import com.qn.millennium.activity.library.SendVideoActivity;
import com.qn.millennium.activity.library.SendVideoFirstActivity;
import com.qn.millennium.activity.library.SendVideoSecondActivity;
import com.qn.millennium.activity.library.WriteArticleActivity;
import com.qn.millennium.base.BaseWebviewActivity;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.fragment.LibraryFragment;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.qn.millennium.utils.dialog.BasisBottomListDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Writing and publishing in the library against the stand-in: rich text, video, pictures, and editing drafts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LibraryPublishTest {
    /**
     * Created fresh in setUp; its "library" table and files map are where the assertions look for
     * what a screen uploaded.
     */
    private BackendServer backend;
    /**
     * The same object the backend reads and updates for this user. Tests put isCertification or
     * paymentNum on it to change the answers the app receives.
     */
    private JSONObject me;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        me = backend.store.addUser("13900000001", "13900000001", "pw", 1, "Wang");
        TestSupport.loginAs(backend, me);
        // Resets Api.IS_BINDING_PAYMENT in shared preferences before any screen reads it, so a
        // value from an earlier test does not carry over.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setStringValue(Api.IS_BINDING_PAYMENT, "");
        // Granted up front, so the camera and storage checks of the send screens pass without
        // showing a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    /** waitFor, letting the clock run too: the send screens open the next screen a moment after the answer */
    private static boolean later(BooleanSupplier condition) {
        // Each poll moves the main looper's clock forward 60 ms before it checks. A screen that
        // posts its next step with a delay therefore reaches that step within a few polls.
        return TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            return condition.getAsBoolean();
        });
    }

    private static File file(String name, String content) throws Exception {
        // Each call makes a new temp directory, so two files with the same name never overwrite
        // each other. The content string becomes the bytes that the upload sends and that tests
        // later compare in backend.store.files.
        File file = new File(Files.createTempDirectory("media").toFile(), name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    /** The library tab's "+" menu (for a certified author): the entry shown with these words is tapped; the screen it opens. */
    private Intent addMenu(String words) {
        // Set before the fragment is added, so the tab's first loads already see a certified
        // author.
        me.put("isCertification", 1);
        AppCompatActivity tab = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LibraryFragment()).commitNow();
        tab.findViewById(R.id.rlAddFile).performClick();
        // The menu lives in the latest dialog. It is measured and laid out by hand so the
        // RecyclerView creates the child rows that entry() scans; with no layout it has no
        // children.
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_item_library_add);
        menu.measure(0, 0);
        menu.layout(0, 0, 720, 1280);
        // the menu is ready once the counts of my articles, collection and drafts show (asked after the tab's own loads)
        TextView drafts = entry(menu, "草稿箱").findViewById(R.id.tv_item_library_num);
        // The drafts count changing to "0" shows that the counts request has been answered, so the
        // menu is complete before an entry is tapped.
        assertTrue(TestSupport.waitFor(() -> "0".equals(drafts.getText().toString())));
        entry(menu, words).findViewById(R.id.rl_item_library_add_detail).performClick();
        return TestSupport.next(tab);
    }

    private static android.view.View entry(RecyclerView menu, String words) {
        // Scans only the attached children, so an entry outside the laid-out area is not found; if
        // no row matches, it throws an AssertionError naming the words.
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView shown = menu.getChildAt(i).findViewById(R.id.tv_item_library_detail);
            if (words.equals(shown.getText().toString())) return menu.getChildAt(i);
        }
        throw new AssertionError("no entry " + words);
    }

    /**
     * Casts to TextView, so both EditText fields and plain views such as the subject are filled
     * the same way.
     */
    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private JSONObject onlyArticle() {
        // Fails unless exactly one row exists, so a duplicate save or a stray extra row fails the
        // test here.
        assertEquals(1, backend.store.table("library").size());
        return backend.store.table("library").get(0);
    }

    @Test
    public void paidArticleInTheEditorNeedsTheAlipayBinding() {
        // The controller is kept so the test can run the activity through a lifecycle cycle later.
        ActivityController<WriteArticleActivity> controller = Robolectric.buildActivity(WriteArticleActivity.class).setup();
        WriteArticleActivity write = controller.get();
        // bindingBean is filled when the binding lookup answers; the bridge reads the binding
        // state from it.
        assertTrue(TestSupport.waitFor(() -> write.bindingBean != null));
        String token = SharedPreferencesUtils.getInstance(write).getStringValue(Api.TOKEN);
        // With no libraryNum extra the editor URL carries the token, type=Android and an empty
        // articleId.
        assertEquals(Api.LIBRARY_EDITOR + "?token=" + token + "&type=Android&articleId=", shadowOf(write.mWebview).getLastLoadedUrl());
        // The interface registered under "android" is what the page's script calls; calling it
        // directly plays the page's part.
        BaseWebviewActivity.JsBridge page = (BaseWebviewActivity.JsBridge) shadowOf(write.mWebview).getJavascriptInterface("android");

        // While unbound, the bridge answers false and shows the prompt that is confirmed on the
        // next line.
        assertFalse(page.isBindingPayment());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_confirm).performClick();
        Intent bind = shadowOf(write).getNextStartedActivity();
        assertEquals(UnboundAlipayActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen receives the logged-in user's phone number as mobPhone.
        assertEquals("13900000001", bind.getStringExtra("mobPhone"));

        me.put("paymentNum", "wang@alipay.example"); // bound meanwhile: the editor asks again when it shows again
        // A full pause-to-resume cycle makes the editor repeat the binding lookup when it shows
        // again.
        controller.pause().stop().restart().start().resume();
        // A result of 1 means the account is now bound, after which the bridge answers true.
        assertTrue(TestSupport.waitFor(() -> write.bindingBean.getResult() == 1));
        assertTrue(page.isBindingPayment());
    }

    @Test
    public void bindPromptOpensTheBindScreenWhenTheBindingLookupFailed() {
        // Records that the lookup was made, because a failed lookup leaves no bean to wait on.
        java.util.concurrent.atomic.AtomicBoolean asked = new java.util.concurrent.atomic.AtomicBoolean();
        // The handler throws, so the wallet request fails and the screen takes its failure branch.
        backend.on("qnnet/wallet/isBindingPayment", r -> {
            asked.set(true);
            throw new IllegalStateException("wallet down"); // the stand-in answers 500
        });
        WriteArticleActivity write = Robolectric.buildActivity(WriteArticleActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(asked::get));
        // Lets the failure handling finish on the main looper before the bridge is asked.
        TestSupport.idle();
        BaseWebviewActivity.JsBridge page = (BaseWebviewActivity.JsBridge) shadowOf(write.mWebview).getJavascriptInterface("android");

        assertFalse(page.isBindingPayment());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_confirm).performClick();
        Intent bind = shadowOf(write).getNextStartedActivity();
        assertEquals(UnboundAlipayActivity.class.getName(), bind.getComponent().getClassName());
        // After a failed lookup the bind screen is told the state 未绑定.
        assertEquals("未绑定", bind.getStringExtra("bindingState"));
    }

    @Test
    public void editorPageOfADraftHoldsItsTitleAndText() throws Exception {
        // articleState 3 marks the row as a draft; type 1 with HTML content makes it a rich-text
        // article.
        JSONObject draft = new JSONObject(true).fluentPut("libraryNum", backend.store.nextId()).fluentPut("publisherId", me.getLongValue("userId"))
                .fluentPut("title", "Beam notes").fluentPut("classify", "结构").fluentPut("content", "<p>Spans</p>").fluentPut("cost", 0)
                .fluentPut("articleState", 3).fluentPut("articleType", 1);
        backend.store.table("library").add(draft);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), WriteArticleActivity.class).putExtra("libraryNum", draft.getString("libraryNum"));
        // The libraryNum extra makes the editor load this draft instead of starting empty.
        WriteArticleActivity write = Robolectric.buildActivity(WriteArticleActivity.class, edit).setup().get();

        // html_url is fetched as the web view would fetch it, so the check covers the page as
        // served rather than any view state.
        String page = new String(new java.net.URL(write.html_url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The title goes in the input's value, the classification in the selected option, and the
        // HTML content at the end of the editable block.
        assertTrue(page.contains("value=\"Beam notes\"") && page.contains("<option selected>结构</option>") && page.contains(">" + "<p>Spans</p></div>"));
    }

    /** the device's media store as the video loader reads it: the files of this test */
    public static class DeviceVideos extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; a test sets the list
         * before registering the provider. The list is shared by every test in the class.
         */
        static List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Columns follow the caller's projection, so the cursor fits whatever the loader asks
            // for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : files) {
                List<Object> row = new ArrayList<>();
                for (String column : projection) {
                    // DATA gets the path, DISPLAY_NAME the name and SIZE the byte length. Any
                    // other column gets the file's 1-based position, so the single video here gets
                    // 1, e.g. for its id.
                    row.add(MediaStore.Video.Media.DATA.equals(column) ? f.getPath()
                            : MediaStore.Video.Media.DISPLAY_NAME.equals(column) ? f.getName()
                            : MediaStore.Video.Media.SIZE.equals(column) ? f.length() : files.indexOf(f) + 1);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * The provider only answers queries; the other operations change nothing and return null
         * or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void authorPublishesAVideo() throws Exception {
        File video = file("site.mp4", "video bytes");
        DeviceVideos.files = Arrays.asList(video);
        // Registered under MediaStore.AUTHORITY, so the loader's media-store queries reach
        // DeviceVideos instead of the empty shadow store.
        Robolectric.setupContentProvider(DeviceVideos.class, MediaStore.AUTHORITY);
        SendVideoFirstActivity first = Robolectric.buildActivity(SendVideoFirstActivity.class, addMenu("上传视频")).setup().get();
        RecyclerView grid = first.findViewById(R.id.rv_sendvideofirst);
        // Two items means the capture cell plus the one video from DeviceVideos.
        assertTrue(later(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2)); // camera cell + the video
        // An EXACTLY 720x1280 spec gives the grid a real width, so the cells bind at their
        // measured size before they are inspected.
        grid.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        for (int i = 0; i < 2; i++) { // each cell is as high as the screen makes it, the capture cell shows its entry
            android.view.View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            // The image's height equals getItemWidth, so each cell is as tall as it is wide.
            assertEquals(first.getItemWidth(), cell.findViewById(R.id.iv_item_sendvideo_photo).getLayoutParams().height);
            assertEquals(i == 0, cell.findViewById(R.id.ll_item_sendvideo_takephoto).getVisibility() == android.view.View.VISIBLE);
        }

        // tvFewCents moves on to the second step with the chosen video.
        first.findViewById(R.id.tvFewCents).performClick();
        Intent next = shadowOf(first).getNextStartedActivity(); // the latest
        SendVideoSecondActivity second = Robolectric.buildActivity(SendVideoSecondActivity.class, next).setup().get();
        setText(second, R.id.tv_library_sendvideo_subject, "建筑");
        setText(second, R.id.et_library_sendvideo_title, "Site walk");
        setText(second, R.id.et_library_sendvideo_brief, "The north wing");
        second.findViewById(R.id.tv_common_confirm).performClick();

        // The manage screen starts only after the upload answers and a delay, which later() lets
        // pass.
        assertTrue(later(() -> shadowOf(second).peekNextStartedActivity() != null));
        assertEquals(LibraryManageActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // Waits for the row to reach state 1, because the publish may land after the screen has
        // moved on.
        assertTrue(TestSupport.waitFor(() -> onlyArticle().getIntValue("articleState") == 1));
        JSONObject a = onlyArticle();
        assertEquals("Site walk", a.getString("title"));
        assertEquals("mp4", a.getString("format"));
        // Content is "files/" plus a key; stripping the prefix gives the key into
        // backend.store.files, whose bytes must equal the uploaded file's.
        assertEquals("video bytes", new String(backend.store.files.get(a.getString("content").substring("files/".length()))));
    }

    @Test
    public void authorPublishesPictures() throws Exception {
        SendMultiPicsActivity first = Robolectric.buildActivity(SendMultiPicsActivity.class, addMenu("上传图片")).setup().get();
        // The picker is started for a result as soon as the screen opens, before anything is
        // tapped.
        Intent picker = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        File beam = file("beam.jpg", "jpeg one"), slab = file("slab.jpg", "jpeg two");
        // Two picked pictures are fed back, in the shape the picker returns them.
        ArrayList<Media> picked = new ArrayList<>(Arrays.asList(new Media(beam.getPath(), beam.getName(), 0, 1, beam.length(), 1, ""),
                new Media(slab.getPath(), slab.getName(), 0, 1, slab.length(), 2, "")));
        // Delivered with PickerActivity.RESULT_CODE under "select_result", so the screen takes the
        // picked list.
        shadowOf(first).receiveResult(picker, PickerActivity.RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", picked));
        setText(first, R.id.et_library_sendpics_title, "Site photos");
        setText(first, R.id.et_library_sendpics_brief, "Beams and slabs");
        first.findViewById(R.id.tvFewCents).performClick();

        Intent next = shadowOf(first).getNextStartedActivity(); // the latest
        while (shadowOf(first).getNextStartedActivity() != null) ; // (the picker, started before)
        SendMultiPicsSecondActivity second = Robolectric.buildActivity(SendMultiPicsSecondActivity.class, next).setup().get();
        setText(second, R.id.tv_library_sendvideo_subject, "结构");
        second.findViewById(R.id.tv_common_confirm).performClick();

        // Same delayed start to the manage screen as in the video flow.
        assertTrue(later(() -> shadowOf(second).peekNextStartedActivity() != null));
        assertEquals(LibraryManageActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.waitFor(() -> onlyArticle().getIntValue("articleState") == 1));
        JSONObject a = onlyArticle();
        assertEquals("Site photos", a.getString("title"));
        // Picture sets are stored as articleType 3.
        assertEquals(3, a.getIntValue("articleType"));
        // The paths are joined with "|||", and the regex escapes each pipe. Index 1 is the second
        // pick, slab.jpg.
        String[] paths = a.getString("content").split("\\|\\|\\|");
        assertEquals(2, paths.length);
        assertEquals("jpeg two", new String(backend.store.files.get(paths[1].substring("files/".length()))));
    }

    @Test
    public void authorPublishesOnePictureThroughTheOneFileSendScreen() throws Exception {
        // nothing in the app opens this screen: started as the send menu starts its successors
        SendVideoActivity send = Robolectric.buildActivity(SendVideoActivity.class).setup().get();
        // The choose dialog is shown as soon as the screen starts; the loop keeps the last
        // BasisBottomListDialog it finds.
        BasisBottomListDialog choose = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof BasisBottomListDialog) choose = (BasisBottomListDialog) d;
        RecyclerView options = choose.findViewById(R.id.rv_options);
        BaseQuickAdapter<?, ?> items = (BaseQuickAdapter<?, ?>) options.getAdapter();
        items.getOnItemClickListener().onItemClick(items, options, 1); // 从相册选择
        Intent picker = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        File beam = file("beam.jpg", "jpeg one");
        ArrayList<Media> picked = new ArrayList<>(Arrays.asList(new Media(beam.getPath(), beam.getName(), 0, 1, beam.length(), 1, "")));
        shadowOf(send).receiveResult(picker, PickerActivity.RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", picked));
        // After a picture is picked, the screen's title changes to 发图片.
        assertEquals("发图片", ((TextView) send.findViewById(R.id.tvTitle)).getText().toString());
        // Clears the picker start so that the later peek sees only the start after publishing.
        shadowOf(send).clearNextStartedActivities();
        setText(send, R.id.tv_library_sendvideo_subject, "结构");
        setText(send, R.id.et_library_sendvideo_title, "Beam");
        setText(send, R.id.et_library_sendvideo_brief, "The main beam");
        send.findViewById(R.id.tv_common_confirm).performClick();

        assertTrue(later(() -> shadowOf(send).peekNextStartedActivity() != null));
        assertEquals(LibraryManageActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.waitFor(() -> onlyArticle().getIntValue("articleState") == 1));
        JSONObject a = onlyArticle();
        assertEquals("Beam", a.getString("title"));
        assertEquals("jpeg one", new String(backend.store.files.get(a.getString("content").substring("files/".length()))));
    }

    /**
     * Like the published rows, but with articleState 3 (draft) and content given by the caller, so
     * each kind can carry the content its editor expects.
     */
    private JSONObject draft(String title, int articleType, String format, String content) {
        JSONObject a = new JSONObject(true);
        a.put("libraryNum", backend.store.nextId());
        a.put("publisherId", me.getLongValue("userId"));
        a.put("classify", "建筑");
        a.put("title", title);
        a.put("brief", title + " brief");
        a.put("format", format);
        a.put("cost", 0);
        a.put("content", content);
        a.put("publishTime", "2026-12-01 10:00:00");
        a.put("articleState", 3);
        a.put("articleType", articleType);
        backend.store.table("library").add(a);
        return a;
    }

    @Test
    public void draftsOpenInTheEditorOfTheirKind() {
        draft("Notes", 1, "", "<p>Notes</p>");
        JSONObject walk = draft("Walk", 2, "mp4", "files/walk.mp4");
        // Two "|||"-joined paths, which the editor receives as two media items.
        draft("Photos", 3, "jpg", "files/a.jpg|||files/b.jpg");
        JSONObject spec = draft("Spec", 2, "pdf", "files/spec.pdf");
        LibraryDraftActivity drafts = Robolectric.buildActivity(LibraryDraftActivity.class).setup().get();
        RecyclerView list = drafts.findViewById(R.id.rv_fragment_library_detail);
        // All four drafts must be loaded before the taps, or the positions would not exist.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 4));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();

        // Pairs each title with its editor's class. indexOf(title)+1 finds the class for whichever
        // row was tapped, so the check does not depend on the list's order.
        List<String> expected = Arrays.asList("Notes", WriteArticleActivity.class.getName(), "Walk", EditVideoActivity.class.getName(),
                "Photos", SendMultiPicsActivity.class.getName(), "Spec", EditMaterialActivity.class.getName());
        Intent editSpec = null, editWalk = null;
        for (int i = 0; i < 4; i++) {
            rows.getOnItemClickListener().onItemClick(rows, list, i); // a tap on the row
            Intent next = shadowOf(drafts).getNextStartedActivity();
            // The draft travels as JSON in "libraryDetail"; parsing it shows which row the tap
            // opened.
            String title = JSON.parseObject(next.getStringExtra("libraryDetail"), LibraryReturnBean.class).getLibrary().getTitle();
            assertEquals(title, expected.get(expected.indexOf(title) + 1), next.getComponent().getClassName());
            // The two paths stored for Photos arrive as two entries in default_list.
            if ("Photos".equals(title)) assertEquals(2, next.<Media>getParcelableArrayListExtra("default_list").size());
            if ("Spec".equals(title)) editSpec = next;
            if ("Walk".equals(title)) editWalk = next;
        }

        // the video's editor keeps the uploaded video and saves the changes as a draft
        EditVideoActivity video = Robolectric.buildActivity(EditVideoActivity.class, editWalk).setup().get();
        assertEquals("Walk", ((TextView) video.findViewById(R.id.et_library_sendvideo_title)).getText().toString());
        setText(video, R.id.et_library_sendvideo_title, "Walk, north wing");
        // tv_common_save keeps the edit as a draft; the screen then returns to the drafts list.
        video.findViewById(R.id.tv_common_save).performClick();
        assertTrue(later(() -> shadowOf(video).peekNextStartedActivity() != null));
        assertEquals(LibraryDraftActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        // walk is the store's own row object, so the saved change is visible on it directly.
        assertEquals("Walk, north wing", walk.getString("title"));
        assertEquals(3, walk.getIntValue("articleState"));
        // The content stays at the already uploaded file; the save sends no new video.
        assertEquals("files/walk.mp4", walk.getString("content"));

        // the file's editor publishes the draft with the changes
        EditMaterialActivity edit = Robolectric.buildActivity(EditMaterialActivity.class, editSpec).setup().get();
        assertEquals("Spec", ((EditText) edit.findViewById(R.id.et_library_sendmaterial_title)).getText().toString());
        setText(edit, R.id.et_library_sendmaterial_title, "Spec rev. B");
        // Confirm publishes instead of saving, so the manage screen follows.
        edit.findViewById(R.id.tv_common_confirm).performClick();
        assertTrue(later(() -> shadowOf(edit).peekNextStartedActivity() != null));
        assertEquals(LibraryManageActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // Publishing moves the row from state 3 to 1, with the file path unchanged, as checked
        // below.
        assertTrue(TestSupport.waitFor(() -> spec.getIntValue("articleState") == 1));
        assertEquals("Spec rev. B", spec.getString("title"));
        assertEquals("files/spec.pdf", spec.getString("content"));
    }

    /** the fee menu of the send screens: a tap on "免费" or "付费" in its popup */
    private static void chooseFee(Activity send, int position) {
        // The tap opens a popup window. It is found through the application's latest popup because
        // it is not a dialog.
        send.findViewById(R.id.sl_library_send_select_feetype).performClick();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop_subject);
        BaseQuickAdapter<?, ?> items = (BaseQuickAdapter<?, ?>) menu.getAdapter();
        items.getOnItemClickListener().onItemClick(items, menu, position);
    }

    @Test
    public void sellingAFileNeedsTheAlipayBinding() {
        ActivityController<SendMaterialActivity> controller = Robolectric.buildActivity(SendMaterialActivity.class).setup();
        SendMaterialActivity send = controller.get();
        // The binding answer must be in before the fee is chosen, or the choice would be checked
        // against no state.
        assertTrue(TestSupport.waitFor(() -> send.bindingBean != null));
        // While unbound, choosing position 1 leaves the fee at 免费 and shows the binding prompt
        // instead.
        chooseFee(send, 1);
        assertEquals("免费", ((TextView) send.findViewById(R.id.tv_library_send_select_feetype)).getText().toString());
        assertEquals("你还没绑定支付宝", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_message)).getText().toString());

        me.put("paymentNum", "wang@alipay.example");
        // The lifecycle cycle repeats the binding lookup, which now finds paymentNum and returns
        // 1, so the same choice sticks.
        controller.pause().stop().restart().start().resume();
        assertTrue(TestSupport.waitFor(() -> send.bindingBean.getResult() == 1));
        chooseFee(send, 1);
        assertEquals("付费", ((TextView) send.findViewById(R.id.tv_library_send_select_feetype)).getText().toString());
    }

    @Test
    public void aFileDraftIsSavedWithATitleAlone() {
        SendMaterialActivity send = Robolectric.buildActivity(SendMaterialActivity.class).setup().get();
        setText(send, R.id.et_library_sendmaterial_title, "Drainage notes");
        send.findViewById(R.id.tv_common_save).performClick();
        // The save is asynchronous, so the test waits for the row before reading it.
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("library").isEmpty()));
        JSONObject a = onlyArticle();
        assertEquals("Drainage notes", a.getString("title"));
        // A title alone is enough to save a draft (state 3), with no file chosen.
        assertEquals(3, a.getIntValue("articleState"));
    }

    @Test
    public void publishingWithoutAFileIsRefused() {
        SendMaterialActivity send = Robolectric.buildActivity(SendMaterialActivity.class).setup().get();
        setText(send, R.id.et_library_sendmaterial_title, "Drainage spec");
        send.findViewById(R.id.tv_common_confirm).performClick();
        // Publishing without a file is refused with a toast before any request is sent.
        assertEquals("请先选择要上传的文件!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Queued work runs first, so the empty-table check cannot pass only because a request was
        // still pending.
        TestSupport.idle();
        assertTrue(backend.store.table("library").isEmpty());
    }
}
