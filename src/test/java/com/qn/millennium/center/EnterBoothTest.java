package com.qn.millennium.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.account.SignedIn;
import com.qn.millennium.activity.center.enterprise.AddTeamIntroductionActivity;
import com.qn.millennium.activity.center.enterprise.EnterBoothActivity;
import com.qn.millennium.bean.OurTeamReturnBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The own enterprise booth: a team introduction added, then listed. */
@RunWith(RobolectricTestRunner.class)
public class EnterBoothTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        SignedIn.as(backend, "acme", "13900000081", 2, "Acme");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void addedTeamIsListedInTheBooth() {
        AddTeamIntroductionActivity add = Robolectric.buildActivity(AddTeamIntroductionActivity.class).setup().get();
        ((TextView) add.findViewById(R.id.etDepart)).setText("桥梁设计部");
        ((TextView) add.findViewById(R.id.etTeamIn)).setText("二十人的桥梁设计团队");
        add.findViewById(R.id.tvAdd).performClick();

        assertTrue(TestSupport.waitFor(add::isFinishing));
        assertEquals(103, shadowOf(add).getResultCode());

        EnterBoothActivity booth = Robolectric.buildActivity(EnterBoothActivity.class).setup().get();
        ListView list = booth.findViewById(R.id.listWorkExp);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        assertEquals("桥梁设计部", ((OurTeamReturnBean) list.getAdapter().getItem(0)).getTeamName());
    }
}
