/*
 * Form screen for publishing a new demand, or for editing one passed in as JSON under the "data"
 * extra. In edit mode the fields are filled from that bean, the stored location ids are matched
 * against a bundled province/city/district JSON, and request 159 reloads the attachment list from
 * the server. Attachments live in fileList, with the two tile entries "+" and "-" appended after
 * them, so the upload, validation and serialization code all stop at size minus two. Uploads run
 * one at a time as a chain of callbacks. Submitting validates the form, checks that every upload
 * has finished, then sends request 255 (add) or 262 (modify).
 */
package com.qn.millennium.activity.subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.utils.utils;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.SelectPlaceBean;
import com.qn.millennium.bean.SubjectDetailsNewBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.UploadFileUtils;
import com.qn.millennium.widget.RoundnessProgressBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Network calls go through the base class, which asks getApiServiceMethod for the Call of a
 * request code and reports back through putNetSuccessMethod, putNetFailureMethod and doNetSuccess.
 */
public class PublishDemandActivity extends BaseSelectClassifyActivity {
    @BindView(R.id.ll_publishdemand_projectclassify)
    LinearLayout llPublishdemandProjectclassify;
    @BindView(R.id.ll_publishdemand_projectmajor)
    LinearLayout llPublishdemandProjectmajor;
    @BindView(R.id.tv_publishdemand_time)
    TextView tvPublishdemandTime;
    @BindView(R.id.rv_publishdemand_file)
    RecyclerView rvPublishdemandFile;
    @BindView(R.id.tv_publishdemand_place)
    TextView tvPublishdemandPlace;
    @BindView(R.id.tv_publishdemand_projectclassify)
    EditText tvPublishdemandProjectclassify;
    /**
     * Filled either by matchPlace in edit mode or by the place picker. checkParam requires its
     * provinceId, and both submit requests send its three ids.
     */
    public SelectPlaceBean selectPlaceBean = new SelectPlaceBean();

