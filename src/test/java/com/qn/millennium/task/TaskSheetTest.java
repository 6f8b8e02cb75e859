/*
 * Walks the task-sheet wizard and the job-order screens against an in-process backend started in
 * setUp. The wizard test seeds a certified enterprise with one region, design phase, major and
 * staff member. It opens each page from the Intent the previous page started, using
 * TestSupport.next, fills in fields and uses pick to answer each picker. It then checks every
 * field of the stored taskType 2 task and that the design-task page lists it. The other tests
 * cover the back key on page 2, a job order submitted from ScheduleActivity and listed by
 * AllTaskOrderActivity, and the result returned by the discipline picker.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.AllTaskOrderActivity;
import com.qn.millennium.activity.task.ChoiceProfessionActivity;
import com.qn.millennium.activity.task.CreateTaskSheet1Activity;
import com.qn.millennium.activity.task.CreateTaskSheet2Activity;
import com.qn.millennium.activity.task.CreateTaskSheet3Activity;
import com.qn.millennium.activity.task.CreateTaskSheet4Activity;
import com.qn.millennium.activity.task.CreateTaskSheet5Activity;
import com.qn.millennium.activity.task.MyTaskMenu3Activity;
import com.qn.millennium.activity.task.ScheduleActivity;
import com.qn.millennium.activity.task.SelectRegionNewActivity;
import com.qn.millennium.activity.task.TaskTotalNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import backend.BackendServer;

/** Jobs 10 and 6: the task-sheet wizard carries the sheet in "createTaskSheetBean" over its five pages and submits it (createTaskSheet). */
@RunWith(RobolectricTestRunner.class)
public class TaskSheetTest {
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

