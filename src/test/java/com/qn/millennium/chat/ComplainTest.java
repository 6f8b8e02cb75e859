/*
 * Drives the complaint screen against an in-process test backend. setUp starts the backend, adds
 * one user and stores that user's login token in shared preferences. Each test then builds the
 * screen, clicks submit, and checks both the toast and the backend's complaints table. tearDown
 * lets pending work run before the server stops.
 */
package com.qn.millennium.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.info.ComplainActivity;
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

/** A complaint from the chat settings is kept by the server; an empty one is refused on the screen. */
@RunWith(RobolectricTestRunner.class)
public class ComplainTest {
    private BackendServer backend;
    private JSONObject me;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        me = backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        // Stored in setUp, so the token is in place under Api.TOKEN before either test builds the
        // screen.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setStringValue(Api.TOKEN, backend.store.login(me));
    }

    @After
    public void tearDown() {
        // Idling first lets callbacks queued by the last click run while the server they talk to
        // is still up.
        TestSupport.idle();
        backend.stop();
    }

    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown; otherwise it reads the tvToast view inside the
        // toast's own view, which is where the app puts its text.
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString();
    }

    @Test
    public void complaintIsKept() {
        ComplainActivity activity = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etComplain)).setText("Spam messages");
        activity.findViewById(R.id.btnComplain).performClick();

        // Waiting until the screen finishes gives the asynchronous submit time to reach the server
        // before the table is read.
        assertTrue(TestSupport.waitFor(activity::isFinishing));
        assertEquals("投诉已提交", toast());
        assertEquals("Spam messages", backend.store.table("complaints").get(0).getString("content"));
    }

    @Test
    public void emptyComplaintIsRefused() {
        ComplainActivity activity = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        activity.findViewById(R.id.btnComplain).performClick();

        assertEquals("请输入投诉内容", toast());
        // The refusal happens on the screen, so the table can be checked at once without waiting
        // for any request.
        assertTrue(backend.store.table("complaints").isEmpty());
    }
}
