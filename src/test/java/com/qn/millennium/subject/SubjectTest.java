/*
 * Drives the demand-project screens of a Robolectric app against a fresh in-process backend, then
 * checks both what the screens show and what the backend stored. Each test logs a user in by
 * writing the same preferences a real login writes. Most tests fill the publish form through fill,
 * submit it, and wait for the backend's demand table to change before opening the next screen.
 * Later screens are built from the intents the earlier ones started, so the flow matches what a
 * person taps through.
 */
package com.qn.millennium.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.activity.subject.BidMessageNewActivity;
import com.qn.millennium.activity.subject.DemandManageActivity;
import com.qn.millennium.activity.subject.MySubjectActivity;
import com.qn.millennium.activity.subject.PublishDemandActivity;
import com.qn.millennium.activity.subject.SubjectDescribeActivity;
import com.qn.millennium.bean.DemandManageBean;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Demand projects: publishing from the hub, the publisher's list, bidding; on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SubjectTest {
    /**
     * A new server is started for every test, so tables begin empty and the first demand is always
     * at index 0.
     */
    private BackendServer backend;
    /**
     * The publishing user; the tests change its fields, log in as it, and compare stored rows with
     * its userId.
     */
    private JSONObject publisher;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, since the activities send their requests to this
        // backend.
        backend = TestSupport.startBackend();
        publisher = backend.store.addUser("pub", "13800000001", "pw", 1, "发布者");
    }

    @After
    public void tearDown() {
        // Lets pending main-looper work finish before the server stops, so late callbacks don't
        // reach a stopped backend.
        TestSupport.idle();
        backend.stop();
    }

    /** Logs the user in the way LoginNewActivity records a login. */
    private void login(JSONObject user) {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        // The token comes from this backend's own store, so requests the screens send carry a
        // token that backend issued.
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setStringValue(Api.USERACCOUNT, user.getString("account"));
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, user.getIntValue("userType"));
        prefs.setStringValue(Api.NICKNAME, user.getString("nickName"));
        prefs.setStringValue(Api.PHONENUM, user.getString("phoneNumber"));
    }

    /**
     * Each call builds a new publish screen, so two calls give two separate forms and two demands.
     */
    private PublishDemandActivity fillDemand(String name) {
        login(publisher);
        return fill(Robolectric.buildActivity(PublishDemandActivity.class).setup().get(), name);
    }

    /** Fills the form as a person does on a phone: the pickers' rows are tapped, the fields typed into. */
    private static PublishDemandActivity fill(PublishDemandActivity activity, String name) {
        // Reaches the date row instead of tapping it, then writes the picker's text by hand.
        OnPhone.reach(activity, R.id.ll_publishdemand_time); // the date picker's row: its choice shows as the text
        // the deadline as its picker writes it (yyyy-MM-dd HH:mm): ten days and an hour from now
        String deadline = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis() + 241 * 3600_000L);
        ((TextView) activity.findViewById(R.id.tv_publishdemand_time)).setText(deadline);
        // The place row opens the region picker, and chooseRegion picks its three levels in order.
        OnPhone.tap(activity, R.id.ll_publishdemand_place);
        TestSupport.chooseRegion("福建省", "泉州市", "丰泽区");
        OnPhone.type(activity, R.id.tv_publishdemand_price, "5000");
        OnPhone.type(activity, R.id.tv_publishdemand_projectname, name);
        OnPhone.type(activity, R.id.tv_publishdemand_projectclassify, "方案设计");
        ((TextView) activity.findViewById(R.id.tv_publishdemand_projectmajor)).setText("建筑"); // the classify popup's choice
        OnPhone.type(activity, R.id.tv_publishdemand_phone, "13800000009");
        OnPhone.type(activity, R.id.tv_publishdemand_projectdescribe, "办公楼方案");
        return activity;
    }

    @Test
    public void publishDemand_fromTheHubOnceAlipayIsBound_describedAndStored() {
        // Set before login, so the certification flag is already on the user when the hub asks
        // about it.
        publisher.put("isCertification", 1);
        login(publisher);
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setStringValue(Api.IS_BINDING_PAYMENT, "");
        ActivityController<MySubjectActivity> controller = Robolectric.buildActivity(MySubjectActivity.class).setup();
        MySubjectActivity hub = controller.get();
        // The hub must have its binding answer before the click, because the click decides from
        // bindingBean.
        assertTrue(TestSupport.waitFor(() -> hub.bindingBean != null));
        hub.findViewById(R.id.ll_mysubject_publishdemand).performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("你还没绑定支付宝", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_message)).getText().toString());
        // While the account is unbound the hub shows the dialog and does not open the publish
        // screen.
        assertNull(shadowOf(hub).getNextStartedActivity());

        publisher.put("paymentNum", "pub@alipay.example"); // bound meanwhile: the hub asks again when it shows again
        ShadowDialog.getLatestDialog().dismiss();
        // Sends the hub through a full stop and restart, which makes it ask about binding again
        // and pick up the payment account added above.
        controller.pause().stop().restart().start().resume();
        assertTrue(TestSupport.waitFor(() -> hub.bindingBean.getResult() == 1));
        hub.findViewById(R.id.ll_mysubject_publishdemand).performClick();
        // A one-element array, so the lambda can keep the intent it finds while the local
        // reference stays effectively final.
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(hub).getNextStartedActivity()) != null));
        assertEquals(PublishDemandActivity.class.getName(), next[0].getComponent().getClassName());

        // Built from the hub's own intent, so the publish screen gets whatever extras the hub put
        // in.
        PublishDemandActivity activity = fill(Robolectric.buildActivity(PublishDemandActivity.class, next[0]).setup().get(), "图书馆设计");
        // the description is written on its own screen and handed back
        OnPhone.tap(activity, R.id.ll_publishdemand_projectdescribe);
        ShadowActivity.IntentForResult describe = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SubjectDescribeActivity.class.getName(), describe.intent.getComponent().getClassName());
        SubjectDescribeActivity text = Robolectric.buildActivity(SubjectDescribeActivity.class, describe.intent).setup().get();
        // The describe screen opens with the text already typed into the form.
        assertEquals("办公楼方案", ((TextView) text.findViewById(R.id.et_subjectdescribe)).getText().toString());
        ((TextView) text.findViewById(R.id.et_subjectdescribe)).setText("五层办公楼, 含地下车库");
        text.findViewById(R.id.tvFewCents).performClick();
        assertTrue(text.isFinishing());
        // Robolectric doesn't carry a result between separately built activities, so the describe
        // screen's result is handed back by hand.
        shadowOf(activity).receiveResult(describe.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertEquals("五层办公楼, 含地下车库", ((TextView) activity.findViewById(R.id.tv_publishdemand_projectdescribe)).getText().toString());
        // Clears the describe screen's start, so the wait after submitting sees only the screen
        // opened once publishing succeeds.
        shadowOf(activity).clearNextStartedActivities();

        // The shadow layout is the submit control. A screen is started only after a successful
        // submit, and the stored row is read once it appears.
        OnPhone.tap(activity, R.id.mShadowLayout);
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).getNextStartedActivity() != null));
        JSONObject demand = backend.store.table("demand").get(0);
        assertEquals("图书馆设计", demand.getString("projectName"));
        assertEquals("13800000009", demand.getString("publisherPhone"));
        assertEquals("五层办公楼, 含地下车库", demand.getString("projectDescribe"));
        assertEquals(publisher.getLongValue("userId"), demand.getLongValue("projectPublisherId"));
        // The region is stored in a coded form, not as the names shown on screen.
        assertEquals("350000,350500,350503", demand.getString("projectLocation"));
    }

    @Test
    public void publishDemand_withoutName_isRefused() {
        PublishDemandActivity activity = fillDemand("");
        activity.findViewById(R.id.mShadowLayout).performClick();
        // Runs the main looper so the validation toast is posted before it is read.
        TestSupport.idle();
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        // Refused before any request is sent, so the table stays empty.
        assertTrue(backend.store.table("demand").isEmpty());
    }

    @Test
    public void manageList_showsMyDemand() {
        PublishDemandActivity publish = fillDemand("桥梁设计");
        publish.findViewById(R.id.mShadowLayout).performClick();
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("demand").isEmpty()));
        DemandManageActivity manage = Robolectric.buildActivity(DemandManageActivity.class).setup().get();
        // The list loads on its own after setup, so the test waits for its rows.
        assertTrue(TestSupport.waitFor(() -> !manage.commonMultiBeans.isEmpty()));
        // commonMultiBeans holds rows of several item types, so this row is cast to the demand
        // record type.
        DemandManageBean.DataBean.RecordsBean row = (DemandManageBean.DataBean.RecordsBean) manage.commonMultiBeans.get(0);
        assertEquals("桥梁设计", row.getDemandInfo().getProjectName());
        assertEquals("发布者", row.getNickName());

        // the demand opened for editing shows the place chosen in the region picker
        RecyclerView rows = manage.getRv_common_select();
        // Without a layout pass the RecyclerView creates no child views, and getChildAt(0) would
        // be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).findViewById(R.id.iv_item_seldemand_edit).performClick();
        PublishDemandActivity edit = TestSupport.next(manage, PublishDemandActivity.class);
        // The place reads back as the three chosen region names joined together, rebuilt from the
        // stored location.
        assertEquals("福建省泉州市丰泽区", ((TextView) edit.findViewById(R.id.tv_publishdemand_place)).getText().toString());
    }

    /** The subjects tab shows a published demand's countdown; its 专业 menu offers the majors and filters by one. */
    @Test
    public void subjectsTab_showsTheDeadlineCountdown_andFiltersByMajor() {
        // This demand's major is changed to 结构, while the second demand keeps the 建筑 that fill
        // sets. The 结构 filter should therefore keep only this one.
        PublishDemandActivity publish = fillDemand("桥梁设计");
        ((TextView) publish.findViewById(R.id.tv_publishdemand_projectmajor)).setText("结构");
        publish.findViewById(R.id.mShadowLayout).performClick();
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("demand").isEmpty()));
        PublishDemandActivity other = fillDemand("住宅设计");
        other.findViewById(R.id.mShadowLayout).performClick();
        assertTrue(TestSupport.waitFor(() -> backend.store.table("demand").size() == 2));

        TestSupport.loginAs(backend, publisher);
        // The activity is built with a count extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("count", 1)).setup().get();
        // item_tab4 is the subjects tab in the bottom navigation.
        main.findViewById(R.id.bottomNavigationView).findViewById(R.id.item_tab4).performClick();
        // Ten days and an hour of lead time keeps the countdown at ten days while the test runs.
        assertTrue(TestSupport.waitFor(() -> shown(main).contains("住宅设计") && shown(main).contains("10天后截止")));

        main.findViewById(R.id.ll_fg_library_select_menu_fee).performClick();
        // The 专业 menu opens as a popup window, so its list is found through the application's
        // latest popup.
        RecyclerView majors = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop_subject);
        majors.measure(0, 0);
        // The tall layout lets the popup's list create enough rows that the third one, 结构, exists.
        majors.layout(0, 0, 720, 2000);
        android.view.View structure = majors.getChildAt(2); // 全部, 建筑, 结构, ...
        assertEquals("结构", ((TextView) structure.findViewById(R.id.tv_item_pop_subject)).getText().toString());
        structure.performClick();
        // The list reloads after the choice, so the test waits until the 建筑 demand has gone.
        assertTrue(TestSupport.waitFor(() -> !shown(main).contains("住宅设计")));
        assertTrue(shown(main).contains("桥梁设计"));
    }

    private static java.util.List<String> shown(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        // At xhdpi a dp is two pixels, so the 360dp by 640dp screen is 720 by 1280 pixels,
        // measured exactly.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // Measuring and laying out the decor view first lets screenText see the views as they
        // would appear on the screen.
        return TestSupport.screenText(activity);
    }

    @Test
    public void manageList_deletesTheTickedDemand() {
        fillDemand("桥梁设计").findViewById(R.id.mShadowLayout).performClick();
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("demand").isEmpty()));
        DemandManageActivity manage = Robolectric.buildActivity(DemandManageActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> !manage.commonMultiBeans.isEmpty()));
        RecyclerView rows = manage.getRv_common_select();
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        // The row's more icon brings up the bottom bar, whose button then reads 删除.
        rows.getChildAt(0).findViewById(R.id.iv_item_seldemand_more).performClick();
        TextView delete = manage.findViewById(R.id.tv_library_manage_delete);
        assertTrue(delete.isShown());
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        // Deletion waits for the confirm button of the simple dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_confirm).performClick();
        assertTrue(TestSupport.waitFor(() -> backend.store.table("demand").isEmpty()));
    }

    @Test
    public void bid_storedForTheDemand() {
        PublishDemandActivity publish = fillDemand("厂房设计");
        publish.findViewById(R.id.mShadowLayout).performClick();
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("demand").isEmpty()));
        // The bid screen is opened with the stored demand's id as its subjectId extra.
        long num = backend.store.table("demand").get(0).getLongValue("id");

        JSONObject bidder = backend.store.addUser("bidder", "13900000002", "pw", 1, "投标人");
        // Logging the bidder in overwrites the publisher's preferences, so the bid is sent as the
        // bidder.
        login(bidder);
        Intent intent = new Intent().putExtra("subjectId", num);
        BidMessageNewActivity bid = Robolectric.buildActivity(BidMessageNewActivity.class, intent).setup().get();
        bid.findViewById(R.id.iv_confirmreceipt_check).performClick();
        // Lets the tick's effects finish before submitting, so the submit sees the ticked box.
        TestSupport.idle();
        bid.findViewById(R.id.mShadowLayout).performClick();
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("myproject").isEmpty()));
        JSONObject stored = backend.store.table("myproject").get(0);
        assertEquals(num, stored.getLongValue("projectId"));
        assertEquals("13900000002", stored.getString("tendererPhone"));
        // A stored bid also raises the demand's tenderer count, from none to 1.
        assertEquals(1, backend.store.table("demand").get(0).getIntValue("tendererNum"));
    }
}
