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
import backend.MailModule;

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

        // a finished meeting opens its details, without entering or cancelling
        android.widget.ListView finished = activity.findViewById(R.id.lvComplete);
        finished.performItemClick(finished.getChildAt(0), 0, 0);
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.qn.millennium.activity.meet.CompleteMeetingDetailsActivity.class.getName(), next.getComponent().getClassName());
        android.app.Activity details = Robolectric.buildActivity(com.qn.millennium.activity.meet.CompleteMeetingDetailsActivity.class, next).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(details).contains("Kick-off")));
        assertEquals(android.view.View.GONE, details.findViewById(R.id.llMeetActions).getVisibility());
    }

    @Test
    public void arrangingAMeetingPicksDurationDateTimeAndInvitees() {
        com.qn.millennium.activity.meet.MakeAppointActivity activity =
                Robolectric.buildActivity(com.qn.millennium.activity.meet.MakeAppointActivity.class).setup().get();
        activity.findViewById(R.id.tvDuration).performClick();
        confirmPicker();
        assertEquals("1个半小时", ((android.widget.TextView) activity.findViewById(R.id.tvDuration)).getText().toString());
        activity.findViewById(R.id.tvDate).performClick();
        confirmPicker();
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                ((android.widget.TextView) activity.findViewById(R.id.tvDate)).getText().toString());
        // the time picker starts at the moment it opened: by the confirmation that time has passed
        activity.findViewById(R.id.tvTime).performClick();
        confirmPicker();
        assertEquals("不能选择之前时间", toast());
        assertEquals("", ((android.widget.TextView) activity.findViewById(R.id.tvTime)).getText().toString());

        // the contact picker: Li is picked; the grid shows Zhang and Li
        android.widget.GridView grid = activity.findViewById(R.id.gridView1);
        inviteLi(activity, grid);
        // Zhang and Li, then the plus and minus cells
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(other.getString("account"),
                ((com.qn.millennium.bean.SelectContactsReturnBean) grid.getAdapter().getItem(1)).getAccount());
    }

    /** The plus cell of an invitee grid opens the contact picker (MailListActivity): friend Li is ticked and handed back. */
    private void inviteLi(android.app.Activity host, android.widget.GridView grid) {
        MailModule.befriend(backend.store, me, other);
        grid.getAdapter().getView(grid.getAdapter().getCount() - 2, null, grid).findViewById(R.id.imgSubtract).performClick();
        Intent contacts = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        com.qn.millennium.activity.meet.MailListActivity picker =
                Robolectric.buildActivity(com.qn.millennium.activity.meet.MailListActivity.class, contacts).setup().get();
        android.widget.ExpandableListView list = picker.findViewById(R.id.expandableSelect);
        assertTrue(TestSupport.waitFor(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getChildrenCount(0) == 1));
        list.performItemClick(list.getExpandableListAdapter().getChildView(0, 0, false, null, list), 1, 0);
        picker.findViewById(R.id.tvAdd).performClick();
        assertEquals(27, org.robolectric.Shadows.shadowOf(picker).getResultCode());
        org.robolectric.Shadows.shadowOf(host).receiveResult(contacts, 27, org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        TestSupport.idle();
    }

    /** Presses the confirm button of the picker dialog on top. */
    private static void confirmPicker() {
        android.view.ViewGroup bar = (android.view.ViewGroup) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        TestSupport.idle();
    }

    @Test
    public void meetingFilesListUploadAndShowTheNewFile() throws Exception {
        JSONObject meeting = meeting("Design review", 2);
        backend.store.table("meetingFiles").add(new JSONObject(true).fluentPut("id", backend.store.nextId())
                .fluentPut("meetingId", meeting.getLongValue("id")).fluentPut("fileType", 1)
                .fluentPut("fileName", "minutes.docx").fluentPut("fileSize", "12B").fluentPut("path", "files/minutes.docx"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.qn.millennium.activity.meet.MillenniumFileActivity.class);
        intent.putExtra("meetingId", meeting.getLongValue("id"));
        com.qn.millennium.activity.meet.MillenniumFileActivity files =
                Robolectric.buildActivity(com.qn.millennium.activity.meet.MillenniumFileActivity.class, intent).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(files).contains("minutes.docx")));

        // the file picker lists the phone's files; two are checked and handed back (one request, both kept)
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "File");
        folder.mkdirs();
        java.nio.file.Files.write(new java.io.File(folder, "agenda.pdf").toPath(), "agenda".getBytes());
        java.nio.file.Files.write(new java.io.File(folder, "会议纪要.docx").toPath(), "minutes".getBytes());
        files.findViewById(R.id.rlAddFile).performClick();
        Intent pick = org.robolectric.Shadows.shadowOf(files).getNextStartedActivityForResult().intent;
        com.qn.millennium.activity.meet.UploadMeetFileActivity picker =
                Robolectric.buildActivity(com.qn.millennium.activity.meet.UploadMeetFileActivity.class, pick).setup().get();
        TestSupport.idle();
        androidx.recyclerview.widget.RecyclerView rows = picker.findViewById(R.id.rv_doc);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        TestSupport.idle();
        picker.findViewById(R.id.btnUpload).performClick();
        org.robolectric.shadows.ShadowActivity shadowPicker = org.robolectric.Shadows.shadowOf(picker);
        assertEquals(28, shadowPicker.getResultCode());
        org.robolectric.Shadows.shadowOf(files).receiveResult(pick, 28, shadowPicker.getResultIntent());

        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(files).contains("agenda.pdf")));
        assertTrue(TestSupport.screenText(files).contains("会议纪要.docx"));
        assertEquals(3, backend.store.select("meetingFiles", f -> f.getLongValue("meetingId") == meeting.getLongValue("id")).size());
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
        // the video meeting start page leads to sponsoring a meeting
        com.qn.millennium.activity.meet.VideoconferencingActivity start =
                Robolectric.buildActivity(com.qn.millennium.activity.meet.VideoconferencingActivity.class).setup().get();
        start.findViewById(R.id.rlSponsorConfer).performClick();
        Intent sponsor = org.robolectric.Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(com.qn.millennium.activity.meet.SponsorConferActivity.class.getName(), sponsor.getComponent().getClassName());
        com.qn.millennium.activity.meet.SponsorConferActivity activity =
                Robolectric.buildActivity(com.qn.millennium.activity.meet.SponsorConferActivity.class, sponsor).setup().get();
        activity.findViewById(R.id.btnSponsor).performClick();
        assertEquals("请输入会议主题", toast());
        TestSupport.idle();

        inviteLi(activity, activity.findViewById(R.id.gridView1));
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
