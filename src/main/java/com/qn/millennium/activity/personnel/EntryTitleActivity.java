/*
 * Edits one title record inside the entry info, building on BaseEntryEditActivity. initView looks
 * up its views directly. If the passed entry info holds a title list, it switches to edit mode
 * (operationType 2) and fills the form from the record at entryInfoIndex, loading the certificate
 * image from Api.URL_BASE plus the stored path. A certificate photo from the camera or the album
 * is previewed at once and uploaded; the upload callback stores the server path. checkParam copies
 * the form into commonRequestBean, validates it and derives gradeNum, and the save request under
 * saveFlag sends whatever that bean holds. commonRequestBean is the state that the form, the
 * upload callback and the request share.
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

/**
 * 职称信息
 */
public class EntryTitleActivity extends BaseEntryEditActivity {
    /**
     * These views are found with findViewById in initView rather than bound, so they are null
     * before initView runs.
     */
    private LinearLayout llEntrytitleMajor;
    private EditText tvEntrytitleMajor;

    private LinearLayout llEntrytitleGrade;
    private TextView tvEntrytitleGrade;
    /**
     * The certificate-date view is bound by annotation, unlike the other form views.
     */
    @BindView(R.id.tv_entrytitle_certificatetime)
    TextView tvEntrytitleCertificatetime;

    private ImageView ivEntrytitleCertificateAdd;
    private ImageView ivEntrytitleCertificate;
    private ImageView ivEntrytitleCertificateDelete;

    //拍照保存的文件
    private File takeFile;

    /**
     * Created once per screen. It holds the form values, the uploaded certificate path and the
     * sync switch state that the save request reads.
     */
    private CommonRequestBean commonRequestBean = new CommonRequestBean();

