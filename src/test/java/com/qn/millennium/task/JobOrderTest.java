/*
 * Walks a stored task sheet through its job order wizard: task details, project, design stage,
 * summary, disciplines and schedule, each step found as the next started activity of the one
 * before. The sheet JSONObject the test keeps is the stored row itself, so the final assertions
 * read the values the backend saved from it. The discipline and leader pickers are built from the
 * intents step 4 starts for a result, and their results are passed back by hand with
 * receiveResult. The helpers lay out the expandable list so that its rows exist, and they open the
 * job order only once the stored name has loaded.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.ChoiceActivity;
import com.qn.millennium.activity.task.ChoiceProfessionActivity;
import com.qn.millennium.activity.task.CooperateDisciplinesActivity;
import com.qn.millennium.activity.task.CreateJobOrderActivity;
import com.qn.millennium.activity.task.DesignStageActivity;
import com.qn.millennium.activity.task.ScheduleActivity;
import com.qn.millennium.activity.task.SummaryTasksActivity;
import com.qn.millennium.activity.task.TaskTotalDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Job 6: a job order edited from its task detail through the five wizard steps and the discipline/role pickers is stored. */
@RunWith(RobolectricTestRunner.class)
public class JobOrderTest {
    private BackendServer backend;
    /**
     * Set in setUp and kept as the stored row; setUp changes it in place (taskType 2, engineering
     * name, entrusted unit), so the backend serves those values.
     */
    private JSONObject sheet;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        JSONObject owner = TaskFixture.loginEnterprise(backend);
        sheet = TaskFixture.addTask(backend, owner, "综合楼", "待启动");
        sheet.fluentPut("taskType", 2).fluentPut("engineeringName", "综合楼").fluentPut("entrustedUnit", "千年置业");
        JSONObject zhang = backend.store.addUser("zhang", "13800000002", "pw", 1, "张工");
        // Zhang as a member makes the leader picker list two people: the owner and 张工.
        backend.store.table("taskMember").add(new JSONObject().fluentPut("taskId", sheet.getLongValue("id"))
                .fluentPut("userId", zhang.getLongValue("userId")));
        // Two majors in the store make the discipline picker list two rows; the second one, 结构, is
        // the one picked below.
        for (String major : new String[]{"建筑", "结构"}) backend.store.table("major").add(new JSONObject().fluentPut("name", major));
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void editedJobOrderIsStored() {
        CreateJobOrderActivity step1 = openStoredJobOrder();
        EditText name = step1.findViewById(R.id.etProjectName);
        name.setText("综合楼二期");
        ((EditText) step1.findViewById(R.id.etContact)).setText("王经理");
        // Each step is left with a tap on its next button; TestSupport.next then builds the
        // activity that this tap started.
        OnPhone.tap(step1, R.id.btnNextSelector);

        DesignStageActivity step2 = TestSupport.next(step1, DesignStageActivity.class);
        ((EditText) step2.findViewById(R.id.etConstructionPracticable)).setText("李工");
        OnPhone.tap(step2, R.id.btnDesignNext);

        SummaryTasksActivity step3 = TestSupport.next(step2, SummaryTasksActivity.class);
        ((EditText) step3.findViewById(R.id.etProjectProfile)).setText("框架结构十二层");
        OnPhone.tap(step3, R.id.btnSummaryNext);

        CooperateDisciplinesActivity step4 = TestSupport.next(step3, CooperateDisciplinesActivity.class);
        ExpandableListView disciplines = step4.findViewById(R.id.cooperateExpandable);
        // row() lays the list out and returns the first discipline's row; its major field opens
        // the major picker for a result.
        row(disciplines).findViewById(R.id.rlSpecialized).performClick();
        ShadowActivity.IntentForResult pickMajor = shadowOf(step4).getNextStartedActivityForResult();
        ChoiceProfessionActivity majors = Robolectric.buildActivity(ChoiceProfessionActivity.class, pickMajor.intent).setup().get();
        ListView majorList = majors.findViewById(R.id.listChoice);
        assertTrue(TestSupport.waitFor(() -> majorList.getAdapter() != null && majorList.getAdapter().getCount() == 2));
        // Position 1 is 结构, the major checked at the end.
        majorList.performItemClick(null, 1, 1);
        // Confirms the pick, which sets the picker's result code and intent.
        majors.findViewById(R.id.tvAdd).performClick();
        // Both activities are built on their own, so the picker's result is sent to step 4 by
        // hand, with the request intent it was started with.
        shadowOf(step4).receiveResult(pickMajor.intent, shadowOf(majors).getResultCode(), shadowOf(majors).getResultIntent());

        // The leader field opens the role picker only once a major is set, as the last test shows.
        row(disciplines).findViewById(R.id.rlDisciplineLeader).performClick();
        ShadowActivity.IntentForResult pickLeader = shadowOf(step4).getNextStartedActivityForResult();
        ChoiceActivity leaders = Robolectric.buildActivity(ChoiceActivity.class, pickLeader.intent).setup().get();
        ListView leaderList = leaders.findViewById(R.id.listLeader);
        assertTrue(TestSupport.waitFor(() -> leaderList.getAdapter() != null && leaderList.getAdapter().getCount() == 2));
        // Position 1 is 张工, who is expected as the major's leader.
        leaderList.performItemClick(null, 1, 1);
        shadowOf(step4).receiveResult(pickLeader.intent, shadowOf(leaders).getResultCode(), shadowOf(leaders).getResultIntent());
        OnPhone.tap(step4, R.id.btnCooperNext);

        ScheduleActivity step5 = TestSupport.next(step4, ScheduleActivity.class);
        ((EditText) step5.findViewById(R.id.et_schedule)).setText("三个月");
        step5.findViewById(R.id.btn_schedule_submit).performClick();
        // The save is checked by polling the shared sheet object until the schedule appears in it.
        assertTrue(TestSupport.waitFor(() -> "三个月".equals(sheet.getString("schedule"))));
        // Step 1 finishing shows that the whole wizard closes after the submit.
        assertTrue(TestSupport.waitFor(step1::isFinishing));

        assertEquals("综合楼二期", sheet.getString("engineeringName"));
        // Never edited in the wizard, so it has to come back as it was stored.
        assertEquals("千年置业", sheet.getString("entrustedUnit"));
        assertEquals("王经理", sheet.getString("contacts"));
        assertEquals("李工", sheet.getString("drawingPersonLiable"));
        assertEquals("框架结构十二层", sheet.getString("engineeringSurvey"));
        // Only one discipline was filled, so the saved list starts with it.
        JSONObject major = sheet.getJSONArray("majorList").getJSONObject(0);
        assertEquals("结构", major.getString("majorName"));
        assertEquals("张工", major.getString("majorLeader"));
        // Saving the job order must leave the sheet's task type at 2.
        assertEquals(2, sheet.getIntValue("taskType"));
    }

