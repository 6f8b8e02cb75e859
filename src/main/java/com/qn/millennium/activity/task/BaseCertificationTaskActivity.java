/*
 * Gates an action behind real-name certification, with separate handling for personal users
 * (userType 1, request 94) and enterprise users (userType 2, request 100). onStart fetches the
 * status for the current user type, and the parsed result is cached in a bean. checkCertification
 * records which view was clicked. If the bean is already cached it checks the status at once;
 * otherwise it fetches it, and putNetSuccessMethod replays the stored click. Status 1 passes
 * through to doCertificationClick, which here only logs the id. Every other known status opens a
 * dialog whose confirm button opens the matching certification screen. clickCertificationViewId
 * holds -1 whenever no click is waiting.
 */
package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.enterprise.EnterCerResultActivity;
import com.qn.millennium.activity.center.enterprise.EnterRealNameCerActivity;
import com.qn.millennium.activity.center.personal.CertificationInfoActivity;
import com.qn.millennium.activity.center.personal.CertificationNameActivity;
import com.qn.millennium.bean.CertificationBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

import retrofit2.Call;

public class BaseCertificationTaskActivity extends BaseTaskActivity {
    /**
     * Holds -1 when no click is waiting for a status response. checkCertification sets it, and
     * personalVerRes and entVerRes reset it to -1 after acting.
     */
    public int clickCertificationViewId = -1;
    /**
     * Parsed personal status from request 94; it stays null until the first response parses.
     */
    public CertificationBean personCertificationBean;
    /**
     * Parsed enterprise status from request 100; it stays null until the first response parses.
     */
    public CertificationBean entVerResCertificationBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mylibrary;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("实名认证测试");
    }

    /**
     * Runs on every return to the screen, so the status is fetched again, for example after coming
     * back from a certification screen. A userType other than 1 or 2 fetches nothing.
     */
    @Override
    protected void onStart() {
        try {
            super.onStart();
            if(userType ==1) {
                getRequest(94);
            }else if(userType ==2){
                getRequest(100);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Takes a clicked View and forwards its id, so the later status branch can tell which view
     * started the check.
     */
    public void checkCertification(View v) {
        try {
            checkCertification(v.getId());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Example: userType 1 with no cached bean stores the id and sends request 94. When the reply
     * arrives, putNetSuccessMethod parses it and calls personalVerRes with that id. A second click
     * before the reply overwrites the stored id and sends another request.
     */
    public void checkCertification(int id) {
        try {
            clickCertificationViewId = id;
            if(userType ==1) {
                if (personCertificationBean != null) {
                    personalVerRes(id);
                } else {
                    getRequest(94);
                }
            }else if(userType ==2){
                if (entVerResCertificationBean != null) {
                    entVerRes(id);
                } else {
                    getRequest(100);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public Call<Object> getApiServiceMethod(MyService api_service, int requestCode) {
        try {
            // Only codes 94 and 100 are handled here; any other code falls through to the parent's
            // mapping.
            if (requestCode == 94) {
                loge("" + userId);
                return api_service.personalVerRes(token,userId );
            } else if (requestCode == 100) {
                return api_service.entVerRes(token, userId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.getApiServiceMethod(api_service, requestCode);
    }

    @Override
    public void putNetSuccessMethod(String message, int requestCode) {
        // The parent runs first. A parse failure below is caught and printed, and the previously
        // cached bean is kept.
        super.putNetSuccessMethod(message, requestCode);
        try {
            if (requestCode == 94) {
                personCertificationBean = JSON.parseObject(message, CertificationBean.class);
                // A status fetched by onStart alone, with no click waiting, only refreshes the
                // cache and triggers nothing.
                if(clickCertificationViewId !=-1) {
                    personalVerRes(clickCertificationViewId);
                }
            }else if(requestCode == 100) {
                entVerResCertificationBean = JSON.parseObject(message, CertificationBean.class);
                if(clickCertificationViewId !=-1) {
                    entVerRes(clickCertificationViewId);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Personal codes: 1 proceeds, 0 and 2 share one prompt, and 3 and 4 each have their own
     * prompt. A code outside 0 to 4 does nothing. If the bean is null, the exception skips the
     * reset below.
     */
    public void personalVerRes(int idssss) {
        try {
            int result = personCertificationBean.getResult();
            if (result == 0) {
                showCenterDialog("未认证");
            } else if (result == 1) {
                doCertificationClick(idssss);
            } else if (result == 2) {
                showCenterDialog("未认证");
            } else if (result == 3) {
                showCenterDialog("提交待审核");
            } else if (result == 4) {
                showCenterDialog("审核不通过");
            }
            // Resetting here stops the next status reply from onStart replaying this click.
            clickCertificationViewId = -1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Enterprise codes, per the note below: 1 proceeds and 0 or 2 to 5 each show a prompt. Any
     * other code only clears the waiting click.
     */
    public void entVerRes(int idsss) {
        try {
            int result = entVerResCertificationBean.getResult();
//        0:未认证1:已通过认证2:认证待审核(审核)3:认证不完整(审核)4:未提交认证(审核)5:认证审核不通过
            if (result == 0) {
                showCenterDialog("未认证");
            } else if (result == 1) {
                doCertificationClick(idsss);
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The status text is placed inside a fixed reminder sentence. Only the confirm button is
     * handled here. On confirm it reads the cached bean's result again, rather than using the
     * title, to choose where to go.
     */
    public void showCenterDialog(String title) {
        BasisDialogUtils.build(mActivity, "实名认证提醒",
                "您的实名认证还" + title + "，请先进行认证!", "暂不认证", "立即认证", new BasisDSClickListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            if(userType ==1) {
                                int result = personCertificationBean.getResult();
                                // Code 1 never reaches here because it shows no dialog. Codes 0
                                // and 2 open the info screen, while 3 and 4 open the name screen
                                // with a different cerInfo mode.
                                if (result == 0 || result == 2) {
                                    openActivity(CertificationInfoActivity.class, false);
                                } else if (result == 3) {//待审核
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cerInfo","submit");
                                    openActivity(CertificationNameActivity.class, bundle, false);
                                } else if (result == 4) {//认证失败
                                    // The failure reason is the fifth element of data. A shorter
                                    // array throws, the exception is caught, and nothing opens.
                                    String reason = personCertificationBean.getData()[4];
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cerInfo","cerfail");
                                    bundle.putString("reson",reason);
                                    openActivity(CertificationNameActivity.class, bundle, false);
                                }
                            }else if(userType ==2){
                                int result = entVerResCertificationBean.getResult();
                                //        0:未认证1:已通过认证2:认证待审核(审核)3:认证不完整(审核)4:未提交认证(审核)5:认证审核不通过
                                if (result == 0) {
                                    openActivity(EnterRealNameCerActivity.class, false);
                                } else if (result == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("certificationStatus", "7");
                                    openActivity(EnterCerResultActivity.class, bundle, false);
                                } else if (result == 3) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("certificationStatus", "3");
                                    openActivity(EnterCerResultActivity.class, bundle, false);
                                } else if (result == 4) {
                                    openActivity(EnterRealNameCerActivity.class, false);
                                } else if (result == 5) {
                                    // Index 4 again supplies the reason; a short array is caught
                                    // the same way, and no screen opens.
                                    String failReason = entVerResCertificationBean.getData()[4];
                                    Bundle bundle = new Bundle();
                                    bundle.putString("certificationStatus", "5");
                                    bundle.putString("failReason", failReason);
                                    openActivity(EnterCerResultActivity.class, bundle, false);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }).show();
    }


    /**
     * Reached only for status 1; in this class it logs the id and does nothing more.
     */
    public void doCertificationClick(int idsss){
        loge(idsss);
    }

    @Override
    public void doTitleMiddleListener() {
        super.doTitleMiddleListener();
        // Id 0 is not -1, so if the bean is still missing, the fetched status is replayed for this
        // tap as well.
        checkCertification(0);
    }
}
