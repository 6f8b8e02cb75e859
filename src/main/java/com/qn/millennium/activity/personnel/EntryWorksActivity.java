/*
 * Edits one personal-work entry of a personnel entry form: its date, name, attached picture and
 * description. When a works list is present, initView switches to edit mode and fills the fields,
 * loading the stored picture from its server path. Tapping the picture or the add icon lets the
 * user take or pick a photo. onActivityResult passes that path to doTakePhotoSuc, which shows the
 * picture, uploads it and stores the returned server path in commonRequestBean.worksFile.
 * checkParam copies the text fields and requires that path, and getApiServiceMethod sends the bean
 * for saveFlag.
 */
package com.qn.millennium.activity.personnel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.UploadFileUtils;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;

public class EntryWorksActivity extends BaseEntryEditActivity {
    /**
     * These views are bound by id through ButterKnife annotations, not looked up with
     * findViewById.
     */
    @BindView(R.id.tv_entryworks_worksDate)
    TextView tvEntryworksWorksDate;
    @BindView(R.id.iv_entryworks_worksfile)
    ImageView ivEntryworksWorksfile;
    @BindView(R.id.iv_entryworks_worksfile_delete)
    ImageView ivEntryworksWorksfileDelete;
    @BindView(R.id.iv_entryworks_worksfile_add)
    ImageView ivEntryworksWorksfileAdd;
    /**
     * Besides the synchronization flag, worksFile here holds the attachment's server path. It is
     * set from the stored record or by a finished upload, and emptied on delete.
     */
    private CommonRequestBean commonRequestBean = new CommonRequestBean();

