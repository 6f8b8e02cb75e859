package com.qn.millennium.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.UploadCloudFileActivity;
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

/** Job 14: a file of the user's cloud disk (getCloudFileList) is copied into the task's files (copyCloudFile). */
@RunWith(RobolectricTestRunner.class)
public class CloudCopyTest {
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
    public void cloudFileIsCopiedIntoTheTask() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        byte[] content = "DWG".getBytes(StandardCharsets.UTF_8);
        backend.store.table("cloudFile").add(new JSONObject(true).fluentPut("id", backend.store.nextId())
                .fluentPut("userId", user.getLongValue("userId")).fluentPut("fileName", "site.dwg")
                .fluentPut("fileSize", "3B").fluentPut("filePath", backend.store.keepFile("site.dwg", content)));
        CommonRequestBean request = new CommonRequestBean();
        request.taskId = task.getLongValue("id");
        request.fileSort = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadCloudFileActivity.class)
                .putExtra(Api.commonRequestBean, JSON.toJSONString(request));
        UploadCloudFileActivity cloud = Robolectric.buildActivity(UploadCloudFileActivity.class, intent).setup().get();
        RecyclerView list = cloud.findViewById(R.id.rv_common_select);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        TaskFixture.clickRow(list, 0);
        cloud.findViewById(R.id.tv_library_manage_delete).performClick();
        assertTrue(TestSupport.waitFor(cloud::isFinishing));
        List<JSONObject> files = backend.store.table("taskFile");
        assertEquals(1, files.size());
        assertEquals(task.getLongValue("id"), files.get(0).getLongValue("taskId"));
        assertEquals("site.dwg", files.get(0).getString("fileName"));
        assertArrayEquals(content, backend.store.files.get(files.get(0).getString("identification")));
    }
}
