/*
 * Tests the pages shown for a friend's booth: those of an enterprise user befriended by the
 * signed-in user, and those of a person added within one test. Booth content is written straight
 * into backend store tables through keep. Each screen is built from an Intent carrying the extras
 * the app passes and is checked by its on-screen text. Screens opened by taps are taken from the
 * shadow's getNextStartedActivity and built from that same Intent, so they receive exactly the
 * extras the previous screen sent.
 */
package com.qn.millennium.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.activity.mail.CompanyCaseActivity;
import com.qn.millennium.activity.mail.EnterprisePagesActivity;
import com.qn.millennium.activity.mail.OurTeamActivity;
import com.qn.millennium.activity.mail.PersonalWorksActivity;
import com.qn.millennium.activity.mail.ProjectExperienceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.MailModule;

/** The pages of a friend's booth: an enterprise's profile, team and cases; a person's works and project experience. */
@RunWith(RobolectricTestRunner.class)
public class EnterprisePageTest {
    private BackendServer backend;
    private JSONObject me;
    private JSONObject firm;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        me = backend.store.addUser("13800000001", "13800000001", "secret1", 1, "Zhang");
        // firm is created with userType 2, the same value the enterprise page Intent carries
        // below; the signed-in user is type 1.
        firm = backend.store.addUser("13900000009", "13900000009", "secret9", 2, "Bridge Works");
        // Only one befriend call is made, so the friends table holds a single row, and the delete
        // check later expects that table to be empty.
        MailModule.befriend(backend.store, me, firm);
        ContactsSupport.signIn(backend, me);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    /**
     * Appends a row to the named store table with a fresh id from nextId and ownerId set to the
     * owner's userId, then copies fields as alternating name/value pairs. For example, keep(t, o,
     * "a", 1, "b", 2) adds a=1 and b=2. An odd number of fields runs fields[i + 1] past the
     * array's end, and a name that is not a String fails the cast.
     */
    private void keep(String table, JSONObject owner, Object... fields) {
        // The true flag makes fastjson keep the fields in insertion order.
        JSONObject row = new JSONObject(true);
        row.put("id", backend.store.nextId());
        row.put("ownerId", owner.getLongValue("userId"));
        for (int i = 0; i < fields.length; i += 2) row.put((String) fields[i], fields[i + 1]);
        backend.store.table(table).add(row);
    }

    /** Accepting an enterprise's request opens its page with other extras than every other caller: it shows the enterprise. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void acceptedEnterpriseShowsItsProfileTeamAndCases() {
        keep("booth_companyIntr", firm, "speciality", "Bridges", "companyScale", "50-100", "companyType", "Private");
        keep("booth_teamIntr", firm, "teamName", "Steel team", "teamProfile", "Welded structures");
        keep("booth_companyCase", firm, "caseName", "River crossing", "caseDate", "2024-05-01", "caseDescription", "A bridge");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterprisePagesActivity.class);
        intent.putExtra("type", "enterLook");
        intent.putExtra("enterpriseUserId", firm.getLongValue("userId"));
        intent.putExtra("enterNickName", "Bridge Works");
        intent.putExtra("userType", 2);
        EnterprisePagesActivity page = Robolectric.buildActivity(EnterprisePagesActivity.class, intent).setup().get();
        // Waiting for "Bridges", the speciality kept in booth_companyIntr, shows the profile has
        // loaded; the name check that follows is made without a further wait.
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(page).contains("Bridges")));
        assertTrue(TestSupport.screenText(page).contains("Bridge Works"));

        OnPhone.tap(page, R.id.rlEnterTeam);
        // The team row starts OurTeamActivity rather than showing the team in place, and that
        // Intent is reused to build the team screen.
        Intent team = shadowOf(page).getNextStartedActivity();
        assertEquals(OurTeamActivity.class.getName(), team.getComponent().getClassName());
        OurTeamActivity teams = Robolectric.buildActivity(OurTeamActivity.class, team).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(teams).contains("Steel team")));

        // getNextStartedActivity removes the Intent it returns, so the case screen is built from
        // the Intent of this tap and not from the earlier team row's.
        OnPhone.tap(page, R.id.rlEnterCompanyCase);
        CompanyCaseActivity cases = Robolectric.buildActivity(CompanyCaseActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(cases).contains("River crossing")));

        // 发消息 opens the chat with the enterprise; 删除好友 ends the friendship
        OnPhone.tap(page, R.id.rlSendMsg);
        assertEquals(InfoEmotionActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // After this tap the page must finish, and the friends table, holding only setUp's single
        // row, must end up empty.
        OnPhone.tap(page, R.id.rlDeleteFriend);
        assertTrue(TestSupport.waitFor(page::isFinishing));
        assertTrue(backend.store.table("friends").isEmpty());
    }

    @Test
    public void personsWorksAndProjectsAreListed() {
        // Li is never befriended; the works and projects screens are given only the personalUserId
        // extra.
        JSONObject li = backend.store.addUser("13800000002", "13800000002", "secret2", 1, "Li");
        keep("booth_works", li, "worksName", "Tower design", "worksDate", "2023-01-01", "worksDescription", "A tower");
        keep("booth_proExp", li, "projectName", "Metro line 3", "projectStartDate", "2020-01-01", "projectEndDate", "2021-01-01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalWorksActivity.class);
        intent.putExtra("personalUserId", li.getLongValue("userId"));
        PersonalWorksActivity works = Robolectric.buildActivity(PersonalWorksActivity.class, intent).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(works).contains("Tower design")));
        // setClass retargets the same Intent, so ProjectExperienceActivity receives the same
        // personalUserId as the works screen.
        intent.setClass(RuntimeEnvironment.getApplication(), ProjectExperienceActivity.class);
        ProjectExperienceActivity projects = Robolectric.buildActivity(ProjectExperienceActivity.class, intent).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screenText(projects).contains("Metro line 3")));
    }
}
