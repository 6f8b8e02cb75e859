/*
 * Seal upload screen. Tapping the picture opens the album for request 204. onActivityResult keeps
 * the chosen FileInfo and previews it in that same image view, and the button sends it with the
 * typed name through UploadFileUtils.uploadSeal. A progress dialog covers the upload. Success
 * shows a toast and closes the screen; failure shows a toast and keeps the picture and name for
 * another try.
 */
package com.qn.millennium.activity.signature;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.UploadFileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Uploads a picture as a seal: the picture is picked in SignatureAlbumActivity (result 204,
 * "sigFileInfo"), named here and sent with UploadFileUtils.uploadSeal.
 */
public class UploadSignatureActivity extends BaseActivity {
    private ImageView imgUploadSig;
    private EditText etSealName;
    /**
     * Null until a picture comes back from the album; upload() refuses to run without it.
     */
    private FileInfo sigFileInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_signature;
    }

    @Override
    protected void initValues() {
        imgUploadSig = findViewById(R.id.imgUploadSig);
        etSealName = findViewById(R.id.etSealName);
        ((TextView) findViewById(R.id.tvTitle)).setText("上传印章");
    }

    @Override
    protected void initData() {
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgUploadSig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image view doubles as the picker button; the result arrives in
                // onActivityResult.
                openActivityForResult(SignatureAlbumActivity.class, 204);
            }
        });
        findViewById(R.id.btnUploadSig).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
    }

    private void upload() {
        String sealName = etSealName.getText().toString().trim();
        // The picture is checked before the name, so with both missing only the picture hint
        // shows.
        if (sigFileInfo == null) {
            showToast("请先选择印章图片");
            return;
        }
        if (StringUtils.isEmpty(sealName)) {
            showToast("请输入印章名称");
            return;
        }
        CommonRequestBean bean = new CommonRequestBean();
        bean.token = preferencesUtils.getStringValue(Api.TOKEN);
        bean.sealName = sealName;
        // This screen always sends shapeType "1".
        bean.shapeType = "1";
        bean.fileList = new ArrayList<>();
        // Exactly one file per upload, the last picture picked.
        bean.fileList.add(sigFileInfo);
        startDialogProgress("正在上传, 请稍后...");
        UploadFileUtils.uploadSeal(this, bean, new UploadFileUtils.OnUploadFileListenerIml() {
            @Override
            public void onSuccess(FileBean fileBean) {
                // Both callbacks stop the dialog first, so it is closed on either outcome.
                stopDialogProgress();
                showToast("上传成功");
                finish();
            }

            @Override
            public void onFail(String message) {
                stopDialogProgress();
                showToast("上传失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes must both be 204. A back press or any other result leaves the
        // previous picture selected.
        if (requestCode == 204 && resultCode == 204 && data != null) {
            sigFileInfo = data.getParcelableExtra("sigFileInfo");
            if (sigFileInfo != null) {
                // The preview loads the local file, replacing whatever the tapped view showed
                // before.
                Glide.with(this).load(new File(sigFileInfo.getFilePath())).into(imgUploadSig);
            }
        }
    }
}
