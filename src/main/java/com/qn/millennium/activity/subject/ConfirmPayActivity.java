/*
 * Shows a demand project's payment details and pays the trust money only after an SMS code check.
 * initData parses the project from the "data" extra and fills the screen, and tapping send-code
 * requests code 275, whose success starts a 60-second countdown on the button. Confirm needs the
 * agreement check and a typed code, then sends 276; on its success doNetSuccess sends the transfer
 * 274, and the transfer's success closes the screen. getApiServiceMethod maps each request code to
 * a service call, and both network callbacks close the progress dialog opened for 274.
 */
package com.qn.millennium.activity.subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.activity.common.WebviewActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Description: 需求项目支付
 */
public class ConfirmPayActivity extends BaseSimpleActivity {

    //是否同意
    private boolean checkState;

    /**
     * Test flag, set only by a long press on the title outside production; once set, confirm also
     * sends the transfer directly.
     */
    private boolean state;

    //需求信息
    private DemandInfoBean dataBean;

    //手机号码
    private String phone;

    @BindView(R.id.tv_confirmpay_sendcode)
    TextView tvConfirmpaySendcode;

    @BindView(R.id.iv_confirmreceipt_check)
    ImageView ivConfirmreceiptCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmpay;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("确认付款");
        setUnderline(tvConfirmpaySendcode);
        // Draws the unchecked icon on start, since checkState starts false.
        setCheckState(checkState);
        tv_base_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Api.productionEnvironment gates the shortcut so production builds cannot set it;
                // returning false leaves the long press unconsumed.
                if (!Api.productionEnvironment) {
                    state = true;
                    loge(state);
                }
                return false;
            }
        });
    }

    private void setCheckState(boolean flag) {
        checkState = flag;
        Glide.with(mActivity).load(checkState ? R.mipmap.member_selected : R.mipmap.member_normal).into(ivConfirmreceiptCheck);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataBean = JSON.parseObject(bundle.getString("data"), DemandInfoBean.class);
            setOrderDetail();
        }
    }

    /**
     * 设置详情界面
     */
    public void setOrderDetail() {
        setTVText(dataBean.getProjectName(), R.id.tv_confirmpay_name);
        setTVText(dataBean.getId(), R.id.tv_confirmpay_num);
        setTVText(dataBean.getTrustMoney(), R.id.tv_confirmpay_money);
        setTVText(dataBean.info != null ? dataBean.info.getRealName() : "", R.id.tv_confirmpay_name1);
        // Falls back to the base phoneNum when the publisher phone is empty. The masked form keeps
        // the first three and last four characters, so 12345678901 shows as 123****8901, and
        // substring needs at least four characters.
        phone = areEmpty(dataBean.getPublisherPhone()) ? phoneNum : dataBean.getPublisherPhone();
        setTVText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4), R.id.tv_confirmpay_phone);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        try {
            // Request code mapping: 274 transfers the trust money, 275 and 292 request a type "6"
            // SMS code through two endpoints, and 276 and 293 verify the typed code through two
            // endpoints. Any exception, such as an unparsable money string, is printed and the
            // base method is used instead.
            if (requestCode == 274) {
                startDialogProgress("付款中, 请稍后...");
                // Sends the project id, the device time and the trust money as a double; the
                // dialog opened here is closed in both putNetSuccessMethod and
                // putNetFailureMethod.
                return service.transfer(token, dataBean.getId(), CommonUtils.getDeviceTimeOfSSS(), parseDouble(dataBean.getTrustMoney()), "", "");
            } else if (requestCode == 275) {
                loge(phone);
                return service.sendCode(token, phone, "6");
            } else if (requestCode == 276) {
                return service.codeVerification(token, phone, getTvText(R.id.tv_confirmpay_code));
            } else if (requestCode == 292) {
                return service.getCode(token, phone, "6");
            } else if (requestCode == 293) {
                return service.demandCodeVerification(token, phone, getTvText(R.id.tv_confirmpay_code));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        // Closes the transfer's dialog before the base handling, so it does not stay open once the
        // call returns.
        if (requestCode == 274) {
            stopDialogProgress();
        }
        super.putNetSuccessMethod(call, response, requestCode);
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable throwable, int requestCode) {
        if (requestCode == 274) {
            stopDialogProgress();
        }
        super.putNetFailureMethod(call, throwable, requestCode);
    }

    @Override
    public void putNetSuccessMethod(String json, int requestCode) {
        try {
            super.putNetSuccessMethod(json, requestCode);
            // A sent code starts the countdown at 60. For 293, a result of 1 moves on to the
            // transfer and anything else shows the server's msg. Parsing exceptions are printed
            // and swallowed.
            if (requestCode == 275 || requestCode == 292) {
                setVerifyCode(60);
            } else if (requestCode == 293) {
                CommonBean bean = JSON.parseObject(json, CommonBean.class);
                if (bean.result == 1) {
                    getRequestProjectSingle(274);
                } else {
                    toast(bean.msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口未处理情况 处理公用方法
     */
    @Override
    public void doNetSuccess(String json, int requestCode, CommonBean requestHead) {
        super.doNetSuccess(json, requestCode, requestHead);
        // A verified code leads to the transfer, and a successful transfer closes the screen, so a
        // payment runs 276, then 274, then finish.
        if (requestCode == 276) {
            //验证码校验成功后付款
            getRequestProjectSingle(274);
        }

        if (requestCode == 274) {
            finish();
        }
    }

    /**
     * 获取验证码计时
     *
     * @param time 剩余秒数
     */
    private void setVerifyCode(int time) {
        // Each tick shows the remaining seconds in grey, disables the button and reposts itself on
        // mBasisHandler one second later with time - 1. Starting at 60 it runs 61 times, and at 0
        // the text, color and enabled state are restored so a new code can be requested.
        setTVText(time + "秒后重新发送", tvConfirmpaySendcode);
        setTVTextColor(R.color.text_grey, tvConfirmpaySendcode);
        setEnabledFalse(tvConfirmpaySendcode);
        if (time < 1) {
            setTVText("获取验证码", tvConfirmpaySendcode);
            setTVTextColor(R.color.light_gre, tvConfirmpaySendcode);
            setEnabledTrue(tvConfirmpaySendcode);
        } else {
            mBasisHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVerifyCode(time - 1);
                }
            }, 1000);
        }
    }

    @OnClick({R.id.tv_confirmpay_confirm, R.id.tv_confirmpay_rule, R.id.tv_confirmpay_sendcode, R.id.iv_confirmreceipt_check})
    public void onClickAliPay(View view) {
        // All four views route through the base onClickNetAvailable; the handling for each id is
        // in onClick(int) below.
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.iv_confirmreceipt_check:
                setCheckState(!checkState);
                break;
            case R.id.tv_confirmpay_rule:
                Intent intent = new Intent(context, WebviewActivity.class);
                // Opens the trade rules page in WebviewActivity, passing its address and title as
                // the url and title extras.
                intent.putExtra("url", "https://docs.example/需求项目交易说明.html");
                intent.putExtra("title", "需求项目交易说明");
                startActivity(intent);
                break;
            case R.id.tv_confirmpay_confirm:
                // Without the agreement check nothing is sent. With it, a typed code sends the 276
                // check, and when the test flag is on the transfer 274 is sent at once as well.
                if (checkState == true) {
                    if (isNotEmpty(getTvText(R.id.tv_confirmpay_code), "请先输入验证码!"))
                        getRequestCodeSingle(276);
                    if (state) getRequestProjectSingle(274);
                } else {
                    toast("请先阅读并同意交易规则说明!");
                }
                break;
            case R.id.tv_confirmpay_sendcode:
                getRequestCodeSingle(275);
                break;
        }
    }
}
