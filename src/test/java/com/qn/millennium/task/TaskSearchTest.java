/*
 * Covers task search and the region picker, with an enterprise user logged in by setUp. The name
 * search and the keyword search each store two tasks, search for part of one task's name, expect
 * exactly that task in the list and check the Intent its row starts; the keyword search also
 * builds the new detail screen and waits for its name and status. The region test stores two
 * regions and checks that the picked one comes back in the result Intent.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.activity.task.MyTaskListSearchActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsNew2Activity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.SelectRegionActivity;
import com.qn.millennium.activity.task.TaskSearchNameActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** Jobs 7 and 12: searching tasks by name (searchTaskList) lists the found task once and opens it; the region picker lists the stored regions. */
@RunWith(RobolectricTestRunner.class)
public class TaskSearchTest {
    private BackendServer backend;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        user = TaskFixture.loginEnterprise(backend);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void taskFoundByNameOpensItsDetail() throws Exception {
        TaskFixture.addTask(backend, user, "住宅楼A", "进行中");
        JSONObject office = TaskFixture.addTask(backend, user, "办公楼", "待启动");
        TaskSearchNameActivity search = Robolectric.buildActivity(TaskSearchNameActivity.class).setup().get();
        // Only 办公楼 contains 办公, so exactly one row is expected.
        OnPhone.type(search, R.id.etChoice, "办公");
        OnPhone.tap(search, R.id.btnChoice);
        RecyclerView list = search.findViewById(R.id.taskList);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(list) == 1));
        for (int i = 0; i < 20; i++) { // a short list is at its bottom at once: the screen asks the next page till one is empty
            Thread.sleep(25);
            TestSupport.idle();
        }
        // After about 500 ms of repeated idling there is still one row, so the further page
        // requests did not add the task again.
        assertEquals(1, TestSupport.rows(list));
        // Lays out the list so that row 0's view holder exists before it is clicked.
        TaskFixture.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llTaskDeta).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(TaskTotalDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The detail is told which task to show through the taskId extra, which must be the office
        // task's id.
        assertEquals(office.getLongValue("id"), next.getLongExtra("taskId", 0));
    }

    /** Job 12: the new task search (MyTaskListSearchActivity) finds by keyword and opens TaskTotalDetailsNew2Activity. */
    @Test
    public void keywordSearchOpensTheNewDetail() {
        TaskFixture.addTask(backend, user, "住宅楼A", "进行中");
        JSONObject office = TaskFixture.addTask(backend, user, "办公楼", "待启动");
        // The screen reads its query settings from this bean, serialised to a JSON string with
        // fastjson, and here taskType is set to 1.
        CommonRequestBean request = new CommonRequestBean();
        request.taskType = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTaskListSearchActivity.class)
                .putExtra("commonRequestBean", JSON.toJSONString(request));
        MyTaskListSearchActivity search = Robolectric.buildActivity(MyTaskListSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search_title_content)).setText("办公");
        search.findViewById(R.id.tv_search_title_search).performClick();
        RecyclerView list = search.findViewById(R.id.rv_fragment_library_detail);
        // getData counts only the task rows and leaves out any load-more row the adapter adds.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        TaskFixture.clickRow(list, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(TaskTotalDetailsNew2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(office.getLongValue("id"), next.getLongExtra("taskId", 0));
        TaskTotalDetailsNew2Activity detail = Robolectric.buildActivity(TaskTotalDetailsNew2Activity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.tv_taskdetailsnew2_name);
        // The detail loads the task asynchronously, so the name is polled for before the status is
        // read once.
        assertTrue(TestSupport.waitFor(() -> "办公楼".equals(name.getText().toString())));
        assertEquals("待启动", ((TextView) detail.findViewById(R.id.tv_taskdetailsnew2_status)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void regionIsPicked() {
        backend.store.table("region").add(new JSONObject().fluentPut("name", "华东"));
        backend.store.table("region").add(new JSONObject().fluentPut("name", "华南"));
        // The result is read back under the same name that is passed here as the type extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRegionActivity.class).putExtra("type", "区域");
        SelectRegionActivity select = Robolectric.buildActivity(SelectRegionActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_base_select);
        // There is one row per stored region.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // 保存 (for a region of one's own, typed in the field) stands in the title bar beside the stored regions
        assertEquals("保存", ((TextView) OnPhone.reach(select, R.id.tvAdd)).getText().toString());
        // Row 1 is the second stored region, 华南, and clicking it sets the result straight away.
        TaskFixture.clickRow(list, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("华南", shadowOf(select).getResultIntent().getStringExtra("区域"));
    }
}
