/*
 * Edits one education-experience entry of an onboarding record and saves it through the base edit
 * activity. When the loaded record has education entries, initView fills the form from the entry
 * at entryInfoIndex and switches to edit mode. Otherwise the form starts empty. Text views, the
 * education-level popup, the certificate upload callback and the delete button all write into the
 * shared commonRequestBean. checkParam copies the remaining text fields into that bean and
 * validates them, and getApiServiceMethod then builds the save call from the bean. The education
 * level is kept both as its display name and as the id of the matching CommonConfig entry.
 */
package com.qn.millennium.activity.personnel;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.qn.millennium.bean.EntryEducationalExperienceDTO;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.PopWindowUtils;
import com.qn.millennium.utils.UploadFileUtils;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;

/**
 * 入职-教育经历
 */

public class EntryEducationExperienceActivity extends BaseEntryEditActivity {

    @BindView(R.id.tv_entryeducationexperience_educationstarttime)
    TextView tvEntryeducationexperienceEducationstarttime;
    @BindView(R.id.tv_entryeducationexperience_educationendtime)
    TextView tvEntryeducationexperienceEducationendtime;
    @BindView(R.id.tv_entryeducationexperience_educationbackground)
    TextView tvEntryeducationexperienceEducationbackground;

    @BindView(R.id.ll_entryeducationexperience_educationbackground)
    LinearLayout llEntryeducationexperienceEducationbackground;//学历
    /**
     * Target file for a camera capture. It is replaced on every add or preview tap and read back
     * in onActivityResult, so it must be set before the photo dialog opens.
     */
    private File takeFile;
    @BindView(R.id.iv_entryeducationexperience_educationalexperience_add)
    ImageView ivEntryeducationexperienceEducationalExperienceAdd;//教育证书附件上传按钮
    @BindView(R.id.iv_entryeducationexperience_educationalexperience)
    ImageView ivEntryeducationexperienceEducationalExperience;//教育证书附件
    @BindView(R.id.iv_entryeducationexperience_educationalexperience_delete)
    ImageView ivEntryeducationexperienceEducationalExperienceDelete;//教育证书附件删除

