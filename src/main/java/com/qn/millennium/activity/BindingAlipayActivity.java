/*
 * Lets the user enter a payment account number and bind it to their account through a network
 * request. initData reads the token, user id and user type from preferencesUtils. Tapping the bind
 * button trims the input and, if it is not empty, starts request 132, for which
 * getApiServiceMethod supplies service.bindingPayment. The success callback turns the response
 * body into JSON with fastjson, reads its result code and shows a custom toast with a failure or a
 * success image and text; on success it also opens the wallet home page.
 */
package com.qn.millennium.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class BindingAlipayActivity extends BaseActivity {

    private String tag = "BindingAlipay";
    private String token;
    private long userId;
    private int userType;
    private String paymentNum;
    /**
     * Request code 132 ties this screen's bind request to its branches in getApiServiceMethod and
     * in the two result callbacks; getApiServiceMethod hands any other code to the superclass.
     */
    private int judge132 = 132;
    /**
     * fastjson writes a null body as the text "null", which is compared against this string.
     */
    private String nullValue = "null";
    private ToastUtils toastUtils;
    private TextView tvBounding;
    private ImageView imgBounding;
    private Drawable defaultBoundingImage;
    private CharSequence defaultBoundingText;

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etAlipayAcc)
    EditText etAlipayAcc;
    @BindView(R.id.tvBindings)
    TextView tvBindings;

    @Override
    protected int getLayoutId() {
        //状态栏透明和间距处理
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0以上版本设置黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_binding_alipay;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.binding_alipay));
        // The toast layout is inflated once and reused; its image and text views are kept so that
        // each result can change them before the toast is shown.
        View view = LayoutInflater.from(this).inflate(R.layout.toast_bounding, null);
        toastUtils = new ToastUtils(this, view, 500);
        imgBounding = (ImageView) view.findViewById(R.id.imgBounding);
        tvBounding = (TextView) view.findViewById(R.id.tvBounding);
        // The layout's original image and text are saved so that the success branch can restore
        // them after a failure has replaced them.
        defaultBoundingImage = imgBounding.getDrawable();
        defaultBoundingText = tvBounding.getText();
    }

    @Override
    protected void initData() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // Missing values default to 0 for both the user id and the user type.
        userId = preferencesUtils.getLongValue(Api.USERID, 0L);
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.tvBindings})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                // Both back controls open the wallet home page instead of calling finish.
                openActivity(MyWalletHomepageActivity.class);
                break;
            case R.id.tvBindings:
                // The trimmed text is stored in paymentNum, which getApiServiceMethod reads when
                // it builds the request, so it has to be set before getRequest runs.
                paymentNum = etAlipayAcc.getText().toString().trim();
                if (!StringUtils.isEmpty(paymentNum)) {
                    getRequest(judge132, Api.URL_BASE);
                } else {
                    showToast2("请输入正确的支付宝账号");
                }
                break;
        }

    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int judge) {
        if (judge == judge132) {
            // The token, user type, user id and account number are passed as read in initData and
            // onClick.
            return service.bindingPayment(token, userType, userId, paymentNum);
        }
        return super.getApiServiceMethod(service, judge);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int judge) {
        // The superclass handler runs first for every code; the rest applies only to request 132.
        super.putNetSuccessMethod(call, response, judge);
        if (judge == judge132) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==" + judge + ">" + json);
            // An empty body, or a null one turned into "null", skips the toast entirely.
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);
                // Result 0 shows the failure image and text, and result 1 restores the defaults
                // and opens the wallet page; any other code shows nothing.
                int result = veriCodeBean.getResult();
                if (result == 0) {
                    closeKeyBoard();
                    imgBounding.setImageResource(R.mipmap.binding_failed);
                    tvBounding.setText(getResources().getString(R.string.bind_fail));
                    toastUtils.show();
                } else if (result == 1) {
                    closeKeyBoard();
                    // On success the toast's layout default image and text are restored before
                    // it is shown.
                    imgBounding.setImageDrawable(defaultBoundingImage);
                    tvBounding.setText(defaultBoundingText);
                    toastUtils.show();
                    // The toast is shown before the wallet home page is opened.
                    openActivity(MyWalletHomepageActivity.class, true);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int judge) {
        super.putNetFailureMethod(call, t, judge);
        if (judge == judge132) {
            // Concatenating with an empty string gives the throwable's toString, its class name
            // and message, which is only logged; the user sees no message from this branch.
            String json = t + "";
            Logger.i(tag + judge + json);
        }
    }
}