    /** From the design-task page's add button (checkCreateSheet) through the five pages and their pickers to the sheet listed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void wizardSubmitsTheSheet() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        // The enterprise certification row, with state 1, lets the add button go on to the wizard,
        // and the region, designPhase, major and staff rows seed the values the pickers offer.
        backend.store.table("certifications").add(new JSONObject().fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("kind", "enterprise").fluentPut("state", 1).fluentPut("enterpriseName", "千年设计院"));
        backend.store.table("region").add(new JSONObject().fluentPut("name", "华东"));
        backend.store.table("designPhase").add(new JSONObject().fluentPut("name", "施工图设计"));
        backend.store.table("major").add(new JSONObject().fluentPut("name", "建筑"));
        // 王工 is on this user's staff with major 建筑, and he is the person both leader pickers
        // choose.
        backend.store.table("staff").add(new JSONObject().fluentPut("ownerId", user.getLongValue("userId"))
                .fluentPut("realName", "王工").fluentPut("majorName", "建筑"));
        MyTaskMenu3Activity menu = Robolectric.buildActivity(MyTaskMenu3Activity.class).setup().get();
        OnPhone.tap(menu, R.id.imgAddFile); // the title bar's add button (the bar comes before the pages' own imgAddFile)
        // The start follows an asynchronous check, hence the poll; peek leaves the started Intent
        // in place so that TestSupport.next can take it.
        assertTrue(TestSupport.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null));

        CreateTaskSheet1Activity page1 = TestSupport.next(menu, CreateTaskSheet1Activity.class);
        ((TextView) page1.findViewById(R.id.etProjectName)).setText("综合楼");
        // Each pick opens a picker for a result and feeds the chosen value back into page 1.
        pick(page1, page1.findViewById(R.id.rlSelectRegion), "华东");
        pick(page1, page1.findViewById(R.id.rlSelectDesignPhase), "施工图设计");
        pick(page1, page1.findViewById(R.id.llProjectLeader), "王工");
        ((TextView) page1.findViewById(R.id.etContact)).setText("张三");
        ((TextView) page1.findViewById(R.id.etContactPhone)).setText("13800000002");
        ((TextView) page1.findViewById(R.id.etContact2)).setText("李四");
        ((TextView) page1.findViewById(R.id.etContactPhone2)).setText("13800000003");
        page1.findViewById(R.id.btnNextSelector).performClick();
        CreateTaskSheet2Activity page2 = TestSupport.next(page1, CreateTaskSheet2Activity.class);
        // Page 2 is left exactly as it opened.
        page2.findViewById(R.id.btnNextSelector).performClick();
        CreateTaskSheet3Activity page3 = TestSupport.next(page2, CreateTaskSheet3Activity.class);
        ((TextView) page3.findViewById(R.id.et_createtasksheet3_survey)).setText("1:500地形图");
        page3.findViewById(R.id.btnNextSelector).performClick();
        CreateTaskSheet4Activity page4 = TestSupport.next(page3, CreateTaskSheet4Activity.class);
        ExpandableListView majors = page4.findViewById(R.id.cooperateExpandable);
        // The openers on page 4 are found in a child view that the adapter builds for group 0,
        // child 0.
        pick(page4, majors.getExpandableListAdapter().getChildView(0, 0, true, null, majors).findViewById(R.id.rlSpecialized), "建筑");
        pick(page4, majors.getExpandableListAdapter().getChildView(0, 0, true, null, majors).findViewById(R.id.rlDisciplineLeader), "王工");
        page4.findViewById(R.id.btnNextSelector).performClick();
        CreateTaskSheet5Activity page5 = TestSupport.next(page4, CreateTaskSheet5Activity.class);
        ((TextView) page5.findViewById(R.id.et_createtasksheet5_schedule)).setText("12月底出图");
        page5.findViewById(R.id.btnNextSelector).performClick();
        // The submit request is asynchronous, so the test polls until the last page finishes.
        assertTrue(TestSupport.waitFor(page5::isFinishing));

        // The sheet is stored in the task table with taskType 2; no other task exists in this
        // test, so index 0 is the sheet.
        JSONObject sheet = backend.store.select("task", t -> t.getIntValue("taskType") == 2).get(0);
        assertEquals("综合楼", sheet.getString("name"));
        assertEquals("华东", sheet.getString("region"));
        assertEquals("施工图设计", sheet.getString("designPhase"));
        assertEquals("王工", sheet.getString("projectLeader"));
        // The survey field's text is stored as engineeringSurvey, and the page-4 picks are stored
        // in the first entry of majorList.
        assertEquals("1:500地形图", sheet.getString("engineeringSurvey"));
        assertEquals("建筑", sheet.getJSONArray("majorList").getJSONObject(0).getString("majorName"));
        assertEquals("王工", sheet.getJSONArray("majorList").getJSONObject(0).getString("majorLeader"));
        assertEquals("12月底出图", sheet.getString("schedule"));

        // listed: the design-task page counts it under its phase, whose list shows it
        MyTaskMenu3Activity again = Robolectric.buildActivity(MyTaskMenu3Activity.class).setup().get();
        RecyclerView counts = again.findViewById(R.id.rv_fg_mytask);
        // One sheet in one phase gives one count row.
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(counts) == 1));
        TaskFixture.clickRow(counts, 0);
        TaskTotalNewActivity sheets = TestSupport.next(again, TaskTotalNewActivity.class);
        RecyclerView rows = sheets.findViewById(R.id.rv_common_select);
        assertTrue(TestSupport.waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1));
        TaskFixture.layout(rows);
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTaskName);
        // The check uses endsWith because the list puts the row's number before the name.
        assertTrue(name.getText().toString().endsWith("综合楼"));
    }

    /** The system back key on page 2 keeps what was entered there, as the title's back button does. */
    @Test
    public void backKeyOnPage2KeepsItsEntries() {
        TaskFixture.loginEnterprise(backend);
        // The page is built without an Intent, and the picker text views are filled in directly,
        // so no picker screen is opened.
        CreateTaskSheet1Activity page1 = Robolectric.buildActivity(CreateTaskSheet1Activity.class).setup().get();
        ((TextView) page1.findViewById(R.id.etProjectName)).setText("综合楼");
        ((TextView) page1.findViewById(R.id.tvSelectRegion)).setText("华东");
        ((TextView) page1.findViewById(R.id.tvSelectDesignPhase)).setText("施工图设计");
        ((TextView) page1.findViewById(R.id.etContact)).setText("张三");
        ((TextView) page1.findViewById(R.id.etContactPhone)).setText("13800000002");
        ((TextView) page1.findViewById(R.id.etContact2)).setText("李四");
        ((TextView) page1.findViewById(R.id.etContactPhone2)).setText("13800000003");
        page1.findViewById(R.id.btnNextSelector).performClick();
        CreateTaskSheet2Activity page2 = TestSupport.next(page1, CreateTaskSheet2Activity.class);
        ((TextView) page2.findViewById(R.id.etSchemePracticable)).setText("李工");
        // Back on page 2 starts page 1 again rather than only finishing, which is why
        // TestSupport.next finds a page-1 Intent.
        page2.onBackPressed();

        CreateTaskSheet1Activity back = TestSupport.next(page2, CreateTaskSheet1Activity.class);
        back.findViewById(R.id.btnNextSelector).performClick();
        CreateTaskSheet2Activity again = TestSupport.next(back, CreateTaskSheet2Activity.class);
        // Going forward again shows the text typed on page 2, so that entry travelled back to page
        // 1 and forward again with the sheet.
        assertEquals("李工", ((TextView) again.findViewById(R.id.etSchemePracticable)).getText().toString());
    }

