/*
 * Drives the demand workflow end to end under Robolectric, from the publisher's and the bidder's
 * side, against a fresh in-process backend per test. The demand and bid helpers write JSONObject
 * rows straight into backend.store, and tests keep those same objects, so they read the backend's
 * changes to tenderType, trustMoney, serverId and the reasons directly off the rows after the app
 * has called it. Screens pass their input as a JSON string in the data extra, so a test often
 * builds the next activity from the Intent the previous one started. Asynchronous work is awaited
 * with TestSupport.waitFor and TestSupport.idle, and every test relies on setUp starting the
 * backend and tearDown stopping it.
 */
package com.qn.millennium.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.common.DownBatchFileActivity;
import com.qn.millennium.activity.common.SelectMultiFileActivity;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.activity.library.AliPaySuccessActivity;
import com.qn.millennium.activity.subject.AllTendererActivity;
import com.qn.millennium.activity.subject.ApplyRefundActivity;
import com.qn.millennium.activity.subject.AppraiseActivity;
import com.qn.millennium.activity.subject.BidMessageActivity;
import com.qn.millennium.activity.subject.ConfirmPayActivity;
import com.qn.millennium.activity.subject.ConfirmReceiptActivity;
import com.qn.millennium.activity.subject.ConfirmRefundActivity;
import com.qn.millennium.activity.subject.DemandAliPayOrderActivity;
import com.qn.millennium.activity.subject.DemandContractActivity;
import com.qn.millennium.activity.subject.DemandFileActivity;
import com.qn.millennium.activity.subject.DemandManageActivity;
import com.qn.millennium.activity.subject.DemandManageDetailActivity;
import com.qn.millennium.activity.subject.DemandManageSearchActivity;
import com.qn.millennium.activity.subject.ProjectCollectionSearchActivity;
import com.qn.millennium.activity.subject.DownFileActivity;
import com.qn.millennium.activity.subject.ProjectCollectionActivity;
import com.qn.millennium.activity.subject.ProjectManageActivity;
import com.qn.millennium.activity.subject.ProjectManageDetailActivity;
import com.qn.millennium.activity.subject.ProjectManageSearchActivity;
import com.qn.millennium.activity.subject.RefuseReceiptActivity;
import com.qn.millennium.activity.subject.SubjectDetailsActivity;
import com.qn.millennium.activity.subject.SubjectDetailsNew2Activity;
import com.qn.millennium.activity.subject.SubjectDetailsNewActivity;
import com.qn.millennium.activity.subject.UnqualifiedActivity;
import com.qn.millennium.bean.DemandContractBean;
import com.qn.millennium.bean.DemandManageBean;
import com.qn.millennium.bean.DownBatchFileBean;
import com.qn.millennium.bean.ProjectCollectionBean;
import com.qn.millennium.bean.ProjectManageBean;
import com.qn.millennium.view.CustomLinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;
import backend.DemandFlowModule;

/** A demand project after publishing: bidder's list, collections, detail, tenderers, escrow, payment, refund, receipt, evaluation, download. */
@RunWith(RobolectricTestRunner.class)
public class SubjectFlowTest {
    /**
     * Created anew in setUp; its store holds the tables (demand, myproject, collection, transfer,
     * refund, contract, evaluation) and the sms codes and files the app reaches through the
     * backend.
     */
    private BackendServer backend;
    /**
     * User row of the demand owner; demand copies its userId into projectPublisherId.
     */
    private JSONObject publisher;
    /**
     * User row of the tenderer; bid copies its userId into tendererId, and a chosen bid also makes
     * it the demand's serverId.
     */
    private JSONObject bidder;

    /**
     * Both users exist before any login so TestSupport.loginAs can switch between them within one
     * test; the paid flag is turned off so each test starts with the Alipay call not paying, which
     * escrowPrepaymentStaysUnpaidUntilAlipayPays depends on.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        publisher = backend.store.addUser("pub", "13800000001", "pw", 1, "发布者");
        bidder = backend.store.addUser("bidder", "13900000002", "pw", 1, "投标人");
        PayTask.setTestPaid(false);
    }

    /**
     * Idles first so queued main-thread work finishes before the backend stops; the paid flag is
     * static and is reset here as well as in setUp.
     */
    @After
    public void tearDown() {
        TestSupport.idle();
        PayTask.setTestPaid(false);
        backend.stop();
    }

