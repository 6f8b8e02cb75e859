/*
 * Edits the personal-information section of an entry record. When a saved record with a name
 * exists, initView fills the form and the three ID-card images from it. Row clicks open sex, date
 * and place pickers, and card-image clicks open a photo dialog. takePhotoState records which slot
 * the returned image belongs to, and onActivityResult hands its path to doTakePhotoSuc, which
 * previews it, uploads it and keeps the server path. On save, checkParam copies the visible text
 * into commonRequestBean and validates it, and getApiServiceMethod builds the request from that
 * bean and selectPlaceBean.
 */
package com.qn.millennium.activity.personnel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.perutil.DownloadFileUtil;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.SelectPlaceBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.UploadFileUtils;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;

/**
 * 个人基本信息
 */
public class EntryPersonalInfoActivity extends BaseEntryEditActivity {

    @BindView(R.id.tv_entrypersonalinfo_sex)
    TextView tvEntrypersonalinfoSex;
    @BindView(R.id.ll_entrypersonalinfo_sex)
    LinearLayout llEntrypersonalinfoSex;
    @BindView(R.id.iv_entrypersonalinfo_certificatespositive)
    ImageView ivEntrypersonalinfoCertificatespositive;
    @BindView(R.id.iv_entrypersonalinfo_certificatesback)
    ImageView ivEntrypersonalinfoCertificatesback;
    @BindView(R.id.iv_entrypersonalinfo_certificateshold)
    ImageView ivEntrypersonalinfoCertificateshold;
    @BindView(R.id.tv_entrypersonalinfo_expirationtime)
    TextView tvEntrypersonalinfoExpirationtime;
    @BindView(R.id.tv_entrypersonalinfo_contactaddress)
    TextView tvEntrypersonalinfoContactaddress;
    /**
     * Target file for the camera. Every onClick(int) replaces it with a new file named from the
     * current time, and onActivityResult reads it back, so it must still be the file given to the
     * photo dialog when the camera returns.
     */
    private File takeFile;

    /**
     * Province, city and area chosen for the contact address. matchPlace or the place picker fills
     * it, and getApiServiceMethod reads it for both the id string and the joined name.
     */
    private SelectPlaceBean selectPlaceBean = new SelectPlaceBean();
    /**
     * Values sent on save. checkParam copies the text fields in, while the three certificate paths
     * have no text view and are set only by initView or the upload callbacks.
     */
    private CommonRequestBean commonRequestBean = new CommonRequestBean();
    /**
     * Card slot that the next picked image fills: 1 front, 2 back, 3 hand-held. It starts at 0,
     * which doTakePhotoSuc matches with no case, so nothing happens.
     */
    private int takePhotoState;