    /** Deleting the second of two stored disciplines (long press on its title) keeps the first one's people. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void deletingTheSecondDisciplineKeepsTheFirst() {
        // Two stored disciplines, each with a leader, are put on the sheet before it is opened, so
        // step 4 shows two groups.
        JSONArray majors = new JSONArray();
        majors.add(new JSONObject().fluentPut("majorName", "建筑").fluentPut("majorLeader", "王工"));
        majors.add(new JSONObject().fluentPut("majorName", "结构").fluentPut("majorLeader", "张工"));
        sheet.put("majorList", majors);
        CreateJobOrderActivity step1 = openStoredJobOrder();
        EditText name = step1.findViewById(R.id.etProjectName);
        OnPhone.tap(step1, R.id.btnNextSelector);
        DesignStageActivity step2 = TestSupport.next(step1, DesignStageActivity.class);
        OnPhone.tap(step2, R.id.btnDesignNext);
        SummaryTasksActivity step3 = TestSupport.next(step2, SummaryTasksActivity.class);
        OnPhone.tap(step3, R.id.btnSummaryNext);

        CooperateDisciplinesActivity step4 = TestSupport.next(step3, CooperateDisciplinesActivity.class);
        ExpandableListView disciplines = step4.findViewById(R.id.cooperateExpandable);
        row(disciplines); // lays the list out: 专业01, its row, 专业02
        // After row() lays out the list, child 2 is the second group's title (专业02).
        View second = disciplines.getChildAt(2);
        // The long-click listener is called directly with position 2 and its item id, as a long
        // press on that title would call it.
        disciplines.getOnItemLongClickListener().onItemLongClick(disciplines, second, 2, disciplines.getItemIdAtPosition(2));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReturnEditor).performClick(); // 删除
        OnPhone.tap(step4, R.id.btnCooperNext);

        ScheduleActivity step5 = TestSupport.next(step4, ScheduleActivity.class);
        ((EditText) step5.findViewById(R.id.et_schedule)).setText("三个月");
        step5.findViewById(R.id.btn_schedule_submit).performClick();
        assertTrue(TestSupport.waitFor(() -> "三个月".equals(sheet.getString("schedule"))));
        // Only the first discipline is left, and its leader 王工 is still there, not dropped or
        // replaced by the deleted one's.
        assertEquals(1, sheet.getJSONArray("majorList").size());
        assertEquals("建筑", sheet.getJSONArray("majorList").getJSONObject(0).getString("majorName"));
        assertEquals("王工", sheet.getJSONArray("majorList").getJSONObject(0).getString("majorLeader"));
    }

    /** The people of a discipline are picked per discipline: a role picker opens only once the discipline is chosen. */
    @Test
    public void rolesWaitForTheDiscipline() {
        // Step 4 is opened on its own with only a project name, so no discipline has a major yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CooperateDisciplinesActivity.class);
        intent.putExtra("projectName", "综合楼");
        CooperateDisciplinesActivity step4 = Robolectric.buildActivity(CooperateDisciplinesActivity.class, intent).setup().get();
        row(step4.findViewById(R.id.cooperateExpandable)).findViewById(R.id.rlDisciplineLeader).performClick();
        // No picker is started, and a toast asks for the discipline first.
        assertNull(shadowOf(step4).getNextStartedActivity());
        assertEquals("请先选择专业", TaskFixture.toast());
    }

