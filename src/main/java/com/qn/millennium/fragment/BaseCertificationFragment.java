/*
 * Gates click actions behind a real-name verification status that is fetched per user type. Each
 * time the fragment becomes visible it requests the status with code 94 when userType is 1 or code
 * 100 when userType is 2. getApiServiceMethod maps those codes to the personal or enterprise
 * service call, and putNetSuccessMethod parses the reply into the matching CertificationBean.
 * checkCertification records the clicked view id and either evaluates the cached bean at once or
 * fetches it first, so that the success handler can finish the check. A result of 1 passes to
 * doCertificationClick; the other listed results show a reminder dialog whose confirm button opens
 * the screen for that status.
 */
package com.qn.millennium.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.activity.center.enterprise.EnterCerResultActivity;
import com.qn.millennium.activity.center.enterprise.EnterRealNameCerActivity;
import com.qn.millennium.activity.center.personal.CertificationInfoActivity;
import com.qn.millennium.activity.center.personal.CertificationNameActivity;
import com.qn.millennium.bean.CertificationBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

import retrofit2.Call;

/**
 * 基础认证碎片
 */
public abstract class BaseCertificationFragment extends BaseSubjectSelectFragment {
    /**
     * -1 means no click is waiting on a status reply. The success handler re-runs the check only
     * for other values, and both evaluators set it back to -1 once they finish.
     */
    public int clickCertificationViewId = -1;
    /**
     * Parsed reply to request 94. It stays null until the first reply, after which clicks are
     * evaluated without a new request; each onVisible refetch replaces it.
     */
    public CertificationBean personCertificationBean;
    /**
     * Parsed reply to request 100, cached and replaced in the same way as the personal bean.
     */
    public CertificationBean entVerResCertificationBean;

