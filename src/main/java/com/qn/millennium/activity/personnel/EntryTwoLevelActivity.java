/*
 * Abstract base for the personnel-entry screens that renders the second-level sections: title,
 * major certificate, work, project and education experience, works and training. Each
 * doGet…Success method takes a SelectEntryInfoBean and either fills a single-record detail layout
 * or, for two or more records, fills a RecyclerView of numbered labels through initMultiAdapter.
 * Button clicks and list-row clicks both end in openActivity for the matching editor activity, but
 * only when canEditState() allows it. Before they open an editor, they write into the shared
 * mEntryBundle. itemNumList and baseQuickAdapterMap are indexed by the same type number 0–5, and
 * initData must fill itemNumList before any list is shown.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.SelectEntryInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人员录入二级信息基类
 */
public abstract class EntryTwoLevelActivity extends EntryOneLevelActivity {

    /**
     * ButterKnife-bound views, one group per section: a RecyclerView for multi-record display, a
     * collapsible "more" container with its toggle icon, and ImageViews that show certificate or
     * file pictures for a single record.
     */
    @BindView(R.id.rv_entrytitle_detail)
    RecyclerView rvEntrytitleDetail;
    @BindView(R.id.ll_entrytitle_more)
    LinearLayout llEntryTitleMore;
    @BindView(R.id.iv_entrytitle_titleCertificate)
    ImageView ivEntrytitleTitleCertificate;
    @BindView(R.id.iv_entrytitle_more)
    ImageView ivEntryTitleMore;
    @BindView(R.id.rv_entrymajorcertificate_detail)
    RecyclerView rvEntrymajorcertificateDetail;
    @BindView(R.id.ll_entrymajorcertificate_more)
    LinearLayout llEntrymajorcertificateMore;
    @BindView(R.id.iv_entrymajorcertificate_majorcertificate)
    ImageView ivEntrymajorcertificateMajorcertificate;
    @BindView(R.id.iv_entrymajorcertificate_registrationseal)
    ImageView ivEntrymajorcertificateRegistrationseal;
    @BindView(R.id.iv_entrymajorcertificate_more)
    ImageView ivEntrymajorcertificateMore;
    @BindView(R.id.rv_entryworkexperience_detail)
    RecyclerView rvEntryworkexperienceDetail;
    @BindView(R.id.ll_entryworkexperience_more)
    LinearLayout llEntryworkexperienceMore;
    @BindView(R.id.iv_entryworkexperience_more)
    ImageView ivEntryworkexperienceMore;
    @BindView(R.id.rv_entryprojectexperience_detail)
    RecyclerView rvEntryprojectexperienceDetail;
    @BindView(R.id.ll_entryprojectexperience_more)
    LinearLayout llEntryprojectexperienceMore;
    @BindView(R.id.iv_entryprojectexperience_more)
    ImageView ivEntryprojectexperienceMore;
    @BindView(R.id.rv_entryeducationalexperience_detail)
    RecyclerView rvEntryeducationalexperienceDetail;
    @BindView(R.id.ll_entryeducationalexperience_more)
    LinearLayout llEntryeducationalexperienceMore;
    @BindView(R.id.iv_entryeducationalexperience_more)
    ImageView ivEntryeducationalexperienceMore;
    @BindView(R.id.iv_entryeducationalexperience_educationalexperience)
    ImageView ivEntryeducationalexperienceEducationalexperience;
    @BindView(R.id.rv_entryworks_detail)
    RecyclerView rvEntryworksDetail;
    @BindView(R.id.iv_entryworks_worksfile)
    ImageView ivEntryworksWorksfile;

    /**
     * Caches one adapter per section type (0 title, 1 major certificate, 2 work, 3 project, 4
     * education, 5 works). initMultiAdapter then creates each adapter once and only refreshes it
     * on later calls.
     */
    public Map<Integer, BaseQuickAdapter> baseQuickAdapterMap = new HashMap<>();
    /**
     * Label lists indexed by section type, 0 to 5. Each inner list is the live backing list of
     * that type's adapter, so it is cleared and refilled in place and never replaced.
     */
    public List<List<String>> itemNumList = new ArrayList<>();

