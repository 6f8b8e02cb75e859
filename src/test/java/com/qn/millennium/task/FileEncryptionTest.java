/*
 * Tests the password lock on a design task's files. Both tests seed a task flagged as design work
 * with one file in fileSort "1", open the task's sheet-file area and tap that file's lock on the
 * second tab. As the owner, the first test enters mismatched and then matching passwords and
 * checks the file record's fields. As a task member, the second test is sent to the decrypt
 * screen, reads the SMS code from the backend store, enters it with the password, then returns to
 * the list to find the file unlocked and opens it.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.subject.DownFileActivity;
import com.qn.millennium.activity.task.TaskSheetFileActivity;
import com.qn.millennium.activity.task.TaskSheetFileDecryptActivity;
import com.qn.millennium.activity.task.TaskSheetFileEncryptionActivity;
import com.qn.millennium.bean.task.AttachmentBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import backend.BackendServer;
import backend.TaskModule;

/** Job 16: in a design task's file area (我的任务 → 设计任务 → the task → 附件), a file gets a password (fileEncryption; two different passwords are refused first), and a task member opens it. */
@RunWith(RobolectricTestRunner.class)
public class FileEncryptionTest {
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
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void fileIsEncryptedWithMatchingPasswords() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        // fluentPut returns the same object, so the design flags are set on the stored task row
        // itself.
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中").fluentPut("taskType", 2).fluentPut("designPhase", "施工图设计");
        // fileSort "1" is the sort tapLock waits for on the second tab.
        JSONObject file = TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 1)
                .fluentPut("fileSort", "1");
        TaskSheetFileActivity files = tapLock(TaskFixture.openSheetFiles(task).get()); // the owner's lock opens the encryption
        TaskSheetFileEncryptionActivity screen = TestSupport.next(files, TaskSheetFileEncryptionActivity.class);

        OnPhone.type(screen, R.id.et_tasksheetfile_encryption_password, "abc12345");
        OnPhone.type(screen, R.id.et_tasksheetfile_encryption_confirmpassword, "abc99999");
        OnPhone.tap(screen, R.id.tvFewCents);
        // A mismatch is shown on the confirm row, and decryptType staying 0 shows no request
        // changed the file.
        assertEquals("两次输入密码不一致！", ((TextView) screen.findViewById(R.id.tv_tasksheetfile_encryption_confirmpassword)).getText().toString());
        assertEquals(0, file.getIntValue("decryptType"));

        // Only the confirm field is retyped; the first password keeps its value.
        OnPhone.type(screen, R.id.et_tasksheetfile_encryption_confirmpassword, "abc12345");
        OnPhone.tap(screen, R.id.tvFewCents);
        assertTrue(TestSupport.waitFor(screen::isFinishing));
        // After a matching pair, the record holds the lock flag and password.
        assertEquals(1, file.getIntValue("decryptType"));
        assertEquals("abc12345", file.getString("password"));
        assertEquals("13800000001", file.getString("phone")); // the owner's, for the decrypt screen's SMS check
    }

    /** A member, in the file area of the design task's detail, taps the lock of the owner's encrypted file: the access check refuses it (fileAuthorityDecision), the
     *  decrypt screen asks for the SMS code sent to the owner's phone (codeVerification) and the password
     *  (fileDecrypt); then the file opens for the member. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void memberDecryptsTheOwnersFileAndOpensIt() throws Exception {
        JSONObject owner = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, owner, "综合楼施工图", "进行中").fluentPut("taskType", 2).fluentPut("designPhase", "施工图设计");
        JSONObject file = TaskModule.addFile(backend, task.getLongValue("id"), owner, "平面图.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 1)
                .fluentPut("fileSort", "1").fluentPut("decryptType", 1).fluentPut("password", "abc12345").fluentPut("phone", "13800000001");
        JSONObject member = backend.store.addUser("lisi", "13800000002", "pw123456", 1, "李四");
        // The membership row links the new user to the task.
        backend.store.table("taskMember").add(new JSONObject().fluentPut("id", backend.store.nextId())
                .fluentPut("taskId", task.getLongValue("id")).fluentPut("userId", member.getLongValue("userId")));
        // Switches the session to the member after everything was seeded as the owner.
        TestSupport.loginAs(backend, member);
        ActivityController<TaskSheetFileActivity> area = TaskFixture.openSheetFiles(task); // the design task's own screens
        TaskSheetFileActivity files = tapLock(area.get());
        RecyclerView list = files.findViewById(R.id.rv_common_select);
        // The access check is a request, so the test polls; peek leaves the intent queued for next
        // to take.
        assertTrue(TestSupport.waitFor(() -> shadowOf(files).peekNextStartedActivity() != null));
        TaskSheetFileDecryptActivity screen = TestSupport.next(files, TaskSheetFileDecryptActivity.class);
        // Pausing and stopping the list as if the decrypt screen covered it lets
        // restart().resume() later trigger a reload.
        area.pause().stop();
        assertEquals("平面图.pdf", ((TextView) screen.findViewById(R.id.tv_tasksheetfile_decrypt_filename)).getText().toString());
        OnPhone.tap(screen, R.id.tv_tasksheetfile_decrypt_getcode);
        // The captcha is passed first; only then is the SMS code sent.
        TestSupport.passCaptcha();
        // The code is keyed by the owner's phone, not the member's.
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13800000001"))); // the owner's phone
        OnPhone.type(screen, R.id.et_tasksheetfile_decrypt_code, backend.store.smsCodes.get("13800000001"));
        OnPhone.type(screen, R.id.et_tasksheetfile_decrypt_password, "abc12345");
        OnPhone.tap(screen, R.id.tvFewCents);
        assertTrue(TestSupport.waitFor(screen::isFinishing));
        // The backend records the member as having decrypted the file.
        assertEquals(member.getLongValue("userId"), file.getJSONArray("decryptedBy").getLongValue(0));

        area.restart().resume(); // back on the list: reloaded, the file is open for the member
        // After reloading, the single row must show decryptType 0 for this member.
        assertTrue(TestSupport.waitFor(() -> rows(list).size() == 1 && ((AttachmentBean) rows(list).get(0)).getDecryptType() == 0));
        TaskFixture.clickRow(list, 0); // the access check passes now
        Intent open = TestSupport.next(files);
        assertEquals(DownFileActivity.class.getName(), open.getComponent().getClassName());
        // Opening hands the file's stored path to DownFileActivity as the "material" extra.
        assertEquals(file.getString("filePath"), open.getStringExtra("material"));
    }

    /** On the 工程文件 tab, taps the lock of its one file. */
    private static TaskSheetFileActivity tapLock(TaskSheetFileActivity files) {
        ((android.view.View) ((CommonNavigator) ((MagicIndicator) files.findViewById(R.id.mi_task2file)).getNavigator()).getPagerTitleView(1)).performClick();
        RecyclerView list = files.findViewById(R.id.rv_common_select);
        // Waits until the screen's request uses fileSort "1" and the list shows its one row.
        assertTrue(TestSupport.waitFor(() -> "1".equals(files.commonRequestBean.fileSort) && rows(list).size() == 1));
        // The list is laid out first, since findViewHolderForAdapterPosition finds only holders
        // that are laid out.
        TaskFixture.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_task_file_state).performClick();
        return files;
    }

    private static List<?> rows(RecyclerView list) {
        // Returns an empty list until an adapter is set, so waitFor can poll before the list
        // loads.
        return list.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }
}
