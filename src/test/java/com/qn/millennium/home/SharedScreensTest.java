/*
 * Builds each shared file screen directly from an intent carrying the extras it reads, backed by
 * files the test keeps in a fresh backend. Batch and zip downloads are checked by reading the
 * bytes they leave under File/ in external storage. The web page and PDF viewers are checked
 * through their loaded URL and the local PDF copy. setUp logs in a user and grants the storage
 * permissions the downloads write with.
 */
package com.qn.millennium.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.common.CommonPdfActivity;
import com.qn.millennium.activity.common.DownBatchFileActivity;
import com.qn.millennium.activity.common.DownZipFileActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.activity.common.WebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import backend.BackendServer;
import backend.TaskModule;

/** The shared file screens: downloads to storage (batch, zip), web page and PDF viewers. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {
    private BackendServer backend;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        user = HomeSession.logIn(backend, "13800000041", 1, "Lu Yan");
        // Storage permissions are granted before any activity is built, so downloads are not held
        // up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void batchDownloadWritesEachServedFile() throws Exception {
        JSONArray files = new JSONArray();
        for (String name : new String[]{"a.txt", "b.txt"}) {
            // keepFile returns a path that is appended to backend.url() to form each download URL.
            String path = backend.store.keepFile(name, ("content " + name).getBytes(StandardCharsets.UTF_8));
            files.add(new JSONObject().fluentPut("fileName", name).fluentPut("fileDownloadUrl", backend.url() + path));
        }
        // The file list travels as one JSON string under FILE_LIST, with type 1 and the name and
        // URL of each file.
        Intent intent = new Intent().putExtra(DownBatchFileActivity.FILE_LIST,
                new JSONObject().fluentPut("type", 1).fluentPut("downFileInfoBeanList", files).toJSONString());
        Robolectric.buildActivity(DownBatchFileActivity.class, intent).setup();
        File b = new File(Environment.getExternalStorageDirectory(), "File/b.txt");
        // Waits for b.txt at its full length. The contents are ASCII, so the character count
        // equals the byte count. a.txt is then read from the same folder.
        assertTrue(TestSupport.waitFor(() -> b.length() == "content b.txt".length()));
        assertEquals("content a.txt", new String(Files.readAllBytes(new File(b.getParent(), "a.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void taskFilesComeDownAsOneZipAfterTheAuthorityCheck() throws Exception {
        long taskId = backend.store.nextId();
        // The task row is owned by the logged-in user, which is what the server's authority check
        // is given to compare.
        backend.store.table("task").add(new JSONObject().fluentPut("id", taskId).fluentPut("userId", user.getLongValue("userId")));
        JSONArray ids = new JSONArray();
        for (String name : new String[]{"plan.pdf", "notes.txt"}) {
            // Each file is added with sort 1, and its id is collected in order. That order is the
            // one the zip entries are expected in.
            ids.add(TaskModule.addFile(backend, taskId, user, name, ("zip " + name).getBytes(StandardCharsets.UTF_8), 1).getLongValue("id"));
        }
        // The request bundles the token, the task, the download endpoint, the sort, the ids and
        // the first file's name, as one JSON string extra.
        JSONObject request = new JSONObject().fluentPut("token", backend.store.login(user)).fluentPut("taskId", taskId)
                .fluentPut("downUrl", Api.downTaskFileZip).fluentPut("fileSort", "1").fluentPut("fileIds", ids).fluentPut("fileName", "plan.pdf");
        DownZipFileActivity down = Robolectric.buildActivity(DownZipFileActivity.class,
                new Intent().putExtra("commonRequestBean", request.toJSONString())).setup().get();
        down.findViewById(R.id.tvDown).performClick();
        // Polls until tvDown's label changes to the text it shows once the zip is saved.
        assertTrue(TestSupport.waitFor(() -> "打开".equals(((TextView) down.findViewById(R.id.tvDown)).getText().toString())));
        List<String> entries = new ArrayList<>();
        // The expected zip name joins the first file's base name with the count of files.
        File zip = new File(Environment.getExternalStorageDirectory(), "File/plan等2个文件.zip");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) entries.add(entry.getName());
        }
        assertEquals("[plan.pdf, notes.txt]", entries.toString());
    }

    @Test
    public void webPageAndPdfViewersShowTheirFile() {
        // A page path on the backend, opened by URL. Its title extra must appear in tv_base_title.
        Intent web = new Intent().putExtra("url", backend.url() + "files/rule.html").putExtra("title", "交易规则");
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, web).setup().get();
        assertEquals("交易规则", page.tv_base_title.getText().toString());
        assertEquals(backend.url() + "files/rule.html", shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl());

        String path = backend.store.keepFile("plan.pdf", "%PDF-1.4 plan".getBytes(StandardCharsets.UTF_8));
        Intent pdf = new Intent().putExtra("pdfUrl", backend.url() + path).putExtra("title", "图纸").putExtra("fileName", "plan.pdf");
        CommonPdfActivity viewer = Robolectric.buildActivity(CommonPdfActivity.class, pdf).setup().get();
        // openState turning true marks the PDF as fetched. The local copy must exist and keep the
        // fileName's ending.
        assertTrue(TestSupport.waitFor(() -> viewer.openState));
        assertTrue(viewer.pdfLocalPath.endsWith("plan.pdf"));
        assertTrue(new File(viewer.pdfLocalPath).exists());
    }
}
