/*
 * Shows the user's personal center. On start it runs two network tasks through getRequest: task 99
 * fetches profile data and task 94 fetches real-name verification. getApiServiceMethod maps each
 * task id to a service call that uses the token and user id read in initValues.
 * putNetSuccessMethod fills the points text, avatar and verification label from the responses. The
 * verification result is kept in certificationStatus and reson, and onClick later reads them to
 * choose the screen for the verification row. Coming back from BasicInfoActivity with result code
 * 99 sets isMod and repeats both requests.
 */
package com.qn.millennium.activity.center.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CertificationBean;
import com.qn.millennium.bean.EnterCenterBean;
import com.qn.millennium.bean.EnterCenterReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.XCRoundRectImageView;

import retrofit2.Call;
import retrofit2.Response;

/*个人中心*/
public class PersonalCenterActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlBasicInfo)
    RelativeLayout rlBasicInfo;
    @BindView(R.id.rlMyCode)
    RelativeLayout rlMyCode;
    @BindView(R.id.rlPersonalBooth)
    RelativeLayout rlPersonalBooth;
    @BindView(R.id.rlCertification)
    RelativeLayout rlCertification;
    @BindView(R.id.tvCerStatus)
    TextView tvCerStatus;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.imgEnter)
    XCRoundRectImageView imgEnter;
    private String token;
    private long userId;
    /**
     * Set after a BasicInfoActivity round trip reports a change; from then on, each profile
     * response also saves the avatar path to preferences.
     */
    private boolean isMod;
    private final String TAG = "PersonalCenter";
    /**
     * Stays -1 until task 94 succeeds; onClick opens nothing for -1 or 0, so tapping the
     * verification row before a usable response does nothing.
     */
    private int certificationStatus = -1;
    /**
     * Rejection reason, filled only when task 94 reports type 4, then passed on to
     * CertificationNameActivity.
     */
    private String reson = "";

    @Override
    protected int getLayoutId() {
        // Status bar setup runs here, before the layout id is returned; on API 23 and above the
        // light-status-bar flag draws dark icons over the white bar.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        return R.layout.activity_personal_center;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.personal_center));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // Falls back to 0 when no user id is stored.
        userId = preferencesUtils.getLongValue(Api.USERID, 0);
    }

    @Override
    protected void initData() {
        // Each response is handled on its own in putNetSuccessMethod, keyed by the task id given
        // here.
        getRequest(99, Api.URL_BASE);
        getRequest(94, Api.URL_BASE);
    }


    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlBasicInfo, R.id.rlMyCode, R.id.rlPersonalBooth, R.id.rlCertification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                // Back opens MainActivity with "count" set to 2 instead of finishing this
                // activity.
                if (isMod) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("count", 2);
                    openActivity(MainActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("count", 2);
                    openActivity(MainActivity.class, bundle);
                }
                break;
            case R.id.rlBasicInfo:
                // Request code 99 is matched in onActivityResult together with result code 99 to
                // trigger a reload.
                openActivityForResult(BasicInfoActivity.class, 99);
                break;
            case R.id.rlMyCode:
                openActivity(MyCodeActivity.class, false);
                break;
            case R.id.rlPersonalBooth:
                openActivity(PersonalBoothActivity.class, false);
                break;
            case R.id.rlCertification:
                // Status 1 (verified), 3 (under review) and 4 (rejected) all open
                // CertificationNameActivity, each with a different cerInfo value; 2 (not verified)
                // opens CertificationActivity; any other value does nothing.
                if (certificationStatus == 1) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("cerInfo", "cersuccess");
                    openActivity(CertificationNameActivity.class, bundle1, false);
                } else if (certificationStatus == 2) {
                    openActivity(CertificationActivity.class, false);
                } else if (certificationStatus == 3) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("cerInfo", "submit");
                    openActivity(CertificationNameActivity.class, bundle2, false);
                } else if (certificationStatus == 4) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("cerInfo", "cerfail");
                    bundle3.putString("reson", reson);
                    openActivity(CertificationNameActivity.class, bundle3, false);

                }
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int taskId) {
        // These task ids are the same numbers passed to getRequest and checked in the success and
        // failure handlers; any other id falls through to the base class.
        if (taskId == 99) {
            return apiService.perCenterInfo(token);
        } else if (taskId == 94) {
            return apiService.personalVerRes(token, userId);
        }
        return super.getApiServiceMethod(apiService, taskId);
    }


    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == 99) {
            // The body is serialized back to a JSON string and parsed into a bean; fastjson writes
            // a null body as "null", which the check below skips.
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json99==>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                EnterCenterBean bean = JSON.parseObject(json, EnterCenterBean.class);
                String msg = bean.getMsg();
                // Only this exact success message updates the screen; any other message leaves it
                // unchanged.
                if ("查询成功".equals(msg)) {
                    EnterCenterReturnBean data = bean.getData();
                    data.getIdentificationInfo();
                    // countTotal is shown as the points text, so 120 becomes "120".
                    String code = String.valueOf(data.getCountTotal());
                    tvIntegral.setText(code + "");
                    String pic = data.getPic();
                    // The avatar URL is the base URL plus the relative pic path; the topic_man
                    // image stands in while loading and on failure, and the fade animation is
                    // skipped.
                    String leftPic = Api.URL_BASE + pic;
                    String rightPic = Api.URL_BASE + pic;
                    Glide.with(this).load(leftPic).load(rightPic).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(imgEnter);
                    // The relative pic path, not the full URL, is stored under TOPPIC, and only
                    // after a basic-info edit.
                    if (isMod) {
                        preferencesUtils.setStringValue(Api.TOPPIC, pic);
                    }
                }
            }
        }
        if (requestCode == 94) {
            //用户认证信息接口
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json94==>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                CertificationBean bean = JSON.parseObject(json, CertificationBean.class);
                String msg = bean.getMsg();
                String[] data = bean.getData();
                // result picks the status: 0 only shows the message as a toast, while 1 to 4 also
                // set the label text and certificationStatus.
                int type = bean.getResult();
                if (type == 0) {
                    showToast(msg);
                    certificationStatus = 0;

                } else if (type == 1) {
                    tvCerStatus.setText("已认证");
                    certificationStatus = 1;

                } else if (type == 2) {
                    tvCerStatus.setText("未认证");
                    certificationStatus = 2;

                } else if (type == 3) {
                    tvCerStatus.setText("审核中");
                    certificationStatus = 3;

                } else if (type == 4) {
                    tvCerStatus.setText("审核不通过");
                    certificationStatus = 4;
                    // The reason is read from index 4 of data, so a type-4 response must carry at
                    // least five entries.
                    reson = data[4];
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        // Failures are only logged with their task id; the labels keep their earlier text and
        // certificationStatus keeps its last value.
        if (requestCode == 99) {
            String constant = t + "";
            Logger.i(TAG + "99" + constant);
        }
        if (requestCode == 94) {
            String constant = t + "";
            Logger.i(TAG + "94" + constant);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 99; a cancel or any other result code leaves the screen as it is.
        if (requestCode == 99 && resultCode == 99) {
            isMod = true;
            getRequest(99, Api.URL_BASE);
            getRequest(94, Api.URL_BASE);
        }

    }
}
