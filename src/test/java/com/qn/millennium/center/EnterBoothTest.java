/*
 * Exercises the enterprise booth screen and its add/edit forms against the test backend, with
 * every test signed in as the same enterprise account. Some rows are created through the forms,
 * while others are put straight into the backend's store tables, with the account's userId as
 * ownerId, so that the booth loads them. A form's result is handed back to the booth with
 * receiveResult on the intent that opened it. The test then polls the booth's list or grid adapter
 * until the reload shows the new or edited value. Forms supplies the shared open, save, row-tap
 * and album steps.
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

import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.account.SignedIn;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.activity.center.enterprise.AddComCaseActivity;
import com.qn.millennium.activity.center.enterprise.AddComIntroductionActivity;
import com.qn.millennium.activity.center.enterprise.AddComPatentActivity;
import com.qn.millennium.activity.center.enterprise.AddCompanyQualificationActivity;
import com.qn.millennium.activity.center.enterprise.EditComCaseActivity;
import com.qn.millennium.activity.center.enterprise.EditComIntroductionActivity;
import com.qn.millennium.activity.center.enterprise.EditComPatentActivity;
import com.qn.millennium.activity.center.enterprise.EditTeamIntroductionActivity;
import com.qn.millennium.bean.ComPatentReturnBean;
import com.qn.millennium.activity.center.enterprise.AddTeamIntroductionActivity;
import com.qn.millennium.activity.center.enterprise.EditCompanyQualificationActivity;
import com.qn.millennium.activity.center.enterprise.EnterBoothActivity;
import com.qn.millennium.bean.CompanyCaseReturnBean;
import com.qn.millennium.bean.OurTeamReturnBean;
import com.qn.millennium.bean.QualificationReturnBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

/** The own enterprise booth: a team introduction and a case added, then listed; a qualification edited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
public class EnterBoothTest {
    /**
     * Fresh per test; its store is both seeded and inspected.
     */
    private BackendServer backend;
    /**
     * The signed-in enterprise's account JSON; its userId is the ownerId of every seeded row.
     */
    private JSONObject company;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Signing in here makes every booth and form in the tests act for this account.
        company = SignedIn.as(backend, "acme", "13900000081", 2, "Acme");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void addedTeamIsListedInTheBooth() {
        AddTeamIntroductionActivity add = Robolectric.buildActivity(AddTeamIntroductionActivity.class).setup().get();
        ((TextView) add.findViewById(R.id.etDepart)).setText("桥梁设计部");
        ((TextView) add.findViewById(R.id.etTeamIn)).setText("二十人的桥梁设计团队");
        // Here the form is opened on its own, and its result is read from the shadow instead of
        // being forwarded.
        add.findViewById(R.id.tvAdd).performClick();

        // Saving is asynchronous; the form finishes once the backend answers.
        assertTrue(TestSupport.waitFor(add::isFinishing));
        // 103 is the result code this form sets on success, pinned as is.
        assertEquals(103, shadowOf(add).getResultCode());

        // A new booth loads the team added above, and its list must hold exactly that one entry.
        EnterBoothActivity booth = Robolectric.buildActivity(EnterBoothActivity.class).setup().get();
        ListView list = booth.findViewById(R.id.listWorkExp);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        assertEquals("桥梁设计部", ((OurTeamReturnBean) list.getAdapter().getItem(0)).getTeamName());
    }

    @Test
    public void caseAddedFromTheBoothIsListed() throws Exception {
        EnterBoothActivity booth = Robolectric.buildActivity(EnterBoothActivity.class).setup().get();
        // Waiting until llIndivWorks is GONE lets the booth's initial load settle before the tap.
        assertTrue(TestSupport.waitFor(() -> booth.findViewById(R.id.llIndivWorks).getVisibility() == View.GONE));
        OnPhone.tap(booth, R.id.tvIndivWorks); // 添加案例
        // Kept so the add form's result can be forwarded to the booth against this intent.
        Intent open = shadowOf(booth).getNextStartedActivity();
        AddComCaseActivity add = Robolectric.buildActivity(AddComCaseActivity.class, open).setup().get();
        ((TextView) add.findViewById(R.id.tvWorksTime)).setText("2023-05-01");
        ((TextView) add.findViewById(R.id.etCaseName)).setText("滨江大桥");
        ((TextView) add.findViewById(R.id.etWorksDescri)).setText("主跨三百米斜拉桥");
        // The upload row starts a file picker, which is answered with a two-byte temp PDF.
        click(add.findViewById(R.id.rlOriginalUploadWorks));
        File file = File.createTempFile("case", ".pdf");
        Files.write(file.toPath(), new byte[]{4, 2});
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        click(add.findViewById(R.id.tvAdd));

        assertTrue(TestSupport.waitFor(add::isFinishing));
        // Only the result code is handed back, with no data.
        shadowOf(booth).receiveResult(open, shadowOf(add).getResultCode(), null);
        GridView cases = booth.findViewById(R.id.gridIndividualWorks);
        // The grid is polled until the reload shows exactly one case.
        assertTrue(TestSupport.waitFor(() -> cases.getAdapter() != null && cases.getAdapter().getCount() == 1));
        assertEquals("滨江大桥", ((CompanyCaseReturnBean) cases.getAdapter().getItem(0)).getCaseName());
        OnPhone.reach(booth, R.id.gridIndividualWorks); // its row shows
    }

    @Test
    public void editedQualificationIsListedWithItsNewName() {
        // An ordered fastjson object, seeded straight into the table the booth reads
        // qualifications from.
        JSONObject row = new JSONObject(true);
        row.put("id", backend.store.nextId());
        row.put("ownerId", company.getLongValue("userId"));
        // Dates are stored in this long text form; the edit form is expected to show them as
        // yyyy-MM-dd, checked below with 2020-01-01.
        row.put("qualificationStartDate", "Jan 1, 2020 0:0:0 AM");
        row.put("qualificationEndDate", "Dec 31, 2030 0:0:0 AM");
        row.put("qualificationName", "建筑设计乙级");
        backend.store.table("booth_companyQua").add(row);
        EnterBoothActivity booth = Robolectric.buildActivity(EnterBoothActivity.class).setup().get();
        GridView qualifications = booth.findViewById(R.id.gridProCertificate);
        assertTrue(TestSupport.waitFor(() -> qualifications.getAdapter() != null && qualifications.getAdapter().getCount() == 1));
        // A fresh row view from the adapter is tapped on its edit control, which relies on the
        // listener the adapter sets in getView.
        click(qualifications.getAdapter().getView(0, null, qualifications).findViewById(R.id.llCerEdit));
        Intent open = shadowOf(booth).getNextStartedActivity();
        EditCompanyQualificationActivity edit = Robolectric.buildActivity(EditCompanyQualificationActivity.class, open).setup().get();
        assertEquals("2020-01-01", ((TextView) edit.findViewById(R.id.tvSelectDateIssue)).getText().toString());
        ((TextView) edit.findViewById(R.id.etCertificatesName)).setText("建筑设计甲级");
        click(edit.findViewById(R.id.tvAdd));

        assertTrue(TestSupport.waitFor(edit::isFinishing));
        shadowOf(booth).receiveResult(open, shadowOf(edit).getResultCode(), null);
        // The booth reloads after the result, so the first item's name changes to the new value.
        assertTrue(TestSupport.waitFor(() -> "建筑设计甲级".equals(
                ((QualificationReturnBean) qualifications.getAdapter().getItem(0)).getQualificationName())));
    }

    @Test
    public void introductionsAreAddedAndEdited() {
        // nothing in the app opens the add form (the booth's "edit basic" form adds when there is none): opened directly
        AddComIntroductionActivity add = Robolectric.buildActivity(AddComIntroductionActivity.class).setup().get();
        // The introduction add form's fields, including ones picked from choices, are set directly
        // as text.
        Forms.type(add, R.id.tvEstabTime, "2008-08-08");
        Forms.type(add, R.id.tvComField, "桥梁设计");
        Forms.type(add, R.id.tvCompanyScale, "少于50人");
        Forms.type(add, R.id.tvCompanyNature, "民营");
        Forms.type(add, R.id.etComIntro, "专注桥梁设计");
        click(add.findViewById(R.id.tvAdd));
        assertTrue(TestSupport.waitFor(add::isFinishing));
        // 101 is the result code this add form sets on success, pinned as is.
        assertEquals(101, shadowOf(add).getResultCode());
        // A team row is seeded directly so the booth has one to edit later in this test.
        JSONObject team = new JSONObject(true);
        team.put("id", backend.store.nextId());
        team.put("ownerId", company.getLongValue("userId"));
        team.put("teamName", "桥梁设计部");
        team.put("teamProfile", "二十人");
        backend.store.table("booth_teamIntr").add(team);

        EnterBoothActivity booth = Robolectric.buildActivity(EnterBoothActivity.class).setup().get();
        TextView profile = booth.findViewById(R.id.tvComInt);
        // The introduction saved above appears once the booth has loaded it.
        assertTrue(TestSupport.waitFor(() -> "专注桥梁设计".equals(profile.getText().toString())));
        click(booth.findViewById(R.id.rlEditBasic));
        EditComIntroductionActivity edit = Forms.open(booth, EditComIntroductionActivity.class);
        // The edit form arrives filled from the saved introduction.
        assertEquals("桥梁设计", Forms.text(edit, R.id.tvComField));
        Forms.type(edit, R.id.etComIntro, "桥梁与隧道设计");
        // Saving hands the result back to the booth, which reloads the profile text.
        Forms.save(booth, edit, R.id.tvAdd);
        assertTrue(TestSupport.waitFor(() -> "桥梁与隧道设计".equals(profile.getText().toString())));

        ListView teams = booth.findViewById(R.id.listWorkExp);
        // Tapping llTeamIntroduction on the first team row opens that team's edit form.
        Forms.tapRow(teams, R.id.llTeamIntroduction);
        EditTeamIntroductionActivity editTeam = Forms.open(booth, EditTeamIntroductionActivity.class);
        Forms.type(editTeam, R.id.etTeamIn, "三十人的桥梁设计团队");
        Forms.save(booth, editTeam, R.id.tvAdd);
        // Checked on the very object added to the store, so the edit must have updated that stored
        // row in place.
        assertEquals("三十人的桥梁设计团队", team.getString("teamProfile"));
        assertTrue(TestSupport.waitFor(() -> "三十人的桥梁设计团队".equals(((OurTeamReturnBean) teams.getAdapter().getItem(0)).getTeamProfile())));
    }

    @Test
    public void qualificationPatentAndCaseFormsStoreWhatIsListed() throws Exception {
        EnterBoothActivity booth = Robolectric.buildActivity(EnterBoothActivity.class).setup().get();
        // tvQualification opens the add-qualification form.
        click(booth.findViewById(R.id.tvQualification));
        AddCompanyQualificationActivity addQua = Forms.open(booth, AddCompanyQualificationActivity.class);
        Forms.type(addQua, R.id.tvSelectDateIssue, "2020-01-01");
        Forms.type(addQua, R.id.tvEffectiveTime, "2030-12-31");
        Forms.type(addQua, R.id.etCertificatesName, "市政设计甲级");
        // The certificate picture goes through the album, permission and crop steps, with a single
        // byte as its content.
        Forms.pictureFromAlbum(addQua, R.id.rlOriginalCertificates, new byte[]{7});
        Forms.save(booth, addQua, R.id.tvAdd);
        GridView qualifications = booth.findViewById(R.id.gridProCertificate);
        // The new qualification must be the only grid item and carry the typed name.
        assertTrue(TestSupport.waitFor(() -> qualifications.getAdapter() != null && qualifications.getAdapter().getCount() == 1
                && "市政设计甲级".equals(((QualificationReturnBean) qualifications.getAdapter().getItem(0)).getQualificationName())));

        click(booth.findViewById(R.id.tvCompanyPatent));
        AddComPatentActivity addPatent = Forms.open(booth, AddComPatentActivity.class);
        Forms.type(addPatent, R.id.tvSelectDateIssue, "2021-01-01");
        Forms.type(addPatent, R.id.tvEffectiveTime, "2031-01-01");
        Forms.type(addPatent, R.id.etCertificatesName, "预制拼装桥墩");
        Forms.type(addPatent, R.id.etPatentType, "发明");
        Forms.type(addPatent, R.id.etPatentDescri, "快速施工");
        Forms.pictureFromAlbum(addPatent, R.id.rlOriginalCertificates, new byte[]{8});
        Forms.save(booth, addPatent, R.id.tvAdd);
        GridView patents = booth.findViewById(R.id.gridLetterPatent);
        // tapRow first waits for the added patent to appear, then opens its edit form from
        // llCerEdit.
        Forms.tapRow(patents, R.id.llCerEdit);
        EditComPatentActivity editPatent = Forms.open(booth, EditComPatentActivity.class);
        assertEquals("预制拼装桥墩", Forms.text(editPatent, R.id.etCertificatesName));
        Forms.type(editPatent, R.id.etCertificatesName, "装配式桥墩");
        Forms.save(booth, editPatent, R.id.tvAdd);
        // The edited patent name shows after the reload.
        assertTrue(TestSupport.waitFor(() -> "装配式桥墩".equals(((ComPatentReturnBean) patents.getAdapter().getItem(0)).getPatentName())));

        // A case is seeded directly, with a kept file and the same long date form the
        // qualification rows use.
        JSONObject row = new JSONObject(true);
        row.put("id", backend.store.nextId());
        row.put("ownerId", company.getLongValue("userId"));
        row.put("caseDate", "May 1, 2023 0:0:0 AM");
        row.put("caseName", "滨江大桥");
        row.put("caseDescription", "主跨三百米斜拉桥");
        // keepFile stores the bytes in the backend, and its return value is what the row keeps as
        // caseFile.
        row.put("caseFile", backend.store.keepFile("case.jpg", new byte[]{4, 2}));
        backend.store.table("booth_companyCase").add(row);
        // A new booth instance is built so its first load includes the seeded case.
        EnterBoothActivity reopened = Robolectric.buildActivity(EnterBoothActivity.class).setup().get();
        GridView cases = reopened.findViewById(R.id.gridIndividualWorks);
        // Id 0 makes tapRow tap the row view itself, which opens the case edit form.
        Forms.tapRow(cases, 0);
        EditComCaseActivity editCase = Forms.open(reopened, EditComCaseActivity.class);
        assertEquals("滨江大桥", Forms.text(editCase, R.id.etCaseName));
        Forms.type(editCase, R.id.etCaseName, "滨江大桥（主桥）");
        Forms.save(reopened, editCase, R.id.tvAdd);
        // As with the team, the stored row object itself must carry the new name.
        assertEquals("滨江大桥（主桥）", row.getString("caseName"));
        assertTrue(TestSupport.waitFor(() -> "滨江大桥（主桥）".equals(((CompanyCaseReturnBean) cases.getAdapter().getItem(0)).getCaseName())));
    }

    /** A tap; ButterKnife's listeners take one tap per looper turn, so the turn is let run. */
    private static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }
}
