package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.Task1FileActivity;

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

/** Job 13: a task's file area (getFileList) puts a checked file into the cloud disk (upCloudFile). */
@RunWith(RobolectricTestRunner.class)
public class TaskFileAreaTest {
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
    public void checkedFileGoesToTheCloudDisk() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 1).put("fileSort", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Task1FileActivity.class).putExtra("taskId", task.getLongValue("id"));
        Task1FileActivity files = Robolectric.buildActivity(Task1FileActivity.class, intent).setup().get();
        RecyclerView list = files.findViewById(R.id.rv_common_select);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        TaskFixture.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_task_file_check).performClick();
        TaskFixture.clickRow(files.findViewById(R.id.rv_task_operation1), 1); // 存入云盘
        List<JSONObject> cloud = backend.store.table("cloudFile");
        assertTrue(TestSupport.waitFor(() -> cloud.size() == 1));
        assertEquals("plan.pdf", cloud.get(0).getString("fileName"));
    }
}
