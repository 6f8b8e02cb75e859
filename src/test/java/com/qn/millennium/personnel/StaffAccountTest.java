/*
 * Drives the staff-account and sub-account screens through Robolectric against an in-process
 * BackendServer, whose store tables ("staffAccount", "subAccount") the tests seed directly and
 * then read back to check what the screens sent. setUp starts the backend and logs in as the
 * company user before any screen is opened. Tests then open screens with open, fill fields with
 * type, and reach list rows through row, which forces a layout first. subAccount and staffAccount
 * insert rows owned by the company, while search and filterByState walk the shared search and
 * filter screens. tearDown idles pending work before stopping the backend.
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

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.personnel.AccountAuthorityActivity;
import com.qn.millennium.activity.personnel.AccountAuthorityAddActivity;
import com.qn.millennium.activity.personnel.AccountAuthorityCreateActivity;
import com.qn.millennium.activity.personnel.AccountAuthorityModifyActivity;
import com.qn.millennium.activity.personnel.PersonnelAccountAddActivity;
import com.qn.millennium.activity.personnel.PersonnelAccountManageActivity;
import com.qn.millennium.activity.personnel.AccountAuthorityScreenActivity;
import com.qn.millennium.activity.personnel.AccountAuthoritySearchActivity;
import com.qn.millennium.activity.personnel.PersonnelAccountInfoActivity;
import com.qn.millennium.activity.personnel.PersonnelAccountScreenActivity;
import com.qn.millennium.activity.personnel.PersonnelAccountSearchActivity;
import com.qn.millennium.activity.subject.BaseCommonListActivity;
import com.qn.millennium.activity.subject.BaseCommonSearchListActivity;
import com.qn.millennium.bean.SelectAccountManageBean;
import com.qn.millennium.bean.SelectAuthorityManageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** An enterprise's staff accounts (personnel hub) and its sub-accounts with their rights (account authority). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StaffAccountTest {
    private BackendServer backend;
    /**
     * The logged-in company; its userId becomes the ownerId of every seeded account so that the
     * list screens show them.
     */
    private JSONObject company;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Added to the store before login so that loginAs has a user to sign in; its phone differs
        // from every phone typed below, which is why 13700000044 counts as unregistered.
        company = backend.store.addUser("acme", "13900000041", "pw", 1, "Acme");
        TestSupport.loginAs(backend, company);
    }

    @After
    public void tearDown() {
        // Pending main-thread work runs first, so no queued callback reaches a backend that has
        // already stopped.
        TestSupport.idle();
        backend.stop();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start and resume with an empty Intent, so
        // screens that need extras are built instead from the Intent their caller started.
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Lays the screen out on a tall window and gives the view of row `position` of the list. */
    private static View row(Activity activity, RecyclerView list, int position) {
        // Scrolling first brings the row into range; the measure and layout below then make
        // RecyclerView bind it, since findViewHolderForAdapterPosition gives null for a list that
        // was never laid out.
        list.scrollToPosition(position);
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs of 720 by 4000 pixels give a window tall enough for later rows, such as
        // position 6 of the rights list, to be bound along with the first ones.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void staffAccountIsAddedAndThenStopped() {
        PersonnelAccountManageActivity manage = open(PersonnelAccountManageActivity.class);
        manage.findViewById(R.id.rl_common_header_personnel_add).performClick();
        TestSupport.idle();
        // The header add button starts the add screen, and next takes the screen that manage
        // started.
        PersonnelAccountAddActivity add = TestSupport.next(manage, PersonnelAccountAddActivity.class);
        type(add, R.id.et_personnel_accountadd_account, "design01");
        type(add, R.id.tv_personnel_accountadd_department, "设计一所");
        type(add, R.id.et_personnel_accountadd_phone, "13700000042");
        type(add, R.id.tv_personnel_accountadd_role, "管理员");
        // Saving is the right header button; the add screen finishing is what shows the backend
        // accepted the account.
        add.tv_base_right.performClick();
        assertTrue(TestSupport.waitFor(add::isFinishing));
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // The table was empty at the start, so the saved account is row 0.
        JSONObject account = backend.store.table("staffAccount").get(0);
        assertEquals("design01", account.getString("account"));
        assertEquals("设计一所", account.getString("departmentName"));

        // A new list screen is opened so that its load includes the account just saved.
        PersonnelAccountManageActivity list = open(PersonnelAccountManageActivity.class);
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(list).contains("设计一所")));
        // The edit icon of row 0 brings up the bar whose reject button stops the account.
        row(list, list.rv_common_select, 0).findViewById(R.id.iv_item_personnel_entryaudit_edit).performClick();
        TestSupport.idle();
        list.findViewById(R.id.tv_personnel_entryaudit_manage_reject).performClick(); // 停用
        // account is the stored object itself, so its accountStatus reads 0 once the stop request
        // has reached the backend.
        assertTrue(TestSupport.waitFor(() -> account.getIntValue("accountStatus") == 0));
    }

    @Test
    public void staffAccountNeedsAnAccountName() {
        // Only the phone is filled, so saving must stop at the missing account name and send
        // nothing.
        PersonnelAccountAddActivity add = open(PersonnelAccountAddActivity.class);
        type(add, R.id.et_personnel_accountadd_phone, "13700000042");
        add.tv_base_right.performClick();
        TestSupport.idle();
        assertEquals("请先输入账号!", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store.table("staffAccount").isEmpty());
    }

    /** Ticks the first top-level right (with its children) in the rights list of the add/create screen. */
    private static void tickFirstRight(AccountAuthorityAddActivity add) {
        // The rights list loads from the backend; clicking before it arrives would find no row 0.
        assertTrue(TestSupport.waitFor(() -> !add.accountRoleDetailList.isEmpty()));
        // The tick icon of the row is clicked, not the row itself.
        row(add, add.findViewById(R.id.rv_accountauthority_add_role), 0).findViewById(R.id.iv_item_accountauthority).performClick();
        TestSupport.idle();
    }

    @Test
    public void subAccountIsCreatedWithItsRights() {
        AccountAuthorityActivity authority = open(AccountAuthorityActivity.class);
        // The add button opens a popup, found through the application shadow, whose create option
        // starts the create screen.
        authority.findViewById(R.id.rl_common_header_personnel_add).performClick();
        TestSupport.idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_accountauthority_add_add).performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(authority).peekNextStartedActivity() != null));
        AccountAuthorityCreateActivity create = TestSupport.next(authority, AccountAuthorityCreateActivity.class);
        tickFirstRight(create);
        type(create, R.id.tv_accountauthority_add_account, "li.si");
        type(create, R.id.tv_accountauthority_add_company, "设计一所");
        type(create, R.id.tv_accountauthority_add_phone, "13700000043");
        create.tv_base_right.performClick();

        assertTrue(TestSupport.waitFor(create::isFinishing));
        JSONObject sub = backend.store.table("subAccount").get(0);
        assertEquals("13700000043", sub.getString("phone"));
        // Only the first right was ticked, so the stored firstAuthority begins with "1".
        assertTrue(sub.getString("firstAuthority").startsWith("1"));
        AccountAuthorityActivity list = open(AccountAuthorityActivity.class);
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(list).contains("设计一所")));
    }

    /**
     * Seeds an active sub-account (accountStatus 1) owned by the company with top-level right "1"
     * and children "4/12/13/14"; rightsOfASubAccountAreChanged extends exactly these values.
     */
    private JSONObject subAccount(String name) {
        JSONObject sub = new JSONObject();
        sub.put("id", String.valueOf(backend.store.nextId()));
        sub.put("ownerId", company.getLongValue("userId"));
        sub.put("userName", name);
        sub.put("phone", "13700000046");
        sub.put("accountStatus", 1);
        sub.put("userType", 1);
        sub.put("firstAuthority", "1");
        sub.put("secondaryAuthority", "4/12/13/14");
        sub.put("firstAuthorityId", 1);
        backend.store.table("subAccount").add(sub);
        return sub;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void subAccountIsStopped() {
        JSONObject sub = subAccount("设计三所");
        AccountAuthorityActivity authority = open(AccountAuthorityActivity.class);
        // The seeded row must be loaded before row 0 can be reached.
        assertTrue(TestSupport.waitFor(() -> !authority.commonMultiBeans.isEmpty()));
        row(authority, authority.rv_common_select, 0).findViewById(R.id.iv_item_accountauthority_edit).performClick();
        TestSupport.idle(); // the bar of the ticked account shows 激活, 停用 and 删除
        OnPhone.tap(authority, R.id.sl_item_accountauthority_active);
        assertEquals("请选择停用账号!", ShadowToast.getTextOfLatestToast()); // an active account is not activated again
        OnPhone.tap(authority, R.id.sl_item_accountauthority_stop);
        // Stopping asks for confirmation in a dialog, and the store changes only after its confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_confirm).performClick();

        assertTrue(TestSupport.waitFor(() -> sub.getIntValue("accountStatus") == 0));
        // The list row then marks the account with "(停用)".
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(authority).contains("(停用)")));
    }

    @Test
    public void rightsOfASubAccountAreChanged() {
        JSONObject sub = subAccount("设计二所");
        AccountAuthorityActivity authority = open(AccountAuthorityActivity.class);
        assertTrue(TestSupport.waitFor(() -> !authority.commonMultiBeans.isEmpty()));
        // Tapping the row itself, not its edit icon, starts the modify screen.
        row(authority, authority.rv_common_select, 0).performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(authority).peekNextStartedActivity() != null));
        AccountAuthorityModifyActivity modify = TestSupport.next(authority, AccountAuthorityModifyActivity.class);
        // Waits for more than six rights with row 0 already ticked, which shows the stored right 1
        // has been applied to the list.
        assertTrue(TestSupport.waitFor(() -> modify.accountRoleDetailList.size() > 6 && modify.accountRoleDetailList.get(0).isCheck));
        assertEquals("技术岗位管理", modify.accountRoleDetailList.get(6).getName());
        // Ticking row 6 adds top-level right 2 with its children: firstAuthority goes from "1" to
        // "1/2", and 6, 7, 8 and 11 are appended after "4/12/13/14", as the two asserts below
        // trace.
        row(modify, modify.findViewById(R.id.rv_accountauthority_add_role), 6).findViewById(R.id.iv_item_accountauthority).performClick();
        TestSupport.idle();
        modify.tv_base_right.performClick();

        assertTrue(TestSupport.waitFor(modify::isFinishing));
        assertEquals("1/2", sub.getString("firstAuthority"));
        assertEquals("4/12/13/14/6/7/8/11", sub.getString("secondaryAuthority"));
    }

    /** Types the text into a search screen and waits for its single row. */
    private static void search(BaseCommonSearchListActivity search, String text) {
        // Both search screens share these view ids through BaseCommonSearchListActivity; exactly
        // one result must come back.
        type(search, R.id.et_search_title_content, text);
        search.findViewById(R.id.tv_search_title_search).performClick();
        assertTrue(TestSupport.waitFor(() -> search.commonMultiBeans.size() == 1));
    }

    /** Opens the list's filter screen, taps row `position` of the account states, confirms and hands the choice back. */
    private static void filterByState(BaseCommonListActivity list, Class<? extends Activity> screenClass, int position) {
        // Under Robolectric the click only records the Intent, so the filter screen is then built
        // by hand from that Intent.
        list.findViewById(R.id.sl_common_header_personnel_more).performClick();
        TestSupport.idle();
        Intent toScreen = shadowOf(list).getNextStartedActivity();
        assertEquals(screenClass.getName(), toScreen.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(screenClass, toScreen).setup().get();
        // Positions count from 0 in the state list, so the callers' 2 is the third entry.
        row(screen, screen.findViewById(R.id.rv_personnel_accountmanage_screen_accountstatus), position).performClick();
        TestSupport.idle();
        screen.findViewById(R.id.tv_entry_save).performClick();
        assertTrue(screen.isFinishing());
        // A hand-built screen delivers nothing by itself, so its result Intent is handed to the
        // list as RESULT_OK; callers then wait for the list to shrink.
        shadowOf(list).receiveResult(toScreen, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    /**
     * Each call takes a new phone from the table size: the first gives "13700000040", the second
     * "13700000041"; accountStatus 1 marks the account as active, since stopping sets it to 0.
     */
    private JSONObject staffAccount(String account, String department) {
        JSONObject a = new JSONObject();
        a.put("id", backend.store.nextId());
        a.put("ownerId", company.getLongValue("userId"));
        a.put("account", account);
        a.put("phone", "137000000" + (40 + backend.store.table("staffAccount").size()));
        a.put("departmentName", department);
        a.put("roleId", 2);
        a.put("accountStatus", 1);
        backend.store.table("staffAccount").add(a);
        return a;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: 停用 on the account's page
    public void staffAccountIsSearchedStoppedFromItsPageAndFilteredByState() {
        JSONObject first = staffAccount("design01", "设计一所");
        staffAccount("design02", "设计二所");
        PersonnelAccountManageActivity manage = open(PersonnelAccountManageActivity.class);
        // Both seeded accounts must be listed before searching.
        assertTrue(TestSupport.waitFor(() -> manage.commonMultiBeans.size() == 2));
        manage.findViewById(R.id.ll_personnel_header_search).performClick();
        PersonnelAccountSearchActivity search = TestSupport.next(manage, PersonnelAccountSearchActivity.class);
        search(search, "设计一所");
        // The single match opens the account's info page.
        row(search, search.findViewById(R.id.rv_fragment_library_detail), 0).performClick();
        PersonnelAccountInfoActivity info = TestSupport.next(search, PersonnelAccountInfoActivity.class);
        assertTrue(TestSupport.screenText(info).contains("停用"));
        OnPhone.tap(info, R.id.tv_entry_delete); // 停用
        assertTrue(TestSupport.waitFor(info::isFinishing));
        // first is the stored object, so it is checked right after the info page finishes.
        assertEquals(0, first.getIntValue("accountStatus"));

        filterByState(manage, PersonnelAccountScreenActivity.class, 2); // 全部, 激活, 停用
        // After filtering, only the stopped design01 account is left.
        assertTrue(TestSupport.waitFor(() -> manage.commonMultiBeans.size() == 1));
        assertEquals("设计一所", ((SelectAccountManageBean.DataDTO.RecordsDTO) manage.commonMultiBeans.get(0)).getDepartmentName());
    }

    @Test
    public void subAccountsAreSearchedAndFilteredByState() {
        subAccount("设计二所");
        // Stored as stopped, so filtering on the third state keeps just this one.
        subAccount("设计三所").put("accountStatus", 0);
        AccountAuthorityActivity authority = open(AccountAuthorityActivity.class);
        assertTrue(TestSupport.waitFor(() -> authority.commonMultiBeans.size() == 2));
        authority.findViewById(R.id.ll_personnel_header_search).performClick();
        AccountAuthoritySearchActivity search = TestSupport.next(authority, AccountAuthoritySearchActivity.class);
        search(search, "设计二所");
        assertEquals("设计二所", ((SelectAuthorityManageBean.DataDTO.RecordsDTO) search.commonMultiBeans.get(0)).getUserName());

        filterByState(authority, AccountAuthorityScreenActivity.class, 2); // 全部, 激活, 停用
        assertTrue(TestSupport.waitFor(() -> authority.commonMultiBeans.size() == 1));
        assertEquals("设计三所", ((SelectAuthorityManageBean.DataDTO.RecordsDTO) authority.commonMultiBeans.get(0)).getUserName());
    }

    @Test
    public void invitingAnUnregisteredPhoneIsRefused() {
        // Opened directly; the phone typed below belongs to no user in the store.
        AccountAuthorityAddActivity invite = open(AccountAuthorityAddActivity.class);
        tickFirstRight(invite);
        type(invite, R.id.tv_accountauthority_add_phone, "13700000044");
        invite.tv_base_right.performClick();

        assertTrue(TestSupport.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast())));
        // The screen stays open and nothing is written once the backend refuses the phone.
        assertFalse(invite.isFinishing());
        assertTrue(backend.store.table("subAccount").isEmpty());
    }
}
