/*
 * Shows an enterprise's booth page, made of a certification badge, a basic profile, and team,
 * qualification, patent and case sections, each loaded by its own request. initValues sets up the
 * full-screen header and picks whose data to show, and initData then sends six requests. The base
 * class calls getApiServiceMethod to build each call, then putNetSuccessMethod or
 * putNetFailureMethod with the same integer code, which each handler checks. Add buttons open
 * editor screens for a result, and onActivityResult reloads only the section named by the returned
 * result code.
 */
package com.qn.millennium.activity.center.enterprise;

import android.content.Intent;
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
import com.bumptech.glide.Glide;
import com.meetsl.scardview.SCardView;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.adapter.ComCaseAdapter;
import com.qn.millennium.adapter.ComPatentAdapter;
import com.qn.millennium.adapter.OtherTeamAdapter;
import com.qn.millennium.adapter.QualificationAdapter;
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

public class OtherEnterBoothActivity extends BaseActivity {

    @BindView(R.id.cluEnterBooth)
    LinearLayout cluEnterBooth;
    @BindView(R.id.rlback)
    RelativeLayout rlBack;
    @BindView(R.id.headBoothSculPage)
    CircleImageView headBooth;
    @BindView(R.id.tvAddWork)
    TextView tvAddWork;
    @BindView(R.id.tvIndivWorks)
    TextView tvIndivWorks;
    @BindView(R.id.tvEstablished)
    TextView tvEstablished;
    @BindView(R.id.tvPetNameBooth)
    TextView tvPetNameBooth;
    @BindView(R.id.tvGoodAtBooth)
    TextView tvGoodAtBooth;
    @BindView(R.id.tvProfessBooth)
    TextView tvProfessBooth;
    @BindView(R.id.tvComanyNature)
    TextView tvComanyNature;
    @BindView(R.id.tvComInt)
    TextView tvEnterpriseIntrduction;
    @BindView(R.id.imgIsIdentica)
    ImageView imgIsIdentica;
    @BindView(R.id.tvTeamIntroduction)
    TextView tvTeamIntroduction;
    @BindView(R.id.llTeamIntroduction)
    LinearLayout llTeamIntroduction;
    @BindView(R.id.listWorkExp)
    MyListView listWorkExp;
    @BindView(R.id.tvProExp)
    TextView tvProExp;
    @BindView(R.id.llProExperience)
    LinearLayout llProExperience;
    @BindView(R.id.gridProCertificate)
    UnscrollableGridView gridProCertificate;
    @BindView(R.id.tvLetPatent)
    TextView tvLetPatent;
    @BindView(R.id.llLetterPatent)
    LinearLayout llLetterPatent;
    @BindView(R.id.gridLetterPatent)
    UnscrollableGridView gridLetterPatent;
    @BindView(R.id.tvCompanyPatent)
    TextView tvCompanyPatent;
    @BindView(R.id.llIndividualWorks)
    LinearLayout llIndividualWorks;
    @BindView(R.id.gridIndividualWorks)
    UnscrollableGridView gridIndividualWorks;
    @BindView(R.id.tvCompanyCase)
    TextView tvCompanyCase;
    @BindView(R.id.llMeans)
    LinearLayout llMeans;
    @BindView(R.id.rlEditBasic)
    RelativeLayout rlEditBasic;
    @BindView(R.id.llExisting)
    SCardView llExisting;
    @BindView(R.id.llProExp)
    SCardView llProExp;
    @BindView(R.id.llLetPatent)
    SCardView llLetPatent;
    @BindView(R.id.llIndivWorks)
    SCardView llIndivWorks;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvQualification)
    TextView tvQualification;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    private String companyScale;
    private String companyType;
    private OtherTeamAdapter teamAdapter;
    private String token;
    /**
     * Id of the enterprise whose booth is shown; every request passes it with the token. It is set
     * in initValues, so initValues must run before initData sends the requests.
     */
    private long enterpriseUserId;
    private String createDate;
    private String tag = "EnterBoothActivity";
    private String soFar1 = "2100-01-01";
    private String soFar2 = "2100-12-31";
    private String speciality;
    private String companyProfile;
    private long comId;
    private String topPic;
    private QualificationAdapter qualificationAdapter;
    private ComPatentAdapter comPatentAdapter;
    private ComCaseAdapter comCaseAdapter;
    /**
     * fastjson turns a null body into the text "null", so comparing against this treats a missing
     * body like an empty one.
     */
    private String nullValue = "null";
    /**
     * Only the certification response uses 1 for success. The other responses use 0 for data
     * present and 1 for no data.
     */
    private int resultSuccess = 1;
    private int statusBarHeight;
    /**
     * Set once the basic profile was edited through an editor screen. It changes what the back
     * button does.
     */
    private boolean isChange;
    /**
     * Placeholder text meaning none, shown in place of empty profile fields.
     */
    private String nothing = "无";

    private int resultCode2 = 2;
    private int resultCode3 = 3;
    private int resultCode4 = 4;
    private int resultCode5 = 5;

    @Override
    protected int getLayoutId() {
        //获取状态栏高度
        statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);
        //显示全屏
        ScreenInfoUtils.fullScreen(this);
        return R.layout.activity_enter_booth_other;
    }

    @Override
    protected void initValues() {
        //设置透明背景
        cluEnterBooth.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // A spacer exactly as tall as the status bar keeps the real content below it while the
        // window draws behind the status bar.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatusBar.setLayoutParams(lp1);
        viewStatusBar.setBackground(ContextCompat.getDrawable(this, R.mipmap.per_status_bar_bg));

        //android 6.0以上，布局延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lets the layout extend under the status bar. It is applied only on Android 6.0 (API
            // 23) and above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //设置返回键样式
        imgBtnBack.setImageResource(R.mipmap.white_back);
        //设置标题样式
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setText(getResources().getString(R.string.enter_booth));
        // Read once and sent with every request in getApiServiceMethod.
        token = preferencesUtils.getStringValue(Api.TOKEN);

        // With no extras, enterpriseUserId keeps its default of 0 and falls through to the stored
        // id below.
        if (getIntent().getExtras() != null) {
            //获取传入的用户id
            Bundle bundle = getIntent().getExtras();
            enterpriseUserId = bundle.getLong("userId", 0);
        }
        //没有传入时使用本用户id
        if (enterpriseUserId == 0) {
            enterpriseUserId = preferencesUtils.getLongValue(Api.USERID, 0);
        }
    }

    @Override
    protected void initData() {
        //认证情况
        getRequest(certificationRequest, Api.URL_BASE);
        //基本介绍
        getRequest(enterInfoRequest, Api.URL_BASE);
        //团队情况
        getRequest(teamRequest, Api.URL_BASE);
        //资质情况
        getRequest(qualificationRequest, Api.URL_BASE);
        //专利情况
        getRequest(patentRequest, Api.URL_BASE);
        //作品情况
        getRequest(caseRequest, Api.URL_BASE);
    }


    //    点击事件开始
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlEditBasic, R.id.tvTeamIntroduction, R.id.tvAddWork, R.id.tvQualification, R.id.tvProExp, R.id.tvCompanyPatent, R.id.tvLetPatent, R.id.tvCompanyCase, R.id.tvIndivWorks})
    public void onClick(View view) {
        // Two ids share each action; for example, tvProExp and tvQualification both open the
        // qualification editor. Every editor is opened with request code 100, and onActivityResult
        // only handles results with that code.
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                // After a profile edit, back opens MainActivity with a "count" extra of 2 instead
                // of just closing this screen.
                if (isChange) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("count", 2);
                    openActivity(MainActivity.class, bundle);
                } else {
                    finish();
                }
                break;
            case R.id.tvTeamIntroduction:
            case R.id.tvAddWork:
                openActivityForResult(AddTeamIntroductionActivity.class, 100);
                break;
            case R.id.tvProExp:
            case R.id.tvQualification:
                openActivityForResult(AddCompanyQualificationActivity.class, 100);
                break;
            case R.id.tvLetPatent:
            case R.id.tvCompanyPatent:
                openActivityForResult(AddComPatentActivity.class, 100);
                break;
            case R.id.tvIndivWorks:
            case R.id.tvCompanyCase:
                openActivityForResult(AddComCaseActivity.class, 100);
                break;
        }
    }

    //返回接口
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int I) {
        // Maps each request code to its service call, all with the same token and
        // enterpriseUserId. A code not listed here is passed to the base class.
        if (I == certificationRequest) {
            //   认证情况
            return myService.entVerRes(token, enterpriseUserId);
        } else if (I == enterInfoRequest) {
            //基本介绍
            return myService.companyIntrList(token, enterpriseUserId);
        } else if (I == teamRequest) {
            //团队介绍
            return myService.teamIntrList(token, enterpriseUserId);
        } else if (I == qualificationRequest) {
            //资质情况
            return myService.companyQuaList(token, enterpriseUserId);
        } else if (I == patentRequest) {
            //专利情况
            return myService.companyPatentList(token, enterpriseUserId);
        } else if (I == caseRequest) {
            //作品情况
            return myService.companyCaseList(token, enterpriseUserId);
        }
        return super.getApiServiceMethod(myService, I);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int i) {
        // Every handler receives every response and returns at once unless i equals its own code.
        // Because the six codes are distinct, exactly one handler acts on each of them.
        super.putNetSuccessMethod(call, response, i);
        handleCertification(response, i);
        handleEnterInfo(response, i);
        handleTeamIntro(response, i);
        handleQualification(response, i);
        handlePatent(response, i);
        handleCompanyCase(response, i);
    }

    /**
     * 认证请求
     */
    private void handleCertification(Response<Object> response, int i) {
        if (i == certificationRequest) {
            // The already-parsed body is written back to JSON text and then parsed into the typed
            // bean for this section.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json100==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                CertificationBean certificationBean = JSON.parseObject(json, CertificationBean.class);
                int result = certificationBean.getResult();
                // Only a result of 1 shows the certified badge. Any other value leaves the badge
                // as the layout set it.
                if (result == resultSuccess) {
                    imgIsIdentica.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 基本介绍请求
     */
    private void handleEnterInfo(Response<Object> response, int i) {
        if (i == enterInfoRequest) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json29==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                EnterBean enterBean = JSON.parseObject(json, EnterBean.class);
                int result = enterBean.getResult();
                // Result 0 fills the profile from the data list. Result 1 hides the details block
                // but still shows avatar, name and placeholders. Any other result changes nothing.
                if (result == 0) {
                    dataAvailable(enterBean);
                } else if (result == 1) {
                    //没有数据
                    llMeans.setVisibility(View.GONE);
                    topPic = enterBean.getTopPic();
                    // topPic is a path relative to Api.URL_BASE. Because the placeholder and error
                    // image are the same default avatar, a missing or failed picture shows that
                    // avatar.
                    String encodePhotoCover = Api.URL_BASE + topPic;
                    String encodePhotoCover2 = Api.URL_BASE + topPic;
                    Glide.with(mActivity).load(encodePhotoCover).load(encodePhotoCover2).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(headBooth);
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
     * 基本介绍数据相关
     */
    private void dataAvailable(EnterBean enterBean) {
        // The details block is shown before the list is checked. With a null or empty list it
        // stays visible but none of its fields are filled.
        llMeans.setVisibility(View.VISIBLE);
        List<EnterInfoBean> data = enterBean.getData();
        if (data != null && data.size() > 0) {
            topPic = enterBean.getTopPic();
            String encodePhotoCover = Api.URL_BASE + topPic;
            String encodePhotoCover2 = Api.URL_BASE + topPic;
            Glide.with(mActivity).load(encodePhotoCover).load(encodePhotoCover2).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(headBooth);

            // Only the first entry is used; any further entries are ignored.
            EnterInfoBean enterInfoBean = data.get(0);
            String entName = enterBean.getEntName();
            tvPetNameBooth.setText(entName);
            createDate = enterInfoBean.getCreateDate();
            speciality = enterInfoBean.getSpeciality();
            if (StringUtils.isEmpty(speciality)) {
                tvGoodAtBooth.setText(nothing);
            } else {
                tvGoodAtBooth.setText(speciality);
            }
            companyScale = enterInfoBean.getCompanyScale();
            if (StringUtils.isEmpty(companyScale)) {
                tvProfessBooth.setText(nothing);
            } else {
                tvProfessBooth.setText(companyScale);
            }
            companyType = enterInfoBean.getCompanyType();
            if (StringUtils.isEmpty(companyType)) {
                tvComanyNature.setText(nothing);
            } else {
                tvComanyNature.setText(companyType);
            }
            companyProfile = enterInfoBean.getCompanyProfile();

            // Unlike the fields above, the profile text gets no placeholder, so an empty profile
            // shows as blank.
            tvEnterpriseIntrduction.setText(companyProfile);
            comId = enterInfoBean.getId();

            //解析创建时间
            SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy h:m:s a", Locale.ENGLISH);
            Date next = null;
            try {
                // If parsing fails, the trace is printed and next stays null. That null is then
                // passed on to TimeUtils.dateFormat.
                next = format.parse(createDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Reformats the parsed date as four-digit year, two-digit month and two-digit day
            // joined by dashes.
            String date2 = TimeUtils.dateFormat(next, "yyyy-MM-dd");
            tvEstablished.setText(date2);

        }
    }

    /**
     * 团队请求
     */
    private void handleTeamIntro(Response<Object> response, int i) {
//         团队介绍
        if (i == teamRequest) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json46==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                OurTeamBean enterBean = JSON.parseObject(json, OurTeamBean.class);
                int result = enterBean.getResult();
                // Result 0 shows the llExisting card with the member list and hides the empty
                // prompt. Result 1 does the reverse, and other results change neither.
                if (result == 0) {
//                    有数据
                    llTeamIntroduction.setVisibility(View.GONE);
                    llExisting.setVisibility(View.VISIBLE);
                    ArrayList<OurTeamReturnBean> data = enterBean.getData();
//                        显示团队信息
                    teamAdapter = new OtherTeamAdapter(data, this);
                    listWorkExp.setAdapter(teamAdapter);
                } else if (result == 1) {
//                        没有数据
                    llTeamIntroduction.setVisibility(View.VISIBLE);
                    llExisting.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 资质请求
     */
    private void handleQualification(Response<Object> response, int i) {
        if (i == qualificationRequest) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json106==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                QualificationBean qualificationBean = JSON.parseObject(json, QualificationBean.class);
                int result = qualificationBean.getResult();

                // Same switch as the team section: the llProExp card with the certificate grid for
                // result 0, the empty prompt for result 1.
                if (result == 0) {
//                    有数据
                    llProExperience.setVisibility(View.GONE);
                    llProExp.setVisibility(View.VISIBLE);
                    List<QualificationReturnBean> data = qualificationBean.getData();
                    qualificationAdapter = new QualificationAdapter(data, this);
                    gridProCertificate.setAdapter(qualificationAdapter);
                    qualificationAdapter.notifyDataSetChanged();
                } else if (result == 1) {
//                        没有数据
                    llProExperience.setVisibility(View.VISIBLE);
                    llProExp.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 专利请求
     */
    private void handlePatent(Response<Object> response, int i) {
        if (i == patentRequest) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json112==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ComPatentBean comPatentBean = JSON.parseObject(json, ComPatentBean.class);
                int result = comPatentBean.getResult();
//                    企业专利
                if (result == 0) {
                    llLetterPatent.setVisibility(View.GONE);
                    llLetPatent.setVisibility(View.VISIBLE);
                    List<ComPatentReturnBean> data = comPatentBean.getData();
                    comPatentAdapter = new ComPatentAdapter(data, this);
                    gridLetterPatent.setAdapter(comPatentAdapter);
                    comPatentAdapter.notifyDataSetChanged();
                } else if (result == 1) {
//                        没有数据
                    llLetterPatent.setVisibility(View.VISIBLE);
                    llLetPatent.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 作品请求
     */
    private void handleCompanyCase(Response<Object> response, int i) {
        if (i == caseRequest) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json47==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                CompanyCaseBean companyCaseBean = JSON.parseObject(json, CompanyCaseBean.class);
                int result = companyCaseBean.getResult();
//                    公司作品
                if (result == 0) {
                    llIndividualWorks.setVisibility(View.GONE);
                    llIndivWorks.setVisibility(View.VISIBLE);
                    ArrayList<CompanyCaseReturnBean> data = companyCaseBean.getData();
                    comCaseAdapter = new ComCaseAdapter(data, this);
                    gridIndividualWorks.setAdapter(comCaseAdapter);
                    comCaseAdapter.notifyDataSetChanged();
                } else if (result == 1) {
//                        没有数据
                    llIndividualWorks.setVisibility(View.VISIBLE);
                    llIndivWorks.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int i) {
        super.putNetFailureMethod(call, t, i);
        // Failures are only logged, with the numeric request code after the tag. The section keeps
        // whatever it showed before.
        if (i == certificationRequest) {
            Logger.i(tag + 100 + t + "");
        }
        if (i == enterInfoRequest) {
            Logger.i(tag + 29 + t + "");
        }
        if (i == teamRequest) {
            Logger.i(tag + 46 + t + "");
        }
        if (i == qualificationRequest) {
            Logger.i(tag + 106 + t + "");
        }
        if (i == patentRequest) {
            Logger.i(tag + 112 + t + "");
        }
        if (i == caseRequest) {
            Logger.i(tag + 47 + t + "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Editors are opened with request code 100, which equals certificationRequest, so their
        // results pass this check. The result code then picks which section to reload; for
        // example, 108 reloads qualifications, and 101 or 102 reloads the profile and sets
        // isChange. A result code not listed here reloads nothing.
        if (requestCode == certificationRequest) {
            if (resultCode == resultBasicEdit1 || resultCode == resultBasicEdit2) {
                //基本介绍
                isChange = true;
                getRequest(enterInfoRequest, Api.URL_BASE);
            } else if (resultCode == resultTeamA || resultCode == resultTeamB || resultCode == resultTeamC) {
                //团队情况
                getRequest(teamRequest, Api.URL_BASE);
            } else if (resultCode == resultQualA || resultCode == resultQualB || resultCode == resultQualC) {
                //资质
                getRequest(qualificationRequest, Api.URL_BASE);
            } else if (resultCode == resultPatentA || resultCode == resultPatentB || resultCode == resultPatentC) {
                //专利情况
                getRequest(patentRequest, Api.URL_BASE);
            } else if (resultCode == resultCaseA || resultCode == resultCaseB || resultCode == resultCaseC) {
                //作品
                getRequest(caseRequest, Api.URL_BASE);
            }
        }
    }

    /**
     * Request codes go to getRequest and come back to the callbacks, so they must stay distinct.
     * Although declared last, these fields are set when the object is built, before any lifecycle
     * method runs.
     */
    private int certificationRequest = 100;//认证情况

    private int enterInfoRequest = 29;//基本介绍

    private int teamRequest = 46;//我的团队

    private int qualificationRequest = 106;//资质情况

    private int patentRequest = 112;//专利情况

    private int caseRequest = 47;//作品情况


    /**
     * Result codes that onActivityResult recognizes, grouped by the section each one reloads.
     */
    private int resultBasicEdit1 = 101;//基本介绍
    private int resultBasicEdit2 = 102;//基本介绍
    private int resultTeamA = 103;//我的团队
    private int resultTeamB = 104;//我的团队
    private int resultTeamC = 105;//我的团队
    private int resultQualA = 107;//资质情况
    private int resultQualB = 108;//资质情况
    private int resultQualC = 109;//资质情况
    private int resultPatentA = 113;//专利情况
    private int resultPatentB = 114;//专利情况
    private int resultPatentC = 115;//专利情况
    private int resultCaseA = 116;//作品情况
    private int resultCaseB = 117;//作品情况
    private int resultCaseC = 118;//作品情况
}
