/*
 * Drives the library screens under Robolectric against a BackendServer started for each test,
 * seeding its store directly and then checking both what the screens show and which rows the store
 * holds afterwards. setUp adds two users and writes the reader's token and identity into
 * SharedPreferencesUtils, so every screen acts as that reader. tearDown resets the PayTask paid
 * flag before stopping the server. The article helper inserts rows straight into the library
 * table, while detail, shows, text and later open screens, search on-screen text and wait for
 * answers. Assertions on fetched data follow a waitFor, because the screens fill in only after the
 * server replies.
 */
package com.qn.millennium.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.library.AliPaySuccessActivity;
import com.qn.millennium.activity.library.LibraryAliPayOrderActivity;
import com.qn.millennium.activity.library.LibraryCollectionActivity;
import com.qn.millennium.activity.library.LibraryCommonNewActivity;
import com.qn.millennium.activity.library.LibraryDocumentNewActivity;
import com.qn.millennium.activity.library.LibraryDetailActivity;
import com.qn.millennium.activity.library.LibraryDraftActivity;
import com.qn.millennium.activity.library.LibraryManageActivity;
import com.qn.millennium.activity.library.LibraryReportActivity;
import com.qn.millennium.activity.library.LibrarySearchActivity;
import com.qn.millennium.activity.library.SendMaterialActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.config.Api;
import com.qn.millennium.fragment.LibraryDetailFragment;
import com.qn.millennium.home.HomeSession;
import com.qn.millennium.utils.SharedPreferencesUtils;

import androidx.appcompat.app.AppCompatActivity;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.LibraryModule;

