/*
 * Shows a profile page for the user whose id and token are stored in preferences. The page has a
 * header with nickname, avatar, gender, rating and basic details, and cards for work, project and
 * education history, three kinds of certificates and personal works. Setup issues ten requests,
 * each marked by an int tag. getApiServiceMethod turns a tag into a service call, and
 * putNetSuccessMethod passes every response to all ten handlers, where only the one whose tag
 * matches acts. Each list handler either fills its list through a new adapter or shows the empty
 * "add" card. Taps open add or edit screens for a result, and onActivityResult re-requests only
 * the section whose screen came back with the expected result code.
 */
package com.qn.millennium.activity.center.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.qn.millennium.adapter.EducaExperAdapter;
import com.qn.millennium.adapter.IndividualWorksAdapter;
import com.qn.millennium.adapter.PatentCertAdapter;
import com.qn.millennium.adapter.ProCertAdapter;
import com.qn.millennium.adapter.ProExperAdapter;
import com.qn.millennium.adapter.TradeCertAdapter;
import com.qn.millennium.adapter.WorkExperAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CertificationBean;
import com.qn.millennium.bean.EducatExperiencesBean;
import com.qn.millennium.bean.EducatExperiencesReturnBean;
import com.qn.millennium.bean.PatentBean;
import com.qn.millennium.bean.PatentReturnBean;
import com.qn.millennium.bean.PerInfoBean;
import com.qn.millennium.bean.PerInfoReturnBean;
import com.qn.millennium.bean.PersonalWorksBean;
import com.qn.millennium.bean.PersonalWorksReturnBean;
import com.qn.millennium.bean.ProCertificateBean;
import com.qn.millennium.bean.ProCertificateReturnBean;
import com.qn.millennium.bean.ProjectExperienceBean;
import com.qn.millennium.bean.ProjectExperienceReturnBean;
import com.qn.millennium.bean.ShowPerInfBean;
import com.qn.millennium.bean.TradeCerBean;
import com.qn.millennium.bean.TradeCerReturnBean;
import com.qn.millennium.bean.WorkExpBean;
import com.qn.millennium.bean.WorkExpListBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MyListView;
import com.qn.millennium.utils.ScreenInfoUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.UnscrollableGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Tags, result codes and cached profile values are shared by onClick, the response handlers and
 * onActivityResult. A tag passed to getRequest must also be matched in getApiServiceMethod and in
 * one handler called from putNetSuccessMethod, or nothing here acts on its response.
 */
public class PersonalBoothActivity extends BaseActivity {

