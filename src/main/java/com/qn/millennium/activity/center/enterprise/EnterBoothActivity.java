/*
 * Builds and maintains an enterprise's booth page: verification badge, basic company info, and
 * four editable sections (team introductions, qualifications, patents and cases). initData fires
 * six network requests, each tagged with a request code. getApiServiceMethod maps that code to a
 * service call. putNetSuccessMethod hands every response to all six show methods, and each acts
 * only on its own code, so one response updates one section. Tapping an item or an add/edit
 * control opens a child screen for result. onActivityResult then re-requests only the section
 * whose result code came back, and flags basic-info changes for the back action.
 */
package com.qn.millennium.activity.center.enterprise;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.meetsl.scardview.SCardView;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.adapter.ComCaseAdapter;
import com.qn.millennium.adapter.ComPatentAdapter;
import com.qn.millennium.adapter.QualificationAdapter;
import com.qn.millennium.adapter.TeamAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CertificationBean;
import com.qn.millennium.bean.ComPatentBean;
import com.qn.millennium.bean.ComPatentReturnBean;
import com.qn.millennium.bean.CompanyCaseBean;
import com.qn.millennium.bean.CompanyCaseReturnBean;
import com.qn.millennium.bean.EnterBean;
import com.qn.millennium.bean.EnterInfoBean;
import com.qn.millennium.bean.OurTeamBean;
import com.qn.millennium.bean.OurTeamReturnBean;
import com.qn.millennium.bean.QualificationBean;
import com.qn.millennium.bean.QualificationReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MyListView;
import com.qn.millennium.utils.ScreenInfoUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.UnscrollableGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class EnterBoothActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;

    @BindView(R.id.tvAddWork)
    TextView tvAddWork;

    @BindView(R.id.llMeans)
    LinearLayout llMeans;

    @BindView(R.id.headBoothSculPage)
    CircleImageView headBoothSculPage;
    @BindView(R.id.tvPetNameBooth)
    TextView tvPetNameBooth;
    @BindView(R.id.imgIsIdentica)
    ImageView imgIsIdentica;
    @BindView(R.id.tvGoodAtBooth)
    TextView tvGoodAtBooth;
    @BindView(R.id.tvProfessBooth)
    TextView tvProfessBooth;

    @BindView(R.id.tvComanyNature)
    TextView tvComanyNature;
    @BindView(R.id.tvEstablished)
    TextView tvEstablished;

    @BindView(R.id.tvComInt)
    TextView tvComInt;
    @BindView(R.id.rlEditBasic)
    RelativeLayout rlEditBasic;

    @BindView(R.id.llTeamIntroduction)
    LinearLayout llTeamIntroduction;
    @BindView(R.id.tvTeamIntroduction)
    TextView tvTeamIntroduction;

    @BindView(R.id.llExisting)
    SCardView llExisting;

    @BindView(R.id.listWorkExp)
    MyListView listWorkExp;

    @BindView(R.id.llProExperience)
    LinearLayout llProExperience;
    @BindView(R.id.tvQualification)
    TextView tvQualification;
    @BindView(R.id.llProExp)
    SCardView llProExp;

    @BindView(R.id.gridProCertificate)
    UnscrollableGridView gridProCertificate;

    @BindView(R.id.llLetterPatent)
    LinearLayout llLetterPatent;
    @BindView(R.id.tvLetPatent)
    TextView tvLetPatent;
    @BindView(R.id.llLetPatent)
    SCardView llLetPatent;

    @BindView(R.id.gridLetterPatent)
    UnscrollableGridView gridLetterPatent;

    @BindView(R.id.llIndividualWorks)
    LinearLayout llIndividualWorks;
    @BindView(R.id.tvIndivWorks)
    TextView tvIndivWorks;

    @BindView(R.id.llIndivWorks)
    SCardView llIndivWorks;

    @BindView(R.id.gridIndividualWorks)
    UnscrollableGridView gridIndividualWorks;

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @BindView(R.id.cluEnterBooth)
    LinearLayout cluEnterBooth;

    @BindView(R.id.tvCompanyPatent)
    TextView tvCompanyPatent;

    @BindView(R.id.tvCompanyCase)
    TextView tvCompanyCase;
    @BindView(R.id.tvProExp)
    TextView tvProExp;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;

    /**
     * Each adapter is replaced by a new instance on every successful list response, so it always
     * wraps the latest server list rather than being updated in place.
     */
    private TeamAdapter teamAdapter; //团队介绍
    private QualificationAdapter qualificationAdapter; //企业资质
    private ComPatentAdapter comPatentAdapter; //企业专利
    private ComCaseAdapter comCaseAdapter; //企业案例
    /**
     * Measured in getLayoutId and used in initValues to size the status-bar spacer, so initValues
     * relies on getLayoutId having run first.
     */
    private int statusBarHeight;
    private String token;
    /**
     * Read from preferences with a default of 0 and sent with the token on every request.
     */
    private long enterpriseUserId;
    /**
     * comId, speciality, companyScale, companyType and companyProfile are filled only by
     * dataAvailable and forwarded to the basic-info edit screen; until it runs they keep their
     * defaults (0 and null).
     */
    private long comId;
    private String speciality;
    private String createDate;
    private String companyScale;
    private String companyType;
    private String companyProfile;
    private String topPic;
    /**
     * Set once a basic-info edit comes back; it makes the back controls open MainActivity instead
     * of just finishing.
     */
    private boolean isChange;
    private String tag = "EnterBoothActivity";
    /**
     * A patent end date equal to either of these is shown to the edit screen as long-term instead
     * of a concrete date.
     */
    private String soFar1 = "2100-01-01";
    private String soFar2 = "2100-12-31";
    /**
     * fastjson turns a null response body into the text "null", so this value lets each handler
     * skip empty bodies before parsing.
     */
    private String nullValue = "null";
    /**
     * judge1 is the verification result that shows the badge, and judge2 is the value passed as
     * "count" to MainActivity.
     */
    private int judge1 = 1;
    private int judge2 = 2;
    private int judge3 = 3;
    private int judge4 = 4;
    private int judge5 = 5;
    /**
     * judge100 is both the network request code for the verification check and the request code
     * for every child screen. The two never clash because network codes go through
     * getApiServiceMethod and putNet* methods, while screen codes go through onActivityResult.
     */
    private int judge100 = 100;
    /**
     * Request codes for booth info (29), team list (46), qualifications (106), patents (112) and
     * cases (47); the same numbers route calls, responses and failure logs.
     */
    private int judge29 = 29;
    private int judge46 = 46;
    private int judge106 = 106;
    private int judge112 = 112;
    private int judge47 = 47;
    /**
     * Result codes from child screens, grouped in onActivityResult: 101–102 for basic info,
     * 103–105 team, 107–109 qualifications, 113–115 patents, 116–118 cases.
     */
    private int judge101 = 101;
    private int judge102 = 102;
    private int judge103 = 103;
    private int judge104 = 104;
    private int judge105 = 105;
    private int judge107 = 107;
    private int judge108 = 108;
    private int judge109 = 109;
    private int judge113 = 113;
    private int judge114 = 114;
    private int judge115 = 115;
    private int judge116 = 116;
    private int judge117 = 117;
    private int judge118 = 118;
    /**
     * Placeholder text shown wherever a company field is empty, and turned back into an empty
     * string before a date is sent for editing.
     */
    private String nothing = "无";

    @Override
    protected int getLayoutId() {

        // The height is captured before fullScreen changes the window, and it is stored for
        // initValues.
        statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);

        ScreenInfoUtils.fullScreen(this);

        return R.layout.activity_enter_booth;
    }

    @Override
    protected void initValues() {

        cluEnterBooth.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        // The spacer view is given exactly the status-bar height, so the layout starts below the
        // bar even though the window draws under it.
        LinearLayout.LayoutParams paramsStatusBar = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatusBar.setLayoutParams(paramsStatusBar);
        viewStatusBar.setBackground(ContextCompat.getDrawable(this, R.mipmap.per_status_bar_bg));

        // From API 23 on, this flag lets content extend beneath the status bar so the spacer's
        // background image shows behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        imgBtnBack.setImageResource(R.mipmap.white_back);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setText(getResources().getString(R.string.enter_booth));

        // Token and user id are loaded here once, so every request built in getApiServiceMethod
        // uses the values present when the screen opened.
        token = preferencesUtils.getStringValue(Api.TOKEN);

        enterpriseUserId = preferencesUtils.getLongValue(Api.USERID, 0);

    }

    /**
     * All six requests are issued together; each response is handled on its own by request code,
     * so no section waits on another.
     */
    @Override
    protected void initData() {
        //判断是否认证
        getRequest(judge100, Api.URL_BASE);
        //获取信息
        getRequest(judge29, Api.URL_BASE);
        //团队介绍列表
        getRequest(judge46, Api.URL_BASE);
        //企业资质列表
        getRequest(judge106, Api.URL_BASE);
        //企业专利列表
        getRequest(judge112, Api.URL_BASE);
        //企业案例列表
        getRequest(judge47, Api.URL_BASE);

    }

    /**
     * Pairs of ids share a case by fall-through: the add button shown in the empty state and the
     * one shown beside an existing list open the same add screen.
     */
    @OnClick({R.id.rlback, R.id.tvAddWork, R.id.tvIndivWorks, R.id.tvLetPatent, R.id.tvProExp, R.id.imgBtnBack, R.id.tvQualification, R.id.rlEditBasic, R.id.tvTeamIntroduction, R.id.tvCompanyPatent, R.id.tvCompanyCase})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgBtnBack:
            case R.id.rlback:
                // After a basic-info edit, back opens MainActivity with count 2 and returns
                // without finishing here; with no edit it simply finishes.
                if (isChange) {
                    Bundle bundle001 = new Bundle();
                    bundle001.putInt("count", judge2);
                    openActivity(MainActivity.class, bundle001);
                    return;
                }
                finish();

                break;

            case R.id.tvAddWork:
                //添加团队介绍
            case R.id.tvTeamIntroduction:
                openActivityForResult(AddTeamIntroductionActivity.class, judge100);
                break;

            case R.id.tvCompanyCase:
                //添加企业案例
            case R.id.tvIndivWorks:
                openActivityForResult(AddComCaseActivity.class, judge100);
                break;

            case R.id.tvCompanyPatent:
                //添加企业专利
            case R.id.tvLetPatent:
                openActivityForResult(AddComPatentActivity.class, judge100);
                break;

            case R.id.tvProExp:
                //添加企业资质
            case R.id.tvQualification:
                openActivityForResult(AddCompanyQualificationActivity.class, judge100);
                break;

            case R.id.rlEditBasic:
                //编辑企业信息
                String createTime = tvEstablished.getText().toString();
                // If the field shows the placeholder, an empty date is sent, so the edit screen
                // never receives the placeholder as a date.
                if (!StringUtils.isEmpty(createTime)) {
                    if (createTime.equals(nothing)) {
                        createTime = "";
                    }
                }
                // Values come from the last dataAvailable run, not from the views, except the
                // creation date, which is read back from the displayed text.
                Bundle bundle001 = new Bundle();
                bundle001.putLong("comId", comId);
                bundle001.putString("createDate", createTime);
                bundle001.putString("companyScale", companyScale);
                bundle001.putString("companyType", companyType);
                bundle001.putString("speciality", speciality);
                bundle001.putString("companyProfile", companyProfile);
                openActivityForResult(EditComIntroductionActivity.class, judge100, bundle001);


                break;

            default:
                break;
        }
    }

    /**
     * Maps a request code to its service call, each sent with the stored token and user id;
     * unknown codes fall back to the base class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        //企业认证
        if (requestCode == judge100) {
            return apiService.entVerRes(token, enterpriseUserId);
        }
        //企业介绍
        else if (requestCode == judge29) {
            return apiService.companyIntrList(token, enterpriseUserId);
        }
        //团队介绍列表
        else if (requestCode == judge46) {
            return apiService.teamIntrList(token, enterpriseUserId);
        }
        //企业资质列表
        else if (requestCode == judge106) {
            return apiService.companyQuaList(token, enterpriseUserId);
        }
        //企业专利列表
        else if (requestCode == judge112) {
            return apiService.companyPatentList(token, enterpriseUserId);
        }
        //企业案例列表
        else if (requestCode == judge47) {
            return apiService.companyCaseList(token, enterpriseUserId);
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    /**
     * super runs first, then every show method is called; each returns at once unless the code is
     * its own, so exactly one of them acts on a known code.
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        //判断是否认证
        showIdentityStatus(response, requestCode);
        //获取展位信息
        showBoothInfo(response, requestCode);
        //团队介绍列表
        showTeamList(response, requestCode);
        //企业资质列表
        showQualificationList(response, requestCode);
        //企业专利列表
        showPatentList(response, requestCode);
        //企业案例列表
        showCaseList(response, requestCode);

    }

    /**
     * The verification badge is only ever made visible here. A result other than judge1, an empty
     * body or a failure leaves it as the layout defines it.
     */
    private void showIdentityStatus(Response<Object> response, int requestCode) {
        if (requestCode == judge100) {
            String strResult = JSON.toJSONString(response.body());
            Logger.i(tag + "json100==>" + strResult);
            if (!StringUtils.isEmpty(strResult) && !strResult.equals(nullValue)) {
                CertificationBean certificationBean = JSON.parseObject(strResult, CertificationBean.class);
                int result = certificationBean.getResult();
                if (result == judge1) {
                    imgIsIdentica.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Result 0 means full company details exist and goes to dataAvailable. Result 1 hides the
     * details block and shows only avatar and name, with the placeholder in the four info fields;
     * other results change nothing.
     */
    private void showBoothInfo(Response<Object> response, int requestCode) {
        if (requestCode == judge29) {
            String strResult = JSON.toJSONString(response.body());
            Logger.i(tag + "json29==>" + strResult);
            if (!StringUtils.isEmpty(strResult) && !strResult.equals(nullValue)) {
                EnterBean enterBean = JSON.parseObject(strResult, EnterBean.class);
                int result = enterBean.getResult();
                if (result == 0) {
                    dataAvailable(enterBean);
                } else if (result == 1) {
                    llMeans.setVisibility(View.GONE);
                    // topPic is a path appended to Api.URL_BASE to form the avatar URL; the
                    // placeholder/error image covers a missing or failed load.
                    topPic = enterBean.getTopPic();
                    String urlHead = Api.URL_BASE + topPic;
                    String urlHeadAlt = Api.URL_BASE + topPic;
                    Glide.with(this).load(urlHead).load(urlHeadAlt).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man)
                            .dontAnimate().into(headBoothSculPage);
                    String entName = enterBean.getEntName();
                    tvPetNameBooth.setText(entName);
                    tvGoodAtBooth.setText(nothing);
                    tvProfessBooth.setText(nothing);
                    tvComanyNature.setText(nothing);
                    tvEstablished.setText(nothing);
                }
            }
        }
    }

    /**
     * Shows the details block before checking the list, so a null or empty data list leaves it
     * visible with whatever values it held before. Only the first element is used, and it also
     * supplies comId for later edits.
     */
    private void dataAvailable(EnterBean enterBean) {
        llMeans.setVisibility(View.VISIBLE);
        List<EnterInfoBean> enterInfoBeanList = enterBean.getData();
        if (enterInfoBeanList != null) {
            if (enterInfoBeanList.size() > 0) {
                topPic = enterBean.getTopPic();
                String urlHead = Api.URL_BASE + topPic;
                String urlHeadAlt = Api.URL_BASE + topPic;
                Glide.with(this).load(urlHead).load(urlHeadAlt).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man)
                        .dontAnimate().into(headBoothSculPage);
                EnterInfoBean enterInfBean = enterInfoBeanList.get(0);
                String entName = enterBean.getEntName();
                tvPetNameBooth.setText(entName);
                createDate = enterInfBean.getCreateDate();
                speciality = enterInfBean.getSpeciality();
                // Each of the three short fields falls back to the placeholder when empty, but the
                // stored field keeps the raw value, so the edit screen gets an empty or null value
                // rather than the placeholder.
                if (StringUtils.isEmpty(speciality)) {
                    tvGoodAtBooth.setText(nothing);
                } else {
                    tvGoodAtBooth.setText(speciality);
                }
                companyScale = enterInfBean.getCompanyScale();
                if (StringUtils.isEmpty(companyScale)) {
                    tvProfessBooth.setText(nothing);
                } else {
                    tvProfessBooth.setText(companyScale);
                }
                companyType = enterInfBean.getCompanyType();

                if (StringUtils.isEmpty(companyType)) {
                    tvComanyNature.setText(nothing);
                } else {
                    tvComanyNature.setText(companyType);
                }
                companyProfile = enterInfBean.getCompanyProfile();
                // Unlike the other fields, the profile is set as is, with no placeholder for an
                // empty value.
                tvComInt.setText(companyProfile);
                comId = enterInfBean.getId();
                // createDate comes from the server in English month form, for example "Mar 5, 2021
                // 2:07:09 PM", and is shown as "2021-03-05". h gives the hour as 1 to 12, with a
                // marking AM or PM.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat
                        ("MMM d, yyyy h:m:s a", Locale.ENGLISH);
                // If parsing fails, the stack trace is printed and strDate stays null, and that
                // null is what is passed on to TimeUtils.dateFormat.
                Date strDate = null;
                try {
                    strDate = simpleDateFormat.parse(createDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String date = TimeUtils.dateFormat(strDate, "yyyy-MM-dd");
                tvEstablished.setText(date);
            }
        }
    }


    /**
     * Result 0 swaps the empty-state block for the list card and binds a fresh adapter; result 1
     * does the reverse, so exactly one of the two blocks is visible after either result.
     */
    private void showTeamList(Response<Object> response, int requestCode) {
        if (requestCode == judge46) {
            String strResult = JSON.toJSONString(response.body());
            Logger.i(tag + "json46==>" + strResult);
            if (!StringUtils.isEmpty(strResult) && !strResult.equals(nullValue)) {
                OurTeamBean teamBean = JSON.parseObject(strResult, OurTeamBean.class);
                int result = teamBean.getResult();
                if (result == 0) {
                    llTeamIntroduction.setVisibility(View.GONE);
                    llExisting.setVisibility(View.VISIBLE);
                    ArrayList<OurTeamReturnBean> retList = teamBean.getData();
                    teamAdapter = new TeamAdapter(retList, this);
                    listWorkExp.setAdapter(teamAdapter);
                    // A tapped team entry opens the edit screen with its id, name and profile; its
                    // result code (103–105 expected) triggers a reload of this list.
                    teamAdapter.setOnItemClickListener(new TeamAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(OurTeamReturnBean teamReturnBean, int pos) {
                            //编辑团队介绍
                            long id = teamReturnBean.getId();
                            String teamName = teamReturnBean.getTeamName();
                            String teamProfile = teamReturnBean.getTeamProfile();
                            Bundle bundle1 = new Bundle();
                            bundle1.putLong("teamIntroId", id);
                            bundle1.putString("teamName", teamName);
                            bundle1.putString("teamProfile", teamProfile);
                            openActivityForResult(EditTeamIntroductionActivity.class, judge100, bundle1);
                        }
                    });

                } else if (result == 1) {
                    llTeamIntroduction.setVisibility(View.VISIBLE);
                    llExisting.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same empty-state versus grid switch as the team list, applied to the qualification grid.
     */
    private void showQualificationList(Response<Object> response, int requestCode) {
        if (requestCode == judge106) {
            String strResult = JSON.toJSONString(response.body());
            Logger.i(tag + "json106==>" + strResult);
            if (!StringUtils.isEmpty(strResult) && !strResult.equals(nullValue)) {
                QualificationBean qualificationBean = JSON.parseObject(strResult, QualificationBean.class);
                int result = qualificationBean.getResult();
                if (result == 0) {
                    llProExperience.setVisibility(View.GONE);
                    llProExp.setVisibility(View.VISIBLE);

                    List<QualificationReturnBean> retList = qualificationBean.getData();
                    qualificationAdapter = new QualificationAdapter(retList, this);
                    gridProCertificate.setAdapter(qualificationAdapter);
                    qualificationAdapter.notifyDataSetChanged();
                    qualificationAdapter.setOnItemClickListener(new QualificationAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(QualificationReturnBean qualificationReturnBean, int pos) {
                            long id = qualificationReturnBean.getId();
                            String qualificationStartDate = qualificationReturnBean.getQualificationStartDate();
                            String qualificationEndDate = qualificationReturnBean.getQualificationEndDate();
                            String qualificationName = qualificationReturnBean.getQualificationName();
                            String originalCertificatel = qualificationReturnBean.getOriginalCertificatel();
                            // Both dates go through TimeUtils.getDateString before being put in
                            // the bundle, so the edit screen gets the converted form rather than
                            // the raw server value.
                            String startDate = TimeUtils.getDateString(qualificationStartDate);
                            String endDate = TimeUtils.getDateString(qualificationEndDate);

                            Bundle bundle02 = new Bundle();
                            bundle02.putLong("qualificationId", id);
                            bundle02.putString("qualificationStartDate", startDate);
                            bundle02.putString("qualificationEndDate", endDate);
                            bundle02.putString("qualificationName", qualificationName);
                            bundle02.putString("originalCertificatel", originalCertificatel);
                            openActivityForResult(EditCompanyQualificationActivity.class, judge100, bundle02);

                        }
                    });
                } else if (result == 1) {
                    llProExperience.setVisibility(View.VISIBLE);
                    llProExp.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same empty-state versus grid switch, applied to patents.
     */
    private void showPatentList(Response<Object> response, int requestCode) {
        if (requestCode == judge112) {
            String strResult = JSON.toJSONString(response.body());
            Logger.i(tag + "json112==>" + strResult);
            if (!StringUtils.isEmpty(strResult) && !strResult.equals(nullValue)) {
                ComPatentBean patentBean = JSON.parseObject(strResult, ComPatentBean.class);
                int result = patentBean.getResult();
                if (result == 0) {
                    llLetterPatent.setVisibility(View.GONE);
                    llLetPatent.setVisibility(View.VISIBLE);

                    List<ComPatentReturnBean> retList = patentBean.getData();
                    comPatentAdapter = new ComPatentAdapter(retList, this);
                    gridLetterPatent.setAdapter(comPatentAdapter);
                    comPatentAdapter.notifyDataSetChanged();
                    comPatentAdapter.setOnItemClickListener(new ComPatentAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(ComPatentReturnBean comPatentReturnBean, int pos) {
                            long id = comPatentReturnBean.getId();
                            String patentStartDate = comPatentReturnBean.getPatentStartDate();
                            String patentEndDate = comPatentReturnBean.getPatentEndDate();
                            String patentName = comPatentReturnBean.getPatentName();
                            String patentType = comPatentReturnBean.getPatentType();
                            String originalCertificatel = comPatentReturnBean.getOriginalCertificatel();
                            String patentDescription = comPatentReturnBean.getPatentDescription();
                            String startDate = TimeUtils.getDateString(patentStartDate);
                            String endDate = TimeUtils.getDateString(patentEndDate);
                            // An end date on either year-2100 boundary, for example "2100-12-31",
                            // is replaced by the long-term text. Any other date, such as
                            // "2025-06-30", is passed through unchanged.
                            if (endDate.equals(soFar1) || endDate.equals(soFar2)) {
                                endDate = "长期";
                            }
                            Bundle bundle02 = new Bundle();
                            bundle02.putLong("patentId", id);
                            bundle02.putString("patentStartDate", startDate);
                            bundle02.putString("patentEndDate", endDate);
                            bundle02.putString("patentName", patentName);
                            bundle02.putString("patentType", patentType);
                            bundle02.putString("originalCertificatel", originalCertificatel);
                            bundle02.putString("patentDescription", patentDescription);
                            openActivityForResult(EditComPatentActivity.class, judge100, bundle02);
                        }
                    });
                } else if (result == 1) {
                    llLetterPatent.setVisibility(View.VISIBLE);
                    llLetPatent.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same empty-state versus grid switch, applied to company cases.
     */
    private void showCaseList(Response<Object> response, int requestCode) {
        if (requestCode == judge47) {
            String strResult = JSON.toJSONString(response.body());
            Logger.i(tag + "json47==>" + strResult);
            if (!StringUtils.isEmpty(strResult) && !strResult.equals(nullValue)) {
                CompanyCaseBean companyCaseBean = JSON.parseObject(strResult, CompanyCaseBean.class);
                int result = companyCaseBean.getResult();
                if (result == 0) {
                    llIndividualWorks.setVisibility(View.GONE);
                    llIndivWorks.setVisibility(View.VISIBLE);

                    ArrayList<CompanyCaseReturnBean> retList = companyCaseBean.getData();
                    comCaseAdapter = new ComCaseAdapter(retList, this);
                    gridIndividualWorks.setAdapter(comCaseAdapter);
                    comCaseAdapter.notifyDataSetChanged();
                    comCaseAdapter.setOnItemClickListener(new ComCaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(CompanyCaseReturnBean teamReturnBean, int pos) {
                            long id = teamReturnBean.getId();
                            String caseDate = teamReturnBean.getCaseDate();
                            String caseName = teamReturnBean.getCaseName();
                            String caseFile = teamReturnBean.getCaseFile();
                            String caseDescription = teamReturnBean.getCaseDescription();
                            // This local createDate shadows the field of the same name; the
                            // converted case date goes into the bundle, and the company's creation
                            // date field is left untouched.
                            String createDate = TimeUtils.getDateString(caseDate);

                            Bundle bundle02 = new Bundle();
                            bundle02.putLong("caseId", id);
                            bundle02.putString("caseDate", createDate);
                            bundle02.putString("caseName", caseName);
                            bundle02.putString("caseFile", caseFile);
                            bundle02.putString("caseDescription", caseDescription);
                            openActivityForResult(EditComCaseActivity.class, judge100, bundle02);

                        }
                    });

                } else if (result == 1) {
                    llIndividualWorks.setVisibility(View.VISIBLE);
                    llIndivWorks.setVisibility(View.GONE);

                }
            }
        }
    }


    /**
     * Failures are only logged with their request code. No view is reset, so each section keeps
     * whatever it showed before the failed request.
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == judge100) {
            Logger.i(tag + judge100 + t + "");
        }
        //获取信息
        if (requestCode == judge29) {
            Logger.i(tag + judge29 + t + "");
        }
        //团队介绍列表
        if (requestCode == judge46) {
            Logger.i(tag + judge46 + t + "");
        }
        //企业资质列表
        if (requestCode == judge106) {
            Logger.i(tag + judge106 + t + "");
        }
        //企业专利列表
        if (requestCode == judge112) {
            Logger.i(tag + judge112 + t + "");
        }
        //企业案例列表
        if (requestCode == judge47) {
            Logger.i(tag + judge47 + t + "");
        }
    }

    /**
     * Only child screens opened with judge100 are handled. Each result code group re-requests just
     * its own section; a result code outside these groups, such as a plain cancel, triggers no
     * request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == judge100) {
            // Only basic-info results set isChange, so back then opens MainActivity; a change to
            // any list alone does not.
            if (resultCode == judge101 || resultCode == judge102) {
                isChange = true;
                getRequest(judge29, Api.URL_BASE);
            } else if (resultCode == judge103 || resultCode == judge104 || resultCode == judge105) {
                getRequest(judge46, Api.URL_BASE);
            } else if (resultCode == judge107 || resultCode == judge108 || resultCode == judge109) {
                getRequest(judge106, Api.URL_BASE);
            } else if (resultCode == judge113 || resultCode == judge114 || resultCode == judge115) {
                getRequest(judge112, Api.URL_BASE);
            } else if (resultCode == judge116 || resultCode == judge117 || resultCode == judge118) {
                getRequest(judge47, Api.URL_BASE);
            }
        }
    }

}
