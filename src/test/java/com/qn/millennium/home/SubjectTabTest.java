/*
 * Seeds demand rows from one publisher, then logs in a different user and opens the subjects tab
 * on the main screen. The test checks that the most recently added demand is the first row and
 * that tapping it passes that demand to SubjectDetailsNewActivity as JSON. It then opens the tab's
 * search, types part of the other demand's name, and checks that the single match opens with the
 * right demand.
 */
package com.qn.millennium.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.fragment.SubjectNewFragment;
import com.qn.millennium.activity.subject.SubjectDetailsNewActivity;
import com.qn.millennium.activity.subject.SubjectSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The subjects tab lists the published demands, newest first, and opens a demand's detail; its search finds one. */
@RunWith(RobolectricTestRunner.class)
public class SubjectTabTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // No login here, because the test adds the publisher first and then logs in a second user.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void demandsAreListedAndOneOpensItsDetail() {
        JSONObject publisher = backend.store.addUser("13800000051", "13800000051", "secret", 1, "Ma Li");
        demand(publisher, "体育馆设计");
        // Added second, so it gets the larger id. It is expected as row 0, the newest first.
        demand(publisher, "码头设计");
        HomeSession.logIn(backend, "13800000052", 1, "Su Qing");
        MainActivity main = HomeSession.openMain();
        HomeSession.openTab(main, R.id.item_tab4);

        assertTrue(HomeSession.waitForText(main, "码头设计"));
        assertTrue(TestSupport.screenText(main).contains("体育馆设计"));
        RecyclerView list = main.findViewById(R.id.rv_common_select);
        shadowOf(main).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        TestSupport.idle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SubjectDetailsNewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the demand as a JSON string, with its fields under demandInfo.
        assertEquals("码头设计", JSON.parseObject(detail.getStringExtra("data")).getJSONObject("demandInfo").getString("projectName"));

        // the tab's search finds a demand by its name and opens its detail
        tabView(main).findViewById(R.id.rlTaskSearch).performClick();
        TestSupport.idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SubjectSearchActivity.class.getName(), open.getComponent().getClassName());
        SubjectSearchActivity search = Robolectric.buildActivity(SubjectSearchActivity.class, open).setup().get();
        search.etSearchView.setText("体育");
        // Moves the main looper's clock forward 300 ms, so search work posted with a delay after
        // the text change runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(TestSupport.waitFor(() -> !search.commonMultiBeans.isEmpty()));
        // The partial name matches exactly one of the two demands.
        assertEquals(1, search.commonMultiBeans.size());
        assertTrue(HomeSession.waitForText(search, "体育馆设计"));
        ((RecyclerView) search.findViewById(R.id.rv_fragment_library_detail)).getChildAt(0).performClick();
        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals(SubjectDetailsNewActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("体育馆设计", JSON.parseObject(found.getStringExtra("data")).getJSONObject("demandInfo").getString("projectName"));
    }

    private void demand(JSONObject publisher, String name) {
        // The true flag makes the fastjson object keep insertion order. Field names such as
        // projectDeadlin and desginCharge are the keys as stored.
        JSONObject d = new JSONObject(true);
        d.put("id", backend.store.nextId());
        d.put("projectName", name);
        d.put("projectPublisherId", publisher.getLongValue("userId"));
        d.put("projectPublisherType", 1);
        d.put("projectPublishTime", "2026-01-01 10:00:00");
        d.put("projectDeadlin", "2099-12-31 18:00:00");
        d.put("projectClassify", "方案设计");
        d.put("projectMajor", "建筑");
        d.put("desginCharge", "8000");
        d.put("tenderType", 1);
        backend.store.table("demand").add(d);
    }

    /**
     * Returns null if no SubjectNewFragment is attached.
     */
    private static android.view.View tabView(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SubjectNewFragment) return f.getView();
        }
        return null;
    }
}