    /**
     * The pending click id is not touched here, so a click that is still waiting is finished by
     * whichever status reply arrives next.
     */
    @Override
    public void onVisible() {
        try {
            super.onVisible();
            if (userType == 1) {
                //个人实名认证
                getRequest(94);
            } else if (userType == 2) {
                //企业实名认证
                getRequest(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件验证实名认证
     */
    public void checkCertification(View view) {
        try {
            // Delegates to the int overload with the view's id.
            checkCertification(view.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件验证实名认证
     */
    public void checkCertification(int clickCertificationViewId) {
        try {
            // Stored before branching so that a reply to the request sent below can complete this
            // same click.
            this.clickCertificationViewId = clickCertificationViewId;
            // A userType other than 1 or 2 matches no branch, so the click is neither run nor
            // rejected.
            if (userType == 1) {
                if (personCertificationBean != null)
                    personalVerRes(clickCertificationViewId);
                else
                    //个人实名认证
                    getRequest(94);
            } else if (userType == 2) {
                if (entVerResCertificationBean != null)
                    entVerRes(clickCertificationViewId);
                else
                    //企业实名认证
                    getRequest(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        try {
            if (requestCode == 94) {
                loge("" + userId);
                return apiService.personalVerRes(token, userId);
            } else if (requestCode == 100) {
                return apiService.entVerRes(token, userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for request codes other than 94 and 100, and also when building either call
        // throws.
        return super.getApiServiceMethod(apiService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(String msg, int requestCode) {
        super.putNetSuccessMethod(msg, requestCode);
        try {
            if (requestCode == 94) {
                //个人实名认证
                personCertificationBean = JSON.parseObject(msg, CertificationBean.class);
                //验证实名认证
                if (clickCertificationViewId != -1) personalVerRes(clickCertificationViewId);
            } else if (requestCode == 100) {
                entVerResCertificationBean = JSON.parseObject(msg, CertificationBean.class);
                //验证实名认证
                if (clickCertificationViewId != -1) entVerRes(clickCertificationViewId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 个人实名认证
     */
    public void personalVerRes(int clickCertificationViewId) {
        try {
            // With no cached bean this throws, the catch logs it, and the pending id is left
            // unchanged because the reset below is skipped.
            int result = personCertificationBean.getResult();
            // Results 0 and 2 show the same text. A result outside 0–4 shows nothing but still
            // clears the pending id.
            if (result == 0) {
                showCenterDialog("未认证");
            } else if (result == 1) {
                doCertificationClick(clickCertificationViewId);
            } else if (result == 2) {
                showCenterDialog("未认证");
            } else if (result == 3) {
                showCenterDialog("提交待审核");
            } else if (result == 4) {
                showCenterDialog("审核不通过");
            }
            // Cleared so that a later status reply, such as the refetch in onVisible, does not
            // replay this click.
            this.clickCertificationViewId = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 企业实名认证状态列表
     */
    public void entVerRes(int clickCertificationViewId) {
        try {
            // The enterprise scale runs from 0 to 5. Any other value shows nothing but still
            // clears the pending id.
            int result = entVerResCertificationBean.getResult();
            if (result == 0) {
                showCenterDialog("未认证");
            } else if (result == 1) {
                doCertificationClick(clickCertificationViewId);
            } else if (result == 2) {
                showCenterDialog("认证待审核");
            } else if (result == 3) {
                showCenterDialog("认证不完整");
            } else if (result == 4) {
                showCenterDialog("未提交认证");
            } else if (result == 5) {
                showCenterDialog("认证审核不通过");
            }
            this.clickCertificationViewId = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行认证点击方法
     */
    public void doCertificationClick(int clickCertificationViewId) {
        // By default this only logs the id; subclasses override it to run the real action for that
        // view.
        loge(clickCertificationViewId);
    }

    /**
     * 显示消息处理弹窗
     */
    public void showCenterDialog(String msg) {
        // msg is placed inside a fixed reminder sentence. The confirm handler reads the cached
        // bean's result again at tap time, so it follows the status held then, not when the dialog
        // was shown.
        BasisDialogUtils.build(mActivity, "实名认证提醒", "您的实名认证还" + msg + "，请先进行认证!", "暂不认证", "立即认证", new BasisDSClickListener() {
            @Override
            public void onConfirm() {
                try {
                    if (userType == 1) {
                        //个人实名认证
                        int result = personCertificationBean.getResult();
                        // Result 1 never reaches this dialog from the evaluators above, so it has
                        // no branch here.
                        if (result == 0) {
                            openActivity(CertificationInfoActivity.class, false);
                        } else if (result == 2) {
                            openActivity(CertificationInfoActivity.class, false);
                        } else if (result == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cerInfo", "submit");
                            openActivity(CertificationNameActivity.class, bundle, false);
                        } else if (result == 4) {
                            // The reason is taken from index 4 of the data array. A shorter array
                            // throws, the catch logs it, and no screen opens.
                            String reason = personCertificationBean.getData()[4];
                            Bundle bundle = new Bundle();
                            bundle.putString("cerInfo", "cerfail");
                            bundle.putString("reson", reason);
                            openActivity(CertificationNameActivity.class, bundle, false);
                        }
                    } else if (userType == 2) {
                        //企业实名认证
                        int result = entVerResCertificationBean.getResult();
                        if (result == 0) {
                            openActivity(EnterRealNameCerActivity.class, false);
                        } else if (result == 2) {
                            Bundle bundle = new Bundle();
                            // Enterprise results are passed on as status strings: result 2 as "7",
                            // 3 as "3", and 5 as "5" with the failure reason.
                            bundle.putString("certificationStatus", "7");//待审核
                            openActivity(EnterCerResultActivity.class, bundle, false);
                        } else if (result == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("certificationStatus", "3");
                            openActivity(EnterCerResultActivity.class, bundle, false);
                        } else if (result == 4) {
                            openActivity(EnterRealNameCerActivity.class, false);
                        } else if (result == 5) {
                            String reason = entVerResCertificationBean.getData()[4];
                            Bundle bundle = new Bundle();
                            bundle.putString("certificationStatus", "5");//认证失败
                            bundle.putString("failReason", reason);
                            openActivity(EnterCerResultActivity.class, bundle, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).show();
    }
}
