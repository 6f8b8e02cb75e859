/*
 * Shows the wallet home screen: it sizes a status-bar placeholder, reads the saved token, user id
 * and user type, and sends two requests, 131 asking whether an Alipay account is bound and 198
 * fetching transaction totals. getApiServiceMethod builds the call for each id, and
 * putNetSuccessMethod parses the reply under the same id, filling the bound/unbound label, the
 * masked phone and the total shown under the ring. Tapping the income or expenditure tab changes
 * inexType and sends request 198 again. The bind row opens one of two screens, chosen by the label
 * text the 131 reply wrote.
 */
package com.qn.millennium.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.BindingBean;
import com.qn.millennium.bean.TransactionInformationBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.ScreenInfoUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.widget.RingView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的钱包首页
 */
public class MyWalletHomepageActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;

    @BindView(R.id.tvAdd)
    TextView tvAdd;

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    //状态栏高度
    private int statusBarHeight;

    @BindView(R.id.cluWallet)
    LinearLayout cluWallet;

    //圆环
    @BindView(R.id.ringView)
    RingView ringView;
    //无数据时圆环的颜色
    private int[] colors1 = {0xffe0f7f8, 0xfffad181, 0xff59afb9, 0xffececec};
    //有数据时圆环的颜色
    private int[] colors2 = {0xff34adfd, 0xfffad181, 0xff59afb9, 0xffececec};

    @BindView(R.id.tvBindOrNot)
    TextView tvBindOrNot;

    @BindView(R.id.rlBindOrNot)
    RelativeLayout rlBindOrNot;

    @BindView(R.id.rlTransactionDetails)
    RelativeLayout rlTransactionDetails;

    @BindView(R.id.tvProjectPercentage)
    TextView tvProjectPercentage;

    @BindView(R.id.llTotalIncome)
    LinearLayout llTotalIncome;

    /**暂无收益*/
    @BindView(R.id.tvNoProfitPresent)
    TextView tvNoProfitPresent;

    /**支出/收益总额*/
    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;

    /**收益*/
    @BindView(R.id.tvIncome)
    TextView tvIncome;

    /**支出*/
    @BindView(R.id.tvExpenditure)
    TextView tvExpenditure;

    /**支出总额或收益总额*/
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;

    private float expenditure;//支出总额
    private float income;//收益总额
    /**
     * Read from preferences in initValues and sent with both requests.
     */
    private String token;
    /**
     * Falls back to 0 when nothing is stored, as does userType.
     */
    private long userId;
    private int userType;
    private String mobPhone;//手机号
    /**
     * Masked form of mobPhone produced by hidePhone; both forms are handed to the next screen.
     */
    private String phone;//隐藏手机
    private String paymentNum;//支付宝账号
    private String bindingState;
    /**
     * Request ids: the same value picks the call in getApiServiceMethod and the branch in both
     * callbacks.
     */
    private int judge131=131;
    private int judge198=198;
    /**
     * The two values inexType can hold, compared in the 198 success branch to choose which total
     * to show.
     */
    private int judge1=1;
    private int judge2=2;
    /**
     * fastjson writes a null body as the text null, so that text is treated like an empty reply.
     */
    private String nullValue="null";
    /**
     * onClick compares these with the text of tvBindOrNot, so they must equal the strings the 131
     * reply writes there.
     */
    private String unbound="未绑定";
    private String bound="已绑定";
    private String bindOrNot="";
    private String tag="MyWalletHomepageActivity";
    /**查询收支1支出2收益*/
    private int inexType=2;
    @Override
    protected int getLayoutId() {
        // Measured here because initValues sizes viewStatusBar from it, so it must be set before
        // initValues runs.
        statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);
        ScreenInfoUtils.fullScreen(MyWalletHomepageActivity.this);
        return R.layout.activity_my_wallet_homepage;
    }

    @Override
    protected void initValues() {
        cluWallet.setBackgroundColor(ContextCompat.getColor(this,R.color.transparent));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight);
        viewStatusBar.setLayoutParams(params);
        viewStatusBar.setBackground(ContextCompat.getDrawable(this,R.mipmap.per_status_bar_bg));
        // The layout-fullscreen flag lets content draw under the status bar, where the placeholder
        // view sits; it is only set on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        token = preferencesUtils.getStringValue(Api.TOKEN);
        userId = preferencesUtils.getLongValue(Api.USERID, 0L);
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        tvTitle.setTextColor(ContextCompat.getColor(this,R.color.white));
        tvTitle.setText(getResources().getString(R.string.my_wallet));
        // Both queries go out together; each success branch updates its own views.
        getRequest(judge131, Api.URL_BASE);
        getRequest(judge198, Api.URL_BASE);
    }

    @Override
    protected void initData() {
        // inexType starts at 2, so the screen opens on income and that tab is disabled to keep it
        // from re-sending the same query.
        tvIncome.setEnabled(false);
    }

    /**
     * Both ring methods pass a single segment of 10 and differ only in the first color: colors1
     * for a failed query, colors2 for a successful one.
     */
    public void showRing() {
        ArrayList<Float> percents = new ArrayList<>();
        percents.add(10f);

        ringView.initData(percents, colors1);
    }
    public void showRing2() {
        ArrayList<Float> percents = new ArrayList<>();
        percents.add(10f);
        ringView.initData(percents, colors2);
    }
    @OnClick({R.id.rlback, R.id.imgBtnBack,R.id.rlBindOrNot, R.id.rlTransactionDetails,R.id.tvExpenditure,R.id.tvIncome})
    public void onClick(View v) {
        Bundle b=new Bundle();
        switch (v.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
            case R.id.rlBindOrNot://绑定解绑
                // The route depends on the label text; until the 131 reply sets it to one of the
                // two strings, a tap does nothing.
                bindOrNot=tvBindOrNot.getText().toString();
                if (bindOrNot.equals(unbound)){
                    bindingState="未绑定";
                    b.putString("phone", phone);
                    b.putString("mobPhone",mobPhone);
                    b.putString("bindingState", bindingState);
                    // The unbound screen gets both phone forms and the state but no account
                    // number.
                    openActivity(UnboundAlipayActivity.class, b, false);
                }else if (bindOrNot.equals(bound)){
                    bindingState="已绑定";
                    b.putString("phone", phone);
                    b.putString("mobPhone",mobPhone);
                    b.putString("paymentNum", paymentNum);
                    b.putString("bindingState", bindingState);
                    openActivity(MyWalletActivity.class, b, false);
                }
                break;
            case R.id.rlTransactionDetails://交易详情
                openActivity(TransactionDetailsActivity.class, false);
                break;
            case R.id.tvExpenditure://支出
                tvTotalAmount.setText("支出总额");
                tvExpenditure.setTextColor(ContextCompat.getColor(this, R.color.light_gre));
                tvIncome.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
                // Set before the request so getApiServiceMethod reads the new type; the chosen tab
                // is then disabled and the other re-enabled.
                inexType=1;
                getRequest(judge198, Api.URL_BASE);
                tvExpenditure.setEnabled(false);
                tvIncome.setEnabled(true);
                break;
            case R.id.tvIncome://收益
                tvTotalAmount.setText("收益总额");
                tvExpenditure.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
                tvIncome.setTextColor(ContextCompat.getColor(this, R.color.light_gre));
                inexType=2;
                getRequest(judge198, Api.URL_BASE);
                tvExpenditure.setEnabled(true);
                tvIncome.setEnabled(false);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService mMyService, int what) {
        if (what == judge131) {//是否已绑定支付宝接口
            return mMyService.isBindingPayment(token,userType,userId);
        }else if (what==judge198){//交易信息查询
            // inexType is read when the call is built, so it reflects the tab selected at that
            // moment; the last two arguments are sent empty.
            return mMyService.selAllOrder(token,inexType,"","");
        }
        return super.getApiServiceMethod(mMyService, what);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int id) {
        super.putNetSuccessMethod(call, response, id);
        if (id == judge131) {//是否已绑定支付宝接口
            // The body arrives as a generic object, so it is written back to JSON text and parsed
            // into the bean.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag+"json131==>"+json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {
                BindingBean bean = JSON.parseObject(json,BindingBean.class);
                int result=bean.getResult();
                // Results other than 0 and 1 leave the label and stored phone unchanged.
                switch (result){
                    case 0://未绑定支付宝
                        mobPhone=bean.getPhone();
                        // hidePhone needs a non-null phone of at least seven characters.
                        String hidenPhone=hidePhone(mobPhone);
                        phone=hidenPhone;
                        tvBindOrNot.setText("未绑定");
                        break;
                    case 1://已经绑定支付宝
                        mobPhone=bean.getPhone();
                        String hidePhone =hidePhone(mobPhone);
                        phone=hidePhone;
                        tvBindOrNot.setText("已绑定");
                        paymentNum =bean.getPaymentNum();
                        break;
                }

            }
        }
        if (id == judge198) {//交易信息查询
            String json = JSON.toJSONString(response.body());
            Logger.i(tag+"json198==>"+json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {
                TransactionInformationBean bean = JSON.parseObject(json,TransactionInformationBean.class);
                int result=bean.getResult();
                String msg=bean.getMsg();
                // 0 shows the ring in no-data colors with the no-profit text, 1 shows the total, 2
                // only toasts the server message, and any other value changes nothing.
                switch (result){
                    case 0://失败
                        showRing();
                        tvNoProfitPresent.setVisibility(View.VISIBLE);
                        llTotalIncome.setVisibility(View.GONE);
                        tvProjectPercentage.setVisibility(View.GONE);
                        break;
                    case 1://成功
                        showRing2();
                        expenditure = bean.getExpenditure();
                        income = bean.getIncome();
                        // Both totals are stored but only the one for the selected tab is shown; a
                        // float joined to text prints a whole amount as, for example, 1500.0.
                        if (inexType==judge1){
                            tvTotalIncome.setText(""+expenditure);
                        }else if (inexType==judge2){
                            tvTotalIncome.setText(""+income);
                        }
                        tvNoProfitPresent.setVisibility(View.GONE);
                        llTotalIncome.setVisibility(View.VISIBLE);
                        tvProjectPercentage.setVisibility(View.GONE);
                        break;
                    case 2:
                        showToast(msg);
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable e, int id) {
        super.putNetFailureMethod(call, e, id);
        if (id==judge131) {//是否已绑定支付宝接口
            // Failures are only logged; the views keep whatever the last success put there.
            String string = e + "";
            Logger.i(tag+"131"+string);
        }
        if (id==judge198) {//交易信息查询
            String string = e + "";
            Logger.i(tag+"198"+string);
        }
    }

    /**
     * 隐藏手机号码，保留前3位和后4位
     */
    public String hidePhone(String phone) {

        // For an 11-character number the loop runs i = 3 to 6, giving four stars, and replace(3,
        // 7, "****") keeps characters 0–2 and 7–10. A 7-character input gets no stars and comes
        // back unchanged; anything shorter makes end fall below start and replace throws
        // StringIndexOutOfBoundsException.
        StringBuilder sb = new StringBuilder(phone);
        int length = phone.length();
        StringBuilder newStr = new StringBuilder();
        for (int i = 3; i < length - 4; i++) {
            newStr.append("*");
        }
        sb.replace(3, phone.length() - 4, newStr.toString());
        return sb.toString();
    }

}
