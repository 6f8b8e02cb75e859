/*
 * Submits an entry record for review to a department the user picks. initView reads the entry-info
 * JSON from the intent. initData shows the cached department list and then requests it again under
 * flag 335. Tapping the department text or icon opens SelectHumanDepartmentActivity with request
 * code 252. onActivityResult stores the picked department in departmentData. Submit is refused
 * while departmentData is null; otherwise it sends request 314 with the entry's personal-info id,
 * the department id and the message text, and finishes on success. getApiServiceMethod and
 * doNetSuccess must use the same flag numbers.
 */
package com.qn.millennium.activity.personnel;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.SelectDepartmentBean;
import com.qn.millennium.bean.SelectEntryInfoBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;

import retrofit2.Call;

/**
 * 提交审核
 */
public class EntrySubmitActivity extends BaseSimpleActivity {
    @BindView(R.id.ll_entrysubmit_departmentname)
    LinearLayout llEntrysubmitDepartmentname;
    @BindView(R.id.tv_entrysubmit_departmentname)
    TextView tvEntrysubmitDepartmentname;

    /**
     * Parsed from the intent in initView and stays null when there are no extras. It supplies the
     * entry personal-info id that request 314 sends.
     */
    private SelectEntryInfoBean selectEntryInfoBean;
    /**
     * Null until a department comes back from the picker. Submit checks it before sending.
     */
    private SelectDepartmentBean.DataDTO departmentData;

    @Override
    public void initView() {
        super.initView();

        //初始化标题栏
        initTitle("提交审核");
        //初始设置
        setTVText("取消", R.id.tv_entry_delete);
        // Relabels the shared delete and save buttons as cancel and submit. onClick still switches
        // on their original ids.
        setTVText("提交", R.id.tv_entry_save);

        if (getIntent().getExtras() != null) {
            // Parses the JSON string stored under CommonConfig.entryInfo into the bean.
            selectEntryInfoBean = JSON.parseObject(getIntent().getExtras().getString(CommonConfig.entryInfo), SelectEntryInfoBean.class);
        }
    }

    @Override
    public void initData() {
        super.initData();

        //从缓存中读取部门信息
        initDepartmentCacheData();

        //初始化部门信息
        getRequestLibrary(335);
    }

    /**
     * 从缓存中读取部门信息
     */
    private void initDepartmentCacheData() {
        // The cache is keyed by the Api.selectHumanDepartment constant, the same key doNetSuccess
        // writes under.
        String resultJsonStr = cacheDataDbManager.getFirstDataByType(Api.selectHumanDepartment);
        // Passes null as the bean so doNetSuccess treats the data as cached and does not write it
        // back.
        if (areNotEmpty(resultJsonStr)) {
            //找到数据就需要显示出来
            doNetSuccess(resultJsonStr, 335, null);
        }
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
        // Each flag here must match a branch in doNetSuccess.
        if (flag == 335) {
            return service.selectHumanDepartment(token, "");
        } else if (flag == 314) {
            loge(selectEntryInfoBean.getData().getEntryPersonalInfo().getId() + " " + departmentData.getId() + " " + getTvText(R.id.et_entrysubmit_message));
            // departmentData is not null here, because onClick only starts request 314 after its
            // null check. The message is read from the field when the request is built.
            return service.entrySubmit(token, selectEntryInfoBean.getData().getEntryPersonalInfo().getId(), departmentData.getId(), getTvText(R.id.et_entrysubmit_message));
        }
        // Any other flag is handled by the base class.
        return super.getApiServiceMethod(service, flag);
    }

    /**
     * 请求数据成功
     *
     * @param result 请求的结果集
     * @param flag   接口标识
     * @param o      请求数据成功之后，需要传递回来的数据，此处为请求数据的bean...需要根据实际情况谨慎使用
     */
    @Override
    public void doNetSuccess(String result, int flag, CommonBean o) {
        super.doNetSuccess(result, flag, o);
        if (flag == 335) {
            SelectDepartmentBean selectDepartmentBean = JSON.parseObject(result, SelectDepartmentBean.class);
            // Only a non-empty department list is cached, so a response with an empty list leaves
            // the earlier cache in place.
            if (areNotEmptyList(selectDepartmentBean.getData())) {
                if (o != null) {
                    //说明是网络数据,因此需要全部保存网络数据
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, result, Api.selectHumanDepartment);
                }
            }
        } else if (flag == 314) {
            // A successful submit closes the screen without setting a result.
            finish();
        }
    }

    /**
     * 此处为上端统一配置控件点击事件
     *
     * @param v 控件
     */
    @OnClick({R.id.tv_entrysubmit_departmentname, R.id.iv_entrysubmit_departmentname, R.id.tv_entry_delete, R.id.tv_entry_save})
    @Override
    public void onClick(View v) {
        // The department text and the department icon share one case, so either opens the picker.
        switch (v.getId()) {
            case R.id.iv_entrysubmit_departmentname:
            case R.id.tv_entrysubmit_departmentname:
                // Request code 252 must match the check in onActivityResult.
                openActivityForResult(SelectHumanDepartmentActivity.class, 252);
                break;
            case R.id.tv_entry_delete:
                // Cancel behaves exactly like the back button.
                onBackPressed();
                break;
            case R.id.tv_entry_save:
                // Shows a toast and returns early, so request 314 is never built without a
                // department.
                if (departmentData == null) {
                    toast("请先选择审核对象!");
                    return;
                }
                getRequestLibrarySingle(314);
                break;
        }
    }

    /**
     * onActivityResult
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepts a result that has RESULT_OK and non-null data. A cancelled picker keeps the
        // earlier choice.
        if (requestCode == 252 && RESULT_OK == resultCode && data != null) {
            try {
                // If parsing throws, the catch below prints it and departmentData keeps its
                // earlier value.
                departmentData = JSON.parseObject(data.getStringExtra(Api.selectHumanDepartment), SelectDepartmentBean.DataDTO.class);
                // Shows the name with an "@" prefix, so a department named Sales is shown as
                // "@Sales".
                setTVText("@" + departmentData.getDepartmentName(), R.id.tv_entrysubmit_departmentname);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取加载的Layout  ID
     *
     * @return int
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrysubmit;
    }
}
