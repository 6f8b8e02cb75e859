/*
 * Runs Robolectric tests of the personnel entry screens against a backend started fresh for each
 * test. setUp registers a worker and writes that worker's token, id and type into shared
 * preferences; tearDown runs pending looper work before stopping the backend. Each test builds
 * activities, types into views or drives dialogs, pickers and popups, taps the save or submit
 * control and waits for the screen to finish. It then reads the backend's "entry" table and stored
 * files. The helpers form, type, save, photo, pickDate and pickItem capture the steps a person
 * takes, and the company-side tests seed the entry record directly and log in as a second user.
 */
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
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.activity.personnel.EntryActivity;
import com.qn.millennium.activity.personnel.BaseEntryEditActivity;
import com.qn.millennium.activity.personnel.EntryCertificateActivity;
import com.qn.millennium.activity.personnel.EntryContractActivity;
import com.qn.millennium.activity.personnel.EntryDetailActivity;
import com.qn.millennium.activity.personnel.EntryMaterialActivity;
import com.qn.millennium.activity.personnel.EntryPersonalInfoActivity;
import com.qn.millennium.activity.personnel.EntryProjectExperienceActivity;
import com.qn.millennium.activity.personnel.EntryTitleActivity;
import com.qn.millennium.activity.personnel.EntryTrainActivity;
import com.qn.millennium.activity.personnel.EntryWorkExperienceActivity;
import com.qn.millennium.activity.personnel.EntryWorksActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.CommonConfig;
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
import java.util.Collections;

import java.util.List;

import backend.BackendServer;

