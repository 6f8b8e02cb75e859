/*
 * Tests the add and edit forms reached from the user's own personal booth against a local backend.
 * Each section fills an add form and saves it, opens the saved row's editor from the booth's list,
 * changes one field, saves again and waits until the booth's reloaded list shows the change. The
 * static Forms helpers carry each step between the booth and the forms. The backend's store is
 * seeded directly and read back afterwards. The work experience is seeded rather than added, so
 * only its edit path runs here. listed polls, since the booth reloads asynchronously.
 */
package com.qn.millennium.center;

import static com.qn.millennium.center.Forms.click;
import static com.qn.millennium.center.Forms.open;
import static com.qn.millennium.center.Forms.save;
import static com.qn.millennium.center.Forms.tapRow;
import static com.qn.millennium.center.Forms.text;
import static com.qn.millennium.center.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.account.SignedIn;
import com.qn.millennium.activity.center.personal.AddEducationalExperiencesActivity;
import com.qn.millennium.activity.center.personal.AddIndividualWorksActivity;
import com.qn.millennium.activity.center.personal.AddProExperienceActivity;
import com.qn.millennium.activity.center.personal.AddProfessionalCertificateActivity;
import com.qn.millennium.activity.center.personal.AddTradeCertificateActivity;
import com.qn.millennium.activity.center.personal.EditEducationalExperiencesActivity;
import com.qn.millennium.activity.center.personal.EditIndividualWorksActivity;
import com.qn.millennium.activity.center.personal.EditProExperienceActivity;
import com.qn.millennium.activity.center.personal.EditProfessionalCertificateActivity;
import com.qn.millennium.activity.center.personal.EditTradeCertificateActivity;
import com.qn.millennium.activity.center.personal.EditWorkExperienceActivity;
import com.qn.millennium.activity.center.personal.PersonalBoothActivity;
import com.qn.millennium.bean.EducatExperiencesReturnBean;
import com.qn.millennium.bean.PersonalWorksReturnBean;
import com.qn.millennium.bean.ProCertificateReturnBean;
import com.qn.millennium.bean.ProjectExperienceReturnBean;
import com.qn.millennium.bean.TradeCerReturnBean;
import com.qn.millennium.bean.WorkExpListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

import backend.BackendServer;

