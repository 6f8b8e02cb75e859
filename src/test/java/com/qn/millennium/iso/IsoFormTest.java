/*
 * Exercises the ISO record editors against a test backend. setUp creates a type-1 user, logs in
 * and writes the token, user id and type into SharedPreferences, where the screens read their
 * login from. Each test inserts an iso row for a category through addIsoFile and opens the editor
 * CommonConfig maps to that category the way TaskISOFileActivity does. It then checks the
 * backend's isoForm table through savedForm. The main test fills every visible EditText with
 * distinct numbers, picks a row date, saves and reopens the form, collecting failures so one run
 * reports every broken category.
 */
package com.qn.millennium.iso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.TaskISOFileActivity;
import com.qn.millennium.activity.iso.BaseEditISOCategoryActivity;
import com.qn.millennium.activity.iso.EditISOCategory19RvActivity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.IsoModule;

/** Editing the ISO quality-record form of each template category (the editor CommonConfig picks for it). */
@RunWith(RobolectricTestRunner.class)
public class IsoFormTest {
    private BackendServer backend;
    /**
     * The token is kept so the expired-login test can revoke it on the backend.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        JSONObject user = backend.store.addUser("13800000011", "13800000011", "pw", 1, "Li");
        token = backend.store.login(user);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        // Token, user id and type go into the preferences before any screen opens, so requests
        // from the editors carry this user's login.
        prefs.setStringValue(Api.TOKEN, token);
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, 1);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void everyCategoryScreenLoadsEditsAndSavesItsForm() throws Exception {
        List<String> failed = new ArrayList<>();
        // Categories run from 1 up to one less than the list size. The last category, as
        // editingAFileOfACategoryWithoutMobileEditorIsRefused asserts, has no mobile editor.
        for (int category = 1; category < IsoModule.CATEGORIES.size(); category++) {
            Class<?> screen = CommonConfig.getISOCategoryActivity(category);
            // The ternary evaluates only the branch it picks, so no iso row is added for a
            // category without a screen.
            String problem = screen == null ? "no screen" : editSaveAndReopen(screen, addIsoFile(category), null);
            // Failures collect as, for example, "9 SomeActivity: not saved", and the loop goes on
            // to the next category.
            if (problem != null) failed.add(category + " " + (screen == null ? "" : screen.getSimpleName()) + ": " + problem);
        }
        // 设计原则确认单 has a second layout (rows in a list) that no category names
        String rows = editSaveAndReopen(EditISOCategory19RvActivity.class, addIsoFile(45), null);
        if (rows != null) failed.add("45 EditISOCategory19RvActivity: " + rows);
        // Comparing with an empty list makes the failure message print every broken category at
        // once.
        assertEquals(new ArrayList<String>(), failed);
    }

    /** 设计交底 (12SheJi) also serves the 工程咨询 record kind, on its own paths, picked by the file's title. */
    @Test
    public void consultingDisclosureIsKeptOnItsOwnPaths() throws Exception {
        long isoId = addIsoFile(24);
        // The title holds 工程咨询, which picks the consulting record kind; with the default title, 24
        // would save as its usual kind.
        assertNull(editSaveAndReopen(CommonConfig.getISOCategoryActivity(24), isoId, "工程咨询交底.pdf"));
        // The saved row's kind field records which of the two paths the save took.
        assertEquals("designDisclose", savedForm(isoId).getString("kind"));
    }