/** A worker fills in the entry form; the company audits the submitted entry. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    /**
     * Replaced in every setUp, so records and files never carry over between tests.
     */
    private BackendServer backend;
    /**
     * The worker's userId is used to filter the entry table and is written into seeded entry
     * records.
     */
    private JSONObject worker;

    @Before
    public void setUp() throws Exception {
        // Started first, because logIn needs store.login to issue a token.
        backend = TestSupport.startBackend();
        // The returned object holds the userId and userType that logIn copies into preferences.
        worker = backend.store.addUser("13800000021", "13800000021", "pw", 1, "Wang");
        logIn(worker);
    }

    @After
    public void tearDown() {
        // Lets queued main-looper work run while the backend is still up.
        TestSupport.idle();
        backend.stop();
    }

    /**
     * Writes the token from store.login plus the user's id and type under the Api keys.
     * companyApprovesASubmittedEntry calls it again to change who is logged in before it builds a
     * screen.
     */
    private void logIn(JSONObject user) {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, user.getIntValue("userType"));
    }

    /**
     * Queries the table on every call, so it sees records saved after earlier calls. It returns an
     * empty list when the worker has saved nothing, and get(0) on that list throws.
     */
    private List<JSONObject> entries() {
        return backend.store.select("entry", e -> e.getLongValue("userId") == worker.getLongValue("userId"));
    }

    @Test
    public void workerSavesThePostSectionOfTheEntry() {
        // No entry is seeded, so saving this section is what creates the worker's entry record.
        EntryPostActivity post = Robolectric.buildActivity(EntryPostActivity.class).setup().get();
        ((TextView) post.findViewById(R.id.tv_entrypost_department)).setText("设计一所");
        ((TextView) post.findViewById(R.id.tv_entrypost_major)).setText("结构");
        ((TextView) post.findViewById(R.id.tv_entrypost_worklength)).setText("5");
        // tv_base_right is the title-bar save control that every edit screen inherits.
        post.tv_base_right.performClick();

        // Waits for the screen to finish, which marks that the save request came back; only then
        // are the toast and the stored record checked.
        assertTrue(TestSupport.waitFor(post::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The work length typed above is sent but not asserted; only department and major are
        // compared.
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
        // The photo must be uploaded before the save, so that the stored file's path is part of
        // what the form sends.
        photo(education, R.id.iv_entryeducationexperience_educationalexperience_add);
        education.tv_base_right.performClick();

        assertTrue(TestSupport.waitFor(education::isFinishing));
        JSONObject saved = entries().get(0).getJSONArray("entryEducationalExperienceList").getJSONObject(0);
        assertEquals("东南大学", saved.getString("schoolName"));
        // The stored record holds a path prefixed with "files/". Stripping that prefix gives the
        // key into store.files, and the bytes found there must equal those photo wrote.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3},
                backend.store.files.get(saved.getString("educationalExperience").substring("files/".length())));
    }

    /** The certificate photo: "从相册选择" in the picker dialog, the album gives the picture, the screen uploads it. */
    private void photo(Activity form, int view) throws Exception {
        int kept = backend.store.files.size();
        form.findViewById(view).performClick();
        TestSupport.idle();
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // reduce((a, b) -> b) keeps the last showing dialog that has the option list, which is the
        // one just opened. get() throws if no such dialog is shown.
        android.app.Dialog dialog = shown.stream().filter(d -> d.isShowing() && d.findViewById(R.id.rv_options) != null).reduce((a, b) -> b).get();
        RecyclerView options = dialog.findViewById(R.id.rv_options);
        // Dialog content gets no real layout here, and findViewHolderForAdapterPosition returns
        // null until the RecyclerView has laid out its rows, so it is measured and laid out by
        // hand.
        options.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 720, 400);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity consumes the intent, so the later receiveResult answers exactly
        // this request.
        Intent album = shadowOf(form).getNextStartedActivity();
        File picture = File.createTempFile("diploma", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ArrayList<Media> chosen = new ArrayList<>();
        // The Media carries the temp file's absolute path, its name and its parent folder.
        chosen.add(new Media(picture.getAbsolutePath(), picture.getName(), 0, 1, 5, 1, picture.getParent()));
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", chosen));
        // Only counts as progress when the store holds more files than at entry. Each call
        // compares with its own count, so repeated photos each wait for their own upload.
        assertTrue(TestSupport.waitFor(() -> backend.store.files.size() > kept));
        // The file can be stored before the screen has received the response, so a fixed wait
        // follows.
        pauseForUpload(); // the answer reaches the screen
    }

    /**
     * Uses waitFor as a timer: the condition turns true only after 500 ms of wall-clock time, so
     * its result is ignored.
     */
    private static void pauseForUpload() {
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The form the entry screen opens for the view, tapped where a person reaches it on the phone. */
    private static <T extends BaseEntryEditActivity> T form(Activity home, int view, Class<T> form) {
        OnPhone.tap(home, view);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(form.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(form, intent).setup().get();
    }

    /** Types the texts into the views: id, text, id, text, ... */
    private static void type(Activity form, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) form.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /**
     * Applies to every edit screen: click save, wait until finished, expect the success toast.
     * Finishing also leaves the home screen ready for the next form tap.
     */
    private static void save(BaseEntryEditActivity form) {
        form.tv_base_right.performClick();
        assertTrue(TestSupport.waitFor(form::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the row's word (its label, while the value shows only its hint) and turns the date wheels to yyyy-MM-dd. */
    static void pickDate(Activity form, int row, String date) {
        com.qn.millennium.OnPhone.tap(form, row);
        String[] ymd = date.split("-");
        int wheel = 0;
        for (View view : TestSupport.dialogViews()) {
            if (view instanceof android.widget.NumberPicker) ((android.widget.NumberPicker) view).setValue(Integer.parseInt(ymd[wheel++]));
        }
        TestSupport.confirmPicker();
    }

    /** Taps the row's word and the entry of that name in the list that drops down. */
    static void pickItem(Activity form, int row, String name) {
        com.qn.millennium.OnPhone.tap(form, row);
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop_subject);
        // Raw cast so that getItem and getOnItemClickListener can be called; each item is expected
        // to be a FieldBean.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> items = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) menu.getAdapter();
        for (int i = 0; i < items.getItemCount(); i++) {
            if (name.equals(((com.qn.millennium.bean.FieldBean) items.getItem(i)).classifyName)) items.getOnItemClickListener().onItemClick(items, menu, i);
        }
        TestSupport.idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void workerFillsTheEntrySectionBySectionAndPreviewsIt() throws Exception {
        org.robolectric.android.controller.ActivityController<EntryActivity> homeScreen = Robolectric.buildActivity(EntryActivity.class).setup();
        EntryActivity home = homeScreen.get();
        // The preview control becomes visible only once the home screen has loaded, so the forms
        // are opened after that.
        assertTrue(TestSupport.waitFor(() -> home.findViewById(R.id.tv_entry_preview).getVisibility() == View.VISIBLE));

        OnPhone.reach(home, R.id.tv_entrypost_add);
        // Each section follows the same pattern: open it from home, fill it, then save and wait
        // for it to finish. The next section is opened only after that, so getNextStartedActivity
        // sees the new form's intent.
        EntryPersonalInfoActivity personal = form(home, R.id.tv_entrypersonalinfo_add, EntryPersonalInfoActivity.class);
        photo(personal, R.id.iv_entrypersonalinfo_certificatespositive); // recognised card sides fill no fields in the stand-in
        photo(personal, R.id.iv_entrypersonalinfo_certificatesback);
        photo(personal, R.id.iv_entrypersonalinfo_certificateshold);
        type(personal, R.id.tv_entrypersonalinfo_personaname, "王小明",
                R.id.tv_entrypersonalinfo_phone, "13800000021", R.id.tv_entrypersonalinfo_certificatesnum, "320102199001011234",
                R.id.tv_entrypersonalinfo_permanentaddress, "南京市玄武区", R.id.tv_entrypersonalinfo_detailedaddress, "中山路1号");
        pickItem(personal, R.id.iv_entrypersonalinfo_sex, "男");
        // After pickDate confirms, the expiration row holds the picked date.
        pickDate(personal, R.id.iv_entrypersonalinfo_expirationtime, "2030-01-01");
        // The contact address is chosen through three region levels: province, city, district.
        com.qn.millennium.OnPhone.tap(personal, R.id.iv_entrypersonalinfo_contactaddress);
        TestSupport.chooseRegion("浙江省", "杭州市", "西湖区");
        save(personal);

        EntryMaterialActivity material = form(home, R.id.tv_entrymaterial_add, EntryMaterialActivity.class);
        photo(material, R.id.iv_entrymaterial_leavingcertificate_add);
        photo(material, R.id.iv_entrymaterial_bankcardpositive_add);
        type(material, R.id.tv_entrymaterail_bankcardnum, "6222000011112222");
        save(material);

        EntryContractActivity contract = form(home, R.id.tv_entrycontract_add, EntryContractActivity.class);
        type(contract, R.id.tv_entrycontract_peymenttype, "月薪");
        pickItem(contract, R.id.iv_entrycontract_stafftype, "全职");
        pickItem(contract, R.id.iv_entrycontract_periodtype, "固定期限");
        pickItem(contract, R.id.iv_entrycontract_insurancebelong, "本公司");
        pickDate(contract, R.id.iv_entrycontract_contractstarttime, "2025-01-01");
        pickDate(contract, R.id.iv_entrycontract_contractendtime, "2027-12-31");
        // The contract file goes through a file chooser rather than the photo dialog. The test
        // delivers a FileInfo list under CommonConfig.fileList and waits for the upload just as
        // photo does.
        contract.findViewById(R.id.tv_selectsinglefile_name).performClick();
        Intent files = shadowOf(contract).getNextStartedActivity();
        File pdf = File.createTempFile("contract", ".pdf");
        // The same text is compared with the stored file's content after all sections are saved.
        Files.write(pdf.toPath(), "%PDF-1.4 contract".getBytes());
        FileInfo picked = new FileInfo();
        picked.setFilePath(pdf.getPath());
        picked.setFileName(pdf.getName());
        // Counted before the result is delivered, so any growth comes from this upload.
        int kept = backend.store.files.size();
        shadowOf(contract).receiveResult(files, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(CommonConfig.fileList, new ArrayList<>(Collections.singletonList(picked))));
        assertTrue(TestSupport.waitFor(() -> backend.store.files.size() > kept));
        pauseForUpload();
        save(contract);

        EntryTitleActivity title = form(home, R.id.iv_entrytitle_add, EntryTitleActivity.class);
        type(title, R.id.tv_entrytitle_major, "结构", R.id.tv_entrytitle_certificatenum, "T-01", R.id.tv_entrytitle_issuingdepartment, "省人社厅");
        pickItem(title, R.id.iv_entrytitle_grade, "高级");
        pickDate(title, R.id.iv_entrytitle_certificatetime, "2020-06-01");
        photo(title, R.id.iv_entrytitle_certificate_add);
        save(title);

        EntryCertificateActivity certificate = form(home, R.id.iv_entrycertificate_add, EntryCertificateActivity.class);
        type(certificate, R.id.tv_entrycertificate_validityperiodstart, "2021-01-01", R.id.tv_entrycertificate_validityperiodendtime, "2026-01-01",
                R.id.tv_entrycertificate_major, "结构", R.id.tv_entrycertificate_certificatename, "一级注册结构工程师",
                R.id.tv_entrycertificate_certificateplace, "南京", R.id.tv_entrycertificate_certificatenum, "C-02");
        photo(certificate, R.id.iv_entrycertificate_majorCertificate_add);
        save(certificate);

        EntryWorkExperienceActivity work = form(home, R.id.iv_entryworkexperience_add, EntryWorkExperienceActivity.class);
        pickDate(work, R.id.iv_entryworkexperience_entrytime, "2015-03-01");
        pickDate(work, R.id.iv_entryworkexperience_departuretime, "2020-02-28");
        pickItem(work, R.id.iv_entryworkexperience_companytype, "民营企业");
        type(work, R.id.tv_entryworkexperience_companyname, "华东设计院", R.id.tv_entryworkexperience_department, "结构所",
                R.id.tv_entryworkexperience_witnessname, "陈工", R.id.tv_entryworkexperience_witnessphone, "13700000051",
                R.id.tv_entryworkexperience_duties, "结构设计师", R.id.tv_entryworkexperience_dutiesdescribe, "住宅结构设计");
        save(work);

        EntryProjectExperienceActivity project = form(home, R.id.iv_entryprojectexperience_add, EntryProjectExperienceActivity.class);
        pickDate(project, R.id.iv_entryprojectexperience_projectstarttime, "2018-01-01");
        pickDate(project, R.id.iv_entryprojectexperience_projectendtime, "2019-06-30");
        com.qn.millennium.OnPhone.tap(project, R.id.iv_entryprojectexperience_projectlocation);
        TestSupport.chooseRegion("浙江省", "杭州市", "西湖区");
        type(project, R.id.tv_entryprojectexperience_projectname, "河西商务中心",
                R.id.tv_entryprojectexperience_projectscale, "12万平方米", R.id.tv_entryprojectexperience_qualificationlevel, "华东设计院 甲级",
                R.id.tv_entryprojectexperience_witnessname, "陈工", R.id.tv_entryprojectexperience_witnessphone, "13700000051",
                R.id.tv_entryprojectexperience_personalresponsibility, "结构专业负责人");
        save(project);

        EntryWorksActivity works = form(home, R.id.iv_entryworks_add, EntryWorksActivity.class);
        pickDate(works, R.id.iv_entryworks_worksDate, "2019-05-01");
        type(works, R.id.tv_entryworks_worksname, "河西商务中心结构图",
                R.id.tv_entryworks_worksdescription, "施工图");
        photo(works, R.id.iv_entryworks_worksfile_add);
        save(works);

        EntryTrainActivity train = form(home, R.id.iv_entrytrain_add, EntryTrainActivity.class);
        OnPhone.reach(train, R.id.tv_entrytrain_istrain).performClick(); // 是否培训: the 是/否 menu under its row
        RecyclerView yesNo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop_subject);
        // measure(0, 0) passes UNSPECIFIED specs. The layout that follows creates the rows, so
        // getChildAt(0), the first option, exists; the assertion below shows it is "是".
        yesNo.measure(0, 0);
        yesNo.layout(0, 0, 720, 400);
        yesNo.getChildAt(0).performClick();
        TestSupport.idle(); // ButterKnife takes one click per looper turn
        OnPhone.reach(train, R.id.tv_entrytrain_traintime).performClick(); // 培训时间: the date wheels
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        for (View view : TestSupport.dialogViews()) if (view instanceof android.widget.NumberPicker) wheels.add((android.widget.NumberPicker) view);
        // Values 2025, 2 and 1 on the year, month and day wheels give the trainTime "2025-02-01"
        // checked further down.
        wheels.get(0).setValue(2025);
        wheels.get(1).setValue(2);
        wheels.get(2).setValue(1);
        TestSupport.confirmPicker();
        assertEquals("是", ((TextView) train.findViewById(R.id.tv_entrytrain_istrain)).getText().toString());
        // The train section is closed with tvFewCents rather than the save helper, so no toast is
        // checked here.
        OnPhone.tap(train, R.id.tvFewCents);
        assertTrue(TestSupport.waitFor(train::isFinishing));

        // All sections accumulate on one entry record. List sections are checked through their
        // first element.
        JSONObject entry = entries().get(0);
        assertEquals("王小明", entry.getJSONObject("entryPersonalInfo").getString("personalName"));
        assertEquals("320102199001011234", entry.getJSONObject("entryPersonalInfo").getString("certificatesNum"));
        assertTrue(entry.getJSONObject("entryPersonalInfo").getString("certificatesHold").startsWith("files/"));
        assertEquals("6222000011112222", entry.getJSONObject("entryMaterial").getString("bankCardNum"));
        assertTrue(entry.getJSONObject("entryMaterial").getString("bankCardPositive").startsWith("files/"));
        assertEquals("全职", entry.getJSONObject("entryContract").getString("staffType"));
        // The stored contract is decoded with the default charset and must equal the PDF text
        // written earlier.
        assertEquals("%PDF-1.4 contract", new String(backend.store.files.get(entry.getJSONObject("entryContract").getString("contract").substring("files/".length()))));
        assertEquals("高级", entry.getJSONArray("entryTitleList").getJSONObject(0).getString("titleGrade"));
        assertEquals("一级注册结构工程师", entry.getJSONArray("entryMajorCertificateList").getJSONObject(0).getString("certificateName"));
        assertEquals("华东设计院", entry.getJSONArray("entryWorkExperienceList").getJSONObject(0).getString("companyName"));
        assertEquals("河西商务中心", entry.getJSONArray("entryProjectExperienceList").getJSONObject(0).getString("projectName"));
        assertEquals("河西商务中心结构图", entry.getJSONArray("entryWorksList").getJSONObject(0).getString("worksName"));
        assertEquals("2025-02-01", entry.getJSONObject("entryTrain").getString("trainTime"));

        // Running the lifecycle back to resumed makes the home screen load the entry again. The
        // wait that follows ends once the reloaded data includes the train section saved last.
        homeScreen.pause().stop().restart().start().resume(); // back on the entry screen: it loads the entry again
        assertTrue(TestSupport.waitFor(() -> home.selectEntryInfoBean.getData().getEntryTrain() != null));
        OnPhone.tap(home, R.id.tv_entry_preview);
        Intent toPreview = shadowOf(home).getNextStartedActivity();
        // Built from the intent home started, so the preview receives whatever home passes to it.
        EntryDetailActivity preview = Robolectric.buildActivity(EntryDetailActivity.class, toPreview).setup().get();
        View page = preview.getWindow().getDecorView(); // laid out on a tall window, the section lists show their rows
        // 720 by 6000 exactly, so every section list lays out its rows before screenText reads
        // them.
        page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 720, 6000);
        String shown = String.join("\n", TestSupport.screenText(preview));
        // The assertion message is the value itself, so a failure names the missing text. "民营企业"
        // comes from the company-type popup on the work form.
        for (String value : new String[]{"王小明", "6222000011112222", "全职", "一级注册结构工程师", "华东设计院", "民营企业", "河西商务中心结构图"}) {
            assertTrue(value, shown.contains(value));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void workerSubmitsTheEntryToAPersonnelDepartment() {
        // Seeds an entry directly: state 0 with isSubmit 1, personal info, post and six empty
        // lists, so the home screen loads it and shows the submit control.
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
        // The test keeps this same object and reads entryState, humanId and companyId from it at
        // the end. Those checks pass only if the backend updates the stored object in place.
        backend.store.table("entry").add(entry);
        // the worker holds a sub-account of the company, whose personnel department gets the entry
        JSONObject acme = backend.store.addUser("acme", "13900000022", "pw", 2, "Acme");
        // Links the worker's userId to the company's userId as ownerId.
        backend.store.table("subAccount").add(new JSONObject().fluentPut("ownerId", acme.getLongValue("userId")).fluentPut("userId", worker.getLongValue("userId")));

        EntryActivity home = Robolectric.buildActivity(EntryActivity.class).setup().get();
        // Submit becomes visible once the seeded entry has loaded.
        assertTrue(TestSupport.waitFor(() -> home.findViewById(R.id.tv_entry_submit).getVisibility() == View.VISIBLE));
        home.findViewById(R.id.tv_entry_submit).performClick();
        Intent toSubmit = shadowOf(home).getNextStartedActivity();
        EntrySubmitActivity submit = Robolectric.buildActivity(EntrySubmitActivity.class, toSubmit).setup().get();
        submit.findViewById(R.id.tv_entrysubmit_departmentname).performClick();
        Intent toChoose = shadowOf(submit).getNextStartedActivity();
        SelectHumanDepartmentActivity choose = Robolectric.buildActivity(SelectHumanDepartmentActivity.class, toChoose).setup().get();
        // The department list loads asynchronously; it is laid out and clicked only once
        // commonMultiBeans has entries.
        assertTrue(TestSupport.waitFor(() -> !choose.commonMultiBeans.isEmpty()));
        RecyclerView departments = choose.findViewById(R.id.rv_fragment_library_detail);
        departments.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        departments.layout(0, 0, 720, 1200);
        departments.findViewHolderForAdapterPosition(0).itemView.performClick(); // 人力资源部
        // Choosing a row finishes the chooser at once, with no wait needed.
        assertTrue(choose.isFinishing());
        // The chooser's result intent is handed to the submit screen by hand under the request
        // intent it started.
        shadowOf(submit).receiveResult(toChoose, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // The chosen department is shown with a leading "@".
        assertEquals("@人力资源部", ((TextView) submit.findViewById(R.id.tv_entrysubmit_departmentname)).getText().toString());
        submit.findViewById(R.id.tv_entry_save).performClick();

        assertTrue(TestSupport.waitFor(submit::isFinishing));
        // Submission moves entryState from 0 to 1 and sets humanId to the first department row's
        // id. It also sets companyId to the owner found through the subAccount link.
        assertEquals(1, entry.getIntValue("entryState"));
        assertEquals(backend.store.table("department").get(0).getLongValue("id"), entry.getLongValue("humanId"));
        assertEquals(acme.getLongValue("userId"), entry.getLongValue("companyId"));
    }

    @Test
    public void postWithoutDepartmentIsRefused() {
        EntryPostActivity post = Robolectric.buildActivity(EntryPostActivity.class).setup().get();
        ((TextView) post.findViewById(R.id.tv_entrypost_major)).setText("结构");
        post.tv_base_right.performClick();
        // The screen is expected to stay open, so the test runs the looper once instead of waiting
        // for it to finish.
        TestSupport.idle();

        assertEquals("请先输入部门/分公司!", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
        // Either the refused save created no entry at all, or the entry it created has no
        // entryPost.
        assertTrue(entries().isEmpty() || entries().get(0).get("entryPost") == null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void companyApprovesASubmittedEntry() {
        JSONObject entry = new JSONObject();
        entry.put("entryId", backend.store.nextId());
        entry.put("userId", worker.getLongValue("userId"));
        // State 1 is the submitted state that the submit test produces; the company audits from
        // there.
        entry.put("entryState", 1);
        entry.put("entryTitleList", new com.alibaba.fastjson.JSONArray());
        entry.put("entryEducationalExperienceList", new com.alibaba.fastjson.JSONArray());
        backend.store.table("entry").add(entry);
        JSONObject acme = backend.store.addUser("acme", "13900000022", "pw", 2, "Acme");
        // Set after the record is added to the table; this works because the table holds this same
        // object.
        entry.put("companyId", acme.getLongValue("userId"));
        // From here on, screens run as the company user, not the worker.
        logIn(acme);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelEntryDetailActivity.class);
        // The extra is a JSON string carrying only the entryId, for example {"entryId":42}.
        intent.putExtra(Api.personnelEntryAuditSingle, "{\"entryId\":" + entry.getLongValue("entryId") + "}");
        intent.putExtra(Api.personnelState, Api.personnelEntryAudit);
        PersonnelEntryDetailActivity detail = Robolectric.buildActivity(PersonnelEntryDetailActivity.class, intent).setup().get();
        OnPhone.tap(detail, R.id.tv_personnel_entryaudit_manage_confirm); // 通过, below the record

        // Polls the same object until approval has moved entryState from 1 to 3.
        assertTrue(TestSupport.waitFor(() -> entry.getIntValue("entryState") == 3));
    }
}