    @Override
    public void initView() {
        super.initView();
        selectMajorState = true;
        //初始化标题栏
        initTitle("职称信息", "保存");

        // Sets up the sync switch with the default state. The edit branch calls this again after
        // loading the stored value.
        CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步职称信息");

        llEntrytitleMajor = findViewById(R.id.ll_entrytitle_major);
        tvEntrytitleMajor = findViewById(R.id.tv_entrytitle_major);
        llEntrytitleGrade = findViewById(R.id.ll_entrytitle_grade);
        tvEntrytitleGrade = findViewById(R.id.tv_entrytitle_grade);

        ivEntrytitleCertificateAdd = findViewById(R.id.iv_entrytitle_certificate_add);
        ivEntrytitleCertificate = findViewById(R.id.iv_entrytitle_certificate);
        ivEntrytitleCertificateDelete = findViewById(R.id.iv_entrytitle_certificate_delete);

        // Edit mode is used only when the title list is non-empty. Otherwise the form stays empty
        // and operationType keeps its base value.
        if (selectEntryInfoBean != null && selectEntryInfoBean.getData() != null && areNotEmptyList(selectEntryInfoBean.getData().getEntryTitleList())) {
            //代表编辑数据
            setGone(tv_base_right);
            // In edit mode the top-right save is hidden and the confirm content area is shown
            // instead.
            setVisible(R.id.ll_entry_confirm_content);
            operationType = 2;
            // entryInfoIndex must be a valid index into the title list, or get throws here.
            id = selectEntryInfoBean.getData().getEntryTitleList().get(entryInfoIndex).getId();

            // A stored value of 1 turns the switch on. Any other value, such as 0 or 2, turns it
            // off.
            commonRequestBean.isSynchronization = (selectEntryInfoBean.getData().getEntryTitleList().get(entryInfoIndex).getIsSynchronization()) == 1 ? true : false;
            // Calling this again lets the switch show the loaded value, not the default one.
            CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步职称信息");

            setTVText(selectEntryInfoBean.getData().getEntryTitleList().get(entryInfoIndex).getTitleMajor(), tvEntrytitleMajor);
            setTVText(selectEntryInfoBean.getData().getEntryTitleList().get(entryInfoIndex).getTitleGrade(), tvEntrytitleGrade);
            setTVText(selectEntryInfoBean.getData().getEntryTitleList().get(entryInfoIndex).getCertificateTime(), tvEntrytitleCertificatetime);
            setTVText(selectEntryInfoBean.getData().getEntryTitleList().get(entryInfoIndex).getCertificateNum(), R.id.tv_entrytitle_certificatenum);
            setTVText(selectEntryInfoBean.getData().getEntryTitleList().get(entryInfoIndex).getIssuingDepartment(), R.id.tv_entrytitle_issuingdepartment);
            // Keeps the existing certificate path, so a save without a new picture still passes
            // the attachment check and resends the same path.
            commonRequestBean.titleCertificate = selectEntryInfoBean.getData().getEntryTitleList().get(entryInfoIndex).getTitleCertificate();

            // The stored path is relative and is joined to Api.URL_BASE for loading.
            Glide.with(mActivity).load(Api.URL_BASE + commonRequestBean.titleCertificate).into(ivEntrytitleCertificate);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Set after super.initData, so these values replace any the base sets. getApiServiceMethod
        // compares flags against saveFlag.
        operationModule = 5;
        saveFlag = 307;
    }

    /**
     * 接口
     *
     * @param service http请求接口
     * @param flag    flag
     * @return Call
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int flag) {
        if (flag == saveFlag) {
            // Sends the fields checkParam last stored in commonRequestBean, and turns the sync
            // switch into 1L or 0L.
            return service.entryInfoOperationTitle(token, operationModule, operationType, id, commonRequestBean.titleMajor, commonRequestBean.gradeNum, commonRequestBean.titleGrade,
                    commonRequestBean.certificateTime, commonRequestBean.certificateNum, commonRequestBean.issuingDepartment, commonRequestBean.titleCertificate, commonRequestBean.isSynchronization ? 1L : 0L);
        }
        return super.getApiServiceMethod(service, flag);
    }

    /**
     * 此处为上端统一配置控件点击事件
     *
     * @param v 控件
     */
    @OnClick({R.id.iv_entrytitle_major, R.id.iv_entrytitle_grade, R.id.tv_entrytitle_grade, R.id.iv_entrytitle_certificate_add, R.id.iv_entrytitle_certificate, R.id.iv_entrytitle_certificate_delete, R.id.tv_entrytitle_certificatetime, R.id.iv_entrytitle_certificatetime})
    @Override
    public void onClick(View v) {
        // The annotation lists the views whose clicks arrive here. Handling is passed to the base
        // class.
        super.onClick(v);
    }

    /**
     * 点击事件
     *
     * @param viewId 控件id
     */
    @Override
    public void onClick(int viewId) {
        // The base handler runs before this switch for every id.
        super.onClick(viewId);
        switch (viewId) {
            case R.id.iv_entrytitle_major:
                // The major picker opens only once selectMajorList has entries. Otherwise request
                // 301 is started and this tap opens nothing, so the user must tap again.
                if (selectMajorList.size() > 0) {
                    CommonUtils.selectCommonText(mActivity, llEntrytitleMajor, tvEntrytitleMajor, selectMajorList);
                } else {
                    toast("请稍后, 正在查询...");
                    getRequestLibrary(301);
                }
                break;
            case R.id.iv_entrytitle_grade:
            case R.id.tv_entrytitle_grade:
                // The grade options come from CommonConfig.getGradeList, and the choice is written
                // into tvEntrytitleGrade.
                CommonUtils.selectCommonText(mActivity, llEntrytitleGrade, tvEntrytitleGrade, CommonConfig.getGradeList());
                break;
            case R.id.tv_entrytitle_certificatetime:
            case R.id.iv_entrytitle_certificatetime:
                // Passes the current text as the starting value, so the picker opens on the date
                // already shown.
                CommonUtils.showSelectTime(mActivity, tvEntrytitleCertificatetime, getTvText(tvEntrytitleCertificatetime), null);
                break;
            case R.id.iv_entrytitle_certificate:
            case R.id.iv_entrytitle_certificate_add:
                // Makes a fresh file named by the current millisecond time plus ".jpg" for each
                // attempt. onActivityResult reads takeFile for the camera result.
                takeFile = FileUtil.getFile(System.currentTimeMillis() + ".jpg", 0);
                CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                break;
            case R.id.iv_entrytitle_certificate_delete:
                // Deleting clears the path, so checkParam refuses to save until a new picture
                // finishes uploading.
                setGone(ivEntrytitleCertificate, ivEntrytitleCertificateDelete);
                setVisible(ivEntrytitleCertificateAdd);
                commonRequestBean.titleCertificate = "";
                break;
        }
    }

    /**
     * 拍照返回数据
     *
     * @param requestCode 请求code
     * @param resultCode  返回code
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in either branch is printed and the result is dropped.
        try {
            // 63504: 拍照, 63505: 相册选择
            if (requestCode == 63504) {
                // A camera result is first scanned into the media store, then previewed and
                // uploaded from takeFile's path.
                if (RESULT_OK == resultCode) {
                    DownloadFileUtil.scanFile(mActivity, takeFile);
                    doTakePhotoSuc(takeFile.getAbsolutePath());
                } else if (resultCode == 103) {
                    toast("请检查相机权限~");
                }
            } else if (requestCode == 63505) {
                // Only the first selected picture is used, even if the album returned several.
                ArrayList<Media> selectResults = data.getParcelableArrayListExtra("select_result");
                if (selectResults != null && selectResults.size() > 0) {
                    doTakePhotoSuc(selectResults.get(0).path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取拍照/选择相册返回的数据
     *
     * @param resultUrl 返回的url
     */
    private void doTakePhotoSuc(String resultUrl) {
        //加载图片
        Glide.with(mActivity).load(resultUrl).into(ivEntrytitleCertificate);
        // The preview changes before the upload finishes.
        setVisible(ivEntrytitleCertificate, ivEntrytitleCertificateDelete);
        setGone(ivEntrytitleCertificateAdd);
        // titleCertificate changes only when onSuccess runs. Until then it holds the earlier path,
        // or an empty one after a delete, and checkParam validates that value.
        UploadFileUtils.uploadPersonnelFile(mActivity, token, "", new File(resultUrl), new UploadFileUtils.OnUploadFileListenerIml() {
            @Override
            public void onSuccess(FileBean fileBean) {
                commonRequestBean.titleCertificate = fileBean.getData().getPath();
            }
        });
    }

    /**
     * 检查保存时的参数
     *
     * @return boolean
     */
    @Override
    public boolean checkParam() {
        // The checks run in form order, so only the first empty field's toast appears. For
        // example, with the major filled and the grade empty, only "请先输入职称!" is shown.
        try {
            commonRequestBean.titleMajor = getTvText(tvEntrytitleMajor);
            commonRequestBean.titleGrade = getTvText(tvEntrytitleGrade);
            commonRequestBean.certificateTime = getTvText(tvEntrytitleCertificatetime);
            commonRequestBean.certificateNum = getTvText(R.id.tv_entrytitle_certificatenum);
            commonRequestBean.issuingDepartment = getTvText(R.id.tv_entrytitle_issuingdepartment);
            if (!isNotEmpty(commonRequestBean.titleMajor, "请先输入职称专业!")) {
                return false;
            }
            if (!isNotEmpty(commonRequestBean.titleGrade, "请先输入职称!")) {
                return false;
            }
            if (!isNotEmpty(commonRequestBean.certificateTime, "请先选择发证日期!")) {
                return false;
            }
            if (!isNotEmpty(commonRequestBean.certificateNum, "请先输入证书编号!")) {
                return false;
            }
            if (!isNotEmpty(commonRequestBean.issuingDepartment, "请先输入颁发部门!")) {
                return false;
            }
            if (!isNotEmpty(commonRequestBean.titleCertificate, "请先上传职称证附件!")) {
                return false;
            }
            // gradeNum is derived from the filled bean, and only after every field has passed.
            commonRequestBean.gradeNum = CommonUtils.getGradeNum(commonRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading or validating blocks the save by returning false.
            return false;
        }
        return true;
    }

    /**
     * 获取加载的Layout  ID
     *
     * @return int
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrytitle;
    }
}
