/*
 * Drives a task's attachment screens through Robolectric against an in-process BackendServer,
 * seeding "taskFile" and "seal" rows and checking what the screens write back. setUp logs in by
 * writing token, user id and USERTYPE 1 straight into SharedPreferencesUtils;
 * enterprise_signsOneFileAtAPosition overrides the type to 2 before any screen opens. addFile
 * stores files for taskId 900, split by sealType: the first tab lists type 1, the countersign
 * screen type 2, and the archive screens type 3. signTheOnlyFile and confirmSignature split the
 * signing flow so that the per-person and enterprise tests share the ticking and confirming steps
 * around their own choosing screen.
 */
package com.qn.millennium.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.common.DownBatchFileActivity;
import com.qn.millennium.activity.signature.PlaceFileActivity;
import com.qn.millennium.activity.signature.PreliminaryExaminationActivity;
import com.qn.millennium.activity.signature.SignatureActivity;
import com.qn.millennium.activity.signature.SignatureAttachmentActivity;
import com.qn.millennium.activity.signature.SignatureEnterAttachmentActivity;
import com.qn.millennium.activity.signature.SignaturePerAttachmentActivity;
import com.qn.millennium.activity.task.AttachmentActivity;
import com.qn.millennium.activity.task.UploadAccessoriesActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.config.Api;
import com.qn.millennium.fragment.signature.PlaceFileFragment;
import com.qn.millennium.fragment.signature.PreliminaryExaminationFragment;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A task's attachment tabs and applying seals to its files. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentTest {
    private BackendServer backend;
    private JSONObject user;
    /**
     * Every seeded file and every opened screen use this task id, which ties the Intent extra to
     * the stored rows.
     */
    private final long taskId = 900;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // USERTYPE 1 set below makes signing go to SignaturePerAttachmentActivity; type 2 goes to
        // SignatureEnterAttachmentActivity instead.
        user = backend.store.addUser("designer", "13800000011", "pw", 1, "设计师");
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, 1);
    }

    @After
    public void tearDown() {
        // Queued main-thread work runs before the backend stops, so no pending callback hits a
        // closed server.
        TestSupport.idle();
        backend.stop();
    }

    /**
     * Each file's stored content is the 4 bytes of "%PDF", matching fileSize "4" and the length
     * the download test checks; identification repeats the name.
     */
    private JSONObject addFile(String name, int sealType, String major) {
        JSONObject file = new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("taskId", taskId)
                .fluentPut("fileName", name).fluentPut("fileSize", "4").fluentPut("sealType", sealType).fluentPut("majorName", major)
                .fluentPut("filePath", backend.store.keepFile(name, "%PDF".getBytes())).fluentPut("identification", name);
        backend.store.table("taskFile").add(file);
        return file;
    }

    private static void layout(RecyclerView rv) {
        // measure(0, 0) passes UNSPECIFIED specs for both sides, and the fixed 720 by 1280 layout
        // then binds rows so findViewHolderForAdapterPosition can return them.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
    }

    /** The text of the latest toast (the screens' own toasts carry it in their custom view). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // With no toast, or a toast without a custom view, text stays null and the plain toast
        // text is used instead.
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tvToast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void attachmentTabs_listByMajorAndAddMajor() {
        addFile("建筑.pdf", 1, "建筑");
        addFile("结构.pdf", 1, "结构");
        // This file is sealType 2, so the first tab, which shows type 1, lists only the other two.
        addFile("会签.pdf", 2, "建筑");
        AttachmentActivity activity = Robolectric.buildActivity(AttachmentActivity.class,
                new Intent().putExtra("taskId", taskId)).setup().get();
        TestSupport.idle();
        // The first fragment is the first tab, which must be the PreliminaryExaminationFragment.
        Fragment tab = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(tab instanceof PreliminaryExaminationFragment);
        RecyclerView files = tab.getView().findViewById(R.id.rv_filelist);
        assertTrue(TestSupport.waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 2));

        tab.getView().findViewById(R.id.ll_select_marjor).performClick();
        RecyclerView majors = tab.getView().findViewById(R.id.rv_select_marjor);
        // The three entries are the "全部专业" choice first and then one per major; position 2 is 结构
        // according to the comment below.
        assertTrue(TestSupport.waitFor(() -> majors.getAdapter() != null && majors.getAdapter().getItemCount() == 3));
        layout(majors);
        majors.findViewHolderForAdapterPosition(2).itemView.performClick(); // 结构
        // Choosing 结构 leaves one of the two files listed.
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(files) == 1));

        tab.getView().findViewById(R.id.tv_select_marjor_addmarjor).performClick();
        ((EditText) tab.getView().findViewById(R.id.et_select_marjor_addmarjor)).setText("给排水");
        // The major is added only after its name is typed and the confirm icon pressed, and the
        // result is read from the store.
        tab.getView().findViewById(R.id.iv_select_marjor_addmarjor).performClick();
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("taskMajor").isEmpty()));
        assertEquals("给排水", backend.store.table("taskMajor").get(0).getString("majorName"));
    }

    /** The 出图归档 tab (sealType 3) lists its files and filters them by the major picked in its filter. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void archiveTab_listsFilesByMajor() {
        addFile("归档建筑.pdf", 3, "建筑");
        addFile("归档结构.pdf", 3, "结构");
        AttachmentActivity activity = Robolectric.buildActivity(AttachmentActivity.class,
                new Intent().putExtra("taskId", taskId)).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        TestSupport.idle();
        View tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlaceFileFragment && f.getView() != null).findFirst().get().getView();
        RecyclerView files = tab.findViewById(R.id.rv_filelist);
        assertTrue(TestSupport.waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 2));
        View filter = tab.findViewById(R.id.ll_select_marjor); // a 40dp row showing the chosen major
        TextView chosen = tab.findViewById(R.id.tvDept);
        // The filter row must be at least 40dp high in pixels, using the screen density of the
        // w360dp-h640dp configuration.
        assertTrue(filter.getHeight() >= 40 * filter.getResources().getDisplayMetrics().density);
        assertEquals("全部专业", chosen.getText().toString());
        filter.performClick();
        RecyclerView majors = tab.findViewById(R.id.rv_select_marjor);
        assertTrue(TestSupport.waitFor(() -> majors.getAdapter() != null && majors.getAdapter().getItemCount() == 3));
        layout(majors);
        // Position 1 is the first major after "全部专业", and both the list and the chosen text follow
        // it.
        majors.findViewHolderForAdapterPosition(1).itemView.performClick(); // 建筑
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(files) == 1));
        assertEquals("建筑", chosen.getText().toString());
    }

    @Test
    public void attachmentTabs_addMajorWithoutName_isRefused() {
        AttachmentActivity activity = Robolectric.buildActivity(AttachmentActivity.class,
                new Intent().putExtra("taskId", taskId)).setup().get();
        TestSupport.idle();
        View tab = activity.getSupportFragmentManager().getFragments().get(0).getView();
        tab.findViewById(R.id.tv_select_marjor_addmarjor).performClick();
        // The confirm icon is pressed with the name field empty, so the screen must refuse before
        // sending anything.
        tab.findViewById(R.id.iv_select_marjor_addmarjor).performClick();
        // This toast comes in the screen's custom view, which is why toast() is used rather than
        // the plain toast text.
        assertEquals("请先输入专业!", toast());
        assertTrue(backend.store.table("taskMajor").isEmpty());
    }

    @Test
    public void applySeal_toAllFiles() {
        JSONObject first = addFile("总图.pdf", 2, "建筑"), second = addFile("平面.pdf", 2, "建筑");
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class,
                new Intent().putExtra("taskId", taskId)).setup().get();
        RecyclerView files = activity.findViewById(R.id.rvSignature);
        assertTrue(TestSupport.waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 2));
        // Select-all ticks both files, so applying covers the whole list.
        activity.findViewById(R.id.rlAddRight).performClick(); // select all
        TestSupport.idle();
        activity.findViewById(R.id.slDraw).performClick();
        assertTrue(TestSupport.waitFor(() -> "申请成功".equals(toast())));
        // first and second are the stored objects, so these values are the ones the apply request
        // wrote.
        assertEquals(1, second.getIntValue("signStatus"));
        assertEquals(3, first.getIntValue("applySort"));
    }

    /**
     * The countersign files' screen with its only file picked (then "select all" too, if asked) and "sign" pressed:
     * the screen that opens next.
     */
    private Intent signTheOnlyFile(boolean thenSelectAll) {
        // A seal named "设计师签名" owned by the user is stored first; the choosing screens later type
        // this name into their seal field.
        backend.store.table("seal").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("sealName", "设计师签名").fluentPut("sealType", 1).fluentPut("sealPath", backend.store.keepFile("s.png", new byte[]{1})));
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class,
                new Intent().putExtra("taskId", taskId)).setup().get();
        RecyclerView files = activity.findViewById(R.id.rvSignature);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(files) == 1));
        layout(files);
        // Clicking the row ticks the only file, and the optional select-all afterwards must leave
        // it a single file.
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        if (thenSelectAll) {
            activity.findViewById(R.id.rlAddRight).performClick(); // select all
            TestSupport.idle();
        }
        activity.findViewById(R.id.tvSignature).performClick();
        // peek only checks that a screen was started; getNextStartedActivity below also takes that
        // Intent off the queue.
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    private void confirmSignature(Intent toSign, JSONObject file) {
        assertEquals(SignatureAttachmentActivity.class.getName(), toSign.getComponent().getClassName());
        // The signing screen is built from the Intent the choosing screen produced, so it keeps
        // that screen's extras.
        SignatureAttachmentActivity sign = Robolectric.buildActivity(SignatureAttachmentActivity.class, toSign).setup().get();
        sign.findViewById(R.id.tvSigConfirm).performClick();
        assertTrue(TestSupport.waitFor(sign::isFinishing));
        // A confirmed signature moves the file's signStatus to 2, beyond the 1 written when
        // applying.
        assertEquals(2, file.getIntValue("signStatus"));
    }

    @Test
    public void signOneFile_atKeyword() {
        JSONObject file = addFile("总图.pdf", 2, "建筑");
        Intent next = signTheOnlyFile(false);
        // With USERTYPE 1 the next screen is the per-person choosing screen.
        assertEquals(SignaturePerAttachmentActivity.class.getName(), next.getComponent().getClassName());

        SignaturePerAttachmentActivity choose = Robolectric.buildActivity(SignaturePerAttachmentActivity.class, next).setup().get();
        TestSupport.idle();
        ((TextView) choose.findViewById(R.id.tvSignatureType)).setText("非姓名关键字签章");
        ((TextView) choose.findViewById(R.id.tvSealName)).setText("设计师签名");
        ((EditText) choose.findViewById(R.id.etNoNameKey)).setText("设计人");
        // 下一步 goes on once the seal names have come (until then it only asks for a name)
        assertTrue(TestSupport.waitFor(() -> choose.findViewById(R.id.tvSigNext).performClick() && shadowOf(choose).peekNextStartedActivity() != null));
        confirmSignature(shadowOf(choose).getNextStartedActivity(), file);
        // The keyword typed on the choosing screen is stored with the signed file.
        assertEquals("设计人", file.getString("keyword"));
    }

    /** The only file ticked by hand and then "select all": it is still one file, so signing it goes on. */
    @Test
    public void signOneFile_tickedThenSelectAll() {
        addFile("总图.pdf", 2, "建筑");
        assertEquals(SignaturePerAttachmentActivity.class.getName(), signTheOnlyFile(true).getComponent().getClassName());
    }

    @Test
    public void archivedFiles_batchDownload() {
        addFile("归档一.pdf", 3, "建筑");
        addFile("归档二.pdf", 3, "结构");
        // Storage permissions are granted up front, and the batch download writes under the
        // external storage directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlaceFileActivity activity = Robolectric.buildActivity(PlaceFileActivity.class,
                new Intent().putExtra("taskId", taskId).putExtra("sealType", 3)).setup().get();
        RecyclerView files = activity.findViewById(R.id.rvPlaceFile);
        assertTrue(TestSupport.waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 2));
        // Select-all ticks both archived files before the download button is pressed.
        activity.findViewById(R.id.rlAddRight).performClick(); // select all
        TestSupport.idle();
        activity.findViewById(R.id.tvDownAttach).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownBatchFileActivity.class.getName(), next.getComponent().getClassName());
        // The download screen is only set up and then left to run, with the test checking its
        // output files.
        Robolectric.buildActivity(DownBatchFileActivity.class, next).setup();
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "File");
        // Each written file must have the 4 bytes stored by addFile, under the "File" folder of
        // external storage.
        assertTrue(TestSupport.waitFor(() -> new java.io.File(folder, "归档一.pdf").length() == 4 && new java.io.File(folder, "归档二.pdf").length() == 4));
    }

    @Test
    public void preliminaryExamination_applyForSignatureFromTheTab() {
        JSONObject file = addFile("初审.pdf", 1, "建筑");
        addFile("会签.pdf", 2, "建筑");
        AttachmentActivity tabs = Robolectric.buildActivity(AttachmentActivity.class,
                new Intent().putExtra("taskId", taskId)).setup().get();
        TestSupport.idle();
        // The select button of the tab screen opens PreliminaryExaminationActivity, which is built
        // here from the recorded Intent.
        tabs.findViewById(R.id.rlSelectAttachment).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(PreliminaryExaminationActivity.class.getName(), next.getComponent().getClassName());
        PreliminaryExaminationActivity activity = Robolectric.buildActivity(PreliminaryExaminationActivity.class, next).setup().get();
        RecyclerView files = activity.findViewById(R.id.rvPreliminaryExamination);
        // Only the sealType 1 file is listed; the countersign file is not.
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(files) == 1));
        layout(files);
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.slSignature).performClick();
        assertTrue(TestSupport.waitFor(() -> "申请成功".equals(toast())));
        // Applying from this screen stores applySort 2 on the file, while applying on the
        // countersign screen gave 3.
        assertEquals(2, file.getIntValue("applySort"));
    }

    @Test
    public void preliminaryExamination_uploadUnderTheChosenMajor() throws Exception {
        addFile("建筑.pdf", 1, "建筑");
        AttachmentActivity activity = Robolectric.buildActivity(AttachmentActivity.class,
                new Intent().putExtra("taskId", taskId)).setup().get();
        TestSupport.idle();
        View tab = activity.getSupportFragmentManager().getFragments().get(0).getView();
        tab.findViewById(R.id.ll_select_marjor).performClick();
        RecyclerView majors = tab.findViewById(R.id.rv_select_marjor);
        // With one stored major, the list holds the "全部专业" choice and 建筑.
        assertTrue(TestSupport.waitFor(() -> majors.getAdapter() != null && majors.getAdapter().getItemCount() == 2));
        layout(majors);
        majors.findViewHolderForAdapterPosition(1).itemView.performClick(); // 建筑
        activity.findViewById(R.id.rlUploadAttachment).performClick();
        // Upload is started for a result, so its Intent is read with
        // getNextStartedActivityForResult to hand the result back to it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UploadAccessoriesActivity.class.getName(), started.intent.getComponent().getClassName());
        // A real temporary file with "%PDF" content stands for the picked file, since the upload
        // reads it from its path.
        java.io.File picked = java.io.File.createTempFile("plan", ".pdf");
        java.nio.file.Files.write(picked.toPath(), "%PDF".getBytes());
        FileInfo info = new FileInfo();
        info.setFilePath(picked.getAbsolutePath());
        info.setFileName(picked.getName());
        java.util.ArrayList<FileInfo> files = new java.util.ArrayList<>();
        files.add(info);
        // The picked file list is returned under CommonConfig.fileList, with 28 as the result
        // code.
        shadowOf(activity).receiveResult(started.intent, 28, new Intent().putParcelableArrayListExtra(CommonConfig.fileList, files));
        // The new row must carry the picked name, the chosen major 建筑, and sealType 1, the type of
        // the first tab.
        assertTrue(TestSupport.waitFor(() -> backend.store.table("taskFile").stream().anyMatch(f -> picked.getName().equals(f.getString("fileName"))
                && "建筑".equals(f.getString("majorName")) && "1".equals(f.getString("sealType")))));
    }

    @Test
    public void enterprise_signsOneFileAtAPosition() {
        // Set before signTheOnlyFile opens any screen, so signing takes the enterprise route.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setIntValue(Api.USERTYPE, 2);
        JSONObject file = addFile("总图.pdf", 2, "建筑");
        Intent next = signTheOnlyFile(false);
        assertEquals(SignatureEnterAttachmentActivity.class.getName(), next.getComponent().getClassName());
        SignatureEnterAttachmentActivity choose = Robolectric.buildActivity(SignatureEnterAttachmentActivity.class, next).setup().get();
        TestSupport.idle();
        ((TextView) choose.findViewById(R.id.tvSigName)).setText("设计师签名");
        ((EditText) choose.findViewById(R.id.etSignaturePosition)).setText("盖章处");
        // 下一步 goes on once the seal names have come (until then it only asks for a name)
        assertTrue(TestSupport.waitFor(() -> choose.findViewById(R.id.tvSigNext).performClick() && shadowOf(choose).peekNextStartedActivity() != null));
        confirmSignature(shadowOf(choose).getNextStartedActivity(), file);
        assertEquals("盖章处", file.getString("keyword"));
    }
}