/** The document library against the stand-in: search, read (praise, collect, comment), buy, report, my lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone
public class LibraryTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets an empty store apart from what
     * it seeds.
     */
    private BackendServer backend;
    /**
     * The logged-in reader whose identity setUp writes into preferences; rows tied to this user
     * show in the "my" lists.
     */
    private JSONObject me;
    /**
     * A second user who publishes most articles, so the reader sees someone else's work and reply
     * recipients can be told apart.
     */
    private JSONObject author;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        author = backend.store.addUser("13900000002", "13900000002", "pw", 1, "Li");
        me = backend.store.addUser("13900000001", "13900000001", "pw", 1, "Wang");
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        // The token comes from the store's own login, so requests sent with it are accepted as the
        // reader.
        prefs.setStringValue(Api.TOKEN, backend.store.login(me));
        prefs.setStringValue(Api.USERACCOUNT, me.getString("account"));
        prefs.setLongValue(Api.USERID, me.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, 1);
        prefs.setStringValue(Api.NICKNAME, me.getString("nickName"));
    }

    @After
    public void tearDown() {
        // The paid flag on PayTask is static, so the paid test would leave it set for every later
        // test without this reset.
        PayTask.setTestPaid(false);
        TestSupport.idle();
        // Idling first lets queued main-thread work finish before the server it talks to goes
        // away.
        backend.stop();
    }

    /** an article in the stand-in's store, as addLibraryNew keeps it */
    private JSONObject article(JSONObject publisher, String title, double cost, int articleState) {
        // The fastjson constructor with true keeps keys in insertion order.
        JSONObject a = new JSONObject(true);
        // libraryNum comes from the store's id sequence, so it is unique among the seeded rows.
        a.put("libraryNum", backend.store.nextId());
        a.put("publisherId", publisher.getLongValue("userId"));
        a.put("nickName", publisher.getString("nickName"));
        // Every article starts in this classification; callers overwrite it on the returned object
        // when they need another.
        a.put("classify", "建筑");
        a.put("title", title);
        a.put("brief", title + " brief");
        a.put("format", "");
        // A cost of 0 makes the article free; a positive cost keeps the text locked until it is
        // bought.
        a.put("cost", cost);
        a.put("content", "<p>" + title + "</p>");
        a.put("publishTime", "2026-12-01 10:00:00");
        // In these tests 1 marks a published article that lists and search return, and 3 a draft
        // that only the drafts screen shows.
        a.put("articleState", articleState);
        a.put("articleType", 1);
        // The row is stored by reference, so later put calls on the returned object, as in the
        // tests below, change the stored article itself.
        backend.store.table("library").add(a);
        return a;
    }

    /**
     * Matches by substring over every text on screen, so a title shows even inside a longer label.
     */
    private static boolean shows(Activity activity, String text) {
        for (String s : TestSupport.screenText(activity)) {
            if (s.contains(text)) return true;
        }
        return false;
    }

    /**
     * The id is passed as a string extra; setup() carries the activity through create, start and
     * resume, so its load request is already sent.
     */
    private ActivityController<LibraryDetailActivity> detail(JSONObject article) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LibraryDetailActivity.class);
        intent.putExtra("libraryNum", article.getString("libraryNum"));
        return Robolectric.buildActivity(LibraryDetailActivity.class, intent).setup();
    }

    /** waitFor, letting the clock run too: the send screens open the next screen a moment after the answer */
    private static boolean later(java.util.function.BooleanSupplier condition) {
        return TestSupport.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
            return condition.getAsBoolean();
        });
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void libraryTabListsTheArticlesOfItsClassification() {
        article(author, "Beam design", 0, 1);
        // Changing classify after the insert moves this row to a second classification that the
        // tab must leave out.
        article(author, "Pipe layout", 0, 1).put("classify", "给排水");
        // A bare host activity holds the fragment, so only the fragment's own list is tested.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LibraryDetailFragment tab = new LibraryDetailFragment();
        Bundle args = new Bundle();
        // The fragment reads its classification from the FG_BUNDLE_DATA argument.
        args.putString("FG_BUNDLE_DATA", "建筑");
        tab.setArguments(args);
        // commitNow attaches the fragment at once, so its view and request exist before the wait
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        assertTrue(TestSupport.waitFor(() -> shows(host, "Beam design")));
        assertFalse(shows(host, "Pipe layout"));
    }

    /** the first row of the list lies wholly on the phone's screen, and the list has the room below the bars */
    private static void firstRowOnScreen(Activity activity, androidx.recyclerview.widget.RecyclerView list) {
        // Lays out the screen first, so the sizes and positions measured below are real.
        HomeSession.layout(activity);
        android.graphics.Rect seen = new android.graphics.Rect();
        android.view.View row = list.getChildAt(0);
        // More than 500 px of list height means the list is not squeezed under the bars.
        assertTrue("list room " + list.getHeight(), list.getHeight() > 500);
        // The class config of 360x640 dp at xhdpi (2x) gives a 720x1280 px screen, so bottom <=
        // 1280 keeps the row on screen. A visible height equal to the row's height means no part
        // of it is clipped.
        assertTrue("first row " + seen, row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight() && seen.bottom <= 1280);
    }

    @Test
    public void libraryTabOnAPhoneShowsItsBarFilterMenuAndList() {
        article(author, "Beam design", 0, 1);
        // Logs in a fresh user through HomeSession, replacing the session that setUp wrote.
        HomeSession.logIn(backend, "13900000009", 1, "Sun");
        com.qn.millennium.activity.home.MainActivity main = HomeSession.openMain();
        HomeSession.openTab(main, R.id.item_tab5);
        assertTrue(HomeSession.waitForText(main, "Beam design"));
        android.view.View tab = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the library fragment among the main screen's fragments.
            if (f instanceof com.qn.millennium.fragment.LibraryFragment) tab = f.getView();
        }
        androidx.recyclerview.widget.RecyclerView list = tab.findViewById(R.id.rv_fragment_library_detail);
        firstRowOnScreen(main, list);
        for (int id : new int[]{R.id.iv_fragment_library_channel, R.id.rlAddFile, R.id.ll_library_select_menu_time,
                R.id.ll_fg_library_select_menu_praise, R.id.ll_fg_library_select_menu_fee, R.id.ll_fg_library_select_menu_format}) {
            OnPhone.onScreen(tab.findViewById(id));
        }
        // Drops activities started earlier, so the next started activity checked below is the one
        // the search bar opens.
        shadowOf(main).clearNextStartedActivities();
        OnPhone.onScreen(tab.findViewById(R.id.rlTaskSearch)).performClick();
        TestSupport.idle();
        assertEquals(LibrarySearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsPublishedArticlesAndOpensTheDetail() {
        // Three candidates: a published match, a draft match and a published non-match; only the
        // first may appear.
        JSONObject steel = article(author, "Steel frame notes", 0, 1);
        article(author, "Steel draft", 0, 3);
        article(author, "Concrete basics", 0, 1);
        LibrarySearchActivity search = Robolectric.buildActivity(LibrarySearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search_title_content)).setText("Steel");
        search.findViewById(R.id.tv_search_title_search).performClick();

        assertTrue(TestSupport.waitFor(() -> shows(search, "Steel frame notes")));
        assertFalse(shows(search, "Steel draft"));
        assertFalse(shows(search, "Concrete basics"));

        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.rv_fragment_library_detail);
        // The published match is the only result, so it is the first row.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(LibraryDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the article's id as a string extra.
        assertEquals(steel.getString("libraryNum"), next.getStringExtra("libraryNum"));
    }

    @Test
    public void readerPraisesCollectsAndComments() {
        JSONObject a = article(author, "Free article", 0, 1);
        LibraryDetailActivity page = detail(a).get();
        // The detail bean must be loaded before the buttons act on the article.
        assertTrue(TestSupport.waitFor(() -> page.libraryDetailsBean != null));

        page.findViewById(R.id.iv_library_detail_praise).performClick();
        assertTrue(TestSupport.waitFor(() -> "1".equals(text(page, R.id.tv_library_detail_praise_num))));
        // Lets the praise reply settle before the next action starts its own request.
        TestSupport.idle();
        page.findViewById(R.id.iv_library_detail_collection).performClick();
        assertTrue(TestSupport.waitFor(() -> "1".equals(text(page, R.id.tv_library_detail_collection_num))));
        // The collect tap must have written a row to the store, not only changed the counter.
        assertEquals(1, backend.store.table("libraryCollection").size());

        TestSupport.idle();
        page.findViewById(R.id.sl_library_detail_writecomment).performClick();
        // The write-comment bar opens a dialog holding the input and its send button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_library_detail_writecomment)).setText("Clear and useful");
        dialog.findViewById(R.id.iv_library_detail_sendcomment).performClick();
        assertTrue(TestSupport.waitFor(() -> "1".equals(text(page, R.id.tv_library_detail_comment_num))));
        assertEquals("Clear and useful", backend.store.table("libraryEval").get(0).getString("content"));
    }

    @Test
    public void readersPageShowsTheTitleAndTheTextOnceRead() throws Exception {
        JSONObject free = article(author, "Free article", 0, 1);
        JSONObject paid = article(author, "Paid article", 5, 1);
        LibraryDetailActivity page = detail(free).get();
        // Waits until the page has built its URL from Api.LIBRARY_DETAIL, then fetches it from the
        // server the way the web view would.
        assertTrue(TestSupport.waitFor(() -> page.html_url.startsWith(Api.LIBRARY_DETAIL)));
        java.net.URLConnection loaded = new java.net.URL(page.html_url).openConnection();
        assertTrue(loaded.getContentType().startsWith("text/html"));
        String html = new String(loaded.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html.contains("<h3>Free article</h3>") && html.contains("<p>Free article</p>"));

        // Swaps the articleId in the same URL for the paid article's, which this reader has not
        // bought.
        String unread = new String(new java.net.URL(page.html_url.replace("articleId=" + free.getString("libraryNum"),
                "articleId=" + paid.getString("libraryNum"))).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(unread.contains("<h3>Paid article</h3>"));
        // The unbought article's page carries its title but not its body.
        assertFalse(unread.contains("<p>Paid article</p>"));
    }

    @Test
    public void documentFoundBySearchOpensInTheDocumentReader_aCommentIsReplied() {
        JSONObject spec = article(author, "Steel spec", 0, 1);
        // Type 2 with format pdf sends the search result to the document reader instead of the
        // detail page.
        spec.put("articleType", 2);
        spec.put("format", "pdf");
        // content holds the value keepFile returns for the stored PDF bytes.
        spec.put("content", backend.store.keepFile("spec.pdf", "%PDF-1.4 /Type /Page spec".getBytes()));
        // Seeds one comment by the author, so the reply below must be addressed to the author.
        backend.store.table("libraryEval").add(new JSONObject(true).fluentPut("evaluationId", backend.store.nextId())
                .fluentPut("libraryNum", spec.getLongValue("libraryNum")).fluentPut("uId", author.getLongValue("userId"))
                .fluentPut("uType", 1).fluentPut("nickName", "Li").fluentPut("content", "See chapter 3").fluentPut("date", "2026-12-02 09:00:00"));
        // Storage permissions are granted up front, so no permission prompt stops the reader.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LibrarySearchActivity search = Robolectric.buildActivity(LibrarySearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search_title_content)).setText("Steel");
        search.findViewById(R.id.tv_search_title_search).performClick();
        assertTrue(TestSupport.waitFor(() -> shows(search, "Steel spec")));
        ((androidx.recyclerview.widget.RecyclerView) search.findViewById(R.id.rv_fragment_library_detail)).getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(LibraryDocumentNewActivity.class.getName(), next.getComponent().getClassName());

        // the reader fetches the PDF and lists the comments under it
        LibraryDocumentNewActivity reader = Robolectric.buildActivity(LibraryDocumentNewActivity.class, next).setup().get();
        // The file holds a single /Type /Page marker, so one page means the reader fetched and
        // opened the document.
        assertTrue(TestSupport.waitFor(() -> ((com.github.barteksc.pdfviewer.PDFView) reader.findViewById(R.id.pdfView)).getPageCount() == 1));
        assertTrue(TestSupport.waitFor(() -> shows(reader, "See chapter 3")));

        // 查看评论 slides the comments up over the document; the first comment's reply opens the box
        OnPhone.tap(reader, R.id.iv_library_detail_showcomment);
        OnPhone.tap(reader, R.id.iv_item_library_articeval_reply);
        // The reply box is read from the reader's replyDialog field.
        Dialog dialog = reader.replyDialog;
        ((EditText) OnPhone.onScreen(dialog.findViewById(R.id.et_library_detail_writecomment))).setText("Thanks");
        OnPhone.onScreen(dialog.findViewById(R.id.iv_library_detail_sendcomment)).performClick();
        assertTrue(TestSupport.waitFor(() -> backend.store.table("libraryReply").size() == 1));
        JSONObject reply = backend.store.table("libraryReply").get(0);
        assertEquals("Thanks", reply.getString("replyContent"));
        // recipientId is compared as a string against the author's userId.
        assertEquals(author.getString("userId"), reply.getString("recipientId"));
    }

    @Test
    public void paidArticleStaysLockedUntilAlipayAnswersPaid() throws Exception {
        JSONObject a = article(author, "Paid article", 5, 1);
        ActivityController<LibraryDetailActivity> controller = detail(a);
        LibraryDetailActivity page = controller.get();
        // A cost of 5 stored as a double prints as 5.0 in the bar's price text.
        assertTrue(TestSupport.waitFor(() -> text(page, R.id.tv_library_detail_writecomment).equals("¥5.0元查看全文>>")));

        // On a locked article the bar starts the order screen for a result instead of opening the
        // comment box.
        page.findViewById(R.id.sl_library_detail_writecomment).performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null));
        Intent pay = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(LibraryAliPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        String orderNo = pay.getStringExtra("orderNo");
        // The order row exists before anything is paid.
        assertEquals(1, backend.store.table("libraryOrder").size());

        // the Alipay stand-in answers unpaid: the order stays open and the article locked
        LibraryAliPayOrderActivity order = Robolectric.buildActivity(LibraryAliPayOrderActivity.class, pay).setup().get();
        OnPhone.tap(order, R.id.tv_library_alipayorder_confirm);
        assertTrue(TestSupport.waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast())));
        // A failed payment leaves the order screen open, so the user can retry.
        assertFalse(order.isFinishing());

        // this test's own call: Alipay pays and tells the server
        PayTask.setTestPaid(true);
        // Marks the order paid in the store the way the payment callback would, so the server now
        // treats the article as bought.
        LibraryModule.alipayPaid(backend.store, orderNo);
        TestSupport.idle();
        OnPhone.tap(order, R.id.tv_library_alipayorder_confirm);
        // A paid answer finishes the order screen with RESULT_OK and opens the success screen.
        assertTrue(TestSupport.waitFor(order::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
        assertEquals(AliPaySuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        // Delivers the order screen's result back to the detail page.
        shadowOf(page).receiveResult(pay, Activity.RESULT_OK, null);
        // The lifecycle cycle makes the page reload its data, which now reports the article as
        // read.
        controller.pause().stop().restart().start().resume();
        assertTrue(TestSupport.waitFor(() -> page.libraryDetailsBean.getData().isRead()));
        // Once read, the bar no longer shows a price.
        assertEquals("", text(page, R.id.tv_library_detail_writecomment));

        // another reader, who has not bought it, opens it: locked for them, the buyer still reads the text
        TestSupport.loginAs(backend, backend.store.addUser("13900000003", "13900000003", "pw", 1, "Zhao"));
        LibraryDetailActivity other = detail(a).get();
        assertTrue(TestSupport.waitFor(() -> other.libraryDetailsBean != null));
        assertFalse(other.libraryDetailsBean.getData().isRead());
        // The buyer's URL still serves the full body after another user has opened the article.
        String html = new String(new java.net.URL(page.html_url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<div><p>Paid article</p></div>"));
    }

    /** the report screen on the article's detail bean, as the detail's menu opens it */
    private LibraryReportActivity reportScreen(LibraryDetailActivity page) {
        Intent intent = new Intent(page, LibraryReportActivity.class);
        intent.putExtra("LibraryReturnBean", com.alibaba.fastjson.JSON.toJSONString(page.libraryDetailsBean));
        return Robolectric.buildActivity(LibraryReportActivity.class, intent).setup().get();
    }

    @Test
    public void readerReportsAnArticleForTheReasonTapped() {
        JSONObject a = article(author, "Copied article", 0, 1);
        LibraryDetailActivity page = detail(a).get();
        assertTrue(TestSupport.waitFor(() -> page.libraryDetailsBean != null));
        LibraryReportActivity report = reportScreen(page);
        // The back button must be reachable on the phone screen.
        OnPhone.reach(report, R.id.rlback);
        // 提交 waits for a reason
        assertFalse(OnPhone.reach(report, R.id.tv_library_report_submit).isEnabled());
        // This row's reason is stored as the text checked against reportReason below.
        OnPhone.tap(report, R.id.ll_library_report_caoxi);
        OnPhone.type(report, R.id.et_library_report_reason, "copied from a book");
        assertTrue(report.findViewById(R.id.tv_library_report_submit).isEnabled());
        // Submitting finishes the report screen once the server accepts it.
        OnPhone.tap(report, R.id.tv_library_report_submit);
        assertTrue(TestSupport.waitFor(report::isFinishing));

        // the last row, 其他, is a reason too
        LibraryReportActivity other = reportScreen(page);
        // The other row alone enables submit; no typed reason is needed.
        OnPhone.tap(other, R.id.ll_library_report_other);
        OnPhone.tap(other, R.id.tv_library_report_submit);
        assertTrue(TestSupport.waitFor(other::isFinishing));

        // Reports are stored in submission order, so the first row belongs to the first screen.
        List<JSONObject> reports = backend.store.table("libraryReport");
        assertEquals(2, reports.size());
        assertEquals("内容抄袭", reports.get(0).getString("reportReason"));
        assertEquals("copied from a book", reports.get(0).getString("reasonInfo"));
        assertEquals("其他", reports.get(1).getString("reportReason"));
    }

    @Test
    public void myArticlesDraftsAndCollectionListWhatTheStoreHolds() {
        article(me, "My published", 0, 1);
        // The draft must stay out of the published list and appear only under drafts.
        article(me, "My draft", 0, 3);
        JSONObject other = article(author, "Collected one", 0, 1);
        // A collection row ties the other author's article to the reader through collectionId, so
        // it lands in the reader's collection.
        JSONObject collected = new JSONObject();
        collected.put("id", backend.store.nextId());
        collected.put("libraryNum", other.getLongValue("libraryNum"));
        collected.put("classify", "建筑");
        collected.put("collectionId", me.getLongValue("userId"));
        backend.store.table("libraryCollection").add(collected);

        LibraryManageActivity manage = Robolectric.buildActivity(LibraryManageActivity.class).setup().get();
        // The manage screen lists the reader's published articles only.
        assertTrue(TestSupport.waitFor(() -> shows(manage, "My published")));
        assertFalse(shows(manage, "My draft"));
        firstRowOnScreen(manage, manage.findViewById(R.id.rv_fragment_library_detail));
        for (int id : new int[]{R.id.rlback, R.id.ll_library_select_menu_time, R.id.ll_fg_library_select_menu_praise,
                R.id.ll_fg_library_select_menu_fee, R.id.ll_fg_library_select_menu_format, R.id.ll_fg_library_select_menu_classify}) {
            OnPhone.reach(manage, id);
        }
        // The time filter opens a start-time picker whose confirm button must fit on screen too.
        OnPhone.tap(manage, R.id.ll_library_select_menu_time);
        OnPhone.reach(manage, R.id.tv_library_selecttime_starttime);
        OnPhone.reach(manage, R.id.tv_library_selecttime_confirm);

        LibraryDraftActivity drafts = Robolectric.buildActivity(LibraryDraftActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> shows(drafts, "My draft")));
        assertFalse(shows(drafts, "My published"));

        LibraryCollectionActivity collection = Robolectric.buildActivity(LibraryCollectionActivity.class).setup().get();
        // The screen title is static, so it is checked without waiting.
        assertTrue(shows(collection, "资料收藏"));
        assertTrue(TestSupport.waitFor(() -> shows(collection, "Collected one")));
    }

    @Test
    public void authorPublishesAFile() throws Exception {
        SendMaterialActivity send = Robolectric.buildActivity(SendMaterialActivity.class).setup().get();
        // A real file on disk, so the upload reads actual bytes.
        java.io.File file = java.io.File.createTempFile("spec", ".pdf");
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4 spec".getBytes());
        FileInfo picked = new FileInfo();
        picked.setFilePath(file.getPath());
        picked.setFileName(file.getName());
        Intent result = new Intent();
        result.putParcelableArrayListExtra(CommonConfig.fileList, new java.util.ArrayList<>(java.util.Collections.singletonList(picked)));
        // onActivityResult is not public, so reflection calls it with a one-file list, as the file
        // picker's answer would arrive.
        java.lang.reflect.Method onResult = SendMaterialActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(send, 252, Activity.RESULT_OK, result);
        ((TextView) send.findViewById(R.id.tv_library_sendmaterial_subject)).setText("建筑");
        ((EditText) send.findViewById(R.id.et_library_sendmaterial_title)).setText("Drainage spec");
        ((EditText) send.findViewById(R.id.et_library_sendmaterial_brief)).setText("Pipes and slopes");
        // Lets the picked file's handling finish before confirming.
        TestSupport.idle();
        send.findViewById(R.id.tv_common_confirm).performClick();

        // The send screen opens the next screen only after a delay, so later runs the clock while
        // waiting.
        assertTrue(later(() -> shadowOf(send).peekNextStartedActivity() != null));
        assertEquals(LibraryManageActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        // One row in state 1 means the file was published directly, not saved as a draft.
        assertTrue(TestSupport.waitFor(() -> backend.store.table("library").size() == 1
                && backend.store.table("library").get(0).getIntValue("articleState") == 1));
        JSONObject a = backend.store.table("library").get(0);
        assertEquals("Drainage spec", a.getString("title"));
        // content is "files/" followed by the key of the uploaded bytes in the store's files map;
        // the bytes must equal what was written.
        assertEquals("%PDF-1.4 spec", new String(backend.store.files.get(a.getString("content").substring("files/".length()))));
    }

    @Test
    public void pictureArticleOpensInTheNativeDetailAndIsPraised() {
        JSONObject a = article(author, "Site photos", 0, 1);
        // Type 2 with format jpg is the picture article that the native detail page shows.
        a.put("articleType", 2);
        a.put("format", "jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LibraryCommonNewActivity.class);
        intent.putExtra("libraryNum", a.getString("libraryNum"));
        LibraryCommonNewActivity page = Robolectric.buildActivity(LibraryCommonNewActivity.class, intent).setup().get();
        assertTrue(TestSupport.waitFor(() -> shows(page, "Site photos")));

        TestSupport.idle();
        page.findViewById(R.id.iv_library_detail_praise).performClick();
        // The praise tap must both write a praise row and update the counter.
        assertTrue(TestSupport.waitFor(() -> backend.store.table("libraryPraise").size() == 1));
        assertTrue(TestSupport.waitFor(() -> "1".equals(text(page, R.id.tv_library_detail_praise_num))));
    }
}
