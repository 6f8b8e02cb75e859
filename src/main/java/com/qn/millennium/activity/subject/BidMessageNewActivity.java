/*
 * Screen for leaving a phone number and message when bidding on a demand project, gated by a rules
 * checkbox. Startup shows the stored phone, masked, as the input hint, reads the subject id from
 * the intent extras and sends request 131, whose reply is parsed into a binding bean. Pressing the
 * confirm area picks the typed phone or the stored one, checks its length and the checkbox, stores
 * the message and sends request 163. On a successful reply, the message parsed by the base class
 * is shown as a toast and the screen closes.
 */
package com.qn.millennium.activity.subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.activity.common.WebviewActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.BindingBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;

/**
 * 需求项目出价留言页面
 */
public class BidMessageNewActivity extends BaseSimpleActivity {

    @BindView(R.id.etBidPhone)
    EditText etBidPhone;
    @BindView(R.id.etBidMsg)
    EditText etBidMsg;
    @BindView(R.id.iv_confirmreceipt_check)
    ImageView ivConfirmreceiptCheck;
    private String bidPhone;
    private Bundle mBundle;
    private long subjectId;
    private String tendererMessage = "";
    /**
     * Whether the rules checkbox is ticked; it starts false, and sending is blocked while it is
     * false.
     */
    private boolean checkState;

    @Override
    public void initView() {
        super.initView();
        initTitle("投标留言");
        // Only a masked form of the stored phone is shown, and only as a hint, so an empty input
        // later falls back to the full stored number.
        if (areNotEmpty(phoneNum)) {
            etBidPhone.setHint(CommonUtils.getSecretPhone(phoneNum));
        }
        // Applies the current flag so the icon matches it from the start.
        setCheckState(checkState);
    }

    /**
     * Keeps the flag and the icon in step; every change to checkState goes through here.
     */
    private void setCheckState(boolean checkState) {
        this.checkState = checkState;
        // Boxing the id as an Integer makes Glide load it as a resource id.
        Glide.with(mActivity).load(Integer.valueOf(checkState ? R.mipmap.member_selected : R.mipmap.member_normal)).into(ivConfirmreceiptCheck);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bid_message_new;
    }

    @Override
    public void initData() {
        super.initData();
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            subjectId = mBundle.getLong("subjectId");
        }

        // subjectId is still 0 here when the activity was started without extras.
        getRequest(131);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int method) {
        // Any exception while building a call is printed, and the base class's call for that code
        // is returned instead.
        try {
            if (method == 131) {
                return service.isBindingPayment(token, userType, userId);
            } else if (method == 163) {
                loge(token + " " + subjectId + " " + userType + " " + userId + " " + bidPhone + " " + tendererMessage);
                return service.addMyprojectNew(token, subjectId, userType, userId, bidPhone, tendererMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, method);
    }

    @Override
    public void doNetSuccess(String json, int method, CommonBean t) {
        super.doNetSuccess(json, method, t);
        // For request 163 the parsed message is shown and the screen finishes; other codes get
        // only the base handling.
        if (method == 163) {
            toast(t.message);
            finish();
        }
    }

    @Override
    public void putNetSuccessMethod(String json, int method) {
        super.putNetSuccessMethod(json, method);
        if (method == 131) {

            BindingBean bindingBean = JSON.parseObject(json, BindingBean.class);
            int result = bindingBean.getResult();
            if (result == 0) {
                String phone = bindingBean.getPhone();
            } else if (result == 1) {
                String phone = bindingBean.getPhone();
            }
        }

    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.mShadowLayout, R.id.tv_bidmessage_rule, R.id.iv_confirmreceipt_check})
    public void onClickBigMessage(View view) {
        // Exceptions from any case are printed and swallowed, leaving the screen open.
        try {
            switch (view.getId()) {
                case R.id.iv_confirmreceipt_check:
                    setCheckState(!checkState);
                    break;
                case R.id.tv_bidmessage_rule:
                    // Opens the trading rules page in the app's web view, passing the page address
                    // and its title as extras.
                    Intent intent = new Intent(context, WebviewActivity.class);
                    intent.putExtra("url", "https://privacy.example-app.example/需求项目交易说明.html");
                    intent.putExtra("title", "需求项目交易说明");
                    startActivity(intent);
                    break;
                case R.id.mShadowLayout:
                    // 确认出价按钮
                    bidPhone = areEmpty(etBidPhone.getText().toString()) ? phoneNum : etBidPhone.getText().toString();
                    // Only the length is checked, so any 11 characters pass.
                    if (StringUtils.isEmpty(bidPhone) || bidPhone.length()!=11) {
                        toast(getResources().getString(R.string.ensure_right_tell));
                        return;
                    }
                    // The rules checkbox must be ticked before a bid is sent.
                    if (!checkState) {
                        toast("请先阅读并同意交易规则说明!");
                        return;
                    }
                    tendererMessage = etBidMsg.getText().toString();
                    // bidPhone and tendererMessage are set before this call because
                    // getApiServiceMethod reads them when it builds request 163.
                    getRequestProjectSingle(163);
                    break;
                case R.id.imgBtnBack:
                case R.id.rlback:
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