    /**
     * Holds the values for the save request. It is filled by initView, the pickers, the upload
     * callback, the delete button and checkParam, and read only by getApiServiceMethod.
     */
    private CommonRequestBean commonRequestBean = new CommonRequestBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entryeducationexperience;
    }

    @Override
    public void initView() {
        super.initView();

        initTitle("教育经历", "保存");

        // This runs first with the bean's default flag so that new entries get the option too. It
        // runs again below once the stored isSynchronization value has been copied in.
        CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步教育经历");

        // Edit mode applies only when the loaded record has a non-empty education list. The entry
        // shown is the one at entryInfoIndex, and the title's right button is hidden in favour of
        // the confirm area.
        if (selectEntryInfoBean != null && selectEntryInfoBean.getData() != null && areNotEmptyList(selectEntryInfoBean.getData().getEntryEducationalExperienceList())) {
            setGone(tv_base_right);
            setVisible(R.id.ll_entry_confirm_content);
            // This value and the entry id below are both passed to the save request.
            operationType = 2;

            id = selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(entryInfoIndex).getId();

            // The stored flag is an int: 1 maps to true and any other value to false.
            commonRequestBean.isSynchronization = selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(entryInfoIndex).getIsSynchronization()==1;
            CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步教育经历");

            setTVText(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(entryInfoIndex).getEducationalStartTime(), tvEntryeducationexperienceEducationstarttime);
            setTVText(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(entryInfoIndex).getEducationalEndTime(), tvEntryeducationexperienceEducationendtime);
            setTVText(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(entryInfoIndex).getSchoolName(), R.id.tv_entryeducationexperience_schoolname);
            setTVText(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(entryInfoIndex).getEducationBackground(), tvEntryeducationexperienceEducationbackground);
            // The stored entry keeps only the level's name, so its id is found by matching the
            // name against the CommonConfig list. The first match wins, and if nothing matches,
            // educationNum keeps its previous value.
            for (FieldBean fieldBean : CommonConfig.getEducationBackground()) {
                if (fieldBean.classifyName != null && fieldBean.classifyName.equals(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(entryInfoIndex).getEducationBackground())) {
                    commonRequestBean.educationNum = fieldBean.id;
                    break;
                }
            }
            setTVText(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(entryInfoIndex).getMajorName(), R.id.tv_entryeducationexperience_majorname);
            setTVText(selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(entryInfoIndex).getCertificateNum(), R.id.tv_entryeducationexperience_certificatenum);

            // The stored path is kept without the Api.URL_BASE prefix, which is added only for
            // display. Saving without a new upload therefore resends the same relative path.
            commonRequestBean.educationalExperience = selectEntryInfoBean.getData().getEntryEducationalExperienceList().get(entryInfoIndex).getEducationalExperience();
            Glide.with(mActivity).load(Api.URL_BASE + commonRequestBean.educationalExperience).into(ivEntryeducationexperienceEducationalExperience);
        }
    }

    @Override
    public void initData() {
        super.initData();

        // getApiServiceMethod builds the education save call only when requestFlag equals
        // saveFlag, so both values have to be set here before any save.
        operationModule = 9;
        saveFlag = 311;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService mService, int requestFlag) {
        if (requestFlag == saveFlag) {
            // The boolean sync flag is sent as 1L or 0L. The education level goes out both as its
            // id (educationNum) and as its name (educationBackground).
            return mService.entryInfoOperationEducationExperience(token, operationModule, operationType, id, commonRequestBean.educationalStartTime, commonRequestBean.educationalEndTime, commonRequestBean.schoolName,
                    commonRequestBean.educationNum, commonRequestBean.educationBackground, commonRequestBean.majorName, commonRequestBean.certificateNum, commonRequestBean.educationalExperience
                    , commonRequestBean.isSynchronization ? 1L : 0L);
        }
        // Any request flag other than saveFlag is handled by the base class.
        return super.getApiServiceMethod(mService, requestFlag);
    }

    /**
     * The icon and the text view of each row share one handler. The click is forwarded to the base
     * class, and the ids are handled in onClick(int) below.
     */
    @OnClick({R.id.iv_entryeducationexperience_educationstarttime, R.id.iv_entryeducationexperience_educationendtime, R.id.iv_entryeducationexperience_educationbackground, R.id.tv_entryeducationexperience_educationstarttime, R.id.tv_entryeducationexperience_educationendtime, R.id.tv_entryeducationexperience_educationbackground, R.id.iv_entryeducationexperience_educationalexperience_add, R.id.iv_entryeducationexperience_educationalexperience, R.id.iv_entryeducationexperience_educationalexperience_delete})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.iv_entryeducationexperience_educationstarttime:
            case R.id.tv_entryeducationexperience_educationstarttime:
                // The current text is passed to the picker as its initial value. The chosen time
                // lands in the TextView, and checkParam reads it from there.
                CommonUtils.showSelectTime(mActivity, tvEntryeducationexperienceEducationstarttime, getTvText(tvEntryeducationexperienceEducationstarttime), null);
                break;
            case R.id.iv_entryeducationexperience_educationendtime:
            case R.id.tv_entryeducationexperience_educationendtime:
                CommonUtils.showSelectTime(mActivity, tvEntryeducationexperienceEducationendtime, getTvText(tvEntryeducationexperienceEducationendtime), null);
                break;
            case R.id.iv_entryeducationexperience_educationbackground:
            case R.id.tv_entryeducationexperience_educationbackground:
                // The popup is anchored on the education-level row. A selection updates the shown
                // name and educationNum together, so the name and id sent on save stay consistent.
                PopWindowUtils.showSubjectPop(context, llEntryeducationexperienceEducationbackground
                        , ViewGroup.LayoutParams.WRAP_CONTENT, CommonConfig.getEducationBackground(), new PopWindowUtils.OnSelectSubjectListener() {
                            @Override
                            public void onSubjectClick(FieldBean fieldBean) {
                                tvEntryeducationexperienceEducationbackground.setText(fieldBean.classifyName);
                                commonRequestBean.educationNum = fieldBean.id;
                            }
                        });
                break;
            case R.id.iv_entryeducationexperience_educationalexperience_add:
            case R.id.iv_entryeducationexperience_educationalexperience:
                // Each tap creates a new file named after the current time in milliseconds, for
                // example 1712345678901 gives "1712345678901.jpg", so an earlier capture is not
                // overwritten.
                takeFile = FileUtil.getFile(System.currentTimeMillis() + ".jpg", 0);
                CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                break;
            case R.id.iv_entryeducationexperience_educationalexperience_delete:
                // Clearing the path makes checkParam's last isNotEmpty check fail until a new
                // certificate has been uploaded.
                setGone(ivEntryeducationexperienceEducationalExperience, ivEntryeducationexperienceEducationalExperienceDelete);
                setVisible(ivEntryeducationexperienceEducationalExperienceAdd);
                commonRequestBean.educationalExperience = "";
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 63504: photo taken with the camera, 63505: picture picked from the album
            if (requestCode == 63504) {
                if (resultCode == RESULT_OK) {
                    // Uses the file stored in takeFile, which is why it has to be assigned before
                    // the dialog opens.
                    DownloadFileUtil.scanFile(mActivity, takeFile);
                    doTakePhotoSuc(takeFile.getAbsolutePath());
                } else if (resultCode == 103) {
                    toast("请检查相机权限~");
                }
            } else if (requestCode == 63505) {
                // Only the first selected picture is used, and an empty or missing list leaves the
                // image untouched.
                ArrayList<Media> picList = data.getParcelableArrayListExtra("select_result");
                if (picList != null && picList.size() > 0) {
                    doTakePhotoSuc(picList.get(0).path);
                }
            }
        } catch (Exception e) {
            // Any exception in result handling is printed, and the form keeps its previous image
            // state.
            e.printStackTrace();
        }
    }

    /**
     * Shows the local image immediately, swaps the add button for the preview and delete buttons,
     * then uploads the file. educationalExperience changes only in the success callback, so until
     * then it keeps its previous value, which is "" after a delete.
     */
    private void doTakePhotoSuc(String filePath) {
        Glide.with(mActivity).load(filePath).into(ivEntryeducationexperienceEducationalExperience);
        setVisible(ivEntryeducationexperienceEducationalExperience, ivEntryeducationexperienceEducationalExperienceDelete);
        setGone(ivEntryeducationexperienceEducationalExperienceAdd);

        UploadFileUtils.uploadPersonnelFile(mActivity, token, "", new File(filePath), new UploadFileUtils.OnUploadFileListenerIml() {
            @Override
            public void onSuccess(FileBean fileBean) {
                commonRequestBean.educationalExperience = fileBean.getData().getPath();
            }
        });
    }

    @Override
    public boolean checkParam() {
        // Any exception while reading or validating the fields is printed and makes the method
        // return false.
        try {
            // The text fields are copied in here. educationalExperience is not read from a view;
            // it is set by initView, the upload callback or the delete button.
            commonRequestBean.educationalStartTime = getTvText(tvEntryeducationexperienceEducationstarttime);
            commonRequestBean.educationalEndTime = getTvText(tvEntryeducationexperienceEducationendtime);
            commonRequestBean.schoolName = getTvText(R.id.tv_entryeducationexperience_schoolname);
            commonRequestBean.educationBackground = getTvText(tvEntryeducationexperienceEducationbackground);
            commonRequestBean.majorName = getTvText(R.id.tv_entryeducationexperience_majorname);
            commonRequestBean.certificateNum = getTvText(R.id.tv_entryeducationexperience_certificatenum);

            // The checks stop at the first empty field, which shows its own message. The start and
            // end times are compared only after every field is present.
            return isNotEmpty(commonRequestBean.educationalStartTime, "请先输入开始时间!")
                    && isNotEmpty(commonRequestBean.educationalEndTime, "请先输入结束时间!")
                    && isNotEmpty(commonRequestBean.schoolName, "请先输入学校名称!")
                    && isNotEmpty(commonRequestBean.educationBackground, "请先输入学历!")
                    && isNotEmpty(commonRequestBean.majorName, "请先输入专业名称!")
                    && isNotEmpty(commonRequestBean.certificateNum, "请先输入证书编号!")
                    && isNotEmpty(commonRequestBean.educationalExperience, "请先上传教育证书!")
                    && CommonUtils.confirmTime(mActivity, tvEntryeducationexperienceEducationstarttime, tvEntryeducationexperienceEducationendtime, "开始时间不能大于结束时间!");

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