    @Override
    public void initView() {
        super.initView();
        initTitle("个人基本信息", "保存");
        // Runs before the existing-record check, so the sync toggle is set up even for a new
        // entry.
        CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步基本资料");
        // A record counts as existing only when the loaded personal info has a non-empty name.
        // Otherwise the form stays blank and operationType keeps the base class value.
        if (null != selectEntryInfoBean && null != selectEntryInfoBean.getData() && null != selectEntryInfoBean.getData().getEntryPersonalInfo()
                && areNotEmpty(selectEntryInfoBean.getData().getEntryPersonalInfo().getPersonalName())) {
            //非空
            setGone(tv_base_right);
            setVisible(R.id.ll_entry_confirm_content);
            // operationType 2 and the record id are passed to the save request for this record.
            operationType = 2;
            id = selectEntryInfoBean.getData().getEntryPersonalInfo().getId();
            // The server keeps the flag as an int, and only 1 means synchronized. The toggle is
            // then set up a second time so it shows the loaded value.
            commonRequestBean.isSynchronization = selectEntryInfoBean.getData().getEntryPersonalInfo().getIsSynchronization() == 1;
            CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步基本资料");

            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getPersonalName(), R.id.tv_entrypersonalinfo_personaname);
            // Sex code 1 shows as 男 and any other code as 女. getApiServiceMethod maps the text
            // back, sending 1 for 男 and 2 for anything else.
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getSex() == 1 ? "男" : "女", R.id.tv_entrypersonalinfo_sex);
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getPhone(), R.id.tv_entrypersonalinfo_phone);
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getEmail(), R.id.tv_entrypersonalinfo_email);
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getQq(), R.id.tv_entrypersonalinfo_qq);
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getWechat(), R.id.tv_entrypersonalinfo_wechat);
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getPermanentAddress(), R.id.tv_entrypersonalinfo_permanentaddress);
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getExpirationTime(), R.id.tv_entrypersonalinfo_expirationtime);
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getContactAddress(), R.id.tv_entrypersonalinfo_contactaddress);
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getDetailedAddress(), R.id.tv_entrypersonalinfo_detailedaddress);
            setTVText(selectEntryInfoBean.getData().getEntryPersonalInfo().getCertificatesNum(), R.id.tv_entrypersonalinfo_certificatesnum);

            // Loaded card paths are kept in the bean so checkParam accepts them without a new
            // upload.
            commonRequestBean.certificatesPositive = selectEntryInfoBean.getData().getEntryPersonalInfo().getCertificatesPositive();
            commonRequestBean.certificatesBack = selectEntryInfoBean.getData().getEntryPersonalInfo().getCertificatesBack();
            commonRequestBean.certificatesHold = selectEntryInfoBean.getData().getEntryPersonalInfo().getCertificatesHold();

            // The stored addressNum goes to matchPlace together with selectPlaceBean and the
            // contact-address view. The save request later reads ids and names from that same
            // selectPlaceBean.
            CommonUtils.matchPlace(mActivity, selectEntryInfoBean.getData().getEntryPersonalInfo().getAddressNum(), selectPlaceBean, tvEntrypersonalinfoContactaddress);

            // Stored image paths are relative, so each image is loaded from Api.URL_BASE followed
            // by the path.
            Glide.with(mActivity).load(Api.URL_BASE+ selectEntryInfoBean.getData().getEntryPersonalInfo().getCertificatesPositive()).into(ivEntrypersonalinfoCertificatespositive);
            Glide.with(mActivity).load(Api.URL_BASE+ selectEntryInfoBean.getData().getEntryPersonalInfo().getCertificatesBack()).into(ivEntrypersonalinfoCertificatesback);
            Glide.with(mActivity).load(Api.URL_BASE+ selectEntryInfoBean.getData().getEntryPersonalInfo().getCertificatesHold()).into(ivEntrypersonalinfoCertificateshold);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // getApiServiceMethod reads both values. saveFlag is the flag it compares requestFlag
        // against to decide whether to build the save call.
        operationModule = 1;
        saveFlag = 304;
    }

    /**
     * 执行具体的API操作
     *
     * @param service     接口服务
     * @param requestFlag 请求标识
     * @return Call 请求
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestFlag) {
        if (requestFlag == saveFlag) {
            // Worked example: with provinceId 3, cityId 45 and areaId 678 the id argument is
            // "3,45,678", while the three names are joined with no separator. Sex text 男 sends 1,
            // and any other text, empty included, sends 2. The document type is fixed to 居民身份证,
            // and the sync flag goes as 1 or 0.
            return service.entryInfoOperationPersonalInfo(token, operationModule, operationType, id, commonRequestBean.personaName, "男".equals(commonRequestBean.sex) ? 1L : 2L,
                    commonRequestBean.phone, commonRequestBean.email, commonRequestBean.qq, commonRequestBean.wechat, selectPlaceBean.provinceId + "," + selectPlaceBean.cityId + "," + selectPlaceBean.areaId,
                    selectPlaceBean.provinceName + selectPlaceBean.cityName + selectPlaceBean.areaName, commonRequestBean.detailedAddress, "居民身份证", commonRequestBean.certificatesNum,
                    commonRequestBean.certificatesPositive, commonRequestBean.certificatesBack, commonRequestBean.certificatesHold, commonRequestBean.permanentAddress,
                    commonRequestBean.expirationTime, commonRequestBean.isSynchronization ? 1L : 0L);
        }
        // Every flag other than saveFlag is left to the base class.
        return super.getApiServiceMethod(service, requestFlag);
    }


    /**
     * The ids listed here are the views whose clicks the view binding routes to this handler. Each
     * one needs a matching case in onClick(int) to have any effect.
     */
    @Override
    @OnClick({R.id.tv_entrypersonalinfo_sex, R.id.iv_entrypersonalinfo_sex, R.id.iv_entrypersonalinfo_certificatespositive, R.id.iv_entrypersonalinfo_certificatesback,
            R.id.iv_entrypersonalinfo_certificateshold, R.id.tv_entrypersonalinfo_expirationtime, R.id.iv_entrypersonalinfo_expirationtime, R.id.tv_entrypersonalinfo_contactaddress,
            R.id.iv_entrypersonalinfo_contactaddress})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int i) {
        super.onClick(i);
        // A fresh time-named file is made on every click, even for rows that take no photo, before
        // the switch picks the action.
        takeFile = FileUtil.getFile(System.currentTimeMillis() + ".jpg", 0);
        switch (i) {
            case R.id.iv_entrypersonalinfo_sex:
            case R.id.tv_entrypersonalinfo_sex:
                CommonUtils.selectCommonText(mActivity, llEntrypersonalinfoSex, tvEntrypersonalinfoSex, CommonConfig.getSelectSexList());
                break;
            case R.id.iv_entrypersonalinfo_certificatespositive:
                //身份证正面
                takePhotoState = 1;
                // The slot is set before the dialog opens because the returned result carries only
                // the image, not which card it is for.
                CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                break;
            case R.id.iv_entrypersonalinfo_certificatesback:
                //身份证反面
                takePhotoState = 2;
                CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                break;
            case R.id.iv_entrypersonalinfo_certificateshold:
                //身份证手持
                takePhotoState = 3;
                CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                break;
            case R.id.iv_entrypersonalinfo_expirationtime:
            case R.id.tv_entrypersonalinfo_expirationtime:
                CommonUtils.showSelectTime(mActivity, tvEntrypersonalinfoExpirationtime, getTvText(tvEntrypersonalinfoExpirationtime), null);
                break;
            case R.id.iv_entrypersonalinfo_contactaddress:
            case R.id.tv_entrypersonalinfo_contactaddress:
                CommonUtils.selectPlace(mActivity, tvEntrypersonalinfoContactaddress, selectPlaceBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 63504 with RESULT_OK is treated as a finished camera shot of takeFile. The file is
            // passed to DownloadFileUtil.scanFile first and is then handled like a picked image.
            if (requestCode == 63504 && resultCode == RESULT_OK) {
                //拍照
                DownloadFileUtil.scanFile(mActivity, takeFile);
                doTakePhotoSuc(takeFile.getAbsolutePath());
            } else if (requestCode == 63504 && resultCode == 103) {
                //拍照失败
                toast("请检查相机权限~");
            } else if (requestCode == 63505) {
                //选择本地照片
                ArrayList<Media> selectResult = data.getParcelableArrayListExtra("select_result");
                // Only the first selected image is used, and an empty or missing list does
                // nothing. A null data intent makes the read above throw, and the catch below only
                // logs it.
                if (null != selectResult && selectResult.size() > 0) {
                    doTakePhotoSuc(selectResult.get(0).path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The local image is previewed at once and then uploaded. The bean field for its slot is set
     * only in the success callback, so a save made before the upload finishes fails the
     * certificate checks in checkParam.
     */
    private void doTakePhotoSuc(final String path) {
        switch (takePhotoState) {
            case 1:
                //身份证正面
                Glide.with(mActivity).load(path).into(ivEntrypersonalinfoCertificatespositive);
                // The front upload is sent with "1" and "face". Its response also fills the sex,
                // permanent address and ID number, overwriting anything already shown.
                UploadFileUtils.uploadPersonnelCardFile(mActivity, token, "1", "face", new File(path), new UploadFileUtils.OnUploadFileListenerIml() {
                    @Override
                    public void onSuccess(FileBean rsp) {
                        commonRequestBean.certificatesPositive = rsp.getData().getFilePath();
                        setTVText(rsp.getData().getSex() == 1 ? "男" : "女",R.id.tv_entrypersonalinfo_sex);
                        setTVText(rsp.getData().getPermanentAddress(),R.id.tv_entrypersonalinfo_permanentaddress);
                        setTVText(rsp.getData().getIdnum(),R.id.tv_entrypersonalinfo_certificatesnum);
                    }
                });
                break;
            case 2:
                //身份证反面
                Glide.with(mActivity).load(path).into(ivEntrypersonalinfoCertificatesback);
                UploadFileUtils.uploadPersonnelCardFile(mActivity, token, "1", "back", new File(path), new UploadFileUtils.OnUploadFileListenerIml() {
                    @Override
                    public void onSuccess(FileBean rsp) {
                        commonRequestBean.certificatesBack = rsp.getData().getFilePath();
                        // The back upload fills only the expiry date from its response.
                        setTVText(rsp.getData().getExpirationTime(),R.id.tv_entrypersonalinfo_expirationtime);
                    }
                });
                break;
            case 3:
                //身份证手持
                Glide.with(mActivity).load(path).into(ivEntrypersonalinfoCertificateshold);
                // The hand-held photo goes through the plain file upload, and its path is read
                // with getPath rather than getFilePath.
                UploadFileUtils.uploadPersonnelFile(mActivity, token, "", new File(path), new UploadFileUtils.OnUploadFileListenerIml() {
                    @Override
                    public void onSuccess(FileBean rsp) {
                        commonRequestBean.certificatesHold = rsp.getData().getPath();
                    }
                });
                break;
        }
    }

    @Override
    public boolean checkParam() {
        try {
            // All text is read again on each save, so what gets sent includes edits made after
            // initView and values filled in by upload callbacks.
            commonRequestBean.personaName = getTvText(R.id.tv_entrypersonalinfo_personaname);
            commonRequestBean.sex = getTvText(tvEntrypersonalinfoSex);
            commonRequestBean.phone = getTvText(R.id.tv_entrypersonalinfo_phone);
            commonRequestBean.email = getTvText(R.id.tv_entrypersonalinfo_email);
            commonRequestBean.qq = getTvText(R.id.tv_entrypersonalinfo_qq);
            commonRequestBean.wechat = getTvText(R.id.tv_entrypersonalinfo_wechat);
            commonRequestBean.certificatesNum = getTvText(R.id.tv_entrypersonalinfo_certificatesnum);
            commonRequestBean.permanentAddress = getTvText(R.id.tv_entrypersonalinfo_permanentaddress);
            commonRequestBean.expirationTime = getTvText(tvEntrypersonalinfoExpirationtime);
            commonRequestBean.contactAddress = getTvText(tvEntrypersonalinfoContactaddress);
            commonRequestBean.detailedAddress = getTvText(R.id.tv_entrypersonalinfo_detailedaddress);
            // The checks run left to right and stop at the first failure; for example, a blank
            // name never reaches the phone check. The contact-address text only gates the save,
            // because the request builds the address from selectPlaceBean.
            return isNotEmpty(commonRequestBean.personaName, "请先输入姓名!") && CommonUtils.isPhone(mActivity, commonRequestBean.phone, "请先输入手机号!")
                    && isNotEmpty(commonRequestBean.certificatesNum, "请先输入证件号!") && isNotEmpty(commonRequestBean.permanentAddress, "请先输入户籍地址!")
                    && isNotEmpty(commonRequestBean.expirationTime, "请先输入证件到期日!") && isNotEmpty(commonRequestBean.contactAddress, "请先输入联系地址!")
                    && isNotEmpty(commonRequestBean.detailedAddress, "请先输入详细地址!") && isNotEmpty(commonRequestBean.certificatesPositive, "请先上传身份证正面!")
                    && isNotEmpty(commonRequestBean.certificatesBack, "请先上传身份证反面!") && isNotEmpty(commonRequestBean.certificatesHold, "请先上传手持身份证正面!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was thrown, so any error blocks the save.
        return false;
    }

    /**
     * 设置Layout 文件
     *
     * @return id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrypersonalinfo;
    }
}
