/*
 * Edits the post section of an entry record: department, region, major and work length. Typing a
 * department triggers a request with flag 300 after a short pause, and its reply fills the region
 * field, or clears it on error. When the screen opens on an existing post record, the fields are
 * prefilled and saving becomes an update (operationType 2) of that record's id. On save,
 * checkParam copies the view texts into commonRequestBean and checks them, and getApiServiceMethod
 * builds the save call from those fields under module 2 and flag 302.
 */
package com.qn.millennium.activity.personnel;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.SelectRegionBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.PopWindowUtils;

import retrofit2.Call;

public class EntryPostActivity extends BaseEntryEditActivity {

    @BindView(R.id.tv_entrypost_department)
    EditText tvEntrypostDepartment;
    @BindView(R.id.ll_entrypost_department)
    LinearLayout llEntrypostDepartment;
    @BindView(R.id.tv_entrypost_region)
    TextView tvEntrypostRegion;
    @BindView(R.id.tv_entrypost_major)
    EditText tvEntrypostMajor;
    @BindView(R.id.ll_entrypost_major)
    LinearLayout llEntrypostMajor;
    @BindView(R.id.tv_entrypost_worklength)
    TextView tvEntrypostWorklength;
    @BindView(R.id.ll_entrypost_worklength)
    LinearLayout llEntrypostWorklength;
    /**
     * Holds the classifyName of the last department picked from the popup list.
     */
    private String departmentName;
    /**
     * Filled from the views by checkParam and read when the save request is built; one instance is
     * reused across saves.
     */
    private CommonRequestBean commonRequestBean = new CommonRequestBean();
    /**
     * Gates the region lookup in the department watcher; it is turned off while an existing record
     * is prefilled, so a fresh lookup does not replace the stored region.
     */
    private boolean getRegionState = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrypost;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("岗位基本资料", "保存");
        tvEntrypostDepartment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Cancels every callback still pending on this handler, so quick edits end in one
                // lookup: three keystrokes 100 ms apart post three runs, and only the last fires,
                // 252 ms after the final keystroke.
                mBasisHandler.removeCallbacksAndMessages(null);
                mBasisHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An emptied department clears the region instead of querying for it.
                        if (TextUtils.isEmpty(s.toString()))
                            setTVText("", tvEntrypostRegion);
                        else {
                            // The flag is read when the delayed run fires, not when the text
                            // changed, which lets the prefill window below suppress the lookup.
                            if(getRegionState)
                                getRequestLibrary(300);
                        }
                    }
                }, 252);
            }
        });
        selectMajorState = true;
        selectDepartmentState = true;
        // Only an existing post record switches the screen to confirm mode: the right title action
        // is hidden, the confirm block is shown, and saves target this record's id as an update.
        if (selectEntryInfoBean != null && selectEntryInfoBean.getData() != null && selectEntryInfoBean.getData().getEntryPost() != null) {
            setGone(tv_base_right);
            setVisible(R.id.ll_entry_confirm_content);
            operationType = 2;
            id = selectEntryInfoBean.getData().getEntryPost().getId();
            // Setting the department text below fires the watcher; its run 252 ms later sees the
            // flag off and does nothing, and the flag comes back at 552 ms, after that run.
            getRegionState = false;
            setTVText(selectEntryInfoBean.getData().getEntryPost().getDepartment(), tvEntrypostDepartment);
            setTVText(selectEntryInfoBean.getData().getEntryPost().getRegion(), tvEntrypostRegion);
            setTVText(selectEntryInfoBean.getData().getEntryPost().getMajor(), tvEntrypostMajor);
            setTVText(selectEntryInfoBean.getData().getEntryPost().getWorkLength(), tvEntrypostWorklength);
            // A separate Handler is used so a department edit inside the 552 ms cannot cancel this
            // reset through the watcher's removeCallbacksAndMessages.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getRegionState = true;
                }
            }, 552);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Module 2 identifies this record type, and getApiServiceMethod matches flag 302 against
        // saveFlag to build the save.
        operationModule = 2;
        saveFlag = 302;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        // The region lookup is keyed by the department text as it stands when the request is
        // built.
        if (flag == 300) {
            return myService.selectRegionBydepartment(token, getTvText(tvEntrypostDepartment));
        } else if (flag == saveFlag) {
            loge(operationModule + " - " + operationType + " - " + id + " - " + commonRequestBean.department + " - " + commonRequestBean.region + " - " + commonRequestBean.region.length() + " - " + commonRequestBean.major + " - 2 - " + commonRequestBean.major.length() + " - " + commonRequestBean.workLength);
            // Sends the values from the last checkParam run rather than the live views.
            return myService.entryInfoOperationPost(token, operationModule, operationType, id, commonRequestBean.department, commonRequestBean.region, commonRequestBean.major, commonRequestBean.workLength);
        }
        // Other flags, such as the 299 and 301 list requests issued from onClick, fall through to
        // the base class.
        return super.getApiServiceMethod(myService, flag);
    }

    @Override
    public void doNetSuccess(String json, int flag, CommonBean commenBean) {
        // The base class handles the reply first; the region text is set only for flag 300
        // replies.
        super.doNetSuccess(json, flag, commenBean);
        if (flag == 300) {
            setTVText(JSON.parseObject(json, SelectRegionBean.class).getData().getRegionName(), tvEntrypostRegion);
        }
    }

    @Override
    public void doNetError(String json, int flag, CommonBean commenBean) {
        super.doNetError(json, flag, commenBean);
        // A failed lookup leaves the region blank rather than showing a value for a previous
        // department.
        if (flag == 300)
            setTVText("", tvEntrypostRegion);
    }

    /**
     * The annotation lists the ids whose taps reach this method; the per-id handling is in
     * onClick(int) below.
     */
    @OnClick({R.id.iv_entrypost_department, R.id.iv_entrypost_major, R.id.tv_entrypost_worklength, R.id.iv_entrypost_worklength})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.iv_entrypost_department:
                // With no department list loaded yet, a tap only requests it (flag 299) and asks
                // the user to wait; a later tap opens the popup.
                if (selectDepartmentList.size() > 0) {
                    PopWindowUtils.showSubjectPop(context, llEntrypostDepartment, LinearLayout.LayoutParams.WRAP_CONTENT, selectDepartmentList, new PopWindowUtils.OnSelectSubjectListener() {
                        @Override
                        public void onSubjectClick(FieldBean bean) {
                            // Writing the chosen name into the field fires the department watcher,
                            // so a pick also looks up its region.
                            tvEntrypostDepartment.setText(bean.classifyName);
                            departmentName = bean.classifyName;
                        }
                    });
                } else {
                    toast("请稍后, 正在查询...");
                    getRequestLibrary(299);
                }
                break;
            case R.id.iv_entrypost_major:
                // Same pattern as the department: an empty major list is requested with flag 301
                // instead of being shown.
                if (selectMajorList.size() > 0) {
                    CommonUtils.selectCommonText(mActivity, llEntrypostMajor, tvEntrypostMajor, selectMajorList);
                } else {
                    toast("请稍后, 正在查询...");
                    getRequestLibrary(301);
                }
                break;
            case R.id.iv_entrypost_worklength:
            case R.id.tv_entrypost_worklength:
                // Both the arrow and the text open the fixed work-length list from CommonConfig.
                CommonUtils.selectCommonText(mActivity, llEntrypostWorklength, tvEntrypostWorklength, CommonConfig.getWorkLengthList());
                break;
        }
    }

    @Override
    public boolean checkParam() {
        try {
            // All four fields are copied before any check, so commonRequestBean is updated even
            // when validation fails.
            commonRequestBean.department = getTvText(tvEntrypostDepartment);
            commonRequestBean.region = getTvText(tvEntrypostRegion);
            commonRequestBean.major = getTvText(tvEntrypostMajor);
            commonRequestBean.workLength = getTvText(tvEntrypostWorklength);
            // The && chain stops at the first empty field, so only that field's message is used;
            // region is copied but not required.
            return isNotEmpty(commonRequestBean.department, "请先输入部门/分公司!")
                    && isNotEmpty(commonRequestBean.major, "请先输入从事专业!")
                    && isNotEmpty(commonRequestBean.workLength, "请先输入工作年限!")
                    ;
        } catch (Exception e) {
            // Any exception while collecting or checking aborts the save by returning false.
            e.printStackTrace();
        }
        return false;
    }
}
