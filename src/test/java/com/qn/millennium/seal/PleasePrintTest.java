package com.qn.millennium.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.print.AllPleasePrintActivity;
import com.qn.millennium.activity.print.PleasePrintDetailsActivity;
import com.qn.millennium.activity.print.PrintRemarksActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Seal ("please print") applications: creating one from its last page, then the list. */
@RunWith(RobolectricTestRunner.class)
public class PleasePrintTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        JSONObject user = backend.store.addUser("staff", "13800000010", "pw", 1, "职员");
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, 1);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    private PrintRemarksActivity createApplication(String name) {
        JSONObject info = new JSONObject();
        info.put("engineeringName", name);
        info.put("engineeringNum", "GC-001");
        info.put("applicantDepartment", "设计部");
        Intent intent = new Intent().putExtra("SignInfoBean", info.toJSONString()).putExtra("engineeringName", name);
        PrintRemarksActivity activity = Robolectric.buildActivity(PrintRemarksActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etPrintRemarks)).setText("加急");
        activity.findViewById(R.id.btnRemarksSave).performClick();
        return activity;
    }

    @Test
    public void createApplication_storedAndDetailsOpen() {
        PrintRemarksActivity activity = createApplication("综合楼施工图");
        assertTrue(TestSupport.waitFor(activity::isFinishing));
        JSONObject sign = backend.store.table("sign").get(0);
        assertEquals("综合楼施工图", sign.getString("engineeringName"));
        assertEquals("加急", sign.getJSONObject("info").getString("remark"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PleasePrintDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sign.getLongValue("id"), next.getLongExtra("signId", 0));
    }

    @Test
    public void applicationList_showsCreatedApplication() {
        createApplication("综合楼施工图");
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("sign").isEmpty()));
        AllPleasePrintActivity list = Robolectric.buildActivity(AllPleasePrintActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.taskList);
        assertTrue(TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
    }
}
