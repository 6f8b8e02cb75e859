/*
 * A settings screen that turns face login on and off through three requests, each identified by a
 * tag. On start, tag 403 asks whether face login is on, and a success checks the switch. Tapping
 * an unchecked switch asks for camera permission and sends tag 404. If 404 succeeds, the face SDK
 * license is initialised once per activity and a capture screen is opened with request code 252.
 * The returned image is then sent with tag 405 and operation 1. Tapping a checked switch asks for
 * confirmation and sends 405 with operation 0.
 */
package com.qn.millennium.activity.setting;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.listener.IInitCallback;
import com.cymerix.basislibrary.utils.BasisSPUtils;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.activity.bdy.FaceLivenessExpActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.dialog.BasisLoginDialogConfirmRedUtils;
import com.qn.millennium.view.SwitchRelativeLayout;

import retrofit2.Call;

/**
 * 生物识别
 */
public class BiometricActivity extends BaseSimpleActivity {


    /**
     * The checked state follows server responses: it is set in doNetSuccess for 403 and 405.
     */
    @BindView(R.id.srl_biometric_facelogin)
    SwitchRelativeLayout srlBiometricFacelogin;

    /**
     * mIsInitSuccess records that initLicense has already succeeded, so later 404 successes open
     * the capture screen directly. mIsInitSuccessState is true from a 404 success until 252 ms
     * after the launch or the init failure. While it is true, a tap shows a wait toast instead of
     * sending another 404.
     */
    private boolean mIsInitSuccess, mIsInitSuccessState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_biometric;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("生物识别");
        getRequestLibrary(403);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int tag) {
        // Tag 405 reads image and operation from mCommonRequestBean, so callers set them before
        // getRequestLibrarySingle(405).
        if (tag == 403) {
            //人脸识别是否开启
            return myService.isFaceRecognition(token);
        }else if (tag == 404) {
            //人脸识别是否可开启
            return myService.isFirstOpen(token);
        } else if (tag == 405) {
            //开启/关闭人脸识别
            return myService.faceRecognitionSwitch(token, mCommonRequestBean.image, mCommonRequestBean.operation);
        }
        return super.getApiServiceMethod(myService, tag);
    }

    @Override
    public void doNetSuccess(String method, int tag, CommonBean data) {
        super.doNetSuccess(method, tag, data);
        if (tag == 403) {
            srlBiometricFacelogin.setChecked(true);
        }else if (tag == 404) {
            // The flag is raised before any launch or init, so taps made during this window are
            // turned away in onClick(int).
            mIsInitSuccessState = true;
            if (mIsInitSuccess) {
                // The faceEnterNote preference chooses the screen: when true,
                // FaceLivenessExpActivity opens directly; when false or missing,
                // FaceEnterNoteActivity opens. Both return to onActivityResult under 252.
                if (BasisSPUtils.getBooleanPreferences(mActivity, Api.faceEnterNote, false)) {
                    openActivityForResult(FaceLivenessExpActivity.class, 252);
                } else {
                    openActivityForResult(FaceEnterNoteActivity.class, 252);
                }
                // The flag is cleared 252 ms later, which unblocks the switch shortly after the
                // capture screen starts.
                mBasisHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsInitSuccessState = false;
                    }
                }, 252L);
            } else {
                // License setup happens on the first 404 success. On failure mIsInitSuccess stays
                // false, so the next tap tries the init again.
                CommonUtils.initLicense(mActivity, new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        loge("初始化成功");
                        mIsInitSuccess = true;

                        if (BasisSPUtils.getBooleanPreferences(mActivity, Api.faceEnterNote, false)) {
                            openActivityForResult(FaceLivenessExpActivity.class, 252);
                        } else {
                            openActivityForResult(FaceEnterNoteActivity.class, 252);
                        }
                        mBasisHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mIsInitSuccessState = false;
                            }
                        }, 252L);
                    }

                    @Override
                    public void initFailure(int errCode, String errMsg) {
                        loge("初始化失败 = " + errCode + " " + errMsg);
                        mIsInitSuccess = false;
                        toast("人脸识别初始化失败!");
                        mBasisHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mIsInitSuccessState = false;
                            }
                        }, 252L);
                    }
                });
            }
        } else if (tag == 405) {
            stopDialogProgress();
            // The switch matches the operation just sent: 1 checks it, 0 unchecks it.
            srlBiometricFacelogin.setChecked(mCommonRequestBean.operation==1? true:false);
        }
    }

    @Override
    public void doNetError(String method, int tag, CommonBean data) {
        super.doNetError(method, tag, data);
        // A 404 error with code 20634 goes straight to 405 with operation 1, skipping capture. Any
        // other 404 error shows the server message.
        if (tag == 404 && 20634 == data.code) {
            mCommonRequestBean.operation = 1;
            getRequestLibrarySingle(405);
        } else if (tag == 404) {
            toast(data.message);
        } else if (tag == 405) {
            // A failed 405 only closes the progress dialog; the switch keeps its previous state.
            stopDialogProgress();
        }
    }


    @OnClick({R.id.srl_biometric_facelogin})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.srl_biometric_facelogin://人脸登录
                // Which way the switch goes is decided by its current checked state. This code
                // changes that state only after a 405 success.
                if (srlBiometricFacelogin.isChecked()) { //已开启，确认后关闭
                    BasisLoginDialogConfirmRedUtils.build(mActivity, "操作提示", "确定关闭刷脸登录吗？", new BasisDSClickListener() {
                        @Override
                        public void onConfirm() {
                            mCommonRequestBean.operation = 0;
                            getRequestLibrarySingle(405);
                        }
                    }).show();
                } else {
                    CommonUtils.checkCameraPermission(mActivity, "请先同意拍照和储存权限!", new CommonUtils.OnRequestPermissionResult() {
                        @Override
                        public void onRequestSuccess() {
                            if (mIsInitSuccessState) {
                                toast("正在初始化,请稍后...");
                            } else {
                                getRequestLibrarySingle(404);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 252 that carries data uploads anything; a cancelled
        // capture leaves the switch unchecked.
        if (requestCode == 252 && RESULT_OK == resultCode && data != null) {
            mCommonRequestBean.image = data.getStringExtra("FaceBase64Img");
            mCommonRequestBean.operation = 1;
            // The progress dialog opened here is closed by both the 405 success and the 405 error
            // branch.
            startDialogProgress("正在上传人脸数据...");
            getRequestLibrarySingle(405);
        }
    }
}
