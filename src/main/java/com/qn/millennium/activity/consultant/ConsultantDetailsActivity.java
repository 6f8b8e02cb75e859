/*
 * Shows a consultant's public profile: the header is drawn first from the launching Intent's
 * extras, then eight requests (the profile plus seven sections) refresh the header and fill the
 * experience, certificate and works sections. Each request is sent through getRequest with an
 * integer tag; getApiServiceMethod maps that tag to a MyService call using the stored token and
 * personalUserId, and putNetSuccessMethod and putNetFailureMethod branch on the same tag. Each
 * section handler turns the response body back into JSON text with fastjson, parses it into its
 * bean, and switches a pair of layouts on the bean's result code. The consult button sends one
 * more tagged request whose reply opens a chat screen, and items in the trade, patent and works
 * grids open edit screens for a result.
 */
package com.qn.millennium.activity.consultant;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.EditIndividualWorksActivity;
import com.qn.millennium.activity.center.personal.EditPatentCertificateActivity;
import com.qn.millennium.activity.center.personal.EditTradeCertificateActivity;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.adapter.EducaExperAdapter;
import com.qn.millennium.adapter.IndividualWorksAdapter;
import com.qn.millennium.adapter.PatentCertAdapter;
import com.qn.millennium.adapter.ProCertAdapter;
import com.qn.millennium.adapter.ProExperAdapter;
import com.qn.millennium.adapter.TradeCertAdapter;
import com.qn.millennium.adapter.WorkExperAdapter;
import com.qn.millennium.base.BaseActivity;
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
import com.qn.millennium.bean.TradeCerBean;
import com.qn.millennium.bean.TradeCerReturnBean;
import com.qn.millennium.bean.WorkExpBean;
import com.qn.millennium.bean.WorkExpListBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MyListView;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.UnscrollableGridView;
import com.qn.millennium.utils.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relies on BaseActivity for preferencesUtils, getRequest, openActivity and openActivityForResult,
 * and overrides its hooks getLayoutId, initValues and initData plus the request and callback
 * methods.
 */
public class ConsultantDetailsActivity extends BaseActivity {

