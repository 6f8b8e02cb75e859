/*
 * Checks that the consultants tab lists everyone with a booth_perInfo row, that tapping a row
 * opens that person's booth, and that a consultant's detail page can start a consultation. Each
 * test starts a fresh backend and logs in a viewer through HomeSession before any screen is built.
 * Most consultants are seeded straight into the backend store through consultant(). One test
 * instead saves a booth through PersonalBoothActivity and BasicMaterialActivity, so the list is
 * checked against what the app itself writes. tearDown idles before it stops the backend.
 */
package com.qn.millennium.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.center.personal.BasicMaterialActivity;
import com.qn.millennium.activity.center.personal.OtherPersonalBoothActivity;
import com.qn.millennium.activity.center.personal.PersonalBoothActivity;
import com.qn.millennium.activity.consultant.ConsultantDetailsActivity;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.fragment.ConsultantNewFragment;
import com.qn.millennium.activity.subject.SubjectSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The consultants tab lists the people who show a booth (saved through the booth screen) and opens a consultant's booth; a consultant's detail page. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantTabTest {
    /**
     * A new server for each test. Its store is both seeded and read back by the assertions.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Every test runs as this type-1 account. Its nickname is what the booth-saving test later
        // expects to see as the first list row.
        HomeSession.logIn(backend, "13800000021", 1, "Viewer");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void consultantsAreListedAndOneOpensTheirBooth() {
        // The returned user is kept so its userId can be compared with the extra on the booth
        // intent.
        JSONObject wang = consultant("13800000022", "Wang Fang", "结构设计");
        consultant("13800000023", "Zhao Lin", "给排水");
        MainActivity main = HomeSession.openMain();
        HomeSession.openTab(main, R.id.item_tab2);

        assertTrue(HomeSession.waitForText(main, "Wang Fang"));
        assertTrue(TestSupport.screenText(main).contains("Zhao Lin"));
        assertTrue(TestSupport.screenText(main).contains("结构设计"));
        RecyclerView list = main.findViewById(R.id.rv_common_select);
        // Clears anything MainActivity started while opening, so the next getNextStartedActivity
        // returns only what the row click starts.
        shadowOf(main).clearNextStartedActivities();
        // "综合排序": in the order the booths were opened
        list.getChildAt(0).performClick();
        TestSupport.idle();
        // Row 0 must be the first consultant seeded. The userId extra is read with a default of 0,
        // so a missing extra fails the comparison instead of throwing.
        Intent booth = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherPersonalBoothActivity.class.getName(), booth.getComponent().getClassName());
        // Compared as a long, because consultant() stores the userId with getLongValue.
        assertEquals(wang.getLongValue("userId"), booth.getLongExtra("userId", 0));
        // the tab's search bar opens the search screen
        TestSupport.idle();
        // rlTaskSearch is looked up inside the consultants fragment's own view, not the whole
        // activity.
        tabView(main).findViewById(R.id.rlTaskSearch).performClick();
        TestSupport.idle();
        assertEquals(SubjectSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personWhoSavesTheirBoothIsListed() {
        PersonalBoothActivity booth = Robolectric.buildActivity(PersonalBoothActivity.class).setup().get();
        // Polls until the booth screen has loaded and shows, for the speciality, the text it shows
        // before any booth material is saved.
        assertTrue(TestSupport.waitFor(() -> "无".equals(((TextView) booth.findViewById(R.id.tvGoodAtBooth)).getText().toString())));
        booth.findViewById(R.id.rlEditBasic).performClick();
        // Builds the material screen from the exact intent the booth screen started, so it
        // receives the same extras.
        BasicMaterialActivity material = Robolectric.buildActivity(BasicMaterialActivity.class, shadowOf(booth).getNextStartedActivity()).setup().get();
        ((TextView) material.findViewById(R.id.etGoodAtField)).setText("钢结构");
        ((TextView) material.findViewById(R.id.tvWorkingSeniority)).setText("5-10年");
        ((TextView) material.findViewById(R.id.tvProfe)).setText("高级工程师");
        // tvAdd saves the three fields. The activity finishing is taken as the sign that the save
        // finished.
        material.findViewById(R.id.tvAdd).performClick();
        assertTrue(TestSupport.waitFor(material::isFinishing));

        // The logged-in user saved the booth, so the first row must carry that user's nickname and
        // the speciality just entered.
        MainActivity main = HomeSession.openMain();
        HomeSession.openTab(main, R.id.item_tab2);
        RecyclerView list = main.findViewById(R.id.rv_common_select);
        // Layout is redone on every poll because RecyclerView rows appear only after a layout
        // pass. The null check covers a row that has no tvConNick view.
        assertTrue(TestSupport.waitFor(() -> {
            HomeSession.layout(main);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvConNick) != null
                    && "Viewer".equals(((TextView) list.getChildAt(0).findViewById(R.id.tvConNick)).getText().toString());
        }));
        assertEquals("钢结构", ((TextView) list.getChildAt(0).findViewById(R.id.tvGoodA)).getText().toString());
    }

    @Test
    public void consultantDetailShowsTheBoothAndStartsAConsultation() {
        JSONObject li = consultant("13800000024", "Li Wei", "暖通");
        // A booth row keyed by the consultant's id as a string, with a fixed id of 1. The detail
        // page is expected to show this speciality once it loads.
        backend.store.table("booth_perInfo").add(new JSONObject().fluentPut("ownerId", li.getString("userId")).fluentPut("id", 1)
                .fluentPut("speciality", "暖通设计").fluentPut("professionalQualifications", "工程师").fluentPut("workTime", "3"));
        // personalUserId, nickname and consuAccount are the extras the detail activity is started
        // with here.
        Intent intent = new Intent().putExtra("personalUserId", li.getLongValue("userId")).putExtra("nickname", "Li Wei")
                .putExtra("consuAccount", "13800000024");
        ConsultantDetailsActivity detail = Robolectric.buildActivity(ConsultantDetailsActivity.class, intent).setup().get();
        assertTrue(TestSupport.waitFor(() -> "暖通设计".equals(((TextView) detail.findViewById(R.id.tvGoodAtBooth)).getText().toString())));
        detail.findViewById(R.id.btnImmedConsultation).performClick();
        // Tapping btnImmedConsultation must add a row to the consultations table. The row's
        // personalUserId must match the consultant, not the viewer.
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("consultations").isEmpty()));
        assertEquals(li.getString("userId"), backend.store.table("consultations").get(0).getString("personalUserId"));
    }

    /** A person whose booth's basic material is stored (as BasicMaterialActivity saves it). */
    private JSONObject consultant(String phone, String name, String speciality) {
        JSONObject user = backend.store.addUser(phone, phone, "secret", 1, name);
        backend.store.table("booth_perInfo").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("ownerId", user.getLongValue("userId"))
                .fluentPut("speciality", speciality).fluentPut("professionalQualifications", "高级").fluentPut("workTime", "5-10年"));
        return user;
    }

    /**
     * Returns null if no ConsultantNewFragment is attached yet, and the caller's findViewById
     * would then throw.
     */
    private static android.view.View tabView(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConsultantNewFragment) return f.getView();
        }
        return null;
    }
}