    @Override
    public void initView() {
        super.initView();
        initTitle("个人作品", "保存");
        CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步个人作品");
        // Edit mode applies only when the loaded entry info has a non-empty works list; the record
        // at entryInfoIndex then supplies the id, the flag and the field values.
        if (selectEntryInfoBean != null && selectEntryInfoBean.getData() != null && areNotEmptyList(selectEntryInfoBean.getData().getEntryWorksList())) {
            setGone(tv_base_right);
            setVisible(R.id.ll_entry_confirm_content);
            operationType = 2;
            id = selectEntryInfoBean.getData().getEntryWorksList().get(entryInfoIndex).getId();
            // Only a stored value of 1 turns synchronization on.
            commonRequestBean.isSynchronization = selectEntryInfoBean.getData().getEntryWorksList().get(entryInfoIndex).getIsSynchronization() == 1;
            CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步个人作品");
            setTVText(selectEntryInfoBean.getData().getEntryWorksList().get(entryInfoIndex).getWorksDate(), tvEntryworksWorksDate);
            setTVText(selectEntryInfoBean.getData().getEntryWorksList().get(entryInfoIndex).getWorksName(), R.id.tv_entryworks_worksname);
            commonRequestBean.worksFile = selectEntryInfoBean.getData().getEntryWorksList().get(entryInfoIndex).getWorksFile();
            // The stored value is a server-relative path, so Api.URL_BASE is put in front of it to
            // load the image.
            Glide.with(mActivity).load(Api.URL_BASE + commonRequestBean.worksFile).into(ivEntryworksWorksfile);
            setTVText(selectEntryInfoBean.getData().getEntryWorksList().get(entryInfoIndex).getWorksDescription(), R.id.tv_entryworks_worksdescription);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // saveFlag is the flag that getApiServiceMethod answers with the save request.
        operationModule = 10;
        saveFlag = 312;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        if (flag == saveFlag) {
            // Date, name and description come from the last checkParam call, while worksFile is
            // whatever the latest upload or delete left in the bean.
            return myService.entryInfoOperationWorks(token, operationModule, operationType, id, commonRequestBean.worksDate, commonRequestBean.worksName, commonRequestBean.worksFile, commonRequestBean.worksDescription, commonRequestBean.isSynchronization ? 1L : 0L);
        }
        return super.getApiServiceMethod(myService, flag);
    }

    /**
     * Overridden only to carry the click bindings; the view is passed straight to the base
     * implementation.
     */
    @Override
    @OnClick({R.id.tv_entryworks_worksDate, R.id.iv_entryworks_worksDate, R.id.iv_entryworks_worksfile, R.id.iv_entryworks_worksfile_delete, R.id.iv_entryworks_worksfile_add})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.tv_entryworks_worksDate:
            case R.id.iv_entryworks_worksDate:
                CommonUtils.showSelectTime(mActivity, tvEntryworksWorksDate, getTvText(tvEntryworksWorksDate), null);
                break;

            case R.id.iv_entryworks_worksfile:
            case R.id.iv_entryworks_worksfile_add:
                // Each tap creates a new file named from the current time, so a camera capture
                // always has a fresh target; onActivityResult reads it back through the takeFile
                // field.
                takeFile = FileUtil.getFile((System.currentTimeMillis() + ".jpg"), 0);
                CommonUtils.showPersonnelTakePhotoOrSelectPicDialog(mActivity, takeFile);
                break;

            case R.id.iv_entryworks_worksfile_delete:
                // Removing the picture swaps the preview and delete icon for the add icon and
                // empties worksFile, so checkParam refuses to save until a new picture is
                // uploaded.
                setGone(ivEntryworksWorksfile, ivEntryworksWorksfileDelete);
                setVisible(ivEntryworksWorksfileAdd);
                commonRequestBean.worksFile = "";
                break;
        }
    }

    /**
     * Set before the photo dialog opens and read when the camera result comes back.
     */
    private File takeFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 63504: take photo, 63505: pick from album
            if (requestCode == 63504) {
                if (resultCode == RESULT_OK) {
                    DownloadFileUtil.scanFile(mActivity, takeFile);
                    doTakePhotoSuc(takeFile.getAbsolutePath());
                } else if (resultCode == 103) {
                    toast("请检查相机权限~");
                }
            } else if (requestCode == 63505) {
                //选择相片完的回调
                ArrayList<Media> result = data.getParcelableArrayListExtra("select_result");
                // Only the first selected item is used.
                if (result != null && result.size() > 0) {
                    doTakePhotoSuc(result.get(0).path);
                }
            }
        } catch (Exception e) {
            // An exception in either branch is printed and that result is dropped.
            e.printStackTrace();
        }
    }

    /**
     * The preview is shown from the local path right away, but worksFile changes only when the
     * upload succeeds; until then it keeps its previous value.
     */
    private void doTakePhotoSuc(String path) {
        Glide.with(mActivity).load(path).into(ivEntryworksWorksfile);
        setVisible(ivEntryworksWorksfile, ivEntryworksWorksfileDelete);
        setGone(ivEntryworksWorksfileAdd);
        UploadFileUtils.uploadPersonnelFile(mActivity, token, "", new File(path), new UploadFileUtils.OnUploadFileListenerIml() {
            @Override
            public void onSuccess(FileBean fileBean) {
                // The server path returned by the upload, not the local file path, is what the
                // save request sends.
                commonRequestBean.worksFile = fileBean.getData().getPath();
            }
        });
    }

    @Override
    public boolean checkParam() {
        try {
            commonRequestBean.worksDate = getTvText(tvEntryworksWorksDate);
            commonRequestBean.worksName = getTvText(R.id.tv_entryworks_worksname);
            commonRequestBean.worksDescription = getTvText(R.id.tv_entryworks_worksdescription);
            // The checks stop at the first empty field. worksFile is not read from a view, so it
            // passes only once a stored or uploaded path is present.
            if (isNotEmpty(commonRequestBean.worksDate, "请先输作品日期!")
                    && isNotEmpty(commonRequestBean.worksName, "请先输入作品名称!")
                    && isNotEmpty(commonRequestBean.worksFile, "请先上传作品附件!")
                    && isNotEmpty(commonRequestBean.worksDescription, "请先输入作品描述!")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entryworks;
    }
}
