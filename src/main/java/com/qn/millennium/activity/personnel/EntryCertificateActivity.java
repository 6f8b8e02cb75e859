/*
 * Drives a screen that adds or edits one professional certificate entry and sends it to the
 * server. initView looks up the views and, when the shared selectEntryInfoBean holds a certificate
 * list, fills every field from the entry at entryInfoIndex and switches to edit mode by setting
 * operationType and id. Taps on ids bound in onClickTwo reach onClick(int), which opens date or
 * text pickers or a photo dialog; takePhotoState, set just before the dialog, tells doTakePhotoSuc
 * which attachment slot the result fills. onActivityResult passes the image path to
 * doTakePhotoSuc, which shows a preview and uploads the file, storing the returned server path in
 * commonRequestBean. checkParam copies the view texts into that same bean and validates them, and
 * getApiServiceMethod builds the save call from the bean when the request flag equals saveFlag.
 */
package com.qn.millennium.activity.personnel;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.UploadFileUtils;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;

// 专业证书信息
public class EntryCertificateActivity extends BaseEntryEditActivity {


    //--------------------------------------- view组件初始化开始 ---------------------------------------

    @BindView(R.id.iv_entrycertificate_registrationseal)
    ImageView ivEntrycertificateRegistrationseal;
    /**
     * These three image views are filled by ButterKnife binding, while every other view field
     * below is looked up by hand with findViewById in initView.
     */
    @BindView(R.id.iv_entrycertificate_registrationseal_add)
    ImageView ivEntrycertificateRegistrationsealAdd;
    @BindView(R.id.iv_entrycertificate_registrationseal_delete)
    ImageView ivEntrycertificateRegistrationsealDelete;

    // 有效期开始时间和结束时间
    private TextView tvEntrycertificateValidityperiodstart, tvEntrycertificateValidityperiodendtime;

    // 专业
    private LinearLayout llEntrycertificateMajor;
    /**
     * Declared as an EditText even though the prefix reads tv; the major picker in onClick writes
     * its choice into it, and checkParam reads it back.
     */
    private EditText tvEntrycertificateMajor;

    // 证书名称
    private EditText tvEntrycertificateCertificatename;

    // 发证地点
    private LinearLayout llEntrycertificateCertificateplace;
    private TextView tvEntrycertificateCertificateplace;

    // 发证时间：选填
    private LinearLayout llEntrycertificateCertificateTime;
    /**
     * Optional field; checkParam compares it with the validity end date only when it is non-empty.
     */
    private TextView tvEntrycertificateCertificateTime;

    // 专业证书附件
    private ImageView ivEntrycertificateMajorCertificateAdd;
    /**
     * The image and its delete icon are shown together and the add icon the other way round: a
     * picked image shows image and delete and hides add, and delete reverses that.
     */
    private ImageView ivEntrycertificateMajorCertificate;
    private ImageView ivEntrycertificateMajorCertificateDelete;