    @Override
    public void initView() {
        // Parent initialisation has to run before the containers are hidden.
        super.initView();
        // The works section has no "more" container, so only five are hidden here.
        this.setGone(llEntryTitleMore, llEntrymajorcertificateMore, llEntryworkexperienceMore, llEntryprojectexperienceMore, llEntryeducationalexperienceMore);
    }

    @Override
    public void initData() {
        super.initData();
        // Six entries are needed because the highest type index used is 5 (works); fewer would
        // make get(type) throw for the last sections.
        itemNumList.add(new ArrayList<>());
        itemNumList.add(new ArrayList<>());
        itemNumList.add(new ArrayList<>());
        itemNumList.add(new ArrayList<>());
        itemNumList.add(new ArrayList<>());
        itemNumList.add(new ArrayList<>());
    }

    @OnClick({R.id.sl_entrypersonalinfodetail_edit, R.id.iv_entrytrain_edit, R.id.iv_entrytitle_more, R.id.iv_entrytitle_add, R.id.iv_entrytrain_add, R.id.iv_entrycertificate_add, R.id.iv_entrymajorcertificate_more, R.id.sl_entrymajorcertificate_edit, R.id.iv_entryworkexperience_more, R.id.iv_entryworkexperience_add, R.id.sl_entryworkexperience_edit, R.id.iv_entryprojectexperience_more, R.id.iv_entryprojectexperience_add, R.id.sl_entryprojectexperience_edit, R.id.iv_entryeducationalexperience_more, R.id.iv_entryeducationalexperience_add, R.id.sl_entryeducationalexperience_edit, R.id.iv_entryworks_add, R.id.sl_entryworks_edit})
    public void onClickTwo(View view) {
        this.onClick(view);
    }