    /**
     * Tapping this area opens BasicMaterialActivity, prefilled from the cached basic-material
     * values gathered by handlePerInfoResponse.
     */
    @BindView(R.id.rlEditBasic)
    RelativeLayout rlEditBasic;
    /**
     * Both are read from preferences in initValues and sent with every request built in
     * getApiServiceMethod. userId falls back to 0 when no value is stored.
     */
    private String token;
    private long userId;
    /**
     * Prefixed to every log line so that the logs of this screen can be told apart.
     */
    private final String TAG = "PersonalBoothActivity";
    /**
     * fastjson writes a null body as the text null. Every handler compares the serialised body
     * with this value so it skips responses that carry no body.
     */
    private String nullValue="null";
    /**
     * Network tags. Each must differ from the others, because putNetSuccessMethod runs every
     * handler and each handler picks its response by the tag alone. The ten tags used here are all
     * different.
     */
    private int personalVerRequest = 94;//您的头像认证
    private int perInfoRequest = 26;//基础资料
    private int showPerInfRequest = 27;
    private int workExpRequest = 67;//工作经历列表
    private int proExpRequest = 39;//项目经验列表
    private int eduExpRequest = 74;//教育经验列表
    private int vocCerRequest = 78;//专业证书列表
    private int proCerRequest = 82;//交易证书列表
    private int patentCerRequest = 86;//专利证书列表
    private int worksRequest = 40;//个人作品列表
    /**
     * Compared with the result field of parsed responses. List handlers treat resultOk as "has
     * entries" and resultEmpty as "no entries".
     */
    private int resultOk = 0;
    private int resultEmpty = 1;
    private int resultCode2 = 2;
    private int resultCode3 = 3;
    private int resultCode4 = 4;
    /**
     * Result codes expected back from child screens. modifiedResult and updatedResult come from
     * the basic-material screen, editedResult from edit screens and addedResult from add screens.
     * None of them is 0, so a cancelled child screen never matches.
     */
    private int modifiedResult = 9;
    private int updatedResult = 10;
    private int editedResult = 19;
    private int addedResult = 21;
    /**
     * Request codes for add screens. A section's add and edit codes differ, but both lead to the
     * same list being fetched again.
     */
    private int addProCertRequest = 79;//新增专业证书
    private int addTradeCertRequest = 83;//新增交易证书
    private int addPatentCertRequest = 87;//新增专利证书
    private int addWorksRequest = 90;//新增个人作品
    /**
     * Request codes for edit screens. Each one is only used from the item-click listener of its
     * section's adapter.
     */
    private int editProCertRequest = 978;//编辑专业证书
    private int editPatentCertRequest = 986;//编辑专利证书
    private int editWorksRequest = 990;//编辑个人作品
    private int editTradeCertRequest = 982;//编辑交易证书
    /**
     * Request code for the basic-material screen. handleBasicMaterialResult checks it against two
     * possible result codes.
     */
    private int basicMaterialRequest = 1019;//进入基础资料页面
    private int basicMaterialUpdatedRequest = 1020;//得到编辑基础资料之后的操作码
    /**
     * Request codes for the experience add and edit screens. They are checked in
     * handleBasicMaterialResult, not in onActivityResult itself.
     */
    private int addWorkExpRequest = 1021;//添加工作经历
    private int editWorkExpRequest = 1921;//编辑工作经历
    private int addProExpRequest = 1022;//添加项目经验
    private int editProExpRequest = 1922;//编辑项目经验
    private int addEduExpRequest = 1023;//添加教育经历
    private int editEduExpRequest = 1923;//编辑教育经历

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.tvPetNameBooth)
    TextView tvPetNameBooth;
    @BindView(R.id.imgIsIdentica)
    ImageView imgIsIdentica;
    @BindView(R.id.tvRateBooth)
    TextView tvRateBooth;//好评底座
    @BindView(R.id.tvGoodAtBooth)
    TextView tvGoodAtBooth;//专业底座
    @BindView(R.id.tvProfessBooth)
    TextView tvProfessBooth;//职称底座
    @BindView(R.id.tvWorkimeBooth)
    TextView tvWorkimeBooth;//工龄底座
    @BindView(R.id.imgSexPage)
    ImageView imgSexPage;//个人头像下面性别
    @BindView(R.id.headBoothSculPage)
    CircleImageView headBoothSculPage;//个人头像
    @BindView(R.id.tvIndivWorks)
    TextView tvIndivWorks;//个人作品
    @BindView(R.id.tvAddIndividualWorks)
    TextView tvAddIndividualWorks;
    @BindView(R.id.llIndivWorks)
    SCardView llIndivWorks;
    /**
     * Holds the grid of works filled by handleWorksResponse. It sits inside llIndivWorks, which is
     * only shown when there are works.
     */
    @BindView(R.id.gridIndividualWorks)
    UnscrollableGridView gridIndividualWorks;//个人作品
    @BindView(R.id.llIndividualWorks)
    LinearLayout llIndividualWorks;
    @BindView(R.id.tvLetPatent)
    TextView tvLetPatent;//专利证书
    @BindView(R.id.llTradeCer)
    SCardView llTradeCer;
    @BindView(R.id.gridTradeCer)
    UnscrollableGridView gridTradeCer;//交易证书
    @BindView(R.id.llLetPatent)
    SCardView llLetPatent;
    @BindView(R.id.tvTradeCer)
    TextView tvTradeCer;
    @BindView(R.id.tvAddTradeCertificate)
    TextView tvAddTradeCertificate;
    @BindView(R.id.llTradeCertificate)
    LinearLayout llTradeCertificate;
    @BindView(R.id.gridLetterPatent)
    UnscrollableGridView gridLetterPatent;//专利证书
    @BindView(R.id.tvAddLetterPatent)
    TextView tvAddLetterPatent;
    @BindView(R.id.llLetterPatent)
    LinearLayout llLetterPatent;
    @BindView(R.id.tvProCertificate)
    TextView tvProCertificate;//专业证书
    @BindView(R.id.tvAddProfessionalCertificate)
    TextView tvAddProfessionalCertificate;
    @BindView(R.id.llProCertificate)
    SCardView llProCertificate;
    @BindView(R.id.gridProCertificate)
    UnscrollableGridView gridProCertificate;//专业证书
    @BindView(R.id.llProfessionalCertificate)
    LinearLayout llProfessionalCertificate;
    @BindView(R.id.cluPerBooth)
    LinearLayout cluPerBooth;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    /**
     * The adapters are rebuilt on every successful list response. A refresh therefore replaces the
     * previous adapter and the click listener set on it.
     */
    private ProCertAdapter proCertAdapter;
    private TradeCertAdapter tradeCertAdapter;
    private PatentCertAdapter patentCertAdapter;
    private IndividualWorksAdapter individualWorksAdapter;
    /**
     * Gender codes compared with position 4 of the showPerInf data array. Any other value, or an
     * empty one, leaves the gender icon as it was.
     */
    private String maleCode="1";
    private String femaleCode="2";
    @BindView(R.id.listWorkExp)
    MyListView listWorkExp;
    @BindView(R.id.llAddWorkEx)
    LinearLayout llAddWorkEx;
    /**
     * The adapter for the work list. Like the other adapters, it is created anew for each response
     * and never reused.
     */
    private WorkExperAdapter workExperAdapter;
    @BindView(R.id.llExisting)
    SCardView llExisting;
    @BindView(R.id.tvAddWorkExperience)
    TextView tvAddWorkExperience;
    @BindView(R.id.tvAddWork)
    TextView tvAddWork;
    @BindView(R.id.llProExp)
    SCardView llProExp;
    @BindView(R.id.tvProExp)
    TextView tvProExp;
    @BindView(R.id.listProExp)
    ListView listProExp;//项目经验
    @BindView(R.id.llEducaExperiences)
    SCardView llEducaExperiences;
    @BindView(R.id.tvEducaExperiences)
    TextView tvEducaExperiences;
    @BindView(R.id.listEducaExperiences)
    MyListView listEducaExperiences;
    @BindView(R.id.llProExperience)
    LinearLayout llProExperience;
    @BindView(R.id.llEducationalExperiences)
    LinearLayout llEducationalExperiences;
    @BindView(R.id.tvAddProExperience)
    TextView tvAddProExperience;
    private ProExperAdapter proExperAdapter;
    private EducaExperAdapter experAdapter;
    @BindView(R.id.tvAddEducationalExperiences)
    TextView tvAddEducationalExperiences;
    /**
     * Cached from the basic-material response and passed to BasicMaterialActivity. Until that
     * response arrives, the strings are null and meansId is 0.
     */
    private String speciality;//专业
    private String professionalQualifications;//执业资质
    private String workTime;//工作时间
    private long meansId;//基础资料id
    /**
     * Marker end dates. When a formatted certificate end date equals either of them, the edit
     * screen gets the text 长期 instead of a date.
     */
    private String longTermStartDate = "2100-01-01";//表示长期有效的结束日期
    private String longTermEndDate = "2100-12-31";//表示长期有效的结束日期
    /**
     * Set once the basic-material screen returns modifiedResult, and never cleared afterwards.
     * While it is set, back navigation opens MainActivity instead of just finishing.
     */
    private boolean isMod;
    /**
     * Filled in getLayoutId and read in initValues to size the spacer view that sits under the
     * status bar.
     */
    private int statusBarHeight;

    @Override
    protected int getLayoutId() {

        // The status bar height is read before fullScreen changes the window, and is kept for the
        // spacer that initValues lays out.
        statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);
        ScreenInfoUtils.fullScreen(this);
        return R.layout.activity_personal_booth;
    }

    @Override
    protected void initValues() {
        //状态栏
        cluPerBooth.setBackgroundColor(ContextCompat.getColor(this,R.color.transparent));
        // The spacer gets exactly the status bar height, so the title row starts below the status
        // bar while the spacer's background image fills the area behind it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,statusBarHeight);
        viewStatusBar.setLayoutParams(lp);
        viewStatusBar.setBackground(ContextCompat.getDrawable(this,R.mipmap.per_status_bar_bg));
        // On API 23 and up the layout is drawn under the status bar. Below API 23 this flag is not
        // set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//内容延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        imgBtnBack.setImageResource(R.mipmap.white_back);
        tvTitle.setTextColor(ContextCompat.getColor(this,R.color.white));
        tvTitle.setText(getResources().getString(R.string.personal_booth));
        // Both values are read once per setup and reused by every later request, including the
        // refreshes started from onActivityResult.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userId = preferencesUtils.getLongValue(Api.USERID,0);

    }

    @Override
    protected void initData() {
        // Starts all ten section requests together. Responses are routed by tag, so no handler
        // depends on the order of the calls here; the nickname label is the one shared view, and
        // its rule is described at the certification handler.
        getRequest(personalVerRequest, Api.URL_BASE);
        getRequest(showPerInfRequest, Api.URL_BASE);
        getRequest(perInfoRequest, Api.URL_BASE);
        getRequest(workExpRequest, Api.URL_BASE);
        getRequest(proExpRequest, Api.URL_BASE);
        getRequest(eduExpRequest, Api.URL_BASE);
        getRequest(vocCerRequest, Api.URL_BASE);
        getRequest(proCerRequest, Api.URL_BASE);
        getRequest(patentCerRequest, Api.URL_BASE);
        getRequest(worksRequest, Api.URL_BASE);
    }


    /**
     * A section's header label and its add button share one case, so both open the same add screen
     * under the same request code and lead to the same refresh.
     */
    @OnClick({R.id.tvLetPatent, R.id.tvIndivWorks, R.id.tvTradeCer,R.id.rlEditBasic,
            R.id.tvAddIndividualWorks, R.id.tvAddTradeCertificate, R.id.tvAddLetterPatent,R.id.imgBtnBack,R.id.rlback,
            R.id.tvAddProfessionalCertificate, R.id.tvAddWorkExperience, R.id.tvProExp,R.id.tvAddProExperience,
            R.id.tvEducaExperiences,R.id.tvAddEducationalExperiences,R.id.tvAddWork,R.id.tvProCertificate,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvIndivWorks://个人作品
            case R.id.tvAddIndividualWorks://添加个人作品
                //个人作品
                openActivityForResult(AddIndividualWorksActivity.class, addWorksRequest);
                break;
            case R.id.tvTradeCer://交易证书
            case R.id.tvAddTradeCertificate://添加交易证书
                //交易证书
                openActivityForResult(AddTradeCertificateActivity.class, addTradeCertRequest);
                break;
            case R.id.tvLetPatent://专利证书
            case R.id.tvAddLetterPatent://添加专利证书
                //专利证书
                openActivityForResult(AddPatentCertificateActivity.class, addPatentCertRequest);
                break;
            case R.id.tvProCertificate://专业证书
            case R.id.tvAddProfessionalCertificate://添加专业证书
                //专业证书
                openActivityForResult(AddProfessionalCertificateActivity.class, addProCertRequest);
                break;
            case R.id.tvAddWork://添加工作经历
            case R.id.tvAddWorkExperience://添加工作经历
                //添加工作经历
                openActivityForResult(AddWorkExperienceActivity.class, addWorkExpRequest);
                break;
            case R.id.tvProExp://项目经验
            case R.id.tvAddProExperience://添加项目经验
                //添加项目经验
                openActivityForResult(AddProExperienceActivity.class, addProExpRequest);
                break;
            case R.id.tvEducaExperiences://教育经历
            case R.id.tvAddEducationalExperiences://添加教育经历
                //添加教育经历
                openActivityForResult(AddEducationalExperiencesActivity.class, addEduExpRequest);
                break;
            case R.id.rlback:
            case R.id.imgBtnBack://返回按钮

                // After a basic-material change, back opens MainActivity with a count extra of 2
                // instead of returning to whatever screen was below this one.
                if (isMod){
                    Bundle bundle =  new Bundle();
                    bundle.putInt("count", 2);
                    //跳转到首页
                    openActivity(MainActivity.class,bundle);
                }else {
                    finish();
                }

                break;
            case R.id.rlEditBasic://编辑基础资料
                // The cached values go along so the edit screen can start prefilled. A tap before
                // the basic-material response arrives sends meansId 0 and null strings.
                Bundle bundle = new Bundle();
                bundle.putLong("meansId",meansId);
                bundle.putString("speciality",speciality);
                bundle.putString("professionalQualifications",professionalQualifications);
                bundle.putString("workTime",workTime);
                openActivityForResult(BasicMaterialActivity.class, basicMaterialRequest,bundle);
                break;
        }
    }




    /**
     * Maps each of the ten tags to its service call. Every call carries the same token and userId,
     * and they differ only in the endpoint chosen.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService apiServices, int nettag) {
        if (nettag == personalVerRequest) {//个人头像认证
            return apiServices.personalVerRes(token, userId);
        } else if (nettag == perInfoRequest) {//个人基础资料
            return apiServices.perInfo(token, userId);
        } else if (nettag == showPerInfRequest) {
            return apiServices.showPerInf(token, userId);
        } else if (nettag == workExpRequest) {//工作经历列表
            return apiServices.workExpList(token, userId);
        } else if (nettag == proExpRequest) {//项目经验列表
            return apiServices.proExpList(token, userId);
        } else if (nettag == eduExpRequest) {//教育经历列表
            return apiServices.eduExpList(token, userId);
        } else if (nettag == vocCerRequest) {//专业证书列表
            return apiServices.vocCerList(token, userId);
        } else if (nettag == proCerRequest) {//交易证书列表
            return apiServices.proCerList(token, userId);
        } else if (nettag == patentCerRequest) {//专利证书列表
            return apiServices.patentCerList(token, userId);
        } else if (nettag == worksRequest) {//个人作品列表
            return apiServices.worksList(token, userId);
        }
        // Tags not listed above, none of which are issued by this screen, fall through to
        // BaseActivity.
        return super.getApiServiceMethod(apiServices, nettag);
    }

    /**
     * Runs all ten handlers in turn. Each returns at once unless nettag is its own, so exactly one
     * of them handles a given response.
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int nettag) {
        super.putNetSuccessMethod(call, response, nettag);

        handleCertificationResponse(response, nettag);

        handlePerInfoResponse(response, nettag);

        handleShowPerInfResponse(response, nettag);

        handleWorkExpResponse(response, nettag);

        handleProExpResponse(response, nettag);

        handleEduExpResponse(response, nettag);

        handleProCertResponse(response, nettag);

        handleTradeCertResponse(response, nettag);

        handlePatentResponse(response, nettag);

        handleWorksResponse(response, nettag);
    }

    /**
     * The badge and nickname change only when result equals resultEmpty (1). A result of 0 or any
     * other value leaves both views as they were.
     */
    private void handleCertificationResponse(Response<Object> response, int nettag) {
        String json;
        if (nettag == personalVerRequest) {//个人头像认证
            // The body is serialised back to text and then parsed into the bean. A null body
            // becomes the text null and is skipped by the check below.
            json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json94==>" + json);

            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {

                CertificationBean certificationBean = JSON.parseObject(json, CertificationBean.class);

                int result = certificationBean.getResult();

                if (result != resultOk && result == resultEmpty) {
                    imgIsIdentica.setVisibility(View.VISIBLE);
                    // This write does not check the label first. When this response arrives after
                    // the showPerInf one, it replaces the nickname that handler set, while that
                    // handler only writes while the label still reads 昵称.
                    tvPetNameBooth.setText(certificationBean.getData()[0]);
                }
            }
        }
    }

    /**
     * Caches the basic-material fields for the edit screen, then fills the four header labels,
     * using fallback text where a value is missing.
     */
    private void handlePerInfoResponse(Response<Object> response, int nettag) {
        String json;
        if (nettag == perInfoRequest) {//个人基础资料
            json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json26==>" + json);

            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {

                // The basic-material object here comes from the perInfo endpoint and is parsed
                // into a PerInfoBean.
                PerInfoBean basicMaterialBean = JSON.parseObject(json, PerInfoBean.class);

                // praiseRate is an int shown with a percent sign, so 85 is shown as 85%. A value
                // of 0 is taken as "no rating" and shown as 无.
                int praiseRate = basicMaterialBean.getPraiseRate();//好评率
                // A body that is not null must carry a data object, since its getters are called
                // straight away. These four values replace the cached ones on every refresh.
                PerInfoReturnBean perInfoReturnBean = basicMaterialBean.getData();
                speciality = perInfoReturnBean.getSpeciality();//专业
                professionalQualifications = perInfoReturnBean.getProfessionalQualifications();//执业资质
                workTime = perInfoReturnBean.getWorkTime();//工作时间
                meansId = perInfoReturnBean.getId();//基础资料id

                if (praiseRate == 0) {
                    tvRateBooth.setText("无");
                } else {
                    tvRateBooth.setText(praiseRate + "%");
                }
                // StringUtils.isEmpty decides between the fallback 无 and the value as received.
                // The same rule applies to the qualification label below.
                if (StringUtils.isEmpty(speciality)) {
                    tvGoodAtBooth.setText("无");
                } else {
                    tvGoodAtBooth.setText(speciality + "");
                }
                if (StringUtils.isEmpty(professionalQualifications)) {
                    tvProfessBooth.setText("无");
                } else {
                    tvProfessBooth.setText(professionalQualifications + "");
                }
                // Work time gets the suffix 工作经验 appended. When it is empty, the fixed text 无工作经验
                // is shown instead.
                if (StringUtils.isEmpty(workTime)) {
                    tvWorkimeBooth.setText("无工作经验");
                } else {
                    tvWorkimeBooth.setText(workTime + "工作经验");
                }
            }
        }
    }

    /**
     * Fills the avatar, the gender icon and, in some cases, the nickname from the showPerInf
     * response.
     */
    private void handleShowPerInfResponse(Response<Object> response, int nettag) {
        String json;
        if (nettag == showPerInfRequest) {
            json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json27==>" + json);

            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {

                ShowPerInfBean showPerInfBean = JSON.parseObject(json, ShowPerInfBean.class);

                // Positions 1, 3 and 4 of the data array are read as avatar path, nickname and
                // gender, so the array must hold at least five entries.
                String avatar = showPerInfBean.getData()[1];
                String nickname = showPerInfBean.getData()[3];

                // The nickname is written only while the label still reads 昵称. A nickname already
                // set by the certification handler is therefore kept.
                if ("昵称".equals(tvPetNameBooth.getText().toString().trim())){
                    tvPetNameBooth.setText(nickname);
                }

                String gender = showPerInfBean.getData()[4];

                // An empty gender value is skipped, so the icon keeps whatever the layout gave it.
                if (!StringUtils.isEmpty(gender)) {
                    if (gender.equals(maleCode)) {//男
                        imgSexPage.setImageResource(R.mipmap.gender_male);
                    } else if (gender.equals(femaleCode)) {//女
                        imgSexPage.setImageResource(R.mipmap.gender_female);
                    }
                }

                // The avatar value is a path appended to Api.URL_BASE. Both strings are built the
                // same way, so the same image is loaded. topic_man is shown while it loads and if
                // it fails, and dontAnimate puts the result in place without a transition.
                final String url = Api.URL_BASE + avatar;
                final String url2 = Api.URL_BASE + avatar;
                //头像
                Glide.with(this)
                        .load(url)
                        .load(url2)
                        .placeholder(R.mipmap.topic_man)//占位图片
                        .error(R.mipmap.topic_man)//设置错误图片
                        .dontAnimate()//禁止显示动画
                        .into(headBoothSculPage);
            }
        }
    }

    /**
     * On resultOk it shows the filled card and binds a new adapter. On resultEmpty it shows the
     * add card instead. Any other result leaves both cards unchanged.
     */
    private void handleWorkExpResponse(Response<Object> response, int nettag) {
        String json;
        if (nettag == workExpRequest) {//工作经历列表
            json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json67==>" + json);

            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {

                WorkExpBean workExpBean = JSON.parseObject(json, WorkExpBean.class);
                int result = workExpBean.getResult();

                if (result == resultOk) {
                    List<WorkExpListBean> workExpListBeans = workExpBean.getData();

                    // Each response gets a new adapter that replaces the old one, which is why the
                    // click listener below is registered again every time.
                    workExperAdapter = new WorkExperAdapter(workExpListBeans,this,true);
                    listWorkExp.setAdapter(workExperAdapter);
                    workExperAdapter.notifyDataSetChanged();

                    // The filled card and the add card are always set to opposite visibility, so
                    // at most one of them is shown at a time.
                    llExisting.setVisibility(View.VISIBLE);
                    llAddWorkEx.setVisibility(View.GONE);

                    // Copies the tapped entry into extras for EditWorkExperienceActivity. Both
                    // dates pass through TimeUtils.getDateString first, so the edit screen gets
                    // formatted strings rather than the raw values.
                    workExperAdapter.setOnItemClickListener(new WorkExperAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(WorkExpListBean workExpListBean, int position) {
                            long id = workExpListBean.getId();
                            String workStartDate = workExpListBean.getWorkStartDate();
                            Logger.i(TAG + "workStartDate--?>" + workStartDate);
                            String workEndDate = workExpListBean.getWorkEndDate();
                            String caseStartTime = TimeUtils.getDateString(workStartDate);
                            Logger.i(TAG + "caseStartTime--?>" + caseStartTime);
                            String caseEndTime = TimeUtils.getDateString(workEndDate);
                            String companyName = workExpListBean.getCompanyName();
                            String departmentName = workExpListBean.getDepartmentName();
                            String jobName = workExpListBean.getJobName();
                            String companyScale = workExpListBean.getCompanyScale();
                            String companyType = workExpListBean.getCompanyType();
                            String jobDescription = workExpListBean.getJobDescription();

                            Bundle bundle = new Bundle();
                            bundle.putLong("workId",id);
                            bundle.putString("workStartDate",caseStartTime);
                            bundle.putString("workEndDate",caseEndTime);
                            bundle.putString("companyName",companyName);
                            bundle.putString("departmentName",departmentName);
                            bundle.putString("jobName",jobName);
                            bundle.putString("companyScale",companyScale);
                            bundle.putString("companyType",companyType);
                            bundle.putString("jobDescription",jobDescription);

                            // The edit screen is started with editWorkExpRequest, so that when it
                            // returns editedResult, handleBasicMaterialResult requests the work
                            // list again.
                            openActivityForResult(EditWorkExperienceActivity.class, editWorkExpRequest,bundle);
                        }
                    });
                } else if (result == resultEmpty) {
                    llAddWorkEx.setVisibility(View.VISIBLE);
                    llExisting.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same pattern as the work list: on resultOk the add card is hidden and the project list is
     * shown; on resultEmpty it is the other way round; any other result changes nothing.
     */
    private void handleProExpResponse(Response<Object> response, int nettag) {
        String json;
        if (nettag == proExpRequest) {//项目经验列表
            json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json39==>" + json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {

                ProjectExperienceBean projectExperienceBean = JSON.parseObject(json, ProjectExperienceBean.class);
                int result = projectExperienceBean.getResult();

                if (result == resultOk) {
                    llProExperience.setVisibility(View.GONE);
                    llProExp.setVisibility(View.VISIBLE);

                    ArrayList<ProjectExperienceReturnBean> data = projectExperienceBean.getData();

                    // A new adapter and listener are set for each response, so the item clicks
                    // always refer to the latest list.
                    proExperAdapter = new ProExperAdapter(data,this,true);
                    listProExp.setAdapter(proExperAdapter);
                    proExperAdapter.notifyDataSetChanged();

                    proExperAdapter.setOnItemClickListener(new ProExperAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(ProjectExperienceReturnBean projectBean, int position) {
                            long id = projectBean.getId();
                            String projectStartDate = projectBean.getProjectStartDate();
                            String projectEndDate = projectBean.getProjectEndDate();
                            String projectName = projectBean.getProjectName();
                            String projectDescription = projectBean.getProjectDescription();
                            String personalResponsibility = projectBean.getPersonalResponsibility();

                            // Both project dates are formatted before they go into the extras for
                            // EditProExperienceActivity.
                            String startDate = TimeUtils.getDateString(projectStartDate);
                            String endDate = TimeUtils.getDateString(projectEndDate);

                            Bundle bundle = new Bundle();
                            bundle.putLong("projectId",id);
                            bundle.putString("projectStartDate",startDate);
                            bundle.putString("projectEndDate",endDate);
                            bundle.putString("projectName",projectName);
                            bundle.putString("projectDescription",projectDescription);
                            bundle.putString("personalResponsibility",personalResponsibility);


                            // editProExpRequest lets an editedResult from this screen refresh the
                            // project list.
                            openActivityForResult(EditProExperienceActivity.class, editProExpRequest,bundle);

                        }
                    });

                } else if (result == resultEmpty) {
                    llProExperience.setVisibility(View.VISIBLE);
                    llProExp.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Same pattern as the other lists. When an entry is tapped, the education dates are passed as
     * received, without going through TimeUtils.getDateString.
     */
    private void handleEduExpResponse(Response<Object> response, int nettag) {
        String json;
        if (nettag == eduExpRequest) {//教育经历列表
            json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json74==>" + json);

            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {

                EducatExperiencesBean educatExperiencesBean = JSON.parseObject(json, EducatExperiencesBean.class);
                int result = educatExperiencesBean.getResult();

                if (result == resultOk) {
                    llEducationalExperiences.setVisibility(View.GONE);
                    llEducaExperiences.setVisibility(View.VISIBLE);

                    List<EducatExperiencesReturnBean> data = educatExperiencesBean.getData();

                    // The education adapter replaces the previous one on each response, together
                    // with its click listener.
                    experAdapter = new EducaExperAdapter(data,this,true);
                    listEducaExperiences.setAdapter(experAdapter);
                    experAdapter.notifyDataSetChanged();

                    experAdapter.setOnItemClickListener(new EducaExperAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(EducatExperiencesReturnBean educatBean, int position) {
                            long id = educatBean.getId();
                            String educationStartDate = educatBean.getEducationStartDate();
                            String educationEndDate = educatBean.getEducationEndDate();
                            String schoolName = educatBean.getSchoolName();
                            String majorName = educatBean.getMajorName();
                            String educationBackground = educatBean.getEducationBackground();
                            String majorSpecification = educatBean.getMajorSpecification();

                            Bundle bundle = new Bundle();
                            bundle.putLong("educatId",id);
                            bundle.putString("educationStartDate",educationStartDate);
                            bundle.putString("educationEndDate",educationEndDate);
                            bundle.putString("schoolName",schoolName);
                            bundle.putString("majorName",majorName);
                            bundle.putString("educationBackground",educationBackground);
                            bundle.putString("majorSpecification",majorSpecification);

                            //编辑教育经历
                            openActivityForResult(EditEducationalExperiencesActivity.class, editEduExpRequest,bundle);

                        }
                    });

                } else if (result == resultEmpty) {
                    llEducationalExperiences.setVisibility(View.VISIBLE);
                    llEducaExperiences.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Handles the vocCerRequest response, which fills gridProCertificate. It shows that card on
     * resultOk and the add card on resultEmpty.
     */
    private void handleProCertResponse(Response<Object> response, int nettag) {
        String json;
        if (nettag == vocCerRequest) {//专业证书列表
            json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json78==>" + json);

            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {

                ProCertificateBean professionalCetBean = JSON.parseObject(json, ProCertificateBean.class);
                int result = professionalCetBean.getResult();


                if (result == resultOk) {
                    llProfessionalCertificate.setVisibility(View.GONE);
                    llProCertificate.setVisibility(View.VISIBLE);

                    List<ProCertificateReturnBean> data = professionalCetBean.getData();

                    proCertAdapter = new ProCertAdapter(data,this,true);
                    gridProCertificate.setAdapter(proCertAdapter);
                    proCertAdapter.notifyDataSetChanged();

                    proCertAdapter.setOnItemClickListener(new ProCertAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(ProCertificateReturnBean proCertificateReturnBean, int position) {

                            long id = proCertificateReturnBean.getId();
                            String certificateStartDate = proCertificateReturnBean.getCertificateStartDate();
                            String certificateEndDate = proCertificateReturnBean.getCertificateEndDate();
                            String certificatelName = proCertificateReturnBean.getCertificatelName();
                            String professionalQualifications = proCertificateReturnBean.getProfessionalQualifications();
                            String originalCertificatel = proCertificateReturnBean.getOriginalCertificatel();

                            // Both dates are formatted, and then the end date is checked against
                            // the two long-term markers.
                            String startDate = TimeUtils.getDateString(certificateStartDate);
                            String endDate = TimeUtils.getDateString(certificateEndDate);
                            // For example, a formatted end date of 2100-12-31 reaches the edit
                            // screen as 长期. Any other date is passed on unchanged.
                            if (endDate.equals(longTermStartDate)||endDate.equals(longTermEndDate)){
                                endDate = "长期";
                            }

                            Bundle bundle = new Bundle();
                            bundle.putLong("certificationId",id);
                            bundle.putString("certificateStartDate",startDate);
                            bundle.putString("certificateEndDate",endDate);
                            bundle.putString("certificatelName",certificatelName);
                            bundle.putString("professionalQualifications", professionalQualifications);
                            bundle.putString("originalCertificatel",originalCertificatel);


                            // editProCertRequest lets an editedResult from this screen fetch the
                            // vocCerRequest list again.
                            openActivityForResult(EditProfessionalCertificateActivity.class, editProCertRequest,bundle);
                        }
                    });
                } else if (result == resultEmpty) {
                    llProfessionalCertificate.setVisibility(View.VISIBLE);
                    llProCertificate.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Handles the proCerRequest response, which fills gridTradeCer. It shows that card on resultOk
     * and the add card on resultEmpty.
     */
    private void handleTradeCertResponse(Response<Object> response, int nettag) {
        String json;
        if (nettag == proCerRequest) {//交易证书列表
            json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json82==>" + json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {

                TradeCerBean tradeCerBean = JSON.parseObject(json, TradeCerBean.class);
                int result = tradeCerBean.getResult();

                if (result == resultOk) {
                    llTradeCertificate.setVisibility(View.GONE);
                    llTradeCer.setVisibility(View.VISIBLE);

                    List<TradeCerReturnBean> tradeCertBean = tradeCerBean.getData();

                    tradeCertAdapter = new TradeCertAdapter(tradeCertBean,this,true);
                    gridTradeCer.setAdapter(tradeCertAdapter);
                    tradeCertAdapter.notifyDataSetChanged();

                    tradeCertAdapter.setOnItemClickListener(new TradeCertAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(TradeCerReturnBean tradeCerBean, int position) {
                            long id = tradeCerBean.getId();
                            String startTime = tradeCerBean.getCertificateStartDate();
                            String endTime = tradeCerBean.getCertificateEndDate();
                            String certificatelName = tradeCerBean.getCertificatelName();
                            // The start and end dates are formatted before the long-term check, so
                            // that the check compares formatted text with the markers.
                            String certificateStartDate = TimeUtils.getDateString(startTime);
                            String certificateEndDate = TimeUtils.getDateString(endTime);
                            String originalCertificatel = tradeCerBean.getOriginalCertificatel();
                            // An end date equal to either marker is replaced with 长期, just as for
                            // the other certificate types.
                            if (certificateEndDate.equals(longTermStartDate)||certificateEndDate.equals(longTermEndDate)){
                                certificateEndDate = "长期";
                            }

                            Bundle bundle = new Bundle();
                            bundle.putLong("tradeId", id);
                            bundle.putString("certificateStartDate", certificateStartDate);
                            bundle.putString("certificateEndDate", certificateEndDate);
                            bundle.putString("certificatelName", certificatelName);
                            bundle.putString("originalCertificatel", originalCertificatel);

                            //编辑交易证书
                            openActivityForResult(EditTradeCertificateActivity.class, editTradeCertRequest,bundle);
                        }
                    });

                } else if (result == resultEmpty) {
                    llTradeCertificate.setVisibility(View.VISIBLE);
                    llTradeCer.setVisibility(View.GONE);
                }


            }
        }
    }

    /**
     * Handles the patent list. It shows the patent grid on resultOk and the add card on
     * resultEmpty, and any other result changes nothing.
     */
    private void handlePatentResponse(Response<Object> response, int nettag) {
        String json;
        if (nettag == patentCerRequest) {//专利证书列表
            json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json86==>" + json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {

                PatentBean patentBean = JSON.parseObject(json, PatentBean.class);
                int result = patentBean.getResult();

                if (result == resultOk) {

                    llLetterPatent.setVisibility(View.GONE);
                    llLetPatent.setVisibility(View.VISIBLE);

                    List<PatentReturnBean> data = patentBean.getData();

                    patentCertAdapter = new PatentCertAdapter(data,this,true);
                    gridLetterPatent.setAdapter(patentCertAdapter);
                    patentCertAdapter.notifyDataSetChanged();

                    patentCertAdapter.setOnItemClickListener(new PatentCertAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(PatentReturnBean patentBean, int position) {
                            long id = patentBean.getId();
                            String certificateStartDate = patentBean.getCertificateStartDate();
                            String certificateEndDate = patentBean.getCertificateEndDate();
                            String patentName = patentBean.getPatentName();
                            String patentType = patentBean.getPatentType();
                            String originalCertificatel = patentBean.getOriginalCertificatel();
                            String patentDescription = patentBean.getPatentDescription();

                            // The patent dates are formatted first, and the end date is then
                            // swapped for 长期 when it equals a long-term marker.
                            String startTime = TimeUtils.getDateString(certificateStartDate);
                            String endTime = TimeUtils.getDateString(certificateEndDate);
                            if (endTime.equals(longTermStartDate)||endTime.equals(longTermEndDate)){
                                endTime = "长期";
                            }

                            Bundle bundle = new Bundle();
                            bundle.putLong("patentId",id);
                            bundle.putString("certificateStartDate",startTime);
                            bundle.putString("certificateEndDate",endTime);
                            bundle.putString("patentName",patentName);
                            bundle.putString("patentType",patentType);
                            bundle.putString("originalCertificatel",originalCertificatel);
                            bundle.putString("patentDescription",patentDescription);

                            // editPatentCertRequest lets an editedResult from this screen refresh
                            // the patent list.
                            openActivityForResult(EditPatentCertificateActivity.class, editPatentCertRequest,bundle);
                        }
                    });

                } else if (result == resultEmpty) {
                    llLetterPatent.setVisibility(View.VISIBLE);
                    llLetPatent.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Handles the personal works list. On resultOk the grid is shown with a new adapter; every
     * other result shows the add card.
     */
    private void handleWorksResponse(Response<Object> response, int nettag) {
        String json;
        if (nettag == worksRequest) {//个人作品列表
            json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json40==>" + json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {

                PersonalWorksBean personalWorksBean = JSON.parseObject(json, PersonalWorksBean.class);

                int result = personalWorksBean.getResult();

                if (result == resultOk) {
                    llIndividualWorks.setVisibility(View.GONE);
                    llIndivWorks.setVisibility(View.VISIBLE);

                    ArrayList<PersonalWorksReturnBean> data = personalWorksBean.getData();

                    individualWorksAdapter = new IndividualWorksAdapter(data, this, true);
                    gridIndividualWorks.setAdapter(individualWorksAdapter);
                    individualWorksAdapter.notifyDataSetChanged();

                    individualWorksAdapter.setOnItemClickListener(new IndividualWorksAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(PersonalWorksReturnBean worksBean,int position) {
                            long id = worksBean.getId();
                            String worksDate = worksBean.getWorksDate();
                            String worksName = worksBean.getWorksName();
                            String worksFile = worksBean.getWorksFile();
                            String worksDescription = worksBean.getWorksDescription();

                            // Only the single works date is formatted. The file value and the
                            // other fields are passed on as received.
                            String date = TimeUtils.getDateString(worksDate);

                            Bundle bundle = new Bundle();
                            bundle.putLong("individualId",id);
                            bundle.putString("worksDate",date);
                            bundle.putString("worksName",worksName);
                            bundle.putString("worksFile",worksFile);
                            bundle.putString("worksDescription",worksDescription);
                            //编辑个人作品
                            openActivityForResult(EditIndividualWorksActivity.class, editWorksRequest,bundle);
                        }
                    });

                } else {
                    // Any result other than resultOk shows the add card here, while the other list
                    // handlers switch only on resultEmpty.
                    llIndividualWorks.setVisibility(View.VISIBLE);
                    llIndivWorks.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * A failed request is only logged, together with its tag number. The section keeps what it
     * showed before, and this method makes no retry.
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int nettag) {
        super.putNetFailureMethod(call, t, nettag);
        if (nettag == personalVerRequest) {
            String bodyTitle = "" + t;
            Logger.i(TAG + "94" + bodyTitle);
        }
        if (nettag == perInfoRequest) {
            String bodyTitle = "" + t;
            Logger.i(TAG + "26" + bodyTitle);
        }
        if (nettag == showPerInfRequest) {
            String bodyTitle = "" + t;
            Logger.i(TAG + "27" + bodyTitle);
        }
        if (nettag == workExpRequest) {
            String bodyTitle = "" + t;
            Logger.i(TAG + "67" + bodyTitle);
        }
        if (nettag == proExpRequest) {
            String bodyTitle = "" + t;
            Logger.i(TAG + "39" + bodyTitle);
        }
        if (nettag == eduExpRequest) {
            String bodyTitle = "" + t;
            Logger.i(TAG + "74" + bodyTitle);
        }
        if (nettag == vocCerRequest) {
            String bodyTitle = "" + t;
            Logger.i(TAG + "78" + bodyTitle);
        }
        if (nettag == proCerRequest) {
            String bodyTitle = "" + t;
            Logger.i(TAG + "82" + bodyTitle);
        }
        if (nettag == patentCerRequest) {
            String bodyTitle = "" + t;
            Logger.i(TAG + "86" + bodyTitle);
        }
        if (nettag == worksRequest) {
            String bodyTitle = "" + t;
            Logger.i(TAG + "40" + bodyTitle);
        }
    }

    /**
     * Both the request code and the expected result code must match before a list is fetched
     * again. A cancelled child screen matches neither, so nothing is reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The basic-material and experience results are checked first; the certificate and works
        // checks follow below.
        handleBasicMaterialResult(requestCode, resultCode);

        // For example, if the screen started with code 79 returns addedResult (21), only the
        // vocCerRequest list is fetched again.
        if (requestCode == addProCertRequest && resultCode == addedResult) {//新增专业证书后的操作码
            getRequest(vocCerRequest, Api.URL_BASE);
        }
        if (requestCode == editProCertRequest && resultCode == editedResult) {
            getRequest(vocCerRequest, Api.URL_BASE);
        }
        // Trade certificates are refreshed through proCerRequest, both after an add and after an
        // edit.
        if (requestCode == addTradeCertRequest && resultCode == addedResult) {//新增交易证书后的操作码
            getRequest(proCerRequest, Api.URL_BASE);
        }
        if (requestCode == editTradeCertRequest && resultCode == editedResult) {//编辑交易证书后的操作码
            getRequest(proCerRequest, Api.URL_BASE);
        }
        if (requestCode == addPatentCertRequest && resultCode == addedResult) {//新增专利证书后的操作码
            getRequest(patentCerRequest, Api.URL_BASE);
        }
        if (requestCode == editPatentCertRequest && resultCode == editedResult) {//编辑专利证书后的操作码
            getRequest(patentCerRequest, Api.URL_BASE);
        }
        // Works are refreshed after an add or an edit; other results from those screens are
        // ignored.
        if (requestCode == addWorksRequest && resultCode == addedResult) {//新增个人作品后的操作码
            getRequest(worksRequest, Api.URL_BASE);
        }
        if (requestCode == editWorksRequest && resultCode == editedResult) {//编辑个人作品后的操作码
            getRequest(worksRequest, Api.URL_BASE);
        }
    }

    /**
     * Handles the two basic-material results and also the refreshes for work, project and
     * education entries.
     */
    private void handleBasicMaterialResult(int requestCode, int resultCode) {
        //获取到编辑基础资料之后的操作码
        if (requestCode==basicMaterialRequest&&resultCode==modifiedResult){
            // isMod is set only for modifiedResult and stays set from then on. updatedResult
            // reloads the same data but leaves back navigation as it was.
            isMod = true;
            getRequest(perInfoRequest, Api.URL_BASE);
        }
        if (requestCode==basicMaterialRequest&&resultCode==updatedResult){
            getRequest(perInfoRequest, Api.URL_BASE);
        }

        // The experience refreshes follow the same rule as the certificates: addedResult after an
        // add and editedResult after an edit.
        if (requestCode == addWorkExpRequest && resultCode == addedResult) {//新增工作经历后的操作码
            getRequest(workExpRequest, Api.URL_BASE);
        }
        if (requestCode == editWorkExpRequest && resultCode == editedResult) {//编辑工作经历后的操作码
            getRequest(workExpRequest, Api.URL_BASE);
        }
        if (requestCode == addProExpRequest && resultCode == addedResult) {//新增项目经验后的操作码
            getRequest(proExpRequest, Api.URL_BASE);
        }
        if (requestCode == editProExpRequest && resultCode == editedResult) {//编辑项目经验后的操作码
            getRequest(proExpRequest, Api.URL_BASE);
        }
        if (requestCode == addEduExpRequest && resultCode == addedResult) {//新增教育经历后的操作码
            getRequest(eduExpRequest, Api.URL_BASE);
        }
        if (requestCode == editEduExpRequest && resultCode == editedResult) {//编辑教育经历后的操作码
            getRequest(eduExpRequest, Api.URL_BASE);
        }
    }
}