    /** A published demand in the given state, as addDemand stores it. */
    private JSONObject demand(String name, int tenderType, String trustMoney) {
        // Passing true makes fastjson keep insertion order, so the row serialises with its fields
        // in the order they are put.
        JSONObject d = new JSONObject(true);
        // Ids come from backend.store.nextId, the same counter bid and the collection rows use.
        d.put("id", backend.store.nextId());
        d.put("projectName", name);
        d.put("projectPublisherId", publisher.getLongValue("userId"));
        d.put("projectPublisherType", 1);
        d.put("projectPublishTime", "2026-01-01 10:00:00");
        d.put("projectDeadlin", "2099-12-31 18:00:00");
        d.put("projectClassify", "方案设计");
        d.put("projectMajor", "建筑");
        d.put("projectDescribe", "办公楼方案");
        d.put("projectLocation", "北京市");
        d.put("projectReferenceMaterial", "");
        d.put("publisherPhone", "13800000001");
        d.put("desginCharge", "5000");
        d.put("trustMoney", trustMoney);
        // trust follows the starting trustMoney: "0" gives trust 0, any other string trust 1, so
        // demand(..., "5000") stores trust 1; later puts of trustMoney leave trust as it was.
        d.put("trust", "0".equals(trustMoney) ? 0 : 1);
        d.put("tenderType", tenderType);
        // Starts at zero and bid adds one per bid row, so two bids on a demand leave 2.
        d.put("tendererNum", 0);
        // The row is added by reference, so puts made later by the test or by the backend show up
        // in both places.
        backend.store.table("demand").add(d);
        return d;
    }

    /** The bidder's bid on the demand; chosen makes the bidder the demand's provider. */
    private JSONObject bid(JSONObject demand, boolean chosen) {
        JSONObject b = new JSONObject(true);
        b.put("id", (int) backend.store.nextId());
        b.put("projectId", demand.getLongValue("id"));
        // A chosen bid copies the demand's current tenderType, so a demand at 3 gives projectType
        // 3; an unchosen bid gets 1 whatever the demand's state.
        b.put("projectType", chosen ? demand.getIntValue("tenderType") : 1);
        b.put("tenderTime", "2026-01-02 09:00");
        b.put("tendererMessage", "我们有经验");
        b.put("tendererPhone", "13900000002");
        b.put("tendererId", bidder.getLongValue("userId"));
        b.put("tendererType", 1);
        backend.store.table("myproject").add(b);
        // Reads and rewrites the count on the same row, keeping tendererNum equal to the number of
        // bid calls made on it.
        demand.put("tendererNum", demand.getIntValue("tendererNum") + 1);
        // Only chosen bids set serverId; publisherChoosesATenderer starts from an unchosen bid and
        // expects the backend to set it.
        if (chosen) demand.put("serverId", bidder.getLongValue("userId"));
        return b;
    }