    @Override
    public void onClick(int id) {
        // The parent sees every id first, so ids it handles and ids handled here both work from
        // one dispatch.
        super.onClick(id);
        // Resets the record index to 0 on every click, so a section edit button opens the first
        // record and does not reuse the index left by an earlier list-row click in
        // doOnMultiItemClick.
        mEntryBundle.putInt(CommonConfig.entryInfoIndex, 0);
        switch (id) {
            case R.id.iv_entryprojectexperience_more:
                // The icon is picked from the visibility before the toggle below. A visible
                // container gets the "more" icon and is hidden; a GONE one gets the "less" icon
                // and is shown. Swapping these two lines would show the wrong icon.
                Glide.with(mActivity).load(llEntryprojectexperienceMore.getVisibility() != View.GONE ? R.mipmap.entry_detail_more : R.mipmap.entry_detail_less).into(ivEntryprojectexperienceMore);
                // Any state other than GONE, INVISIBLE included, counts as open and collapses to
                // GONE.
                llEntryprojectexperienceMore.setVisibility(llEntryprojectexperienceMore.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_entryworkexperience_more:
                Glide.with(mActivity).load(llEntryworkexperienceMore.getVisibility() != View.GONE ? R.mipmap.entry_detail_more : R.mipmap.entry_detail_less).into(ivEntryworkexperienceMore);
                llEntryworkexperienceMore.setVisibility(llEntryworkexperienceMore.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_entrymajorcertificate_more:
                Glide.with(mActivity).load(llEntrymajorcertificateMore.getVisibility() != View.GONE ? R.mipmap.entry_detail_more : R.mipmap.entry_detail_less).into(ivEntrymajorcertificateMore);
                llEntrymajorcertificateMore.setVisibility(llEntrymajorcertificateMore.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_entrytitle_more:
                Glide.with(mActivity).load(llEntryTitleMore.getVisibility() != View.GONE ? R.mipmap.entry_detail_more : R.mipmap.entry_detail_less).into(ivEntryTitleMore);
                llEntryTitleMore.setVisibility(llEntryTitleMore.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_entryeducationalexperience_more:
                Glide.with(mActivity).load(llEntryeducationalexperienceMore.getVisibility() != View.GONE ? R.mipmap.entry_detail_more : R.mipmap.entry_detail_less).into(ivEntryeducationalexperienceMore);
                llEntryeducationalexperienceMore.setVisibility(llEntryeducationalexperienceMore.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;

            case R.id.iv_entrytitle_add:
                // An add opens the editor without mEntryBundle, so it starts with no record index
                // or entry data.
                if (canEditState())
                    openActivity(EntryTitleActivity.class);
                break;

            case R.id.sl_entrypersonalinfodetail_edit:
                // The personal-info detail edit button opens the title editor with the bundle,
                // index 0 as set above.
                if (canEditState())
                    openActivity(EntryTitleActivity.class, mEntryBundle, false);
                break;

            case R.id.iv_entrycertificate_add:
                if (canEditState())
                    openActivity(EntryCertificateActivity.class);
                break;

            case R.id.sl_entrymajorcertificate_edit:
                if (canEditState())
                    openActivity(EntryCertificateActivity.class, mEntryBundle, false);
                break;

            case R.id.iv_entryprojectexperience_add:
                if (canEditState())
                    openActivity(EntryProjectExperienceActivity.class);
                break;

            case R.id.sl_entryprojectexperience_edit:
                if (canEditState())
                    openActivity(EntryProjectExperienceActivity.class, mEntryBundle, false);
                break;

            case R.id.iv_entryworkexperience_add:
                if (canEditState())
                    openActivity(EntryWorkExperienceActivity.class);
                break;

            case R.id.sl_entryworkexperience_edit:
                if (canEditState())
                    openActivity(EntryWorkExperienceActivity.class, mEntryBundle, false);
                break;

            case R.id.iv_entryeducationalexperience_add:
                if (canEditState())
                    openActivity(EntryEducationExperienceActivity.class);
                break;

            case R.id.sl_entryeducationalexperience_edit:
                if (canEditState())
                    openActivity(EntryEducationExperienceActivity.class, mEntryBundle, false);
                break;

            case R.id.iv_entryworks_add:
                if (canEditState())
                    openActivity(EntryWorksActivity.class);
                break;

            case R.id.sl_entryworks_edit:
                if (canEditState())
                    openActivity(EntryWorksActivity.class, mEntryBundle, false);
                break;

            case R.id.iv_entrytrain_add:
            // Training has one record, so add and edit share one branch and both pass the bundle.
            case R.id.iv_entrytrain_edit:
                if (canEditState())
                    openActivity(EntryTrainActivity.class, mEntryBundle, false);
                break;

        }
    }

    /**
     * 处理职称信息
     */
    public void doGetEntryTitleListSuccess(SelectEntryInfoBean selectEntryInfoBean) {
        this.setGone(R.id.tv_entrytitle_add);
        this.setTVTextColor(R.color.light_gre, R.id.tv_entrytitle_title);
        // Exactly one record uses the static detail views, and the RecyclerView is hidden so the
        // two layouts never show together.
        if (selectEntryInfoBean.getData().getEntryTitleList().size() == 1) {
            this.setVisible(R.id.ll_entrytitle_detail);
            this.setGone(R.id.rv_entrytitle_detail);
            this.setTVText(selectEntryInfoBean.getData().getEntryTitleList().get(0).getTitleMajor(), R.id.tv_entrytitle_titlemajor);
            this.setTVText(selectEntryInfoBean.getData().getEntryTitleList().get(0).getTitleGrade(), R.id.tv_entrytitle_titlegrade);
            this.setTVText(selectEntryInfoBean.getData().getEntryTitleList().get(0).getCertificateTime(), R.id.tv_entrytitle_certificatetime);
            this.setTVText(selectEntryInfoBean.getData().getEntryTitleList().get(0).getCertificateNum(), R.id.tv_entrytitle_certificatenum);
            this.setTVText(selectEntryInfoBean.getData().getEntryTitleList().get(0).getIssuingDepartment(), R.id.tv_entrytitle_issuingdepartment);
            // The certificate image goes through CommonUtils.setImageViewUrl into the bound
            // ImageView.
            CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryTitleList().get(0).getTitleCertificate(), ivEntrytitleTitleCertificate);
        } else if (selectEntryInfoBean.getData().getEntryTitleList().size() > 1) {
            if (selectEntryInfoBean.getData().getEntryTitleList().size() < 5)
                this.setVisible(R.id.iv_entrytitle_add);
            else
                this.setGone(R.id.iv_entrytitle_add);
            this.setGone(R.id.ll_entrytitle_detail);
            this.setVisible(R.id.rv_entrytitle_detail);
            // Type 0 selects the title slot in itemNumList and baseQuickAdapterMap and decides
            // which editor a row click opens.
            this.initMultiAdapter(rvEntrytitleDetail, 0, selectEntryInfoBean.getData().getEntryTitleList().size());
        }
    }

    /**
     * 处理专业证书信息
     */
    public void doGetEntryMajorCertificateListSuccess(SelectEntryInfoBean selectEntryInfoBean) {
        this.setGone(R.id.tv_entrycertificate_add);
        this.setTVTextColor(R.color.light_gre, R.id.tv_entrycertificate_title);
        if (selectEntryInfoBean.getData().getEntryMajorCertificateList().size() == 1) {
            this.setVisible(R.id.ll_entrymajorcertificate_detail);
            this.setGone(R.id.rv_entrymajorcertificate_detail);
            this.setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(0).getValidityPeriodStart(), R.id.tv_entrymajorcertificate_validityperiodstart);
            this.setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(0).getValidityPeriodEnd(), R.id.tv_entrymajorcertificate_validityperiodend);
            this.setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(0).getMajor(), R.id.tv_entrymajorcertificate_major);
            this.setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(0).getCertificateName(), R.id.tv_entrymajorcertificate_certificatename);
            this.setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(0).getCertificatePlace(), R.id.tv_entrymajorcertificate_certificateplace);
            this.setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(0).getCertificateTime(), R.id.tv_entrymajorcertificate_certificatetime);
            this.setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(0).getCertificateNum(), R.id.tv_entrymajorcertificate_certificatenum);
            // The seal flag is an int, and only the value 1 shows the yes text; 0 or any other
            // value shows no.
            this.setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(0).getIsRegistrationSeal() == 1 ? "是" : "否", R.id.tv_entrymajorcertificate_isregistrationseal);
            CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryMajorCertificateList().get(0).getMajorCertificate(), ivEntrymajorcertificateMajorcertificate);
            // The registration-seal picture goes to its own ImageView, separate from the
            // certificate picture on the line above.
            CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryMajorCertificateList().get(0).getRegistrationSeal(), ivEntrymajorcertificateRegistrationseal);
            this.setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(0).getCertificateDescribe(), R.id.tv_entrymajorcertificate_certificatedescribe);
        } else if (selectEntryInfoBean.getData().getEntryMajorCertificateList().size() > 1) {
            // Below five records the add icon is visible; at five or more it is hidden.
            if (selectEntryInfoBean.getData().getEntryMajorCertificateList().size() < 5)
                this.setVisible(R.id.iv_entrycertificate_add);
            else
                this.setGone(R.id.iv_entrycertificate_add);
            this.setGone(R.id.ll_entrymajorcertificate_detail);
            this.setVisible(R.id.rv_entrymajorcertificate_detail);
            // Type 1 ties this list to the certificate editor in doOnMultiItemClick.
            this.initMultiAdapter(rvEntrymajorcertificateDetail, 1, selectEntryInfoBean.getData().getEntryMajorCertificateList().size());
        }
    }

    /**
     * 处理工作经历信息
     */
    public void doGetEntryWorkExperienceListSuccess(SelectEntryInfoBean selectEntryInfoBean) {
        this.setGone(R.id.tv_entryworkexperience_add);
        this.setTVTextColor(R.color.light_gre, R.id.tv_entryworkexperience_title);
        if (selectEntryInfoBean.getData().getEntryWorkExperienceList().size() == 1) {
            this.setVisible(R.id.ll_entryworkexperience_detail);
            this.setGone(R.id.rv_entryworkexperience_detail);
            this.setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(0).getEntryTime(), R.id.tv_entryworkexperience_entrytime);
            this.setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(0).getDepartureTime(), R.id.tv_entryworkexperience_departuretime);
            this.setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(0).getCompanyName(), R.id.tv_entryworkexperience_companyname);
            this.setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(0).getCompanyType(), R.id.tv_entryworkexperience_companytype);
            this.setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(0).getCompanyScale(), R.id.tv_entryworkexperience_companyscale);
            this.setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(0).getDepartment(), R.id.tv_entryworkexperience_department);
            this.setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(0).getWitnessName(), R.id.tv_entryworkexperience_witnessname);
            this.setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(0).getWitnessPhone(), R.id.tv_entryworkexperience_witnessphone);
            this.setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(0).getDuties(), R.id.tv_entryworkexperience_duties);
            // The single work record has no images, unlike the title and certificate sections.
            this.setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(0).getDutiesDescribe(), R.id.tv_entryworkexperience_dutiesdescribe);
        } else if (selectEntryInfoBean.getData().getEntryWorkExperienceList().size() > 1) {
            // The add icon is shown below five records and hidden at five or more.
            if (selectEntryInfoBean.getData().getEntryWorkExperienceList().size() < 5)
                this.setVisible(R.id.iv_entryworkexperience_add);
            else
                this.setGone(R.id.iv_entryworkexperience_add);
            this.setGone(R.id.ll_entryworkexperience_detail);
            this.setVisible(R.id.rv_entryworkexperience_detail);
            this.initMultiAdapter(rvEntryworkexperienceDetail, 2, selectEntryInfoBean.getData().getEntryWorkExperienceList().size());
        }
    }

    /**
     * 处理项目经验信息
     */
    public void doGetEntryProjectExperienceListSuccess(SelectEntryInfoBean selectEntryInfoBean) {
        this.setGone(R.id.tv_entryprojectexperience_add);
        this.setTVTextColor(R.color.light_gre, R.id.tv_entryprojectexperience_title);
        if (selectEntryInfoBean.getData().getEntryProjectExperienceList().size() == 1) {
            this.setVisible(R.id.ll_entryprojectexperience_detail);
            this.setGone(R.id.rv_entryprojectexperience_detail);
            this.setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(0).getProjectStartTime(), R.id.tv_entryprojectexperience_projectstarttime);
            this.setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(0).getProjectEndTime(), R.id.tv_entryprojectexperience_projectendtime);
            this.setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(0).getProjectName(), R.id.tv_entryprojectexperience_projectname);
            this.setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(0).getProjectLocation(), R.id.tv_entryprojectexperience_projectlocation);
            this.setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(0).getProjectScale(), R.id.tv_entryprojectexperience_projectscale);
            this.setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(0).getQualificationLevel(), R.id.tv_entryprojectexperience_qualificationlevel);
            this.setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(0).getWitnessName(), R.id.tv_entryprojectexperience_witnessname);
            this.setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(0).getWitnessPhone(), R.id.tv_entryprojectexperience_witnessphone);
            this.setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(0).getPersonalResponsibility(), R.id.tv_entryprojectexperience_personalresponsibility);

        } else if (selectEntryInfoBean.getData().getEntryProjectExperienceList().size() > 1) {
            // The add icon is shown below five records and hidden at five or more.
            if (selectEntryInfoBean.getData().getEntryProjectExperienceList().size() < 5)
                this.setVisible(R.id.iv_entryprojectexperience_add);
            else
                this.setGone(R.id.iv_entryprojectexperience_add);
            this.setGone(R.id.ll_entryprojectexperience_detail);
            this.setVisible(R.id.rv_entryprojectexperience_detail);
            this.initMultiAdapter(rvEntryprojectexperienceDetail, 3, selectEntryInfoBean.getData().getEntryProjectExperienceList().size());
        }
    }

    /**
     * 处理教育经历信息
     */
    public void doGetEntryEducationalExperienceListSuccess(SelectEntryInfoBean selectEntryInfoBean) {
        this.setGone(R.id.tv_entryeducationalexperience_add);
        this.setTVTextColor(R.color.light_gre, R.id.tv_entryeducationalexperience_title);
        if (selectEntryInfoBean.getData().getEntryEducationalExperienceList().size() == 1) {
            this.setVisible(R.id.ll_entryeducationalexperience_detail);
            this.setGone(R.id.rv_entryeducationalexperience_detail);
            this.setTVText(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(0).getEducationalStartTime(), R.id.tv_entryeducationalexperience_educationalstarttime);
            this.setTVText(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(0).getEducationalEndTime(), R.id.tv_entryeducationalexperience_educationalendttime);
            this.setTVText(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(0).getSchoolName(), R.id.tv_entryeducationalexperience_schoolname);
            this.setTVText(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(0).getEducationBackground(), R.id.tv_entryeducationalexperience_educationbackground);
            this.setTVText(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(0).getMajorName(), R.id.tv_entryeducationalexperience_majorname);
            this.setTVText(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(0).getCertificateNum(), R.id.tv_entryeducationalexperience_certificatenum);
            CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(0).getEducationalExperience(), ivEntryeducationalexperienceEducationalexperience);
        } else if (selectEntryInfoBean.getData().getEntryEducationalExperienceList().size() > 1) {
            // The add icon is shown below five records and hidden at five or more.
            if (selectEntryInfoBean.getData().getEntryEducationalExperienceList().size() < 5)
                this.setVisible(R.id.iv_entryeducationalexperience_add);
            else
                this.setGone(R.id.iv_entryeducationalexperience_add);
            this.setGone(R.id.ll_entryeducationalexperience_detail);
            this.setVisible(R.id.rv_entryeducationalexperience_detail);
            this.initMultiAdapter(rvEntryeducationalexperienceDetail, 4, selectEntryInfoBean.getData().getEntryEducationalExperienceList().size());
        }
    }

    /**
     * 处理个人作品信息
     */
    public void doGetEntryWorksListSuccess(SelectEntryInfoBean selectEntryInfoBean) {
        this.setGone(R.id.tv_entryworks_add);
        this.setTVTextColor(R.color.light_gre, R.id.tv_entryworks_title);
        if (selectEntryInfoBean.getData().getEntryWorksList().size() == 1) {
            this.setVisible(R.id.ll_entryworks_detail);
            this.setGone(R.id.rv_entryworks_detail);
            this.setTVText(selectEntryInfoBean.getData().getEntryWorksList().get(0).getWorksDate(), R.id.tv_entryworks_worksdate);
            this.setTVText(selectEntryInfoBean.getData().getEntryWorksList().get(0).getWorksName(), R.id.tv_entryworks_worksname);
            this.setTVText(selectEntryInfoBean.getData().getEntryWorksList().get(0).getWorksDescription(), R.id.tv_entryworks_worksdescription);
            CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryWorksList().get(0).getWorksFile(), ivEntryworksWorksfile);
        } else if (selectEntryInfoBean.getData().getEntryWorksList().size() > 1) {
            // The add icon is shown below five records and hidden at five or more.
            if (selectEntryInfoBean.getData().getEntryWorksList().size() < 5)
                this.setVisible(R.id.iv_entryworks_add);
            else
                this.setGone(R.id.iv_entryworks_add);
            this.setGone(R.id.ll_entryworks_detail);
            this.setVisible(R.id.rv_entryworks_detail);
            this.initMultiAdapter(rvEntryworksDetail, 5, selectEntryInfoBean.getData().getEntryWorksList().size());
        }
    }

    /**
     * 处理培训信息
     */
    public void doGetEntryTrainSuccess(SelectEntryInfoBean selectEntryInfoBean) {
        this.setGone(R.id.tv_entrytrain_add, R.id.iv_entrytrain_add);
        this.setTVTextColor(R.color.light_gre, R.id.tv_entrytrain_title);
        this.setVisible(R.id.ll_entrytrain_detail, R.id.iv_entrytrain_edit);
        // Only isTrain == 1 shows the yes text; any other value shows no.
        this.setTVText(selectEntryInfoBean.getData().getEntryTrain().getIsTrain() == 1 ? "是" : "否", R.id.tv_entrytrain_istrain);
        this.setTVText(selectEntryInfoBean.getData().getEntryTrain().getTrainTime(), R.id.tv_entrytrain_trainttime);
    }


    /**
     * 初始化多条数据适配器
     */
    public void initMultiAdapter(RecyclerView recyclerView, int type, int count) {
        // The labels are rebuilt first. The adapter, new or cached, shares this same list object,
        // so the refreshed contents are what it renders.
        this.setItemNumList(type, count);
        BaseQuickAdapter baseQuickAdapter = baseQuickAdapterMap.get(type);
        // A missing cache entry means this type has never been shown. A layout manager is then
        // set, and the adapter is built on itemNumList.get(type) itself, not a copy.
        if (baseQuickAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_entry_multiitem, itemNumList.get(type)) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, String name) {
                    // Each row shows its generated label, such as the second record's "…02".
                    baseViewHolder.setText(R.id.tv_item_entry_multiitem_name, name);
                    baseViewHolder.getView(R.id.sl_item_entry_multiitem_name).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the click happens, not when the row is
                            // bound, so recycled rows report the record they show at that moment.
                            doOnMultiItemClick(baseViewHolder.getAdapterPosition(), type);
                        }
                    });
                }
            };
            // A second route: a click on the whole row also goes to doOnMultiItemClick with the
            // same type, so row and label clicks reach the same editor.
            baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                    doOnMultiItemClick(position, type);
                }
            });
            recyclerView.setAdapter(baseQuickAdapter);
            // The cache entry stops later calls from creating a second adapter or replacing the
            // layout manager.
            baseQuickAdapterMap.put(type, baseQuickAdapter);
        } else {
            // The backing list was cleared and refilled in place by setItemNumList, so a full
            // refresh is enough to show the new count and labels.
            baseQuickAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 点击item事件
     */
    private void doOnMultiItemClick(int position, int type) {
        // The check comes before any bundle write, so a refused click leaves mEntryBundle as it
        // was.
        if (!canEditState()) return;
        mEntryBundle.putString(CommonConfig.entryInfo, selectEntryInfo);
        // The row position becomes the record index the editor receives. For example, tapping the
        // third row of the work list sends index 2. onClick(int) resets it to 0 on the next button
        // click.
        mEntryBundle.putInt(CommonConfig.entryInfoIndex, position);
        // The type numbers match those passed by the doGet…Success methods. A type outside 0–5
        // still writes the bundle but opens nothing.
        switch (type) {
            case 0:
                this.openActivity(EntryTitleActivity.class, mEntryBundle, false);
                break;
            case 1:
                this.openActivity(EntryCertificateActivity.class, mEntryBundle, false);
                break;
            case 2:
                this.openActivity(EntryWorkExperienceActivity.class, mEntryBundle, false);
                break;
            case 3:
                this.openActivity(EntryProjectExperienceActivity.class, mEntryBundle, false);
                break;
            case 4:
                this.openActivity(EntryEducationExperienceActivity.class, mEntryBundle, false);
                break;
            case 5:
                this.openActivity(EntryWorksActivity.class, mEntryBundle, false);
                break;
        }
    }


    /**
     * 设置条目数据
     */
    private void setItemNumList(int type, int count) {
        // Clearing in place rather than assigning a new list keeps the adapter's reference to this
        // list valid.
        itemNumList.get(type).clear();
        // A count of 0 or less leaves the list empty, though callers only pass counts above 1.
        for (int i = 0; i < count; i++) {
            itemNumList.get(type).add(getParam(type) + "0" + (i + 1));
        }
    }

    /**
     * 根据类别取 名称
     */
    private String getParam(int type) {
        // Any type outside 0–5 falls through the switch and returns this empty string, so its
        // labels would be only the number part, such as "01".
        String p = "";
        switch (type) {
            case 0:
                p = "职称信息";
                break;
            case 1:
                p = "专业证书";
                break;
            case 2:
                p = "工作经验";
                break;
            case 3:
                p = "项目经验";
                break;
            case 4:
                p = "教育经历";
                break;
            case 5:
                p = "个人作品";
                break;
        }
        return p;
    }

}
