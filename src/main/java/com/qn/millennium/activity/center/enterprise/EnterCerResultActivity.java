/*
 * Shows the state of the enterprise certification passed in the extras. initValues hides all four
 * panels, then shows the one that fits certificationStatus. For a certified enterprise it asks
 * entLegReview for the legal person's data, which putNetSuccessMethod writes into the success
 * panel. The buttons lead back into the certification steps and close this screen.
 */
package com.qn.millennium.activity.center.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.LegalBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 企业认证结果
 *      extras certificationStatus: "1" 认证成功, "3" 认证不完整, "5" 认证失败 (failReason), "6" 已提交, "7" 待审核
 */
public class EnterCerResultActivity extends BaseActivity {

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
    @BindView(R.id.rlCerSubmit)
    RelativeLayout rlCerSubmit;
    @BindView(R.id.rlImperfect)
    RelativeLayout rlImperfect;
    @BindView(R.id.tvContinueCert)
    TextView tvContinueCert;
    @BindView(R.id.rlFail)
    RelativeLayout rlFail;
    @BindView(R.id.tvAgainCertification)
    TextView tvAgainCertification;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.rlCerSuccess)
    RelativeLayout rlCerSuccess;
    @BindView(R.id.tvSuccessName)
    TextView tvSuccessName;
    @BindView(R.id.tvIdNumber)
    TextView tvIdNumber;
    @BindView(R.id.tvIdNumberValidity)
    TextView tvIdNumberValidity;

    private String token;
    /**
     * Read from the USERID preference and sent as the id of entLegReview; 0 when nothing is
     * stored.
     */
    private long eid;
    /**
     * Request code of the entLegReview call.
     */
    private final int judge123 = 123;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        return R.layout.activity_enter_cer_result;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        eid = preferencesUtils.getLongValue(Api.USERID, 0L);
        tvTitle.setText("企业认证");
        rlAddRight.setVisibility(View.GONE);
        // All panels start hidden, so exactly one is visible after the switch.
        rlCerSubmit.setVisibility(View.GONE);
        rlImperfect.setVisibility(View.GONE);
        rlFail.setVisibility(View.GONE);
        rlCerSuccess.setVisibility(View.GONE);
        // Never null: missing extras give "", and getString with a default also gives "" for an
        // absent or null value, so the switch cannot throw.
        String status = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("certificationStatus", "");
        switch (status) {
            case "1":
                rlCerSuccess.setVisibility(View.VISIBLE);
                // The name and ID fields of this panel stay empty until the request answers.
                getRequest(judge123, Api.URL_BASE);
                break;
            case "3":
                rlImperfect.setVisibility(View.VISIBLE);
                break;
            case "5":
                rlFail.setVisibility(View.VISIBLE);
                // Extras exist here, since status "5" can only have come from them.
                tvReason.setText(getIntent().getExtras().getString("failReason", ""));
                break;
            // Any other value, including "" when nothing was passed, lands on the submitted panel.
            default: // "6" 已提交, "7" 待审核
                rlCerSubmit.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvContinueCert, R.id.tvAgainCertification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.tvContinueCert: // 继续认证: 法人认证
                openActivity(LegalPersonActivity.class);
                // The screen is finished after opening the next step, so going back from there
                // does not return to this result screen.
                finish();
                break;
            case R.id.tvAgainCertification: // 重新认证
                openActivity(EnterRealNameCerActivity.class);
                finish();
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int taskId) {
        if (taskId == judge123) {
            return apiService.entLegReview(token, eid);
        }
        return super.getApiServiceMethod(apiService, taskId);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int taskId) {
        super.putNetSuccessMethod(call, response, taskId);
        if (taskId == judge123) {
            // The body is rewritten as JSON and read as LegalBean; an empty result or the text
            // "null" (no body) is skipped.
            String json = JSON.toJSONString(response.body());
            if (!StringUtils.isEmpty(json) && !"null".equals(json)) {
                LegalBean legalBean = JSON.parseObject(json, LegalBean.class);
                // Without data the three fields stay empty.
                if (legalBean.getData() != null) {
                    tvSuccessName.setText(legalBean.getData().getName());
                    tvIdNumber.setText(legalBean.getData().getIdCardNum());
                    tvIdNumberValidity.setText(legalBean.getData().getExpireTime());
                }
            }
        }
    }
}
