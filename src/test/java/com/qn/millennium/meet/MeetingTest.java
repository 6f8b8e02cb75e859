package com.qn.millennium.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.meet.MyAppointActivity;
import com.qn.millennium.activity.meet.NotStartMeetingDetailsActivity;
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

import java.util.Arrays;

import backend.BackendServer;

/** My meetings (MyAppointActivity and its lists) and a meeting's details, against the meeting module. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    private BackendServer backend;
    private JSONObject me;
    private JSONObject other;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        me = backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        other = backend.store.addUser("13800000002", "13800000002", "secret2", 1, "Li");
        logIn(me);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    /** Stores the login the way LoginNewActivity.recordLoginResult does. */
    private void logIn(JSONObject user) {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setStringValue(Api.USERACCOUNT, user.getString("account"));
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, user.getIntValue("userType"));
        prefs.setStringValue(Api.NICKNAME, user.getString("nickName"));
    }

    /** The text of the latest toast (the app's toasts are a custom view with tvToast). */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString();
    }

    private JSONObject meeting(String theme, int status) {
        JSONObject meeting = new JSONObject(true);
        meeting.put("id", backend.store.nextId());
        meeting.put("theme", theme);
        meeting.put("sponsorId", other.getLongValue("userId"));
        meeting.put("startTime", "Dec 14, 2026 9:00:00 AM");
        meeting.put("status", status);
        meeting.put("members", Arrays.asList(other.getLongValue("userId"), me.getLongValue("userId")));
        backend.store.table("meetings").add(meeting);
        return meeting;
    }

    @Test
    public void myMeetingsListsRunningAndFinishedMeetings() {
        meeting("Design review", 2);
        meeting("Kick-off", 3);
        meeting("Not mine", 2).put("members", Arrays.asList(other.getLongValue("userId")));
        MyAppointActivity activity = Robolectric.buildActivity(MyAppointActivity.class).setup().get();

        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(activity).contains("Design review")));
        assertTrue(TestSupport.screenText(activity).contains("Li、Zhang"));
        assertTrue(!TestSupport.screenText(activity).contains("Not mine"));
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.noScrollPager)).setCurrentItem(1);
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(activity).contains("Kick-off")));
    }

    @Test
    public void detailsShowTheMeetingAndOnlyTheSponsorCancels() {
        JSONObject meeting = meeting("Design review", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotStartMeetingDetailsActivity.class);
        intent.putExtra("meetingId", meeting.getLongValue("id"));
        NotStartMeetingDetailsActivity activity = Robolectric.buildActivity(NotStartMeetingDetailsActivity.class, intent).setup().get();

        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(activity).contains("Design review")));
        assertTrue(TestSupport.screenText(activity).contains("Li"));
        activity.findViewById(R.id.btnCancelMeet).performClick();
        TestSupport.waitFor(() -> "只有发起人可以取消会议".equals(toast()));
        assertEquals("只有发起人可以取消会议", toast());
        assertEquals(1, backend.store.table("meetings").size());
    }

    @Test
    public void sponsoringAMeetingStoresItAndEntersTheRoom() throws Exception {
        com.qn.millennium.activity.meet.SponsorConferActivity activity =
                Robolectric.buildActivity(com.qn.millennium.activity.meet.SponsorConferActivity.class).setup().get();
        activity.findViewById(R.id.btnSponsor).performClick();
        assertEquals("请输入会议主题", toast());
        TestSupport.idle();

        // the contact picker (MailListActivity) answers with Li
        com.qn.millennium.bean.SelectContactsReturnBean li = new com.qn.millennium.bean.SelectContactsReturnBean();
        li.setFriendId(other.getLongValue("userId"));
        li.setFriendType(1);
        li.setAccount(other.getString("account"));
        java.util.ArrayList<com.qn.millennium.bean.SelectContactsReturnBean> picked = new java.util.ArrayList<>();
        picked.add(li);
        java.lang.reflect.Method result = com.qn.millennium.activity.meet.SponsorConferActivity.class
                .getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(activity, 26, 27, new Intent().putExtra("mailList", picked));
        ((android.widget.EditText) activity.findViewById(R.id.etTheme)).setText("Budget");
        activity.findViewById(R.id.btnSponsor).performClick();

        assertTrue(TestSupport.waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.qn.millennium.activity.meet.VideoFrequencyActivity.class.getName(), next.getComponent().getClassName());
        JSONObject meeting = backend.store.table("meetings").get(0);
        assertEquals("Budget", meeting.getString("theme"));
        assertEquals(meeting.getLongValue("id"), next.getLongExtra("meetingId", 0));
        assertEquals(other.getString("account"), next.getStringExtra("toAccounts"));
        assertTrue(meeting.getJSONArray("members").contains(other.getLongValue("userId")));
    }
}
