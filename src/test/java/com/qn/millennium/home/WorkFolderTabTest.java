/*
 * Checks the work-folder tab of MainActivity against a test backend. Each test logs a user in
 * through HomeSession with a chosen type, certification flag and permission list, opens the third
 * tab and waits for the folder grid's adapter to reach the expected count. The first test saves a
 * folder order and a cloud file, follows the first folder into the cloud disk and downloads the
 * file to external storage. The others tap folders by id through open and compare the class of the
 * activity that starts. Seven folders show without permissions and nine with the personnel
 * permission.
 */
package com.qn.millennium.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.cloud.CloudDownActivity;
import com.qn.millennium.activity.cloud.MyCloudDiskActivity;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.activity.library.MyLibraryActivity;
import com.qn.millennium.activity.personnel.AccountAuthorityActivity;
import com.qn.millennium.activity.personnel.EntryActivity;
import com.qn.millennium.activity.personnel.PersonnelManageActivity;
import com.qn.millennium.activity.personnel.PersonnelManageNewActivity;
import com.qn.millennium.activity.print.AllPleasePrintActivity;
import com.qn.millennium.activity.subject.MySubjectActivity;
import com.qn.millennium.activity.task.MyTaskMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendServer;

/** The work-folder tab shows the user's folders in their saved order; a folder opens its area (the cloud disk lists the user's files and downloads one). */
@RunWith(RobolectricTestRunner.class)
public class WorkFolderTabTest {
    /**
     * A new backend is started before every test and stopped after it, so users and files never
     * carry between tests.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void foldersShowInTheSavedOrderAndTheCloudDiskOpens() {
        JSONObject user = HomeSession.logIn(backend, "13800000031", 1, "Han Mei");
        // The order is set on the returned user before MainActivity opens. With id 2 first,
        // position 0 holds the folder the default order puts second, and the cloud-disk assertion
        // below depends on that.
        user.put("jobFolderOrder", "2,1,3,4,5,6,7,8");
        // The stored bytes are the three letters of "DWG", matching the "3B" size shown in the
        // list and the length checked after the download.
        backend.store.table("cloudFile").add(new JSONObject(true).fluentPut("id", backend.store.nextId())
                .fluentPut("userId", user.getLongValue("userId")).fluentPut("fileName", "site.dwg")
                .fluentPut("fileSize", "3B").fluentPut("filePath", backend.store.keepFile("site.dwg", "DWG".getBytes())));
        MainActivity main = HomeSession.openMain();
        HomeSession.openTab(main, R.id.item_tab3);

        // Seeing the cloud-disk label shows that the tab has bound its folder names.
        assertTrue(HomeSession.waitForText(main, "我的云盘"));
        RecyclerView grid = main.findViewById(R.id.rv_fg_workclip);
        // no module permissions: the personnel folder is hidden
        assertTrue(TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 7));
        // Laying the screen out binds the grid's rows, so screenText reads the folders that are
        // actually there.
        HomeSession.layout(main);
        assertTrue(!TestSupport.screenText(main).contains("人事管理"));
        // Earlier starts are cleared, so the next started activity is the one this tap causes.
        shadowOf(main).clearNextStartedActivities();
        // Child 0 is the first laid-out row, which is adapter position 0 because the grid has not
        // been scrolled.
        grid.getChildAt(0).findViewById(R.id.rl_item_fg_workclip).performClick();
        TestSupport.idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCloudDiskActivity.class.getName(), open.getComponent().getClassName());

        // the cloud disk lists the user's file; a tap opens the cloud file screen, which downloads it under its name
        MyCloudDiskActivity disk = Robolectric.buildActivity(MyCloudDiskActivity.class, open).setup().get();
        assertTrue(HomeSession.waitForText(disk, "site.dwg"));
        // The first row of the cloud disk's list is the single file stored for this user.
        disk.rv_common_select.getChildAt(0).performClick();
        TestSupport.idle();
        CloudDownActivity down = Robolectric.buildActivity(CloudDownActivity.class, shadowOf(disk).getNextStartedActivity()).setup().get();
        // The permissions are granted before the tap because the download writes to external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        down.findViewById(R.id.rlDown).performClick();
        File file = new File(Environment.getExternalStorageDirectory(), "File/site.dwg");
        // A file not yet written has length 0, so this keeps waiting until all three bytes are
        // there.
        assertTrue(TestSupport.waitFor(() -> file.length() == "DWG".length()));
    }

    @Test
    public void eachFolderOpensItsArea_personnelAndAuthorityAfterTheCertificationCheck() {
        // Certification and the personnel permission are set on the returned user before
        // MainActivity opens, raising the grid to nine folders.
        HomeSession.logIn(backend, "13800000032", 1, "Li Lei").fluentPut("isCertification", 1)
                .put("jurisdiction", new JSONArray().fluentAdd("人事管理"));
        MainActivity main = HomeSession.openMain();
        HomeSession.openTab(main, R.id.item_tab3);
        RecyclerView grid = main.findViewById(R.id.rv_fg_workclip);
        assertTrue(TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 9));
        // In the default order, folder id n sits at position n-1; id 2, the cloud disk, is left to
        // the first test.
        assertEquals(MyTaskMenuActivity.class.getName(), open(main, grid, 1));
        assertEquals(AllPleasePrintActivity.class.getName(), open(main, grid, 3));
        assertEquals(MyLibraryActivity.class.getName(), open(main, grid, 4));
        assertEquals(MySubjectActivity.class.getName(), open(main, grid, 5));
        assertEquals(EntryActivity.class.getName(), open(main, grid, 6));
        // Id 7 opens PersonnelManageActivity for user type 1, while type 2 gets
        // PersonnelManageNewActivity below.
        assertEquals(PersonnelManageActivity.class.getName(), open(main, grid, 7));

        // the other user type: its own personnel hub, and account authority when it holds that permission
        HomeSession.logIn(backend, "13800000033", 2, "Wang Fang").fluentPut("isCertification", 1)
                .put("jurisdiction", new JSONArray().fluentAdd("人事管理").fluentAdd("账号权限管理"));
        // A second MainActivity is opened for the newly logged-in type-2 user; the first one is
        // left as it is.
        MainActivity other = HomeSession.openMain();
        HomeSession.openTab(other, R.id.item_tab3);
        RecyclerView otherGrid = other.findViewById(R.id.rv_fg_workclip);
        assertTrue(TestSupport.waitFor(() -> otherGrid.getAdapter().getItemCount() == 9));
        assertEquals(PersonnelManageNewActivity.class.getName(), open(other, otherGrid, 7));
        // With the account-authority permission, folder id 8 opens AccountAuthorityActivity for
        // type 2.
        assertEquals(AccountAuthorityActivity.class.getName(), open(other, otherGrid, 8));
    }

    @Test
    public void aCompanyUserOpensAccountAuthority() {
        HomeSession.logIn(backend, "13800000034", 1, "Zhao Lin").fluentPut("isCertification", 1)
                .put("jurisdiction", new JSONArray().fluentAdd("人事管理"));
        MainActivity main = HomeSession.openMain();
        HomeSession.openTab(main, R.id.item_tab3);
        RecyclerView grid = main.findViewById(R.id.rv_fg_workclip);
        assertTrue(TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 9));
        // A type-1 user reaches account authority at id 8 with only the personnel permission in
        // the list.
        assertEquals(AccountAuthorityActivity.class.getName(), open(main, grid, 8));
    }

    /** Taps the folder with that server id (the default order: position id - 1) and returns the screen it starts. */
    private static String open(MainActivity main, RecyclerView grid, int id) {
        // findViewHolderForAdapterPosition returns null for a position with no bound row, so the
        // grid is scrolled and laid out first.
        grid.scrollToPosition(id - 1); // as a person scrolls to a folder below the fold
        HomeSession.layout(main);
        // Clearing earlier starts means the intent read below comes only from this tap.
        shadowOf(main).clearNextStartedActivities();
        grid.findViewHolderForAdapterPosition(id - 1).itemView.findViewById(R.id.rl_item_fg_workclip).performClick();
        // A one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign to a local.
        Intent[] next = new Intent[1];
        // The result of waitFor is ignored. If it times out, open returns null, so the caller's
        // assertEquals fails with a message instead of a NullPointerException.
        TestSupport.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }
}