    /**
     * Serialises the row as it is at this moment; puts made on the row after the call are not in
     * the Intent.
     */
    private static Intent data(JSONObject demand) {
        return new Intent().putExtra("data", demand.toJSONString());
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the
     * activity has no such view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Presses confirm on the most recent dialog and drains the looper so the guarded action runs;
     * with no dialog shown, getLatestDialog gives null and this throws.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_confirm).performClick();
        TestSupport.idle();
    }

    @Test
    public void publisherDeletesABiddingDemand_oneInProgressIsKept() {
        // The tenderType 4 demand is kept as running; the tenderType 1 demand is the one the
        // publisher is allowed to delete.
        JSONObject running = demand("水厂设计", 4, "0");
        demand("公园设计", 1, "0");
        TestSupport.loginAs(backend, publisher);
        DemandManageActivity manage = Robolectric.buildActivity(DemandManageActivity.class).setup().get();
        // waitFor polls until both rows have loaded; assertTrue fails the test if that never
        // happens.
        assertTrue(TestSupport.waitFor(() -> manage.commonMultiBeans.size() == 2));
        // Measuring and laying out the list to 720x1280 pixels makes it bind its rows, so
        // getChildAt returns real item views.
        manage.rv_common_select.measure(0, 0);
        manage.rv_common_select.layout(0, 0, 720, 1280);
        // newest first: the bidding demand, then the one in progress
        ((CustomLinearLayout) manage.rv_common_select.getChildAt(1).findViewById(R.id.ll_item_seldemand_content)).tv_item_information_delete.performClick();
        TestSupport.idle();
        // The toast says in-progress demands cannot be deleted, so row 1 holds the tenderType 4
        // demand and nothing is removed.
        assertEquals("进行中的需求不可删除!", ShadowToast.getTextOfLatestToast());
        ((CustomLinearLayout) manage.rv_common_select.getChildAt(0).findViewById(R.id.ll_item_seldemand_content)).tv_item_information_delete.performClick();
        TestSupport.idle();
        // Deleting row 0 asks for confirmation; only after the confirm does the list drop to one
        // row.
        confirmDialog();
        assertTrue(TestSupport.waitFor(() -> manage.commonMultiBeans.size() == 1));
        // The store keeps only the running row; equality compares the JSONObject maps, and the
        // kept row is the very object demand returned.
        assertEquals(java.util.Collections.singletonList(running), backend.store.table("demand"));
    }

    /**
     * The qualifiers give a 360dp by 640dp xhdpi screen, so the detail's menus and the file list
     * are laid out at phone size before OnPhone.tap presses them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void publisherDetailShowsTheStoredStepAndOpensItsAction() {
        JSONObject d = demand("展馆设计", 1, "0");
        // The two kept file paths are joined with "|||", and the files screen shows them as the
        // two rows asserted below.
        d.put("projectReferenceMaterial", backend.store.keepFile("brief.pdf", "%PDF brief".getBytes(StandardCharsets.UTF_8)) + "|||"
                + backend.store.keepFile("site.dwg", "dwg".getBytes(StandardCharsets.UTF_8)));
        // The clone is taken before bid and the later puts, so the Intent carries the demand as
        // first published while the stored row is at tenderType 5 with 5000 in escrow; menu2
        // reading 确认付款 shows the detail loads the state from the backend rather than from the
        // extra.
        JSONObject opened = (JSONObject) d.clone();
        bid(d, true);
        d.put("tenderType", 5);
        d.put("trustMoney", "5000");
        TestSupport.loginAs(backend, publisher);
        DemandManageDetailActivity detail = Robolectric.buildActivity(DemandManageDetailActivity.class, data(opened)).setup().get();
        assertTrue(TestSupport.waitFor(() -> "确认付款".equals(text(detail, R.id.tv_demandmanagedetail_menu2))));

        // the demand's files: the ticked one goes to the batch download
        OnPhone.tap(detail, R.id.ll_demandmanagedetail_menu1);
        Intent filesIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(DemandFileActivity.class.getName(), filesIntent.getComponent().getClassName());
        // Menu1 opens the demand's file list; it is built from the started Intent so it gets the
        // same extras.
        DemandFileActivity files = Robolectric.buildActivity(DemandFileActivity.class, filesIntent).setup().get();
        assertEquals(2, files.commonMultiBeans.size());
        files.rv_common_select.measure(0, 0);
        files.rv_common_select.layout(0, 0, 720, 1280);
        // Row 1 is site.dwg, the second path in projectReferenceMaterial; the name is matched by
        // suffix only.
        assertTrue(((TextView) files.rv_common_select.getChildAt(1).findViewById(R.id.tv_item_select_file_name)).getText().toString().endsWith("site.dwg"));
        files.rv_common_select.getChildAt(1).findViewById(R.id.iv_item_select_file_check).performClick();
        // On this screen tv_library_manage_delete starts the batch download of the ticked files
        // rather than deleting anything.
        files.findViewById(R.id.tv_library_manage_delete).performClick();
        Intent down = shadowOf(files).getNextStartedActivity();
        assertEquals(DownBatchFileActivity.class.getName(), down.getComponent().getClassName());
        // The file list travels as JSON under FILE_LIST and holds just the one ticked file.
        DownBatchFileBean batch = JSON.parseObject(down.getStringExtra(DownBatchFileActivity.FILE_LIST), DownBatchFileBean.class);
        assertEquals(1, batch.downFileInfoBeanList.size());
        assertTrue(batch.downFileInfoBeanList.get(0).fileName.endsWith("site.dwg"));

        TestSupport.idle();
        // Emptying the queue makes the next getNextStartedActivity return what menu2 starts, not
        // the earlier DemandFileActivity Intent.
        shadowOf(detail).clearNextStartedActivities();
        detail.findViewById(R.id.tv_demandmanagedetail_menu2).performClick();
        TestSupport.idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmPayActivity.class.getName(), next.getComponent().getClassName());
        // The payment screen gets the reloaded demand, with the stored 5000 rather than the "0" in
        // the opened copy.
        assertEquals("5000", JSON.parseObject(next.getStringExtra("data")).getString("trustMoney"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void bidderSeesTheirBidInProjectManage() {
        // A chosen bid on a tenderType 3 demand holding 5000 in escrow, so the bid's projectType
        // is also 3.
        bid(demand("幼儿园设计", 3, "5000"), true);
        TestSupport.loginAs(backend, bidder);
        ProjectManageActivity list = Robolectric.buildActivity(ProjectManageActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> !list.commonMultiBeans.isEmpty()));
        ProjectManageBean.DataBean.RecordsBean row = (ProjectManageBean.DataBean.RecordsBean) list.commonMultiBeans.get(0);
        assertEquals("幼儿园设计", row.getProjects().getProjectName());
        assertEquals(3, row.getProjects().getTenderType());
        OnPhone.reach(list, R.id.rv_common_select); // the list gets the room under the filter menu
        OnPhone.tap(list, R.id.ll_library_select_menu_time);
        OnPhone.reach(list, R.id.tv_library_selecttime_starttime);
        OnPhone.tap(list, R.id.ll_fg_library_select_menu_format); // 状态 drops its list below the menu
        // The status filter shows its choices in a PopupWindow, found through the application
        // shadow as the latest one shown.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // the row opens the bidder's detail, whose menu offers the step the project is at
        list.doOnBaseItemClick(0);
        Intent open = shadowOf(list).getNextStartedActivity();
        ProjectManageDetailActivity detail = Robolectric.buildActivity(ProjectManageDetailActivity.class, open).setup().get();
        // At this state the fourth menu offers 确认接单, and pressing it opens ConfirmReceiptActivity.
        assertTrue(TestSupport.waitFor(() -> "确认接单".equals(text(detail, R.id.tv_demandmanagedetail_menu4))));
        OnPhone.tap(detail, R.id.ll_demandmanagedetail_menu4);
        assertEquals(ConfirmReceiptActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bidderFindsTheirProjectBySearch() {
        // Both bids are unchosen, so only the name filter separates the two rows.
        bid(demand("幼儿园设计", 1, "0"), false);
        bid(demand("仓库设计", 1, "0"), false);
        TestSupport.loginAs(backend, bidder);
        ProjectManageSearchActivity search = Robolectric.buildActivity(ProjectManageSearchActivity.class).setup().get();
        search.etSearchView.setText("仓库");
        // Moves the main looper's clock on by 300 ms so text-change work posted with a delay runs
        // before the results are awaited.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(TestSupport.waitFor(() -> !search.commonMultiBeans.isEmpty()));
        // 仓库 matches only 仓库设计, so exactly one row comes back.
        assertEquals(1, search.commonMultiBeans.size());
        assertEquals("仓库设计", ((ProjectManageBean.DataBean.RecordsBean) search.commonMultiBeans.get(0)).getProjects().getProjectName());
    }

    @Test
    public void collectionsAndOwnDemandsAreFoundBySearch() {
        // Each demand gets a collection row for the bidder, linked through projectNum to the
        // demand id.
        for (String name : new String[]{"幼儿园设计", "仓库设计"}) {
            JSONObject d = demand(name, 1, "0");
            backend.store.table("collection").add(new JSONObject().fluentPut("colId", backend.store.nextId())
                    .fluentPut("projectNum", d.getLongValue("id")).fluentPut("userId", bidder.getLongValue("userId")));
        }
        TestSupport.loginAs(backend, bidder);
        ProjectCollectionSearchActivity collections = Robolectric.buildActivity(ProjectCollectionSearchActivity.class).setup().get();
        collections.etSearchView.setText("仓库");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(TestSupport.waitFor(() -> !collections.commonMultiBeans.isEmpty()));
        assertEquals(1, collections.commonMultiBeans.size());
        assertEquals("仓库设计", ((ProjectCollectionBean.DataBean.RecordsBean) collections.commonMultiBeans.get(0)).getProject().getProjectName());

        // Switching the login changes whose demands the next screen asks for; both seeded demands
        // belong to the publisher.
        TestSupport.loginAs(backend, publisher);
        DemandManageSearchActivity demands = Robolectric.buildActivity(DemandManageSearchActivity.class).setup().get();
        demands.etSearchView.setText("幼儿园");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(TestSupport.waitFor(() -> !demands.commonMultiBeans.isEmpty()));
        assertEquals(1, demands.commonMultiBeans.size());
        DemandManageBean.DataBean.RecordsBean found = (DemandManageBean.DataBean.RecordsBean) demands.commonMultiBeans.get(0);
        assertEquals("幼儿园设计", found.getDemandInfo().getProjectName());
        // Tapping the found row opens the publisher's detail screen for it.
        demands.doOnBaseItemClick(0);
        assertEquals(DemandManageDetailActivity.class.getName(), shadowOf(demands).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void detailShowsTheDemandAndCollectsIt_collectionListsIt() {
        JSONObject d = demand("医院设计", 1, "0");
        TestSupport.loginAs(backend, bidder);
        // The new detail screen takes a list row: the demand under demandInfo plus the states
        // label.
        JSONObject row = new JSONObject().fluentPut("demandInfo", d).fluentPut("states", "招标中");
        SubjectDetailsNewActivity detail = Robolectric.buildActivity(SubjectDetailsNewActivity.class,
                new Intent().putExtra("data", row.toJSONString())).setup().get();
        assertTrue(TestSupport.waitFor(() -> "立即投标".equals(text(detail, R.id.tvBidNow))));
        assertEquals("医院设计", text(detail, R.id.tvSubjName));
        OnPhone.tap(detail, R.id.tvCollect);
        assertTrue(TestSupport.waitFor(() -> "已收藏".equals(text(detail, R.id.tvCollect))));
        // The collect tap wrote exactly one row to the collection table.
        assertEquals(1, backend.store.table("collection").size());

        ProjectCollectionActivity collections = Robolectric.buildActivity(ProjectCollectionActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> !collections.commonMultiBeans.isEmpty()));
        ProjectCollectionBean.DataBean.RecordsBean collected = (ProjectCollectionBean.DataBean.RecordsBean) collections.commonMultiBeans.get(0);
        assertEquals("医院设计", collected.getProject().getProjectName());
        OnPhone.reach(collections, R.id.rv_common_select);

        // ticked and deleted from the collection list
        RecyclerView rows = collections.getRv_common_select();
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        // On this list iv_item_seldemand_more ticks the row for the delete that follows.
        rows.getChildAt(0).findViewById(R.id.iv_item_seldemand_more).performClick();
        OnPhone.tap(collections, R.id.tv_library_manage_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_confirm).performClick();
        // The delete passes through the confirm dialog and a backend call, so the wait is on the
        // stored table being empty.
        assertTrue(TestSupport.waitFor(() -> backend.store.table("collection").isEmpty()));
    }

    @Test
    public void oldDetailShowsTheDemandAndTheOldFormBidsOnIt() {
        JSONObject d = demand("桥梁设计", 1, "0");
        // Set on the user row before loginAs, so the bidder logs in as certified before tvBidNow
        // is tapped.
        bidder.put("isCertification", 1);
        TestSupport.loginAs(backend, bidder);
        // The older screen takes a demand id and a states label instead of a JSON row and loads
        // the demand itself.
        Intent open = new Intent().putExtra("subjectId", d.getLongValue("id")).putExtra("states", "招标中");
        SubjectDetailsActivity detail = Robolectric.buildActivity(SubjectDetailsActivity.class, open).setup().get();
        assertTrue(TestSupport.waitFor(() -> "桥梁设计".equals(text(detail, R.id.tvSubjName))));
        detail.findViewById(R.id.tvBidNow).performClick();
        // A one-slot array lets the lambda keep the Intent it polled, since a lambda can capture
        // only effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null));
        assertEquals(BidMessageActivity.class.getName(), next[0].getComponent().getClassName());

        BidMessageActivity form = Robolectric.buildActivity(BidMessageActivity.class, next[0]).setup().get();
        // The form is waited on until it shows the logged-in bidder's phone.
        assertTrue(TestSupport.waitFor(() -> "13900000002".equals(text(form, R.id.etBidPhone))));
        ((TextView) form.findViewById(R.id.etBidMsg)).setText("十年桥梁经验");
        form.findViewById(R.id.btnSureBid).performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(form).getNextStartedActivity() != null));
        // This test never calls bid, so the only myproject row is the one the app submitted.
        JSONObject stored = backend.store.table("myproject").get(0);
        assertEquals("十年桥梁经验", stored.getString("tendererMessage"));
        // The backend raised tendererNum on the seeded row from 0 to 1.
        assertEquals(1, d.getIntValue("tendererNum"));

        // Opened with the same row, the managed detail screen shows the demand but hides the bid
        // button.
        SubjectDetailsNew2Activity managed = Robolectric.buildActivity(SubjectDetailsNew2Activity.class, data(d)).setup().get();
        assertTrue(TestSupport.waitFor(() -> "桥梁设计".equals(text(managed, R.id.tvSubjName))));
        assertEquals(android.view.View.GONE, managed.findViewById(R.id.rlBidNow).getVisibility());
    }

    @Test
    public void publisherChoosesATenderer() {
        JSONObject d = demand("学校设计", 1, "0");
        // An unchosen bid: projectType 1 and no serverId on the demand.
        JSONObject b = bid(d, false);
        TestSupport.loginAs(backend, publisher);
        AllTendererActivity tenderers = Robolectric.buildActivity(AllTendererActivity.class, data(d)).setup().get();
        assertTrue(TestSupport.waitFor(() -> !tenderers.commonMultiBeans.isEmpty()));
        TestSupport.idle();
        tenderers.rv_common_select.measure(0, 0);
        tenderers.rv_common_select.layout(0, 0, 720, 1280);
        tenderers.rv_common_select.getChildAt(0).findViewById(R.id.tv_alltenderer_chat).performClick();
        Intent chat = shadowOf(tenderers).getNextStartedActivity();
        assertEquals(InfoEmotionActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed to the bidder's account name, the first argument given to addUser.
        assertEquals("bidder", chat.getStringExtra("toAccount"));
        TestSupport.idle();
        tenderers.rv_common_select.getChildAt(0).findViewById(R.id.tv_alltenderer_confirm).performClick();
        // Confirming the tenderer moves the demand from tenderType 1 to 2, writes 2 into the bid's
        // projectType and sets serverId to the bidder.
        assertTrue(TestSupport.waitFor(() -> d.getIntValue("tenderType") == 2));
        assertEquals(2, b.getIntValue("projectType"));
        assertEquals(bidder.getLongValue("userId"), d.getLongValue("serverId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void escrowPrepaymentStaysUnpaidUntilAlipayPays() {
        // A demand at tenderType 2 with nothing in escrow; the order screen shows desginCharge
        // "5000" with two decimals as 5000.00.
        JSONObject d = demand("道路设计", 2, "0");
        bid(d, true);
        TestSupport.loginAs(backend, publisher);
        DemandAliPayOrderActivity order = Robolectric.buildActivity(DemandAliPayOrderActivity.class, data(d)).setup().get();
        assertEquals("5000.00", text(order, R.id.tv_demand_alipayorder_money2));
        // With the paid flag off the Alipay call ends with the 用户中途取消 toast; an order row is still
        // stored, but trustMoney stays "0" and the screen stays open.
        OnPhone.tap(order, R.id.tv_demand_alipayorder_confirm);
        assertTrue(TestSupport.waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, backend.store.table("demandOrder").size());
        assertEquals("0", d.getString("trustMoney"));
        assertFalse(order.isFinishing());

        // this test's own call: Alipay pays, and tells the server
        PayTask.setTestPaid(true);
        order.findViewById(R.id.tv_demand_alipayorder_confirm).performClick();
        assertTrue(TestSupport.waitFor(order::isFinishing));
        Intent success = shadowOf(order).getNextStartedActivity();
        assertEquals(AliPaySuccessActivity.class.getName(), success.getComponent().getClassName());
        AliPaySuccessActivity paid = Robolectric.buildActivity(AliPaySuccessActivity.class, success).setup().get();
        assertEquals("5000.00", text(paid, R.id.tv_librarysucess_money));
        OnPhone.tap(paid, R.id.sl_alipaysucess_confirm);
        assertTrue(paid.isFinishing());
        // The backend's side of a completed payment is triggered by hand with the order number the
        // screen created; only then does trustMoney become 5000 and tenderType 3.
        DemandFlowModule.alipayPaid(backend.store, order.orderNum);
        assertEquals("5000", d.getString("trustMoney"));
        assertEquals(3, d.getIntValue("tenderType"));
    }

    @Test
    public void publisherReleasesThePaymentWithTheSmsCode() {
        // A demand at tenderType 5 with 5000 in escrow and the bidder as provider.
        JSONObject d = demand("桥梁加固", 5, "5000");
        bid(d, true);
        TestSupport.loginAs(backend, publisher);
        ConfirmPayActivity pay = Robolectric.buildActivity(ConfirmPayActivity.class, data(d)).setup().get();
        // release build: the title long-press does not skip the SMS check
        pay.tv_base_title.performLongClick();
        // The box is ticked first, so the empty code is what the confirm rejects.
        pay.findViewById(R.id.iv_confirmreceipt_check).performClick();
        TestSupport.idle();
        pay.findViewById(R.id.tv_confirmpay_confirm).performClick();
        TestSupport.idle();
        assertEquals("请先输入验证码!", ShadowToast.getTextOfLatestToast());
        // The refused confirm made no transfer.
        assertTrue(backend.store.table("transfer").isEmpty());

        TestSupport.idle();
        pay.findViewById(R.id.tv_confirmpay_sendcode).performClick();
        // The backend keeps each code it sends under the phone number, and the test types the
        // publisher's code into the field.
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13800000001")));
        ((TextView) pay.findViewById(R.id.tv_confirmpay_code)).setText(backend.store.smsCodes.get("13800000001"));
        TestSupport.idle();
        pay.findViewById(R.id.tv_confirmpay_confirm).performClick();
        assertTrue(TestSupport.waitFor(pay::isFinishing));
        JSONObject transfer = backend.store.table("transfer").get(0);
        // The whole 5000 goes to the bidder, escrow drops to "0" and tenderType becomes 7.
        assertEquals(5000d, transfer.getDoubleValue("amount"), 0);
        assertEquals(bidder.getLongValue("userId"), transfer.getLongValue("payeeId"));
        assertEquals("0", d.getString("trustMoney"));
        assertEquals(7, d.getIntValue("tenderType"));
    }

    @Test
    public void refundIsAppliedForAndAcceptedByTheProvider() {
        JSONObject d = demand("泵站设计", 4, "5000");
        bid(d, true);
        TestSupport.loginAs(backend, publisher);
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, data(d)).setup().get();
        ((TextView) apply.findViewById(R.id.tv_applyrefund_money2)).setText("2000");
        ((TextView) apply.findViewById(R.id.tv_applyrefund_reason)).setText("需求变更");
        // A refund of 2000 with a reason is submitted, which moves the demand from tenderType 4 to
        // 6.
        apply.findViewById(R.id.tv_applyrefund_confirm).performClick();
        assertTrue(TestSupport.waitFor(apply::isFinishing));
        assertEquals(6, d.getIntValue("tenderType"));

        TestSupport.loginAs(backend, bidder);
        ConfirmRefundActivity confirm = Robolectric.buildActivity(ConfirmRefundActivity.class, data(d)).setup().get();
        // The provider sees what escrow keeps after the refund: 5000 minus 2000 gives 3000,
        // printed as the double 3000.0.
        assertTrue(TestSupport.waitFor(() -> "3000.0".equals(text(confirm, R.id.tv_confirmrefund_money3))));
        confirm.findViewById(R.id.tv_confirmrefund_confirm).performClick();
        assertTrue(TestSupport.waitFor(confirm::isFinishing));
        // Accepting leaves "3000" in escrow, puts tenderType back to 4 and removes the refund row.
        assertEquals("3000", d.getString("trustMoney"));
        assertEquals(4, d.getIntValue("tenderType"));
        assertTrue(backend.store.table("refund").isEmpty());
    }

    @Test
    public void providerConfirmsTheContract_publisherEvaluates() {
        JSONObject d = demand("住宅设计", 3, "5000");
        bid(d, true);
        // A contract file row with fileType 1, owned by the publisher and tied to the demand by
        // projectNum.
        backend.store.table("contract").add(new JSONObject(true).fluentPut("projectNum", d.getLongValue("id")).fluentPut("fileType", 1)
                .fluentPut("userId", publisher.getLongValue("userId")).fluentPut("contractName", "合同.pdf")
                .fluentPut("contractPath", "files/1_contract.pdf").fluentPut("contractSize", "12KB").fluentPut("uploadTime", "2026-01-03 10:00:00"));
        TestSupport.loginAs(backend, bidder);
        ConfirmReceiptActivity receipt = Robolectric.buildActivity(ConfirmReceiptActivity.class, data(d)).setup().get();
        androidx.recyclerview.widget.RecyclerView files = receipt.findViewById(R.id.rv_confirmreceipt_file);
        // The adapter is set asynchronously, so the wait checks both that it exists and that it
        // holds the one contract.
        assertTrue(TestSupport.waitFor(() -> files.getAdapter() != null && ((BaseQuickAdapter<?, ?>) files.getAdapter()).getData().size() == 1));
        assertEquals("合同.pdf", ((DemandContractBean.DataBean.ContractListBean) ((BaseQuickAdapter<?, ?>) files.getAdapter()).getData().get(0))
                .getContract().getContractName());
        receipt.findViewById(R.id.tv_confirmreceipt_confirm).performClick();
        assertTrue(TestSupport.waitFor(receipt::isFinishing));
        // Confirming receipt moves tenderType from 3 to 4.
        assertEquals(4, d.getIntValue("tenderType"));

        // The row is put at tenderType 7 directly instead of walking through payment, then
        // evaluated as the publisher.
        d.put("tenderType", 7);
        TestSupport.loginAs(backend, publisher);
        AppraiseActivity appraise = Robolectric.buildActivity(AppraiseActivity.class, data(d)).setup().get();
        // Confirming before any star is picked is refused with a toast.
        appraise.findViewById(R.id.tv_appraise_confirm).performClick();
        TestSupport.idle();
        assertEquals("请先对服务方进行评价", ShadowToast.getTextOfLatestToast());
        appraise.findViewById(R.id.iv_appraise_one_5).performClick();
        TestSupport.idle();
        // The fourth star of the second row is the one stored as finishSpeed 4; rows one and three
        // get their fifth star.
        appraise.findViewById(R.id.iv_appraise_two_4).performClick();
        TestSupport.idle();
        appraise.findViewById(R.id.iv_appraise_three_5).performClick();
        TestSupport.idle();
        ((TextView) appraise.findViewById(R.id.tv_appraise_content)).setText("按时交付");
        appraise.findViewById(R.id.tv_appraise_confirm).performClick();
        TestSupport.idle();
        confirmDialog();
        assertTrue(TestSupport.waitFor(appraise::isFinishing));
        JSONObject eval = backend.store.table("evaluation").get(0);
        assertEquals("service", eval.getString("kind"));
        assertEquals(4, eval.getIntValue("finishSpeed"));
        assertEquals("按时交付", eval.getString("evaluationContent"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void providerUploadsTheDeliverables() throws Exception {
        JSONObject d = demand("车站设计", 4, "5000");
        bid(d, true);
        TestSupport.loginAs(backend, bidder);
        DemandContractActivity works = Robolectric.buildActivity(DemandContractActivity.class, data(d)).setup().get();
        // The title's right button starts the multi-file picker for a result.
        works.doTitleRightListener();
        TestSupport.idle();
        Intent pick = shadowOf(works).getNextStartedActivityForResult().intent;
        assertEquals(SelectMultiFileActivity.class.getName(), pick.getComponent().getClassName());
        // A real file is written to Robolectric's external storage so the picker finds it when it
        // lists the phone's files.
        File drawing = new File(Environment.getExternalStorageDirectory(), "Download/drawings.pdf");
        drawing.getParentFile().mkdirs();
        Files.write(drawing.toPath(), "%PDF drawings".getBytes(StandardCharsets.UTF_8));
        // the picker lists the phone's files of that kind; the file is ticked and handed back
        SelectMultiFileActivity picker = Robolectric.buildActivity(SelectMultiFileActivity.class, pick).setup().get();
        assertTrue(TestSupport.waitFor(() -> picker.allFiles.stream().anyMatch(f -> "drawings.pdf".equals(f.getFileName()))));
        RecyclerView phone = picker.findViewById(R.id.rv_select_file);
        phone.measure(0, 0);
        phone.layout(0, 0, 720, 1280);
        // The row index is the file's position in allFiles, which holds as long as the list shows
        // allFiles in that order and the 1280-pixel layout binds that row.
        int row = picker.allFiles.indexOf(picker.allFiles.stream().filter(f -> "drawings.pdf".equals(f.getFileName())).findFirst().get());
        phone.getChildAt(row).performClick();
        // The button counts the ticked files, here one.
        assertEquals("确定(1)", text(picker, R.id.tvUpload));
        OnPhone.tap(picker, R.id.tvUpload); // 确定(1)
        assertTrue(picker.isFinishing());
        // The picker was built on its own, so its result is handed back to the contract screen by
        // hand with receiveResult.
        shadowOf(works).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(TestSupport.waitFor(() -> !works.commonMultiBeans.isEmpty()));
        // The upload moves tenderType from 4 to 5 and stores the file as a contract row with
        // fileType 2.
        assertEquals(5, d.getIntValue("tenderType"));
        JSONObject stored = backend.store.table("contract").get(0);
        assertEquals(2, stored.getIntValue("fileType"));
        // The bytes are looked up in store.files under contractPath with its first six characters
        // dropped.
        assertEquals("%PDF drawings", new String(backend.store.files.get(stored.getString("contractPath").substring(6)), StandardCharsets.UTF_8));
    }

    @Test
    public void publisherFailsTheAcceptanceWithAReason() {
        JSONObject d = demand("管网设计", 5, "5000");
        bid(d, true);
        TestSupport.loginAs(backend, publisher);
        UnqualifiedActivity form = Robolectric.buildActivity(UnqualifiedActivity.class, data(d)).setup().get();
        // Submitting with an empty reason is refused with a toast.
        form.findViewById(R.id.tv_refusereceipt_submit).performClick();
        TestSupport.idle();
        assertEquals("请输入原因!", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_refusereceipt_reason)).setText("图纸缺少节点详图");
        form.findViewById(R.id.tv_refusereceipt_submit).performClick();
        assertTrue(TestSupport.waitFor(form::isFinishing));
        // Failing the acceptance takes tenderType from 5 back to 4 and stores the reason on the
        // demand.
        assertEquals(4, d.getIntValue("tenderType"));
        assertEquals("图纸缺少节点详图", d.getString("unqualifiedReason"));
    }

    @Test
    public void providerRefusesTheOrder_publisherDetailIsBackToBidding() {
        JSONObject d = demand("泵站设计", 3, "5000");
        // Cloned before bid, so the copy has no serverId and the publisher's detail below still
        // has to load its state from the backend.
        JSONObject opened = (JSONObject) d.clone();
        bid(d, true);
        TestSupport.loginAs(backend, bidder);
        ProjectManageDetailActivity detail = Robolectric.buildActivity(ProjectManageDetailActivity.class, data(d)).setup().get();
        // For the chosen bidder at tenderType 3, the third menu offers 拒绝接单, which opens the
        // refusal form.
        assertTrue(TestSupport.waitFor(() -> "拒绝接单".equals(text(detail, R.id.tv_demandmanagedetail_menu3))));
        detail.findViewById(R.id.tv_demandmanagedetail_menu3).performClick();
        TestSupport.idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(RefuseReceiptActivity.class.getName(), next.getComponent().getClassName());
        RefuseReceiptActivity form = Robolectric.buildActivity(RefuseReceiptActivity.class, next).setup().get();
        ((TextView) form.findViewById(R.id.et_refusereceipt_reason)).setText("档期已满");
        form.findViewById(R.id.tv_refusereceipt_submit).performClick();
        assertTrue(TestSupport.waitFor(form::isFinishing));
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals("档期已满", d.getString("refuseReason"));

        TestSupport.loginAs(backend, publisher);
        DemandManageDetailActivity own = Robolectric.buildActivity(DemandManageDetailActivity.class, data(opened)).setup().get();
        // After the refusal, the publisher's third menu offers 投标方选择 again, read from the state
        // the backend stored.
        assertTrue(TestSupport.waitFor(() -> "投标方选择".equals(text(own, R.id.tv_demandmanagedetail_menu3))));
    }

    @Test
    public void materialFileIsDownloadedToStorage() throws Exception {
        // keepFile returns the path the backend serves the bytes under; prefixed with
        // backend.url() it becomes the download address.
        String path = backend.store.keepFile("brief.txt", "任务书".getBytes(StandardCharsets.UTF_8));
        TestSupport.loginAs(backend, bidder);
        // Both storage permissions are granted up front, so the download starts without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent().putExtra("material", backend.url() + path).putExtra("materialName", "brief.txt");
        DownFileActivity down = Robolectric.buildActivity(DownFileActivity.class, intent).setup().get();
        down.findViewById(R.id.tvDown).performClick();
        // The app saves the download under File/ in external storage using materialName.
        File file = new File(Environment.getExternalStorageDirectory(), "File/brief.txt");
        // The button text turns to 打开 once the download has finished, and only then are the saved
        // bytes read back.
        assertTrue(TestSupport.waitFor(() -> "打开".equals(text(down, R.id.tvDown))));
        assertEquals("任务书", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
