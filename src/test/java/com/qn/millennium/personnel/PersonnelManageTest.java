/*
 * Drives the personnel screens under Robolectric against the BackendServer started by TestSupport.
 * Each test seeds rows into the backend's "entry" table through entry(), opens a list activity,
 * and ticks or taps rows. It follows each started intent to the next screen with next(), then
 * checks the toast text and the stored JSONObject that the screen's request changed. All helpers
 * share the backend and the company logged in by setUp, so every entry belongs to that company
 * unless a test rewrites its companyId. Waits go through TestSupport.waitFor because list loading
 * and saving finish asynchronously, and screens that return a result are closed by handing their
 * result intent back with receiveResult.
 */
package com.qn.millennium.personnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.personnel.BasePersonnelScreenActivity;
import com.qn.millennium.activity.personnel.PersonnelContractScreenActivity;
import com.qn.millennium.activity.personnel.PersonnelContractSearchActivity;
import com.qn.millennium.activity.personnel.PersonnelContractZZActivity;
import com.qn.millennium.activity.personnel.PersonnelEntryAuditOperationSingleActivity;
import com.qn.millennium.activity.personnel.PersonnelEntryAuditScreenActivity;
import com.qn.millennium.activity.personnel.PersonnelEntryAuditSearchActivity;
import com.qn.millennium.activity.personnel.PersonnelEntryDetailActivity;
import com.qn.millennium.activity.personnel.PersonnelInfoSearchActivity;
import com.qn.millennium.activity.personnel.PersonnelContractChangeActivity;
import com.qn.millennium.activity.personnel.PersonnelContractCancleActivity;
import com.qn.millennium.activity.personnel.PersonnelContractManageActivity;
import com.qn.millennium.activity.personnel.PersonnelContractRenewActivity;
import com.qn.millennium.activity.personnel.PersonnelEntryAuditActivity;
import com.qn.millennium.activity.personnel.PersonnelEntryAuditOperationActivity;
import com.qn.millennium.activity.personnel.PersonnelInfoManageActivity;
import com.qn.millennium.activity.personnel.PersonnelInfoScreenActivity;
import com.qn.millennium.activity.personnel.PersonnelManageActivity;
import com.qn.millennium.activity.personnel.PersonnelManageNewActivity;
import com.qn.millennium.activity.personnel.PersonnelAccountManageActivity;
import com.qn.millennium.activity.personnel.PersonnelTechnicalDetailActivity;
import com.qn.millennium.activity.personnel.PersonnelTechnicalDetailNewActivity;
import com.qn.millennium.activity.personnel.PersonnelTechnicalSearchActivity;
import com.qn.millennium.activity.subject.BaseCommonListActivity;
import com.qn.millennium.activity.subject.BaseCommonSearchListActivity;
import com.qn.millennium.bean.PersonnelRecordsDTO;
import com.qn.millennium.config.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The company's personnel hub and its jobs: entry audit, personnel records, contracts and technical titles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PersonnelManageTest {
    /**
     * Started fresh in setUp and stopped in tearDown. Tests seed and read its store directly, and
     * the asserts on entry objects only hold because the backend updates those same stored
     * objects.
     */
    private BackendServer backend;
    /**
     * The logged-in owner of every entry that entry() creates; its userId becomes each entry's
     * companyId.
     */
    private JSONObject company;

    /**
     * The order is required: the backend must run before a user can be added to its store, and the
     * user must exist before loginAs makes every later screen act as that company.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        company = backend.store.addUser("acme", "13900000031", "pw", 2, "Acme");
        TestSupport.loginAs(backend, company);
    }

    /**
     * Idles pending work first, so callbacks still queued by the last screen run before the
     * backend is stopped.
     */
    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    /** A stored entry of a worker of the company: personal information, post and (if staffType is given) a contract. */
    private JSONObject entry(String name, int state, String staffType) {
        // Fields the screens read get fixed values, so only name, state and staffType vary between
        // calls; callers change other fields on the returned object instead.
        JSONObject entry = new JSONObject();
        entry.put("companyId", company.getLongValue("userId"));
        // Both ids are drawn from the store's own sequence rather than chosen here.
        entry.put("entryId", backend.store.nextId());
        entry.put("userId", backend.store.nextId());
        // The tests use 1 for entries on the audit list and 3 for admitted records; rejecting
        // moves 1 to 2, as the reject tests assert.
        entry.put("entryState", state);
        // Starts empty, so the value asserted after a technical save comes only from the chosen
        // posts.
        entry.put("technical", "");
        entry.put("entryPersonalInfo", new JSONObject().fluentPut("personalName", name).fluentPut("sex", 1).fluentPut("phone", "13700000001"));
        entry.put("entryPost", new JSONObject().fluentPut("department", "设计一所").fluentPut("major", "结构"));
        // Without a staffType the entry gets neither a contract nor a contractState, which is how
        // the audit tests seed entries that are still waiting.
        if (staffType != null) {
            entry.put("entryContract", new JSONObject().fluentPut("staffType", staffType).fluentPut("periodType", "固定期限")
                    .fluentPut("paymentType", "月薪").fluentPut("contractStartTime", "2025-01-01").fluentPut("contractEndTime", "2027-12-31"));
            // State 1 is also the state that renewal and probation saves are asserted to return
            // to; tests overwrite it with 2 or 3 to reach those actions.
            entry.put("contractState", 1);
        }
        // These are empty arrays rather than absent keys; the title test later reads index 0 of
        // entryTitleList after saving.
        entry.put("entryTitleList", new JSONArray());
        entry.put("entryEducationalExperienceList", new JSONArray());
        // The object itself goes into the table, so later puts by a test change what the backend
        // serves.
        backend.store.table("entry").add(entry);
        return entry;
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the screen has already begun
     * its first load when it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the given activity started last, with the extras it was given. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity also removes the intent from the shadow's queue, so each started
        // screen can be followed only once. If nothing was started, the null intent fails the next
        // line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails early when a tap opened a different screen than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Lays the screen out on a tall window and gives the view of row `position` of the list. */
    private static View row(Activity activity, RecyclerView list, int position) {
        // scrollToPosition only requests a scroll. The explicit measure and layout at 720 by 4000
        // pixels is what makes the RecyclerView bind the row now, so
        // findViewHolderForAdapterPosition finds a holder.
        list.scrollToPosition(position);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        // Throws a NullPointerException if the row is still unbound, for example when position
        // lies beyond the loaded rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the list rows, then ticks the check box of row `position`, as the user does. */
    private static void tick(BaseCommonListActivity list, int position) {
        // Waits until more than position beans have loaded; for example, position 0 needs at least
        // one row. The assert fails the test if the wait returns false.
        assertTrue(TestSupport.waitFor(() -> list.commonMultiBeans.size() > position));
        // The click goes to the row's check-box image and not the row itself, because clicking the
        // row opens the detail screen, as entryDetailRejectsTheEntryWithItsReason shows.
        row(list, list.rv_common_select, position).findViewById(R.id.iv_item_personnel_entryaudit_edit).performClick();
        // Lets the selection update the bottom bar before the caller taps one of its buttons.
        TestSupport.idle();
    }

    /**
     * Sets the text straight on the view: text-change listeners fire, but no focus or key events
     * happen.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void hubsOpenEachPersonnelJob() {
        // entries and jobs are parallel arrays, so the i-th clickable row must start the i-th
        // activity.
        int[] entries = {R.id.ll_personnel_manage_entryaudit, R.id.ll_personnel_manage_info, R.id.ll_personnel_manage_contract,
                R.id.ll_personnel_manage_technical, R.id.ll_personnel_manage_account};
        Class<?>[] jobs = {PersonnelEntryAuditActivity.class, PersonnelInfoManageActivity.class, PersonnelContractManageActivity.class,
                PersonnelTechnicalSearchActivity.class, PersonnelAccountManageActivity.class};
        // Both hub screens use the same view ids, so one loop checks both of them.
        for (Class<? extends Activity> hub : java.util.Arrays.asList(PersonnelManageActivity.class, PersonnelManageNewActivity.class)) {
            Activity activity = open(hub, new Intent());
            // Checks that the hub has rendered its content before any of its rows are tapped.
            assertTrue(TestSupport.screenText(activity).contains("合同管理"));
            for (int i = 0; i < entries.length; i++) {
                activity.findViewById(entries[i]).performClick();
                TestSupport.idle();
                // Each tap's intent is consumed here, so the next iteration sees only the start
                // caused by its own tap.
                assertEquals(jobs[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void auditRejectsACheckedEntryWithItsReason() {
        // State 1 with no contract puts the entry on the audit list as its only row.
        JSONObject waiting = entry("张三", 1, null);
        PersonnelEntryAuditActivity audit = open(PersonnelEntryAuditActivity.class, new Intent());
        tick(audit, 0); // the bar of the ticked rows shows 通过 and 驳回
        // Reading the confirm button's text proves that the ticked-row bar is showing before
        // reject is tapped.
        assertEquals("通过", ((TextView) OnPhone.reach(audit, R.id.tv_personnel_entryaudit_manage_confirm)).getText().toString());
        OnPhone.tap(audit, R.id.tv_personnel_entryaudit_manage_reject);

        // The reject screen is opened with the intent the bar started, so it receives the ticked
        // entry through the extras.
        PersonnelEntryAuditOperationActivity reject = next(audit, PersonnelEntryAuditOperationActivity.class);
        type(reject, R.id.tv_personnelentryauditoperation, "资料不全");
        type(reject, R.id.tv_personnelentryauditoperation_reasonsdescribe, "缺少学历证书");
        reject.findViewById(R.id.tv_entry_save).performClick();

        // Saving is asynchronous, so finishing is awaited before the stored entry is read:
        // entryState goes from 1 to 2, and both reason fields are stored.
        assertTrue(TestSupport.waitFor(reject::isFinishing));
        assertEquals(2, waiting.getIntValue("entryState"));
        assertEquals("资料不全", waiting.getString("rejectReasons"));
        assertEquals("缺少学历证书", waiting.getString("reasonsDescribe"));
    }

    @Test
    public void rejectingWithoutAReasonIsRefused() {
        JSONObject waiting = entry("张三", 1, null);
        PersonnelEntryAuditActivity audit = open(PersonnelEntryAuditActivity.class, new Intent());
        tick(audit, 0);
        audit.findViewById(R.id.tv_personnel_entryaudit_manage_reject).performClick();
        TestSupport.idle();
        PersonnelEntryAuditOperationActivity reject = next(audit, PersonnelEntryAuditOperationActivity.class);
        // Saves with both reason fields left empty.
        reject.findViewById(R.id.tv_entry_save).performClick();
        TestSupport.idle();

        // The save is refused with this toast and nothing is sent, so the entry stays at state 1.
        assertEquals("请先选择驳回原因!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, waiting.getIntValue("entryState"));
    }

    @Test
    public void recordsDeleteAPersonWhoLeft() {
        // A record whose staffType is 离职 is the only kind the delete accepts;
        // recordsOfStaffStillEmployedAreKept covers the refusal.
        entry("李四", 3, "离职");
        PersonnelInfoManageActivity records = open(PersonnelInfoManageActivity.class, new Intent());
        tick(records, 0);
        // On this list the bar's confirm button deletes, after a confirmation dialog.
        records.findViewById(R.id.tv_personnel_entryaudit_manage_confirm).performClick();
        TestSupport.idle();
        // getLatestDialog is the dialog that the tap just opened; its confirm button sends the
        // delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_confirm).performClick();

        // Both the backend table and the on-screen list must empty, which shows that the list
        // reloads after the delete.
        assertTrue(TestSupport.waitFor(() -> backend.store.table("entry").isEmpty()));
        assertTrue(TestSupport.waitFor(records.commonMultiBeans::isEmpty));
    }

    @Test
    public void recordsAreFilteredByStaffType() {
        entry("吴一", 3, "全职");
        entry("郑二", 3, "兼职");
        PersonnelInfoManageActivity records = open(PersonnelInfoManageActivity.class, new Intent());
        // Both staff types load before filtering, so the later drop to one row comes from the
        // filter.
        assertTrue(TestSupport.waitFor(() -> records.commonMultiBeans.size() == 2));
        records.findViewById(R.id.sl_common_header_personnel_more).performClick();
        TestSupport.idle();
        // The filter screen is opened by hand from the captured intent, so the same intent can be
        // paired with the screen's result at receiveResult.
        Intent toScreen = shadowOf(records).getNextStartedActivity();
        PersonnelInfoScreenActivity screen = open(PersonnelInfoScreenActivity.class, toScreen);
        row(screen, screen.findViewById(R.id.rv_personnel_infomanage_screen_stafftype), 2).performClick(); // 兼职 (after 全部, 全职)
        TestSupport.idle();
        screen.findViewById(R.id.tv_entry_save).performClick();
        // Saving the filter finishes the screen at once, with no request, so no wait is needed
        // here.
        assertTrue(screen.isFinishing());
        // Feeds the filter screen's result to the list, which reloads with the choice and keeps
        // only 郑二.
        shadowOf(records).receiveResult(toScreen, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        assertTrue(TestSupport.waitFor(() -> records.commonMultiBeans.size() == 1));
        assertEquals("郑二", ((PersonnelRecordsDTO) records.commonMultiBeans.get(0)).getPersonalName());
    }

    @Test
    public void recordsOfStaffStillEmployedAreKept() {
        // 全职 counts as still employed, so the delete below is refused.
        entry("王五", 3, "全职");
        PersonnelInfoManageActivity records = open(PersonnelInfoManageActivity.class, new Intent());
        tick(records, 0);
        records.findViewById(R.id.tv_personnel_entryaudit_manage_confirm).performClick();
        TestSupport.idle();

        // The tap shows this toast instead of a dialog, and the table keeps its row.
        assertEquals("非离职人员信息不能删除!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store.table("entry").size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void contractIsChangedAndThenTerminated() {
        JSONObject person = entry("赵六", 3, "全职");
        PersonnelContractManageActivity contracts = open(PersonnelContractManageActivity.class, new Intent());
        tick(contracts, 0); // the bar of the ticked contract shows 变更 and 终止
        OnPhone.tap(contracts, R.id.tv_personnel_contract_manage_change);

        PersonnelContractChangeActivity change = next(contracts, PersonnelContractChangeActivity.class);
        // pickItem and pickDate from EntryTest drive this screen's pickers the way a user would.
        EntryTest.pickItem(change, R.id.iv_personnel_contract_insurancebelong, "本公司");
        EntryTest.pickDate(change, R.id.tv_personnel_contract_contractendtime, "2028-12-31");
        change.findViewById(R.id.tv_entry_save).performClick();
        assertTrue(TestSupport.waitFor(change::isFinishing));
        // The change is saved into entryContract on the stored entry.
        assertEquals("2028-12-31", person.getJSONObject("entryContract").getString("contractEndTime"));

        // No new tick: the list's selection from the first action is reused for 终止.
        OnPhone.tap(contracts, R.id.tv_personnel_contract_manage_cancle);
        PersonnelContractCancleActivity cancel = next(contracts, PersonnelContractCancleActivity.class);
        // The cancel screen still shows the 2027-12-31 that the list loaded, not the 2028-12-31
        // just saved.
        assertEquals("2027-12-31", ((TextView) cancel.findViewById(R.id.tv_personnel_contract_contractendtime)).getText().toString());
        EntryTest.pickDate(cancel, R.id.tv_personnel_contract_contractendtime, "2026-12-31");
        cancel.findViewById(R.id.tv_entry_save).performClick();
        assertTrue(TestSupport.waitFor(cancel::isFinishing));
        // Termination sets contractState to 0, stores the chosen date as terminationTime and turns
        // staffType to 离职, the staffType that recordsDeleteAPersonWhoLeft shows is deletable.
        assertEquals(0, person.getIntValue("contractState"));
        assertEquals("2026-12-31", person.getJSONObject("entryContract").getString("terminationTime"));
        assertEquals("离职", person.getJSONObject("entryContract").getString("staffType"));
    }

    /** Searches the technical staff for the name and opens the person's detail screen. */
    private PersonnelTechnicalDetailActivity technicalDetail(String name) {
        PersonnelTechnicalSearchActivity search = open(PersonnelTechnicalSearchActivity.class, new Intent());
        type(search, R.id.et_search_title_content, name);
        search.findViewById(R.id.tv_search_title_search).performClick();
        // Waits for at least one result; the first row is taken as the person searched for.
        assertTrue(TestSupport.waitFor(() -> !search.commonMultiBeans.isEmpty()));
        row(search, search.findViewById(R.id.rv_fragment_library_detail), 0).performClick();
        return next(search, PersonnelTechnicalDetailActivity.class);
    }

    /** Ticks the single contract on the contract list and opens its renewal (after the grade and opinion are fetched). */
    private static PersonnelContractRenewActivity renew() {
        PersonnelContractManageActivity contracts = open(PersonnelContractManageActivity.class, new Intent());
        tick(contracts, 0);
        OnPhone.tap(contracts, R.id.tv_personnel_contract_manage_renew);
        // The renew tap starts its screen only after requests finish, so next would find no intent
        // if it ran right away. peekNextStartedActivity looks without consuming the intent.
        assertTrue(TestSupport.waitFor(() -> shadowOf(contracts).peekNextStartedActivity() != null));
        return next(contracts, PersonnelContractRenewActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void contractDueForRenewalIsRenewed() {
        // State 3 puts the contract up for renewal, as the contract filter test labels it.
        JSONObject person = entry("周九", 3, "全职");
        person.put("contractState", 3);
        person.put("departmentOpinion", 1); // the department agreed to renew

        PersonnelContractRenewActivity renew = renew();
        // the company (grade 1) reads the department's opinion and does not change it
        assertFalse(renew.findViewById(R.id.iv_personnel_contract_opinion_yes).isEnabled());
        // The start date is prefilled from the stored contract's contractStartTime before the test
        // changes it.
        assertEquals("2025-01-01", ((TextView) renew.findViewById(R.id.tv_personnel_contract_contractstarttime)).getText().toString());
        EntryTest.pickDate(renew, R.id.tv_personnel_contract_contractstarttime, "2028-01-01");
        EntryTest.pickDate(renew, R.id.tv_personnel_contract_contractendtime, "2030-12-31");
        renew.findViewById(R.id.tv_entry_save).performClick();

        // Renewal returns contractState to 1 and writes the new end date into entryContract.
        assertTrue(TestSupport.waitFor(renew::isFinishing));
        assertEquals(1, person.getIntValue("contractState"));
        assertEquals("2030-12-31", person.getJSONObject("entryContract").getString("contractEndTime"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void departmentHeadGivesItsOpinionWhenRenewing() {
        JSONObject person = entry("卫十一", 3, "全职");
        person.put("contractState", 3);
        // A second user is linked to the company by the subAccount row below, whose ownerId is the
        // company's userId; after login the contract list still holds this company's contract.
        JSONObject head = backend.store.addUser("13800000036", "13800000036", "pw", 1, "Head");
        backend.store.table("subAccount").add(new JSONObject().fluentPut("id", "1").fluentPut("ownerId", company.getLongValue("userId"))
                .fluentPut("userId", head.getLongValue("userId")).fluentPut("firstAuthority", "1").fluentPut("secondaryAuthority", "5/14"));
        TestSupport.loginAs(backend, head); // 本部门 (right 5): grade 2

        PersonnelContractRenewActivity renew = renew();
        // Saving without an opinion is refused with a toast, so at this grade the department
        // opinion is required.
        renew.findViewById(R.id.tv_entry_save).performClick();
        TestSupport.idle();
        assertEquals("请先选择部门意见!", ShadowToast.getTextOfLatestToast());
        // After choosing yes, the save stores departmentOpinion 1 and ends the renewal at
        // contractState 1.
        renew.findViewById(R.id.iv_personnel_contract_opinion_yes).performClick();
        TestSupport.idle();
        renew.findViewById(R.id.tv_entry_save).performClick();

        assertTrue(TestSupport.waitFor(renew::isFinishing));
        assertEquals(1, person.getIntValue("departmentOpinion"));
        assertEquals(1, person.getIntValue("contractState"));
    }

    @Test
    public void eachCompanySeesOnlyItsOwnStaff() {
        // Two entries in each state, one per company; rewriting companyId after entry() moves that
        // entry to the other company.
        JSONObject other = backend.store.addUser("beta", "13900000032", "pw", 2, "Beta");
        entry("张三", 1, null);
        entry("李四", 1, null).put("companyId", other.getLongValue("userId"));
        entry("吴一", 3, "全职");
        entry("郑二", 3, "全职").put("companyId", other.getLongValue("userId"));
        // Three lists open at once, and each loads in the background.
        BaseCommonListActivity[] lists = {open(PersonnelEntryAuditActivity.class, new Intent()),
                open(PersonnelInfoManageActivity.class, new Intent()), open(PersonnelContractManageActivity.class, new Intent())};
        // Every list must show exactly one row out of two candidates: the logged-in company's own
        // entry.
        assertTrue(TestSupport.waitFor(() -> java.util.Arrays.stream(lists).allMatch(list -> list.commonMultiBeans.size() == 1)));
        // The audit list holds only the state-1 entry, and the records and contract lists only the
        // state-3 one.
        assertEquals("张三", firstName(lists[0]));
        assertEquals("吴一", firstName(lists[1]));
        assertEquals("吴一", firstName(lists[2]));

        // After switching the login, the same store yields only the other company's record.
        TestSupport.loginAs(backend, other);
        PersonnelInfoManageActivity records = open(PersonnelInfoManageActivity.class, new Intent());
        assertTrue(TestSupport.waitFor(() -> records.commonMultiBeans.size() == 1));
        assertEquals("郑二", firstName(records));
    }

    @Test
    public void technicalPostsOfAPersonAreChanged() {
        // Rows 1 and 3 of the post list are picked, and the saved technical field joins their
        // names with a slash in list order.
        JSONObject person = entry("钱七", 3, "全职");
        PersonnelTechnicalDetailActivity detail = technicalDetail("钱七");
        chooseTechnical(detail, 1); // 注册证书
        chooseTechnical(detail, 3); // 岗位证书
        detail.findViewById(R.id.tv_entry_save).performClick();

        assertTrue(TestSupport.waitFor(detail::isFinishing));
        assertEquals("注册证书/岗位证书", person.getString("technical"));
    }

    @Test
    public void technicalPostIsRequired() {
        entry("钱七", 3, "全职");
        PersonnelTechnicalDetailActivity detail = technicalDetail("钱七");
        // With no post chosen the save is refused, and the screen stays open.
        detail.findViewById(R.id.tv_entry_save).performClick();
        TestSupport.idle();

        assertEquals("请至少选择一个技术岗位!", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the record's field and 确定 on the screen
    public void technicalRecordIsEditedAndAccountsImported() {
        JSONObject person = entry("孙八", 3, "全职");
        person.put("technical", "职称证书");
        // This screen reads the record from a JSON string extra under Api.technicalManageManage
        // rather than from the list.
        Intent intent = new Intent().putExtra(Api.technicalManageManage, new JSONObject().fluentPut("entryId", person.getLongValue("entryId"))
                .fluentPut("personalName", "孙八").fluentPut("sex", 1).fluentPut("department", "设计一所").fluentPut("technical", "职称证书").toJSONString());
        PersonnelTechnicalDetailNewActivity detail = open(PersonnelTechnicalDetailNewActivity.class, intent);
        // Waits until the confirm area is visible before asserting on the account table or typing.
        assertTrue(TestSupport.waitFor(() -> detail.findViewById(R.id.ll_entry_confirm_content).getVisibility() == View.VISIBLE));
        assertEquals(1, backend.store.table("staffAccount").size()); // importTechnicalAccount on opening
        OnPhone.type(detail, R.id.tv_personnel_technical_add_titlename, "高级工程师");
        OnPhone.tap(detail, R.id.tv_entry_save);

        assertTrue(TestSupport.waitFor(detail::isFinishing));
        // technical keeps its earlier value, while the typed title name becomes the first element
        // of entryTitleList.
        assertEquals("职称证书", person.getString("technical"));
        assertEquals("高级工程师", person.getJSONArray("entryTitleList").getJSONObject(0).getString("titleName"));
    }

    /** Types the name into a search screen and waits for its single row. */
    private static void search(BaseCommonSearchListActivity search, String name) {
        type(search, R.id.et_search_title_content, name);
        search.findViewById(R.id.tv_search_title_search).performClick();
        // The search screen keeps its own result list, separate from the list it was opened from,
        // and must hold only the named row.
        assertTrue(TestSupport.waitFor(() -> search.commonMultiBeans.size() == 1));
        assertEquals(name, ((PersonnelRecordsDTO) search.commonMultiBeans.get(0)).getPersonalName());
    }

    /** Opens the list's filter screen, taps row `position` of the given choice list, confirms and hands the choice back. */
    private static void filter(BaseCommonListActivity list, Class<? extends BasePersonnelScreenActivity> screenClass, int choices, int position) {
        list.findViewById(R.id.sl_common_header_personnel_more).performClick();
        TestSupport.idle();
        // The intent is captured so the screen's result can be handed back to the same list at
        // receiveResult.
        Intent toScreen = shadowOf(list).getNextStartedActivity();
        assertEquals(screenClass.getName(), toScreen.getComponent().getClassName());
        BasePersonnelScreenActivity screen = open(screenClass, toScreen);
        // The choice list may fill after the screen opens, so the adapter must exist and hold more
        // than position items before a row is clicked.
        assertTrue(TestSupport.waitFor(() -> ((RecyclerView) screen.findViewById(choices)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(choices)).getAdapter().getItemCount() > position));
        row(screen, screen.findViewById(choices), position).performClick();
        TestSupport.idle();
        screen.findViewById(R.id.tv_entry_save).performClick();
        assertTrue(screen.isFinishing());
        // Feeds the result to the list, which reloads with the chosen filter.
        shadowOf(list).receiveResult(toScreen, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    /**
     * Assumes at least one loaded row; every caller waits for the row count first.
     */
    private static String firstName(BaseCommonListActivity list) {
        return ((PersonnelRecordsDTO) list.commonMultiBeans.get(0)).getPersonalName();
    }

    @Test
    public void auditListIsSearchedAndFilteredByDepartment() {
        entry("张三", 1, null);
        // Moving the second entry to 设计二所 gives the department filter two distinct values to tell
        // apart.
        entry("李四", 1, null).getJSONObject("entryPost").put("department", "设计二所");
        PersonnelEntryAuditActivity audit = open(PersonnelEntryAuditActivity.class, new Intent());
        assertTrue(TestSupport.waitFor(() -> audit.commonMultiBeans.size() == 2));
        audit.findViewById(R.id.ll_personnel_header_search).performClick();
        search(next(audit, PersonnelEntryAuditSearchActivity.class), "李四");

        // Filtering reloads the audit list itself, not the search screen's list.
        filter(audit, PersonnelEntryAuditScreenActivity.class, R.id.rv_personnel_entryaudit_screen_department, 3); // 全部, 人力资源部, 设计一所, 设计二所
        assertTrue(TestSupport.waitFor(() -> audit.commonMultiBeans.size() == 1));
        assertEquals("李四", firstName(audit));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void entryDetailRejectsTheEntryWithItsReason() {
        JSONObject waiting = entry("张三", 1, null);
        JSONObject other = entry("李四", 1, null);
        PersonnelEntryAuditActivity audit = open(PersonnelEntryAuditActivity.class, new Intent());
        assertTrue(TestSupport.waitFor(() -> audit.commonMultiBeans.size() == 2));
        // Clicking the row itself, not its check box, opens the entry's detail screen.
        row(audit, audit.rv_common_select, 0).performClick();
        PersonnelEntryDetailActivity detail = next(audit, PersonnelEntryDetailActivity.class);
        OnPhone.tap(detail, R.id.tv_personnel_entryaudit_manage_reject);
        // The reject intent is kept so that its result can later be handed back to the detail
        // screen.
        Intent toReject = shadowOf(detail).getNextStartedActivity();
        PersonnelEntryAuditOperationSingleActivity reject = open(PersonnelEntryAuditOperationSingleActivity.class, toReject);
        type(reject, R.id.tv_personnelentryauditoperation, "资料不全");
        type(reject, R.id.tv_personnelentryauditoperation_reasonsdescribe, "缺少学历证书");
        reject.findViewById(R.id.tv_entry_save).performClick();

        assertTrue(TestSupport.waitFor(reject::isFinishing));
        assertEquals(2, waiting.getIntValue("entryState"));
        assertEquals("缺少学历证书", waiting.getString("reasonsDescribe"));
        // Only the entry shown in detail is rejected; the other one stays at state 1.
        assertEquals(1, other.getIntValue("entryState"));
        // Delivering the reject screen's result code and intent makes the detail screen finish as
        // well.
        shadowOf(detail).receiveResult(toReject, shadowOf(reject).getResultCode(), shadowOf(reject).getResultIntent());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void recordsAreSearchedByName() {
        entry("吴一", 3, "全职");
        entry("郑二", 3, "兼职");
        PersonnelInfoManageActivity records = open(PersonnelInfoManageActivity.class, new Intent());
        assertTrue(TestSupport.waitFor(() -> records.commonMultiBeans.size() == 2));
        records.findViewById(R.id.ll_personnel_header_search).performClick();
        search(next(records, PersonnelInfoSearchActivity.class), "郑二");
    }

    @Test
    public void contractsAreSearchedAndFilteredByState() {
        entry("陈一", 3, "全职");
        // Setting contractState on the returned entry changes the stored row before the list
        // loads.
        entry("褚二", 3, "全职").put("contractState", 3); // renewal due
        PersonnelContractManageActivity contracts = open(PersonnelContractManageActivity.class, new Intent());
        assertTrue(TestSupport.waitFor(() -> contracts.commonMultiBeans.size() == 2));
        contracts.findViewById(R.id.ll_personnel_header_search).performClick();
        search(next(contracts, PersonnelContractSearchActivity.class), "陈一");

        filter(contracts, PersonnelContractScreenActivity.class, R.id.rv_personnel_contractmanage_screen_contractstate, 3); // 待续签
        assertTrue(TestSupport.waitFor(() -> contracts.commonMultiBeans.size() == 1));
        assertEquals("褚二", firstName(contracts));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void probationEndsThroughTheConfirmationForm() {
        JSONObject person = entry("冯十", 3, "全职");
        person.put("contractState", 2); // probation ending
        PersonnelContractManageActivity contracts = open(PersonnelContractManageActivity.class, new Intent());
        tick(contracts, 0);
        // Like renew, this button starts its screen only after a request, hence the peek wait.
        OnPhone.tap(contracts, R.id.tv_personnel_contract_manage_zz);
        assertTrue(TestSupport.waitFor(() -> shadowOf(contracts).peekNextStartedActivity() != null));

        PersonnelContractZZActivity confirm = next(contracts, PersonnelContractZZActivity.class);
        EntryTest.pickDate(confirm, R.id.iv_personnel_contract_probationperiodexpired, "2025-04-01");
        com.qn.millennium.OnPhone.type(confirm, R.id.tv_personnel_contract_probation, "3");
        EntryTest.pickDate(confirm, R.id.tv_personnel_contract_contractendtime, "2029-12-31");
        confirm.findViewById(R.id.tv_entry_save).performClick();

        // Confirmation moves contractState from 2 to 1 and stores probation as the typed string
        // "3" next to the new end date.
        assertTrue(TestSupport.waitFor(confirm::isFinishing));
        assertEquals(1, person.getIntValue("contractState"));
        assertEquals("3", person.getJSONObject("entryContract").getString("probation"));
        assertEquals("2029-12-31", person.getJSONObject("entryContract").getString("contractEndTime"));
    }

    /**
     * Clicks the row at position in the post list, then idles so the list redraws before the next
     * choice or save.
     */
    private static void chooseTechnical(Activity detail, int position) {
        row(detail, detail.findViewById(R.id.rv_personnel_technical_detail), position).performClick();
        TestSupport.idle();
    }
}
