/*
 * Gates actions on the user's real-name verification status. onStart queries code 94 for userType
 * 1 or code 100 for userType 2; other user types send no query. checkCertification records which
 * view was tapped. It evaluates at once if the bean for that user type is already loaded;
 * otherwise it requests the bean, and putNetSuccessMethod evaluates when the reply arrives.
 * personalVerRes and entVerRes read the result code. Code 1 calls doCertificationClick, which
 * subclasses override, while the other listed codes show a reminder dialog. That dialog's confirm
 * opens a screen chosen by the same result code.
 */
package com.qn.millennium.activity.util;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.enterprise.EnterCerResultActivity;
import com.qn.millennium.activity.center.enterprise.EnterRealNameCerActivity;
import com.qn.millennium.activity.center.personal.CertificationInfoActivity;
import com.qn.millennium.activity.center.personal.CertificationNameActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CertificationBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

import retrofit2.Call;

/**
 * 真实姓名认证基类
 */

public class BaseCertificationActivity extends BaseSimpleActivity {
    /**
     * Both beans are kept between calls and only replaced when a new 94 or 100 response is parsed,
     * so a later check reuses the last result.
     */
    public CertificationBean personCertificationBean; //个人真实姓名认证
    public CertificationBean entVerResCertificationBean; //企业真实姓名认证
    /**
     * Holds the view id of a pending check; -1 means none. checkCertification sets it, and
     * personalVerRes or entVerRes resets it.
     */
    public int clickCertificationViewId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mylibrary;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("实名认证测试");
    }

    @Override
    protected void onStart() {

        try {
            super.onStart();
            // A plain refresh on start; with clickCertificationViewId at -1 the reply only updates
            // the bean and triggers no action.
            if (userType == 1) {
                getRequest(94); //个人用户查询实名认证
            } else if (userType == 2) {
                getRequest(100); //企业用户查询实名认证
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkCertification(View view) {
        try {
            checkCertification(view.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkCertification(int viewId) {
        try {
            // Stored before branching so the async path in putNetSuccessMethod knows which view
            // started the check.
            clickCertificationViewId = viewId;
            if (userType == 1) {
                if (personCertificationBean != null) {
                    personalVerRes(viewId);
                } else
                    getRequest(94); //个人用户查询实名认证
            } else if (userType == 2) {
                if (entVerResCertificationBean != null) {
                    entVerRes(viewId);
                } else
                    getRequest(100); //企业用户查询实名认证
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        try {
            if (requestCode == 94) { //个人用户
                loge("" + userId);
                return myService.personalVerRes(token, userId);
            } else if (requestCode == 100) { //企业用户
                return myService.entVerRes(token, userId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(String result, int requestCode) {
        super.putNetSuccessMethod(result, requestCode);
        try {
            if (requestCode == 94) { //个人用户
                personCertificationBean = JSON.parseObject(result, CertificationBean.class);
                // Example: the user taps view 5 before the first reply arrives. checkCertification
                // stores 5 and requests 94; when the reply comes, personalVerRes(5) runs and the
                // id returns to -1.
                if (clickCertificationViewId != -1) personalVerRes(clickCertificationViewId);
            } else if (requestCode == 100) {//企业用户
                entVerResCertificationBean = JSON.parseObject(result, CertificationBean.class);
                if (clickCertificationViewId != -1) entVerRes(clickCertificationViewId);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //个人用户查询实名认证 返回重新封装
    public void personalVerRes(int viewId) {
        try {
            // Personal codes: 1 proceeds, 0 and 2 count as unverified, 3 as awaiting review and 4
            // as rejected. Any other value shows nothing.
            final int pResult = personCertificationBean.getResult();
            if (pResult == 0) { //没有认证信息
                showCenterDialog("未认证");
            } else if (pResult == 1) { //已实名认证
                doCertificationClick(viewId);
            } else if (pResult == 2) { //未认证
                showCenterDialog("未认证");
            } else if (pResult == 3) { //认证信息待审核
                showCenterDialog("提交待审核");
            } else if (pResult == 4) { //认证失败
                showCenterDialog("审核不通过");
            }
            // Reset after any code so a later start-up refresh does not repeat the click.
            clickCertificationViewId = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //企业用户查询认证结果 0:未认证 1:已认证 2:认证待审核 3:认证不完整 4:未提交认证 5:认证审核不通过
    public void entVerRes(int viewId) {
        try {
            // Enterprise codes differ from the personal ones: here 2 is awaiting review, 3 is
            // incomplete, 4 is not submitted and 5 is rejected.
            final int pResult = entVerResCertificationBean.getResult();
            if (pResult == 0) { //没有认证信息
                showCenterDialog("未认证");
            } else if (pResult == 1) { //已实名认证
                doCertificationClick(viewId);
            } else if (pResult == 2) { //认证待审核
                showCenterDialog("认证待审核");
            } else if (pResult == 3) { //认证不完整
                showCenterDialog("认证不完整");
            } else if (pResult == 4) { //未提交认证
                showCenterDialog("未提交认证");
            } else if (pResult == 5) { //认证失败
                showCenterDialog("认证审核不通过");
            }
            // Reset here too, even for a code that showed no dialog.
            clickCertificationViewId = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showCenterDialog(String content) {
        // content is placed into a fixed sentence asking the user to verify. The confirm handler
        // reads the bean again when tapped, not the value that opened the dialog.
        BasisDialogUtils.build(mActivity, "实名认证提醒",
                "您的实名认证还" + content + "，请先进行认证!", "暂不认证",
                "立即认证",
                new BasisDSClickListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            if (userType == 1) {
                                // Personal routing: 0 and 2 open CertificationInfoActivity, 3
                                // opens CertificationNameActivity with cerInfo "submit", and 4
                                // passes the reason as cerInfo "cerfail". Code 1 never reaches
                                // this dialog.
                                final int pResult = personCertificationBean.getResult();
                                if (pResult == 0) { //没有认证信息
                                    openActivity(CertificationInfoActivity.class, false);
                                } else if (pResult == 2) { //未认证
                                    openActivity(CertificationInfoActivity.class, false);
                                } else if (pResult == 3) { //认证信息待审核
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cerInfo", "submit");
                                    openActivity(CertificationNameActivity.class, bundle, false);
                                } else if (pResult == 4) { //认证失败
                                    // Element 4 of the data array is the failure reason. A shorter
                                    // array throws, which the catch below prints, and no screen
                                    // opens.
                                    String reson = personCertificationBean.getData()[4];
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cerInfo", "cerfail");
                                    bundle.putString("reson", reson);
                                    openActivity(CertificationNameActivity.class, bundle, false);
                                }
                            } else if (userType == 2) { //企业用户认证
                                // Enterprise routing: 0 and 4 open EnterRealNameCerActivity. Codes
                                // 2, 3 and 5 open EnterCerResultActivity with certificationStatus
                                // "7", "3" and "5" respectively.
                                final int pResult = entVerResCertificationBean.getResult();
                                if (pResult == 0) { //没有认证信息
                                    openActivity(EnterRealNameCerActivity.class, false);
                                } else if (pResult == 2) { //认证待审核
                                    Bundle bundle = new Bundle();
                                    bundle.putString("certificationStatus", "7");
                                    openActivity(EnterCerResultActivity.class, bundle, false);
                                } else if (pResult == 3) { //认证不完整
                                    Bundle bundle = new Bundle();
                                    bundle.putString("certificationStatus", "3");
                                    openActivity(EnterCerResultActivity.class, bundle, false);
                                } else if (pResult == 4) { //未提交认证
                                    openActivity(EnterRealNameCerActivity.class, false);
                                } else if (pResult == 5) { //认证失败
                                    String reson = entVerResCertificationBean.getData()[4];
                                    Bundle bundle = new Bundle();
                                    bundle.putString("certificationStatus", "5");
                                    bundle.putString("failReason", reson);
                                    openActivity(EnterCerResultActivity.class, bundle, false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
    }

    //已实名认证   打开后续页面
    public void doCertificationClick(int viewId) {
        // Called only once verification has passed; this base version just logs the view id, and
        // subclasses supply the real action.
        loge(viewId);
    }

    @Override
    public void doTitleMiddleListener() {
        super.doTitleMiddleListener();

        // Tapping the title's middle runs a check with view id 0; this screen's title is "实名认证测试".
        checkCertification(0);
    }

}
