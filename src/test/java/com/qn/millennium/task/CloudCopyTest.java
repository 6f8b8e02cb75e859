/*
 * Walks a user through copying a file from their cloud disk into a task's file area, then checks
 * the backend's taskFile row and its stored bytes. The test seeds the backend first: an enterprise
 * login, a task, one cloud file with known content and one major. It then goes through the same
 * taps a person makes: "+", the major, the cloud-disk option, the file, and the upload bar.
 * clickShownRow picks menu rows only when they lie fully inside the menu's fixed height.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.Task1FileActivity;
import com.qn.millennium.activity.task.UploadCloudFileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.BackendServer;

/** Job 14: from a task's file area, "+" then a major then "我的云盘上传": a file of the user's cloud disk (getCloudFileList)
 *  is copied into the task's files under that major (copyCloudFile). */
@RunWith(RobolectricTestRunner.class)
public class CloudCopyTest {
    /**
     * Replaced for each test, so the tables start empty and hold only what the test adds.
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
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void cloudFileIsCopiedIntoTheTask() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        byte[] content = "DWG".getBytes(StandardCharsets.UTF_8);
        // The cloud file belongs to the logged-in user, and its path comes from keepFile, so the
        // copy can find the stored bytes.
        backend.store.table("cloudFile").add(new JSONObject(true).fluentPut("id", backend.store.nextId())
                .fluentPut("userId", user.getLongValue("userId")).fluentPut("fileName", "site.dwg")
                .fluentPut("fileSize", "3B").fluentPut("filePath", backend.store.keepFile("site.dwg", content)));
        // With one major, row 0 of the major dialog is always 建筑, the name the copied file must
        // carry.
        backend.store.table("major").add(new JSONObject().fluentPut("name", "建筑"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Task1FileActivity.class).putExtra("taskId", task.getLongValue("id"));
        Task1FileActivity area = Robolectric.buildActivity(Task1FileActivity.class, intent).setup().get();
        // The "+" dialog lists the loaded majors, so tapping it before they arrive would show no
        // row to pick.
        assertTrue(TestSupport.waitFor(() -> !area.selectTaskMajorList.isEmpty()));
        OnPhone.tap(area, R.id.rlAddFile); // "+": the major first, then where the file comes from
        TaskFixture.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_task_select_major), 0);
        clickShownRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_options), "我的云盘上传");
        UploadCloudFileActivity cloud = TestSupport.next(area, UploadCloudFileActivity.class);
        RecyclerView list = cloud.findViewById(R.id.rv_common_select);
        // The user has exactly one cloud file, so the list is ready once its adapter holds one
        // item.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        TaskFixture.clickRow(list, 0);
        // The bar's button reuses the delete id here.
        OnPhone.tap(cloud, R.id.tv_library_manage_delete); // 上传, in the bar shown once a file is ticked
        // The cloud screen finishes only after the copy request returns.
        assertTrue(TestSupport.waitFor(cloud::isFinishing));
        List<JSONObject> files = backend.store.table("taskFile");
        assertEquals(1, files.size());
        assertEquals(task.getLongValue("id"), files.get(0).getLongValue("taskId"));
        assertEquals("site.dwg", files.get(0).getString("fileName"));
        assertEquals("建筑", files.get(0).getString("majorName"));
        // The copy's identification looks up stored bytes, which must equal the seeded "DWG"
        // content.
        assertArrayEquals(content, backend.store.files.get(files.get(0).getString("identification")));
    }

    /** Taps the row that shows the given word within the height the menu gives its rows, as a person picks it. */
    private static void clickShownRow(RecyclerView menu, String word) {
        // Uses the fixed height the menu's layout gives it, so only rows that fit in that height
        // are laid out as visible.
        int height = menu.getLayoutParams().height;
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 720, height);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView row = menu.getChildAt(i).findViewById(R.id.tv_name);
            // Only a row whose bottom is within the menu's height counts, so a row cut off at the
            // edge is not tapped.
            if (menu.getChildAt(i).getBottom() <= height && word.equals(row.getText().toString())) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when no fully shown row carries the word.
        throw new AssertionError(word + " is not shown");
    }
}