    // 证书描述
    private EditText etEntrycertificateCertificatedescribe;
    //--------------------------------------- view组件初始化结束 ---------------------------------------


    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrycertificate;
    }

    // 初始化基础数据开始
    // ----------------------------------------- 基础数据区域 -----------------------------------------

    private CommonRequestBean commonRequestBean = new CommonRequestBean();

    // ----------------------------------------- 基础数据区域 -----------------------------------------
    // 初始化基础数据结束

    // ----------------------------------------- 顶部布局初始化开始 -----------------------------------------
    @Override
    public void initView() {
        // The base setup runs first so that fields such as selectEntryInfoBean, entryInfoIndex and
        // tv_base_right are available to the code below.
        super.initView();
        selectMajorState = true;
        initTitle("专业证书", "保存");

        // 同步专业证书
        CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步专业证书");

        // 具有注册印章
        CommonUtils.initIsRegistrationSeal(mActivity, commonRequestBean);

        // 有效期开始时间和结束时间
        tvEntrycertificateValidityperiodstart = findViewById(R.id.tv_entrycertificate_validityperiodstart);
        tvEntrycertificateValidityperiodendtime = findViewById(R.id.tv_entrycertificate_validityperiodendtime);

        // 专业
        llEntrycertificateMajor = findViewById(R.id.ll_entrycertificate_major);
        tvEntrycertificateMajor = findViewById(R.id.tv_entrycertificate_major);

        // 证书名称
        tvEntrycertificateCertificatename = findViewById(R.id.tv_entrycertificate_certificatename);

        // 发证地点
        llEntrycertificateCertificateplace = findViewById(R.id.ll_entrycertificate_certificateplace);
        tvEntrycertificateCertificateplace = findViewById(R.id.tv_entrycertificate_certificateplace);

        // 发证时间
        llEntrycertificateCertificateTime = findViewById(R.id.ll_entrycertificate_certificateTime);
        tvEntrycertificateCertificateTime = findViewById(R.id.tv_entrycertificate_certificateTime);


        // 专业证书附件
        ivEntrycertificateMajorCertificateAdd = findViewById(R.id.iv_entrycertificate_majorCertificate_add);
        ivEntrycertificateMajorCertificate = findViewById(R.id.iv_entrycertificate_majorCertificate);
        ivEntrycertificateMajorCertificateDelete = findViewById(R.id.iv_entrycertificate_majorCertificate_delete);

        // 证书描述
        etEntrycertificateCertificatedescribe = findViewById(R.id.et_entrycertificate_certificatedescribe);


        // With no stored certificate list the method returns here, so the screen stays in its add
        // state with empty fields and the switch states set just above.
        if (selectEntryInfoBean == null || selectEntryInfoBean.getData() == null
                || !areNotEmptyList(selectEntryInfoBean.getData().getEntryMajorCertificateList())) {
            return;
        }
        // Edit mode hides tv_base_right and shows the confirm area instead.
        setGone(tv_base_right);
        // 只要有数据，说明前面每一条数据一点是编辑的，因此直接显示内容即可
        setVisible(R.id.ll_entry_confirm_content);
        // 编辑
        operationType = 2;
        // 这个专业证书的id
        id = selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getId();

        // 是否同步
        commonRequestBean.isSynchronization = selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getIsSynchronization() == 1;
        // Called a second time because the first call, near the top, ran before the stored sync
        // flag was copied into the bean; the second call makes the control match the stored value.
        CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步专业证书");

        // 有效期开始时间
        setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getValidityPeriodStart(), tvEntrycertificateValidityperiodstart);

        // 有效期结束时间
        setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getValidityPeriodEnd(), tvEntrycertificateValidityperiodendtime);

        // 专业
        setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getMajor(), tvEntrycertificateMajor);

        // 证书名称
        setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getCertificateName(), tvEntrycertificateCertificatename);

        // 发证地点
        setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getCertificatePlace(), tvEntrycertificateCertificateplace);
        // 发证时间
        setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getCertificateTime(), tvEntrycertificateCertificateTime);

        // 证书编号
        setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getCertificateNum(), R.id.tv_entrycertificate_certificatenum);

        // 是否具有注册印章
        commonRequestBean.isRegistrationSeal = selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getIsRegistrationSeal() == 1;
        // Re-run for the same reason as the sync flag: the earlier call used the bean's default
        // seal flag.
        CommonUtils.initIsRegistrationSeal(mActivity, commonRequestBean);
        // 证书附件
        commonRequestBean.majorCertificate = selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getMajorCertificate();
        // The stored value is a server path, so the image URL is Api.URL_BASE plus that path.
        // Keeping the path in the bean means an unchanged edit sends the same attachment back on
        // save.
        Glide.with(mActivity).load(Api.URL_BASE + commonRequestBean.majorCertificate).into(ivEntrycertificateMajorCertificate);

        // 注册印章
        commonRequestBean.registrationSeal = selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getRegistrationSeal();
        Glide.with(mActivity).load(Api.URL_BASE + commonRequestBean.registrationSeal).into(ivEntrycertificateRegistrationseal);

        // 证书描述
        setTVText(selectEntryInfoBean.getData().getEntryMajorCertificateList().get(entryInfoIndex).getCertificateDescribe(), etEntrycertificateCertificatedescribe);

    }

    @Override
    public void initData() {
        super.initData();
        // saveFlag is the request flag getApiServiceMethod matches to build the save call;
        // operationModule is passed along in that same call.
        operationModule = 6;
        saveFlag = 308;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestFlag) {
        // The text fields sent are the ones checkParam last copied into the bean, and the two
        // booleans go out as 1 or 0, so a certificate with a registration seal sends 1 for that
        // slot. operationType and id are the values initView set for an edit.
        if (requestFlag == saveFlag) {
            return apiService.entryInfoOperationCertificate(token, operationModule, operationType, id,
                    commonRequestBean.validityPeriodStart, commonRequestBean.validityPeriodEnd, commonRequestBean.major, commonRequestBean.certificateName,
                    commonRequestBean.certificatePlace, commonRequestBean.certificateTime, commonRequestBean.isRegistrationSeal ? 1 : 0,
                    commonRequestBean.majorCertificate, commonRequestBean.registrationSeal, commonRequestBean.certificateDescribe, commonRequestBean.certificateNum,
                    commonRequestBean.isSynchronization ? 1 : 0);
        }
        // Any other flag, such as the 301 used below for the major list, is left to the base
        // class.
        return super.getApiServiceMethod(apiService, requestFlag);
    }

    /**
     * ButterKnife calls this method for each listed id; it passes the view to the inherited
     * onClick(View), and the int overload below holds the per-id handling.
     */
    @OnClick({R.id.iv_entrycertificate_validityperiodstart, R.id.tv_entrycertificate_validityperiodstart,
            R.id.iv_entrycertificate_validityperiodendtime, R.id.tv_entrycertificate_validityperiodendtime,
            R.id.iv_entrycertificate_major,
            R.id.iv_entrycertificate_certificateplace, R.id.tv_entrycertificate_certificateplace,
            R.id.iv_entrycertificate_certificateTime, R.id.tv_entrycertificate_certificateTime,
            R.id.iv_entrycertificate_majorCertificate,
            R.id.iv_entrycertificate_majorCertificate_delete, R.id.iv_entrycertificate_majorCertificate_add,
            R.id.iv_entrycertificate_registrationseal,
            R.id.iv_entrycertificate_registrationseal_delete, R.id.iv_entrycertificate_registrationseal_add})
    public void onClickTwo(View view) {
        onClick(view);
    }

    @Override
    public void onClick(int id) {
        // The base class gets each id first, so ids shared across entry screens keep working
        // before the cases here run.
        super.onClick(id);
        switch (id) {
            case R.id.iv_entrycertificate_validityperiodstart:
            case R.id.tv_entrycertificate_validityperiodstart: // 有效期开始时间
                // The current text is passed as the preset, so the picker opens on the date
                // already chosen and writes the new date back into the same TextView.
                CommonUtils.showSelectTime(mActivity, tvEntrycertificateValidityperiodstart, getTvText(tvEntrycertificateValidityperiodstart), null);
                break;
            case R.id.iv_entrycertificate_validityperiodendtime:
            case R.id.tv_entrycertificate_validityperiodendtime: // 有效期结束时间
                CommonUtils.showSelectTime(mActivity, tvEntrycertificateValidityperiodendtime, getTvText(tvEntrycertificateValidityperiodendtime), null);
                break;
            case R.id.iv_entrycertificate_major:
                // If the major list is still empty, a tap only shows a wait message and calls
                // getRequestLibrary(301); the picker opens on a later tap, once selectMajorList
                // has items.
                if (selectMajorList.size() > 0) {
                    CommonUtils.selectCommonText(mActivity, llEntrycertificateMajor, tvEntrycertificateMajor, selectMajorList);
                } else {
                    toast("请稍后, 正在查询...");
                    getRequestLibrary(301);
                }
                break;
            case R.id.iv_entrycertificate_certificateplace:
            case R.id.tv_entrycertificate_certificateplace: // 发证地点
                CommonUtils.selectCommonText(mActivity, llEntrycertificateCertificateplace, tvEntrycertificateCertificateplace, CommonConfig.getCertificateplace());
                break;
            case R.id.iv_entrycertificate_certificateTime:
            case R.id.tv_entrycertificate_certificateTime: // 发证时间
                CommonUtils.showSelectTime(mActivity, tvEntrycertificateCertificateTime, getTvText(tvEntrycertificateCertificateTime), null);
                break;
            case R.id.iv_entrycertificate_majorCertificate_add:
            // 专业证书附件
            case R.id.iv_entrycertificate_majorCertificate:
                // takePhotoState 1 marks the certificate slot, and takeFile gets a fresh name
                // built from the current milliseconds so each shot lands in a new file that
                // onActivityResult later reads.
                takePhotoState = 1;
                takeFile = FileUtil.getFile(System.currentTimeMillis() + ".jpg", 0);
                CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                break; // 专业证书附件图片上传
            case R.id.iv_entrycertificate_majorCertificate_delete:
                setGone(ivEntrycertificateMajorCertificate, ivEntrycertificateMajorCertificateDelete);
                setVisible(ivEntrycertificateMajorCertificateAdd);
                // Clearing the path to an empty string makes checkParam stop at the attachment
                // check until a new upload succeeds.
                commonRequestBean.majorCertificate = "";
                break;

            case R.id.iv_entrycertificate_registrationseal_add:
            // 注册专用章
            case R.id.iv_entrycertificate_registrationseal:
                takePhotoState = 2;
                takeFile = FileUtil.getFile(System.currentTimeMillis() + ".jpg", 0);
                CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                break; // 注册专用章图片上传
            case R.id.iv_entrycertificate_registrationseal_delete:
                setGone(ivEntrycertificateRegistrationseal, ivEntrycertificateRegistrationsealDelete);
                setVisible(ivEntrycertificateRegistrationsealAdd);
                // An empty seal path blocks saving only while the seal switch is on, because
                // checkParam requires the seal just in that case.
                commonRequestBean.registrationSeal = "";
                break;
        }
    }

    // 拍照请求码
    private static final int TAKE_PHOTO = 63504;
    // 选择照片请求码
    private static final int SELECT_PHOTO = 63505;
    /**
     * Kept as a field because the camera writes the file after this screen starts the dialog, and
     * the path is needed again when the result callback arrives.
     */
    private File takeFile;
    // 点击的是那个按钮1:专业证书附件图片上传,2:注册专用章图片上传
    private int takePhotoState;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            String path;
            // Only these two request codes are handled here; any other code has already gone to
            // the base class in the super call above.
            if (requestCode == TAKE_PHOTO) {  // 拍照
                if (resultCode == RESULT_OK) {
                    //通知相册更新
                    DownloadFileUtil.scanFile(mActivity, takeFile);
                    path = takeFile.getAbsolutePath();
                    doTakePhotoSuc(path);
                } else if (resultCode == 103) { // 拍照异常
                    toast("请检查相机权限~");
                }
            } else if (requestCode == SELECT_PHOTO) {  // 选择照片
                // Only the first selected item is used, so picking several images still fills a
                // single slot.
                ArrayList<Media> mSelectedPath = data.getParcelableArrayListExtra("select_result");
                if (mSelectedPath != null && mSelectedPath.size() > 0) {
                    path = mSelectedPath.get(0).path;
                    doTakePhotoSuc(path);
                }
            }
        } catch (Exception e) {
            // Any exception while handling a result is caught and only printed, so the form stays
            // as it was.
            e.printStackTrace();
        }
    }

    /**
     * The preview and the add, image and delete icons change at once from the local path, but the
     * bean path changes only when the upload reports success. A save made before that still
     * carries the earlier path, or an empty one for a new entry.
     */
    private void doTakePhotoSuc(String path) {
        switch (takePhotoState) {
            case 1: // 专业证书附件图片上传
                Glide.with(mActivity).load(path).into(ivEntrycertificateMajorCertificate);
                setVisible(ivEntrycertificateMajorCertificate, ivEntrycertificateMajorCertificateDelete);
                setGone(ivEntrycertificateMajorCertificateAdd);
                // The returned path is relative, the same form initView prefixes with Api.URL_BASE
                // when it loads a stored image.
                UploadFileUtils.uploadPersonnelFile(mActivity, token, "", new File(path), new UploadFileUtils.OnUploadFileListenerIml() {
                    @Override
                    public void onSuccess(FileBean imagesToBase64) {
                        commonRequestBean.majorCertificate = imagesToBase64.getData().getPath();
                    }
                });
                break;
            case 2: // 注册专用章图片上传
                Glide.with(mActivity).load(path).into(ivEntrycertificateRegistrationseal);
                setVisible(ivEntrycertificateRegistrationseal, ivEntrycertificateRegistrationsealDelete);
                setGone(ivEntrycertificateRegistrationsealAdd);
                UploadFileUtils.uploadPersonnelFile(mActivity, token, "", new File(path), new UploadFileUtils.OnUploadFileListenerIml() {
                    @Override
                    public void onSuccess(FileBean imagesToBase64) {
                        commonRequestBean.registrationSeal = imagesToBase64.getData().getPath();
                    }
                });
                break;
        }
    }

    // ----------------------------------------- 顶部布局初始化结束 -----------------------------------------


    @Override
    public boolean checkParam() {
        // Every field is read fresh from its view here, so the bean always holds what is on screen
        // at the moment of saving; the two image paths are the exception and come only from
        // uploads.
        try {
            commonRequestBean.validityPeriodStart = getTvText(tvEntrycertificateValidityperiodstart);
            commonRequestBean.validityPeriodEnd = getTvText(tvEntrycertificateValidityperiodendtime);
            commonRequestBean.major = getTvText(tvEntrycertificateMajor);
            commonRequestBean.certificateName = getTvText(tvEntrycertificateCertificatename);
            commonRequestBean.certificatePlace = getTvText(tvEntrycertificateCertificateplace);
            commonRequestBean.certificateTime = getTvText(tvEntrycertificateCertificateTime);
            commonRequestBean.certificateDescribe = getTvText(etEntrycertificateCertificatedescribe);
            commonRequestBean.certificateNum = getTvText(R.id.tv_entrycertificate_certificatenum);

            // ----------------------------------------------- 参数验证 -----------------------------------------------

            if (isNotEmpty(commonRequestBean.validityPeriodStart, "请先输入有效期开始!")
                    && isNotEmpty(commonRequestBean.validityPeriodEnd, "请先输入有效期结束!")
                    && isNotEmpty(commonRequestBean.major, "请先输入证书专业!")
                    && isNotEmpty(commonRequestBean.certificateName, "请先输入证书名称!")
                    && isNotEmpty(commonRequestBean.certificatePlace, "请先输入发证地点!")
                    && isNotEmpty(commonRequestBean.certificateNum, "请先输入证书编号!")
                    && isNotEmpty(commonRequestBean.majorCertificate, "请先上传证书附件!")) {
                // The seal image is required only when the seal switch is on; with the switch off,
                // an empty seal path passes.
                if (commonRequestBean.isRegistrationSeal && areEmpty(commonRequestBean.registrationSeal)) {
                    toast("具有注册资格证时请先上传注册章!");
                    return false;
                }
                // When an issue date is given, both pairs must be in order. For example, a start
                // of 2020-01-01, an issue date of 2020-02-01 and an end of 2019-12-31 fail on the
                // first pair, and the issue-date pair is never checked.
                if (areNotEmpty(commonRequestBean.certificateTime)) {
                    return CommonUtils.confirmTime(mActivity, tvEntrycertificateValidityperiodstart, tvEntrycertificateValidityperiodendtime, "有效期开始时间不能大于有效期结束时间!")
                            && CommonUtils.confirmTime(mActivity, tvEntrycertificateCertificateTime, tvEntrycertificateValidityperiodendtime, "发证日期不能大于有效期结束时间!");
                }
                // Without an issue date, only the validity start is compared with the validity
                // end.
                return CommonUtils.confirmTime(mActivity, tvEntrycertificateValidityperiodstart, tvEntrycertificateValidityperiodendtime, "有效期开始时间不能大于有效期结束时间!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when a required value is missing or an exception was caught, so the save does
        // not go ahead.
        return false;
    }
}
