package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.TaskSignVersion3OfMultiActivity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.config.Api;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;
import backend.TaskModule;

/** Job 17: one seal placement signs every file of a batch (signFilePhoneBatch); the signed copies are stored. */
@RunWith(RobolectricTestRunner.class)
public class TaskBatchSignTest {
    private BackendServer backend;

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void batchIsSigned() throws Exception {
        backend = TestSupport.startBackend();
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        JSONObject first = TaskModule.addFile(backend, task.getLongValue("id"), user, "a.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 1);
        JSONObject second = TaskModule.addFile(backend, task.getLongValue("id"), user, "b.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 1);
        String sealPath = backend.store.keepFile("seal.png", new byte[]{1, 2, 3});
        backend.store.table("seal").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("sealName", "千年设计院章").fluentPut("sealPath", sealPath).fluentPut("sealDefault", 1));
        CommonRequestBean request = new CommonRequestBean();
        request.filePath = first.getString("filePath");
        request.fileName = "a.pdf";
        request.filePathList = new ArrayList<>(Arrays.asList(first.getString("filePath"), second.getString("filePath")));
        request.pageNum = "1";
        request.pdfPageWidth = 595;
        request.pdfPageHeight = 842;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskSignVersion3OfMultiActivity.class)
                .putExtra(Api.commonRequestBean, JSON.toJSONString(request));
        TaskSignVersion3OfMultiActivity sign = Robolectric.buildActivity(TaskSignVersion3OfMultiActivity.class, intent).setup().get();
        assertTrue(TestSupport.waitFor(() -> sign.currentSignData != null));
        android.view.View decor = sign.getWindow().getDecorView(); // laid out, so that the page has a size to place the seal on
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        sign.doOnTabListener(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 360, 300, 0)); // a tap on the page places the seal
        assertTrue(TestSupport.waitFor(() -> sign.findViewById(R.id.rl_sign_seal).getVisibility() == android.view.View.VISIBLE));
        sign.findViewById(R.id.tv_tasksign_confirm).performClick();
        assertTrue(TestSupport.waitFor(() -> backend.store.table("signedFile").size() == 2));
        assertEquals(second.getString("filePath"), backend.store.table("signedFile").get(1).getString("filePath"));
    }
}
