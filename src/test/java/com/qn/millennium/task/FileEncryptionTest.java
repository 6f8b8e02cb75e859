package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.TaskSheetFileDecryptActivity;
import com.qn.millennium.activity.task.TaskSheetFileEncryptionActivity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.task.AttachmentBean;
import com.qn.millennium.config.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.TaskModule;

/** Job 16: a task file gets a password (fileEncryption; two different passwords are refused first), and is opened again. */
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
    public void fileIsEncryptedWithMatchingPasswords() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        JSONObject file = TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 2);
        CommonRequestBean request = new CommonRequestBean();
        request.attachmentBean = JSON.parseObject(file.toJSONString(), AttachmentBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskSheetFileEncryptionActivity.class)
                .putExtra(Api.commonRequestBean, JSON.toJSONString(request));
        TaskSheetFileEncryptionActivity screen = Robolectric.buildActivity(TaskSheetFileEncryptionActivity.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.et_tasksheetfile_encryption_password)).setText("abc12345");
        ((EditText) screen.findViewById(R.id.et_tasksheetfile_encryption_confirmpassword)).setText("abc99999");
        screen.findViewById(R.id.tvFewCents).performClick();
        TestSupport.idle();
        assertEquals("两次输入密码不一致！", ((TextView) screen.findViewById(R.id.tv_tasksheetfile_encryption_confirmpassword)).getText().toString());
        assertEquals(0, file.getIntValue("decryptType"));

        ((EditText) screen.findViewById(R.id.et_tasksheetfile_encryption_confirmpassword)).setText("abc12345");
        screen.findViewById(R.id.tvFewCents).performClick();
        assertTrue(TestSupport.waitFor(screen::isFinishing));
        assertEquals(1, file.getIntValue("decryptType"));
        assertEquals("abc12345", file.getString("password"));
    }

    /** The encrypted file is opened with an SMS code (codeVerification) and its password (fileDecrypt). */
    @Test
    public void fileIsDecryptedWithCodeAndPassword() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        JSONObject file = TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 2);
        file.fluentPut("decryptType", 1).fluentPut("password", "abc12345").fluentPut("phone", "13800000001");
        CommonRequestBean request = new CommonRequestBean();
        request.attachmentBean = JSON.parseObject(file.toJSONString(), AttachmentBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskSheetFileDecryptActivity.class)
                .putExtra(Api.commonRequestBean, JSON.toJSONString(request));
        TaskSheetFileDecryptActivity screen = Robolectric.buildActivity(TaskSheetFileDecryptActivity.class, intent).setup().get();
        String code = backend.store.sendCode("13800000001"); // the SMS the user asked for (behind the swipe captcha)
        ((EditText) screen.findViewById(R.id.et_tasksheetfile_decrypt_code)).setText(code);
        ((EditText) screen.findViewById(R.id.et_tasksheetfile_decrypt_password)).setText("abc12345");
        screen.findViewById(R.id.tvFewCents).performClick();
        assertTrue(TestSupport.waitFor(screen::isFinishing));
        assertEquals(user.getLongValue("userId"), file.getJSONArray("decryptedBy").getLongValue(0));
    }
}
