package com.qn.millennium.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.library.AliPaySuccessActivity;
import com.qn.millennium.activity.library.LibraryAliPayOrderActivity;
import com.qn.millennium.activity.library.LibraryCollectionActivity;
import com.qn.millennium.activity.library.LibraryDetailActivity;
import com.qn.millennium.activity.library.LibraryDraftActivity;
import com.qn.millennium.activity.library.LibraryManageActivity;
import com.qn.millennium.activity.library.LibraryReportActivity;
import com.qn.millennium.activity.library.LibrarySearchActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.LibraryModule;

/** The document library against the stand-in: search, read (praise, collect, comment), buy, report, my lists. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private BackendServer backend;
    private JSONObject me;
    private JSONObject author;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        author = backend.store.addUser("13900000002", "13900000002", "pw", 1, "Li");
        me = backend.store.addUser("13900000001", "13900000001", "pw", 1, "Wang");
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setStringValue(Api.TOKEN, backend.store.login(me));
        prefs.setStringValue(Api.USERACCOUNT, me.getString("account"));
        prefs.setLongValue(Api.USERID, me.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, 1);
        prefs.setStringValue(Api.NICKNAME, me.getString("nickName"));
    }

    @After
    public void tearDown() {
        PayTask.setTestPaid(false);
        TestSupport.idle();
        backend.stop();
    }

    /** an article in the stand-in's store, as addLibraryNew keeps it */
    private JSONObject article(JSONObject publisher, String title, double cost, int articleState) {
        JSONObject a = new JSONObject(true);
        a.put("libraryNum", backend.store.nextId());
        a.put("publisherId", publisher.getLongValue("userId"));
        a.put("nickName", publisher.getString("nickName"));
        a.put("classify", "建筑");
        a.put("title", title);
        a.put("brief", title + " brief");
        a.put("format", "");
        a.put("cost", cost);
        a.put("content", "<p>" + title + "</p>");
        a.put("publishTime", "2026-12-01 10:00:00");
        a.put("articleState", articleState);
        a.put("articleType", 1);
        backend.store.table("library").add(a);
        return a;
    }

    private static boolean shows(Activity activity, String text) {
        for (String s : TestSupport.screenText(activity)) {
            if (s.contains(text)) return true;
        }
        return false;
    }

    private ActivityController<LibraryDetailActivity> detail(JSONObject article) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LibraryDetailActivity.class);
        intent.putExtra("libraryNum", article.getString("libraryNum"));
        return Robolectric.buildActivity(LibraryDetailActivity.class, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void searchFindsPublishedArticlesAndOpensTheDetail() {
        article(author, "Steel frame notes", 0, 1);
        article(author, "Steel draft", 0, 3);
        article(author, "Concrete basics", 0, 1);
        LibrarySearchActivity search = Robolectric.buildActivity(LibrarySearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search_title_content)).setText("Steel");
        search.findViewById(R.id.tv_search_title_search).performClick();

        assertTrue(TestSupport.waitFor(() -> shows(search, "Steel frame notes")));
        assertFalse(shows(search, "Steel draft"));
        assertFalse(shows(search, "Concrete basics"));
    }

    @Test
    public void readerPraisesCollectsAndComments() {
        JSONObject a = article(author, "Free article", 0, 1);
        LibraryDetailActivity page = detail(a).get();
        assertTrue(TestSupport.waitFor(() -> page.libraryDetailsBean != null));

        page.findViewById(R.id.iv_library_detail_praise).performClick();
        assertTrue(TestSupport.waitFor(() -> "1".equals(text(page, R.id.tv_library_detail_praise_num))));
        TestSupport.idle();
        page.findViewById(R.id.iv_library_detail_collection).performClick();
        assertTrue(TestSupport.waitFor(() -> "1".equals(text(page, R.id.tv_library_detail_collection_num))));
        assertEquals(1, backend.store.table("libraryCollection").size());

        TestSupport.idle();
        page.findViewById(R.id.sl_library_detail_writecomment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_library_detail_writecomment)).setText("Clear and useful");
        dialog.findViewById(R.id.iv_library_detail_sendcomment).performClick();
        assertTrue(TestSupport.waitFor(() -> "1".equals(text(page, R.id.tv_library_detail_comment_num))));
        assertEquals("Clear and useful", backend.store.table("libraryEval").get(0).getString("content"));
    }

    @Test
    public void paidArticleStaysLockedUntilAlipayAnswersPaid() {
        JSONObject a = article(author, "Paid article", 5, 1);
        ActivityController<LibraryDetailActivity> controller = detail(a);
        LibraryDetailActivity page = controller.get();
        assertTrue(TestSupport.waitFor(() -> text(page, R.id.tv_library_detail_writecomment).equals("¥5.0元查看全文>>")));

        page.findViewById(R.id.sl_library_detail_writecomment).performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null));
        Intent pay = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(LibraryAliPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        String orderNo = pay.getStringExtra("orderNo");
        assertEquals(1, backend.store.table("libraryOrder").size());

        // the Alipay stand-in answers unpaid: the order stays open and the article locked
        LibraryAliPayOrderActivity order = Robolectric.buildActivity(LibraryAliPayOrderActivity.class, pay).setup().get();
        order.findViewById(R.id.tv_library_alipayorder_confirm).performClick();
        assertTrue(TestSupport.waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(order.isFinishing());

        // this test's own call: Alipay pays and tells the server
        PayTask.setTestPaid(true);
        LibraryModule.alipayPaid(backend.store, orderNo);
        TestSupport.idle();
        order.findViewById(R.id.tv_library_alipayorder_confirm).performClick();
        assertTrue(TestSupport.waitFor(order::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
        assertEquals(AliPaySuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        shadowOf(page).receiveResult(pay, Activity.RESULT_OK, null);
        controller.pause().stop().restart().start().resume();
        assertTrue(TestSupport.waitFor(() -> page.libraryDetailsBean.getData().isRead()));
        assertEquals("", text(page, R.id.tv_library_detail_writecomment));
    }

    @Test
    public void readerReportsAnArticle() {
        JSONObject a = article(author, "Copied article", 0, 1);
        LibraryDetailActivity page = detail(a).get();
        assertTrue(TestSupport.waitFor(() -> page.libraryDetailsBean != null));
        Intent intent = new Intent(page, LibraryReportActivity.class);
        intent.putExtra("LibraryReturnBean", com.alibaba.fastjson.JSON.toJSONString(page.libraryDetailsBean));
        LibraryReportActivity report = Robolectric.buildActivity(LibraryReportActivity.class, intent).setup().get();
        report.findViewById(R.id.ll_library_report_caoxi).performClick();
        ((EditText) report.findViewById(R.id.et_library_report_reason)).setText("copied from a book");
        TestSupport.idle();
        report.findViewById(R.id.tv_library_report_submit).performClick();

        assertTrue(TestSupport.waitFor(report::isFinishing));
        List<JSONObject> reports = backend.store.table("libraryReport");
        assertEquals(1, reports.size());
        assertEquals("copied from a book", reports.get(0).getString("reasonInfo"));
    }

    @Test
    public void myArticlesDraftsAndCollectionListWhatTheStoreHolds() {
        article(me, "My published", 0, 1);
        article(me, "My draft", 0, 3);
        JSONObject other = article(author, "Collected one", 0, 1);
        JSONObject collected = new JSONObject();
        collected.put("id", backend.store.nextId());
        collected.put("libraryNum", other.getLongValue("libraryNum"));
        collected.put("classify", "建筑");
        collected.put("collectionId", me.getLongValue("userId"));
        backend.store.table("libraryCollection").add(collected);

        LibraryManageActivity manage = Robolectric.buildActivity(LibraryManageActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> shows(manage, "My published")));
        assertFalse(shows(manage, "My draft"));

        LibraryDraftActivity drafts = Robolectric.buildActivity(LibraryDraftActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> shows(drafts, "My draft")));
        assertFalse(shows(drafts, "My published"));

        LibraryCollectionActivity collection = Robolectric.buildActivity(LibraryCollectionActivity.class).setup().get();
        assertTrue(shows(collection, "资料收藏"));
        assertTrue(TestSupport.waitFor(() -> shows(collection, "Collected one")));
    }
}
