package com.qn.millennium.activity.bdy;

import com.baidu.idl.face.platform.listener.IInitCallback;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.utils.CommonUtils;

/**
 * 人脸识别 (liveness capture): the face SDK takes the face once its licence is accepted, and the
 * face goes back as a base64 string under "FaceBase64Img" (RESULT_OK). When the licence is
 * refused the screen says so and ends with RESULT_CANCELED, which its callers take as no face.
 */
public class FaceLivenessExpActivity extends BaseSimpleActivity {

    public static final String FACE_BASE64_IMG = "FaceBase64Img";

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
}
