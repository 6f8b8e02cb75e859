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

import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.account.SignedIn;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.activity.center.enterprise.AddComCaseActivity;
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

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

/** The own enterprise booth: a team introduction and a case added, then listed; a qualification edited. */
@RunWith(RobolectricTestRunner.class)
public class EnterBoothTest {
    private BackendServer backend;
    private JSONObject company;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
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
        add.findViewById(R.id.tvAdd).performClick();

        assertTrue(TestSupport.waitFor(add::isFinishing));
        assertEquals(103, shadowOf(add).getResultCode());

        EnterBoothActivity booth = Robolectric.buildActivity(EnterBoothActivity.class).setup().get();
        ListView list = booth.findViewById(R.id.listWorkExp);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        assertEquals("桥梁设计部", ((OurTeamReturnBean) list.getAdapter().getItem(0)).getTeamName());
    }

    @Test
    public void caseAddedFromTheBoothIsListed() throws Exception {
        EnterBoothActivity booth = Robolectric.buildActivity(EnterBoothActivity.class).setup().get();
        click(booth.findViewById(R.id.tvCompanyCase));
        Intent open = shadowOf(booth).getNextStartedActivity();
        AddComCaseActivity add = Robolectric.buildActivity(AddComCaseActivity.class, open).setup().get();
        ((TextView) add.findViewById(R.id.tvWorksTime)).setText("2023-05-01");
        ((TextView) add.findViewById(R.id.etCaseName)).setText("滨江大桥");
        ((TextView) add.findViewById(R.id.etWorksDescri)).setText("主跨三百米斜拉桥");
        click(add.findViewById(R.id.rlOriginalUploadWorks));
        File file = File.createTempFile("case", ".pdf");
        Files.write(file.toPath(), new byte[]{4, 2});
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        click(add.findViewById(R.id.tvAdd));

        assertTrue(TestSupport.waitFor(add::isFinishing));
        shadowOf(booth).receiveResult(open, shadowOf(add).getResultCode(), null);
        GridView cases = booth.findViewById(R.id.gridIndividualWorks);
        assertTrue(TestSupport.waitFor(() -> cases.getAdapter() != null && cases.getAdapter().getCount() == 1));
        assertEquals("滨江大桥", ((CompanyCaseReturnBean) cases.getAdapter().getItem(0)).getCaseName());
    }

    @Test
    public void editedQualificationIsListedWithItsNewName() {
        JSONObject row = new JSONObject(true);
        row.put("id", backend.store.nextId());
        row.put("ownerId", company.getLongValue("userId"));
        row.put("qualificationStartDate", "Jan 1, 2020 0:0:0 AM");
        row.put("qualificationEndDate", "Dec 31, 2030 0:0:0 AM");
        row.put("qualificationName", "建筑设计乙级");
        backend.store.table("booth_companyQua").add(row);
        EnterBoothActivity booth = Robolectric.buildActivity(EnterBoothActivity.class).setup().get();
        GridView qualifications = booth.findViewById(R.id.gridProCertificate);
        assertTrue(TestSupport.waitFor(() -> qualifications.getAdapter() != null && qualifications.getAdapter().getCount() == 1));
        click(qualifications.getAdapter().getView(0, null, qualifications).findViewById(R.id.llCerEdit));
        Intent open = shadowOf(booth).getNextStartedActivity();
        EditCompanyQualificationActivity edit = Robolectric.buildActivity(EditCompanyQualificationActivity.class, open).setup().get();
        assertEquals("2020-01-01", ((TextView) edit.findViewById(R.id.tvSelectDateIssue)).getText().toString());
        ((TextView) edit.findViewById(R.id.etCertificatesName)).setText("建筑设计甲级");
        click(edit.findViewById(R.id.tvAdd));

        assertTrue(TestSupport.waitFor(edit::isFinishing));
        shadowOf(booth).receiveResult(open, shadowOf(edit).getResultCode(), null);
        assertTrue(TestSupport.waitFor(() -> "建筑设计甲级".equals(
                ((QualificationReturnBean) qualifications.getAdapter().getItem(0)).getQualificationName())));
    }

    /** A tap; ButterKnife's listeners take one tap per looper turn, so the turn is let run. */
    private static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }
}
