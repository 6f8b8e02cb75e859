package com.qn.millennium.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;



import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.subject.BidMessageNewActivity;
import com.qn.millennium.activity.subject.DemandManageActivity;
import com.qn.millennium.activity.subject.PublishDemandActivity;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Demand projects: publishing, the publisher's list, bidding. */
@RunWith(RobolectricTestRunner.class)
public class SubjectTest {
    private BackendServer backend;
    private JSONObject publisher;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        publisher = backend.store.addUser("pub", "13800000001", "pw", 1, "发布者");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    /** Logs the user in the way LoginNewActivity records a login. */
    private void login(JSONObject user) {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setStringValue(Api.USERACCOUNT, user.getString("account"));
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, user.getIntValue("userType"));
        prefs.setStringValue(Api.NICKNAME, user.getString("nickName"));
        prefs.setStringValue(Api.PHONENUM, user.getString("phoneNumber"));
    }

    private PublishDemandActivity fillDemand(String name) {
        login(publisher);
        PublishDemandActivity activity = Robolectric.buildActivity(PublishDemandActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.tv_publishdemand_time)).setText("2099-12-31 18:00:00");
        activity.selectPlaceBean.provinceId = "110000";
        activity.selectPlaceBean.cityId = "110100";
        activity.selectPlaceBean.areaId = "110101";
        ((TextView) activity.findViewById(R.id.tv_publishdemand_price)).setText("5000");
        ((TextView) activity.findViewById(R.id.tv_publishdemand_projectname)).setText(name);
        ((TextView) activity.findViewById(R.id.tv_publishdemand_projectclassify)).setText("方案设计");
        ((TextView) activity.findViewById(R.id.tv_publishdemand_projectmajor)).setText("建筑");
        ((TextView) activity.findViewById(R.id.tv_publishdemand_projectdescribe)).setText("办公楼方案");
        return activity;
    }

    @Test
    public void publishDemand_storedAndManageListOpens() {
        PublishDemandActivity activity = fillDemand("图书馆设计");
        activity.findViewById(R.id.mShadowLayout).performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).getNextStartedActivity() != null));
        JSONObject demand = backend.store.table("demand").get(0);
        assertEquals("图书馆设计", demand.getString("projectName"));
        assertEquals(publisher.getLongValue("userId"), demand.getLongValue("projectPublisherId"));
    }

    @Test
    public void publishDemand_withoutName_isRefused() {
        PublishDemandActivity activity = fillDemand("");
        activity.findViewById(R.id.mShadowLayout).performClick();
        TestSupport.idle();
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store.table("demand").isEmpty());
    }

    @Test
    public void manageList_showsMyDemand() {
        PublishDemandActivity publish = fillDemand("桥梁设计");
        publish.findViewById(R.id.mShadowLayout).performClick();
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("demand").isEmpty()));
        DemandManageActivity manage = Robolectric.buildActivity(DemandManageActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> !manage.commonMultiBeans.isEmpty()));
        DemandManageBean.DataBean.RecordsBean row = (DemandManageBean.DataBean.RecordsBean) manage.commonMultiBeans.get(0);
        assertEquals("桥梁设计", row.getDemandInfo().getProjectName());
        assertEquals("发布者", row.getNickName());
    }

    @Test
    public void bid_storedForTheDemand() {
        PublishDemandActivity publish = fillDemand("厂房设计");
        publish.findViewById(R.id.mShadowLayout).performClick();
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("demand").isEmpty()));
        long num = backend.store.table("demand").get(0).getLongValue("id");

        JSONObject bidder = backend.store.addUser("bidder", "13900000002", "pw", 1, "投标人");
        login(bidder);
        Intent intent = new Intent().putExtra("subjectId", num);
        BidMessageNewActivity bid = Robolectric.buildActivity(BidMessageNewActivity.class, intent).setup().get();
        bid.findViewById(R.id.iv_confirmreceipt_check).performClick();
        TestSupport.idle();
        bid.findViewById(R.id.mShadowLayout).performClick();
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("myproject").isEmpty()));
        JSONObject stored = backend.store.table("myproject").get(0);
        assertEquals(num, stored.getLongValue("projectId"));
        assertEquals("13900000002", stored.getString("tendererPhone"));
        assertEquals(1, backend.store.table("demand").get(0).getIntValue("tendererNum"));
    }
}
