/*
 * Drives the two ISO category pickers against a local backend and checks the "iso" table it ends
 * up holding. The first test opens the newer list straight from a serialized request and adds a
 * second form to a task. The second test starts from the task's ISO area: it picks a sheet major
 * from a dialog, follows the intent to the older category list and uploads one form. Each test
 * starts a fresh backend in setUp, and tearDown drains pending main-loop work before stopping it.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.ISOCategoryListActivity;
import com.qn.millennium.activity.task.ISOCategoryListNewActivity;
import com.qn.millennium.activity.task.TaskISOFileActivity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.config.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

/** Job 15: the ISO category lists (getCategoryList, isSelectAll); a picked category is added to the task (addIso). */
@RunWith(RobolectricTestRunner.class)
public class IsoCategoryTest {
    /**
     * Fresh for every test; its store holds the tables that the screens read and write through the
     * app's requests.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Runs the queued main-loop tasks first, so callbacks still waiting for a reply finish
        // before the server goes away.
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void pickedCategoryIsAddedToTheTask() {
        // Logs in as an enterprise and stores a task in progress; its id keys every later row and
        // request.
        JSONObject task = TaskFixture.addTask(backend, TaskFixture.loginEnterprise(backend), "综合楼施工图", "进行中");
        // the task already has one form, so nothing is preselected
        backend.store.table("iso").add(new JSONObject().fluentPut("taskId", task.getLongValue("id")).fluentPut("categoryId", 1));
        // The screen reads its task id from this bean, which is passed as a JSON string under
        // Api.commonRequestBean.
        CommonRequestBean request = new CommonRequestBean();
        request.taskId = task.getLongValue("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ISOCategoryListNewActivity.class)
                .putExtra(Api.commonRequestBean, JSON.toJSONString(request));
        ISOCategoryListNewActivity categories = Robolectric.buildActivity(ISOCategoryListNewActivity.class, intent).setup().get();
        RecyclerView list = categories.findViewById(R.id.rv_common_select);
        // Waits until the adapter is attached and holds more than two categories, which means the
        // backend's category list has arrived.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 2));
        // Picks the second row; the assertion below expects it to be category 2.
        TaskFixture.clickRow(list, 1);
        // Sends the pick; the request it makes is what adds the second iso row.
        categories.findViewById(R.id.tv_library_manage_delete).performClick();
        // The test keeps this list and polls it below, so the wait depends on the list showing
        // rows the backend adds later.
        List<JSONObject> isos = backend.store.table("iso");
        assertTrue(TestSupport.waitFor(() -> isos.size() == 2));
        assertEquals(2, isos.get(1).getIntValue("categoryId"));
        assertTrue(TestSupport.waitFor(categories::isFinishing)); // once the answer has come
    }

    /** The task's ISO area adds forms by template: the major of the task's sheets is picked, then a category (ISOCategoryListActivity). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void templateIsAddedFromTheTaskIsoArea() {
        JSONObject task = TaskFixture.addTask(backend, TaskFixture.loginEnterprise(backend), "综合楼施工图", "进行中");
        // The task gets one child sheet (taskType 2 with parentTaskId set) that has a single
        // major, 建筑; the ISO area offers the majors of these sheets.
        JSONArray majors = new JSONArray();
        majors.add(new JSONObject().fluentPut("majorName", "建筑"));
        backend.store.table("task").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("taskType", 2)
                .fluentPut("parentTaskId", task.getLongValue("id")).fluentPut("majorList", majors));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskISOFileActivity.class).putExtra("taskId", task.getLongValue("id"));
        TaskISOFileActivity area = Robolectric.buildActivity(TaskISOFileActivity.class, intent).setup().get();
        // Waits until the area has loaded exactly that one sheet major, because the add button
        // uses this list.
        assertTrue(TestSupport.waitFor(() -> area.selectSheetMajorList.size() == 1));
        area.findViewById(R.id.rlAddFile).performClick();
        // Picking row 0 of the major dialog should start the category list, with the major in its
        // intent.
        TaskFixture.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_task_select_major), 0);
        Intent next = shadowOf(area).getNextStartedActivity();
        assertEquals(ISOCategoryListActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so it gets the major the area chose.
        ISOCategoryListActivity categories = Robolectric.buildActivity(ISOCategoryListActivity.class, next).setup().get();
        RecyclerView list = categories.findViewById(R.id.rv_fragment_library_detail);
        // As in the first test, more than two rows means the categories have loaded.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 2));
        TaskFixture.clickRow(list, 1);
        // The upload button is tapped through OnPhone, on the phone-sized screen set by @Config.
        OnPhone.tap(categories, R.id.tvUpload);
        assertTrue(TestSupport.waitFor(categories::isFinishing)); // the answer (the store is read after it, not while it is written)
        List<JSONObject> isos = backend.store.table("iso");
        // One row only: the task had no forms before, and the second row again gives category 2.
        assertEquals(1, isos.size());
        assertEquals(2, isos.get(0).getIntValue("categoryId"));
        // The major picked in the dialog is stored with the form.
        assertEquals("建筑", isos.get(0).getString("majorName"));
    }
}
