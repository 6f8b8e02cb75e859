/*
 * Shows the user's points: a total, per-source figures, and a ring chart of each source's share.
 * initValues reads the token and user type from preferences, chooses the chart colors and whether
 * the consulting row shows, and then requests code 199. getApiServiceMethod maps that code to
 * queryIntegratedIntegral with the token, and the success and failure handlers act on replies
 * tagged with the same code. A successful reply's result code selects a toast, an empty state, or
 * filling in the views and chart. The totals kept in fields are later handed to
 * PointsDetailsActivity.
 */
package com.qn.millennium.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ComprehensiveIntegralBean;
import com.qn.millennium.bean.IntegralBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.widget.RingView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class IntegralActivity extends BaseActivity {
    @BindView(R.id.tvIntegralMy)
    TextView tvIntegralMy;
    @BindView(R.id.tvWholeIntegral)
    TextView tvWholeIntegral;
    @BindView(R.id.rlPointsDetails)
    RelativeLayout rlPointsDetails;
    @BindView(R.id.rlPointsDescription)
    RelativeLayout rlPointsDescription;
    @BindView(R.id.tvTotalProject)
    TextView tvTotalProject;
    @BindView(R.id.tvTotalLibray)
    TextView tvTotalLibray;
    @BindView(R.id.tvCountTotalConsultation)
    TextView tvCountTotalConsultation;
    @BindView(R.id.tvCertificationAward)
    TextView tvCertificationAward;
    @BindView(R.id.llConsultingPoints)
    LinearLayout llConsultingPoints;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.ringView)
    RingView ringView;
    @BindView(R.id.llWithIntegral)
    LinearLayout llWithIntegral;
    @BindView(R.id.llWoodIntegral)
    LinearLayout llWoodIntegral;
    private String token;
    /**
     * Set only by a reply with result 1 and 0 until then, so opening the details screen earlier
     * passes zeros; the same holds for regAward and certificationAward.
     */
    private float countTotal;
    /**
     * One color per ring segment, in the order project, library, other, consulting.
     */
    private int[] colors1 = {0xFF34ADFD, 0xFFFAD181, 0xFF59AFB9, 0xFFFD8787};
    /**
     * Request code that ties the request made in initValues to the handlers below.
     */
    private int judge199 = 199;
    /**
     * JSON.toJSONString of a null body yields the text "null", which this value is compared
     * against.
     */
    private String nullValue = "null";
    private float regAward;
    private float certificationAward;
    private String tag ="IntegralActivity";
    private int userType;
    private int judge1 = 1;
    private int judge2 = 2;

    @Override
    protected int getLayoutId() {
        // Runs before the layout id is returned, so status bar styling is set before content. On
        // API 23 and up, content draws behind the status bar and its icons turn dark for the white
        // bar.
        setTranslucentStatus(R.color.white);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_integral;
    }

    @Override
    protected void initValues() {
        tvTitle.setText("我的积分");

        token = preferencesUtils.getStringValue(Api.TOKEN);
        // Defaults to 0 when unset. Any value other than 1 or 2 keeps the initial four colors,
        // leaves the consulting row as laid out, and later draws no ring.
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        if (userType == judge1) {
            colors1 = new int[]{0xFF34ADFD, 0xFFFAD181, 0xFF59AFB9, 0xFFFD8787};
            llConsultingPoints.setVisibility(View.VISIBLE);
        } else if (userType == judge2) {
            colors1 = new int[]{0xFF34ADFD, 0xFFFAD181, 0xFF59AFB9};
            llConsultingPoints.setVisibility(View.GONE);
        }
        getRequest(judge199, Api.URL_BASE);
    }

    /**
     * Passes four segment values, in the given order, to the ring together with colors1; for user
     * type 1 they line up with its four colors.
     */
    public void showRing(float a, float b, float c, float d) {
        ArrayList<Float> percentages = new ArrayList<>();
        percentages.add(a);
        percentages.add(b);
        percentages.add(c);
        percentages.add(d);

        ringView.initData(percentages, colors1);
    }

    /**
     * Three-segment variant for user type 2, whose colors1 has three entries and no consulting
     * share.
     */
    public void showRing2(float a, float b, float c) {
        ArrayList<Float> percentages = new ArrayList<>();
        percentages.add(a);
        percentages.add(b);
        percentages.add(c);

        ringView.initData(percentages, colors1);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlPointsDetails, R.id.rlPointsDescription, R.id.imgBtnBack, R.id.rlback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                // Both back controls open MainActivity with "count" set to 2 instead of finishing
                // this screen.
                Bundle bundle=new Bundle();
                bundle.putInt("count",2);
                openActivity(MainActivity.class, bundle);
                break;
            case R.id.rlPointsDetails:
                Bundle bundle1 =new Bundle();
                // The values from the last successful reply, or zeros if none has arrived.
                bundle1.putFloat("countTotal",countTotal);
                bundle1.putFloat("regAward",regAward);
                bundle1.putFloat("certificationAward",certificationAward);
                openActivity(PointsDetailsActivity.class,bundle1,false);
                break;
            case R.id.rlPointsDescription:

                openActivity(IntegralDescriptionActivity.class,false);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requesCode) {
        if (requesCode == judge199) {

            return myService.queryIntegratedIntegral(token);
        }
        // Other codes fall through to the base class.
        return super.getApiServiceMethod(myService, requesCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requesCode) {
        super.putNetSuccessMethod(call, response, requesCode);

        if (requesCode == judge199) {
            // The body is turned back into JSON text and parsed into the bean, because the call is
            // typed as Object.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag+"json1"+99+"==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ComprehensiveIntegralBean bean = JSON.parseObject(json, ComprehensiveIntegralBean.class);


                int result = bean.getResult();
                String msg = bean.getMsg();
                // Results -1 and 2 show the server's message, 0 switches to the empty layout, and
                // 1 fills in the views; any other value changes nothing.
                switch (result) {
                    case -1:
                        showToast2(msg);
                        break;
                    case 0:
                        llWoodIntegral.setVisibility(View.VISIBLE);
                        llWithIntegral.setVisibility(View.GONE);
                        break;
                    case 1:
                        IntegralBean data = bean.getData();

                        countTotal = data.getCountTotal();
                        tvIntegralMy.setText(countTotal + "");
                        tvWholeIntegral.setText(countTotal + "");

                        float countTotalProject = data.getCountTotalProject();
                        tvTotalProject.setText(countTotalProject + "");
                        float countTotalLibray = data.getCountTotalLibray();
                        tvTotalLibray.setText(countTotalLibray + "");

                        float countTotalConsultation = data.getCountTotalConsultation();
                        tvCountTotalConsultation.setText(countTotalConsultation + "");

                        certificationAward = data.getCertificationAward();
                        regAward = data.getRegAward();
                        // The floats are added before the string is appended, so regAward 5.0 and
                        // certificationAward 10.0 show "15.0" rather than the two numbers side by
                        // side.
                        tvCertificationAward.setText(certificationAward+regAward + "");

                        float projectPerc = data.getProjectPerc();
                        float librayPerc = data.getLibrayPerc();
                        float consultationPerc = data.getConsultationPerc();
                        float regAwardPerc = data.getRegAwardPerc();

                        float certificationAwardPerc = data.getCertificationAwardPerc();

                        // Registration and certification shares are merged into one segment; for
                        // example, 10 and 5 give 15.
                        float otherPerc=regAwardPerc+certificationAwardPerc;
                        // Segment order is project, library, other, and then consulting for type 1
                        // only.
                        if (userType==judge1){
                        showRing(projectPerc, librayPerc, otherPerc, consultationPerc);
                        }else if (userType==judge2){
                            showRing2(projectPerc, librayPerc, otherPerc);
                        }
                        break;
                    case 2:
                        showToast2(msg);
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requesCode) {
        super.putNetFailureMethod(call, t, requesCode);
        if (requesCode == judge199) {
            // A failure is only logged, so the views keep their layout values.
            String t1 = t + "";
            Logger.i(tag+"1"+99 + t1);
        }

    }
}
