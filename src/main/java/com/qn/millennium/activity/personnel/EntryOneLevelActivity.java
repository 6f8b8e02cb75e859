/*
 * Shared base for the first-level onboarding registration screens: subclasses hand it the fetched
 * entry record, and its doGet...Success methods switch each section (personal info, post,
 * materials, contract) from its empty "add" layout to a filled detail layout. Edit and add clicks
 * pass through canEditState and then open the matching second-level activity with mEntryBundle,
 * into which onClick first copies the current selectEntryInfo string. The avatar flow carries
 * takeFile and mCropImageFile across calls: a click creates the camera file, onActivityResult
 * crops the camera shot or an album pick, then uploads the cropped file and issues a follow-up
 * request on success. Three arrow icons expand or collapse the detail panels.
 */
package com.qn.millennium.activity.personnel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.perutil.DownloadFileUtil;
import com.qn.millennium.activity.center.personal.perutil.FileUtils;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.SelectEntryInfoBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.UploadFileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 入职登记 一级页面的通用类
 *      状态为待审核1时，员工不可进行编辑
 */
public abstract class EntryOneLevelActivity extends BasePersonnelActivity {

    /** 入职详情Bundle  包含了 一级页面的信息*/
    public Bundle mEntryBundle = new Bundle();
    /** 入职详情 */
    public String selectEntryInfo;
    /**
     * Parsed entry record read by canEditState; while it is still null every edit is allowed.
     */
    public SelectEntryInfoBean selectEntryInfoBean;

    @BindView(R.id.iv_entryauditinfo_toppic)
    ImageView ivEntryauditinfoToppic;
    @BindView(R.id.iv_entrycontractdetail_more)
    ImageView ivEntrycontractdetailMore;
    @BindView(R.id.ll_entrycontractdetail_more)
    LinearLayout llEntrycontractdetailMore;
    @BindView(R.id.iv_entrymaterialdetail_more)
    ImageView ivEntrymaterialdetailMore;
    @BindView(R.id.iv_entrymaterialdetail_leavingcertificate)
    ImageView ivEntrymaterialdetailLeavingcertificate;
    @BindView(R.id.iv_entrymaterialdetail_bankcardpositive)
    ImageView ivEntrymaterialdetailBankcardpositive;
    @BindView(R.id.iv_entrymaterialdetail_mypage)
    ImageView ivEntrymaterialdetailMypage;
    @BindView(R.id.iv_entrymaterialdetail_homepage)
    ImageView ivEntrymaterialdetailHomepage;
    /**
     * Not bound with BindView because the medical report and contract blocks contain children with
     * the same ids (iv_entrydetail_file, tv_entrydetail_file), so initView has to look each pair
     * up inside its own container.
     */
    private ImageView ivEntrymaterialMedicalreport;//体检报告

    private TextView tvEntrymaterialMedicalreport;//体检报告 文字

    private ImageView ivEntrycontractContract;//合同图片

    private TextView tvEntrycontractContract;//合同文字
    @BindView(R.id.ll_entrymaterialdetail_more)
    LinearLayout llEntrymaterialdetailMore;
    @BindView(R.id.iv_entrypersonalinfodetail_certificatespositive)
    ImageView ivEntrypersonalinfoddetailCertificatespositive;
    @BindView(R.id.iv_entrypersonalinfodetail_certificatesback)
    ImageView ivEntrypersonalinfodetailCertificatesback;
    @BindView(R.id.iv_entrypersonalinfodetail_certificateshold)
    ImageView ivEntrypersonalinfodetailCertificateshold;
    @BindView(R.id.iv_entrypersonalinfodetail_more)
    ImageView ivEntrypersonalinfodetailMore;
    @BindView(R.id.ll_entrypersonalinfodetail_more)
    LinearLayout llEntrypersonalinfodetailMore;

    /**
     * Assigned on the avatar click and read again in the camera branch of onActivityResult, so it
     * must keep its value between those two calls.
     */
    private File takeFile;//相机拍照文件对象
    /**
     * A new temp file is created for every crop, and the crop-result branch uploads whichever file
     * was created last.
     */
    private File mCropImageFile;//裁切过的文件对象

