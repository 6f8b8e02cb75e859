/*
 * Robolectric tests drive the personal booth and the forms it opens against a local backend with a
 * signed-in user. A test builds a screen, sets its fields, submits, and then checks both the
 * backend's store and what the booth shows. Activities built separately are not linked, so a
 * form's result is handed to the booth by receiveResult. That call uses the intent the booth
 * started, and it is what makes the booth reload its lists. The private type helper sets text
 * directly, and click lets the looper run after each tap.
 */
package com.qn.millennium.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.account.SignedIn;
import com.qn.millennium.activity.center.personal.AddPatentCertificateActivity;
import com.qn.millennium.activity.center.personal.AddWorkExperienceActivity;
import com.qn.millennium.activity.center.personal.BasicMaterialActivity;
import com.qn.millennium.activity.center.personal.EditPatentCertificateActivity;
import com.qn.millennium.activity.center.personal.PersonalBoothActivity;
import com.qn.millennium.activity.center.personal.SetNickNameActivity;
import com.qn.millennium.bean.WorkExpListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

/** The own personal booth: adding a work experience from it, which it then lists; the nickname. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
public class BoothTest {
    private BackendServer backend;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        user = SignedIn.as(backend, "13800000041", "13800000041", 1, "Wu");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void workExperienceAddedFromTheBoothIsListedThere() {
        PersonalBoothActivity booth = Robolectric.buildActivity(PersonalBoothActivity.class).setup().get();
        // The existing-records section is hidden while the booth is empty. Waiting for that makes
        // sure the first load has finished before anything is tapped.
        assertTrue(TestSupport.waitFor(() -> booth.findViewById(R.id.llExisting).getVisibility() == View.GONE));
        TextView name = booth.findViewById(R.id.tvPetNameBooth);
        assertTrue(TestSupport.waitFor(() -> "Wu".equals(name.getText().toString()))); // the nickname shows
        OnPhone.tap(booth, R.id.tvAddWorkExperience);
        // The started intent is kept. Building the form from it gives the form its extras, and
        // receiveResult needs it later to match the booth's request.
        Intent open = shadowOf(booth).getNextStartedActivity();
        AddWorkExperienceActivity add = Robolectric.buildActivity(AddWorkExperienceActivity.class, open).setup().get();
        // Date fields are plain TextViews set directly, so no date picker is involved.
        type(add, R.id.tvStartTime, "2018-07-01");
        type(add, R.id.tvEndTime, "2022-06-30");
        type(add, R.id.etCompanyName, "华东建筑设计院");
        type(add, R.id.etDepartment, "结构所");
        type(add, R.id.etPositions, "结构工程师");
        type(add, R.id.etWorkDescri, "高层建筑结构设计");
        // No idle after this click; the waitFor below lets the save request and its callback run.
        add.findViewById(R.id.tvAdd).performClick();

        assertTrue(TestSupport.waitFor(add::isFinishing));
        // The add form must finish with result code 21; the same code is handed to the booth
        // below.
        assertEquals(21, shadowOf(add).getResultCode());
        assertEquals("华东建筑设计院", backend.store.table("booth_workExp").get(0).getString("companyName"));
        // Robolectric does not pass results between separately built activities, so the booth gets
        // the result by hand; null data is enough for it to reload.
        shadowOf(booth).receiveResult(open, 21, null);
        ListView list = booth.findViewById(R.id.listWorkExp);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        assertEquals("结构工程师", ((WorkExpListBean) list.getAdapter().getItem(0)).getJobName());
        // The new row must be reachable on the phone-sized screen set on the class.
        OnPhone.reach(booth, R.id.listWorkExp); // its row shows
    }

    @Test
    public void workExperienceWithoutACompanyIsRefused() {
        // Built directly with no intent, since the refusal needs no booth.
        AddWorkExperienceActivity add = Robolectric.buildActivity(AddWorkExperienceActivity.class).setup().get();
        type(add, R.id.tvStartTime, "2018-07-01");
        type(add, R.id.tvEndTime, "2022-06-30");
        add.findViewById(R.id.tvAdd).performClick();
        // idle lets the click's validation and toast run before they are read.
        TestSupport.idle();

        // The app's toast uses a custom view, so the message is read from its tvToast text view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertEquals("请输入50字以内的公司名称", toast.getText().toString());
        // Nothing may be stored when the company name is missing.
        assertTrue(backend.store.table("booth_workExp").isEmpty());
    }

    @Test
    public void nicknameIsChanged() {
        SetNickNameActivity nick = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        type(nick, R.id.etSetNickName, "小吴");
        nick.findViewById(R.id.tvAdd).performClick();

        assertTrue(TestSupport.waitFor(nick::isFinishing));
        // The new nickname is read from the user's own record, which the backend updates in place.
        assertEquals("小吴", user.getString("nickName"));
    }

    @Test
    public void basicMaterialAddedFromTheBoothIsShownThere() {
        PersonalBoothActivity booth = Robolectric.buildActivity(PersonalBoothActivity.class).setup().get();
        TextView goodAt = booth.findViewById(R.id.tvGoodAtBooth);
        // With no speciality saved the booth shows 无; waiting for it makes sure the first load
        // finished.
        assertTrue(TestSupport.waitFor(() -> "无".equals(goodAt.getText().toString())));
        booth.findViewById(R.id.rlEditBasic).performClick();
        Intent open = shadowOf(booth).getNextStartedActivity();
        BasicMaterialActivity material = Robolectric.buildActivity(BasicMaterialActivity.class, open).setup().get();
        type(material, R.id.etGoodAtField, "钢结构");
        type(material, R.id.tvWorkingSeniority, "5-10年");
        type(material, R.id.tvProfe, "高级工程师");
        material.findViewById(R.id.tvAdd).performClick();

        assertTrue(TestSupport.waitFor(material::isFinishing));
        assertEquals("钢结构", backend.store.table("booth_perInfo").get(0).getString("speciality"));
        // The form's own result code is passed on, so this step does not depend on which code the
        // form sets.
        shadowOf(booth).receiveResult(open, shadowOf(material).getResultCode(), null);
        assertTrue(TestSupport.waitFor(() -> "钢结构".equals(goodAt.getText().toString())));
    }

    @Test
    public void patentCertificateIsAddedListedAndDeleted() throws Exception {
        PersonalBoothActivity booth = Robolectric.buildActivity(PersonalBoothActivity.class).setup().get();
        // The patent section must be hidden while no patent exists.
        assertTrue(TestSupport.waitFor(() -> booth.findViewById(R.id.llLetPatent).getVisibility() == View.GONE));
        OnPhone.tap(booth, R.id.tvAddLetterPatent);
        Intent addIntent = shadowOf(booth).getNextStartedActivity();
        AddPatentCertificateActivity add = Robolectric.buildActivity(AddPatentCertificateActivity.class, addIntent).setup().get();
        type(add, R.id.tvSelectDateIssue, "2020-03-01");
        type(add, R.id.tvEffectiveTime, "2030-02-28");
        type(add, R.id.etCertificatesName, "装配式节点");
        type(add, R.id.etPatentType, "实用新型");
        // The picture area is clicked; the album request it starts is then answered with a temp
        // file of three bytes.
        click(add.findViewById(R.id.rlOriginal));
        File picture = File.createTempFile("patent", ".jpg");
        Files.write(picture.toPath(), new byte[]{9, 8, 7});
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // idle lets the form take in the picked picture before the save.
        TestSupport.idle();
        click(add.findViewById(R.id.tvAdd));

        assertTrue(TestSupport.waitFor(add::isFinishing));
        shadowOf(booth).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        GridView patents = booth.findViewById(R.id.gridLetterPatent);
        assertTrue(TestSupport.waitFor(() -> patents.getAdapter() != null && patents.getAdapter().getCount() == 1));
        String kept = backend.store.table("booth_patentCer").get(0).getString("originalCertificatel");
        // The stored file must equal the picked bytes; its key is the record's path without the
        // files/ prefix.
        assertTrue(java.util.Arrays.equals(new byte[]{9, 8, 7}, backend.store.files.get(kept.substring("files/".length()))));

        // The row view is made by the adapter itself, so the click does not depend on the grid
        // having laid out any children.
        click(patents.getAdapter().getView(0, null, patents).findViewById(R.id.llCerEdit));
        Intent editIntent = shadowOf(booth).getNextStartedActivity();
        EditPatentCertificateActivity edit = Robolectric.buildActivity(EditPatentCertificateActivity.class, editIntent).setup().get();
        // The editor must show the saved issue date before the delete.
        assertEquals("2020-03-01", ((TextView) edit.findViewById(R.id.tvSelectDateIssue)).getText().toString());
        click(edit.findViewById(R.id.tvDeletePatent));
        assertTrue(TestSupport.waitFor(edit::isFinishing));
        assertTrue(backend.store.table("booth_patentCer").isEmpty());
        shadowOf(booth).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        // After the delete's result reaches it, the booth must show llLetterPatent, an id other
        // than the llLetPatent checked at the start.
        assertTrue(TestSupport.waitFor(() -> booth.findViewById(R.id.llLetterPatent).getVisibility() == View.VISIBLE));
    }

    /**
     * Sets the text with no tap or key events; text watchers on the field still see the change.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap; ButterKnife's listeners take one tap per looper turn, so the turn is let run. */
    private static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }
}
