/*
 * Shows a read-only view of one person's onboarding record, which arrives as a JSON string in the
 * launching intent's extras. initView first sets the visibility of section containers, add buttons
 * and edit icons. It then parses the JSON into selectEntryInfoBean and calls showDetail, which
 * fills each section only when its data is present. The audit header is chosen by the numeric
 * entry state. Single-object sections fill text views and load image or file URLs, while each list
 * section gets a lazily created BaseQuickAdapter whose rows hide their edit controls. Every
 * display method and row binder reads the shared selectEntryInfoBean field, so it must be set
 * before any of them run.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.EntryEducationalExperienceDTO;
import com.qn.millennium.bean.EntryMajorCertificateDTO;
import com.qn.millennium.bean.EntryProjectExperienceDTO;
import com.qn.millennium.bean.EntryTitleListDTO;
import com.qn.millennium.bean.EntryWorkExperienceDTO;
import com.qn.millennium.bean.EntryWorksDTO;
import com.qn.millennium.bean.SelectEntryInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.CommonUtils;

public class EntryDetailActivity extends BasePersonnelActivity {
    //审核状态
    @BindView(R.id.iv_entryauditinfo_state)
    ImageView ivEntryauditinfoState;
    /**
     * llEntryauditinfoState1, llEntryauditinfoState2 and tvEntryauditinfoState0 are the three
     * alternative audit headers: for states 0, 1, 2, 3 and 4 one of them is passed to setVisible
     * and the other two to setGone.
     */
    @BindView(R.id.ll_entryauditinfo_state1)
    LinearLayout llEntryauditinfoState1;
    /**
     * Avatar image in the audit header; it is loaded only when the personal info has a non-empty
     * top picture URL, otherwise it keeps its layout default.
     */
    @BindView(R.id.iv_entryauditinfo_toppic)
    ImageView ivEntryauditinfoToppic;
    @BindView(R.id.ll_entryauditinfo_state2)
    LinearLayout llEntryauditinfoState2;
    @BindView(R.id.tv_entryauditinfo_state0)
    TextView tvEntryauditinfoState0;
    //账号证件
    @BindView(R.id.iv_entrypersonalinfodetail_certificatespositive)
    ImageView ivEntrypersonalinfodetailCertificatespositive;
    /**
     * The back and hand-held certificate images are loaded together with the front image, only
     * inside the non-empty-name branch of doGetEntryPersonalInfoSuccess.
     */
    @BindView(R.id.iv_entrypersonalinfodetail_certificatesback)
    ImageView ivEntrypersonalinfodetailCertificatesback;
    @BindView(R.id.iv_entrypersonalinfodetail_certificateshold)
    ImageView ivEntrypersonalinfodetailCertificateshold;
    //入职材料详情
    @BindView(R.id.iv_entrymaterialdetail_leavingcertificate)
    ImageView ivEntrymaterialdetailLeavingcertificate;
    /**
     * These material images are filled only by doGetEntryMaterailSuccess, which runs only when the
     * material object is non-null.
     */
    @BindView(R.id.iv_entrymaterialdetail_bankcardpositive)
    ImageView ivEntrymaterialdetailBankcardpositive;
    @BindView(R.id.iv_entrymaterialdetail_homepage)
    ImageView ivEntrymaterialdetailHomepage;
    @BindView(R.id.iv_entrymaterialdetail_mypage)
    ImageView ivEntrymaterialdetailMypage;
    //职称
    @BindView(R.id.rv_entrytitle_detail)
    RecyclerView rvEntrytitleDetail;
    //用户-专业资格证信息
    @BindView(R.id.rv_entrymajorcertificate_detail)
    RecyclerView rvEntrymajorcertificateDetail;
    //用户-工作证明信息
    @BindView(R.id.rv_entryworkexperience_detail)
    RecyclerView rvEntryworkexperienceDetail;
    //用户-项目经验信息
    @BindView(R.id.rv_entryprojectexperience_detail)
    RecyclerView rvEntryprojectexperienceDetail;
    //用户-学历证明信息
    @BindView(R.id.rv_entryeducationalexperience_detail)
    RecyclerView rvEntryeducationalexperienceDetail;
    //作品信息
    @BindView(R.id.rv_entryworks_detail)
    RecyclerView rvEntryworksDetail;


    /**
     * The medical report and the contract are two copies of one file-row layout whose children
     * share the ids iv_entrydetail_file and tv_entrydetail_file. These fields are therefore looked
     * up in initView inside each container rather than by id on the activity, where the same id
     * could not tell the two copies apart.
     */
    private ImageView ivEntrymaterialMedicalreport;
    private TextView tvEntrymaterialMedicalreport;

    private ImageView ivEntrycontractContract;
    private TextView tvEntrycontractContract;

    /**
     * One adapter per list section. Each is created on the first call to its doGet...Success
     * method and reused afterwards; null means that section's RecyclerView has no adapter yet.
     */
    private BaseQuickAdapter titleQuickAdapter;
    private BaseQuickAdapter majorcertificateQuickAdapter;
    private BaseQuickAdapter workExperienceQuickAdapter;
    private BaseQuickAdapter projectExperienceQuickAdapter;
    private BaseQuickAdapter educationalExperienceQuickAdapter;
    private BaseQuickAdapter worksQuickAdapter;

    /**
     * Parsed onboarding record, read by every display method and by each adapter's convert,
     * including the last-row check. The adapters compare positions against this field's lists
     * rather than their own data, so replace it before calling showDetail again.
     */
    public SelectEntryInfoBean selectEntryInfoBean;

    @Override
    protected int getLayoutId() {
        // Layout that holds every section container, list and audit header referenced by the ids
        // in this class.
        return R.layout.activity_entrydetail;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("入职信息");
        // Each included file row is fetched by its container id, and its image and label are then
        // found within that container.
        View viewMediaReport = getViewNoClickable(R.id.view_entrymaterialdetail_mediareport);
        ivEntrymaterialMedicalreport = viewMediaReport.findViewById(R.id.iv_entrydetail_file);
        tvEntrymaterialMedicalreport = viewMediaReport.findViewById(R.id.tv_entrydetail_file);
        View viewEntrycontractContract = getViewNoClickable(R.id.view_entrycontractdetail_contract);
        ivEntrycontractContract = viewEntrycontractContract.findViewById(R.id.iv_entrydetail_file);
        tvEntrycontractContract = viewEntrycontractContract.findViewById(R.id.tv_entrydetail_file);

        // Every section container and add control is passed to setGone up front. The single-object
        // sections later pass their containers to setVisible when their data exists. This call
        // must run before showDetail, or it would undo the visibility that showDetail sets.
        setGone(new int[]{R.id.ll_entrypersonalinfodetail_all, R.id.iv_entrypersonalinfodetail_more, R.id.ll_entrypostdetail_all, R.id.ll_entrymaterialdetail_all, R.id.iv_entrymaterialdetail_more, R.id.ll_entrycontractdetail_all, R.id.iv_entrycontractdetail_more, R.id.ll_entrytitle_detail, R.id.tv_entrytitle_add, R.id.iv_entrytitle_add, R.id.ll_entrymajorcertificate_detail, R.id.tv_entrycertificate_add, R.id.iv_entrycertificate_add, R.id.ll_entryworkexperience_detail, R.id.tv_entryworkexperience_add, R.id.iv_entryworkexperience_add, R.id.ll_entryprojectexperience_detail, R.id.tv_entryprojectexperience_add, R.id.iv_entryprojectexperience_add, R.id.ll_entryeducationalexperience_detail, R.id.tv_entryeducationalexperience_add, R.id.iv_entryeducationalexperience_add, R.id.ll_entryworks_detail, R.id.tv_entryworks_add, R.id.iv_entryworks_add, R.id.ll_entrytrain_detail, R.id.tv_entrytrain_add, R.id.iv_entrytrain_add});
        // The edit icons of the four single-object sections go through setInVisible rather than
        // setGone, unlike the add controls above.
        setInVisible(new int[]{R.id.iv_entrypersonalinfodetail_edit, R.id.iv_entrypostdetail_edit, R.id.iv_entrymaterialdetail_edit, R.id.iv_entrycontractdetail_edit});
        // The titles of the list and training sections are all given the light_gre colour.
        setTVTextColor(R.color.light_gre, new int[]{R.id.tv_entrytitle_title, R.id.tv_entrycertificate_title, R.id.tv_entryworkexperience_title, R.id.tv_entryprojectexperience_title, R.id.tv_entryeducationalexperience_title, R.id.tv_entryworks_title, R.id.tv_entrytrain_title});

        // Without extras nothing is parsed and showDetail is not called, so the screen keeps only
        // the state set above.
        if (getIntent().getExtras() != null) {
            // The string stored under CommonConfig.entryInfo is parsed by fastjson into
            // SelectEntryInfoBean. showDetail checks the result and its data for null before using
            // them.
            selectEntryInfoBean = JSON.parseObject(getIntent().getExtras().getString(CommonConfig.entryInfo), SelectEntryInfoBean.class);
            showDetail();
        }
    }

    /**
     * Does nothing when the bean or its data is null. Otherwise the audit header is filled first.
     * Each object section then runs only when its object is non-null, and each list section only
     * when areNotEmptyList accepts its list, so the methods below can read their object or list
     * without a null check.
     */
    public void showDetail() {
        if (selectEntryInfoBean != null && selectEntryInfoBean.getData() != null) {
            //审核状态
            doGetEntryInfoSuccess();
            //入职个人信息
            if (selectEntryInfoBean.getData().getEntryPersonalInfo() != null) {
                doGetEntryPersonalInfoSuccess();
            }
            //入职岗位
            if (selectEntryInfoBean.getData().getEntryPost() != null) {
                doGetEntryPostSuccess();
            }
            //入职材料
            if (selectEntryInfoBean.getData().getEntryMaterial() != null) {
                doGetEntryMaterailSuccess();
            }
            //入职合同
            if (selectEntryInfoBean.getData().getEntryContract() != null) {
                doGetEntryContractSuccess();
            }
            //职称
            if (areNotEmptyList(selectEntryInfoBean.getData().getEntryTitleList())) {
                doGetEntryTitleListSuccess();
            }
            //专业资格证
            if (areNotEmptyList(selectEntryInfoBean.getData().getEntryMajorCertificateList())) {
                doGetEntryMajorCertificateListSuccess();
            }
            //工作证明
            if (areNotEmptyList(selectEntryInfoBean.getData().getEntryWorkExperienceList())) {
                doGetEntryWorkExperienceListSuccess();
            }
            //项目经验
            if (areNotEmptyList(selectEntryInfoBean.getData().getEntryProjectExperienceList())) {
                doGetEntryProjectExperienceListSuccess();
            }
            //学历
            if (areNotEmptyList(selectEntryInfoBean.getData().getEntryEducationalExperienceList())) {
                doGetEntryEducationalExperienceListSuccess();
            }
            //作品
            if (areNotEmptyList(selectEntryInfoBean.getData().getEntryWorksList())) {
                doGetEntryWorksListSuccess();
            }
            //培训
            if (selectEntryInfoBean.getData().getEntryTrain() != null) {
                doGetEntryTrainSuccess();
            }

        }
    }

    public void doGetEntryInfoSuccess() {
        // Maps the numeric entry state to one audit header. For example, state 2 shows
        // llEntryauditinfoState2 with the reject icon and a reason line, and state 3 or 4 shows
        // the personal summary header through showPersonInfo. Any value outside 0 to 4 falls into
        // default and changes no header visibility.
        switch (selectEntryInfoBean.getData().getEntryState()) {
            //待审核
            case 1:
                // The waiting and rejected states share the second header; they differ only in the
                // reason line, which goes to setGone here and to setVisible in state 2.
                setVisible(new View[]{llEntryauditinfoState2});
                setGone(new View[]{llEntryauditinfoState1, tvEntryauditinfoState0});
                setGone(new int[]{R.id.tv_entryauditinfo_reasonsdescribe});

                setTVText("入职资料待审核", new int[]{R.id.tv_entryauditinfo_state});
                // Glide loads the local mipmap resource into the state icon.
                Glide.with(mActivity).load(R.mipmap.entry_auditstate_wait).into(ivEntryauditinfoState);
                break;
            //驳回
            case 2:
                setVisible(new View[]{llEntryauditinfoState2});
                setGone(new View[]{llEntryauditinfoState1, tvEntryauditinfoState0});
                setVisible(new int[]{R.id.tv_entryauditinfo_reasonsdescribe});

                setTVText("申请驳回", new int[]{R.id.tv_entryauditinfo_state});
                // Joins the rejection reason and its description with a colon and a space; for
                // reason "A" and description "B" the line reads "A: B".
                setTVText(selectEntryInfoBean.getData().getRejectReasons() + ": " + selectEntryInfoBean.getData().getReasonsDescribe(), new int[]{R.id.tv_entryauditinfo_reasonsdescribe});
                Glide.with(mActivity).load(R.mipmap.entry_auditstate_reject).into(ivEntryauditinfoState);
                break;
            case 3:
            case 4:
                // States 3 and 4 share one header, built from the personal info and post objects.
                showPersonInfo();
                break;
            //未提交审核
            case 0:
                setVisible(new View[]{tvEntryauditinfoState0});
                setGone(new View[]{llEntryauditinfoState1, llEntryauditinfoState2});
                break;
            default:
                break;
        }
    }

    public void showPersonInfo() {
        // Each summary line below is shown only when its source is usable and passed to setGone
        // otherwise, so a null personal info or post object hides its lines.
        setVisible(new View[]{llEntryauditinfoState1});
        setGone(new View[]{tvEntryauditinfoState0, llEntryauditinfoState2});
        if (selectEntryInfoBean.getData().getEntryPersonalInfo() != null) {
            if (areNotEmpty(selectEntryInfoBean.getData().getEntryPersonalInfo().getPersonalName())) {
                setVisible(new int[]{R.id.tv_entry_personaname});
                setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getPersonalName(), new int[]{R.id.tv_entry_personaname});
            } else {
                setGone(new int[]{R.id.tv_entry_personaname});
            }

            // A job number of 0 counts as absent and hides the line; a job number of 1024 would
            // show as "工号: 1024".
            if (selectEntryInfoBean.getData().getEntryPersonalInfo().getJobNumber() != 0) {
                setVisible(new int[]{R.id.tv_entry_jobnumber});
                setTVText("工号: " + selectEntryInfoBean.getData().getEntryPersonalInfo().getJobNumber(), new int[]{R.id.tv_entry_jobnumber});
            } else {
                setGone(new int[]{R.id.tv_entry_jobnumber});
            }
        } else {
            setGone(new int[]{R.id.tv_entry_jobnumber});
            setGone(new int[]{R.id.tv_entry_personaname});
        }
        // The department and position lines are shown or hidden together, depending only on
        // whether the post object exists; their values are not checked for emptiness.
        if (selectEntryInfoBean.getData().getEntryPost() != null) {
            setVisible(new int[]{R.id.tv_entry_department, R.id.tv_entry_major});

            setTVText("部门: " + selectEntryInfoBean.getData().getEntryPost().getDepartment(), new int[]{R.id.tv_entry_department});
            setTVText("职位: " + selectEntryInfoBean.getData().getEntryPost().getMajor(), new int[]{R.id.tv_entry_major});
        }else {
            setGone(new int[]{R.id.tv_entry_department, R.id.tv_entry_major});
        }
    }

    //入职个人信息
    public void doGetEntryPersonalInfoSuccess() {
        // Called only when personal info is non-null. The avatar URL is loaded only when it is
        // non-empty, so an empty value leaves the image unchanged.
        if(areNotEmpty(selectEntryInfoBean.getData().getEntryPersonalInfo().getTopPic())){
            CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryPersonalInfo().getTopPic(), ivEntryauditinfoToppic);
        }

        // The whole personal detail block depends on a non-empty name. With an empty name,
        // ll_entrypersonalinfodetail_all stays as initView set it, and none of the text or
        // certificate images below are set.
        if(areNotEmpty(selectEntryInfoBean.getData().getEntryPersonalInfo().getPersonalName())){
            setVisible(new int[]{R.id.ll_entrypersonalinfodetail_all});

            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getPersonalName(), new int[]{R.id.tv_entrypersonalinfodetail_personaname});

            // A sex value of 1 shows "男"; any other value, including 0, shows "女".
            setTVText((selectEntryInfoBean.getData().getEntryPersonalInfo().getSex() == 1)?"男":"女", new int[]{R.id.tv_entrypersonalinfodetail_sex});
            // The phone uses the setTVText overload that takes a single id instead of an id array,
            // as the probation field does in the contract section.
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getPhone(), R.id.tv_entrypersonalinfodetail_phone);
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getEmail(), new int[]{R.id.tv_entrypersonalinfodetail_email});
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getQq(), new int[]{R.id.tv_entrypersonalinfodetail_qq});
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getWechat(), new int[]{R.id.tv_entrypersonalinfodetail_wechat});
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getPermanentAddress(), new int[]{R.id.tv_entrypersonalinfodetail_residenceaddress});
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getContactAddress(), new int[]{R.id.tv_entrypersonalinfodetail_contactaddress});
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getDetailedAddress(), new int[]{R.id.tv_entrypersonalinfodetail_detailedaddress});
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getCertificatesType(), new int[]{R.id.tv_entrypersonalinfodetail_certificatestype});
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getCertificatesNum(), new int[]{R.id.tv_entrypersonalinfodetail_certificatesnum});
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getExpirationTime(), new int[]{R.id.tv_entrypersonalinfodetail_expirationtime});


            // The three certificate images go to CommonUtils.setImageViewUrl with no emptiness
            // check here, unlike the avatar above.
            CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryPersonalInfo().getCertificatesPositive(), ivEntrypersonalinfodetailCertificatespositive);
            CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryPersonalInfo().getCertificatesBack(), ivEntrypersonalinfodetailCertificatesback);
            CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryPersonalInfo().getCertificatesHold(), ivEntrypersonalinfodetailCertificateshold);
        }

    }

    //入职岗位
    public void doGetEntryPostSuccess() {
        // Called only when the post object is non-null. These four fields fill the detail block,
        // which is separate from the department and position summary that showPersonInfo writes
        // for states 3 and 4.
        setVisible(new int[]{R.id.ll_entrypostdetail_all});

        setTVText(selectEntryInfoBean.getData().getEntryPost().getDepartment(), new int[]{R.id.tv_entrypostdetail_department});
        setTVText(selectEntryInfoBean.getData().getEntryPost().getRegion(), new int[]{R.id.tv_entrypostdetail_region});
        setTVText(selectEntryInfoBean.getData().getEntryPost().getMajor(), new int[]{R.id.tv_entrypostdetail_major});
        setTVText(selectEntryInfoBean.getData().getEntryPost().getWorkLength(), new int[]{R.id.tv_entrypostdetail_worklength});

    }

    //入职材料
    public void doGetEntryMaterailSuccess() {
        // Called only with a non-null material object. Four images go to the bound ImageViews,
        // while the medical report goes to the file row that initView found inside its included
        // container.
        setVisible(new int[]{R.id.ll_entrymaterialdetail_all});

        CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryMaterial().getLeavingCertificate(), ivEntrymaterialdetailLeavingcertificate);
        CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryMaterial().getBankCardPositive(), ivEntrymaterialdetailBankcardpositive);
        setTVText(selectEntryInfoBean.getData().getEntryMaterial().getBankCardNum(), new int[]{R.id.tv_entrymaterialdetail_bankcardnum});
        CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryMaterial().getHomePage(), ivEntrymaterialdetailHomepage);
        CommonUtils.setImageViewUrl(mActivity, selectEntryInfoBean.getData().getEntryMaterial().getMyPage(), ivEntrymaterialdetailMypage);

        CommonUtils.setFileUrl(mActivity, selectEntryInfoBean.getData().getEntryMaterial().getMedicalReport(), ivEntrymaterialMedicalreport, tvEntrymaterialMedicalreport, true);
    }

    //入职合同
    public void doGetEntryContractSuccess() {
        // Called only with a non-null contract object. The base pay is formatted through
        // CommonUtils.getLongValueStr before display, and the contract file uses the second file
        // row from initView.
        setVisible(new int[]{R.id.ll_entrycontractdetail_all});

        setTVText(selectEntryInfoBean.getData().getEntryContract().getPaymentType(), new int[]{R.id.tv_entrycontractdetail_peymenttype});
        setTVText(selectEntryInfoBean.getData().getEntryContract().getStaffType(), new int[]{R.id.tv_entrycontractdetail_stafftype});
        setTVText(selectEntryInfoBean.getData().getEntryContract().getPeriodType(), new int[]{R.id.tv_entrycontractdetail_periodtype});
        setTVText(selectEntryInfoBean.getData().getEntryContract().getInsuranceBelong(), new int[]{R.id.tv_entrycontractdetail_insurancebelong});
        setTVText(selectEntryInfoBean.getData().getEntryContract().getContractStartTime(), new int[]{R.id.tv_entrycontractdetail_contractstarttime});
        setTVText(selectEntryInfoBean.getData().getEntryContract().getContractEndTime(), new int[]{R.id.tv_entrycontractdetail_contractendtime});
        setTVText(selectEntryInfoBean.getData().getEntryContract().getProbationPeriodExpired(), new int[]{R.id.tv_entrycontractdetail_probationperiodexpired});
        setTVText(selectEntryInfoBean.getData().getEntryContract().getProbation(), R.id.tv_entrycontractdetail_probation);
        setTVText(CommonUtils.getLongValueStr(selectEntryInfoBean.getData().getEntryContract().getBasePay()), new int[]{R.id.tv_entrycontractdetail_basepay});

        CommonUtils.setFileUrl(mActivity, selectEntryInfoBean.getData().getEntryContract().getContract(), ivEntrycontractContract, tvEntrycontractContract, true);
    }

    //职称
    public void doGetEntryTitleListSuccess() {
        // On the first call, this attaches a vertical LinearLayoutManager and an adapter built on
        // the title list itself. Later calls hand the current list to setDiffNewData and then call
        // notifyDataSetChanged to redraw every row. Each list section below repeats this
        // create-or-refresh pattern.
        if (titleQuickAdapter == null) {
            rvEntrytitleDetail.setLayoutManager(new LinearLayoutManager(mActivity));
            titleQuickAdapter = new BaseQuickAdapter<EntryTitleListDTO, BaseViewHolder>(R.layout.item_entrytitledetail, selectEntryInfoBean.getData().getEntryTitleList()) {
                @Override
                protected void convert(BaseViewHolder holder, EntryTitleListDTO item) {
                    // Binding errors are printed and swallowed so that one bad row does not throw
                    // out of convert; any fields set before the failure stay on that row.
                    try {
                        // Each row fills its text fields, passes true to setGone for the edit and
                        // more controls, and hides the bottom divider only on the last row. With
                        // three titles, positions 0 and 1 keep the divider, while position 2
                        // equals 3 minus 1, so its divider is gone.
                        holder.setText(R.id.tv_entrytitle_titlemajor, item.getTitleMajor()).setText(R.id.tv_entrytitle_titlegrade, item.getTitleGrade()).setText(R.id.tv_entrytitle_certificatetime, item.getCertificateTime()).setText(R.id.tv_entrytitle_certificatenum, item.getCertificateNum()).setText(R.id.tv_entrytitle_issuingdepartment, item.getIssuingDepartment()).setGone(R.id.sl_entrypersonalinfodetail_edit, true).setGone(R.id.iv_entrytitle_more, true).setGone(R.id.view_entrytitle_bottom, (holder.getAdapterPosition() == selectEntryInfoBean.getData().getEntryTitleList().size() - 1));
                        //证书
                        ImageView ivTitleCertificate = holder.getView(R.id.iv_entrytitle_titleCertificate);
                        // The certificate image is loaded from the item's URL into the row's own
                        // ImageView.
                        CommonUtils.setImageViewUrl(mActivity, item.getTitleCertificate(), ivTitleCertificate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEntrytitleDetail.setAdapter(titleQuickAdapter);
        } else {
            titleQuickAdapter.setDiffNewData(selectEntryInfoBean.getData().getEntryTitleList());
            titleQuickAdapter.notifyDataSetChanged();
        }
    }

    //专业资格证
    public void doGetEntryMajorCertificateListSuccess() {
        if (majorcertificateQuickAdapter == null) {
            rvEntrymajorcertificateDetail.setLayoutManager(new LinearLayoutManager(mActivity));
            majorcertificateQuickAdapter = new BaseQuickAdapter<EntryMajorCertificateDTO, BaseViewHolder>(R.layout.item_entrymajorcertificatedetail, selectEntryInfoBean.getData().getEntryMajorCertificateList()) {
                @Override
                protected void convert(BaseViewHolder holder, EntryMajorCertificateDTO item) {
                    try {
                        // A registration-seal flag of 1 shows "是" and any other value shows "否".
                        // Otherwise the row follows the title pattern, with two images per row
                        // below.
                        holder.setText(R.id.tv_entrymajorcertificate_validityperiodstart, item.getValidityPeriodStart()).setText(R.id.tv_entrymajorcertificate_validityperiodend, item.getValidityPeriodEnd()).setText(R.id.tv_entrymajorcertificate_major, item.getMajor()).setText(R.id.tv_entrymajorcertificate_certificatename, item.getCertificateName()).setText(R.id.tv_entrymajorcertificate_certificateplace, item.getCertificatePlace()).setText(R.id.tv_entrymajorcertificate_certificatetime, item.getCertificateTime()).setText(R.id.tv_entrymajorcertificate_certificatenum, item.getCertificateNum()).setText(R.id.tv_entrymajorcertificate_isregistrationseal, (item.getIsRegistrationSeal() == 1 ? "是" : "否")).setText(R.id.tv_entrymajorcertificate_certificatedescribe, item.getCertificateDescribe()).setGone(R.id.sl_entrymajorcertificate_edit, true).setGone(R.id.iv_entrymajorcertificate_more, true).setGone(R.id.view_entrymajorcertificate_bottom, (holder.getAdapterPosition() == selectEntryInfoBean.getData().getEntryMajorCertificateList().size() - 1));
                        //证书
                        ImageView ivMajorCertificate = holder.getView(R.id.iv_entrymajorcertificate_majorcertificate);
                        CommonUtils.setImageViewUrl(mActivity, item.getMajorCertificate(), ivMajorCertificate);

                        ImageView ivRegistrationSeal = holder.getView(R.id.iv_entrymajorcertificate_registrationseal);
                        CommonUtils.setImageViewUrl(mActivity, item.getRegistrationSeal(), ivRegistrationSeal);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEntrymajorcertificateDetail.setAdapter(majorcertificateQuickAdapter);
        } else {
            majorcertificateQuickAdapter.setDiffNewData(selectEntryInfoBean.getData().getEntryMajorCertificateList());
            majorcertificateQuickAdapter.notifyDataSetChanged();
        }
    }

    //工作证明
    public void doGetEntryWorkExperienceListSuccess() {
        if (workExperienceQuickAdapter == null) {
            rvEntryworkexperienceDetail.setLayoutManager(new LinearLayoutManager(mActivity));
            workExperienceQuickAdapter = new BaseQuickAdapter<EntryWorkExperienceDTO, BaseViewHolder>(R.layout.item_entryworkexperiencedetail, selectEntryInfoBean.getData().getEntryWorkExperienceList()) {
                @Override
                protected void convert(BaseViewHolder holder, EntryWorkExperienceDTO item) {
                    try {
                        // The witness phone is turned into text by appending an empty string
                        // before setText. The last-row divider check uses the work experience list
                        // held in selectEntryInfoBean.
                        holder.setText(R.id.tv_entryworkexperience_entrytime, item.getEntryTime()).setText(R.id.tv_entryworkexperience_departuretime, item.getDepartureTime()).setText(R.id.tv_entryworkexperience_companyname, item.getCompanyName()).setText(R.id.tv_entryworkexperience_companytype, item.getCompanyType()).setText(R.id.tv_entryworkexperience_companyscale, item.getCompanyScale()).setText(R.id.tv_entryworkexperience_department, item.getDepartment()).setText(R.id.tv_entryworkexperience_witnessname, item.getWitnessName()).setText(R.id.tv_entryworkexperience_witnessphone, item.getWitnessPhone() + "").setText(R.id.tv_entryworkexperience_duties, item.getDuties()).setText(R.id.tv_entryworkexperience_dutiesdescribe, item.getDutiesDescribe()).setGone(R.id.sl_entryworkexperience_edit, true).setGone(R.id.iv_entryworkexperience_more, true).setGone(R.id.view_entryworkexperience_bottom, (holder.getAdapterPosition() == selectEntryInfoBean.getData().getEntryWorkExperienceList().size() - 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEntryworkexperienceDetail.setAdapter(workExperienceQuickAdapter);
        } else {
            workExperienceQuickAdapter.setDiffNewData(selectEntryInfoBean.getData().getEntryWorkExperienceList());
            workExperienceQuickAdapter.notifyDataSetChanged();
        }
    }

    //项目经验
    public void doGetEntryProjectExperienceListSuccess() {
        if (projectExperienceQuickAdapter == null) {
            rvEntryprojectexperienceDetail.setLayoutManager(new LinearLayoutManager(mActivity));
            projectExperienceQuickAdapter = new BaseQuickAdapter<EntryProjectExperienceDTO, BaseViewHolder>(R.layout.item_entryprojectexperiencedetail, selectEntryInfoBean.getData().getEntryProjectExperienceList()) {
                @Override
                protected void convert(BaseViewHolder holder, EntryProjectExperienceDTO item) {
                    try {
                        // Project rows follow the same rules as work experience rows, with the
                        // witness phone converted to text in the same way; these rows load no
                        // images.
                        holder.setText(R.id.tv_entryprojectexperience_projectstarttime, item.getProjectStartTime()).setText(R.id.tv_entryprojectexperience_projectendtime, item.getProjectEndTime()).setText(R.id.tv_entryprojectexperience_projectname, item.getProjectName()).setText(R.id.tv_entryprojectexperience_projectlocation, item.getProjectLocation()).setText(R.id.tv_entryprojectexperience_projectscale, item.getProjectScale()).setText(R.id.tv_entryprojectexperience_qualificationlevel, item.getQualificationLevel()).setText(R.id.tv_entryprojectexperience_witnessname, item.getWitnessName()).setText(R.id.tv_entryprojectexperience_witnessphone, item.getWitnessPhone() + "").setText(R.id.tv_entryprojectexperience_personalresponsibility, item.getPersonalResponsibility()).setGone(R.id.sl_entryprojectexperience_edit, true).setGone(R.id.iv_entryprojectexperience_more, true).setGone(R.id.view_entryprojectexperience_bottom, (holder.getAdapterPosition() == selectEntryInfoBean.getData().getEntryProjectExperienceList().size() - 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEntryprojectexperienceDetail.setAdapter(projectExperienceQuickAdapter);
        } else {
            projectExperienceQuickAdapter.setDiffNewData(selectEntryInfoBean.getData().getEntryProjectExperienceList());
            projectExperienceQuickAdapter.notifyDataSetChanged();
        }
    }

    //学历
    public void doGetEntryEducationalExperienceListSuccess() {
        if (educationalExperienceQuickAdapter == null) {
            rvEntryeducationalexperienceDetail.setLayoutManager(new LinearLayoutManager(mActivity));
            educationalExperienceQuickAdapter = new BaseQuickAdapter<EntryEducationalExperienceDTO, BaseViewHolder>(R.layout.item_entryeducationalexperiencedetail, selectEntryInfoBean.getData().getEntryEducationalExperienceList()) {
                @Override
                protected void convert(BaseViewHolder holder, EntryEducationalExperienceDTO item) {
                    try {
                        // Education rows fill six text fields and one certificate image, and the
                        // last-row check uses the educational experience list.
                        holder.setText(R.id.tv_entryeducationalexperience_educationalstarttime, item.getEducationalStartTime()).setText(R.id.tv_entryeducationalexperience_educationalendttime, item.getEducationalEndTime()).setText(R.id.tv_entryeducationalexperience_schoolname, item.getSchoolName()).setText(R.id.tv_entryeducationalexperience_educationbackground, item.getEducationBackground()).setText(R.id.tv_entryeducationalexperience_majorname, item.getMajorName()).setText(R.id.tv_entryeducationalexperience_certificatenum, item.getCertificateNum()).setGone(R.id.sl_entryeducationalexperience_edit, true).setGone(R.id.iv_entryeducationalexperience_more, true).setGone(R.id.view_entryeducationalexperience_bottom, (holder.getAdapterPosition() == selectEntryInfoBean.getData().getEntryEducationalExperienceList().size() - 1));
                        //证书
                        ImageView educationalExperienceView = holder.getView(R.id.iv_entryeducationalexperience_educationalexperience);
                        CommonUtils.setImageViewUrl(mActivity, item.getEducationalExperience(), educationalExperienceView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEntryeducationalexperienceDetail.setAdapter(educationalExperienceQuickAdapter);
        } else {
            educationalExperienceQuickAdapter.setDiffNewData(selectEntryInfoBean.getData().getEntryEducationalExperienceList());
            educationalExperienceQuickAdapter.notifyDataSetChanged();
        }
    }

    //作品
    public void doGetEntryWorksListSuccess() {
        if (worksQuickAdapter == null) {
            rvEntryworksDetail.setLayoutManager(new LinearLayoutManager(mActivity));
            worksQuickAdapter = new BaseQuickAdapter<EntryWorksDTO, BaseViewHolder>(R.layout.item_entryworksdetail, selectEntryInfoBean.getData().getEntryWorksList()) {
                @Override
                protected void convert(BaseViewHolder holder, EntryWorksDTO item) {
                    try {
                        // Works rows pass only the edit control and the last row's divider to
                        // setGone; unlike the other lists, they have no separate more control
                        // here.
                        holder.setText(R.id.tv_entryworks_worksdate, item.getWorksDate()).setText(R.id.tv_entryworks_worksname, item.getWorksName()).setText(R.id.tv_entryworks_worksdescription, item.getWorksDescription()).setGone(R.id.sl_entryworks_edit, true).setGone(R.id.view_entryworks_bottom, (holder.getAdapterPosition() == selectEntryInfoBean.getData().getEntryWorksList().size() - 1));
                        //作品文件
                        ImageView worksFileView = holder.getView(R.id.iv_entryworks_worksfile);
                        // The works file is shown by passing its URL to setImageViewUrl with the
                        // row's ImageView.
                        CommonUtils.setImageViewUrl(mActivity, item.getWorksFile(), worksFileView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEntryworksDetail.setAdapter(worksQuickAdapter);
        } else {
            worksQuickAdapter.setDiffNewData(selectEntryInfoBean.getData().getEntryWorksList());
            worksQuickAdapter.notifyDataSetChanged();
        }
    }

    //培训
    public void doGetEntryTrainSuccess() {
        // Called only when the training object is non-null. An isTrain value of 1 shows "是" and
        // any other value shows "否", followed by the training time.
        setVisible(new int[]{R.id.ll_entrytrain_detail});
        setTVText((selectEntryInfoBean.getData().getEntryTrain().getIsTrain() == 1) ? "是" : "否", new int[]{R.id.tv_entrytrain_istrain});
        setTVText(selectEntryInfoBean.getData().getEntryTrain().getTrainTime(), new int[]{R.id.tv_entrytrain_trainttime});
    }
}
