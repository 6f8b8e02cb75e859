/*
 * Shows the state of a personal certification according to the cerInfo extra. "submit" or "create"
 * shows the submission panel, while "cersuccess" or "cerfail" selects the result panels and
 * fetches the stored certification record. The fetch is requested in initData with flag judge93.
 * getApiServiceMethod supplies the perReview call using the token and userId read in initValues,
 * and putNetSuccessMethod fills the panel and keeps the first record in queryReturnBean. That
 * record is later handed, field by field, to CertificationInfoActivity when the user asks to
 * certify again.
 */
package com.qn.millennium.activity.center.personal;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.activity.task.MyTaskActivity;
import com.qn.millennium.activity.task.TaskTotalActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.QueryBean;
import com.qn.millennium.bean.QueryReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人认证
 */

public class CertificationNameActivity extends BaseActivity {
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvIdNumber)
    TextView tvIdNumber;
    @BindView(R.id.tvIdNumberValidity)
    TextView tvIdNumberValidity;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.rlCerSuccess)
    RelativeLayout rlCerSuccess;
    @BindView(R.id.rlFail)
    RelativeLayout rlFail;
    @BindView(R.id.tvAgainCertification)
    TextView tvAgainCertification;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvSuccessName)
    TextView tvSuccessName;
    @BindView(R.id.llCerSubmit)
    RelativeLayout llCerSubmit;

    private Bundle mBundle;
    /**
     * Mode string from the extras. It is read again by onClick and putNetSuccessMethod, so it must
     * stay set for the activity's lifetime.
     */
    private String cerInfo;
    /**
     * First record from the last successful judge93 response, read when tvAgainCertification is
     * tapped.
     */
    private QueryReturnBean queryReturnBean;
    private String reson;
    /**
     * Chooses where back goes in submit mode. judge7 and judge8 select the two task screens, and
     * any other value, including the default 0, falls back to MainActivity.
     */
    private int createTask;


    private final String TAG = "CertificationName";
    private String token;
    private long userId;
    private String submit = "submit";
    private String create = "create";
    private String cerFail = "cerfail";
    private String cerSuccess = "cersuccess";
    private String nullValue = "null";
    private String queSuccess = "查询成功";
    /**
     * An expiry equal to either of these two strings is shown as the long-term label instead of a
     * date.
     */
    private String soFar1 = "2100-12-31";
    private String soFar2 = "2100-01-01";
    private int judge7 = 7;
    private int judge8 = 8;
    private int judge93 = 93;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);//状态栏颜色
        // The light status bar flag exists only from API 23, hence the version check.
        // LAYOUT_FULLSCREEN lets the layout extend under the translucent status bar, and the light
        // flag gives dark icons on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_certification_name;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.certification));

        // Both values are sent with perReview. userId becomes 0 when nothing is stored.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userId = preferencesUtils.getLongValue(Api.USERID, 0);
    }

    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();
        if (null != mBundle) {
            cerInfo = mBundle.getString("cerInfo");
            createTask = mBundle.getInt("createTask", 0);
            Logger.i("CertificationNamecreateTask-->" + createTask);
            // Submit and create modes need no server data, so no request is made for them.
            if (cerInfo.equals(submit) || cerInfo.equals(create)) {
                llCerSubmit.setVisibility(View.VISIBLE);
                rlCerSuccess.setVisibility(View.GONE);
                rlFail.setVisibility(View.GONE);
            } else if (cerInfo.equals(cerSuccess)) {
                llCerSubmit.setVisibility(View.GONE);
                rlCerSuccess.setVisibility(View.VISIBLE);
                rlFail.setVisibility(View.GONE);

                getRequest(judge93, Api.URL_BASE);
            } else if (cerInfo.equals(cerFail)) {
                // In fail mode only the reason is set here. The failure panel becomes visible only
                // after the record arrives in putNetSuccessMethod.
                reson = mBundle.getString("reson");
                tvReason.setText("未通过原因：" + reson);

                getRequest(judge93, Api.URL_BASE);
            }
        }
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvAgainCertification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                // Only submit mode redirects; create and the two result modes just close this
                // screen. Example: in submit mode, createTask 8 opens TaskTotalActivity, while
                // createTask 3 opens MainActivity with count 2.
                if (cerInfo.equals(submit)) {
                    if (createTask == judge7) {
                        openActivity(MyTaskActivity.class);
                    } else if (createTask == judge8) {
                        openActivity(TaskTotalActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("count", 2);

                        openActivity(MainActivity.class, bundle);
                    }

                } else {
                    finish();
                }
                break;
            case R.id.tvAgainCertification:
                // Copies the record saved by putNetSuccessMethod into extras, so the info screen
                // starts prefilled. createTask is passed on as well.
                String realName = queryReturnBean.getRealName();
                String hoid = queryReturnBean.getHoid();
                String expireTime = queryReturnBean.getExpireTime();
                String address = queryReturnBean.getAddress();
                String cordBack = queryReturnBean.getCordBack();
                String idCard = queryReturnBean.getIdCard();
                String sex = queryReturnBean.getSex();
                String cordFront = queryReturnBean.getCordFront();

                Bundle bundle = new Bundle();
                bundle.putString("realName", realName);
                bundle.putString("hoid", hoid);
                bundle.putString("expireTime", expireTime);
                bundle.putString("address", address);
                bundle.putString("cordBack", cordBack);
                bundle.putString("idCard", idCard);
                bundle.putString("sex", sex);
                bundle.putString("cordFront", cordFront);
                bundle.putInt("createTask", createTask);

                openActivity(CertificationInfoActivity.class, bundle, false);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int flag) {
        // Other flags are left to BaseActivity.
        if (flag == judge93) {
            return apiService.perReview(token, userId);
        }
        return super.getApiServiceMethod(apiService, flag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int flag) {
        super.putNetSuccessMethod(call, response, flag);
        if (flag == judge93) {
            // The body is serialised back to text with fastjson and then parsed into QueryBean.
            // The checks skip an empty string and the literal text held in nullValue, which is
            // what a null body serialises to.
            String json93 = JSON.toJSONString(response.body());
            Logger.i("CertificationNamejson93==>" + json93);

            if (!StringUtils.isEmpty(json93) && !json93.equals(nullValue)) {
                QueryBean queryBean = JSON.parseObject(json93, QueryBean.class);
                // Records are used only when msg equals the success text. Any other message leaves
                // the panels as they are.
                if (queryBean.getMsg().equals(queSuccess)) {
                    List<QueryReturnBean> list = queryBean.getData();
                    if (cerInfo.equals(cerFail)) {
                        llCerSubmit.setVisibility(View.GONE);
                        rlCerSuccess.setVisibility(View.GONE);
                        rlFail.setVisibility(View.VISIBLE);
                    }

                    // Only the first record is shown and kept.
                    queryReturnBean = list.get(0);
                    String realName = queryReturnBean.getRealName();
                    tvSuccessName.setText(realName);

                    String expireTime = queryReturnBean.getExpireTime();
                    if (expireTime.equals(soFar1) || expireTime.equals(soFar2)) {
                        expireTime = "长期";
                    }
                    tvIdNumberValidity.setText(expireTime);

                    String idCard = queryReturnBean.getIdCard();
                    idCard = hideId(idCard);
                    tvIdNumber.setText(idCard);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int flag) {
        super.putNetFailureMethod(call, t, flag);
        if (flag == judge93) {
            // Concatenating with an empty string yields text even when t is null.
            String failure = "" + t;
            Logger.i("CertificationName93" + failure);
        }
    }

    /**
     * 隐藏身份证号中间部分
     */
    public String hideId(String idCard) {
        // Keeps the first three and last four characters and replaces the range from index 3 to
        // length-4 with length-7 stars, so the length is unchanged. Example: ABCDEFGHIJ (10
        // characters) becomes ABC***GHIJ, and a 7-character input comes back unchanged.
        StringBuilder build = new StringBuilder(idCard);
        int length = idCard.length();
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < (length - 7); i++) {
            temp.append("*");
        }
        build.replace(3, idCard.length() - 4, String.valueOf(temp));

        return build.toString();
    }
}