    @Override
    public void initView() {
        super.initView();
        // Searching inside v rather than the whole activity is what tells the two identical child
        // ids apart; an activity-wide findViewById would return the first match for both blocks.
        View v = getViewNoClickable(R.id.view_entrymaterialdetail_mediareport);
        ivEntrymaterialMedicalreport = v.findViewById(R.id.iv_entrydetail_file);
        tvEntrymaterialMedicalreport = v.findViewById(R.id.tv_entrydetail_file);

        v = getViewNoClickable(R.id.view_entrycontractdetail_contract);
        ivEntrycontractContract = v.findViewById(R.id.iv_entrydetail_file);
        tvEntrycontractContract = v.findViewById(R.id.tv_entrydetail_file);
    }

    @OnClick({R.id.iv_entrycontractdetail_more,
            R.id.iv_entrypersonalinfodetail_more,
            R.id.iv_entryauditinfo_toppic,
            R.id.iv_entrymaterialdetail_more,
            R.id.iv_entrypersonalinfodetail_edit, R.id.iv_entrypostdetail_edit, R.id.iv_entrymaterialdetail_edit, R.id.iv_entrycontractdetail_edit,
            R.id.tv_entrypersonalinfo_add, R.id.tv_entrypost_add, R.id.tv_entrymaterial_add, R.id.tv_entrycontract_add,
            })
    public void onClickOne(View view){
        // Delegates to the inherited onClick(View); every id listed in the annotation is one the
        // switch in onClick(int) handles.
        onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // Refreshed on every click so that a second-level screen opened below always receives the
        // latest entry string, even if it changed after an earlier click; ids that do not navigate
        // simply ignore the bundle.
        mEntryBundle.putString(CommonConfig.entryInfo, selectEntryInfo);
        switch (viewId){
            case R.id.iv_entryauditinfo_toppic:{
                if(canEditState()){
                    //顶部头像点击更换
                    takeFile = FileUtil.getFile(System.currentTimeMillis()+".jpg", 0);
                    CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                }
            } break;

            //员工信息
            case R.id.iv_entrypersonalinfodetail_edit:
            case R.id.tv_entrypersonalinfo_add:{
                // The edit icon on a filled section and the add link on an empty one open the same
                // screen; both are blocked while the entry awaits review.
                if(canEditState())openActivity(EntryPersonalInfoActivity.class, mEntryBundle, false);
            } break;
            case R.id.iv_entrypersonalinfodetail_more:{
                //展开/收起详情
                Glide.with(mActivity).load(llEntrypersonalinfodetailMore.getVisibility()!=View.GONE? R.mipmap.entry_detail_more: R.mipmap.entry_detail_less).into(ivEntrypersonalinfodetailMore);
                llEntrypersonalinfodetailMore.setVisibility(llEntrypersonalinfodetailMore.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
            } break;

            //岗位
            case R.id.iv_entrypostdetail_edit:
            case R.id.tv_entrypost_add:{
                if(canEditState())openActivity(EntryPostActivity.class, mEntryBundle, false);
            } break;

            //材料
            case R.id.iv_entrymaterialdetail_edit:
            case R.id.tv_entrymaterial_add:{
                if(canEditState())openActivity(EntryMaterialActivity.class, mEntryBundle, false);
            } break;
            case R.id.iv_entrymaterialdetail_more:{
                // Same pick-icon-then-toggle order as the personal info panel, applied to the
                // materials panel.
                Glide.with(mActivity).load(llEntrymaterialdetailMore.getVisibility()!=View.GONE? R.mipmap.entry_detail_more: R.mipmap.entry_detail_less).into(ivEntrymaterialdetailMore);
                llEntrymaterialdetailMore.setVisibility(llEntrymaterialdetailMore.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
            } break;


            //合同
            case R.id.iv_entrycontractdetail_edit:
            case R.id.tv_entrycontract_add:{
                if(canEditState())openActivity(EntryContractActivity.class, mEntryBundle, false);
            } break;
            case R.id.iv_entrycontractdetail_more:{
                // Same pick-icon-then-toggle order, applied to the contract panel.
                Glide.with(mActivity).load(llEntrycontractdetailMore.getVisibility()!=View.GONE? R.mipmap.entry_detail_more: R.mipmap.entry_detail_less).into(ivEntrycontractdetailMore);
                llEntrycontractdetailMore.setVisibility(llEntrycontractdetailMore.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
            } break;
        }
    }

    /**
     * Returns false and shows a toast only when the loaded entry state equals 1; any other state,
     * or no record loaded yet, returns true, so a caller only needs the boolean to decide whether
     * to go on.
     */
    public boolean canEditState(){
        //状态1为待审核
        if(selectEntryInfoBean!=null && selectEntryInfoBean.getData().getEntryState()==1){
            toast("待审核状态不可编辑!");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The request codes are compared as plain literals and have to agree with the ones the
            // photo dialog and crop helper start their activities with.
            if (requestCode == 63504) {
                //拍照返回
                if (resultCode == RESULT_OK) {
                    // Uses the takeFile created on the avatar click, then crops it into a freshly
                    // created temp file.
                    DownloadFileUtil.scanFile(mActivity, takeFile);
                    mCropImageFile = FileUtils.createTmpFile(mActivity);
                    CommonUtils.startPhotoRoom(mActivity, takeFile, mCropImageFile);
                } else if (resultCode == 103) {
                    toast("请检查相机权限~");
                }
            } else if (requestCode == 63505) {
                //相册选图返回
                ArrayList<Media> arr = data.getParcelableArrayListExtra("select_result");
                // Only the first selected item is cropped; a missing or empty list does nothing.
                if (arr != null && arr.size() > 0) {
                    String path = arr.get(0).path;
                    mCropImageFile = FileUtils.createTmpFile(mActivity);
                    CommonUtils.startPhotoRoom(mActivity, new File(path), mCropImageFile);
                }
            } else if (requestCode == 63506) {
                //裁切返回
                if(resultCode == RESULT_OK){
                    //上传头像
                    UploadFileUtils.uploadPersonnelFile(mActivity, token, "topPic", mCropImageFile, new UploadFileUtils.OnUploadFileListenerIml(){

                        @Override
                        public void onSuccess(FileBean fileBean) {
                            //上传成功
                            getRequestLibrary(298);
                        }
                    });
                }
            }
        }catch (Exception e){
            // Any exception from these branches, including one raised while reading the result
            // Intent, is printed and swallowed, so a failed pick or crop leaves the screen
            // unchanged.
            e.printStackTrace();
        }
    }



    /**
     * The avatar is loaded only when topPic is non-empty, appended to Api.URL_BASE, with topic_man
     * shown both while loading and on error; the section itself switches to its detail layout only
     * when a personal name is present, so a record without a name keeps the add layout.
     */
    public void doGetEntryPersonalInfoSuccess(SelectEntryInfoBean resp){
        //显示员工基本信息
        if(areNotEmpty(resp.getData().getEntryPersonalInfo().getTopPic())){
            Glide.with(mActivity).load(Api.URL_BASE+resp.getData().getEntryPersonalInfo().getTopPic())
                    .placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).into(ivEntryauditinfoToppic);
        }
        if(areNotEmpty(resp.getData().getEntryPersonalInfo().getPersonalName())){
            setGone(R.id.ll_entrypersonalinfo);
            setVisible(R.id.ll_entrypersonalinfodetail);
            setTVText(resp.getData().getEntryPersonalInfo().getPersonalName(), R.id.tv_entrypersonalinfodetail_personaname);
            // Only the value 1 displays 男; every other value, including 0 or an unset field,
            // displays 女.
            setTVText(resp.getData().getEntryPersonalInfo().getSex()==1?"男":"女", R.id.tv_entrypersonalinfodetail_sex);
            setTVText(resp.getData().getEntryPersonalInfo().getPhone(), R.id.tv_entrypersonalinfodetail_phone);
            setTVText(resp.getData().getEntryPersonalInfo().getEmail(), R.id.tv_entrypersonalinfodetail_email);
            setTVText(resp.getData().getEntryPersonalInfo().getQq(), R.id.tv_entrypersonalinfodetail_qq);
            setTVText(resp.getData().getEntryPersonalInfo().getWechat(), R.id.tv_entrypersonalinfodetail_wechat);
            setTVText(resp.getData().getEntryPersonalInfo().getPermanentAddress(), R.id.tv_entrypersonalinfodetail_residenceaddress);
            setTVText(resp.getData().getEntryPersonalInfo().getContactAddress(), R.id.tv_entrypersonalinfodetail_contactaddress);
            setTVText(resp.getData().getEntryPersonalInfo().getDetailedAddress(), R.id.tv_entrypersonalinfodetail_detailedaddress);
            setTVText(resp.getData().getEntryPersonalInfo().getCertificatesType(), R.id.tv_entrypersonalinfodetail_certificatestype);
            setTVText(resp.getData().getEntryPersonalInfo().getCertificatesNum(), R.id.tv_entrypersonalinfodetail_certificatesnum);
            setTVText(resp.getData().getEntryPersonalInfo().getExpirationTime(), R.id.tv_entrypersonalinfodetail_expirationtime);
            // The three ID photos go through CommonUtils.setImageViewUrl rather than Glide
            // directly, unlike the avatar above.
            CommonUtils.setImageViewUrl(mActivity, resp.getData().getEntryPersonalInfo().getCertificatesPositive(), ivEntrypersonalinfoddetailCertificatespositive);
            CommonUtils.setImageViewUrl(mActivity, resp.getData().getEntryPersonalInfo().getCertificatesBack(), ivEntrypersonalinfodetailCertificatesback);
            CommonUtils.setImageViewUrl(mActivity, resp.getData().getEntryPersonalInfo().getCertificatesHold(), ivEntrypersonalinfodetailCertificateshold);
        }
    };

    /**
     * Unlike the personal info method there is no emptiness check, so any call switches the post
     * section to its detail layout.
     */
    public void doGetEntryPostSuccess(SelectEntryInfoBean resp){
        //显示岗位信息
        setGone(R.id.ll_entrypost);
        setVisible(R.id.ll_entrypostdetail);
        setTVText(resp.getData().getEntryPost().getDepartment(),R.id.tv_entrypostdetail_department);
        setTVText(resp.getData().getEntryPost().getRegion(), R.id.tv_entrypostdetail_region);
        setTVText(resp.getData().getEntryPost().getMajor(), R.id.tv_entrypostdetail_major);
        setTVText(resp.getData().getEntryPost().getWorkLength(), R.id.tv_entrypostdetail_worklength);
    };

    /**
     * Switches the materials section to its detail layout on every call, whatever fields are
     * filled.
     */
    public void doGetEntryMaterailSuccess(SelectEntryInfoBean resp){
        setGone(R.id.ll_entrymaterial);
        setVisible(R.id.ll_entrymaterialdetail);
        //离职证明
        CommonUtils.setImageViewUrl(mActivity, resp.getData().getEntryMaterial().getLeavingCertificate(), ivEntrymaterialdetailLeavingcertificate);
        //银行卡照片
        CommonUtils.setImageViewUrl(mActivity, resp.getData().getEntryMaterial().getBankCardPositive(), ivEntrymaterialdetailBankcardpositive);
        //银行卡号
        setTVText(resp.getData().getEntryMaterial().getBankCardNum(), R.id.tv_entrymaterialdetail_bankcardnum);
        //主页
        CommonUtils.setImageViewUrl(mActivity, resp.getData().getEntryMaterial().getHomePage(), ivEntrymaterialdetailHomepage);
        //我的主页
        CommonUtils.setImageViewUrl(mActivity, resp.getData().getEntryMaterial().getMyPage(), ivEntrymaterialdetailMypage);
        //体检报告
        CommonUtils.setFileUrl(mActivity, resp.getData().getEntryMaterial().getMedicalReport(), ivEntrymaterialMedicalreport, tvEntrymaterialMedicalreport, true);
    };

    /**
     * Switches the contract section to its detail layout on every call and fills the labels in
     * display order.
     */
    public void doGetEntryContractSuccess(SelectEntryInfoBean resp){
        //显示合同信息
        setGone(R.id.ll_entrycontract);
        setVisible(R.id.ll_entrycontractdetail);
        setTVText(resp.getData().getEntryContract().getPaymentType(), R.id.tv_entrycontractdetail_peymenttype);
        setTVText(resp.getData().getEntryContract().getStaffType(), R.id.tv_entrycontractdetail_stafftype);
        setTVText(resp.getData().getEntryContract().getPeriodType(), R.id.tv_entrycontractdetail_periodtype);
        setTVText(resp.getData().getEntryContract().getInsuranceBelong(), R.id.tv_entrycontractdetail_insurancebelong);
        setTVText(resp.getData().getEntryContract().getContractStartTime(), R.id.tv_entrycontractdetail_contractstarttime);
        setTVText(resp.getData().getEntryContract().getContractEndTime(), R.id.tv_entrycontractdetail_contractendtime);
        setTVText(resp.getData().getEntryContract().getProbationPeriodExpired(), R.id.tv_entrycontractdetail_probationperiodexpired);
        setTVText(resp.getData().getEntryContract().getProbation(), R.id.tv_entrycontractdetail_probation);
        // The base pay is passed through CommonUtils.getLongValueStr before display, while every
        // other contract label takes the getter's value directly.
        setTVText(CommonUtils.getLongValueStr(resp.getData().getEntryContract().getBasePay()), R.id.tv_entrycontractdetail_basepay);
        //合同
        CommonUtils.setFileUrl(mActivity, resp.getData().getEntryContract().getContract(), ivEntrycontractContract, tvEntrycontractContract, true);
    };
}
