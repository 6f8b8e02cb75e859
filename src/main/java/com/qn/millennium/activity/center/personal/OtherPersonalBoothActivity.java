/*
 * Shows another user's profile booth: nickname, avatar, gender, verification mark, praise rate,
 * specialities, work, project and education history, certificates, patents and works. On start it
 * fires one request per section, each tagged with its own request code; getApiServiceMethod turns
 * a code into the matching service call, and putNetSuccessMethod passes every response to all
 * handlers, where each acts only on its own code. Each list section switches between a filled card
 * and an empty "add" prompt based on the response's result field. Add screens are opened for a
 * result, and onActivityResult reloads only the section whose request and result codes match. The
 * back button returns to MainActivity instead of finishing once basic info has been reported as
 * saved.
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
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.adapter.IndividualWorksAdapter;
import com.qn.millennium.adapter.OtherEducaExperAdapter;
import com.qn.millennium.adapter.OtherProExperAdapter;
import com.qn.millennium.adapter.OtherWorkExperAdapter;
import com.qn.millennium.adapter.PatentCertAdapter;
import com.qn.millennium.adapter.ProCertAdapter;
import com.qn.millennium.adapter.TradeCertAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CertificationBean;
import com.qn.millennium.bean.ConsuBean;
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
import com.qn.millennium.utils.UnscrollableGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the ButterKnife-bound views, per-section adapters and the request and result code
 * constants shared by the request, response and activity-result paths.
 */
