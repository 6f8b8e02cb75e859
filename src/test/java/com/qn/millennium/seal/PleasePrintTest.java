/*
 * Drives the seal-application ("please print") screens from start to end under Robolectric,
 * against a backend running in the same process whose store tables the tests read and change
 * directly. setUp creates one staff user and writes its token, id and type into shared preferences
 * before any screen is built, so every activity calls the backend as that user. Most tests create
 * applications through createApplication, which fills the wizard's last page and taps save, then
 * use TestSupport.waitFor until the store or the screen shows the result. Helpers such as next,
 * pick and receiveResult pass one screen's started intent or result on to the next screen, doing
 * the system's navigation by hand.
 */
package com.qn.millennium.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.alibaba.fastjson.JSONArray;
import com.qn.millennium.activity.print.AllPleasePrintActivity;
import com.qn.millennium.activity.print.AllPrintListActivity;
import com.qn.millennium.activity.print.ApplicantSealHolderActivity;
import com.qn.millennium.activity.print.CreatePleasePrintActivity;
import com.qn.millennium.activity.print.DocumentsEventsActivity;
import com.qn.millennium.activity.print.PrintAttachActivity;
import com.qn.millennium.activity.print.SelectPrintContactsActivity;
import com.qn.millennium.activity.print.PrintSearchActivity;
import com.qn.millennium.activity.print.PrintSearchMailActivity;
import com.qn.millennium.activity.print.PrintMemberActivity;
import com.qn.millennium.activity.print.SignActivity;
import com.qn.millennium.activity.signature.SelectSealUserActivity;
import com.qn.millennium.activity.signature.SignaturePersonActivity;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.activity.print.PleasePrintDetailsActivity;
import com.qn.millennium.activity.print.PrintRemarksActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.SharedPreferencesUtils;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;
import backend.MailModule;

/** Seal ("please print") applications: creating one from its last page, then the list. */
@RunWith(RobolectricTestRunner.class)
public class PleasePrintTest {
    /**
     * Started fresh for each test, so the sign and seal tables begin empty and tests can address
     * rows by position, for example get(0) for the first application created.
     */
    private BackendServer backend;
    /**
     * The logged-in account from setUp; its userId is reused as seal owner, approver friend id and
     * seal-manager uid.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        user = backend.store.addUser("staff", "13800000010", "pw", 1, "职员");
        // The preferences must be written before any activity is built, because the screens take
        // the token and user id from them for every backend call.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, 1);
    }

    @After
    public void tearDown() {
        // Runs the queued main-thread work while the server can still answer it, then stops the
        // server.
        TestSupport.idle();
        backend.stop();
    }

    /**
     * Overload for an application with no documents and no seal manager.
     */
    private PrintRemarksActivity createApplication(String name) {
        return createApplication(name, new JSONArray());
    }

    private PrintRemarksActivity createApplication(String name, JSONArray signFiles) {
        return createApplication(name, signFiles, null);
    }

