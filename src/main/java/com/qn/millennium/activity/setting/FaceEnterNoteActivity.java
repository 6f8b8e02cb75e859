/*
 * Explains face login and starts it. The confirm button asks for camera permission; on success it
 * stores the faceEnterNote flag and opens FaceLivenessExpActivity for a result. That result is
 * passed back unchanged and this screen closes. The note label opens the statement page with a url
 * and title extra. Pressing back reports RESULT_OK without data.
 */
package com.qn.millennium.activity.setting;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.cymerix.basislibrary.utils.BasisSPUtils;
import com.qn.millennium.R;
import com.qn.millennium.activity.bdy.FaceLivenessExpActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.CommonUtils;

/**
 * 人脸登录说明界面
 */
public class FaceEnterNoteActivity extends BaseSimpleActivity {
    @Override
    public void initView() {
        super.initView();
        initTitle("人脸登录", "");
    }

    @Override
    public void onBackPressed() {
        // The result is set before the base back handling finishes the activity, so the caller
        // always sees RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @OnClick({R.id.tv_faceloginnote_confirm, R.id.tv_faceloginnote_note})
    @Override
    public void onClick(View v) {
        // Clicks go to the base handler; the id switch is in onClick(int).
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_faceloginnote_confirm:
                // If permission is not granted, nothing further happens here.
                CommonUtils.checkCameraPermission(mActivity, null, new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        // The flag is written only after permission is granted, just before the
                        // liveness screen opens.
                        BasisSPUtils.setBooleanPreferences(mActivity, Api.faceEnterNote, true);
                        // The request code 252 must match the check in onActivityResult.
                        openActivityForResult(FaceLivenessExpActivity.class, 252);
                    }
                });
                break;

            case R.id.tv_faceloginnote_note:
                Intent intent = new Intent(mActivity, FaceEnterNoteDetailActivity.class);
                intent.putExtra("url", "https://privacy.app.example/人脸识别说明页.html");
                intent.putExtra("title", "人脸识别申明");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the liveness screen returns, including a cancel, is passed on as RESULT_OK with
        // its data.
        if (requestCode == 252) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faceloginnote;
    }
}
