/*
 * Screen where a user enters a contact phone and a message to bid on a subject. Login values come
 * from stored preferences, and the subject id comes from the launching intent's extras. Startup
 * sends request 131, whose reply pre-fills the phone field, and the confirm button sends request
 * 163. getApiServiceMethod builds the call for each request code and reads the inputs at build
 * time. The success handler parses the JSON reply by the same code and opens the subject's details
 * when the bid result is 1.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.BindingBean;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

// 出价留言
public class BidMessageActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etBidPhone)
    EditText etBidPhone;
    @BindView(R.id.etBidMsg)
    EditText etBidMsg;
    @BindView(R.id.btnSureBid)
    Button btnSureBid;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    /**
     * Auth token read once in initValues and passed to both requests.
     */
    private String token;
    private String bidPhone;
    private int userType;
    private long userId;
    private Bundle mBundle;
    /**
     * Stays 0 when the activity is started without extras.
     */
    private long subjectId;
    private String tendererMessage = "";

    private final String TAG = "BidMessageActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bid_message;
    }

    @Override
    protected void initValues() {
        // Values read here are used later, when requests 131 and 163 are built.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.bid_message));
        // Missing preference keys give 0 for both the user id and the user type.
        userId = preferencesUtils.getLongValue(Api.USERID, 0L);
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            subjectId = mBundle.getLong("subjectId");
        }
    }

    @Override
    protected void initData() {
        // Request 131 fetches the user's binding info; its reply supplies the phone shown in the
        // input.
        getRequest(131, Api.URL_BASE);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int method) {
        // Request codes are plain ints shared with the success and failure handlers; any other
        // code falls through to the base class.
        if (method == 131) {
            return service.isBindingPayment(token, userType, userId);
        } else if (method == 163) {
            // The phone and message sent are read from the inputs when the request is built.
            bidPhone = etBidPhone.getText().toString();
            if (StringUtils.isEmpty(bidPhone)){
                showToast2(getResources().getString(R.string.ensure_right_tell));
            }else {
                if (!isMobileNO(bidPhone)){
                    showToast2(getResources().getString(R.string.ensure_right_tell));
                }
            }
            // The message may be empty; it replaces the default on each send.
            tendererMessage = etBidMsg.getText().toString();
            loge(subjectId + " - " + userType + " - " + userId + " - " + bidPhone + " - " + tendererMessage);
            return service.addMyproject(token, subjectId, userType, userId, bidPhone, tendererMessage);
        } else {
            return super.getApiServiceMethod(service, method);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int method) {
        super.putNetSuccessMethod(call, response, method);
        if (method == 131) {
            // Re-serialises the already parsed body to text so fastjson can map it onto the bean
            // class.
            String s = JSON.toJSONString(response.body());
            Logger.i("BidMessageActivityjson131==>" + s);
            // Skips parsing when the serialised body is empty or the text null, as it is for a
            // null body.
            if (s.isEmpty() || s.equals(null) || "null".equals(s)) {
                return;
            }
            BindingBean bindingBean = JSON.parseObject(s, BindingBean.class);
            bindingBean.getMsg();
            int result = bindingBean.getResult();
            // Results 0 and 1 both put the returned phone into the input; any other result leaves
            // the field as typed.
            if (result == 0){
                String phone = bindingBean.getPhone();
                etBidPhone.setText(phone);
            }else if (result == 1) {
                String phone = bindingBean.getPhone();
                etBidPhone.setText(phone);
            }
        }
        if (method == 163) {
            String s = JSON.toJSONString(response.body());
            Logger.i("BidMessageActivityjson163==>" + s);
            if (s.isEmpty() || s.equals(null) || "null".equals(s)) {
                return;
            }
            VeriCodeBean veriCodeBean = JSON.parseObject(s, VeriCodeBean.class);
            int result = veriCodeBean.getResult();
            String msg = veriCodeBean.getMsg();
            // Result 1 means the bid went through: show the message, then open the subject's
            // details with the same subjectId. Results 0, 2, 3 and 4 only show the server message,
            // and other values are ignored.
            switch (result) {
                case 0:
                    showToast2(msg);
                    break;
                case 1:
                    Bundle bundle = new Bundle();
                    bundle.putLong("subjectId",subjectId);
                    showToast2(msg);
                    openActivity(SubjectDetailsActivity.class,bundle);
                    break;
                case 2:
                case 3:
                case 4:
                    showToast2(msg);
                    break;
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int method) {
        super.putNetFailureMethod(call, t, method);
        // Failures are only logged with the tag and request code; the inputs are left as they are.
        if (method == 131) {
            Logger.i(TAG + 131 + t + "");
        }
        if (method == 163){
            Logger.i(TAG + 163 + t + "");
        }
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.btnSureBid})
    public void onClick(View view) {
        switch (view.getId()) {
            // Validates the phone before sending; an empty or non-mobile entry shows the toast and
            // sends nothing.
            case R.id.btnSureBid:
                // 确认出价按钮
                String phone = etBidPhone.getText().toString();
                if (StringUtils.isEmpty(phone) || !isMobileNO(phone)) {
                    showToast2(getResources().getString(R.string.ensure_right_tell));
                    break;
                }
                getRequest(163, Api.URL_BASE);
                break;
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
        }
    }
}