    /**
     * Builds the SignInfoBean JSON that the earlier wizard pages would pass, opens
     * PrintRemarksActivity with it, types a remark and taps save. The save request completes
     * later, so callers wait on isFinishing or on the sign table rather than asserting at once.
     */
    private PrintRemarksActivity createApplication(String name, JSONArray signFiles, JSONObject signManager) {
        JSONObject info = new JSONObject();
        info.put("signFiles", signFiles);
        info.put("signManager", signManager);
        info.put("engineeringName", name);
        info.put("engineeringNum", "GC-001");
        info.put("applicantDepartment", "设计部");
        // The name travels both inside the JSON and as its own extra;
        // createApplication_storedAndDetailsOpen later reads engineeringName from the top level of
        // the stored sign row.
        Intent intent = new Intent().putExtra("SignInfoBean", info.toJSONString()).putExtra("engineeringName", name);
        PrintRemarksActivity activity = Robolectric.buildActivity(PrintRemarksActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etPrintRemarks)).setText("加急");
        activity.findViewById(R.id.btnRemarksSave).performClick();
        return activity;
    }

    /** The text of the latest toast (the screens' own toasts carry it in their custom view). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // When the toast has no custom view, or that view lacks tvToast, this falls back to
        // Robolectric's text of a plain toast.
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tvToast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void createApplication_storedAndDetailsOpen() {
        PrintRemarksActivity activity = createApplication("综合楼施工图");
        // The page finishes only after the backend has answered, so once isFinishing holds the
        // sign row is already stored.
        assertTrue(TestSupport.waitFor(activity::isFinishing));
        JSONObject sign = backend.store.table("sign").get(0);
        assertEquals("综合楼施工图", sign.getString("engineeringName"));
        assertEquals("加急", sign.getJSONObject("info").getString("remark"));
        // The details page must receive the id of the new row as signId; the default of 0 in
        // getLongExtra would fail the comparison.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PleasePrintDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sign.getLongValue("id"), next.getLongExtra("signId", 0));
    }

    @Test
    public void applicationList_showsCreatedApplication() {
        createApplication("综合楼施工图");
        // Waits on the table instead of the page, since only the stored row matters before the
        // list loads.
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("sign").isEmpty()));
        AllPleasePrintActivity list = Robolectric.buildActivity(AllPleasePrintActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.taskList);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rv) == 1));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void applicationList_filteredByDepartmentAndDays() {
        // created() also empties the app-wide queue of started activities, so the details intents
        // of these two creations are not left behind.
        created(createApplication("综合楼施工图"));
        created(createApplication("幼儿园方案"));
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Calendar months count from zero, so the month argument 2 matches the 03 month in the day
        // strings picked below; this first row falls before the chosen start day.
        day.set(2024, 2, 5, 10, 0);
        // The stored rows are changed in place after creation; the list sees the new values when
        // it loads.
        backend.store.table("sign").get(0).put("createTime", day.getTimeInMillis());
        day.set(2024, 2, 10, 15, 0);
        // The second row gets both a day inside the chosen range and a different department, so
        // each filter alone leaves exactly this row.
        backend.store.table("sign").get(1).fluentPut("createTime", day.getTimeInMillis()).put("applicantDepartment", "经营部");
        AllPleasePrintActivity list = Robolectric.buildActivity(AllPleasePrintActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.taskList);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rv) == 2));
        // Choosing 经营部 leaves only the second row; choosing 全部 afterwards brings both back.
        choose(list, R.id.llApplicationDepartment, "经营部");
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rv) == 1));
        choose(list, R.id.llApplicationDepartment, "全部");
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rv) == 2));

        OnPhone.tap(list, R.id.llDept); // 时间筛选 opens the two dates
        // Only the second application's day lies between the start and end days, so one row
        // remains, and it must be 幼儿园方案.
        pickDay(list, R.id.rlStartTime, "2024-03-08");
        pickDay(list, R.id.rlEndTime, "2024-03-12");
        OnPhone.tap(list, R.id.btnSureSelector);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rv) == 1));
        // Scrolls the list onto the screen so its rows are laid out and their text is part of
        // screenText.
        OnPhone.reach(list, R.id.taskList);
        assertTrue(TestSupport.screenText(list).stream().anyMatch(text -> text.startsWith("幼儿园方案")));
    }

    /** Taps the filter until its choices drop down (the departments come after the list), then the choice of that name. */
    private static void choose(Activity screen, int filter, String name) {
        // The filter is brought on screen first, since a tap on a view off the laid-out area would
        // not be meaningful.
        OnPhone.reach(screen, filter);
        // The tap sits inside waitFor and is repeated until a popup is showing, because the popup
        // appears only once the choices have loaded.
        assertTrue(TestSupport.waitFor(() -> {
            screen.findViewById(filter).performClick();
            android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        }));
        // Relies on the popup's content being a ViewGroup whose second child is the grid of
        // choices.
        android.widget.GridView choices = (android.widget.GridView) ((android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView()).getChildAt(1);
        for (int i = 0; i < choices.getCount(); i++) {
            // Every position whose item equals the name is clicked, with the position also passed
            // as the row id.
            if (name.equals(choices.getItemAtPosition(i))) choices.performItemClick(null, i, i);
        }
        // Lets the reload request triggered by the choice go out before the caller waits for the
        // new row count.
        TestSupport.idle();
    }

    /** Taps the date and turns the picker's wheels to yyyy-MM-dd; the date shows as picked. */
    private static void pickDay(Activity screen, int row, String date) {
        OnPhone.reach(screen, row).performClick();
        // Splits, for example, "2024-03-08" into the three strings year, month and day.
        String[] ymd = date.split("-");
        int wheel = 0;
        // The NumberPickers in the latest dialog are filled in the order they are found, so the
        // first wheel gets the year, the second the month and the third the day.
        for (android.view.View view : TestSupport.dialogViews()) {
            if (view instanceof android.widget.NumberPicker) ((android.widget.NumberPicker) view).setValue(Integer.parseInt(ymd[wheel++]));
        }
        TestSupport.confirmPicker();
        // The picked day must appear on screen written exactly as passed, which checks the
        // screen's own yyyy-MM-dd format.
        assertTrue(TestSupport.screenText(screen).contains(date));
    }

    /** A stored seal of the logged-in user (as the seal screens leave one). */
    private JSONObject addSeal(String name) {
        // keepFile stores the bytes in the backend and returns the path saved as sealPath;
        // sealDefault 1 makes this the user's default seal.
        JSONObject seal = new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("sealName", name).fluentPut("sealType", 2).fluentPut("sealDefault", 1)
                .fluentPut("sealPath", backend.store.keepFile("seal.png", new byte[]{1}));
        // Added straight to the table, so no screen or request is involved in creating it.
        backend.store.table("seal").add(seal);
        return seal;
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given text exactly, or
     * null when none does.
     */
    private static android.view.View withText(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An application with one attached document, created through its last page. */
    private JSONObject applicationWithDocument() {
        JSONArray files = new JSONArray();
        // identification holds the stored-file path returned by keepFile, which lets the screens
        // fetch the document.
        files.add(new JSONObject().fluentPut("fileName", "contract.pdf").fluentPut("fileSize", "4")
                .fluentPut("identification", backend.store.keepFile("contract.pdf", "%PDF".getBytes())));
        created(createApplication("综合楼施工图", files));
        // Returns the live store row, so later assertions see what the screens change; get(0)
        // holds only when this is the test's first application.
        return backend.store.table("sign").get(0);
    }

    /** Waits until the last page has created the application and opened its details (started activities are kept app-wide). */
    private static void created(PrintRemarksActivity remarks) {
        assertTrue(TestSupport.waitFor(remarks::isFinishing));
        // Started intents stay queued on the application, so without clearing, the details intent
        // would be what the next getNextStartedActivity call returns.
        shadowOf(remarks).clearNextStartedActivities();
    }

    private static void clickRow(RecyclerView rv, int position) {
        // A fixed 720 by 1280 layout makes the RecyclerView create view holders; without a layout
        // pass findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes and removes the next started intent, checks its target class, then builds that
        // activity from the same intent so its extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A picker of the approver page: the first row is picked and handed back to the page. */
    private void pick(ApplicantSealHolderActivity page, int viewId) {
        OnPhone.tap(page, viewId);
        // The intent the page started for a result, later used as the key when the result is
        // delivered back.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        SelectSealUserActivity picker = Robolectric.buildActivity(SelectSealUserActivity.class, started.intent).setup().get();
        RecyclerView rv = picker.findViewById(R.id.rv_base_select);
        // Waits for the picker's list to load before tapping its first row.
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rv) > 0));
        clickRow(rv, 0);
        // Delivers the picker's result code and intent to the page, as the system would on return
        // through onActivityResult.
        shadowOf(page).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the documents page's form list gets room, the approver page scrolls
    public void createApplication_fromFirstPage_throughAllPages() {
        // Added first so the seal-name picker on the approver page has this seal as its first row.
        addSeal("公司公章");
        CreatePleasePrintActivity first = Robolectric.buildActivity(CreatePleasePrintActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.etEngineeringName)).setText("办公楼");
        ((EditText) first.findViewById(R.id.etApplicant)).setText("王五");
        ((EditText) first.findViewById(R.id.etApplicantDepartment)).setText("设计部");
        OnPhone.tap(first, R.id.btnSealNext);

        // Building from the first page's intent carries the engineering name, applicant and
        // department forward.
        DocumentsEventsActivity documents = next(first, DocumentsEventsActivity.class);
        TestSupport.idle();
        ((EditText) documents.findViewById(R.id.etDocumentName)).setText("施工合同");
        OnPhone.tap(documents, R.id.btnSealNext);

        // The approver list normally comes back from the contact pickers; here it is put straight
        // into the intent under signList.
        Intent toHolder = shadowOf(documents).getNextStartedActivity();
        SelectContactsReturnBean approver = new SelectContactsReturnBean();
        approver.setNickName("李四");
        // The approver is the logged-in user, so the saved approver name 李四 comes from this bean
        // and not from the store.
        approver.setFriendId(user.getLongValue("userId"));
        approver.setFriendType(1);
        ArrayList<SelectContactsReturnBean> approvers = new ArrayList<>();
        approvers.add(approver);
        toHolder.putExtra("signList", approvers);
        ApplicantSealHolderActivity holder = Robolectric.buildActivity(ApplicantSealHolderActivity.class, toHolder).setup().get();
        // The department typed on the first page reaches this page through the carried intent.
        assertEquals("设计部", ((TextView) holder.findViewById(R.id.etApplicantDepartment)).getText().toString());
        OnPhone.type(holder, R.id.etBusinessDepartment, "经营部");
        OnPhone.type(holder, R.id.etChargeLeader, "赵六");
        // The first row offered for the seal holder is the logged-in user, whose nickname 职员 is
        // later saved as sealMan.
        pick(holder, R.id.llSealMan);
        pick(holder, R.id.llSealName);
        assertEquals("公司公章", ((TextView) holder.findViewById(R.id.etSealName)).getText().toString());
        OnPhone.type(holder, R.id.etUseCount, "2");
        OnPhone.tap(holder, R.id.btnSealNext);

        PrintRemarksActivity remarks = next(holder, PrintRemarksActivity.class);
        OnPhone.tap(remarks, R.id.btnRemarksSave);
        // Only the stored row is checked here, so the wait is on the table and not on the page
        // finishing.
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("sign").isEmpty()));
        JSONObject info = backend.store.table("sign").get(0).getJSONObject("info");
        assertEquals("办公楼", info.getString("engineeringName"));
        assertEquals("施工合同", info.getJSONArray("signEvents").getJSONObject(0).getString("eventName"));
        assertEquals("李四", info.getString("approver"));
        assertEquals("职员", info.getString("sealMan"));
        assertEquals("经营部", info.getString("businessDepartment"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void stampDocument_addConfirm() {
        // The seal offered in the stamping dialog, and whose path must end up on the application.
        JSONObject seal = addSeal("公司公章");
        JSONObject sign = applicationWithDocument();
        // A second application with no stamp, so the status filter below has a row to exclude.
        created(createApplication("幼儿园方案")); // not stamped
        SignActivity activity = Robolectric.buildActivity(SignActivity.class,
                new Intent().putExtra("signId", sign.getLongValue("id"))).setup().get();
        TextView title = activity.findViewById(R.id.tvTitle), add = activity.findViewById(R.id.tvAdd);
        // The title shows the attached document's name once the application has loaded.
        assertTrue(TestSupport.waitFor(() -> "contract.pdf".equals(title.getText().toString())));
        add.performClick();
        ListView seals = ShadowDialog.getLatestDialog().findViewById(R.id.lvSign);
        assertTrue(TestSupport.waitFor(() -> seals.getAdapter().getCount() == 2)); // the seal and the personal-seal entry
        // Position 0 is the stored seal; the personal-seal entry comes after it.
        seals.performItemClick(null, 0, 0);
        // The add button reads 确定 once a seal has been placed and awaits confirmation.
        assertTrue(TestSupport.waitFor(() -> "确定".equals(add.getText().toString())));
        // sign is the live store row, so the pending stamp the backend records shows up here
        // without reloading.
        assertEquals(seal.getString("sealPath"), sign.getJSONObject("pending").getString("sealPath"));
        // The second tap on the same button now confirms, and the dialog's tvSigSure completes the
        // stamp.
        add.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSigSure).performClick();
        // After confirming, the screen opens the application list; peek waits for it without
        // taking the intent out of the queue.
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        AllPleasePrintActivity all = next(activity, AllPleasePrintActivity.class);
        RecyclerView rows = all.findViewById(R.id.taskList);
        // Both applications are listed before filtering.
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rows) == 2));
        choose(all, R.id.llStatus, "已签字"); // lists the stamped application only, with its status picture
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rows) == 1));
        OnPhone.reach(all, R.id.taskList);
        assertTrue(TestSupport.screenText(all).contains("综合楼施工图GC-001"));
        android.widget.ImageView status = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgStatusTask);
        // The row's status icon must have been created from the signed mipmap.
        assertEquals(R.mipmap.signed, shadowOf(status.getDrawable()).getCreatedFromResId());
        // Exactly one stamp was recorded on the application.
        assertEquals(1, sign.getJSONArray("stamped").size());
        // The list of stamped documents for this application shows the one stamp.
        AllPrintListActivity stamped = Robolectric.buildActivity(AllPrintListActivity.class,
                new Intent().putExtra("signId", sign.getLongValue("id"))).setup().get();
        RecyclerView list = stamped.findViewById(R.id.listAllPrint);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(list) == 1));
    }

    @Test
    public void stampDocument_withPersonalSeal_fromSignaturePerson() {
        JSONObject seal = addSeal("个人签名");
        JSONObject sign = applicationWithDocument();
        SignActivity activity = Robolectric.buildActivity(SignActivity.class,
                new Intent().putExtra("signId", sign.getLongValue("id"))).setup().get();
        TestSupport.idle();
        activity.findViewById(R.id.tvAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView seals = dialog.findViewById(R.id.lvSign);
        // The last entry is the personal-seal one; its own view is built and clicked, which is
        // what opens the signature-person picker.
        seals.getAdapter().getView(seals.getAdapter().getCount() - 1, null, seals).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The screen must start the picker with request code 252.
        assertEquals(252, started.requestCode);
        SignaturePersonActivity person = Robolectric.buildActivity(SignaturePersonActivity.class, started.intent).setup().get();
        RecyclerView rv = person.getRv_common_select();
        // The picker lists the one seal added above.
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rv) == 1));
        clickRow(rv, 0);
        // Picking a row sets a result whose sealPath is that seal's path.
        assertTrue(TestSupport.waitFor(() -> shadowOf(person).getResultIntent() != null));
        assertEquals(seal.getString("sealPath"), shadowOf(person).getResultIntent().getStringExtra("sealPath"));
        // The result goes back to the stamping screen, which then holds the seal as pending just
        // as with a seal picked in the dialog.
        shadowOf(activity).receiveResult(started.intent, shadowOf(person).getResultCode(), shadowOf(person).getResultIntent());
        assertTrue(TestSupport.waitFor(() -> "确定".equals(((TextView) activity.findViewById(R.id.tvAdd)).getText().toString())));
        assertEquals(seal.getString("sealPath"), sign.getJSONObject("pending").getString("sealPath"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void applicationDetails_messageAndFiles() {
        JSONObject sign = applicationWithDocument();
        PleasePrintDetailsActivity details = Robolectric.buildActivity(PleasePrintDetailsActivity.class,
                new Intent().putExtra("signId", sign.getLongValue("id"))).setup().get();
        // The name appears only after the details have loaded from the backend.
        assertTrue(TestSupport.waitFor(() -> "综合楼施工图".equals(((TextView) details.findViewById(R.id.tvPrintName)).getText().toString())));
        OnPhone.type(details, R.id.etLeaMessage, "请尽快盖章");
        OnPhone.tap(details, R.id.imgLeaMessage);
        // The step list starts with one entry, so a second entry means the message was sent and
        // stored.
        assertTrue(TestSupport.waitFor(() -> sign.getJSONArray("axisList").size() == 2));
        RecyclerView steps = details.findViewById(R.id.taskList);
        assertTrue(TestSupport.waitFor(() -> steps.getAdapter().getItemCount() == 2));
        // Scrolled into view so the step rows are laid out.
        OnPhone.reach(details, R.id.taskList); // the approval steps show their rows
        // The new step's action text carries the message.
        assertTrue(sign.getJSONArray("axisList").getJSONObject(1).getString("action").contains("请尽快盖章"));

        // The attachments page lists the single document of applicationWithDocument.
        OnPhone.tap(details, R.id.llPrintAttach);
        PrintAttachActivity attach = next(details, PrintAttachActivity.class);
        RecyclerView files = attach.findViewById(R.id.listPrintAttach);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(files) == 1));
    }

    @Test
    public void applicationDetails_emptyMessage_isRefused() {
        JSONObject sign = applicationWithDocument();
        PleasePrintDetailsActivity details = Robolectric.buildActivity(PleasePrintDetailsActivity.class,
                new Intent().putExtra("signId", sign.getLongValue("id"))).setup().get();
        // Tapped with the message box still empty.
        details.findViewById(R.id.imgLeaMessage).performClick();
        assertEquals("请输入留言内容", toast());
        // No step was added: the list still holds only its first entry.
        assertEquals(1, sign.getJSONArray("axisList").size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void newApplication_needsCertification() {
        AllPleasePrintActivity list = Robolectric.buildActivity(AllPleasePrintActivity.class).setup().get();
        OnPhone.tap(list, R.id.rlAddFile);
        // Without a certification row the tap only shows a toast and starts nothing.
        assertTrue(TestSupport.waitFor(() -> "请到个人中心进行实名认证".equals(toast())));
        assertEquals(null, shadowOf(list).getNextStartedActivity());

        // A personal certification in state 1 for this user lets the same tap open the creation
        // page.
        backend.store.table("certifications").add(new JSONObject().fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("kind", "personal").fluentPut("state", 1));
        OnPhone.tap(list, R.id.rlAddFile);
        // Peeking waits for the intent without removing it, so getNextStartedActivity below can
        // still read it.
        assertTrue(TestSupport.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        assertEquals(CreatePleasePrintActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void searchApplications_byKeyword() {
        createApplication("综合楼施工图");
        // Each creation is awaited before the next, so the rows are stored in a fixed order.
        assertTrue(TestSupport.waitFor(() -> backend.store.table("sign").size() == 1));
        createApplication("幼儿园方案");
        assertTrue(TestSupport.waitFor(() -> backend.store.table("sign").size() == 2));
        PrintSearchActivity search = Robolectric.buildActivity(PrintSearchActivity.class).setup().get();
        // The keyword matches only the second name, so one row is expected.
        OnPhone.type(search, R.id.etChoice, "幼儿园");
        OnPhone.tap(search, R.id.btnChoice);
        RecyclerView rv = search.findViewById(R.id.taskList);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rv) == 1));
    }

    /** Nine applications found: the list shows a page of 8, and reaching its bottom brings the ninth. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void searchApplications_nextPageAtTheBottom() {
        // Only the first application goes through the screens; the other eight are copies made in
        // the store.
        created(createApplication("方案1"));
        JSONObject first = backend.store.table("sign").get(0);
        for (int i = 2; i <= 9; i++) {
            // clone copies every field, including info; the copy then gets its own id and a
            // numbered name, giving nine rows that all match 方案.
            backend.store.table("sign").add(((JSONObject) first.clone()).fluentPut("id", backend.store.nextId()).fluentPut("engineeringName", "方案" + i));
        }
        PrintSearchActivity search = Robolectric.buildActivity(PrintSearchActivity.class).setup().get();
        OnPhone.type(search, R.id.etChoice, "方案");
        OnPhone.tap(search, R.id.btnChoice);
        RecyclerView rv = search.findViewById(R.id.taskList);
        // The first page holds 8 of the 9 matches.
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rv) == 8));
        OnPhone.reach(search, R.id.taskList);
        // Scrolling to position 7, the last row of the page, makes the list load the next page,
        // which brings the ninth.
        rv.scrollToPosition(7);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rv) == 9));
    }

    @Test
    public void approvers_pickedFromContacts() {
        JSONObject friend = backend.store.addUser("leader", "13800000012", "pw", 1, "部门领导");
        // Becoming friends puts the leader into the logged-in user's contacts, so the picker has
        // one child row.
        MailModule.befriend(backend.store, user, friend);
        ApplicantSealHolderActivity holder = Robolectric.buildActivity(ApplicantSealHolderActivity.class,
                new Intent().putExtra("SignInfoBean", "{\"engineeringName\":\"办公楼\"}")).setup().get();
        android.widget.GridView approvers = holder.findViewById(R.id.printGridView);
        assertEquals(1, approvers.getAdapter().getCount()); // only the invite cell
        approvers.getAdapter().getView(0, null, approvers).findViewById(R.id.imgSubtract).performClick(); // the invite cell
        ShadowActivity.IntentForResult started = shadowOf(holder).getNextStartedActivityForResult();
        // The invite cell must start the contact picker with request code 110.
        assertEquals(110, started.requestCode);
        SelectPrintContactsActivity contacts = Robolectric.buildActivity(SelectPrintContactsActivity.class, started.intent).setup().get();
        android.widget.ExpandableListView list = contacts.findViewById(R.id.expandableSelect);
        // Waits until the contacts load and the first group has exactly the one friend.
        assertTrue(TestSupport.waitFor(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getChildrenCount(0) == 1));
        android.view.View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        // Flat position 1 is the first child, right under group 0's header at position 0.
        list.performItemClick(row, 1, 0);
        contacts.findViewById(R.id.tvAdd).performClick();
        // Confirming must end the picker with result code 108, which the page accepts as a
        // returned selection.
        assertEquals(108, shadowOf(contacts).getResultCode());
        shadowOf(holder).receiveResult(started.intent, 108, shadowOf(contacts).getResultIntent());
        // The picked contact plus the invite cell.
        assertEquals(2, approvers.getAdapter().getCount());
        // The picked contact comes before the invite cell.
        assertEquals("部门领导", ((SelectContactsReturnBean) approvers.getAdapter().getItem(0)).getNickName());

        // the arrow opens the whole contact list (PrintMailListActivity): the approver is picked there instead
        MailModule.befriend(backend.store, user, backend.store.addUser("chief", "13800000013", "pw", 1, "总工"));
        TestSupport.idle(); // Butterknife takes the next click once the last one has settled
        holder.findViewById(R.id.imgForwardAdd).performClick();
        started = shadowOf(holder).getNextStartedActivityForResult();
        com.qn.millennium.activity.print.PrintMailListActivity all =
                Robolectric.buildActivity(com.qn.millennium.activity.print.PrintMailListActivity.class, started.intent).setup().get();
        android.widget.ExpandableListView everyone = all.findViewById(R.id.expandableSelect);
        assertTrue(TestSupport.waitFor(() -> everyone.getExpandableListAdapter() != null
                && everyone.getExpandableListAdapter().getChildrenCount(0) == 2));
        // Child 1 of group 0 sits at flat position 2, after the header and the first child.
        everyone.performItemClick(everyone.getExpandableListAdapter().getChildView(0, 1, false, null, everyone), 2, 1);
        all.findViewById(R.id.tvAdd).performClick();
        assertEquals(108, shadowOf(all).getResultCode());
        shadowOf(holder).receiveResult(started.intent, 108, shadowOf(all).getResultIntent());
        // After this result the first approver is the contact picked on the full list.
        assertEquals("总工", ((SelectContactsReturnBean) approvers.getAdapter().getItem(0)).getNickName());

        // a tap on an approver opens the chosen members (PrintMemberActivity): one is swiped away and the page keeps the rest
        int count = approvers.getAdapter().getCount();
        TestSupport.idle();
        // The approver's own cell opens the member page for a result.
        approvers.getAdapter().getView(0, null, approvers).findViewById(R.id.llApproval).performClick();
        started = shadowOf(holder).getNextStartedActivityForResult();
        PrintMemberActivity members = Robolectric.buildActivity(PrintMemberActivity.class, started.intent).setup().get();
        RecyclerView rv = members.findViewById(R.id.groupRecyView);
        // Laid out so the member rows and their swipe-menu items exist as views.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        ((android.view.View) withText(rv.getChildAt(0), "删除").getParent()).performClick(); // the swipe menu's item
        TestSupport.idle();
        // Confirms the removal in the dialog that the swipe-menu item opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSignOut).performClick();
        // Going back sets the result that hands the remaining members to the approver page.
        members.findViewById(R.id.rlback).performClick();
        shadowOf(holder).receiveResult(started.intent, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        // The approver page keeps all but the removed one.
        assertEquals(count - 1, approvers.getAdapter().getCount());
    }

    @Test
    public void sealHolder_opensTheApplicationToSignFromTheList() {
        addSeal("公司公章");
        // The seal manager's uid is the logged-in user's id as a string, which makes that user the
        // holder of this application's seal.
        created(createApplication("综合楼施工图", new JSONArray(), new JSONObject().fluentPut("uid", user.getString("userId")).fluentPut("sealMan", "职员")));
        AllPleasePrintActivity list = Robolectric.buildActivity(AllPleasePrintActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.taskList);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(rv) == 1));
        TestSupport.idle();
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        // The row's detail area opens the stamping screen for this holder.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llTaskDeta).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        // The stamping screen gets the application's id as signId.
        assertEquals(backend.store.table("sign").get(0).getLongValue("id"), next.getLongExtra("signId", 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void approvers_searchedByName() {
        JSONObject friend = backend.store.addUser("leader", "13800000012", "pw", 1, "部门领导");
        MailModule.befriend(backend.store, user, friend);
        PrintSearchMailActivity search = Robolectric.buildActivity(PrintSearchMailActivity.class).setup().get();
        EditText box = search.findViewById(R.id.etSearchMail);
        OnPhone.type(search, R.id.etSearchMail, "领导");
        // Focus is needed so that the editor action runs the search on the focused box.
        assertTrue(box.requestFocus());
        shadowOf(search).setCurrentFocus(box); // ShadowActivity answers getCurrentFocus() from its own field, not the window
        // The search action on the keyboard sends the typed name to the backend.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        android.widget.ExpandableListView list = search.findViewById(R.id.mailListView);
        assertTrue(TestSupport.waitFor(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() == 1));
        list.performItemClick(list.getExpandableListAdapter().getChildView(0, 0, false, null, list), 1, 0);
        OnPhone.tap(search, R.id.tvAdd);
        // Confirming opens the approver page with the picked contacts.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ApplicantSealHolderActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<SelectContactsReturnBean> picked = (ArrayList<SelectContactsReturnBean>) next.getSerializableExtra("signList");
        // The picked contact carries the friend's user id as friendId.
        assertEquals(friend.getLongValue("userId"), picked.get(0).getFriendId());
    }
}
