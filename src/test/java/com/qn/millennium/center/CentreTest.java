package com.qn.millennium.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.account.SignedIn;
import com.qn.millennium.activity.center.personal.MyCodeActivity;
import com.qn.millennium.activity.center.personal.PersonalCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The personal centre hub and my QR code. */
@RunWith(RobolectricTestRunner.class)
public class CentreTest {
    private BackendServer backend;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        user = SignedIn.as(backend, "13800000051", "13800000051", 1, "Zheng");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void centreShowsThePointsAndACertificationUnderReview() {
        JSONObject points = new JSONObject();
        points.put("userId", user.getLongValue("userId"));
        points.put("source", "project");
        points.put("amount", 12);
        backend.store.table("points").add(points);
        JSONObject certification = new JSONObject();
        certification.put("userId", user.getLongValue("userId"));
        certification.put("kind", "personal");
        certification.put("state", 3);
        backend.store.table("certifications").add(certification);

        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TextView total = centre.findViewById(R.id.tvIntegral);
        TextView status = centre.findViewById(R.id.tvCerStatus);
        assertTrue(TestSupport.waitFor(() -> "审核中".equals(status.getText().toString())));
        assertTrue(TestSupport.waitFor(() -> "12.0".equals(total.getText().toString())));
    }

    @Test
    public void myCodeIsMadeByTheServerAndShown() {
        MyCodeActivity code = Robolectric.buildActivity(MyCodeActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> code.findViewById(R.id.rlCode).getVisibility() == View.VISIBLE
                && !backend.store.files.isEmpty()));
        assertTrue(backend.store.files.keySet().iterator().next().endsWith("qrcode.png"));
    }
}