    /**
     * ButterKnife binds these views from activity_consultant_booth. Each section below has a pair
     * of layouts that the success handler swaps: the first is shown when the result code is 1, and
     * the second, which holds the list or grid, is shown when it is 0.
     */
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.headBoothSculPage)
    XCRoundRectImageView headBoothSculPage;
    @BindView(R.id.tvPetNameBooth)
    TextView tvPetNameBooth;
    @BindView(R.id.imgIsIden)
    ImageView imgIsIden;
    @BindView(R.id.tvConsuCount)
    TextView tvConsuCount;
    @BindView(R.id.tvGoodAtBooth)
    TextView tvGoodAtBooth;
    @BindView(R.id.tvProfessBooth)
    TextView tvProfessBooth;
    @BindView(R.id.tvWorkimeBooth)
    TextView tvWorkimeBooth;
    @BindView(R.id.tvRateBooth)
    TextView tvRateBooth;
    @BindView(R.id.llExisting)
    LinearLayout llExisting;
    @BindView(R.id.llAddWorkEx)
    LinearLayout llAddWorkEx;
    @BindView(R.id.listWorkExp)
    MyListView listWorkExp;
    @BindView(R.id.llProExperience)
    LinearLayout llProExperience;
    @BindView(R.id.llProExp)
    LinearLayout llProExp;
    @BindView(R.id.listProExp)
    ListView listProExp;
    @BindView(R.id.llEducationalExperiences)
    LinearLayout llEducationalExperiences;
    @BindView(R.id.llEducaExperiences)
    LinearLayout llEducaExperiences;
    @BindView(R.id.listEducaExperiences)
    MyListView listEducaExperiences;
    @BindView(R.id.llProfessionalCertificate)
    LinearLayout llProfessionalCertificate;
    @BindView(R.id.llProCertificate)
    LinearLayout llProCertificate;
    @BindView(R.id.gridProCertificate)
    UnscrollableGridView gridProCertificate;
    @BindView(R.id.llTradeCertificate)
    LinearLayout llTradeCertificate;
    @BindView(R.id.llTradeCer)
    LinearLayout llTradeCer;
    @BindView(R.id.gridTradeCer)
    UnscrollableGridView gridTradeCer;
    @BindView(R.id.llLetterPatent)
    LinearLayout llLetterPatent;
    @BindView(R.id.llLetPatent)
    LinearLayout llLetPatent;
    @BindView(R.id.gridLetterPatent)
    UnscrollableGridView gridLetterPatent;
    @BindView(R.id.llIndividualWorks)
    LinearLayout llIndividualWorks;
    @BindView(R.id.llIndivWorks)
    LinearLayout llIndivWorks;
    @BindView(R.id.gridIndividualWorks)
    UnscrollableGridView gridIndividualWorks;
    @BindView(R.id.llModify)
    LinearLayout llModify;
    @BindView(R.id.btnImmedConsultation)
    Button btnImmedConsultation;

    /**
     * Read from preferences under Api.TOKEN and passed as the first argument of every service call
     * in getApiServiceMethod.
     */
    private String token;
    /**
     * Extras of the launching Intent; when null, the header keeps its layout defaults and
     * personalUserId stays 0.
     */
    private Bundle mBundle;
    /**
     * personalUserId identifies the consultant for all nine service calls; meansId receives the
     * profile record's id in the tag 26 handler.
     */
    private long personalUserId, meansId;
    private WorkExperAdapter workExperAdapter;
    private ProExperAdapter proExperAdapter;
    private EducaExperAdapter experAdapter;
    private ProCertAdapter proCertAdapter;
    private TradeCertAdapter tradeCertAdapter;
    private PatentCertAdapter patentCertAdapter;
    private IndividualWorksAdapter individualWorksAdapter;
    /**
     * Seeded from extras; speciality, professionalQualifications and workTime are then overwritten
     * by the profile reply. top is an avatar path relative to Api.URL_BASE and is also forwarded
     * unchanged to the chat screen.
     */
    private String speciality,top,workTime,nickname,professionalQualifications;
    private long consultationCount;
    /**
     * praiseRate is shown as a percentage, and isIden shows the verified badge only when it equals
     * 1; both come only from extras, because the profile handler reads its rate into a local
     * variable.
     */
    private int praiseRate,isIden;
    /**
     * Prefix for the failure log lines written in putNetFailureMethod.
     */
    private final String TAG="ConsultantDetails";
    /**
     * Taken from extras and handed to the chat screen as toAccount.
     */
    private String consuAccount;

    @Override
    protected int getLayoutId() {
        // BaseActivity inflates this layout, so the @BindView ids above must exist in it.
        return R.layout.activity_consultant_booth;
    }

    /**
     * Fills the header from extras straight away, so the screen shows data before any network
     * reply arrives.
     */
    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.per_details));
        // An empty or missing token is still sent as is; this class does not check it.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Missing keys give 0 from getLong and getInt and null from getString, so a caller
            // that omits isIden gets the badge hidden.
            personalUserId = mBundle.getLong("personalUserId");
            top =mBundle.getString("top");
            nickname=mBundle.getString("nickname");
            isIden=mBundle.getInt("isIden");
            consultationCount=mBundle.getLong("consultationCount");
            speciality=mBundle.getString("speciality");
            professionalQualifications=mBundle.getString("professionalQualifications");
            workTime=mBundle.getString("workTime");
            praiseRate=mBundle.getInt("praiseRate");
            consuAccount=mBundle.getString("consuAccount");

            // A null top still concatenates, giving the base URL followed by the text null.
            String url=Api.URL_BASE+top;
            // Loads the avatar from the base URL plus the relative path and uses topic_man both
            // while loading and on error; dontAnimate turns off Glide's transition for the
            // round-rect view.
            Glide.with(this)
                    .load(url)
                    .load(Api.URL_BASE+top)
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man)
                    .dontAnimate()
                    .into(headBoothSculPage);
            tvPetNameBooth.setText(nickname);
            // Any value other than 1, including the 0 default, removes the badge from the layout
            // with GONE.
            if (isIden==1){
                imgIsIden.setVisibility(View.VISIBLE);
            }else {
                imgIsIden.setVisibility(View.GONE);
            }
            // A count of 12 displays as "12次".
            tvConsuCount.setText(consultationCount+"次");
            tvGoodAtBooth.setText(speciality);
            tvProfessBooth.setText(professionalQualifications);

            // Replaces an empty work time with fixed no-experience text before display; the
            // profile reply later uses its own fallback text.
            if (StringUtils.isEmpty(workTime)){
                workTime="暂无工作经验";
            }

            tvWorkimeBooth.setText(workTime);
            // Example: 95 shows "95%"; 0 shows "0%" here, while the profile handler shows "无" for
            // 0.
            tvRateBooth.setText(praiseRate+"%");
        }
    }

    /**
     * Sends all eight loads in a row, each tagged for its section. Nothing here orders the
     * replies, and each handler changes only its own views, except the profile reply, which
     * rewrites header text set in initValues. personalUserId must already hold the value from
     * extras.
     */
    @Override
    protected void initData() {
        getRequest(26, Api.URL_BASE);//个人信息

        getRequest(67, Api.URL_BASE);//工作经验

        getRequest(39 , Api.URL_BASE);//项目执行经验

        getRequest(74 , Api.URL_BASE);//教育经历经验

        getRequest(78 , Api.URL_BASE);//专业资格证书

        getRequest(82 , Api.URL_BASE);//行业资格证书

        getRequest(86 , Api.URL_BASE);//专利证书

        getRequest(40 , Api.URL_BASE);//个人作品

    }

    /**
     * Handles the consult button and both back controls.
     */
    @OnClick({R.id.btnImmedConsultation, R.id.imgBtnBack, R.id.rlback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnImmedConsultation:
                //在线聊天
                getRequest(165,Api.URL_BASE);
                break;
            case R.id.imgBtnBack:
            // Both back views fall through to the same finish call.
            case R.id.rlback:
                finish();
                break;
        }
    }

    /**
     * Maps each tag from initData and onClick to its MyService call, all scoped by token and
     * personalUserId; any other tag is passed to the superclass.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int tag) {
        if (tag == 26) {
            return apiService.perInfo(token, personalUserId);
        } else if (tag == 67) {
            return apiService.workExpList(token,personalUserId);
        }else if (tag == 39) {
            return apiService.proExpList(token,personalUserId);
        }else if (tag == 74) {
            return apiService.eduExpList(token,personalUserId);
        }else if (tag == 78) {
            return apiService.vocCerList(token,personalUserId);
        }else if (tag == 82) {
            return apiService.proCerList(token,personalUserId);
        }else if (tag == 86) {
            return apiService.patentCerList(token,personalUserId);
        }else if(tag == 40){
            return apiService.worksList(token,personalUserId);
        }else if(tag == 165){
            // The arguments after the user id are fixed constants and do not depend on screen
            // state.
            return apiService.consultationRecord(token,  personalUserId, 1, 0L,  0);
        }
        return super.getApiServiceMethod(apiService, tag);
    }

    /**
     * Calls super first, then runs the block whose tag matches. The blocks are separate if
     * statements with distinct tags, so only one runs per reply. The body arrives as a plain
     * Object, so each block serializes it back to JSON text before fastjson binds it to the typed
     * bean.
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == 26) {
            // fastjson serializes a null body as the text "null", which the check below rejects.
            String json = JSON.toJSONString(response.body());
            Logger.i("ConsultantDetailsjson26==>"+  json);
            if (!StringUtils.isEmpty(json) && !json.equals("null") ) {
                PerInfoBean perInfoBean = JSON.parseObject(json, PerInfoBean.class);
                // The rate comes from the top-level bean, not from data, and this local hides the
                // field, so the field keeps its value from extras.
                int praiseRate = perInfoBean.getPraiseRate();
                PerInfoReturnBean data = perInfoBean.getData();
                speciality = data.getSpeciality();
                professionalQualifications = data.getProfessionalQualifications();
                workTime = data.getWorkTime();
                // data is used without a null check; the rest of this block assumes the profile
                // payload is present.
                meansId = data.getId();

                // Example: 0 shows "无" (none), and 87 shows "87%".
                if (praiseRate == 0) {
                    tvRateBooth.setText("无");
                }else{
                    tvRateBooth.setText(praiseRate + "%");
                }


                if (StringUtils.isEmpty(speciality)) {
                    tvGoodAtBooth.setText("无");
                }else{
                    tvGoodAtBooth.setText("" +  speciality);
                }

                if (StringUtils.isEmpty(professionalQualifications)) {
                    tvProfessBooth.setText("无");
                }else{
                    tvProfessBooth.setText("" +  professionalQualifications);
                }

                // Example: "3年" becomes "3年工作经验"; an empty value shows "无工作经验".
                if (StringUtils.isEmpty(workTime)) {
                    tvWorkimeBooth.setText("无工作经验");
                }else{
                    tvWorkimeBooth.setText( workTime + "工作经验");
                }
                // Overwrites the count set from extras with the server's count and the same "次"
                // suffix.
                tvConsuCount.setText(data.getConsultationCount()+"次");

                // The avatar from the response's topPic replaces the one loaded from extras; it
                // uses the same placeholder and error image.
                Glide.with(this)
                        .load(Api.URL_BASE + perInfoBean.getTopPic())
                        .placeholder(R.mipmap.topic_man)
                        .error(R.mipmap.topic_man)
                        .dontAnimate()
                        .into(headBoothSculPage);
            }
        }

        if (tag == 67) {
            String  json = JSON.toJSONString(response.body());
            Logger.i("ConsultantDetailsjson67==>"+  json);

            // Rejects an empty string and the literal text "null", which is how a null body
            // serializes.
            if(!json.isEmpty()&&!json.equals(null)&&!"null".equals(json)){
                // The list container is shown before the result is read; result 1 switches back to
                // the empty layout, and any other code leaves the list container visible.
                llAddWorkEx.setVisibility(View.GONE);
                llExisting.setVisibility(View.VISIBLE);
                WorkExpBean  workExpBean = JSON.parseObject(json, WorkExpBean.class);
                int result = workExpBean.getResult();

                // Each successful reply builds a new adapter, replacing the previous one instead
                // of appending to it.
                if (result == 0) {
                    List<WorkExpListBean> data = workExpBean.getData();
                    // The false flag is passed the same way to every section adapter in this
                    // class.
                    workExperAdapter = new WorkExperAdapter(data, ConsultantDetailsActivity.this, false);
                    listWorkExp.setAdapter(workExperAdapter);
                    workExperAdapter.notifyDataSetChanged();
                } else if (result == 1) {
                    llAddWorkEx.setVisibility(View.VISIBLE);
                    llExisting.setVisibility(View.GONE);
                }
            }
        }

        if (tag == 39) {
            String  json = JSON.toJSONString(response.body());
            Logger.i("ConsultantDetailsjson39==>"+  json);

            if(!json.isEmpty()&&!json.equals(null)&&!"null".equals(json)){
                ProjectExperienceBean proExpBean = JSON.parseObject(json, ProjectExperienceBean.class);
                int result = proExpBean.getResult();
                // For this section and the ones after it, visibility changes only for results 0
                // and 1; other codes leave the layout's defaults.
                if (result == 0) {
                    llProExperience.setVisibility(View.GONE);
                    llProExp.setVisibility(View.VISIBLE);
                    ArrayList<ProjectExperienceReturnBean> data = proExpBean.getData();
                    proExperAdapter = new ProExperAdapter(data, ConsultantDetailsActivity.this,false);
                    // Rows get no click handler; only the trade, patent and works grids below set
                    // one.
                    listProExp.setAdapter(proExperAdapter);
                    proExperAdapter.notifyDataSetChanged();
                } else if (result == 1) {
                    llProExperience.setVisibility(View.VISIBLE);
                    llProExp.setVisibility(View.GONE);
                }
            }
        }

        if (tag == 74) {
            String  json = JSON.toJSONString(response.body());
            Logger.i("ConsultantDetailsjson74==>"+  json);

            if(!json.isEmpty()&&!json.equals(null)&&!"null".equals(json)){
                EducatExperiencesBean educatExperiencesBean = JSON.parseObject(json, EducatExperiencesBean.class);
                int result = educatExperiencesBean.getResult();
                // Same pattern: result 0 shows the education list, and result 1 shows the first
                // layout of the pair.
                if (result == 0) {
                    llEducationalExperiences.setVisibility(View.GONE);
                    llEducaExperiences.setVisibility(View.VISIBLE);
                    List<EducatExperiencesReturnBean> data = educatExperiencesBean.getData();
                    experAdapter = new EducaExperAdapter(data,ConsultantDetailsActivity.this, false);
                    listEducaExperiences.setAdapter(experAdapter);
                    experAdapter.notifyDataSetChanged();

                } else if (result == 1) {
                    llEducationalExperiences.setVisibility(View.VISIBLE);
                    llEducaExperiences.setVisibility(View.GONE);
                }
            }
        }

        if (tag == 78) {
            String  json = JSON.toJSONString(response.body());
            Logger.i("ConsultantDetailsjson78==>"+  json);

            if(!json.isEmpty()&&!json.equals(null)&&!"null".equals(json)){
                ProCertificateBean proCertificateBean = JSON.parseObject(json,ProCertificateBean.class);
                int result = proCertificateBean.getResult();
                // Professional certificates go into a non-scrolling grid rather than a list, with
                // the same result switch.
                if (result == 0) {
                    llProfessionalCertificate.setVisibility(View.GONE);
                    llProCertificate.setVisibility(View.VISIBLE);
                    List<ProCertificateReturnBean> data = proCertificateBean.getData();
                    proCertAdapter = new ProCertAdapter(data,ConsultantDetailsActivity.this,false);
                    gridProCertificate.setAdapter(proCertAdapter);
                    proCertAdapter.notifyDataSetChanged();

                } else if (result == 1) {
                    llProfessionalCertificate.setVisibility(View.VISIBLE);
                    llProCertificate.setVisibility(View.GONE);
                }
            }
        }


        if (tag == 82) {
            String  json = JSON.toJSONString(response.body());
            Logger.i("ConsultantDetailsjson82==>"+  json);

            if(!json.isEmpty()&&!json.equals(null)&&!"null".equals(json)){
                TradeCerBean tradeCerBean = JSON.parseObject(json, TradeCerBean.class);
                int result = tradeCerBean.getResult();
                // Result 0 fills the trade certificate grid and makes its items open the edit
                // screen.
                if (result == 0) {
                    llTradeCertificate.setVisibility(View.GONE);
                    llTradeCer.setVisibility(View.VISIBLE);
                    List<TradeCerReturnBean> data = tradeCerBean.getData();
                    tradeCertAdapter = new TradeCertAdapter(data,ConsultantDetailsActivity.this, false);
                    gridTradeCer.setAdapter(tradeCertAdapter);
                    tradeCertAdapter.notifyDataSetChanged();

                    // The listener gets the tapped bean and position; only the bean's fields are
                    // used.
                    tradeCertAdapter.setOnItemClickListener(new TradeCertAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(TradeCerReturnBean item, int position) {
                            long tradeId = item.getId();
                            String certificateStartDate1=item.getCertificateStartDate();
                            String certificateEndDate1= item.getCertificateEndDate();
                            String certificatelName = item.getCertificatelName();
                            String originalCertificatel1 =item.getOriginalCertificatel();

                            // Raw date strings are formatted with TimeUtils.getDateString before
                            // they are put into the Bundle; the image path is passed unchanged.
                            String certificateStartDate=TimeUtils.getDateString(certificateStartDate1);
                            String certificateEndDate=TimeUtils.getDateString(certificateEndDate1);
                            String originalCertificatel=originalCertificatel1;

                            Bundle bundle = new Bundle();
                            bundle.putLong("tradeId", tradeId);
                            bundle.putString("certificateStartDate", certificateStartDate);
                            bundle.putString("certificateEndDate", certificateEndDate);
                            bundle.putString("certificatelName" , certificatelName);
                            bundle.putString("originalCertificatel", originalCertificatel);
                            // Bundle keys must match what EditTradeCertificateActivity reads; 982
                            // is the request code for this launch.
                            openActivityForResult(EditTradeCertificateActivity.class, 982, bundle);
                        }
                    });

                } else if (result == 1) {
                    llTradeCertificate.setVisibility(View.VISIBLE);
                    llTradeCer.setVisibility(View.GONE);
                }
            }
        }


        if (tag == 86) {
            String  json = JSON.toJSONString(response.body());
            Logger.i("ConsultantDetailsjson86==>"+  json);

            if(!json.isEmpty()&&!json.equals(null)&&!"null".equals(json)){
                PatentBean patentBean = JSON.parseObject(json, PatentBean.class);
                int result = patentBean.getResult();
                // Result 0 fills the patent grid; tapping an item passes its id, dates, name,
                // type, description and image to the patent edit screen.
                if (result == 0) {
                    llLetterPatent.setVisibility(View.GONE);
                    llLetPatent.setVisibility(View.VISIBLE);
                    List<PatentReturnBean> data = patentBean.getData();
                    patentCertAdapter = new PatentCertAdapter(data,ConsultantDetailsActivity.this, false);
                    gridLetterPatent.setAdapter(patentCertAdapter);
                    patentCertAdapter.notifyDataSetChanged();

                    patentCertAdapter.setOnItemClickListener(new PatentCertAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(PatentReturnBean item, int position) {
                            long patentId = item.getId();
                            String certificateStartDate1=item.getCertificateStartDate();
                            String certificateEndDate1= item.getCertificateEndDate();
                            String patentName = item.getPatentName();
                            String patentType = item.getPatentType();
                            String patentDescription = item.getPatentDescription();
                            String originalCertificatel1 =item.getOriginalCertificatel();

                            // Both dates go through the same TimeUtils formatting as the trade
                            // certificates.
                            String certificateStartDate = TimeUtils.getDateString(certificateStartDate1);
                            String certificateEndDate=TimeUtils.getDateString(certificateEndDate1);
                            String originalCertificatel=originalCertificatel1;

                            Bundle bundle = new Bundle();
                            bundle.putLong("patentId", patentId);
                            bundle.putString("certificateStartDate", certificateStartDate);
                            bundle.putString("certificateEndDate", certificateEndDate);
                            bundle.putString("patentName" , patentName);
                            bundle.putString("patentType" , patentType);
                            bundle.putString("originalCertificatel", originalCertificatel );
                            bundle.putString("patentDescription", patentDescription);
                            // 986 is the request code for the patent edit launch.
                            openActivityForResult(EditPatentCertificateActivity.class, 986, bundle);
                        }
                    });

                } else if (result == 1) {
                    llLetterPatent.setVisibility(View.VISIBLE);
                    llLetPatent.setVisibility(View.GONE);
                }
            }
        }




        // Personal works use the same result switch as the other sections, apart from its else
        // branch below.
        if (tag == 40) {
            String  json = JSON.toJSONString(response.body());
            Logger.i("ConsultantDetailsjson40==>"+  json);

            if(!json.isEmpty()&&!json.equals(null)&&!"null".equals(json)){
                PersonalWorksBean  worksBean = JSON.parseObject(json, PersonalWorksBean.class);
                int result = worksBean.getResult();
                if (result == 0) {
                    llIndividualWorks.setVisibility(View.GONE);
                    llIndivWorks.setVisibility(View.VISIBLE);
                    ArrayList<PersonalWorksReturnBean> data = worksBean.getData();
                    individualWorksAdapter = new IndividualWorksAdapter(data, ConsultantDetailsActivity.this , false);
                    gridIndividualWorks.setAdapter(individualWorksAdapter);
                    individualWorksAdapter.notifyDataSetChanged();

                    // Tapping a work passes its id, formatted date, name, file and description to
                    // the works edit screen.
                    individualWorksAdapter.setOnItemClickListener(new IndividualWorksAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(PersonalWorksReturnBean item, int position) {
                            long individualId = item.getId();
                            String worksDate1 = item.getWorksDate();
                            String worksName = item.getWorksName();
                            String worksFile = item.getWorksFile();
                            String worksDescription = item.getWorksDescription();

                            String worksDate=TimeUtils.getDateString(worksDate1);
                            Bundle bundle = new Bundle();
                            bundle.putLong("individualId" , individualId );
                            bundle.putString("worksDate" , worksDate);
                            bundle.putString("worksName"  ,worksName);
                            bundle.putString("worksFile"  ,worksFile);
                            bundle.putString("worksDescription", worksDescription );
                            // 990 is the request code for the works edit launch.
                            openActivityForResult(EditIndividualWorksActivity.class, 990, bundle);
                        }
                    });
                } else {
                    llIndividualWorks.setVisibility(View.VISIBLE);
                    llIndivWorks.setVisibility(View.GONE);
                }
            }
        }

        // Reply to the consult request sent from onClick; it decides whether to open the chat
        // screen.
        if(tag==165){
            String  json = JSON.toJSONString(response.body());
            Logger.i("ConsultantDetailsjson165==>"+  json);
            if (!json.isEmpty() && !json.equals(null)&&!"null".equals(json)) {
                ConsuBean consuBean = JSON.parseObject(json, ConsuBean.class);
                int result = consuBean.getResult();
                String msg = consuBean.getMsg();
                // Results 1 and 0 each open InfoEmotionActivity with the same Bundle; any other
                // result code opens nothing.
                if (result == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("perNickName",nickname);
                    // top is the raw relative avatar path from extras, not the full URL used for
                    // Glide.
                    bundle.putString("perTopPic",top);
                    bundle.putLong("addPerId",personalUserId);
                    // userType is fixed at 1 for chats opened from this screen.
                    bundle.putInt("userType",1);
                    bundle.putString("toAccount",consuAccount);
                    openActivity(InfoEmotionActivity.class,bundle,false);
                }else if(result==0){
                    Bundle bundle = new Bundle();
                    bundle.putString("perNickName",nickname);
                    bundle.putString("perTopPic",top);
                    bundle.putLong("addPerId",personalUserId);
                    bundle.putInt("userType",1);
                    bundle.putString("toAccount",consuAccount);
                    openActivity(InfoEmotionActivity.class,bundle,false);
                }
            }

        }
    }

    /**
     * Calls super and then only logs; no view is changed on failure, so a section that fails keeps
     * its layout defaults. Tag 26 gets no extra log line here.
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int tag) {
        super.putNetFailureMethod(call, t, tag);
        if(tag==67){
            // Concatenation uses Throwable.toString, the class name plus message; for example, a
            // timeout on tag 67 logs "ConsultantDetails67" followed by that text.
            String e =  t + "";
            Logger.i(TAG+"67"+e);
        }

        if(tag==39){
            String e =  t + "";
            Logger.i(TAG+"39"+e);
        }

        if(tag==74){
            String e =  t + "";
            Logger.i(TAG+"74"+e);
        }

        if(tag==78){
            String e =  t + "";
            Logger.i(TAG+"78"+e);
        }

        if(tag==82){
            String e =  t + "";
            Logger.i(TAG+"82"+e);
        }

        if(tag==86){
            String e =  t + "";
            Logger.i(TAG+"86"+e);
        }

        if(tag==40){
            String e =  t + "";
            Logger.i(TAG+"40"+e);
        }

        if(tag==165){
            String e =  t + "";
            Logger.i(TAG+"165"+e);
        }
    }
}
