/*
 * Shows a breakdown of the user's points. Three overall figures arrive as Intent extras and go
 * straight into the top text views in initValues. initData then fires three requests, coded 200,
 * 201 and 202, for consultation, project and library points. getApiServiceMethod and the success
 * and failure callbacks receive the same code, and use it to pick the service call and the
 * matching parser. Each parser converts the response body back to a JSON string, reads a result
 * code, and either fills its own group of text views or shows the server message in a toast.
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
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ConsultationBean;
import com.qn.millennium.bean.ConsultationIntegralBean;
import com.qn.millennium.bean.LibraryInBean;
import com.qn.millennium.bean.LibrayIntegralBean;
import com.qn.millennium.bean.ProjectInBean;
import com.qn.millennium.bean.ProjectIntegralBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的积分明细 界面
 */
public class PointsDetailsActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvIntegratedIntegral)//综合积分
            TextView tvIntegratedIntegral;
    @BindView(R.id.tvRegistrationPoints)//注册积分
            TextView tvRegistrationPoints;
    @BindView(R.id.tvCertificationPoints)//认证积分
            TextView tvCertificationPoints;


    @BindView(R.id.tvCountTotalConsultation)//总积分
            TextView tvCountTotalConsultation;
    @BindView(R.id.tvNumberConsultants)//咨询专家人数
            TextView tvNumberConsultants;
    @BindView(R.id.tvProfessionalLevel)//专业水平
            TextView tvProfessionalLevel;
    @BindView(R.id.tvTimelyReply)//及时答复
            TextView tvTimelyReply;
    @BindView(R.id.tvServiceAttitude)//服务态度
            TextView tvServiceAttitude;
    @BindView(R.id.llTotalConsultingPoints)//咨询总积分Linear
            LinearLayout llTotalConsultingPoints;


    @BindView(R.id.tvTotalProjectPoints)//总积分
            TextView tvTotalProjectPoints;
    @BindView(R.id.tvCreditScoreRequired)//发布需求积分
            TextView tvCreditScoreRequired;
    @BindView(R.id.tvProjectServicePoints)//项目服务总分
            TextView tvProjectServicePoints;
    @BindView(R.id.tvReleaseDemandPoints)//发布需求数
            TextView tvReleaseDemandPoints;
    @BindView(R.id.tvTotalNumberServices)// 总服务数
            TextView tvTotalNumberServices;
    @BindView(R.id.tvCommunication)//沟通情况
            TextView tvCommunication;
    @BindView(R.id.tvPaymentSpeed)//打款速度
            TextView tvPaymentSpeed;
    @BindView(R.id.tvClearNeeds)//需求明确
            TextView tvClearNeeds;
    @BindView(R.id.tvSerAttitude)//服务态度
            TextView tvSerAttitude;
    @BindView(R.id.tvSpeedCompletion)//完成速度
            TextView tvSpeedCompletion;
    @BindView(R.id.tvCompletionQuality)//完成质量
            TextView tvCompletionQuality;

    @BindView(R.id.tvTotalLibraryPoints)//总积分
            TextView tvTotalLibraryPoints;
    @BindView(R.id.tvPublishArticle)//发布文章数
            TextView tvPublishArticle;
    @BindView(R.id.tvReleaseMaterials)//发布资料数
            TextView tvReleaseMaterials;
    @BindView(R.id.tvBrowsePoints)//浏览数
            TextView tvBrowsePoints;
    @BindView(R.id.tvLikePoints)//有帮助数
            TextView tvLikePoints;
    @BindView(R.id.tvDownloadPoints)//下载数
            TextView tvDownloadPoints;
    @BindView(R.id.tvCollectionPoints)//被收藏
            TextView tvCollectionPoints;


    /**
     * Extras from the launching Intent; stays null when the activity was started without any.
     */
    private Bundle mBundle;

    /**
     * Overall, registration and certification points from the extras; each stays 0 when its key is
     * absent, because Bundle.getFloat returns 0.0f for a missing key.
     */
    private float countTotal, regAward, certificationAward;

    /**
     * Login token read from preferences in initValues; it is passed unchanged to all three service
     * queries, so it must be set before initData runs.
     */
    private String token;
    /**
     * User type from preferences, default 0; only 1 and 2 change the consultation section's
     * visibility.
     */
    private int userType;
    /**
     * Request codes that link each getRequest call to its service call in getApiServiceMethod and
     * to its parser in the callbacks; the three must stay distinct.
     */
    private int judge200 = 200, judge201 = 201,judge202 = 202;

    private int judge1 = 1, judge2 = 2;

    /**
     * fastjson writes a null body as the text null, so this value marks a response that has
     * nothing to parse.
     */
    private String nullValue = "null";

    /**
     * Prefix for every log line, so that the entries from this screen can be filtered.
     */
    private String tag = "PointsDetailsActivity";

    @Override
    protected int getLayoutId() {
        // Runs before the layout id is returned, so the status bar styling is in place before the
        // content view is set.
        setTranslucentStatus(R.color.white);//沉浸状态栏，状态文字设置颜色为黑色
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so on older devices the
        // status bar text keeps its default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态文字设置颜色为黑色
        }
        return R.layout.activity_points_details;
    }

    @Override
    protected void initValues() {
        // Read before initData, because getApiServiceMethod passes this token to every query.
        token = preferencesUtils.getStringValue(Api.TOKEN);

        tvTitle.setText("积分明细");

        // User type 1 shows the consultation points block and type 2 hides it. Any other value,
        // including the default 0 when nothing is stored, leaves the visibility set in the layout.
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        if (userType == judge1) {
            llTotalConsultingPoints.setVisibility(View.VISIBLE);
        } else if (userType == judge2) {
            llTotalConsultingPoints.setVisibility(View.GONE);
        }
        // With no extras the three top views keep their layout text; the fields stay 0 but are not
        // displayed.
        mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            countTotal = mBundle.getFloat("countTotal");//总数
            regAward = mBundle.getFloat("regAward");//注册
            certificationAward = mBundle.getFloat("certificationAward");//认证
            // Concatenating a float with an empty string always gives a decimal, so a stored 12
            // appears as "12.0".
            tvIntegratedIntegral.setText(countTotal + "");
            tvRegistrationPoints.setText(regAward + "");
            tvCertificationPoints.setText(certificationAward + "");

        }
    }

    @Override
    protected void initData() {
        // Three independent requests. Each one's code sends its response to exactly one of jo200,
        // jo201 or jo202, so no ordering between them is needed.
        getRequest(judge200, Api.URL_BASE);
        getRequest(judge201, Api.URL_BASE);
        getRequest(judge202, Api.URL_BASE);

    }


    /**
     * 控件单击事件处理
     *
     * @param view
     */
    @OnClick({R.id.rlback, R.id.imgBtnBack})
    public void onClick(View view) {
        // Both the back row and the back icon close the screen; the ids are bound to this method
        // by the @OnClick annotation.
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
        }
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int method) {
        // Maps each request code to its service query, all using the same token: 200 is
        // consultation, 201 is project and 202 is library points.
        if (method == judge200) {
            return myService.queryConsultationIntegral(token);
        } else if (method == judge201) {
            return myService.queryProjectIntegral(token);
        }else if (method == judge202) {
            return myService.queryLibrayIntegral(token);
        }
        // Any code other than the three goes to the base class.
        return super.getApiServiceMethod(myService, method);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int method) {
        // The base handling runs first, then the three parsers are all called. Each one returns at
        // once unless the code is its own, so exactly one of them acts on a given response.
        super.putNetSuccessMethod(call, response, method);

        jo200(response,method);
        jo201(response,method);
        jo202(response,method);
    }

    /**
     * 200
     * @param response
     * @param method
     */
    private void jo200(Response<Object> response, int method){
        // Only the response to request 200 (consultation points) is handled here.
        if (method == judge200) {

            // The body arrives typed as Object, so it is serialized back to a JSON string and then
            // parsed into the typed bean.
            String json200 = JSON.toJSONString(response.body());

            Logger.i(tag + "json200==>" + json200);

            // Skips parsing when the string is empty or is the literal null produced from a null
            // body, so no view is touched in that case.
            if (!StringUtils.isEmpty(json200) && !json200.equals(nullValue)) {

                ConsultationBean consultationBean = JSON.parseObject(json200, ConsultationBean.class);

                int result = consultationBean.getResult();

                String msg = consultationBean.getMsg();

                // Result -1, 0 and 2 all just show the server's message. Only 1 fills the views,
                // and any other value is ignored without feedback.
                switch (result) {

                    case -1:
                        //未登录
                        showToast(msg);
                        break;
                    case 0:
                        //无信息
                        showToast(msg);
                        break;
                    case 1:
                        //成功
                        ConsultationIntegralBean consultationIntegralBean = consultationBean.getData();

                        //总综合积分
                        float countTotal200 = consultationIntegralBean.getCountTotal();
                        // Float totals display with a decimal part, e.g. 8 becomes "8.0", while
                        // the int consultant count below shows as "8".
                        tvCountTotalConsultation.setText("" + countTotal200);

                        //咨询专家人数
                        int countConsultationNum = consultationIntegralBean.getCountConsultationNum();
                        tvNumberConsultants.setText("" + countConsultationNum);

                        //专业水平
                        float countProfessional = consultationIntegralBean.getCountProfessional();
                        tvProfessionalLevel.setText("" + countProfessional);

                        //及时答复
                        float countSpeed = consultationIntegralBean.getCountSpeed();
                        tvTimelyReply.setText("" + countSpeed);

                        //服务态度
                        float countAttitude = consultationIntegralBean.getCountAttitude();
                        tvServiceAttitude.setText("" + countAttitude);

                        break;

                    case 2:
                        //失败
                        showToast(msg);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * 201
     * @param response
     * @param method
     */
    private void jo201(Response<Object> response, int method){
        // Only the response to request 201 (project points) is handled here.
        if (method == judge201) {

            // The body is converted back to a JSON string so it can be parsed into ProjectInBean.
            String json201 = JSON.toJSONString(response.body());

            Logger.i(tag + "json201==>" + json201);

            // Returns without changes when the serialized body is empty or is the literal null.
            if (!StringUtils.isEmpty(json201) && !json201.equals(nullValue)) {

                ProjectInBean projectInBean = JSON.parseObject(json201, ProjectInBean.class);

                int result = projectInBean.getResult();

                String msg = projectInBean.getMsg();

                // Result codes follow the same scheme as in jo200: only 1 fills the views, -1, 0
                // and 2 show the message, and any other value is ignored.
                switch (result) {

                    case -1:
                        //未登录
                        showToast(msg);
                        break;
                    case 0:
                        //无数据
                        showToast(msg);
                        break;
                    case 1:
                        //成功
                        ProjectIntegralBean projectIntegralBean = projectInBean.getData();

                        //总综合积分
                        float countTotal201 = projectIntegralBean.getCountTotal();
                        // Fills the eleven project views in turn. Demand and service counts are
                        // ints and show without decimals; the other figures are floats and show
                        // as, e.g., "4.5".
                        tvTotalProjectPoints.setText("" + countTotal201);

                        //发布需求积分
                        float countTotalDemand = projectIntegralBean.getCountTotalDemand();
                        tvCreditScoreRequired.setText("" + countTotalDemand);

                        //项目服务总分
                        float countTotalService = projectIntegralBean.getCountTotalService();
                        tvProjectServicePoints.setText("" + countTotalService);

                        //发布需求数
                        int countDemandNum = projectIntegralBean.getCountDemandNum();
                        tvReleaseDemandPoints.setText("" + countDemandNum);

                        //总服务数
                        int countServiceNum= projectIntegralBean.getCountServiceNum();
                        tvTotalNumberServices.setText("" + countServiceNum);

                        //沟通情况
                        float countDemandSituation = projectIntegralBean.getCountDemandSituation();
                        tvCommunication.setText("" + countDemandSituation);

                        //打款速度
                        float countDemandSpeed = projectIntegralBean.getCountDemandSpeed();
                        tvPaymentSpeed.setText("" + countDemandSpeed);


                        //需求明确
                        float countDemandClear = projectIntegralBean.getCountDemandClear();
                        tvClearNeeds.setText("" + countDemandClear);

                        //服务态度
                        float countServiceAttitude = projectIntegralBean.getCountServiceAttitude();
                        tvSerAttitude.setText("" + countServiceAttitude);

                        //完成速度
                        float countServiceSpeed = projectIntegralBean.getCountServiceSpeed();
                        tvSpeedCompletion.setText("" + countServiceSpeed);

                        //完成质量
                        float countServiceQuality = projectIntegralBean.getCountServiceQuality();
                        tvCompletionQuality.setText("" + countServiceQuality);
                        break;
                    case 2:
                        //失败
                        showToast(msg);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * 202
     * @param response
     * @param method
     */
    private void jo202(Response<Object> response, int method){
        // Only the response to request 202 (library points) is handled here.
        if (method == judge202) {

            // Same round trip as the other parsers: the Object body is serialized to JSON, then
            // parsed into LibraryInBean.
            String json202 = JSON.toJSONString(response.body());

            Logger.i(tag + "json202==>" + json202);

            // Returns without changes when the serialized body is empty or is the literal null.
            if (!StringUtils.isEmpty(json202) && !json202.equals(nullValue)) {

                LibraryInBean libraryInBean = JSON.parseObject(json202, LibraryInBean.class);

                String msg = libraryInBean.getMsg();

                int result = libraryInBean.getResult();

                // Only result 1 fills the library views. -1, 0 and 2 show the message, and any
                // other value is ignored.
                switch (result) {

                    case -1:
                        //未登录
                        showToast(msg);

                        break;
                    case 0:
                        //无数据
                        showToast(msg);

                        break;
                    case 1:
                        //成功
                        LibrayIntegralBean librayIntegralBean = libraryInBean.getData();


                        //总综合积分
                        float countTotal202 = librayIntegralBean.getCountTotal();
                        // Article and file counts are ints, while browse, praise, download and
                        // collection counts are floats, so a value of 10 shows as "10" for the
                        // first two and "10.0" for the rest.
                        tvTotalLibraryPoints.setText("" + countTotal202);

                        //发布文章
                        int countArticle = librayIntegralBean.getCountArticle();
                        tvPublishArticle.setText("" + countArticle);

                        //资料
                        int countFile = librayIntegralBean.getCountFile();
                        tvReleaseMaterials.setText("" + countFile);

                        //浏览
                        float countBrowse = librayIntegralBean.getCountBrowse();
                        tvBrowsePoints.setText("" + countBrowse);

                        //有帮助数
                        float countPraise = librayIntegralBean.getCountPraise();
                        tvLikePoints.setText("" + countPraise);

                        //下载数
                        float countDownload = librayIntegralBean.getCountDownload();
                        tvDownloadPoints.setText("" + countDownload);

                        //被收藏
                        float countCollection = librayIntegralBean.getCountCollection();
                        tvCollectionPoints.setText("" + countCollection);

                        break;
                    case 2:
                        //失败
                        showToast(msg);
                        break;

                    default:
                        break;
                }
            }
        }
    }


    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int method) {
        // After the base handling, only a log line is written, holding the request code and the
        // throwable's toString. The views keep whatever they showed before.
        super.putNetFailureMethod(call, t, method);
        if (method == judge200) {
            String failure200 = t + "";
            Logger.i(tag + "200" + failure200);
        }
        if (method == judge201) {
            String failure201 = t + "";
            Logger.i(tag + "201" + failure201);
        }
        if (method == judge202) {
            String failure202 = t + "";
            Logger.i(tag + "202" + failure202);
        }
    }
}
