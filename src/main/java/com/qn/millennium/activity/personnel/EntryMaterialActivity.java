/*
 * Lets an employee attach onboarding materials: a leaving certificate photo, a bank card front
 * photo with its card number, two optional page photos and an optional medical report file. Each
 * photo is shown from its local path at once and then uploaded, and the upload callback writes the
 * returned server path into commonRequestBean. When an entry already exists, initView fills the
 * same bean and views from it. On save, checkParam copies the card number into the bean and
 * requires three fields, then getApiServiceMethod sends every bean field under saveFlag. onClick
 * records which photo slot is active in takePhotoState so onActivityResult and doTakePhotoSuc
 * route the result to that slot.
 */
package com.qn.millennium.activity.personnel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.perutil.DownloadFileUtil;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.UploadFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 入职资料编辑界面
 */
public class EntryMaterialActivity extends BaseEntryEditActivity {


    @BindView(R.id.iv_entrymaterial_leavingcertificate)
    ImageView ivEntrymaterialLeavingcertificate;
    @BindView(R.id.iv_entrymaterial_leavingcertificate_add)
    ImageView ivEntrymaterialLeavingcertificateAdd;
    @BindView(R.id.iv_entrymaterial_leavingcertificate_delete)
    ImageView ivEntrymaterialLeavingcertificateDelete;
    @BindView(R.id.iv_entrymaterial_bankcardpositive)
    ImageView ivEntrymaterialBankcardpositive;
    @BindView(R.id.iv_entrymaterial_bankcardpositive_add)
    ImageView ivEntrymaterialBankcardpositiveAdd;
    @BindView(R.id.iv_entrymaterial_bankcardpositive_delete)
    ImageView ivEntrymaterialBankcardpositiveDelete;
    @BindView(R.id.iv_entrymaterial_homepage_delete)
    ImageView ivEntrymaterialHomepageDelete;
    @BindView(R.id.iv_entrymaterial_homepage)
    ImageView ivEntrymaterialHomepage;
    @BindView(R.id.iv_selectsinglefile_add)
    ImageView ivSelectsinglefileAdd;
    @BindView(R.id.tv_selectsinglefile_name)
    TextView tvSelectsinglefileName;
    @BindView(R.id.iv_selectsinglefile_delete)
    ImageView ivSelectsinglefileDelete;
    @BindView(R.id.ll_entrymaterial_homepage)
    LinearLayout llEntrymaterialHomepage;
    @BindView(R.id.iv_entrymaterial_mypage)
    ImageView ivEntrymaterialMypage;
    @BindView(R.id.iv_entrymaterial_mypage_delete)
    ImageView ivEntrymaterialMypageDelete;
    @BindView(R.id.ll_entrymaterial_mypage)
    LinearLayout llEntrymaterialMypage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrymaterial;
    }

    /**
     * Holds the server-side paths and card number that the save request sends; an empty string
     * marks a cleared or never-uploaded item.
     */
    private CommonRequestBean commonRequestBean = new CommonRequestBean();
    /**
     * Target file for a camera shot; replaced on every click and read back when the camera result
     * (request 63504) arrives.
     */
    private File takeFile;
    @BindView(R.id.rl_entrymaterial_mypage)
    RelativeLayout rlEntrymaterialMypage;
    /**
     * Read only by doTakePhotoSuc; its initial 0 matches no case there, so a result arriving
     * before any photo click updates nothing.
     */
    private int takePhotoState; // 当前拍摄的图片类型:1-退工单/离职证明;2-银行卡正面;3-主页;4-我的页

    @Override
    public void initView() {
        super.initView();
        initTitle("入职资料", "保存");

        // Edit mode applies only when the selected entry already has material; otherwise the
        // screen starts empty.
        if (selectEntryInfoBean != null && selectEntryInfoBean.getData() != null && selectEntryInfoBean.getData().getEntryMaterial() != null) {
            setGone(tv_base_right);
            setVisible(R.id.ll_entry_confirm_content);
            // operationType 2 and the existing id are passed to the save call, so a save in this
            // mode targets the stored record.
            operationType = 2;
            id = selectEntryInfoBean.getData().getEntryMaterial().getId();

            commonRequestBean.leavingCertificate = selectEntryInfoBean.getData().getEntryMaterial().getLeavingCertificate();
            // Stored values are server-relative paths, so Api.URL_BASE is prefixed for display
            // while the bean keeps the bare path for resubmission.
            Glide.with(mActivity).load(Api.URL_BASE + commonRequestBean.leavingCertificate).into(ivEntrymaterialLeavingcertificate);

            commonRequestBean.bankCardPositive = selectEntryInfoBean.getData().getEntryMaterial().getBankCardPositive();
            Glide.with(mActivity).load(Api.URL_BASE + commonRequestBean.bankCardPositive).into(ivEntrymaterialBankcardpositive);
            setTVText(selectEntryInfoBean.getData().getEntryMaterial().getBankCardNum(),R.id.tv_entrymaterail_bankcardnum);

            commonRequestBean.homePage = selectEntryInfoBean.getData().getEntryMaterial().getHomePage();
            // Home and my-page photos are optional; the add placeholder is hidden only when a
            // stored path exists.
            if (areNotEmpty(commonRequestBean.homePage)) {
                setGone(llEntrymaterialHomepage);
                Glide.with(mActivity).load(Api.URL_BASE + commonRequestBean.homePage).into(ivEntrymaterialHomepage);
            }

            commonRequestBean.myPage = selectEntryInfoBean.getData().getEntryMaterial().getMyPage();
            if (areNotEmpty(commonRequestBean.myPage)) {
                setGone(llEntrymaterialMypage);
                Glide.with(mActivity).load(Api.URL_BASE + commonRequestBean.myPage).into(ivEntrymaterialMypage);
            }
            setBGColor(R.color.white, rlEntrymaterialMypage);

            commonRequestBean.medicalReport = selectEntryInfoBean.getData().getEntryMaterial().getMedicalReport();
            // The medical report is a generic file, so CommonUtils renders it into the add icon
            // and name label rather than through Glide.
            CommonUtils.setFileUrl(mActivity,commonRequestBean.medicalReport,ivSelectsinglefileAdd,tvSelectsinglefileName,false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Module 3 and flag 305 identify this screen's save; getApiServiceMethod compares incoming
        // flags against saveFlag.
        operationModule = 3;
        saveFlag = 305;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int flag) {
        if (flag == saveFlag) {
            // Sends the bean as it stands, so any upload that has not yet called back is sent with
            // its previous or empty value.
            return service.entryInfoOperationMaterial(token,operationModule,operationType,id,commonRequestBean.leavingCertificate,
                    commonRequestBean.bankCardPositive, commonRequestBean.bankCardNum,commonRequestBean.homePage,
                    commonRequestBean.myPage, commonRequestBean.medicalReport);
        }
        // Flags other than saveFlag are left to the base class.
        return super.getApiServiceMethod(service, flag);
    }

    @OnClick({R.id.iv_entrymaterial_leavingcertificate, R.id.iv_entrymaterial_leavingcertificate_add,
            R.id.iv_entrymaterial_bankcardpositive, R.id.iv_entrymaterial_bankcardpositive_add, R.id.iv_entrymaterial_bankcardpositive_delete,
            R.id.iv_entrymaterial_leavingcertificate_delete, R.id.iv_entrymaterial_mypage, R.id.ll_entrymaterial_mypage,
            R.id.iv_selectsinglefile_add, R.id.iv_selectsinglefile_delete, R.id.iv_entrymaterial_homepage_delete,R.id.ll_entrymaterial_homepage,
            R.id.iv_entrymaterial_homepage, R.id.iv_entrymaterial_mypage_delete,R.id.tv_selectsinglefile_name})
    @Override
    public void onClick(View view) {
        // The annotation binds all listed view ids to this handler and the click is then passed to
        // the base class.
        super.onClick(view);
    }


    @Override
    public void onClick(int id) {
        super.onClick(id);

        // Created before the switch, so delete and file-picker clicks also replace it; only the
        // photo cases rely on it.
        takeFile = FileUtil.getFile(System.currentTimeMillis() + ".jpg", 0);

        switch (id) {

            case R.id.iv_entrymaterial_leavingcertificate:
            case R.id.iv_entrymaterial_leavingcertificate_add:// 退工单/离职证明
                // The state number must match the corresponding case in doTakePhotoSuc, which
                // places the result into this slot's views and bean field.
                takePhotoState = 1;
                CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                break;
            case R.id.iv_entrymaterial_bankcardpositive:
            case R.id.iv_entrymaterial_bankcardpositive_add:// 银行卡正面
                takePhotoState = 2;
                CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                break;
            case R.id.iv_entrymaterial_bankcardpositive_delete:
                setGone(ivEntrymaterialBankcardpositive, ivEntrymaterialBankcardpositiveDelete);
                setVisible(ivEntrymaterialBankcardpositiveAdd);
                // Clearing the path makes checkParam reject the save until a new bank card photo
                // is uploaded.
                commonRequestBean.bankCardPositive = "";
                break;

            case R.id.iv_entrymaterial_leavingcertificate_delete:// 删除退工单/离职证明
                setGone(ivEntrymaterialLeavingcertificate, ivEntrymaterialLeavingcertificateDelete);
                setVisible(ivEntrymaterialLeavingcertificateAdd);
                // Clearing the path makes checkParam reject the save until a new certificate is
                // uploaded.
                commonRequestBean.leavingCertificate = "";
                break;

            case R.id.iv_entrymaterial_mypage:
            case R.id.ll_entrymaterial_mypage:// 我的页
                takePhotoState = 4;
                CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                break;
            case R.id.iv_entrymaterial_mypage_delete:// 删除我的页
                setGone(ivEntrymaterialMypage, ivEntrymaterialMypageDelete);
                setVisible(llEntrymaterialMypage);
                setBGColor(R.color.white, rlEntrymaterialMypage);
                // My page is optional, so clearing it still allows saving; the empty string is
                // sent as is.
                commonRequestBean.myPage = "";
                break;

            case R.id.tv_selectsinglefile_name:// 既往化验检查文件
            case R.id.iv_selectsinglefile_add:
                // The last argument 253 is the request code that onActivityResult matches to
                // handle the chosen file.
                CommonUtils.selectMultiFile(mActivity, 5, 1,
                        52428800L, 253);
                break;

            case R.id.iv_selectsinglefile_delete:// 删除既往化验检查文件
                // Cleared before the views are reset, so a save right after deleting sends an
                // empty report path.
                commonRequestBean.medicalReport = "";
                CommonUtils.deleteSelectFile(mActivity, ivSelectsinglefileDelete, ivSelectsinglefileAdd, tvSelectsinglefileName);
                break;

            case R.id.iv_entrymaterial_homepage:
            case R.id.ll_entrymaterial_homepage:// 主页
                takePhotoState = 3;
                CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                break;
            case R.id.iv_entrymaterial_homepage_delete:// 删除主页
                setGone(ivEntrymaterialHomepage, ivEntrymaterialHomepageDelete);
                setVisible(llEntrymaterialHomepage);
                // Home page is optional; clearing it only removes it from the next save.
                commonRequestBean.homePage = "";
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any exception while reading a result is printed and the result is dropped instead of
        // crashing the screen.
        try {
            // Camera result: the photo was written to takeFile, which must still be the file
            // created on the click that opened the dialog.
            if (requestCode == 63504) {
                if (resultCode == RESULT_OK) {
                    // 通知系统刷新相册
                    DownloadFileUtil.scanFile(mActivity, takeFile);

                    // Hands the local path to the slot chosen by takePhotoState.
                    doTakePhotoSuc(takeFile.getAbsolutePath());
                } else if (resultCode == 0x67) {// 没有权限
                    toast("请检查相机权限~");
                }
            } else if (requestCode == 63505) {
                // Gallery result: only the first selected media item is used, even if several are
                // returned.
                ArrayList<Media> selectedMedias = data.getParcelableArrayListExtra("select_result");
                if (selectedMedias != null && selectedMedias.size() > 0) {
                    doTakePhotoSuc(selectedMedias.get(0).path);
                }
            } else if (requestCode == 253 && resultCode == RESULT_OK) {
                // File-picker result for the medical report; only the first file is shown and
                // uploaded.
                List<FileInfo> mSelectFileList = data.getParcelableArrayListExtra(CommonConfig.fileList);

                if (areNotEmptyList(mSelectFileList)) {
                    // The upload type is "" when the file name is judged an image and "file"
                    // otherwise.
                    CommonUtils.showSelectFile(mActivity, ivSelectsinglefileDelete, ivSelectsinglefileAdd, tvSelectsinglefileName, mSelectFileList.get(0));
                    /**上传既往化验检查文件*/
                    UploadFileUtils.uploadPersonnelFile(mActivity, token, FileUtil.getFileIsImage(mSelectFileList.get(0).getFileName()) ? "" : "file",
                            new File(mSelectFileList.get(0).getFilePath()), new UploadFileUtils.OnUploadFileListenerIml() {
                                @Override
                                public void onSuccess(FileBean bean) {
                                    // Only this callback sets the report path, so the bean keeps
                                    // its old value if the upload never succeeds.
                                    commonRequestBean.medicalReport = bean.getData().getPath();
                                }
                            });
                }
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**拍照或选择相片成功后*/
    private void doTakePhotoSuc(String path) {
        // Each case follows the same order: preview the local image, swap add and delete icons,
        // then upload and store the returned path on success.
        switch (takePhotoState) {
            case 1:
                // 退工单/离职证明
                Glide.with(mActivity).load(path).into(ivEntrymaterialLeavingcertificate);
                setVisible(ivEntrymaterialLeavingcertificate, ivEntrymaterialLeavingcertificateDelete);
                setGone(ivEntrymaterialLeavingcertificateAdd);
                UploadFileUtils.uploadPersonnelFile(mActivity, token, "", new File(path), new UploadFileUtils.OnUploadFileListenerIml() {
                    @Override
                    public void onSuccess(FileBean bean) {
                        // Until this runs the certificate field keeps its earlier value, so an
                        // early save can fail checkParam or resend the old path.
                        commonRequestBean.leavingCertificate = bean.getData().getPath();
                    }
                });
                break;
            case 2:
                // 银行卡正面
                Glide.with(mActivity).load(path).into(ivEntrymaterialBankcardpositive);
                setVisible(ivEntrymaterialBankcardpositive, ivEntrymaterialBankcardpositiveDelete);
                setGone(ivEntrymaterialBankcardpositiveAdd);
                // Bank card photos go through the card upload with type "2"; its response carries
                // both the stored file path and a recognised card number.
                UploadFileUtils.uploadPersonnelCardFile(mActivity, token, "2", "", new File(path),
                        new UploadFileUtils.OnUploadFileListenerIml() {
                            @Override
                            public void onSuccess(FileBean bean) {
                                // This response is read through getFilePath, while the other
                                // uploads are read through getPath.
                                commonRequestBean.bankCardPositive = bean.getData().getFilePath();
                                // The recognised number is written to the text view, and
                                // checkParam copies it from there into the bean.
                                setTVText(bean.getData().getCardNum(),R.id.tv_entrymaterail_bankcardnum);
                            }
                        });
                break;
            case 3:
                // 主页
                Glide.with(mActivity).load(path).into(ivEntrymaterialHomepage);
                setVisible(ivEntrymaterialHomepage, ivEntrymaterialHomepageDelete);
                setGone(llEntrymaterialHomepage);
                UploadFileUtils.uploadPersonnelFile(mActivity, token, "", new File(path), new UploadFileUtils.OnUploadFileListenerIml() {
                    @Override
                    public void onSuccess(FileBean bean) {
                        commonRequestBean.homePage = bean.getData().getPath();
                    }
                });
                break;
            case 4:
                // 我的页
                Glide.with(mActivity).load(path).into(ivEntrymaterialMypage);
                setVisible(ivEntrymaterialMypage, ivEntrymaterialMypageDelete);
                setGone(llEntrymaterialMypage);
                // Same white background as set in edit mode once a my-page photo is shown.
                setBGColor(R.color.white, rlEntrymaterialMypage);
                UploadFileUtils.uploadPersonnelFile(mActivity, token, "", new File(path), new UploadFileUtils.OnUploadFileListenerIml() {
                    @Override
                    public void onSuccess(FileBean bean) {
                        commonRequestBean.myPage = bean.getData().getPath();
                    }
                });
                break;
        }
    }

    @Override
    public boolean checkParam() {
        try {
            // The card number is taken from the text view at save time, so manual edits and the
            // value filled after upload are both picked up.
            commonRequestBean.bankCardNum = getTvText(R.id.tv_entrymaterail_bankcardnum);
            // Checks run left to right and stop at the first empty field, so only that field's
            // message is passed on; home page, my page and medical report are not required.
            if (isNotEmpty(commonRequestBean.leavingCertificate, "请先上传退工单/离职证明!") &&
                    isNotEmpty(commonRequestBean.bankCardPositive, "请先上传银行卡正面!")
            && isNotEmpty(commonRequestBean.bankCardNum, "请先输入银行卡号!")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when a required field is empty or reading the text view throws, and the save
        // does not proceed.
        return false;
    }
}
