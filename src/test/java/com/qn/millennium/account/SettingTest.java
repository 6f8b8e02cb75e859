package com.qn.millennium.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The settings hub. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void showsTheBoundPhoneMasked() {
        SignedIn.as(backend, "13800000011", "13800000011", 1, "Li");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView phone = setting.findViewById(R.id.tvChangePhone);
        assertTrue(TestSupport.waitFor(() -> phone.getText().length() > 0));
        assertEquals("138****0011", phone.getText().toString());
    }
}