    /** The first discipline's row (the child under the expanded first group), laid out on a tall screen. */
    private static View row(ExpandableListView list) {
        // A ListView has children only after layout; a fixed 720x2400 size is tall enough for both
        // groups and the expanded child, so getChildAt can reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        // Child 0 is the first group's title and child 1 is the child row under it.
        return list.getChildAt(1);
    }

    /** The stored sheet's task details, then its job order (查看任务单): step 1 once it shows the stored project name. */
    private CreateJobOrderActivity openStoredJobOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskTotalDetailsActivity.class);
        intent.putExtra("taskId", sheet.getLongValue("id"));
        // taskType 2 opens the details as a task sheet, the kind that has a job order.
        intent.putExtra("taskType", 2);
        TaskTotalDetailsActivity details = Robolectric.buildActivity(TaskTotalDetailsActivity.class, intent).setup().get();
        TextView taskName = details.findViewById(R.id.tvTaskName);
        // Waits until the details have loaded the stored name before anything is clicked.
        assertTrue(TestSupport.waitFor(() -> "综合楼".equals(taskName.getText().toString())));
        // rlLookTask opens the stored job order.
        details.findViewById(R.id.rlLookTask).performClick();
        CreateJobOrderActivity step1 = TestSupport.next(details, CreateJobOrderActivity.class);
        EditText name = step1.findViewById(R.id.etProjectName);
        // Step 1 is handed back only once it shows the stored name, so a later edit cannot be
        // overwritten by a reply that arrives late.
        assertTrue(TestSupport.waitFor(() -> "综合楼".equals(name.getText().toString())));
        return step1;
    }
}
