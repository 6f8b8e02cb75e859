package com.qn.millennium.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.signature.CreateSealActivity;
import com.qn.millennium.activity.signature.GenerateSignatureActivity;
import com.qn.millennium.activity.signature.SignatureDetailsActivity;
import com.qn.millennium.activity.signature.SignatureEnterActivity;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Seals: generating one, the seal list and the default seal. */
@RunWith(RobolectricTestRunner.class)
public class SealTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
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

    private CreateSealActivity createSeal(String head, String principal) {
        CreateSealActivity activity = Robolectric.buildActivity(CreateSealActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.tv_createseal_sealhead)).setText(head);
        ((TextView) activity.findViewById(R.id.tv_createseal_sealprincipal)).setText(principal);
        activity.tv_base_right.performClick();
        return activity;
    }

    @Test
    public void createSeal_generatesAStoredSeal() {
        CreateSealActivity activity = createSeal("某某设计院", "张三");
        assertTrue(TestSupport.waitFor(activity::isFinishing));
        JSONObject seal = backend.store.table("seal").get(0);
        assertEquals(2, seal.getIntValue("shapeType"));
        assertTrue(backend.store.files.containsKey(seal.getString("sealPath").substring("files/".length())));
    }

    @Test
    public void createSeal_withoutHead_isRefused() {
        createSeal("", "张三");
        TestSupport.idle();
        assertEquals("请先输入印章抬头!", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store.table("seal").isEmpty());
    }

    @Test
    public void sealList_setsAnotherDefault() {
        assertTrue(TestSupport.waitFor(createSeal("第一章", "甲")::isFinishing));
        assertTrue(TestSupport.waitFor(createSeal("第二章", "乙")::isFinishing));
        SignaturePerNewActivity list = Robolectric.buildActivity(SignaturePerNewActivity.class).setup().get();
        RecyclerView rv = list.getRv_common_select();
        assertTrue(TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        JSONObject second = backend.store.table("seal").get(1);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) == 1) {
                rv.getChildAt(i).findViewById(R.id.iv_item_signature_allseal_default).performClick();
            }
        }
        assertTrue(TestSupport.waitFor(() -> second.getIntValue("sealDefault") == 1));
        assertEquals(0, backend.store.table("seal").get(0).getIntValue("sealDefault"));
    }

    @Test
    public void olderScreens_generateListAndDetails() {
        GenerateSignatureActivity generate = Robolectric.buildActivity(GenerateSignatureActivity.class).setup().get();
        ((TextView) generate.findViewById(R.id.tvSignatureStyle)).setText("圆形");
        ((EditText) generate.findViewById(R.id.etNameSeal)).setText("合同章");
        ((EditText) generate.findViewById(R.id.etSignatureSubject)).setText("李四");
        ((EditText) generate.findViewById(R.id.etSignatureTitleText)).setText("某某院");
        generate.findViewById(R.id.tvGenerateSignature).performClick();
        assertTrue(TestSupport.waitFor(() -> generate.findViewById(R.id.rlSig).getVisibility() == View.VISIBLE));
        JSONObject seal = backend.store.table("seal").get(0);
        assertEquals("合同章", seal.getString("sealName"));

        SignatureEnterActivity list = Robolectric.buildActivity(SignatureEnterActivity.class).setup().get();
        GridView created = list.findViewById(R.id.gridCreateSig);
        assertTrue(TestSupport.waitFor(() -> created.getAdapter() != null && created.getAdapter().getCount() == 1));
        created.getAdapter().getView(0, null, created).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(seal.getLongValue("id"), next.getLongExtra("sealId", 0));
        SignatureDetailsActivity details = Robolectric.buildActivity(SignatureDetailsActivity.class, next).setup().get();
        assertTrue(TestSupport.waitFor(() -> "合同章".equals(((TextView) details.findViewById(R.id.tvSealDetailName)).getText().toString())));
    }

    @Test
    public void olderScreens_uploadPicture() throws Exception {
        java.io.File png = java.io.File.createTempFile("seal", ".png");
        java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        UploadSignatureActivity upload = Robolectric.buildActivity(UploadSignatureActivity.class).setup().get();
        upload.findViewById(R.id.imgUploadSig).performClick();
        FileInfo picked = new FileInfo();
        picked.setFilePath(png.getAbsolutePath());
        picked.setFileName(png.getName());
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, 204,
                new Intent().putExtra("sigFileInfo", picked));
        ((EditText) upload.findViewById(R.id.etSealName)).setText("手写签名");
        upload.findViewById(R.id.btnUploadSig).performClick();
        assertTrue(TestSupport.waitFor(upload::isFinishing));
        JSONObject seal = backend.store.table("seal").get(0);
        assertEquals("手写签名", seal.getString("sealName"));
        assertEquals(1, seal.getIntValue("sealType"));
    }
}
