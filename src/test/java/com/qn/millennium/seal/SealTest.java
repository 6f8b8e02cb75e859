/*
 * Tests the seal screens under Robolectric against an in-process backend: generating a seal
 * through CreateSealActivity, the older generate, upload and list screens, and the newer seal list
 * with its add menu for a hand-drawn signature, a scanned code and a seal from a picture, plus
 * setting the default and deleting a seal. setUp logs one user in by writing token, id and type
 * into shared preferences before any screen is built, and tearDown drains pending work before
 * stopping the server. Assertions read the store's seal table and files map, and picker results
 * are handed back with receiveResult using the intent that started the picker.
 */
package com.qn.millennium.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.center.personal.zxing.ScannerActivity;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.activity.signature.CreateSealActivity;
import com.qn.millennium.activity.signature.SignatureWriteActivity;
import com.qn.millennium.activity.signature.GenerateSignatureActivity;
import com.qn.millennium.activity.signature.SignatureAlbumActivity;
import com.qn.millennium.activity.signature.SignatureAlbumNewActivity;
import com.qn.millennium.activity.signature.SignatureDetailsActivity;
import com.qn.millennium.activity.signature.SignatureEnterActivity;
import com.qn.millennium.activity.signature.SignatureEnterNewActivity;
import com.qn.millennium.activity.signature.SignaturePerActivity;
import com.qn.millennium.activity.signature.UploadSignatureActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.activity.signature.SignaturePerNewActivity;
import com.qn.millennium.config.Api;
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

/** Seals: generating one, the seal list and the default seal. */
@RunWith(RobolectricTestRunner.class)
public class SealTest {
    /**
     * Started fresh for each test, so the seal table begins empty and rows can be read by
     * position.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Its account "ent" is what olderPersonalSeals looks the user up by.
        JSONObject user = backend.store.addUser("ent", "13800000009", "pw", 1, "用户");
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, 1);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    /**
     * Generator opened with a plain intent, for tests that do not go through a list screen.
     */
    private CreateSealActivity createSeal(String head, String principal) {
        return createSeal(new Intent(RuntimeEnvironment.getApplication(), CreateSealActivity.class), head, principal);
    }

