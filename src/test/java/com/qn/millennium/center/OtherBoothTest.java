/*
 * Drives the two screens that show another user's booth records against a test backend, with the
 * app signed in as a first user. setUp starts the backend before each test, and tearDown stops it
 * afterwards. Each test writes rows straight into the backend store through record, then opens the
 * booth activity with the owner's userId as an extra. It then polls until the list adapters, which
 * are loaded asynchronously, hold those rows. The personal-booth test also taps the consult
 * control, then checks the consultation row the backend kept and the chat activity the booth
 * started.
 */
package com.qn.millennium.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.account.SignedIn;
import com.qn.millennium.activity.center.enterprise.OtherEnterBoothActivity;
import com.qn.millennium.activity.center.personal.OtherPersonalBoothActivity;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.bean.CompanyCaseReturnBean;
import com.qn.millennium.bean.OurTeamReturnBean;
import com.qn.millennium.bean.WorkExpListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** Someone else's personal booth (and consulting them) and another enterprise's booth. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
public class OtherBoothTest {
    /**
     * Fresh for each test: setUp starts it and tearDown stops it, so rows seeded by one test never
     * reach another.
     */
    private BackendServer backend;
    /**
     * The signed-in user returned by SignedIn.as; its userId is what the stored consultation must
     * name as the caller.
     */
    private JSONObject me;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        me = SignedIn.as(backend, "13800000071", "13800000071", 1, "Chu");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void anotherPersonsBoothListsTheirRecordsAndConsultOpensTheChat() {
        // A second user with the same user type as the signed-in one; its userId keys both the
        // seeded work row and the booth's intent extra.
        JSONObject expert = backend.store.addUser("13800000072", "13800000072", "secret1", 1, "Wei");
        // Exactly one work-experience row owned by the expert, so the list must end with a single
        // item whose job name matches.
        record("booth_workExp", expert, "companyName", "市政设计院", "jobName", "总工程师");

        // The booth is told whose records to show only through this long userId extra.
        Intent intent = new Intent().putExtra("userId", expert.getLongValue("userId"));
        OtherPersonalBoothActivity booth = Robolectric.buildActivity(OtherPersonalBoothActivity.class, intent).setup().get();
        ListView works = booth.findViewById(R.id.listWorkExp);
        // The adapter is set only when the booth's request returns, so the test polls for a
        // non-null adapter holding one row instead of reading it right after setup.
        assertTrue(TestSupport.waitFor(() -> works.getAdapter() != null && works.getAdapter().getCount() == 1));
        assertEquals("总工程师", ((WorkExpListBean) works.getAdapter().getItem(0)).getJobName());
        TextView name = booth.findViewById(R.id.tvPetNameBooth);
        assertTrue(TestSupport.waitFor(() -> "Wei".equals(name.getText().toString()))); // their nickname shows
        OnPhone.reach(booth, R.id.listWorkExp); // its row shows
        OnPhone.tap(booth, R.id.tv_person_booth_other_chat); // 咨询

        // Waiting for the started chat before reading the consultations table means the row must
        // be stored by then; get(0) on an empty table throws rather than failing an assertion.
        assertTrue(TestSupport.waitFor(() -> shadowOf(booth).peekNextStartedActivity() != null));
        JSONObject consultation = backend.store.table("consultations").get(0);
        assertEquals(me.getLongValue("userId"), consultation.getLongValue("userId"));
        // The expert's id is compared as a string under personalUserId, while the caller's id is
        // compared as a long, matching how each is read from the row.
        assertEquals(expert.getString("userId"), consultation.getString("personalUserId"));
        // peekNextStartedActivity only looked at the intent; getNextStartedActivity takes it off
        // the shadow's queue.
        Intent chat = shadowOf(booth).getNextStartedActivity();
        assertEquals(InfoEmotionActivity.class.getName(), chat.getComponent().getClassName());
        // A default of 0 for a missing addPerId extra cannot equal the expert's real id, so an
        // absent extra fails the match.
        assertEquals(expert.getLongValue("userId"), chat.getLongExtra("addPerId", 0));
    }

    @Test
    public void anotherEnterprisesBoothListsItsTeamsAndCases() {
        // Added with user type 2, unlike the type-1 users elsewhere, and with an account name that
        // differs from its phone number.
        JSONObject company = backend.store.addUser("roadco", "13900000073", "secret1", 2, "Road Co");
        // One team row and one case row, each in its own table, feed the two separate lists
        // checked below.
        record("booth_teamIntr", company, "teamName", "隧道设计部", "teamProfile", "三十人");
        record("booth_companyCase", company, "caseName", "滨江隧道", "caseDate", "2023-05-01");

        Intent intent = new Intent().putExtra("userId", company.getLongValue("userId"));
        OtherEnterBoothActivity booth = Robolectric.buildActivity(OtherEnterBoothActivity.class, intent).setup().get();
        // The enterprise layout reuses the listWorkExp id for its team list, and
        // gridIndividualWorks holds its cases.
        ListView teams = booth.findViewById(R.id.listWorkExp);
        AbsListView cases = booth.findViewById(R.id.gridIndividualWorks);
        // Each list gets its adapter when its own request returns; only the presence of both is
        // awaited, then item 0 of each is read.
        assertTrue(TestSupport.waitFor(() -> teams.getAdapter() != null && cases.getAdapter() != null));
        assertEquals("隧道设计部", ((OurTeamReturnBean) teams.getAdapter().getItem(0)).getTeamName());
        assertEquals("滨江隧道", ((CompanyCaseReturnBean) cases.getAdapter().getItem(0)).getCaseName());
    }

    /** A booth record of another user, as the booth module keeps it. */
    private void record(String table, JSONObject owner, String... fields) {
        // JSONObject(true) is fastjson's ordered form, so the row keeps its fields in the order
        // they are put.
        JSONObject row = new JSONObject(true);
        // Every row gets a fresh id from the store's shared counter, and the owner's userId under
        // ownerId ties it to the booth being opened.
        row.put("id", backend.store.nextId());
        row.put("ownerId", owner.getLongValue("userId"));
        // fields alternates names and values: record(t, o, "a", "1", "b", "2") puts a=1 and b=2;
        // an odd count reads past the end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) row.put(fields[i], fields[i + 1]);
        // The row goes straight into the named table with no request, so the booth can only see it
        // through its own load.
        backend.store.table(table).add(row);
    }
}
