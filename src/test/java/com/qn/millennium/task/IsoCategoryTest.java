package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.ISOCategoryListNewActivity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.config.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

/** Job 15: the ISO category list (getCategoryList, isSelectAll); a picked category is added to the task (addIso). */
@RunWith(RobolectricTestRunner.class)
public class IsoCategoryTest {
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
    public void pickedCategoryIsAddedToTheTask() {
        JSONObject task = TaskFixture.addTask(backend, TaskFixture.loginEnterprise(backend), "综合楼施工图", "进行中");
        // the task already has one form, so nothing is preselected
        backend.store.table("iso").add(new JSONObject().fluentPut("taskId", task.getLongValue("id")).fluentPut("categoryId", 1));
        CommonRequestBean request = new CommonRequestBean();
        request.taskId = task.getLongValue("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ISOCategoryListNewActivity.class)
                .putExtra(Api.commonRequestBean, JSON.toJSONString(request));
        ISOCategoryListNewActivity categories = Robolectric.buildActivity(ISOCategoryListNewActivity.class, intent).setup().get();
        RecyclerView list = categories.findViewById(R.id.rv_common_select);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 2));
        TaskFixture.clickRow(list, 1);
        categories.findViewById(R.id.tv_library_manage_delete).performClick();
        List<JSONObject> isos = backend.store.table("iso");
        assertTrue(TestSupport.waitFor(() -> isos.size() == 2));
        assertEquals(2, isos.get(1).getIntValue("categoryId"));
        assertTrue(categories.isFinishing());
    }
}
