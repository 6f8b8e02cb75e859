/*
 * Blocks actions behind real-name certification, for personal users (userType 1) and enterprise
 * users (userType 2). onVisible requests the status with id 94 or 100. checkCertification stores
 * the clicked view id, then either checks the cached bean at once or requests it.
 * putNetSuccessMethod parses the reply and, while a click is pending, checks it immediately.
 * personalVerRes and entVerRes turn the result code into doCertificationClick when certified, or
 * otherwise into showCenterDialog, whose confirm opens the screen for that state.
 * clickCertificationViewId is the shared pending-click marker, with -1 meaning none.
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
import com.qn.millennium.base.BaseSimpleFragment;
import com.qn.millennium.bean.CertificationBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

import retrofit2.Call;

/** 认证弹窗 */
public abstract class BaseCertification1Fragment extends BaseSimpleFragment {
    /** 认证信息 */
    public CertificationBean personCertificationBean, entVerResCertificationBean;
    /** 点击认证item id */
    public int clickCertificationViewId = -1;

    @Override
    public void onVisible() {
        try {
            super.onVisible();

            // Any userType other than 1 or 2 sends no request.
            if (userType == 1) {
                // 个人认证
                getRequest(94);
            } else if (userType == 2) {
                // 企业认证
                getRequest(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**  检查用户是否认证 */
    public void checkCertification(View v) {
        try {
            int viewId = v.getId();
            checkCertification(viewId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**  检查用户是否认证 */
    public void checkCertification(int viewId) {
        try {
            // Stored before any request so the reply can finish the click: for a click on view 7
            // with no bean yet, request 94 is sent, and its reply runs personalVerRes(7).
            clickCertificationViewId = viewId;
            // Each status is fetched only once per click flow; a bean already in memory is used as
            // is, even if it is stale.
            if (userType == 1) {
                // 个人认证
                if (personCertificationBean != null) {
                    // 已经请求过用户认证状态
                    personalVerRes(clickCertificationViewId);
                } else {
                    // 没请求过用户认证信息
                    getRequest(94);
                }
            } else if (userType == 2) {
                // 企业认证
                if (entVerResCertificationBean != null) {
                    // 已经请求过用户认证状态
                    entVerRes(clickCertificationViewId);
                } else {
                    // 没请求过用户认证信息
                    getRequest(100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int apiId) {
        try {
            if (apiId == 94) {//个人认证状态
                loge(token + " , " + userId);
                return myService.personalVerRes(token, userId);
            } else if (apiId == 100) {//企业认证状态
                return myService.entVerRes(token, userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for ids other than 94 and 100, and after an exception while building the call.
        return super.getApiServiceMethod(myService, apiId);
    }

    @Override
    public void putNetSuccessMethod(String dataStr, int apiId) {
        // Super is called outside the try, so an exception there reaches the caller.
        super.putNetSuccessMethod(dataStr, apiId);

        try {
            if (apiId == 94) {//个人认证状态
                personCertificationBean = JSON.parseObject(dataStr, CertificationBean.class);
                // Replies to onVisible's own requests find -1 here and only refresh the bean.
                if (clickCertificationViewId != -1) {
                    personalVerRes(clickCertificationViewId);
                }
            } else if (apiId == 100) {//企业认证状态
                entVerResCertificationBean = JSON.parseObject(dataStr, CertificationBean.class);
                if (clickCertificationViewId != -1) {
                    entVerRes(clickCertificationViewId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 查询个人认证状态 */
    public void personalVerRes(int viewId) {
        try {
            /*状态   0.未认证    1.认证通过   2.未认证   3.认证待审核   4.审核未通过*/
            int result = personCertificationBean.getResult();
            // Personal codes 0 and 2 both mean uncertified; an unlisted code shows nothing but
            // still clears the pending click.
            if (result == 0) {
                showCenterDialog("未认证");
            } else if (result == 1) {
                doCertificationClick(viewId);
            } else if (result == 2) {
                showCenterDialog("未认证");
            } else if (result == 3) {
                showCenterDialog("提交待审核");
            } else if (result == 4) {
                showCenterDialog("审核不通过");
            }

            // Cleared so that the next status reply does not repeat this click.
            clickCertificationViewId = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 查询企业业主认证状态 */
    public void entVerRes(int viewId) {
        try {
            /*状态 1：认证通过, 0：未认证,2：认证待审核, 3：认证不完整,未提交, 4：未提交认证,5:认证审核不通过*/
            int result = entVerResCertificationBean.getResult();
            // Enterprise codes differ from personal ones: here 2 means waiting for review and 5
            // means rejected.
            if (result == 0) {
                showCenterDialog("未认证");
            } else if (result == 1) {
                doCertificationClick(viewId);
            } else if (result == 2) {
                showCenterDialog("认证待审核");
            } else if (result == 3) {
                showCenterDialog("认证不完整");
            } else if (result == 4) {
                showCenterDialog("未提交认证");
            } else if (result == 5) {
                showCenterDialog("认证审核不通过");
            }

            clickCertificationViewId = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示提醒用户认证框
     *
     * @param state 未认证，认证不通过, 待审核
     */
    public void showCenterDialog(String state) {
        // The confirm handler reads the bean again when pressed, so it acts on the status at that
        // moment.
        BasisDialogUtils.build(mActivity,"实名认证提醒", "您的实名认证还" + state + "，请先进行认证!", "暂不认证", "立即认证", new BasisDSClickListener() {
            @Override
            public void onConfirm() {
                try {
                    if (userType == 1) {
                        /*状态   0.未认证    1.认证通过   2.未认证   3.认证待审核   4.审核未通过*/
                        int result = personCertificationBean.getResult();
                        // Code 1 needs no branch, since certified users never reach this dialog.
                        if (result == 0 || result == 2) {//未认证
                            openActivity(CertificationInfoActivity.class, false);
                        } else if (result == 3) {//待审核
                            Bundle bundle = new Bundle();
                            bundle.putString("cerInfo", "submit");
                            openActivity(CertificationNameActivity.class, bundle, false);
                        } else if (result == 4) {//失败
                            // The failure reason is element 4 of getData(); a shorter array
                            // throws, and the catch below leaves the dialog without opening a
                            // screen.
                            String failReason = personCertificationBean.getData()[4];
                            Bundle bundle = new Bundle();
                            bundle.putString("cerInfo", "cerfail");
                            bundle.putString("reson", failReason);
                            openActivity(CertificationNameActivity.class, bundle, false);
                        }
                    } else if (userType == 2) {
                        /*状态 1：认证通过, 0：未认证,2：认证待审核, 3：认证不完整,未提交, 4：未提交认证,5:认证审核不通过*/
                        int result = entVerResCertificationBean.getResult();
                        if (result == 0) {//未认证
                            openActivity(EnterRealNameCerActivity.class, false);
                        } else if (result == 2) {//待审核
                            Bundle bundle = new Bundle();
                            // The result screen gets its own codes: pending review is passed as
                            // "7", incomplete as "3" and rejected as "5".
                            bundle.putString("certificationStatus", "7");
                            openActivity(EnterCerResultActivity.class, bundle, false);
                        } else if (result == 3) {//不完整
                            Bundle bundle = new Bundle();
                            bundle.putString("certificationStatus", "3");
                            openActivity(EnterCerResultActivity.class, bundle, false);
                        } else if (result == 4) {//未提交
                            // Codes 0 and 4 both open the enterprise certification form.
                            openActivity(EnterRealNameCerActivity.class, false);
                        } else if (result == 5) {//失败
                            String failReason = entVerResCertificationBean.getData()[4];
                            Bundle bundle = new Bundle();
                            bundle.putString("certificationStatus", "5");
                            bundle.putString("failReason", failReason);
                            openActivity(EnterCerResultActivity.class, bundle, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).show();
    }

    /** 已认证，点击了相应控件做点什么事 */
    public void doCertificationClick(int viewId) {
        // The default only logs the id; subclasses override this to run the action they guard.
        loge(viewId);
    }
}
