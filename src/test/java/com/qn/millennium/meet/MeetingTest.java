/*
 * Drives the meeting screens under Robolectric against the backend's meeting store. setUp adds Li
 * and logs Zhang in through HomeSession, and meeting() writes a meeting row with Li as sponsor and
 * both users as members. Tests open a screen, wait for the backend's rows to appear in its text,
 * act on lists, grids and picker dialogs, and then check the stored tables or the intents the
 * screen starts. Two helpers stand in for child screens: invite ticks friends in the contact
 * picker and returns its result to the host, and pickTwoFiles ticks the first two phone files in
 * the upload picker. toast reads the text of the app's custom toast.
 */
package com.qn.millennium.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.meet.MyAppointActivity;
import com.qn.millennium.activity.meet.NotStartMeetingDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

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
        other = backend.store.addUser("13800000002", "13800000002", "secret2", 1, "Li");
        // Zhang is logged in through HomeSession, unlike Li, who is only added to the store.
        me = com.qn.millennium.home.HomeSession.logIn(backend, "13800000001", 1, "Zhang");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    /** The text of the latest toast (the app's toasts are a custom view with tvToast). */
    static String toast() {
        // Null when no toast has been shown yet, so callers compare with the expected string on
        // the left.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString();
    }

    /**
     * Adds a meeting with a fresh id, a fixed start time, Li as sponsor and Li and Zhang as
     * members. It returns the stored row itself.
     */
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
        // Replaces the members of the already stored row with Li alone, so Zhang's list must leave
        // this meeting out.
        meeting("Not mine", 2).put("members", Arrays.asList(other.getLongValue("userId")));
        MyAppointActivity activity = Robolectric.buildActivity(MyAppointActivity.class).setup().get();

        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(activity).contains("Design review")));
        // Member names are joined with "、" in the order of the members list: Li first, then Zhang.
        assertTrue(TestSupport.screenText(activity).contains("Li、Zhang"));
        assertTrue(!TestSupport.screenText(activity).contains("Not mine"));
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.noScrollPager)).setCurrentItem(1);
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(activity).contains("Kick-off")));

        // a finished meeting opens its details, without entering or cancelling
        android.widget.ListView finished = activity.findViewById(R.id.lvComplete);
        // Clicks row 0, which is the only finished meeting, "Kick-off".
        finished.performItemClick(finished.getChildAt(0), 0, 0);
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.qn.millennium.activity.meet.CompleteMeetingDetailsActivity.class.getName(), next.getComponent().getClassName());
        android.app.Activity details = Robolectric.buildActivity(com.qn.millennium.activity.meet.CompleteMeetingDetailsActivity.class, next).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(details).contains("Kick-off")));
        // A finished meeting's details hide the row of meeting actions.
        assertEquals(android.view.View.GONE, details.findViewById(R.id.llMeetActions).getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void arrangingAMeetingPicksDurationDateTimeAndInvitees() {
        // the time picker keeps today's date: the test's day is put at noon (by the time zone) so later hours exist today
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Shifts the default zone so that local time is about noon. For example, with UTC hour 20
        // the offset is 12 - 20 = -8, giving "GMT-08:00"; with UTC hour 3 it gives "GMT+09:00".
        int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
        // The try/finally puts the original zone back even when an assertion fails.
        try {
            com.qn.millennium.activity.meet.MakeAppointActivity activity =
                    Robolectric.buildActivity(com.qn.millennium.activity.meet.MakeAppointActivity.class).setup().get();
            // Each picker row must be reachable on the phone-sized screen before it is used.
            for (int id : new int[]{R.id.rlDate, R.id.rlTime, R.id.tvDuration}) com.qn.millennium.OnPhone.reach(activity, id);
            activity.findViewById(R.id.tvDuration).performClick();
            android.widget.NumberPicker duration = wheels().get(0);
            // The duration wheel opens on the label at its current value. Index 3 must then show
            // the two-hour label.
            assertEquals("1个半小时", duration.getDisplayedValues()[duration.getValue()]);
            duration.setValue(3);
            TestSupport.confirmPicker();
            assertEquals("2个小时", text(activity, R.id.tvDuration));

            java.util.Calendar tomorrow = java.util.Calendar.getInstance();
            tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
            activity.findViewById(R.id.tvDate).performClick();
            List<android.widget.NumberPicker> date = wheels();
            date.get(0).setValue(tomorrow.get(java.util.Calendar.YEAR));
            // Calendar months start at 0 while the wheel shows 1 to 12, hence the + 1.
            date.get(1).setValue(tomorrow.get(java.util.Calendar.MONTH) + 1);
            date.get(2).setValue(tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
            TestSupport.confirmPicker();
            assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()), text(activity, R.id.tvDate));

            // an hour already past today is kept at the picker's range start (when it opened): tomorrow, that time is still to come
            activity.findViewById(R.id.tvTime).performClick();
            // The time shown when the picker opens, to minute precision. It is read right after
            // the picker opens.
            String opened = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date());
            // With local time near noon, hour 11 is already past today. The picker keeps its range
            // start and does not take 11.
            wheels().get(0).setValue(11);
            TestSupport.confirmPicker();
            assertEquals(opened, text(activity, R.id.tvTime));
            activity.findViewById(R.id.tvTime).performClick();
            // 14:30 is after noon, so it is inside today's range and kept as set.
            wheels().get(0).setValue(14);
            wheels().get(1).setValue(30);
            TestSupport.confirmPicker();
            assertEquals("14:30", text(activity, R.id.tvTime));

            // the contact picker: Li is picked; the grid shows Zhang and Li
            android.widget.GridView grid = activity.findViewById(R.id.gridView1);
            // Hands Li back from the contact picker into this grid.
            invite(activity, grid, other);
            // Zhang and Li, then the plus and minus cells
            assertEquals(4, grid.getAdapter().getCount());
            assertEquals(other.getString("account"),
                    ((com.qn.millennium.bean.SelectContactsReturnBean) grid.getAdapter().getItem(1)).getAccount());
            // a wrong pick is taken off: the minus cell shows the invitees' delete badges, Li's badge removes Li
            grid.getAdapter().getView(3, null, grid).findViewById(R.id.imgSubtract).performClick();
            android.view.View li = grid.getAdapter().getView(1, null, grid), badge = li.findViewById(R.id.rlDelete);
            // Measures with unspecified size so the badge's height is real and can be checked
            // above zero.
            li.measure(0, 0);
            assertTrue(badge.getVisibility() == android.view.View.VISIBLE && badge.getMeasuredHeight() > 0);
            badge.performClick();
            // Removing Li leaves Zhang and the plus and minus cells: 3.
            assertEquals(3, grid.getAdapter().getCount());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The wheels of the picker dialog on top, in order. */
    private static List<android.widget.NumberPicker> wheels() {
        List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        for (android.view.View view : TestSupport.dialogViews()) {
            if (view instanceof android.widget.NumberPicker) wheels.add((android.widget.NumberPicker) view);
        }
        return wheels;
    }

    /** The plus cell of an invitee grid opens the contact picker (MailListActivity): the friends are ticked and handed back. */
    private void invite(android.app.Activity host, android.widget.GridView grid, JSONObject... friends) {
        // Each friend must be befriended first so the picker lists them.
        for (JSONObject friend : friends) MailModule.befriend(backend.store, me, friend);
        // The plus cell is second to last. With Zhang alone there are 3 cells, so index 1 is the
        // plus cell.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 2, null, grid).findViewById(R.id.imgSubtract).performClick();
        Intent contacts = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        com.qn.millennium.activity.meet.MailListActivity picker =
                Robolectric.buildActivity(com.qn.millennium.activity.meet.MailListActivity.class, contacts).setup().get();
        android.widget.ExpandableListView list = picker.findViewById(R.id.expandableSelect);
        // Waits until the first group lists exactly the friends passed in.
        assertTrue(TestSupport.waitFor(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getChildrenCount(0) == friends.length));
        for (int i = 0; i < friends.length; i++) {
            // Position i + 1 skips the group row at flat position 0. The child's index is passed
            // as the id.
            list.performItemClick(list.getExpandableListAdapter().getChildView(0, i, false, null, list), i + 1, i);
        }
        picker.findViewById(R.id.tvAdd).performClick();
        // The picker must finish with result code 27. The same code and its result intent are
        // handed back to the host.
        assertEquals(27, org.robolectric.Shadows.shadowOf(picker).getResultCode());
        org.robolectric.Shadows.shadowOf(host).receiveResult(contacts, 27, org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        TestSupport.idle();
    }

    @Test
    public void meetingFilesListUploadAndShowTheNewFile() throws Exception {
        JSONObject meeting = meeting("Design review", 2);
        // An existing file row, so after two uploads the meeting has 3.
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
        // The add row starts the picker for a result. Its intent is kept to match the result
        // handed back.
        Intent pick = org.robolectric.Shadows.shadowOf(files).getNextStartedActivityForResult().intent;
        com.qn.millennium.activity.meet.UploadMeetFileActivity picker = pickTwoFiles(pick);
        org.robolectric.shadows.ShadowActivity shadowPicker = org.robolectric.Shadows.shadowOf(picker);
        assertEquals(28, shadowPicker.getResultCode());
        // Returns the picker's result, code 28, to the files screen.
        org.robolectric.Shadows.shadowOf(files).receiveResult(pick, 28, shadowPicker.getResultIntent());

        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(files).contains("agenda.pdf")));
        assertTrue(TestSupport.screenText(files).contains("会议纪要.docx"));
        // 1 stored file plus 2 uploaded gives 3 rows for this meeting.
        assertEquals(3, backend.store.select("meetingFiles", f -> f.getLongValue("meetingId") == meeting.getLongValue("id")).size());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void detailsShowTheMeetingAndOnlyTheSponsorCancels() {
        JSONObject meeting = meeting("Design review", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotStartMeetingDetailsActivity.class);
        intent.putExtra("meetingId", meeting.getLongValue("id"));
        NotStartMeetingDetailsActivity activity = Robolectric.buildActivity(NotStartMeetingDetailsActivity.class, intent).setup().get();

        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(activity).contains("Design review")));
        assertTrue(TestSupport.screenText(activity).contains("Li"));
        // Li is the sponsor, so Zhang's cancel must show the refusal toast and leave the one
        // meeting row stored.
        OnPhone.tap(activity, R.id.btnCancelMeet);
        // The wait's result is not asserted here; the next line checks the toast.
        TestSupport.waitFor(() -> "只有发起人可以取消会议".equals(toast()));
        assertEquals("只有发起人可以取消会议", toast());
        assertEquals(1, backend.store.table("meetings").size());

        // the meeting's files open from the details
        OnPhone.tap(activity, R.id.rlMeetFiles);
        Intent files = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.qn.millennium.activity.meet.MillenniumFileActivity.class.getName(), files.getComponent().getClassName());
        // The files screen receives the meeting id as a long extra.
        assertEquals(meeting.getLongValue("id"), files.getLongExtra("meetingId", 0));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sponsoringAMeetingStoresItAndEntersTheRoom() throws Exception {
        // the main screen's work folder 视频会议 opens the video meeting start page, which leads to sponsoring a meeting
        com.qn.millennium.activity.home.MainActivity main = com.qn.millennium.home.HomeSession.openMain();
        com.qn.millennium.home.HomeSession.openTab(main, R.id.item_tab3);
        androidx.recyclerview.widget.RecyclerView folders = main.findViewById(R.id.rv_fg_workclip);
        // Scrolls to the last of the 8 folders and lays the main screen out, so its view holder
        // exists.
        assertTrue(TestSupport.waitFor(() -> folders.getAdapter().getItemCount() == 8)); // 人事管理 hidden: no module permissions
        folders.scrollToPosition(7);
        com.qn.millennium.home.HomeSession.layout(main);
        android.view.View meetings = folders.findViewHolderForAdapterPosition(7).itemView;
        assertEquals("视频会议", ((android.widget.TextView) meetings.findViewById(R.id.tv_item_fg_workclip)).getText().toString());
        // Clears earlier started intents so TestSupport.next finds the screen opened by this
        // click.
        org.robolectric.Shadows.shadowOf(main).clearNextStartedActivities();
        meetings.findViewById(R.id.rl_item_fg_workclip).performClick();
        com.qn.millennium.activity.meet.VideoconferencingActivity start =
                TestSupport.next(main, com.qn.millennium.activity.meet.VideoconferencingActivity.class);
        start.findViewById(R.id.rlSponsorConfer).performClick();
        Intent sponsor = org.robolectric.Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(com.qn.millennium.activity.meet.SponsorConferActivity.class.getName(), sponsor.getComponent().getClassName());
        com.qn.millennium.activity.meet.SponsorConferActivity activity =
                Robolectric.buildActivity(com.qn.millennium.activity.meet.SponsorConferActivity.class, sponsor).setup().get();
        activity.findViewById(R.id.btnSponsor).performClick();
        // Sponsoring with an empty theme is refused with a toast.
        assertEquals("请输入会议主题", toast());
        TestSupport.idle();

        // two invitees and two files picked, the theme and 发起会议 are still reached on a phone
        JSONObject wang = backend.store.addUser("13800000003", "13800000003", "secret3", 1, "Wang");
        // Invites Li and then Wang. This order is the order of the accounts in toAccounts below.
        invite(activity, activity.findViewById(R.id.gridView1), other, wang);
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "File");
        folder.mkdirs();
        for (String name : new String[]{"agenda.pdf", "budget.xlsx"}) java.nio.file.Files.write(new java.io.File(folder, name).toPath(), name.getBytes());
        android.widget.GridView files = activity.findViewById(R.id.gridView2);
        // Cell 0 of the file grid starts the upload picker for a result.
        files.getAdapter().getView(0, null, files).findViewById(R.id.imgDocuments).performClick();
        Intent pick = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        com.qn.millennium.activity.meet.UploadMeetFileActivity picker = pickTwoFiles(pick);
        org.robolectric.Shadows.shadowOf(activity).receiveResult(pick, 28, org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        TestSupport.idle();
        // The two files picked bring the file grid to 4 cells.
        assertEquals(4, files.getAdapter().getCount());
        com.qn.millennium.OnPhone.type(activity, R.id.etTheme, "Budget");
        org.robolectric.Shadows.shadowOf(activity).clearNextStartedActivities();
        com.qn.millennium.OnPhone.tap(activity, R.id.btnSponsor);

        // Starting the room screen happens some time after the tap, so the test polls for it.
        assertTrue(TestSupport.waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.qn.millennium.activity.meet.VideoFrequencyActivity.class.getName(), next.getComponent().getClassName());
        JSONObject meeting = backend.store.table("meetings").get(0);
        assertEquals("Budget", meeting.getString("theme"));
        assertEquals(meeting.getLongValue("id"), next.getLongExtra("meetingId", 0));
        // The invitees' accounts, comma-joined in the order they were picked.
        assertEquals(other.getString("account") + "," + wang.getString("account"), next.getStringExtra("toAccounts"));
        assertEquals(2, backend.store.table("meetingFiles").size());
        assertTrue(meeting.getJSONArray("members").contains(other.getLongValue("userId")));

        // entering the room invites Li over the chat connection
        com.qn.millennium.chat.ChatTest.Peer li = new com.qn.millennium.chat.ChatTest.Peer(backend.wsUrl() + backend.store.login(other) + "/1");
        org.robolectric.android.controller.ServiceController<com.qn.millennium.im.JWebSocketClientService> service =
                Robolectric.buildService(com.qn.millennium.im.JWebSocketClientService.class).create().startCommand(0, 1);
        assertTrue(com.qn.millennium.chat.ChatTest.waitFor(() -> backend.chat().isOnline(me.getLongValue("userId"))));
        Robolectric.buildActivity(com.qn.millennium.activity.meet.VideoFrequencyActivity.class, next).setup();
        // Entering the room must send Li an "invite" frame from Zhang's account.
        assertTrue(com.qn.millennium.chat.ChatTest.waitFor(() -> li.first("invite") != null));
        assertEquals(me.getString("account"), li.first("invite").getJSONObject("message").getString("from"));
        li.closeBlocking();
        service.destroy();
    }

    /** The file picker lists the phone's files: the first two are ticked and handed back. */
    private static com.qn.millennium.activity.meet.UploadMeetFileActivity pickTwoFiles(Intent pick) {
        com.qn.millennium.activity.meet.UploadMeetFileActivity picker =
                Robolectric.buildActivity(com.qn.millennium.activity.meet.UploadMeetFileActivity.class, pick).setup().get();
        // the phone's folders are looked through off the main thread; the tabs come when that is done
        assertTrue(TestSupport.waitFor(() -> picker.findViewById(R.id.rv_doc) != null));
        androidx.recyclerview.widget.RecyclerView rows = picker.findViewById(R.id.rv_doc);
        // Measures and lays out the list at 720 by 1280 so rows 0 and 1 exist as children to
        // click.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        TestSupport.idle();
        // The upload button hands the two ticked files back as the picker's result.
        picker.findViewById(R.id.btnUpload).performClick();
        return picker;
    }
}
