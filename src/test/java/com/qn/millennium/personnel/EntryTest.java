package com.qn.millennium.personnel;

import static org.junit.Assert.assertArrayEquals;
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
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.activity.personnel.EntryActivity;
import com.qn.millennium.activity.personnel.EntryEducationExperienceActivity;
import com.qn.millennium.activity.personnel.EntrySubmitActivity;
import com.qn.millennium.activity.personnel.SelectHumanDepartmentActivity;
import com.qn.millennium.activity.personnel.EntryPostActivity;
import com.qn.millennium.activity.personnel.PersonnelEntryDetailActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import java.util.List;

import backend.BackendServer;

/** A worker fills in the entry form; the company audits the submitted entry. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    private BackendServer backend;
    private JSONObject worker;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        worker = backend.store.addUser("13800000021", "13800000021", "pw", 1, "Wang");
        logIn(worker);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    private void logIn(JSONObject user) {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, user.getIntValue("userType"));
    }

    private List<JSONObject> entries() {
        return backend.store.select("entry", e -> e.getLongValue("userId") == worker.getLongValue("userId"));
    }

    @Test
    public void workerSavesThePostSectionOfTheEntry() {
        EntryPostActivity post = Robolectric.buildActivity(EntryPostActivity.class).setup().get();
        ((TextView) post.findViewById(R.id.tv_entrypost_department)).setText("设计一所");
        ((TextView) post.findViewById(R.id.tv_entrypost_major)).setText("结构");
        ((TextView) post.findViewById(R.id.tv_entrypost_worklength)).setText("5");
        post.tv_base_right.performClick();

        assertTrue(TestSupport.waitFor(post::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = entries().get(0).getJSONObject("entryPost");
        assertEquals("设计一所", saved.getString("department"));
        assertEquals("结构", saved.getString("major"));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void educationWithItsCertificatePhotoIsSaved() throws Exception {
        EntryEducationExperienceActivity education = Robolectric.buildActivity(EntryEducationExperienceActivity.class).setup().get();
        ((TextView) education.findViewById(R.id.tv_entryeducationexperience_educationstarttime)).setText("2010-09-01");
        ((TextView) education.findViewById(R.id.tv_entryeducationexperience_educationendtime)).setText("2014-07-01");
        ((TextView) education.findViewById(R.id.tv_entryeducationexperience_schoolname)).setText("东南大学");
        ((TextView) education.findViewById(R.id.tv_entryeducationexperience_educationbackground)).setText("本科");
        ((TextView) education.findViewById(R.id.tv_entryeducationexperience_majorname)).setText("土木工程");
        ((TextView) education.findViewById(R.id.tv_entryeducationexperience_certificatenum)).setText("A123");
        // the certificate photo: "从相册选择" in the picker dialog, the album gives the picture, the screen uploads it
        education.findViewById(R.id.iv_entryeducationexperience_educationalexperience_add).performClick();
        TestSupport.idle();
        android.app.Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rv_options) != null).findFirst().get();
        RecyclerView options = dialog.findViewById(R.id.rv_options);
        options.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 720, 400);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent album = shadowOf(education).getNextStartedActivity();
        File picture = File.createTempFile("diploma", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ArrayList<Media> chosen = new ArrayList<>();
        chosen.add(new Media(picture.getAbsolutePath(), picture.getName(), 0, 1, 5, 1, picture.getParent()));
        shadowOf(education).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", chosen));
        assertTrue(TestSupport.waitFor(() -> !backend.store.files.isEmpty()));
        pauseForUpload(); // the answer reaches the screen
        education.tv_base_right.performClick();

        assertTrue(TestSupport.waitFor(education::isFinishing));
        JSONObject saved = entries().get(0).getJSONArray("entryEducationalExperienceList").getJSONObject(0);
        assertEquals("东南大学", saved.getString("schoolName"));
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3},
                backend.store.files.get(saved.getString("educationalExperience").substring("files/".length())));
    }

    private static void pauseForUpload() {
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void workerSubmitsTheEntryToAPersonnelDepartment() {
        JSONObject entry = new JSONObject();
        entry.put("entryId", backend.store.nextId());
        entry.put("userId", worker.getLongValue("userId"));
        entry.put("entryState", 0);
        entry.put("isSubmit", 1);
        entry.put("entryPersonalInfo", new JSONObject().fluentPut("id", entry.getLongValue("entryId")).fluentPut("personalName", "王"));
        entry.put("entryPost", new JSONObject().fluentPut("department", "设计一所"));
        for (String list : new String[]{"entryTitleList", "entryMajorCertificateList", "entryWorkExperienceList",
                "entryProjectExperienceList", "entryEducationalExperienceList", "entryWorksList"}) {
            entry.put(list, new com.alibaba.fastjson.JSONArray());
        }
        backend.store.table("entry").add(entry);

        EntryActivity home = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> home.findViewById(R.id.tv_entry_submit).getVisibility() == View.VISIBLE));
        home.findViewById(R.id.tv_entry_submit).performClick();
        Intent toSubmit = shadowOf(home).getNextStartedActivity();
        EntrySubmitActivity submit = Robolectric.buildActivity(EntrySubmitActivity.class, toSubmit).setup().get();
        submit.findViewById(R.id.tv_entrysubmit_departmentname).performClick();
        Intent toChoose = shadowOf(submit).getNextStartedActivity();
        SelectHumanDepartmentActivity choose = Robolectric.buildActivity(SelectHumanDepartmentActivity.class, toChoose).setup().get();
        assertTrue(TestSupport.waitFor(() -> !choose.commonMultiBeans.isEmpty()));
        RecyclerView departments = choose.findViewById(R.id.rv_fragment_library_detail);
        departments.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        departments.layout(0, 0, 720, 1200);
        departments.findViewHolderForAdapterPosition(0).itemView.performClick(); // 人力资源部
        assertTrue(choose.isFinishing());
        shadowOf(submit).receiveResult(toChoose, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("@人力资源部", ((TextView) submit.findViewById(R.id.tv_entrysubmit_departmentname)).getText().toString());
        submit.findViewById(R.id.tv_entry_save).performClick();

        assertTrue(TestSupport.waitFor(submit::isFinishing));
        assertEquals(1, entry.getIntValue("entryState"));
        assertEquals(backend.store.table("department").get(0).getLongValue("id"), entry.getLongValue("humanId"));
    }

    @Test
    public void postWithoutDepartmentIsRefused() {
        EntryPostActivity post = Robolectric.buildActivity(EntryPostActivity.class).setup().get();
        ((TextView) post.findViewById(R.id.tv_entrypost_major)).setText("结构");
        post.tv_base_right.performClick();
        TestSupport.idle();

        assertEquals("请先输入部门/分公司!", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
        assertTrue(entries().isEmpty() || entries().get(0).get("entryPost") == null);
    }

    @Test
    public void companyApprovesASubmittedEntry() {
        JSONObject entry = new JSONObject();
        entry.put("entryId", backend.store.nextId());
        entry.put("userId", worker.getLongValue("userId"));
        entry.put("entryState", 1);
        entry.put("entryTitleList", new com.alibaba.fastjson.JSONArray());
        entry.put("entryEducationalExperienceList", new com.alibaba.fastjson.JSONArray());
        backend.store.table("entry").add(entry);
        logIn(backend.store.addUser("acme", "13900000022", "pw", 2, "Acme"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelEntryDetailActivity.class);
        intent.putExtra(Api.personnelEntryAuditSingle, "{\"entryId\":" + entry.getLongValue("entryId") + "}");
        intent.putExtra(Api.personnelState, Api.personnelEntryAudit);
        PersonnelEntryDetailActivity detail = Robolectric.buildActivity(PersonnelEntryDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.tv_personnel_entryaudit_manage_confirm).performClick();

        assertTrue(TestSupport.waitFor(() -> entry.getIntValue("entryState") == 3));
    }
}
