/*
 * Obtains one face picture for its caller. After CommonUtils.initLicense reports success, it opens
 * the system camera. onActivityResult then turns the returned bitmap into a base64 JPEG extra, or
 * answers RESULT_CANCELED. Every path ends the screen.
 */
package com.qn.millennium.activity.bdy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Base64;

import com.baidu.idl.face.platform.listener.IInitCallback;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.utils.CommonUtils;

import java.io.ByteArrayOutputStream;

/**
 * 人脸识别 (liveness capture): once the face SDK's licence is accepted the face is taken with the camera, and the
 * face goes back as a base64 string under "FaceBase64Img" (RESULT_OK). When the licence is
 * refused the screen says so and ends with RESULT_CANCELED, which its callers take as no face.
 */
public class FaceLivenessExpActivity extends BaseSimpleActivity {

    public static final String FACE_BASE64_IMG = "FaceBase64Img";
    /**
     * Request code of the camera launch; onActivityResult drops any other code.
     */
    private static final int TAKE_FACE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_liveness_exp;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("人脸识别");
        CommonUtils.initLicense(mActivity, new IInitCallback() {
            @Override
            public void initSuccess() {
                loge("人脸识别初始化成功");
                // The camera opens only from initSuccess, so no picture is taken while the licence
                // is still being checked or after it failed.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_FACE);
            }

            @Override
            public void initFailure(int errCode, String errMsg) {
                loge("人脸识别初始化失败 = " + errCode + " " + errMsg);
                toast("人脸识别初始化失败!");
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_FACE) return;
        // ACTION_IMAGE_CAPTURE without an output URI returns a thumbnail Bitmap in the "data"
        // extra. A cancelled shot, a null intent or missing extras all give null here.
        Bitmap face = resultCode == RESULT_OK && data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (face != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            face.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // NO_WRAP keeps the base64 text free of line breaks.
            setResult(RESULT_OK, new Intent().putExtra(FACE_BASE64_IMG, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
        } else {
            setResult(RESULT_CANCELED);
        }
        // Runs on both branches, so the screen closes after a single shot whether or not a picture
        // came back.
        finish();
    }
}