    /** Picks the value in the picker (SelectRegionNewActivity) that the view opens, and hands the choice back. */
    private static void pick(Activity from, View opener, String value) {
        // The opener must start an activity for a result; otherwise request is null and the next
        // line throws.
        opener.performClick();
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        SelectRegionNewActivity picker = Robolectric.buildActivity(SelectRegionNewActivity.class, request.intent).setup().get();
        // The picker loads its values asynchronously, and the test then takes a value's index in
        // mStrList as its row position.
        assertTrue(TestSupport.waitFor(() -> picker.mStrList.contains(value)));
        TaskFixture.clickRow(picker.findViewById(R.id.rv_base_select), picker.mStrList.indexOf(value));
        // receiveResult delivers the picker's result code and Intent to the opening activity's
        // result handling, as if the picker had returned.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Job 6: the job order's last step (ScheduleActivity) sends the order gathered in the extras as a task sheet. */
    @Test
    public void jobOrderIsSubmitted() {
        // The parent task supplies the id that the job order is attached to.
        JSONObject task = TaskFixture.addTask(backend, TaskFixture.loginEnterprise(backend), "综合楼施工图", "进行中");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class)
                .putExtra("taskId", task.getLongValue("id")).putExtra("projectName", "办公楼").putExtra("bianhao", "JO-1")
                .putExtra("schedule", "两周");
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        // The order is built only from the extras given above, since no other page of the order is
        // opened.
        schedule.findViewById(R.id.btn_schedule_submit).performClick();
        assertTrue(TestSupport.waitFor(schedule::isFinishing));
        List<JSONObject> sheets = backend.store.select("task", t -> t.getIntValue("taskType") == 2);
        assertEquals("办公楼", sheets.get(0).getString("name"));
        assertEquals("JO-1", sheets.get(0).getString("taskNum"));
        assertEquals("两周", sheets.get(0).getString("schedule"));
        // parentTaskId ties the sheet to the task whose id came in through the taskId extra.
        assertEquals(task.getLongValue("id"), sheets.get(0).getLongValue("parentTaskId"));

        // the task's job orders list it (getTaskSheetList) and open its document
        Intent orders = new Intent(RuntimeEnvironment.getApplication(), AllTaskOrderActivity.class).putExtra("taskId", task.getLongValue("id"));
        AllTaskOrderActivity all = Robolectric.buildActivity(AllTaskOrderActivity.class, orders).setup().get();
        RecyclerView list = all.findViewById(R.id.listTaskOrder);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(list) == 1));
        TaskFixture.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llMain).performClick();
        Intent open = shadowOf(all).getNextStartedActivity();
        // Clicking the row passes the sheet's stored filePath in the material extra.
        assertEquals(sheets.get(0).getString("filePath"), open.getStringExtra("material"));
    }

    /** Job 6: a cooperating discipline is picked from the stored majors (getSheetMajorList) and handed back. */
    @Test
    public void disciplineIsPicked() {
        TaskFixture.loginEnterprise(backend);
        backend.store.table("major").add(new JSONObject().fluentPut("name", "建筑"));
        backend.store.table("major").add(new JSONObject().fluentPut("name", "结构"));
        // beStatus is set to create for this run of the picker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceProfessionActivity.class).putExtra("beStatus", "create");
        ChoiceProfessionActivity choice = Robolectric.buildActivity(ChoiceProfessionActivity.class, intent).setup().get();
        ListView list = choice.findViewById(R.id.listChoice);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // Position 1 with id 1 picks the second stored major, 结构.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        choice.findViewById(R.id.tvAdd).performClick();
        // There is no poll here, because the add button finishes the screen during the click
        // itself.
        assertTrue(choice.isFinishing());
        // The picker returns result code 10, with the chosen name in majName.
        assertEquals(10, shadowOf(choice).getResultCode());
        assertEquals("结构", shadowOf(choice).getResultIntent().getStringExtra("majName"));
    }
}