    /**
     * Fills the seal head and principal, then taps tv_base_right to submit; generation finishes
     * later, so callers wait on isFinishing or on a toast.
     */
    private CreateSealActivity createSeal(Intent intent, String head, String principal) {
        CreateSealActivity activity = Robolectric.buildActivity(CreateSealActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.tv_createseal_sealhead)).setText(head);
        ((TextView) activity.findViewById(R.id.tv_createseal_sealprincipal)).setText(principal);
        activity.tv_base_right.performClick();
        return activity;
    }

    @Test
    public void createSeal_generatesAStoredSeal() {
        // the enterprise seal screen (opened from the drawer after enterprise certification): its menu opens the generator
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignatureEnterNewActivity seals = Robolectric.buildActivity(SignatureEnterNewActivity.class).setup().get();
        // The add button shows its menu as a popup; idle lets it show before the latest popup is
        // read.
        seals.findViewById(R.id.rlAddFile).performClick();
        TestSupport.idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_item_signature_person_scan).performClick();
        Intent open = shadowOf(seals).getNextStartedActivity();
        assertEquals(CreateSealActivity.class.getName(), open.getComponent().getClassName());
        // Built from the started intent so whatever the list screen passed reaches the generator.
        CreateSealActivity activity = createSeal(open, "某某设计院", "张三");
        assertTrue(TestSupport.waitFor(activity::isFinishing));
        JSONObject seal = backend.store.table("seal").get(0);
        // The generated seal is stored with shapeType 2.
        assertEquals(2, seal.getIntValue("shapeType"));
        // sealPath begins with "files/"; the rest is the key in the store's files map, so this
        // checks the image itself was uploaded.
        assertTrue(backend.store.files.containsKey(seal.getString("sealPath").substring("files/".length())));
        // A new list screen must load the generated seal.
        RecyclerView listed = Robolectric.buildActivity(SignatureEnterNewActivity.class).setup().get().getRv_common_select();
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(listed) == 1));
    }

    @Test
    public void createSeal_withoutHead_isRefused() {
        // An empty head must be refused before any request is made.
        createSeal("", "张三");
        TestSupport.idle();
        assertEquals("请先输入印章抬头!", ShadowToast.getTextOfLatestToast());
        // The refusal leaves nothing stored.
        assertTrue(backend.store.table("seal").isEmpty());
    }

    @Test
    public void sealList_setsAnotherDefault() {
        // Each creation is awaited before the next, so the rows are stored in this order.
        assertTrue(TestSupport.waitFor(createSeal("第一章", "甲")::isFinishing));
        assertTrue(TestSupport.waitFor(createSeal("第二章", "乙")::isFinishing));
        SignaturePerNewActivity list = Robolectric.buildActivity(SignaturePerNewActivity.class).setup().get();
        RecyclerView rv = list.getRv_common_select();
        assertTrue(TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        // Read from the live store row, so its sealDefault changes here once the backend updates
        // it.
        JSONObject second = backend.store.table("seal").get(1);
        // Only the laid-out child bound to adapter position 1, the second seal, has its default
        // icon tapped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) == 1) {
                rv.getChildAt(i).findViewById(R.id.iv_item_signature_allseal_default).performClick();
            }
        }
        assertTrue(TestSupport.waitFor(() -> second.getIntValue("sealDefault") == 1));
        // Exactly one default remains: the first seal lost it when the second gained it.
        assertEquals(0, backend.store.table("seal").get(0).getIntValue("sealDefault"));
    }

    @Test
    public void olderPersonalSeals_listedAndOpened() {
        JSONObject user = backend.store.findUser(u -> "ent".equals(u.getString("account")));
        // Added straight to the store, shaped like the seals the seal screens leave.
        JSONObject seal = new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("sealName", "个人章").fluentPut("sealType", 2).fluentPut("sealDefault", 1)
                .fluentPut("sealPath", backend.store.keepFile("seal.png", new byte[]{1}));
        backend.store.table("seal").add(seal);
        SignaturePerActivity list = Robolectric.buildActivity(SignaturePerActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.gridUploadSig);
        assertTrue(TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1));
        // With a seal already listed, the upload area is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.rlUploadSig).getVisibility());
        // The grid cell opens the details screen for that seal's id.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SignatureDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(seal.getLongValue("id"), next.getLongExtra("sealId", 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void olderScreens_generateListAndDetails() {
        GenerateSignatureActivity generate = Robolectric.buildActivity(GenerateSignatureActivity.class).setup().get();
        ((TextView) generate.findViewById(R.id.tvSignatureStyle)).setText("圆形");
        OnPhone.type(generate, R.id.etNameSeal, "合同章");
        OnPhone.type(generate, R.id.etSignatureSubject, "李四");
        OnPhone.type(generate, R.id.etSignatureTitleText, "某某院");
        OnPhone.tap(generate, R.id.tvGenerateSignature);
        // The generate button hides once the seal has been generated.
        assertTrue(TestSupport.waitFor(() -> generate.findViewById(R.id.tvGenerateSignature).getVisibility() == View.GONE));
        JSONObject seal = backend.store.table("seal").get(0);
        assertEquals("合同章", seal.getString("sealName"));

        SignatureEnterActivity list = Robolectric.buildActivity(SignatureEnterActivity.class).setup().get();
        // The older list shows generated seals in gridCreateSig.
        GridView created = list.findViewById(R.id.gridCreateSig);
        assertTrue(TestSupport.waitFor(() -> created.getAdapter() != null && created.getAdapter().getCount() == 1));
        created.getAdapter().getView(0, null, created).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(seal.getLongValue("id"), next.getLongExtra("sealId", 0));
        SignatureDetailsActivity details = Robolectric.buildActivity(SignatureDetailsActivity.class, next).setup().get();
        // The details load the seal by the id carried in the intent.
        assertTrue(TestSupport.waitFor(() -> "合同章".equals(((TextView) details.findViewById(R.id.tvSealDetailName)).getText().toString())));
    }

    @Test
    public void olderScreens_uploadPictureFromAlbum() throws Exception {
        // Written under external storage's Pictures folder, which is where the album screen looks
        // for pictures.
        java.io.File pictures = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        java.nio.file.Files.write(new java.io.File(pictures, "seal.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        UploadSignatureActivity upload = Robolectric.buildActivity(UploadSignatureActivity.class).setup().get();
        upload.findViewById(R.id.imgUploadSig).performClick();
        ShadowActivity.IntentForResult started = shadowOf(upload).getNextStartedActivityForResult();
        // The album opened for a result must list the one picture.
        SignatureAlbumActivity album = Robolectric.buildActivity(SignatureAlbumActivity.class, started.intent).setup().get();
        RecyclerView pics = album.findViewById(R.id.rvSignature);
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(pics) == 1));
        pics.measure(0, 0);
        pics.layout(0, 0, 720, 1280);
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Hands the picked picture back to the upload screen.
        shadowOf(upload).receiveResult(started.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        ((EditText) upload.findViewById(R.id.etSealName)).setText("手写签名");
        // Uploading with a name stores a seal with sealType 1.
        upload.findViewById(R.id.btnUploadSig).performClick();
        assertTrue(TestSupport.waitFor(upload::isFinishing));
        JSONObject seal = backend.store.table("seal").get(0);
        assertEquals("手写签名", seal.getString("sealName"));
        assertEquals(1, seal.getIntValue("sealType"));
    }

    /** The seal list with the add menu opened (the menu asks for the camera and storage permissions). */
    private SignaturePerNewActivity openAddMenu() {
        // Granted before the tap so the menu opens without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignaturePerNewActivity list = Robolectric.buildActivity(SignaturePerNewActivity.class).setup().get();
        list.findViewById(R.id.rlAddFile).performClick();
        TestSupport.idle();
        return list;
    }

    /**
     * Reads from the latest popup, so openAddMenu must run first.
     */
    private static View menuItem(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void handDrawnSignature_isUploadedAndListed() {
        SignaturePerNewActivity list = openAddMenu();
        menuItem(R.id.ll_item_signature_person_write).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(SignatureWriteActivity.class.getName(), started.intent.getComponent().getClassName());
        SignatureWriteActivity write = Robolectric.buildActivity(SignatureWriteActivity.class, started.intent).setup().get();
        View board = write.findViewById(R.id.hwbv_signature_write);
        // One stroke of down, move and up gives the board something drawn before it is saved.
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 60, 0));
        // This tap finishes the writing screen with its result.
        OnPhone.tap(write, R.id.tvFewCents);
        assertTrue(write.isFinishing());
        // Receiving the drawn result makes the list upload it.
        shadowOf(list).receiveResult(started.intent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("seal").isEmpty()));
        RecyclerView rv = list.getRv_common_select();
        assertTrue(com.qn.millennium.chat.ChatTest.waitFor(() -> TestSupport.rows(rv) == 1)); // the list reloads 252 ms after the upload
        JSONObject seal = backend.store.table("seal").get(0);
        assertEquals(1, seal.getIntValue("sealType"));
        // The uploaded image is stored and not empty.
        assertTrue(backend.store.files.get(seal.getString("sealPath").substring("files/".length())).length > 0);
    }

    @Test
    public void scannedCode_notIssuedByServer_isRefused() {
        SignaturePerNewActivity list = openAddMenu();
        menuItem(R.id.ll_item_signature_person_scan).performClick();
        // startActivityForResult is queued in both of Robolectric's lists, so the same start is
        // read here for its request and below for its target.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // A scanner result whose signCode the store never issued.
        shadowOf(list).receiveResult(started.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("result_content", "{\"signCode\":\"abc\"}"));
        assertTrue(TestSupport.waitFor(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast())));
        // Nothing was started after the refusal; the queue had already been emptied above.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void sealList_deletesANonDefaultSeal() {
        // Each creation is awaited so the rows are stored in order.
        assertTrue(TestSupport.waitFor(createSeal("第一章", "甲")::isFinishing));
        assertTrue(TestSupport.waitFor(createSeal("第二章", "乙")::isFinishing));
        SignaturePerNewActivity list = Robolectric.buildActivity(SignaturePerNewActivity.class).setup().get();
        RecyclerView rv = list.getRv_common_select();
        assertTrue(TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        // A long press on a seal's picture shows the delete icons.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_signature_allseal_pic).performLongClick();
        // Laid out again so the holders rebind with the delete icons visible.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        // The second seal is deleted; the first remains.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_personnel_contract_note).performClick();
        assertTrue(TestSupport.waitFor(() -> backend.store.table("seal").size() == 1));
        assertEquals("第一章", backend.store.table("seal").get(0).getString("sealName"));
    }

    @Test
    public void sealManagement_isOpenedFromTheDrawerOnceCertified() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        // The account and nickname are written before MainActivity is built.
        prefs.setStringValue(Api.USERACCOUNT, "ent");
        prefs.setStringValue(Api.NICKNAME, "用户");
        com.qn.millennium.utils.BasisQNSPUtils.setStringPreferences(RuntimeEnvironment.getApplication(), "GuideActivity", "252");
        // The user stored by setUp.
        JSONObject user = backend.store.users.get(0);
        // A personal certification in state 1 for this user lets the drawer open the seal list.
        backend.store.table("certifications").add(new JSONObject().fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("kind", "personal").fluentPut("state", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("count", 1)).setup().get();
        // Clears whatever the main screen started while setting up, so only the drawer tap's
        // intent is checked.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.llSignature).performClick();
        assertTrue(TestSupport.waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && SignaturePerNewActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    @Test
    public void registeredSeal_fromAPicture() throws Exception {
        // A small file under a .png name, offered as if picked from the album.
        java.io.File png = java.io.File.createTempFile("stamp", ".png");
        java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        SignaturePerNewActivity list = openAddMenu();
        menuItem(R.id.ll_item_signature_person_add).performClick();
        // The third menu item opens a dialog of seal types.
        RecyclerView options = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_options);
        options.measure(0, 0);
        options.layout(0, 0, 720, 1280);
        options.findViewHolderForAdapterPosition(1).itemView.performClick(); // 个人注册章
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // The picture picker must be started with request code 0xF811.
        assertEquals(0xF811, started.requestCode);
        java.util.ArrayList<com.qn.millennium.activity.info.album.entity.Media> picked = new java.util.ArrayList<>();
        picked.add(new com.qn.millennium.activity.info.album.entity.Media(png.getAbsolutePath(), png.getName(), 0, 1, 4, 1, ""));
        // The picked Media list is returned under select_result, as the picker would.
        shadowOf(list).receiveResult(started.intent, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", picked));
        assertTrue(TestSupport.waitFor(() -> !backend.store.table("seal").isEmpty()));
        // A seal made from a picture is stored with shapeType 4.
        assertEquals(4, backend.store.table("seal").get(0).getIntValue("shapeType"));
    }

    @Test
    public void albumPicker_listsLocalPicturesOnly() throws Exception {
        java.io.File pictures = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        // Two files of 100 bytes each, one .png and one .txt, in the folder the album reads.
        java.nio.file.Files.write(new java.io.File(pictures, "sign.png").toPath(), new byte[100]);
        java.nio.file.Files.write(new java.io.File(pictures, "notes.txt").toPath(), new byte[100]);
        SignatureAlbumNewActivity album = Robolectric.buildActivity(SignatureAlbumNewActivity.class).setup().get();
        RecyclerView rv = album.getRv_common_select();
        // Waits for the adapter's data to hold only the picture, the .txt file being left out.
        assertTrue(TestSupport.waitFor(() -> rv.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1));
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the picture sets a result with a FileInfo list under CommonConfig.fileList.
        java.util.ArrayList<FileInfo> picked = shadowOf(album).getResultIntent().getParcelableArrayListExtra(com.qn.millennium.config.CommonConfig.fileList);
        assertEquals("sign.png", new java.io.File(picked.get(0).getFilePath()).getName());
    }
}