    /**
     * Fills every field of the form, its table rows included, saves it, opens it again: null when the saved values show
     * again (every value typed or picked into the first three rows of its table, as many as 设计原则确认单 reads
     * back; else any value), else what went wrong.
     */
    private String editSaveAndReopen(Class<?> screen, long isoId, String title) {
        // The form is opened and then left for 600ms so its data has loaded before fields are
        // collected.
        BaseEditISOCategoryActivity form = open(screen, isoId, title);
        pause();
        List<EditText> fields = editTexts(form);
        List<String> typed = new ArrayList<>(), rows = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            // Fields get 100, 101 and so on, distinct values, so any one found on reopening can
            // only have come from this save.
            typed.add(String.valueOf(100 + i));
            fields.get(i).setText(typed.get(i));
            // Only enabled fields in table rows 0 to 2 must come back exactly; disabled ones, such
            // as preset archive names, keep their own text.
            if (fields.get(i).isEnabled() && tableRow(fields.get(i)) >= 0 && tableRow(fields.get(i)) < 3) rows.add(typed.get(i));
        }
        // A picked date from row 0 joins the values that must reappear, in whatever form the field
        // displays it.
        String date = pickRowDate(form);
        if (date != null) rows.add(date);
        form.tv_base_right.performClick();
        // A save counts only when the screen finishes and an isoForm row exists for the file.
        if (!TestSupport.waitFor(form::isFinishing) || savedForm(isoId) == null) return "not saved";
        BaseEditISOCategoryActivity again = open(screen, isoId, title);
        List<String> shown = new ArrayList<>();
        // The result of waitFor is ignored; the checks after it decide, using the last screen text
        // read.
        TestSupport.waitFor(() -> {
            shown.clear();
            shown.addAll(TestSupport.screenText(again));
            // Forms without table rows pass when any typed value shows again; forms with rows must
            // show all of their row values.
            return rows.isEmpty() ? shown.stream().anyMatch(typed::contains) : shown.containsAll(rows);
        });
        if (rows.isEmpty()) return shown.stream().anyMatch(typed::contains) ? null : "saved values not shown again";
        // Whatever stays in rows after removing the shown texts is what the reopened form failed
        // to display.
        rows.removeAll(shown);
        return rows.isEmpty() ? null : "table row values not shown again: " + rows;
    }

    /** An archive list names its preset rows (fixed) as the category's 归档文件目录; 测量 leaves two rows to fill in. */
    @Test
    public void archiveListsNameTheirPresetRows() {
        BaseEditISOCategoryActivity kanCha = open(CommonConfig.getISOCategoryActivity(27), addIsoFile(27), null);
        // The second argument is an adapter position in the archive list, and the fixed row there
        // must be disabled and show this name.
        assertEquals("勘察纲要", presetRow(kanCha, 2));
        assertEquals("岩土工程勘察报告", presetRow(kanCha, 17));
        BaseEditISOCategoryActivity ceLiang = open(CommonConfig.getISOCategoryActivity(28), addIsoFile(28), null);
        assertEquals("平面控制网平差计算表", presetRow(ceLiang, 10));
        assertEquals("控制点成果表", presetRow(ceLiang, 13));
        // Position 11 of 测量 is one of the rows left to fill, so its content field still shows the
        // blank template text.
        assertEquals("____等水准测量手簿", ((TextView) archiveRow(ceLiang, 11).findViewById(R.id.et_item_isocategory_content)).getText().toString());
    }

    /** The name a fixed (not editable) row of an archive list shows. */
    private static String presetRow(android.app.Activity form, int position) {
        TextView name = archiveRow(form, position).findViewById(R.id.et_item_isocategory_content);
        // A preset row must not be editable, which tells it apart from rows like 11 above.
        assertTrue(!name.isEnabled());
        return name.getText().toString();
    }

    private static View archiveRow(android.app.Activity form, int position) {
        RecyclerView list = form.findViewById(R.id.rv_editisocategory14);
        // Scrolling and then laying out in row() makes sure the holder at that position is bound
        // before it is read.
        list.scrollToPosition(position);
        return row(form, list, position);
    }

    /** "编辑" on a task's ISO file opens the editor of its category with the file (as TaskISOFileActivity does). */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void editOnATaskIsoFileOpensTheEditorOfItsCategory() {
        // The file list for task 1 picks up this file because addIsoFile always uses taskId 1.
        long isoId = addIsoFile(9);
        TaskISOFileActivity files = isoFiles();
        editFirstFile(files);

        Intent editor = shadowOf(files).getNextStartedActivity();
        assertEquals(CommonConfig.getISOCategoryActivity(9).getName(), editor.getComponent().getClassName());
        // The isoId goes through JSON in the intent extra and must come back unchanged.
        assertEquals(isoId, JSON.parseObject(editor.getStringExtra(Api.commonRequestBean), CommonRequestBean.class).isoId);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void editingAFileOfACategoryWithoutMobileEditorIsRefused() {
        // addIsoFile reads name index category-1, so this is the last entry of the list, the one
        // no editor maps.
        int category = IsoModule.CATEGORIES.size(); // 成品
        assertNull(CommonConfig.getISOCategoryActivity(category));
        addIsoFile(category);
        TaskISOFileActivity files = isoFiles();
        editFirstFile(files);

        assertEquals("当前模板手机端编辑暂未开放, 请至PC端操作!", ShadowToast.getTextOfLatestToast());
        // The refused edit shows the toast and starts nothing.
        assertNull(shadowOf(files).getNextStartedActivity());
    }

    private static TaskISOFileActivity isoFiles() {
        // Task id 1 matches the taskId that addIsoFile stores on every file.
        TaskISOFileActivity files = Robolectric.buildActivity(TaskISOFileActivity.class,
                new Intent().putExtra("taskId", 1L)).setup().get();
        // The list's data arrives from the backend later, so the test waits until the activity
        // holds at least one item.
        assertTrue(TestSupport.waitFor(() -> !files.commonMultiBeans.isEmpty()));
        return files;
    }

    /** Ticks the first file of the list and taps "编辑" in the operation bar. */
    private static void editFirstFile(TaskISOFileActivity files) {
        // The file is ticked first and the main looper idled, then the operation bar entry at
        // adapter position 2 is clicked.
        row(files, files.rv_common_select, 0).findViewById(R.id.iv_item_select_file_check).performClick();
        TestSupport.idle();
        row(files, files.findViewById(R.id.rv_task_operation1), 2).performClick();
        TestSupport.idle();
    }

    private static View row(android.app.Activity activity, RecyclerView list, int position) {
        View root = activity.getWindow().getDecorView();
        // A 4000px-tall layout binds many more rows at once than a phone screen would, so lower
        // positions exist as views.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        // This is null, and the call throws, if the position still has no bound row after the
        // layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void savingWithAnExpiredLoginChangesNothing() throws Exception {
        long isoId = addIsoFile(9);
        BaseEditISOCategoryActivity form = open(CommonConfig.getISOCategoryActivity(9), isoId, null);
        // The form loads while the token is still valid; only the save after the revoke is
        // refused.
        pause();
        backend.store.revoke(token);
        editTexts(form).get(0).setText("101");
        form.tv_base_right.performClick();
        pause();
        // A refused save must leave the editor open and store no isoForm row.
        assertTrue(!form.isFinishing());
        assertNull(savedForm(isoId));
    }

    private long addIsoFile(int category) {
        JSONObject iso = new JSONObject();
        iso.put("id", backend.store.nextId());
        iso.put("taskId", 1L);
        iso.put("categoryId", category);
        // Category 1 takes list entry 0, so each file is named after its category.
        iso.put("fileName", IsoModule.CATEGORIES.get(category - 1) + ".pdf");
        iso.put("status", 1);
        iso.put("buildType", 1);
        iso.put("checkSign", true);
        backend.store.table("iso").add(iso);
        return iso.getLongValue("id");
    }

    private JSONObject savedForm(long isoId) {
        // Only the first matching form is used, and null means the file was never saved.
        List<JSONObject> forms = backend.store.select("isoForm", f -> f.getLongValue("isoId") == isoId);
        return forms.isEmpty() ? null : forms.get(0);
    }

    /** Opens the editor as TaskISOFileActivity does: Api.commonRequestBean with isoId and title. */
    private BaseEditISOCategoryActivity open(Class<?> screen, long isoId, String title) {
        CommonRequestBean request = new CommonRequestBean();
        request.isoId = isoId;
        // The default title "form <id>" holds no 工程咨询, so the default record kind is chosen.
        request.title = title == null ? "form " + isoId : title;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(Api.commonRequestBean, JSON.toJSONString(request));
        // The cast is unchecked: a screen that is not a BaseEditISOCategoryActivity fails with
        // ClassCastException only when get()'s result is returned.
        @SuppressWarnings("unchecked")
        ActivityController<BaseEditISOCategoryActivity> controller =
                Robolectric.buildActivity((Class<BaseEditISOCategoryActivity>) screen, intent);
        return controller.setup().get();
    }

    private static void pause() {
        // The wait is measured in wall-clock time, so it lasts 600ms whatever waitFor does between
        // checks.
        long end = System.currentTimeMillis() + 600;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static List<EditText> editTexts(android.app.Activity activity) {
        return views(activity, EditText.class);
    }

    /**
     * Depth-first and in child order, which fixes which field gets which typed number.
     */
    private static <T extends View> List<T> views(android.app.Activity activity, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, out);
        return out;
    }

    /** Picks 2024-05-06 in a date field of the first table row, if its rows have one: the date it then shows. */
    private static String pickRowDate(android.app.Activity activity) {
        for (TextView field : views(activity, TextView.class)) {
            // The first clickable, non-editable TextView in table row 0 is taken to be the date
            // field.
            if (field instanceof EditText || !field.hasOnClickListeners() || tableRow(field) != 0) continue;
            field.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePickerDialog counts months from zero, so the month argument 4 is the fifth
            // month.
            picker.updateDate(2024, 4, 6);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.idle();
            // The field's own text after the pick is returned, so the check follows the form's
            // date format.
            return field.getText().toString();
        }
        return null;
    }

    /** The position of the table row that holds the view, -1 when it is not in a table. */
    private static int tableRow(View view) {
        // Climbs until a parent is a RecyclerView and returns the position within it, so the
        // nearest list wins when lists are nested.
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof RecyclerView) return ((RecyclerView) row.getParent()).getChildAdapterPosition(row);
        }
        return -1;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        // Non-VISIBLE views are dropped with their whole subtree, so fields in hidden sections are
        // never filled.
        if (view.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }
}
