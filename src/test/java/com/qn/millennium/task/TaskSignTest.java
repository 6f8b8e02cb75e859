package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.TaskSignVersion2Activity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.config.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.BackendServer;
import backend.TaskModule;

/** Job 17: the user's seal is placed on a task PDF and the signed copy is stored (sign/v2/signFile). */
@RunWith(RobolectricTestRunner.class)
public class TaskSignTest {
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
    public void sealIsPlacedAndTheSignedFileStored() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        JSONObject file = TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 1);
        String sealPath = backend.store.keepFile("seal.png", new byte[]{1, 2, 3});
        backend.store.table("seal").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("sealName", "千年设计院章").fluentPut("sealPath", sealPath).fluentPut("sealDefault", 1));
        CommonRequestBean request = new CommonRequestBean();
        request.filePath = file.getString("filePath");
        request.pdfPageWidth = 595;
        request.pdfPageHeight = 842;
        request.currentXScaleInPage = 0.5f;
        request.currentYScaleInPage = 0.5f;
        request.pageNum = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskSignVersion2Activity.class)
                .putExtra(Api.commonRequestBean, JSON.toJSONString(request));
        TaskSignVersion2Activity sign = Robolectric.buildActivity(TaskSignVersion2Activity.class, intent).setup().get();
        assertTrue(TestSupport.waitFor(() -> sign.currentSignData != null));
        sign.findViewById(R.id.ll_tasksign_change).performClick();
        assertEquals(View.VISIBLE, sign.findViewById(R.id.rl_sign_seal).getVisibility());
        TestSupport.idle();
        sign.findViewById(R.id.tv_tasksign_confirm).performClick();
        assertTrue(TestSupport.waitFor(sign::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        List<JSONObject> signed = backend.store.table("signedFile");
        assertEquals(1, signed.size());
        assertEquals(sealPath, signed.get(0).getString("sealPath"));
        assertEquals("297.5", signed.get(0).getString("coordinateX"));
        assertTrue(backend.store.files.containsKey(signed.get(0).getString("signedPath").substring("files/".length())));
    }
}
