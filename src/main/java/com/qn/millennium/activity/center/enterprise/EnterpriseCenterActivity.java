/*
 * Shows an enterprise user's centre screen: points, avatar and certification state, plus rows that
 * open the related screens. initValues reads the token and user id from preferences. initData then
 * issues two requests, code 100 for the certification result and code 99 for the centre info;
 * getApiServiceMethod maps each code to its service call, and the success and failure callbacks
 * branch on the same codes. Response 100 sets certificationStatus and failReason, which decide
 * where a tap on the certification row leads. The two handlers update different views, so they do
 * not depend on which response comes first. Returning from the basic-info screen with result code
 * 99 reloads both.
 */
package com.qn.millennium.activity.center.enterprise;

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
import com.qn.millennium.activity.center.personal.MyCodeActivity;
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

public class EnterpriseCenterActivity extends BaseActivity {

    /**
     * Prefix for this screen's log lines.
     */
    private final String TAG = "Enterprise";

    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgEnter)
    XCRoundRectImageView imgEnter;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.rlEnterQr)
    RelativeLayout rlEnterQr;
    @BindView(R.id.tvEnterCerRes)
    TextView tvEnterCerRes;
    @BindView(R.id.rlEnterCer)
    RelativeLayout rlEnterCer;
    @BindView(R.id.rlEnterBasicInfo)
    RelativeLayout rlEnterBasicInfo;
    @BindView(R.id.rlEnterBooth)
    RelativeLayout rlEnterBooth;

    /**
     * Read once in initValues and sent with both requests.
     */
    private String token;
    /**
     * Defaults to 0 when no id is stored, and is sent unchanged with request 100.
     */
    private long entUserId;
    /**
     * Stays -1 until request 100 succeeds with a result from 1 to 5. Example: result 2 sets 2, and
     * since onClick handles only 1, 3, 4 and 5, a tap on the certification row then opens nothing.
     */
    private int certificationStatus = -1;

    /**
     * Set only when result is 5, and passed on to the result screen.
     */
    private String failReason;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // The light status bar flag needs API 23 (M), so older devices keep only the translucent
        // status bar set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_enterprise_center;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.enter_center));

        token = preferencesUtils.getStringValue(Api.TOKEN);
        entUserId = preferencesUtils.getLongValue(Api.USERID, 0L);
        Logger.i(TAG + "entUserId--?>" + entUserId);

    }

    @Override
    protected void initData() {
        // The code passed in selects the call in getApiServiceMethod and the branch in the success
        // and failure callbacks.
        getRequest(100, Api.URL_BASE);
        getRequest(99, Api.URL_BASE);

    }

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.rlEnterQr, R.id.rlEnterCer, R.id.rlEnterBasicInfo, R.id.rlEnterBooth})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both back views open MainActivity with count 2 instead of just finishing this
            // screen.
            case R.id.imgBtnBack:
                //返回按钮
                Bundle bundle = new Bundle();
                bundle.putInt("count", 2);
                openActivity(MainActivity.class, bundle);
                break;
            case R.id.rlback:
                //返回按钮
                Bundle bundle1 = new Bundle();
                bundle1.putInt("count", 2);
                openActivity(MainActivity.class, bundle1);
                break;
            case R.id.rlEnterQr:
                //二维码
                openActivity(MyCodeActivity.class, false);
                break;
            case R.id.rlEnterCer:
                //入驻认证
                if (certificationStatus == 1) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("certificationStatus", "1");
                    openActivity(EnterCerResultActivity.class, bundle2, false);

                } else if (certificationStatus == 3) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("certificationStatus", "3");
                    openActivity(EnterCerResultActivity.class, bundle3, false);

                } else if (certificationStatus == 4) {
                    openActivity(EnterRealNameCerActivity.class, false);

                } else if (certificationStatus == 5) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("certificationStatus", "5");
                    bundle4.putString("failReason", failReason);
                    openActivity(EnterCerResultActivity.class, bundle4, false);
                }
                break;
            case R.id.rlEnterBasicInfo:
                //基本信息
                openActivityForResult(EnterBasicInfoActivity.class, 99);
                break;
            case R.id.rlEnterBooth:
                //展位IP
                openActivity(EnterBoothActivity.class, false);
                break;
            default:

        }

    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int what) {
        if (what == 99) {
            return apiService.perCenterInfo(token);    //个人中心
        } else if (what == 100) {
            return apiService.entVerRes(token, entUserId);  //企业认证结果
        }
        // Unknown codes are left to the base class.
        return super.getApiServiceMethod(apiService, what);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int what) {
        super.putNetSuccessMethod(call, response, what);
        if (what == 99) {
            // The untyped body is serialized back to JSON and parsed into a bean. A null body
            // serializes to "null", which the check below skips.
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json99==>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                EnterCenterBean enterCenterBean = JSON.parseObject(json, EnterCenterBean.class);
                //取出message
                String msg = enterCenterBean.getMsg();
                // Only this exact success message updates the screen; with any other message, the
                // points and avatar keep their current values.
                if ("查询成功".equals(msg)) {
                    EnterCenterReturnBean data = enterCenterBean.getData();

                    data.getIdentificationInfo();
                    String countTotal = data.getCountTotal();
                    tvIntegral.setText(countTotal + "");

                    String pic = data.getPic();
                    // The server sends a relative picture path, so the base URL is put in front.
                    // The placeholder and error image are the same default avatar.
                    String picUrl = Api.URL_BASE + pic;
                    String picUrlAgain = Api.URL_BASE + pic;
                    //头像
                    Glide.with(EnterpriseCenterActivity.this).load(picUrl).load(picUrlAgain)
                            .placeholder(R.mipmap.topic_man)
                            .error(R.mipmap.topic_man)
                            .dontAnimate()
                            .into(imgEnter);


                }

            }

        }

        if (what == 100) {
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json100==>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                CertificationBean certificationBean = JSON.parseObject(json, CertificationBean.class);
                //取出message
                certificationBean.getMsg();
                //取出result
                int result = certificationBean.getResult();
                // The result picks both the label and certificationStatus. A value outside 1 to 5
                // leaves both unchanged.
                if (result == 1) {
                    //result 1  已认证
                    tvEnterCerRes.setText("已认证");
                    certificationStatus = 1;
                } else if (result == 2) {
                    //result 2  待审核
                    tvEnterCerRes.setText("认证待审核");
                    certificationStatus = 2;
                } else if (result == 3) {
                    //result 3  认证不完整
                    tvEnterCerRes.setText("认证不完整");
                    certificationStatus = 3;
                } else if (result == 4) {
                    //result 4  未认证
                    tvEnterCerRes.setText("未提交认证");
                    certificationStatus = 4;
                } else if (result == 5) {
                    //result 5  认证不通过
                    tvEnterCerRes.setText("认证审核不通过");
                    // Reads index 4, so the data array must hold at least five entries whenever
                    // the result is 5.
                    failReason = certificationBean.getData()[4];
                    certificationStatus = 5;
                }

            }

        }

    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int what) {
        super.putNetFailureMethod(call, t, what);
        // Failures are only logged, so certificationStatus keeps its previous value; after a
        // failed first load it stays -1 and the certification row does nothing.
        if (what == 99) {
            String throwable = t + "";
            Logger.i(TAG + "99" + throwable);
        }
        if (what == 100) {
            String throwable1 = t + "";
            Logger.i(TAG + "100" + throwable1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results code 99 are required. Both requests are reissued so that a change made on
        // the basic-info screen shows up here.
        if (requestCode == 99 && resultCode == 99) {
            getRequest(99, Api.URL_BASE);
            getRequest(100, Api.URL_BASE);
        }
    }
}