/** The own personal booth's add and edit forms: each record added (or kept) is edited, stored and listed again. */
@RunWith(RobolectricTestRunner.class)
public class BoothFormsTest {
    private BackendServer backend;
    /**
     * The signed-in account's record; its userId is the owner of the seeded work experience.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // A fresh backend and a fresh user for each test, so a booth's lists start with only what
        // the test seeds.
        user = SignedIn.as(backend, "13800000042", "13800000042", 1, "Lu");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void experiencesAreAddedAndEdited() {
        // JSONObject(true) keeps keys in insertion order; the record holds the fields the booth's
        // work-experience rows read.
        JSONObject work = new JSONObject(true);
        work.put("id", backend.store.nextId());
        work.put("ownerId", user.getLongValue("userId"));
        // Dates are stored in this text form. The editor is later expected to show the start as
        // 2018-07-01, so that test also checks the conversion from this form.
        work.put("workStartDate", "Jul 1, 2018 0:0:0 AM");
        work.put("workEndDate", "Jun 30, 2022 0:0:0 AM");
        work.put("companyName", "华东建筑设计院");
        work.put("departmentName", "结构所");
        work.put("jobName", "结构工程师");
        work.put("companyScale", "100-499人");
        work.put("companyType", "国企");
        work.put("jobDescription", "高层建筑结构设计");
        // Seeded before the booth is built, so its first load already lists this one row.
        backend.store.table("booth_workExp").add(work);
        PersonalBoothActivity booth = Robolectric.buildActivity(PersonalBoothActivity.class).setup().get();

        // Each section runs in the same order: click the add link, open the form that click
        // started, type the fields, save, then tapRow to open the editor of the single row.
        click(booth.findViewById(R.id.tvAddProExperience));
        AddProExperienceActivity addPro = open(booth, AddProExperienceActivity.class);
        type(addPro, R.id.tvStartTime, "2019-03-01");
        type(addPro, R.id.tvEndTime, "2020-12-31");
        type(addPro, R.id.etProName, "滨江大桥");
        type(addPro, R.id.etProDescri, "斜拉桥设计");
        type(addPro, R.id.etPersonalRespons, "主梁计算");
        // After this save the project list should hold exactly one row, which the tapRow below
        // relies on.
        save(booth, addPro, R.id.tvAdd);
        AdapterView<?> projects = booth.findViewById(R.id.listProExp);
        // tapRow presses the edit control inside a row; with only one row, that row's editor is
        // opened.
        tapRow(projects, R.id.llEditPro);
        EditProExperienceActivity editPro = open(booth, EditProExperienceActivity.class);
        // The editor must be prefilled from the saved record before a field is changed.
        assertEquals("滨江大桥", text(editPro, R.id.etProName));
        type(editPro, R.id.etProName, "滨江二桥");
        save(booth, editPro, R.id.tvAdd);
        // The cast must match the bean type the projects adapter holds; listed then compares the
        // edited name with the first row.
        assertTrue(listed(projects, row -> ((ProjectExperienceReturnBean) row).getProjectName(), "滨江二桥"));

        click(booth.findViewById(R.id.tvAddEducationalExperiences));
        AddEducationalExperiencesActivity addEdu = open(booth, AddEducationalExperiencesActivity.class);
        type(addEdu, R.id.tvStartTime, "2010-09-01");
        type(addEdu, R.id.tvEndTime, "2014-07-01");
        type(addEdu, R.id.etShcool, "同济大学");
        type(addEdu, R.id.etSpecializedSubject, "土木工程");
        type(addEdu, R.id.tvEducationalBackground, "本科");
        save(booth, addEdu, R.id.tvAdd);
        AdapterView<?> schools = booth.findViewById(R.id.listEducaExperiences);
        tapRow(schools, R.id.llEditEducat);
        EditEducationalExperiencesActivity editEdu = open(booth, EditEducationalExperiencesActivity.class);
        assertEquals("同济大学", text(editEdu, R.id.etShcool));
        type(editEdu, R.id.etSpecializedSubject, "桥梁工程");
        save(booth, editEdu, R.id.tvAdd);
        assertTrue(listed(schools, row -> ((EducatExperiencesReturnBean) row).getMajorName(), "桥梁工程"));

        // No add step for jobs: the single row comes from the record seeded at the start.
        AdapterView<?> jobs = booth.findViewById(R.id.listWorkExp);
        tapRow(jobs, R.id.llEditWork);
        EditWorkExperienceActivity editWork = open(booth, EditWorkExperienceActivity.class);
        assertEquals("2018-07-01", text(editWork, R.id.tvStartTime));
        type(editWork, R.id.etPositions, "总工程师");
        save(booth, editWork, R.id.tvAdd);
        // The change is read from the seeded object itself, so this relies on the store keeping
        // that object and updating it in place.
        assertEquals("总工程师", work.getString("jobName"));
        assertTrue(listed(jobs, row -> ((WorkExpListBean) row).getJobName(), "总工程师"));
    }

    @Test
    public void certificatesAndWorksAreAddedWithTheirPicturesAndEdited() throws Exception {
        PersonalBoothActivity booth = Robolectric.buildActivity(PersonalBoothActivity.class).setup().get();

        click(booth.findViewById(R.id.tvAddProfessionalCertificate));
        AddProfessionalCertificateActivity addPro = open(booth, AddProfessionalCertificateActivity.class);
        type(addPro, R.id.tvSelectDateIssue, "2016-05-01");
        type(addPro, R.id.tvEffectiveTime, "2026-04-30");
        type(addPro, R.id.etCertificatesName, "一级注册结构工程师");
        type(addPro, R.id.tvSelectProfe, "高级");
        // pictureFromAlbum hands the form these three bytes as the chosen image; they are compared
        // with the stored file below.
        Forms.pictureFromAlbum(addPro, R.id.rlOriginalCertificates, new byte[]{1, 2, 3});
        save(booth, addPro, R.id.tvAdd);
        // The record's picture field holds a path that begins with files/. The rest of the path is
        // the key in the store's files map, so a value files/x is looked up under x.
        String kept = backend.store.table("booth_vocCer").get(0).getString("originalCertificatel");
        assertTrue(java.util.Arrays.equals(new byte[]{1, 2, 3}, backend.store.files.get(kept.substring("files/".length()))));
        // Certificates sit in grids, not lists; tapRow and listed take any AdapterView.
        AdapterView<?> proCerts = booth.findViewById(R.id.gridProCertificate);
        tapRow(proCerts, R.id.llCerEdit);
        EditProfessionalCertificateActivity editPro = open(booth, EditProfessionalCertificateActivity.class);
        assertEquals("一级注册结构工程师", text(editPro, R.id.etCertificatesName));
        type(editPro, R.id.etCertificatesName, "注册土木工程师");
        save(booth, editPro, R.id.tvAdd);
        assertTrue(listed(proCerts, row -> ((ProCertificateReturnBean) row).getCertificatelName(), "注册土木工程师"));

        click(booth.findViewById(R.id.tvAddTradeCertificate));
        AddTradeCertificateActivity addTrade = open(booth, AddTradeCertificateActivity.class);
        type(addTrade, R.id.tvSelectDateIssue, "2017-01-01");
        type(addTrade, R.id.tvEffectiveTime, "2027-01-01");
        type(addTrade, R.id.etCertificatesName, "安全员证");
        // The trade certificate follows the same flow, without the stored-file check.
        Forms.pictureFromAlbum(addTrade, R.id.rlOriginalCertificates, new byte[]{4, 5});
        save(booth, addTrade, R.id.tvAdd);
        AdapterView<?> tradeCerts = booth.findViewById(R.id.gridTradeCer);
        tapRow(tradeCerts, R.id.llCerEdit);
        EditTradeCertificateActivity editTrade = open(booth, EditTradeCertificateActivity.class);
        type(editTrade, R.id.etCertificatesName, "质量员证");
        save(booth, editTrade, R.id.tvAdd);
        assertTrue(listed(tradeCerts, row -> ((TradeCerReturnBean) row).getCertificatelName(), "质量员证"));

        click(booth.findViewById(R.id.tvAddIndividualWorks));
        AddIndividualWorksActivity addWorks = open(booth, AddIndividualWorksActivity.class);
        type(addWorks, R.id.tvWorksTime, "2021-10-01");
        type(addWorks, R.id.etWorksName, "体育馆屋盖");
        type(addWorks, R.id.etWorksDescri, "大跨钢结构");
        // The works form's picker is answered by hand rather than through pictureFromAlbum: a temp
        // file holding one byte is handed back as the picked image.
        click(addWorks.findViewById(R.id.rlOriginalUploadWorks));
        java.io.File picture = java.io.File.createTempFile("works", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{6});
        // The next started activity is the picker request from the click above. Answering it with
        // RESULT_OK and the file's Uri gives the form that file as if the user had chosen it.
        org.robolectric.Shadows.shadowOf(addWorks).receiveResult(org.robolectric.Shadows.shadowOf(addWorks).getNextStartedActivity(),
                android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        save(booth, addWorks, R.id.tvAdd);
        AdapterView<?> works = booth.findViewById(R.id.gridIndividualWorks);
        tapRow(works, R.id.llCerEdit);
        EditIndividualWorksActivity editWorks = open(booth, EditIndividualWorksActivity.class);
        type(editWorks, R.id.etWorksName, "体育馆屋盖（二期）");
        save(booth, editWorks, R.id.tvAdd);
        assertTrue(listed(works, row -> ((PersonalWorksReturnBean) row).getWorksName(), "体育馆屋盖（二期）"));
    }

    /** The booth's reloaded list shows the value in its first row. */
    private static boolean listed(AdapterView<?> list, Function<Object, String> field, String value) {
        // waitFor polls this until it holds. The count must be exactly 1, so a save that added a
        // second row instead of updating the first keeps it false. So does a row still showing the
        // old name, such as 滨江大桥 after the edit to 滨江二桥.
        return TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1
                && value.equals(field.apply(list.getAdapter().getItem(0))));
    }
}