public class OtherPersonalBoothActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.headBoothSculPage)
    CircleImageView headBoothSculPage;
    @BindView(R.id.imgSexPage)
    ImageView imgSexPage;
    @BindView(R.id.listEducaExperiences)
    MyListView listEducaExperiences;
    @BindView(R.id.gridTradeCer)
    UnscrollableGridView gridTradeCer;
    @BindView(R.id.gridLetterPatent)
    UnscrollableGridView gridLetterPatent;
    @BindView(R.id.cluPerBooth)
    LinearLayout cluPerBooth;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAddEducationalExperiences)
    TextView tvAddEducationalExperiences;
    @BindView(R.id.tvAddIndividualWorks)
    TextView tvAddIndividualWorks;
    @BindView(R.id.tvRateBooth)
    TextView tvRateBooth;
    @BindView(R.id.tvGoodAtBooth)
    TextView tvGoodAtBooth;
    @BindView(R.id.tvProfessBooth)
    TextView tvProfessBooth;
    @BindView(R.id.tvWorkimeBooth)
    TextView tvWorkimeBooth;
    @BindView(R.id.gridProCertificate)
    UnscrollableGridView gridProCertificate;
    @BindView(R.id.tvConsuCount)
    TextView tvConsuCount;
    @BindView(R.id.imgIsIdentica)
    ImageView imgIsIdentica;
    @BindView(R.id.tvPetNameBooth)
    TextView tvPetNameBooth;
    @BindView(R.id.gridIndividualWorks)
    UnscrollableGridView gridIndividualWorks;
    @BindView(R.id.tvAddLetterPatent)
    TextView tvAddLetterPatent;
    @BindView(R.id.tvLetPatent)
    TextView tvLetPatent;
    @BindView(R.id.tvIndivWorks)
    TextView tvIndivWorks;
    @BindView(R.id.tvAddProfessionalCertificate)
    TextView tvAddProfessionalCertificate;
    @BindView(R.id.tvProCertificate)
    TextView tvProCertificate;
    @BindView(R.id.tvAddTradeCertificate)
    TextView tvAddTradeCertificate;
    @BindView(R.id.tvTradeCer)
    TextView tvTradeCer;
    @BindView(R.id.llEducationalExperiences)
    LinearLayout llEducationalExperiences;
    /**
     * Filled card for education history, shown when the education list request returns result 0;
     * llEducationalExperiences above is its empty-state counterpart.
     */
    @BindView(R.id.llEducaExperiences)
    SCardView llEducaExperiences;
    @BindView(R.id.tvEducaExperiences)
    TextView tvEducaExperiences;
    @BindView(R.id.tvAddWorkExperience)
    TextView tvAddWorkExperience;
    @BindView(R.id.listWorkExp)
    MyListView listWorkExp;
    @BindView(R.id.tvAddProExperience)
    TextView tvAddProExperience;
    @BindView(R.id.listProExp)
    ListView listProExp;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @BindView(R.id.llIndivWorks)
    SCardView llIndivWorks;
    @BindView(R.id.llProCertificate)
    SCardView llProCertificate;
    @BindView(R.id.llTradeCer)
    SCardView llTradeCer;
    @BindView(R.id.llLetPatent)
    SCardView llLetPatent;
    /**
     * Filled work-history card; llAddWorkEx below is the prompt shown in its place when the work
     * list request returns result 1.
     */
    @BindView(R.id.llExisting)
    SCardView llExisting;
    @BindView(R.id.llAddWorkEx)
    LinearLayout llAddWorkEx;

    @BindView(R.id.llIndividualWorks)
    LinearLayout llIndividualWorks;
    @BindView(R.id.llProfessionalCertificate)
    LinearLayout llProfessionalCertificate;
    @BindView(R.id.llTradeCertificate)
    LinearLayout llTradeCertificate;
    @BindView(R.id.llLetterPatent)
    LinearLayout llLetterPatent;
    @BindView(R.id.rlEditBasic)
    RelativeLayout rlEditBasic;
    @BindView(R.id.llProExperience)
    LinearLayout llProExperience;
    @BindView(R.id.tvAddWork)
    TextView tvAddWork;
    @BindView(R.id.tvProExp)
    TextView tvProExp;
    @BindView(R.id.llProExp)
    SCardView llProExp;
    /**
     * Each adapter field is replaced with a new instance on every successful reload of its section
     * rather than updated in place.
     */
    private OtherProExperAdapter proExperAdapter;

    /**
     * Set by handlePerInfo; doChat reads it, so a chat can only open after the personal-info
     * response has been parsed.
     */
    private PerInfoBean perInfoBean;
    private String speciality;
    private String professionalQualifications;
    private String workTime;
    private PatentCertAdapter patentCertAdapter;
    private TradeCertAdapter tradeCertAdapter;
    private ProCertAdapter proCertAdapter;
    private IndividualWorksAdapter individualWorksAdapter;
    private OtherWorkExperAdapter workExperAdapter;
    private OtherEducaExperAdapter experAdapter;
    /**
     * Becomes true only when basic-info editing returns resultSaved, which makes back navigation
     * open MainActivity instead of finishing.
     */
    private boolean isMod;

    private String token;
    private final String TAG = "PersonalBoothActivity";
    /**
     * Profile owner whose sections are loaded; comes from the "userId" extra and falls back to the
     * logged-in user's stored id when the extra is missing or 0.
     */
    private long userId;
    /**
     * When the "from" extra equals 1, the chat entry is hidden in initValues.
     */
    private long from;
    /**
     * Codes for the initial section loads; each must stay distinct, because every success handler
     * is called for every response and chooses what to do by comparing these values.
     */
    private int verRequestCode = 94;
    /**
     * Literal text produced when a null response body is serialized to JSON; handlers skip parsing
     * when they see it.
     */
    private String nullValue = "null";
    private int perInfoRequestCode = 26;
    private int showPerInfRequestCode = 27;
    private int workExpRequestCode = 67;
    private int proExpRequestCode = 39;
    private int eduExpRequestCode = 74;
    private int vocCerRequestCode = 78;
    private int proCerRequestCode = 82;
    private int patentRequestCode = 86;
    private int worksRequestCode = 40;
    /**
     * Id of the personal-info record, copied from the personal-info response.
     */
    private long meansId;
    /**
     * Status bar height in pixels, read in getLayoutId and used by initValues to size the spacer
     * view.
     */
    private int statusBarHeight;
    private int rlHeight;
    private int statusZero = 0;
    private int statusOne = 1;
    private int statusTwo = 2;
    private int statusThree = 3;
    private int statusFour = 4;
    /**
     * Result codes returned by child screens; each pairs with a particular request code in
     * onActivityResult and handleResultCodes to decide which section to reload.
     */
    private int resultSaved = 9;
    private int resultEdited = 10;
    private int resultDeleted = 19;
    private int resultAdded = 21;
    /**
     * Request codes given to child screens: the plain codes pair with resultAdded, the Alt codes
     * with resultDeleted, and each pair triggers a reload of one section.
     */
    private int proCertRequestCode = 79;
    private int proCertRequestAltCode = 978;
    private int tradeCertRequestCode = 83;
    private int tradeCertRequestAltCode = 982;
    private int patentCertRequestCode = 87;
    private int patentRequestAltCode = 986;
    private int worksAddRequestCode = 90;
    private int worksRequestAltCode = 990;
    /**
     * Pairs with resultSaved to set isMod and reload personal info; perInfoRefreshCode below pairs
     * with resultEdited and only reloads.
     */
    private int basicInfoRequestCode = 1019;
    private int perInfoRefreshCode = 1020;
    private int workExpAddRequestCode = 1021;
    private int proExpAddRequestCode = 1022;
    private int eduExpAddRequestCode = 1023;
    private int workExpRequestAltCode = 1921;
    private int proExpRequestAltCode = 1922;
    private int eduExpRequestAltCode = 1923;
    private String genderMale = "1";
    private String genderFemale = "2";
    private String farStartDate = "2100-01-01";
    private String farEndDate = "2100-12-31";

    /**
     * Reads the status bar height before switching to full screen and stores it in
     * statusBarHeight, so initValues can size the spacer view.
     */
    @Override
    protected int getLayoutId() {
        statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);
        ScreenInfoUtils.fullScreen(this);
        return R.layout.activity_personal_booth_other;
    }

    /**
     * Prepares the transparent full-screen header and reads the token and target user id that
     * every later request depends on; it has to finish before initData sends any request.
     */
    @Override
    protected void initValues() {
        cluPerBooth.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // The spacer view matches the status bar height, so the header's content starts below the
        // status bar even though the window draws behind it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatusBar.setLayoutParams(layoutParams);
        viewStatusBar.setBackground(ContextCompat.getDrawable(this, R.mipmap.per_status_bar_bg));
        // From Android M onward the decor view is laid out full screen, letting the status-bar
        // background image show behind the system status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The header sits on a dark image, so the back icon and title are switched to white.
        imgBtnBack.setImageResource(R.mipmap.white_back);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setText(getResources().getString(R.string.personal_booth));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // Intent extras are optional; without them userId keeps its default of 0 and is replaced
        // by the stored id below.
        if (getIntent().getExtras() != null) {
            userId = getIntent().getExtras().getLong("userId", 0);
            from = getIntent().getExtras().getLong("from", 0);
            // from == 1 hides the chat entry, so this profile cannot start a consultation.
            if (from == 1) {
                findViewById(R.id.sl_person_booth_other_chat).setVisibility(View.GONE);
            }
        }
        if (userId == 0) {
            userId = preferencesUtils.getLongValue(Api.USERID, 0);
        }
    }

    /**
     * Sends the ten section loads back to back; each response comes back tagged with its request
     * code and is routed through putNetSuccessMethod, so the sending order does not decide which
     * handler acts.
     */
    @Override
    protected void initData() {
        getRequest(verRequestCode, Api.URL_BASE);
        getRequest(showPerInfRequestCode, Api.URL_BASE);
        getRequest(perInfoRequestCode, Api.URL_BASE);
        getRequest(workExpRequestCode, Api.URL_BASE);
        getRequest(proExpRequestCode, Api.URL_BASE);
        getRequest(eduExpRequestCode, Api.URL_BASE);
        getRequest(vocCerRequestCode, Api.URL_BASE);
        getRequest(proCerRequestCode, Api.URL_BASE);
        getRequest(patentRequestCode, Api.URL_BASE);
        getRequest(worksRequestCode, Api.URL_BASE);

    }

    /**
     * Dispatches taps for the header, the chat entry and every add prompt; each section has two
     * ids, the empty-state prompt and the filled card's add link, that open the same add screen
     * with the same request code.
     */
    @OnClick({R.id.imgBtnBack, R.id.tvAddEducationalExperiences, R.id.tvAddIndividualWorks, R.id.tvAddLetterPatent, R.id.tvAddProfessionalCertificate, R.id.tvAddTradeCertificate, R.id.rlback, R.id.tvEducaExperiences, R.id.tvIndivWorks, R.id.tvLetPatent, R.id.tvProCertificate, R.id.tvTradeCer, R.id.tvAddWorkExperience, R.id.tvProExp, R.id.tvAddProExperience, R.id.tv_person_booth_other_chat, R.id.tvAddWork, R.id.rlEditBasic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_person_booth_other_chat:
                // When the profile being viewed is the logged-in user's own, a toast says a user
                // cannot consult themselves and no request is sent; otherwise the consultation
                // lookup (code 165) runs and its response opens the chat.
                if (userId == preferencesUtils.getLongValue(Api.USERID, 0)) {
                    showToast("不能向自己咨询!");
                } else
                    getRequest(165);
                break;
            case R.id.tvAddWorkExperience:
            case R.id.tvAddWork:
                // Opened for a result so onActivityResult can reload the work list when the screen
                // returns resultAdded.
                openActivityForResult(AddWorkExperienceActivity.class, workExpAddRequestCode);
                break;
            case R.id.tvAddProExperience:
            case R.id.tvProExp:
                openActivityForResult(AddProExperienceActivity.class, proExpAddRequestCode);
                break;
            case R.id.tvAddEducationalExperiences:
            case R.id.tvEducaExperiences:
                openActivityForResult(AddEducationalExperiencesActivity.class, eduExpAddRequestCode);
                break;
            case R.id.tvAddProfessionalCertificate:
            case R.id.tvProCertificate:
                // Returning resultAdded to code proCertRequestCode reloads the list requested with
                // vocCerRequestCode, which handleProCert displays.
                openActivityForResult(AddProfessionalCertificateActivity.class, proCertRequestCode);
                break;
            case R.id.tvAddTradeCertificate:
            case R.id.tvTradeCer:
                // Returning resultAdded to code tradeCertRequestCode reloads the list requested
                // with proCerRequestCode, which handleTradeCert displays.
                openActivityForResult(AddTradeCertificateActivity.class, tradeCertRequestCode);
                break;
            case R.id.tvAddLetterPatent:
            case R.id.tvLetPatent:
                openActivityForResult(AddPatentCertificateActivity.class, patentCertRequestCode);
                break;
            case R.id.tvAddIndividualWorks:
            case R.id.tvIndivWorks:
                openActivityForResult(AddIndividualWorksActivity.class, worksAddRequestCode);
                break;
            case R.id.imgBtnBack:
            case R.id.rlback:
                // After basic info has been saved, back opens MainActivity with count 2 instead of
                // finishing this screen.
                if (isMod) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("count", 2);
                    openActivity(MainActivity.class, bundle);
                } else
                    finish();
                break;
            default:
                break;
        }
    }

    /**
     * Maps a request code to its service call, passing the token and userId set in initValues;
     * codes not matched here go to the base class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        if (requestCode == verRequestCode) {
            return apiService.personalVerRes(token, userId);
        }
        if (requestCode == perInfoRequestCode) {
            return apiService.perInfo(token, userId);
        }
        if (requestCode == showPerInfRequestCode) {
            return apiService.showPerInf(token, userId);
        }
        if (requestCode == workExpRequestCode) {
            return apiService.workExpList(token, userId);
        }
        if (requestCode == proExpRequestCode) {
            return apiService.proExpList(token, userId);
        }
        if (requestCode == eduExpRequestCode) {
            return apiService.eduExpList(token, userId);
        }
        if (requestCode == vocCerRequestCode) {
            return apiService.vocCerList(token, userId);
        }
        if (requestCode == proCerRequestCode) {
            return apiService.proCerList(token, userId);
        }
        if (requestCode == patentRequestCode) {
            return apiService.patentCerList(token, userId);
        }
        if (requestCode == worksRequestCode) {
            return apiService.worksList(token, userId);
        }
        //        获取用户存在的一对一咨询信息
        if (requestCode == 165) {
            // Looks up the consultation record for the viewed user with fixed arguments 1, 0L and
            // 0.
            return apiService.consultationRecord(token, userId, 1, 0L, 0);
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    /**
     * Every success is passed to all handlers in turn; each handler compares requestCode with its
     * own code and returns without acting otherwise, so only one of them handles any given
     * response.
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
//        是否认证
        handleCertification(response, requestCode);
//        请求 个人基本资料
        handlePerInfo(response, requestCode);
//        用户昵称和头像
        handleShowPerInf(response, requestCode);
//        工作经历
        handleWorkExp(response, requestCode);
//        项目经历
        handleProExp(response, requestCode);
//        教育经验
        handleEduExp(response, requestCode);
//        职业证书
        handleProCert(response, requestCode);
//        贸易证书
        handleTradeCert(response, requestCode);
//        专利证书
        handlePatentCert(response, requestCode);
//        个人作品
        handleWorks(response, requestCode);
//          获取用户存在的一对一咨询信息
        handleConsultation(response, requestCode);
    }

    /**
     * Handles the consultation lookup; after the null-body check it calls doChat both when the
     * result is 1 and for any other result, so the lookup's outcome does not block the chat.
     */
    private void handleConsultation(Response<Object> response, int requestCode) {
        if (requestCode == 165) {
            // Serializing the raw body back to JSON lets each handler parse it into its own bean;
            // a null body turns into the text "null", which the following check filters out.
            String json = JSON.toJSONString(response.body());
            Logger.i("PersonalBoothActivityjson165==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ConsuBean consuBean = JSON.parseObject(json, ConsuBean.class);
                if (consuBean.getResult() == 1) {
                    doChat();
                } else {
                    doChat();
                }

            }
        }
    }

    /**
     * Opens the chat screen using the nickname, avatar, personal user id and account from
     * perInfoBean; if the personal-info response has not been parsed yet, nothing happens.
     */
    private void doChat() {
        if (perInfoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("perNickName", perInfoBean.getNickName());
            bundle.putString("perTopPic", perInfoBean.getTopPic());
            bundle.putLong("addPerId", perInfoBean.getData().getPersonalUserId());
            bundle.putInt("userType", 1);
            bundle.putString("toAccount", perInfoBean.getAccount());
            openActivity(InfoEmotionActivity.class, bundle, false);
        }
    }

    /**
     * Result 0 leaves the header unchanged; result 1 shows the verification icon and puts the
     * first data element into the nickname view; other results do nothing.
     */
    private void handleCertification(Response<Object> response, int requestCode) {
        if (requestCode == verRequestCode) {
            String json = JSON.toJSONString(response.body());
            Logger.i("PersonalBoothActivityjson94==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                CertificationBean certificationBean = JSON.parseObject(json, CertificationBean.class);
                int result = certificationBean.getResult();
                if (result == statusZero) {
//                    0:用户未认证
                } else {
                    if (result == statusOne) {
                        imgIsIdentica.setVisibility(View.VISIBLE);
                        // Replacing the nickname here interacts with handleShowPerInf, which only
                        // writes its own nickname while the view still shows the "昵称" placeholder.
                        tvPetNameBooth.setText(certificationBean.getData()[0]);
                    }
                }
            }
        }
    }

    /**
     * Stores the parsed bean for doChat and fills the praise rate, speciality, qualification,
     * work-time and consultation-count views, putting placeholder text in place of empty values.
     */
    private void handlePerInfo(Response<Object> response, int requestCode) {
        if (requestCode == perInfoRequestCode) {
            String json = JSON.toJSONString(response.body());
            Logger.i("PersonalBoothActivityjson26==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                perInfoBean = JSON.parseObject(json, PerInfoBean.class);
                int praiseRate = perInfoBean.getPraiseRate();
                PerInfoReturnBean perInfoReturnBean = perInfoBean.getData();
                speciality = perInfoReturnBean.getSpeciality();
                professionalQualifications = perInfoReturnBean.getProfessionalQualifications();
                workTime = perInfoReturnBean.getWorkTime();
                meansId = perInfoReturnBean.getId();
                // A praise rate of 0 shows "无", meaning none; 85 shows "85%".
                if (praiseRate == 0) {
                    tvRateBooth.setText("无");
                } else
                    tvRateBooth.setText(praiseRate + "%");
                if (StringUtils.isEmpty(speciality)) {
                    tvGoodAtBooth.setText("无");
                } else
                    tvGoodAtBooth.setText("" + speciality);
                if (StringUtils.isEmpty(professionalQualifications)) {
                    tvProfessBooth.setText("无");
                } else
                    tvProfessBooth.setText("" + professionalQualifications);
                // Empty work time shows a no-experience label; a value such as "3年" shows
                // "3年工作经验".
                if (StringUtils.isEmpty(workTime)) {
                    tvWorkimeBooth.setText("无工作经验");
                } else
                    tvWorkimeBooth.setText(workTime + "工作经验");
                // The consultation count is shown with a 次 suffix, so 12 shows "12次".
                tvConsuCount.setText(perInfoReturnBean.getConsultationCount() + "次");
            }
        }
    }

    /**
     * Reads the avatar path, nickname and gender from positions 1, 3 and 4 of the data array, so
     * the response must hold at least five elements.
     */
    private void handleShowPerInf(Response<Object> response, int requestCode) {
        if (requestCode == showPerInfRequestCode) {
            String json = JSON.toJSONString(response.body());
            Logger.i("PersonalBoothActivityjson27==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ShowPerInfBean showPerInfBean = JSON.parseObject(json, ShowPerInfBean.class);
                String topPic = showPerInfBean.getData()[1];
                String nickName = showPerInfBean.getData()[3];
                // The nickname is written only while the view still holds the "昵称" placeholder; if
                // the certification response has already written a name, that name is kept.
                if ("昵称".equals(tvPetNameBooth.getText().toString().trim())) {
                    tvPetNameBooth.setText(nickName);
                }

                String gender = showPerInfBean.getData()[4];
                // Gender "1" shows the male icon and "2" the female icon; any other value, or an
                // empty one, leaves the icon unchanged.
                if (!StringUtils.isEmpty(gender)) {
                    if (gender.equals(genderMale)) {
//                        性别 1 男 2 女
                        imgSexPage.setImageResource(R.mipmap.gender_male);
                    } else if (gender.equals(genderFemale)) {
                        imgSexPage.setImageResource(R.mipmap.gender_female);
                    }
                }
                // The avatar URL is the API base URL followed by the returned path; the default
                // avatar image is shown while loading and if loading fails.
                String topic = Api.URL_BASE + topPic;
                String s = Api.URL_BASE + topPic;

                Glide.with(mActivity).load(topic).load(s).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(headBoothSculPage);
            }
        }
    }

    /**
     * Result 0 replaces the work-history adapter with the returned list and shows the filled card;
     * result 1 shows the add prompt; any other result leaves both views as they were.
     */
    private void handleWorkExp(Response<Object> response, int requestCode) {
        if (requestCode == workExpRequestCode) {
            String json = JSON.toJSONString(response.body());
            Logger.i("PersonalBoothActivityjson67==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                WorkExpBean workExpBean = JSON.parseObject(json, WorkExpBean.class);
                int result = workExpBean.getResult();
                if (result == 0) {
                    List<WorkExpListBean> workExpListBean = workExpBean.getData();
                    workExperAdapter = new OtherWorkExperAdapter(workExpListBean, mActivity, true);
                    listWorkExp.setAdapter(workExperAdapter);
                    workExperAdapter.notifyDataSetChanged();
                    llExisting.setVisibility(View.VISIBLE);
                    llAddWorkEx.setVisibility(View.GONE);
                } else {
                    if (result == 1) {
                        llAddWorkEx.setVisibility(View.VISIBLE);
                        llExisting.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Handles the project-history list the same way: result 0 fills listProExp and shows its card,
     * result 1 shows the add prompt, and other results change nothing.
     */
    private void handleProExp(Response<Object> response, int requestCode) {
        if (requestCode == proExpRequestCode) {
            String json = JSON.toJSONString(response.body());
            Logger.i("PersonalBoothActivityjson39==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ProjectExperienceBean projectExperienceBean = JSON.parseObject(json, ProjectExperienceBean.class);
                int result = projectExperienceBean.getResult();
                if (result == 0) {
                    llProExperience.setVisibility(View.GONE);
                    llProExp.setVisibility(View.VISIBLE);
                    ArrayList<ProjectExperienceReturnBean> proExperBean = projectExperienceBean.getData();
                    proExperAdapter = new OtherProExperAdapter(proExperBean, OtherPersonalBoothActivity.this, true);
                    listProExp.setAdapter(proExperAdapter);
                    proExperAdapter.notifyDataSetChanged();

                } else {
                    if (result == 1) {
                        llProExperience.setVisibility(View.VISIBLE);
                        llProExp.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    /**
     * Handles the education list: result 0 fills the list and shows the card, result 1 shows the
     * add prompt, and other results leave visibility unchanged.
     */
    private void handleEduExp(Response<Object> response, int requestCode) {
        if (requestCode == eduExpRequestCode) {
            String json = JSON.toJSONString(response.body());
            Logger.i("PersonalBoothActivityjson74==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                EducatExperiencesBean educatExperiencesBean = JSON.parseObject(json, EducatExperiencesBean.class);
                int result = educatExperiencesBean.getResult();
                if (result == 0) {
                    llEducationalExperiences.setVisibility(View.GONE);
                    llEducaExperiences.setVisibility(View.VISIBLE);
                    List<EducatExperiencesReturnBean> educatExperiencesReturnBean = educatExperiencesBean.getData();
                    experAdapter = new OtherEducaExperAdapter(educatExperiencesReturnBean, OtherPersonalBoothActivity.this, true);
                    listEducaExperiences.setAdapter(experAdapter);
                    experAdapter.notifyDataSetChanged();
                } else {
                    if (result == 1) {
                        llEducationalExperiences.setVisibility(View.VISIBLE);
                        llEducaExperiences.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Handles the response to vocCerRequestCode and fills the professional certificate grid;
     * result 0 shows the grid, result 1 shows the add prompt.
     */
    private void handleProCert(Response<Object> response, int requestCode) {
        if (requestCode == vocCerRequestCode) {
            String json = JSON.toJSONString(response.body());
            Logger.i("PersonalBoothActivityjson78==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ProCertificateBean proCertificateBean = JSON.parseObject(json, ProCertificateBean.class);
                int result = proCertificateBean.getResult();
                if (result == 0) {
                    llProfessionalCertificate.setVisibility(View.GONE);
                    llProCertificate.setVisibility(View.VISIBLE);
                    List<ProCertificateReturnBean> proCertificateReturnBean = proCertificateBean.getData();
                    proCertAdapter = new ProCertAdapter(proCertificateReturnBean, OtherPersonalBoothActivity.this, true);
                    gridProCertificate.setAdapter(proCertAdapter);
                    proCertAdapter.notifyDataSetChanged();
                } else {
                    if (result == 1) {
                        llProfessionalCertificate.setVisibility(View.VISIBLE);
                        llProCertificate.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Handles the response to proCerRequestCode and fills the trade certificate grid; result 0
     * shows the grid, result 1 shows the add prompt.
     */
    private void handleTradeCert(Response<Object> response, int requestCode) {
        if (requestCode == proCerRequestCode) {
            String json = JSON.toJSONString(response.body());
            Logger.i("PersonalBoothActivityjson82==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                TradeCerBean tradeCerBean = JSON.parseObject(json, TradeCerBean.class);
                int result = tradeCerBean.getResult();
                if (result == 0) {
                    llTradeCertificate.setVisibility(View.GONE);
                    llTradeCer.setVisibility(View.VISIBLE);
                    List<TradeCerReturnBean> tradeCerReturnBeans = tradeCerBean.getData();
                    tradeCertAdapter = new TradeCertAdapter(tradeCerReturnBeans, OtherPersonalBoothActivity.this, true);
                    gridTradeCer.setAdapter(tradeCertAdapter);
                    tradeCertAdapter.notifyDataSetChanged();
                } else {
                    if (result == 1) {
                        llTradeCertificate.setVisibility(View.VISIBLE);
                        llTradeCer.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Handles the patent list: result 0 fills the patent grid and shows its card, result 1 shows
     * the add prompt.
     */
    private void handlePatentCert(Response<Object> response, int requestCode) {
        if (requestCode == patentRequestCode) {
            String json = JSON.toJSONString(response.body());
            Logger.i("PersonalBoothActivityjson86==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                PatentBean patentBean = JSON.parseObject(json, PatentBean.class);
                int result = patentBean.getResult();
                if (result == 0) {
                    llLetterPatent.setVisibility(View.GONE);
                    llLetPatent.setVisibility(View.VISIBLE);
                    List<PatentReturnBean> patentCertificateReturnBean = patentBean.getData();
                    patentCertAdapter = new PatentCertAdapter(patentCertificateReturnBean, OtherPersonalBoothActivity.this, true);
                    gridLetterPatent.setAdapter(patentCertAdapter);
                    patentCertAdapter.notifyDataSetChanged();
                } else {
                    if (result == 1) {
                        llLetterPatent.setVisibility(View.VISIBLE);
                        llLetPatent.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Unlike the other section handlers, any result other than 0 shows the empty works prompt, not
     * just result 1.
     */
    private void handleWorks(Response<Object> response, int requestCode) {
        if (requestCode == worksRequestCode) {
            String json = JSON.toJSONString(response.body());
            Logger.i("PersonalBoothActivityjson40==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                PersonalWorksBean personalWorksBean = JSON.parseObject(json, PersonalWorksBean.class);
                int result = personalWorksBean.getResult();
                if (result == 0) {
                    llIndividualWorks.setVisibility(View.GONE);
                    llIndivWorks.setVisibility(View.VISIBLE);
                    ArrayList<PersonalWorksReturnBean> personalWorksReturnBean = personalWorksBean.getData();
                    individualWorksAdapter = new IndividualWorksAdapter(personalWorksReturnBean, OtherPersonalBoothActivity.this, true);
                    gridIndividualWorks.setAdapter(individualWorksAdapter);
                    individualWorksAdapter.notifyDataSetChanged();
                } else {
                    llIndividualWorks.setVisibility(View.VISIBLE);
                    llIndivWorks.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only logs failures: the tag, then the request code digits, then the throwable's text; no
     * view changes, so the section keeps whatever it showed before.
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == verRequestCode) {
            String f94 = "" + t;
            Logger.i(TAG + "94" + f94);
        }
        if (requestCode == perInfoRequestCode) {
            String f26 = "" + t;
            Logger.i(TAG + "26" + f26);
        }
        if (requestCode == showPerInfRequestCode) {
            String f27 = "" + t;
            Logger.i(TAG + "27" + f27);
        }
        if (requestCode == workExpRequestCode) {
            String f67 = "" + t;
            Logger.i(TAG + "67" + f67);
        }
        if (requestCode == proExpRequestCode) {
            String f39 = "" + t;
            Logger.i(TAG + "39" + f39);
        }
        if (requestCode == eduExpRequestCode) {
            String f74 = "" + t;
            Logger.i(TAG + "74" + f74);
        }
        if (requestCode == vocCerRequestCode) {
            String f78 = "" + t;
            Logger.i(TAG + "78" + f78);
        }
        if (requestCode == proCerRequestCode) {
            String f82 = "" + t;
            Logger.i(TAG + "82" + f82);
        }
        if (requestCode == patentRequestCode) {
            String f86 = "" + t;
            Logger.i(TAG + "86" + f86);
        }
        if (requestCode == worksRequestCode) {
            String f40 = "" + t;
            Logger.i(TAG + "40" + f40);
        }
    }

    /**
     * handleResultCodes covers basic info and the work, project and education lists, while the
     * checks below cover certificates, patents and works; a reload happens only when both the
     * request code and the result code match a pair.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleResultCodes(requestCode, resultCode);

        // Example: returning from the professional certificate screen (79) with resultAdded (21)
        // resends vocCerRequestCode (78), and handleProCert then rebuilds its grid.
        if (requestCode == proCertRequestCode && resultCode == resultAdded) {
            getRequest(vocCerRequestCode, Api.URL_BASE);
        }
        if (requestCode == proCertRequestAltCode && resultCode == resultDeleted) {
            getRequest(vocCerRequestCode, Api.URL_BASE);
        }
        if (requestCode == tradeCertRequestCode && resultCode == resultAdded) {
            getRequest(proCerRequestCode, Api.URL_BASE);
        }
        if (requestCode == tradeCertRequestAltCode && resultCode == resultDeleted) {
            getRequest(proCerRequestCode, Api.URL_BASE);
        }
        if (requestCode == patentCertRequestCode && resultCode == resultAdded) {
            getRequest(patentRequestCode, Api.URL_BASE);
        }
        if (requestCode == patentRequestAltCode && resultCode == resultDeleted) {
            getRequest(patentRequestCode, Api.URL_BASE);
        }
        if (requestCode == worksAddRequestCode && resultCode == resultAdded) {
            getRequest(worksRequestCode, Api.URL_BASE);
        }
        if (requestCode == worksRequestAltCode && resultCode == resultDeleted) {
            getRequest(worksRequestCode, Api.URL_BASE);
        }
    }

    /**
     * Besides reloading, the basic-info pair is the only place isMod is set, so later back presses
     * go to MainActivity.
     */
    private void handleResultCodes(final int requestCode, final int resultCode) {
        if (requestCode == basicInfoRequestCode && resultCode == resultSaved) {
            isMod = true;
            getRequest(perInfoRequestCode, Api.URL_BASE);
        }
        if (requestCode == perInfoRefreshCode && resultCode == resultEdited) {
            getRequest(perInfoRequestCode, Api.URL_BASE);
        }
        // Work, project and education each reload on two pairs: their add code with resultAdded,
        // or their Alt code with resultDeleted.
        if (requestCode == workExpAddRequestCode && resultCode == resultAdded) {
            getRequest(workExpRequestCode, Api.URL_BASE);
        }
        if (requestCode == workExpRequestAltCode && resultCode == resultDeleted) {
            getRequest(workExpRequestCode, Api.URL_BASE);
        }
        if (requestCode == proExpAddRequestCode && resultCode == resultAdded) {
            getRequest(proExpRequestCode, Api.URL_BASE);
        }
        if (requestCode == proExpRequestAltCode && resultCode == resultDeleted) {
            getRequest(proExpRequestCode, Api.URL_BASE);
        }
        if (requestCode == eduExpAddRequestCode && resultCode == resultAdded) {
            getRequest(eduExpRequestCode, Api.URL_BASE);
        }
        if (requestCode == eduExpRequestAltCode && resultCode == resultDeleted) {
            getRequest(eduExpRequestCode, Api.URL_BASE);
        }
    }

}