    /**
     * Stays null for a new demand. When it is set, the screen is in edit mode and submitting uses
     * request 262 with its id.
     */
    private DemandInfoBean dataBean;
    private BaseQuickAdapter quickAdapter;
    /**
     * Backing list of the file grid adapter, shared by reference, so every change here must be
     * followed by initAdapter to redraw. Once any attachment exists, the "+" and "-" tiles sit at
     * the end.
     */
    private List<FileInfo> fileList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publishdemand;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("发布需求");
        setVisible(R.id.mShadowLayout_save);
        setTVText("取消", R.id.tv_common_save);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataBean = JSON.parseObject(bundle.getString("data"), DemandInfoBean.class);
            setDemandDetail(dataBean);
            // The server's material list from this request replaces the list built from the split
            // string below, but only when that server list is non-empty.
            getRequestProject(159);
        }
    }

    private void setDemandDetail(DemandInfoBean dataBean) {
        setTVText("修改需求", tv_base_title);
        setTVText("修改", R.id.tv_common_confirm);
        setTVText(dataBean.getProjectClassify(), R.id.tv_publishdemand_projectclassify);
        setTVText(dataBean.getProjectMajor(), R.id.tv_publishdemand_projectmajor);
        setTVText(dataBean.getProjectName(), R.id.tv_publishdemand_projectname);
        setTVText(dataBean.getDesginCharge(), R.id.tv_publishdemand_price);
        setTVText(dataBean.getProjectDeadlin(), tvPublishdemandTime);
        setTVText(dataBean.getPublisherPhone(), R.id.tv_publishdemand_phone);
        setTVText(dataBean.getProjectDescribe(), R.id.tv_publishdemand_projectdescribe);
        if (areNotEmpty(dataBean.getProjectReferenceMaterial())) {
            // Splits on exactly three pipes, the same separator getProjectReferenceMaterial joins
            // with. For example "a/x.png|||b/y.pdf" gives two entries named "x.png" and "y.pdf".
            String[] pics = dataBean.getProjectReferenceMaterial().split("\\|{3}");
            for (int i = 0; i < pics.length; i++) {
                FileInfo fileInfo = new FileInfo();
                // Entries loaded from an existing demand are already on the server, so they get
                // the finished state that checkFile accepts and the upload chain skips.
                fileInfo.uploadState = 273;
                fileInfo.uploadUrl = pics[i];
                // When the path has no slash, lastIndexOf returns -1 and the whole path becomes
                // the name.
                fileInfo.setFileName(fileInfo.uploadUrl.substring(fileInfo.uploadUrl.lastIndexOf("/") + 1));
                fileList.add(fileInfo);
            }
            // Tiles go after the attachments so later inserts at size minus two land before them.
            addAdd();
            setGone(R.id.ll_layout_addfile_content);
            initAdapter();
        }
        // Errors from matchPlace are swallowed, so a location string that fails to parse just
        // leaves the place field empty.
        try {
            matchPlace(dataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the location as comma-separated ids "province,city,district" and walks the nested
     * lists by id equality. Only a full match, or a null district entry, fills selectPlaceBean and
     * the place text before returning. If no district matches, nothing is set.
     */
    private void matchPlace(DemandInfoBean dataBean) {
        String city = utils.getJson(mActivity, "china_city_data1.json");
        ArrayList<ProvinceBean> provinceList = new Gson().fromJson(city, new TypeToken<ArrayList<ProvinceBean>>() {
        }.getType());//使用Gson转化
        if (areNotEmptyList(provinceList)) {
            String[] projectLocation = dataBean.getProjectLocation().split(",");
            ProvinceBean provinceBean = null;
            for (int i = 0; i < provinceList.size(); i++) {
                ProvinceBean tempProvinceBean = provinceList.get(i);
                if (tempProvinceBean.getId().equals(projectLocation[0])) {
                    provinceBean = tempProvinceBean;
                    CityBean cityBean = null;
                    ArrayList<CityBean> cityList = provinceBean.getCityList();
                    for (int j = 0; j < cityList.size(); j++) {
                        CityBean tempCityBean = cityList.get(j);
                        if (tempCityBean.getId().equals(projectLocation[1])) {
                            cityBean = tempCityBean;
                            DistrictBean districtBean = null;
                            ArrayList<DistrictBean> districtList = cityBean.getCityList();
                            for (int k = 0; k < districtList.size(); k++) {
                                DistrictBean tempDistrictBean = districtList.get(k);
                                // The null test comes first, so a null district entry matches
                                // whatever the third id is and clears the area fields.
                                if (tempDistrictBean == null || tempDistrictBean.getId().equals(projectLocation[2])) {
                                    districtBean = tempDistrictBean;
                                    selectPlaceBean.provinceId = provinceBean.getId();
                                    selectPlaceBean.provinceName = provinceBean.getName();
                                    selectPlaceBean.cityId = cityBean.getId();
                                    selectPlaceBean.cityName = cityBean.getName();
                                    if (districtBean == null) {
                                        selectPlaceBean.areaId = "";
                                        selectPlaceBean.areaName = "";
                                    } else {
                                        selectPlaceBean.areaId = districtBean.getId();
                                        selectPlaceBean.areaName = districtBean.getName();
                                    }
                                    // Shows the names joined with no separator. With no district
                                    // the area name is "", so only province and city appear.
                                    tvPublishdemandPlace.setText(selectPlaceBean.provinceName + selectPlaceBean.cityName + selectPlaceBean.areaName);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        try {
            // The three request codes must match those used in initData and onClick and handled in
            // doNetSuccess.
            if (requestCode == 159) {
                return apiService.selDemandByNumNew(token, dataBean.getId());
            } else if (requestCode == 255) {
                loge(getProjectReferenceMaterial());
                // The deadline text is split on a space into its date and time parts. If the text
                // has no space, index 1 throws, the catch below logs it, and the base class's Call
                // is returned instead.
                return apiService.addDemand(token
                        , getTvText(tvPublishdemandTime).split(" ")[0]
                        , getTvText(tvPublishdemandTime).split(" ")[1]
                        , selectPlaceBean.provinceId
                        , selectPlaceBean.cityId
                        , selectPlaceBean.areaId
                        , getTvText(R.id.tv_publishdemand_price)
                        , getTvText(R.id.tv_publishdemand_phone)
                        , getTvText(R.id.tv_publishdemand_projectname)
                        , getTvText(R.id.tv_publishdemand_projectclassify)
                        , getTvText(R.id.tv_publishdemand_projectmajor)
                        , getTvText(R.id.tv_publishdemand_projectdescribe)
                        , getProjectReferenceMaterial()
                        , userType
                        , userId);
            } else if (requestCode == 262) {
                return apiService.modDemand(token
                        , getTvText(tvPublishdemandTime).split(" ")[0]
                        , getTvText(tvPublishdemandTime).split(" ")[1]
                        , selectPlaceBean.provinceId
                        , selectPlaceBean.cityId
                        , selectPlaceBean.areaId
                        , getTvText(R.id.tv_publishdemand_price)
                        , getTvText(R.id.tv_publishdemand_phone)
                        , getTvText(R.id.tv_publishdemand_projectname)
                        , getTvText(R.id.tv_publishdemand_projectclassify)
                        , getTvText(R.id.tv_publishdemand_projectmajor)
                        , getTvText(R.id.tv_publishdemand_projectdescribe)
                        , getProjectReferenceMaterial()
                        , userType
                        , userId
                        , dataBean.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    /**
     * Joins the uploadUrl of every entry except the last two tiles with "|||". For example [a, b,
     * +, -] gives "a|||b". A list with two or fewer entries, or an empty one, gives "".
     */
    private String getProjectReferenceMaterial() {
        String projectReferenceMaterial = "";
        try {
            StringBuilder dataStr = new StringBuilder();
            if (fileList.size() > 2) {
                for (int i = 0; i < fileList.size() - 2; i++) {
                    dataStr.append(i == 0 ? "" : "|||").append(fileList.get(i).uploadUrl);
                }
                projectReferenceMaterial = dataStr.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return projectReferenceMaterial;
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        // Re-enables the submit button that onClick disabled before sending, so the user can retry
        // after a failure.
        setEnabledTrue(R.id.mShadowLayout);
    }

    @Override
    public void putNetSuccessMethod(String result, int requestCode) {
        super.putNetSuccessMethod(result, requestCode);
        // Same re-enable on success, so an edit can be submitted again.
        setEnabledTrue(R.id.mShadowLayout);
    }

    @Override
    public void doNetSuccess(String result, int requestCode, CommonBean baseBean) {
        super.doNetSuccess(result, requestCode, baseBean);
        if (requestCode == 159) {
            SubjectDetailsNewBean subjectDetailBean = JSON.parseObject(result, SubjectDetailsNewBean.class);
            // An empty server list keeps the entries already built in setDemandDetail. Otherwise
            // the list is cleared and rebuilt, with the tiles appended again.
            if (areNotEmptyList(subjectDetailBean.data.getMaterialList())) {
                fileList.clear();
                for (int i = 0; i < subjectDetailBean.data.getMaterialList().size(); i++) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.uploadState = 273;
                    // Server entries carry only a remote path and no local file path, so doConvert
                    // loads their previews from the base URL.
                    fileInfo.uploadUrl = subjectDetailBean.data.getMaterialList().get(i).getFilePath();
                    fileInfo.setFileName(subjectDetailBean.data.getMaterialList().get(i).getFileName());
                    fileList.add(fileInfo);
                }
                addAdd();
                setGone(R.id.ll_layout_addfile_content);
                initAdapter();
            }
        } else if (requestCode == 255) {
            openActivity(DemandManageActivity.class, true);
        } else if (requestCode == 262) {
            // After a successful modify the screen just closes.
            finish();
        }
    }

    @OnClick({R.id.iv_publishdemand_projectclassify
            , R.id.iv_publishdemand_projectmajor
            , R.id.mShadowLayout_save
            , R.id.mShadowLayout
            , R.id.ll_publishdemand_place
            , R.id.ll_layout_addfile
            , R.id.ll_publishdemand_time
            , R.id.ll_publishdemand_projectdescribe})
    public void onClickPublishDemand(View view) {
        // Forwards the annotated clicks to the base class's onClick(View), and this activity
        // handles them by id in onClick(int) below.
        onClick(view);
    }

    @Override
    public void onClick(int resId) {
        super.onClick(resId);
        // The keyboard is hidden before any picker or screen change so it does not cover the
        // dialog.
        hideInputMethod();
        switch (resId) {
            case R.id.iv_publishdemand_projectclassify://项目分类
                selectCategory(mActivity, 300, llPublishdemandProjectclassify, R.id.tv_publishdemand_projectclassify);
                break;
            case R.id.iv_publishdemand_projectmajor://项目专业
                selectClassify(mActivity, 300, llPublishdemandProjectmajor, R.id.tv_publishdemand_projectmajor);
                break;
            // initView relabels this button as cancel, so it only closes the screen.
            case R.id.mShadowLayout_save:
                finish();
                break;
            case R.id.mShadowLayout:
                if (checkParam()) {
                    // Disabled until one of the network callbacks re-enables it, which blocks
                    // double submission.
                    setEnabledFalse(R.id.mShadowLayout);
                    getRequestProjectSingle(dataBean == null ? 255 : 262);
                }
                break;
            case R.id.ll_publishdemand_place:
                CommonUtils.selectPlace(mActivity, tvPublishdemandPlace, selectPlaceBean);
                break;
            case R.id.ll_layout_addfile:
                // This picker result comes back as 253. The same call in doOnItemClick passes 7
                // minus the list size in place of 5, which with the two tiles leaves room for five
                // files in all.
                CommonUtils.selectMultiFile(mActivity, 2, 5, 50 * 1024 * 1024L, 253);
                break;
            case R.id.ll_publishdemand_time:
                CommonUtils.showSelectTimeWithHHmm(mActivity, tvPublishdemandTime, getTvText(tvPublishdemandTime), null);
                break;
            case R.id.ll_publishdemand_projectdescribe:
                Bundle bundle = new Bundle();
                bundle.putString(SubjectDescribeActivity.DESCRIBE, getTvText(R.id.tv_publishdemand_projectdescribe));
                // The edited text comes back under request 252 and is applied in onActivityResult.
                openActivityForResult(SubjectDescribeActivity.class, 252, bundle);
                break;
        }
    }

    private boolean checkParam() {
        // Short-circuit evaluation means only the first missing field shows its message.
        if (isNotEmpty(getTvText(tvPublishdemandTime), "请选择招标截止时间")
                && isNotEmpty(selectPlaceBean.provinceId, "请选择项目所在地")
                && isNotEmpty(getTvText(R.id.tv_publishdemand_price), "请输入设计费用")
                && isNotEmpty(getTvText(R.id.tv_publishdemand_projectname), "请输入项目名称")
                && isNotEmpty(getTvText(R.id.tv_publishdemand_projectclassify), "请输入类别")
                && isNotEmpty(getTvText(R.id.tv_publishdemand_projectmajor), "请选择分类")
                && isNotEmpty(getTvText(R.id.tv_publishdemand_projectdescribe), "请输入项目描述")) {
            // the phone number is optional, but must have 11 digits when given
            if (areNotEmpty(getTvText(R.id.tv_publishdemand_phone))
                    && getTvText(R.id.tv_publishdemand_phone).length() != 11) {
                toast("请输入正确的手机号");
            } else if (checkFile()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tiles are set to the finished state, so only real attachments can fail this check. On
     * failure it also restarts the upload chain from index 0, which only picks up entries still
     * pending or failed.
     */
    private boolean checkFile() {
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).uploadState != 273) {
                toast("尚有附件未上传成功, 请稍后!");
                doUploadSubjectFiles(0);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled pickers and the description screen are ignored.
        if (resultCode == -1) {
            try {
                if (requestCode == 252) {
                    setTVText(data.getStringExtra(SubjectDescribeActivity.DESCRIBE)
                            , R.id.tv_publishdemand_projectdescribe);
                } else if (requestCode == 253) {
                    // The tiles must exist before the insert, or size minus two would be -2 and
                    // addAll would throw.
                    if (fileList.size() == 0) {
                        addAdd();
                    }
                    setGone(R.id.ll_layout_addfile_content);
                    List<FileInfo> fileList = data.getParcelableArrayListExtra(CommonConfig.fileList);
                    // For example [a, +, -] has size 3, so new files go in at index 1, giving [a,
                    // new…, +, -].
                    this.fileList.addAll(this.fileList.size() - 2, fileList);
                    // Picking files leaves delete mode for every entry.
                    for (int i = 0; i < this.fileList.size(); i++) {
                        this.fileList.get(i).isChecked = false;
                    }
                    initAdapter();
                    doUploadSubjectFiles(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks fileList from position, uploading only entries in state 0 or 275. Each callback moves
     * on to the next index, so uploads run one after another and never in parallel. It stops at
     * size minus two so the tiles are never uploaded. Each step calls initAdapter to refresh the
     * grid.
     */
    private void doUploadSubjectFiles(final int position) {
        try {
            initAdapter();
            if (position >= fileList.size() - 2) {
                return;
            }
            final FileInfo fileInfo = fileList.get(position);
            if (fileInfo.uploadState == 0 || fileInfo.uploadState == 275) {
                UploadFileUtils.uploadSubjectFile(mActivity, token, userAccount, fileInfo.getFilePath(), new UploadFileUtils.OnUploadFileListener() {
                    @Override
                    public void onSuccess(FileBean fileBean) {
                        try {
                            fileInfo.uploadState = 273;
                            fileInfo.uploadUrl = fileBean.getPath();
                            // The server path stored here is what getProjectReferenceMaterial
                            // later joins into the request.
                            doUploadSubjectFiles(position + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onProgress(long bytesWritten, long totalSize, int percent, String progressStr) {
                        try {
                            // Only a rising percentage updates the entry. onFail resets progress
                            // to 0, so a retried upload can report from zero again.
                            if (percent > fileInfo.progress) {
                                fileInfo.uploadState = 274;
                                fileInfo.progress = percent;
                                fileInfo.progressStr = progressStr;
                                initAdapter();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        try {
                            fileInfo.uploadState = 275;
                            fileInfo.progress = 0;
                            fileInfo.progressStr = "上传失败";
                            // A failure does not stop the chain. Later files still upload, and
                            // checkFile retries the failed ones on the next submit.
                            doUploadSubjectFiles(position + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Entries that are finished or already uploading are skipped.
                doUploadSubjectFiles(position + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the adapter once, bound to the shared fileList, in a five-column grid. Later calls
     * only notify it of changes, which is why callers invoke it after every edit to the list.
     */
    private void initAdapter() {
        try {
            if (quickAdapter != null) {
                quickAdapter.notifyDataSetChanged();
            } else {
                quickAdapter = new BaseQuickAdapter<FileInfo, BaseViewHolder>(R.layout.item_select_file_result, fileList) {
                    @Override
                    protected void convert(BaseViewHolder helper, FileInfo item) {
                        try {
                            doConvert(helper, item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                quickAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        try {
                            doOnItemClick(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                rvPublishdemandFile.setLayoutManager(new GridLayoutManager(mActivity, 5));
                rvPublishdemandFile.setAdapter(quickAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The "+" tile opens the picker for the remaining room. A size of 7 means five files plus the
     * two tiles, and size 4 allows three more. The "-" tile puts every entry into delete mode.
     */
    public void doOnItemClick(int position) {
        FileInfo fileInfo = fileList.get(position);
        if ("+".equals(fileInfo.getSuffix())) {
            if (fileList.size() == 7) {
                toast("最大只能选择5个文件!");
            } else {
                CommonUtils.selectMultiFile(mActivity, 2, 7 - fileList.size(), 50 * 1024 * 1024L, 253);
            }
        } else if ("-".equals(fileInfo.getSuffix())) {
            for (int i = 0; i < fileList.size(); i++) {
                fileList.get(i).isChecked = true;
            }
            initAdapter();
        }
    }

    private void doConvert(BaseViewHolder helper, final FileInfo fileInfo) {
        // setGone hides a view when its flag is true. The delete icon shows only in delete mode,
        // the overlay is hidden once an upload has finished, the progress bar is hidden after a
        // failure, and the failure text shows only after a failure.
        helper.setText(R.id.tv_select_file_result, showStr(fileInfo.getFileName()))
                .setGone(R.id.iv_select_file_result_delete, !fileInfo.isChecked)
                .setGone(R.id.rl_select_file_result, fileInfo.uploadState == 273)
                .setGone(R.id.pb_select_file_result, fileInfo.uploadState == 275)
                .setGone(R.id.tv_select_file_result_fail, fileInfo.uploadState != 275);
        ((RoundnessProgressBar) helper.getView(R.id.pb_select_file_result)).setProgress(fileInfo.progress);

        ImageView imageView = helper.getView(R.id.iv_select_file_result);
        // Tiles always hide the delete icon, even in delete mode, so they cannot be removed and
        // the size-minus-two rule holds.
        if ("+".equals(fileInfo.getSuffix())) {
            Glide.with(mActivity).load(R.mipmap.add_attach).into(imageView);
            helper.setGone(R.id.iv_select_file_result_delete, true);
        } else if ("-".equals(fileInfo.getSuffix())) {
            Glide.with(mActivity).load(R.mipmap.delete_attach).into(imageView);
            helper.setGone(R.id.iv_select_file_result_delete, true);
        } else {
            if (FileUtil.getFileIsImage(fileInfo.getFileName()) || FileUtil.getFileIsVideo(fileInfo.getFileName())) {
                // A local path is used while it exists. Entries loaded from an existing demand
                // have only a server path, which gets the base URL in front of it.
                Glide.with(mActivity).load(areNotEmpty(fileInfo.getFilePath()) ? fileInfo.getFilePath() : Api.URL_BASE + fileInfo.uploadUrl).into(imageView);
            } else {
                Glide.with(mActivity).load(FileUtil.getFileTypeImageId2(mActivity, fileInfo.getFileName())).into(imageView);
            }
        }

        imageView = helper.getView(R.id.iv_select_file_result_delete);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing every attachment leaves just the two tiles, which serialize to "".
                fileList.remove(fileInfo);
                initAdapter();
            }
        });
    }

    /**
     * Appends the "+" and "-" tiles in that order. They are marked finished so checkFile passes
     * them, and their suffixes are how doConvert and doOnItemClick tell them apart from files.
     */
    private void addAdd() {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setSuffix("+");
        fileInfo.uploadState = 273;
        fileList.add(fileInfo);
        fileInfo = new FileInfo();
        fileInfo.setSuffix("-");
        fileInfo.uploadState = 273;
        fileList.add(fileInfo);
    }

}
