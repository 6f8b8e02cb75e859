/*
 * Lets the user reject entry-audit records. The screen takes the selected records as JSON from the
 * intent, lets the user pick a reject reason from a popup and type a short description, and checks
 * that both are filled in. It then sends request 316, which rejects either every record
 * (all-select mode) or only the checked ones. checkParams must fill commonRequestBean before
 * getApiServiceMethod reads it. When request 316 succeeds, the screen returns RESULT_OK and
 * closes.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.PersonnelRecordsDTO;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 描述:入库管理-审核-菜单操作
 */
public class PersonnelEntryAuditOperationActivity extends BaseSimpleActivity {
    @BindView(R.id.tv_personnelentryauditoperation)
    TextView tvPersonnelEntryauditOperation;
    @BindView(R.id.ll_personnelentryauditoperation)
    LinearLayout llPersonnelEntryauditOperation;

    /**
     * Read from the intent only when the JSON extra is non-empty. When true, request 316 sends 1
     * and a null id array instead of the checked ids.
     */
    private boolean allSelectState;//是否全选的状态
    /**
     * Replaced by the list parsed from the intent; if that extra is missing or empty it stays
     * empty, and getEntryIds then yields an empty array.
     */
    public List<PersonnelRecordsDTO> commonMultiBeans = new ArrayList<>();
    /**
     * Written by checkParams just before request 316, so the service call always carries the text
     * shown on screen at confirm time.
     */
    public CommonRequestBean commonRequestBean = new CommonRequestBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_entryaudit_operation;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("驳回");
        setTVText("取消", new int[]{R.id.tv_entry_delete});
        setTVText("确定", new int[]{R.id.tv_entry_save});

        // Extras can be null when the screen is opened without a bundle; the list then stays empty
        // and allSelectState stays false.
        if (getIntent().getExtras() != null) {
            String personnelEntryAudit = getIntent().getExtras().getString(Api.personnelEntryAudit);
            if (areNotEmpty(personnelEntryAudit)) {
                allSelectState = getIntent().getExtras().getBoolean("allSelectState");
                commonMultiBeans = JSON.parseArray(personnelEntryAudit, PersonnelRecordsDTO.class);
            }
        }

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int dataFlag) {
        // 316 is the same flag that onClick sends and doNetSuccess checks, tying the reject
        // request to its success handling.
        if (dataFlag == 316) {
            try {
                // Example: three records, two checked, allSelectState false gives (token, 0, [id1,
                // id2], 2, reason, description); with allSelectState true it gives (token, 1,
                // null, 2, ...). Any exception, such as a non-numeric entry id, is caught and
                // falls through to super.
                return myService.entryAuditOperation(token, allSelectState ? 1L : 0L, allSelectState ? null : getEntryIds(), 2L,
                        commonRequestBean.rejectReasons, commonRequestBean.reasonsDescribe);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getApiServiceMethod(myService, dataFlag);
    }

    /*封装入库ids*/
    private Long[] getEntryIds() {
        // Keeps only records with isCheck set, parsing each entry id with Long.valueOf, then
        // copies them into a Long[] for the service call; no checked records gives an empty array.
        List<Long> entryIds = new ArrayList<>();
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            PersonnelRecordsDTO personnelRecordsDTO = commonMultiBeans.get(i);
            if (personnelRecordsDTO.isCheck) {
                entryIds.add(Long.valueOf(personnelRecordsDTO.getEntryId()));
            }
        }
        Long[] longIds = new Long[entryIds.size()];
        for (int j = 0; j < entryIds.size(); j++) {
            longIds[j] = entryIds.get(j);
        }
        return longIds;
    }

    @Override
    public void doNetSuccess(String s, int dataFlag, CommonBean commonBean) {
        super.doNetSuccess(s, dataFlag, commonBean);
        if (dataFlag == 316) {
            //入库审核-驳回，成功
            setResult(RESULT_OK);
            // setResult runs before onBackPressed so the caller receives RESULT_OK when this
            // screen finishes.
            onBackPressed();
        }
    }

    @Override
    @OnClick({R.id.tv_personnelentryauditoperation, R.id.iv_personnelentryauditoperation, R.id.tv_entry_delete, R.id.tv_entry_save})
    public void onClick(View view) {
        switch (view.getId()) {
            // The text and the icon open the same reason popup, anchored on the layout; the chosen
            // classifyName is written into the text view that checkParams later reads.
            case R.id.tv_personnelentryauditoperation:
            case R.id.iv_personnelentryauditoperation:
                //驳回原因
                PopWindowUtils.showSubjectPop(context, llPersonnelEntryauditOperation, LinearLayout.LayoutParams.WRAP_CONTENT,
                        CommonConfig.getPersonnelEntryAuditOperationReason(), new PopWindowUtils.OnSelectSubjectListener() {
                            @Override
                            public void onSubjectClick(FieldBean fieldBean) {
                                setTVText(fieldBean.classifyName, new TextView[]{tvPersonnelEntryauditOperation});
                            }
                        });
                break;
            case R.id.tv_entry_delete:
                // Cancel closes without setting a result.
                onBackPressed();
                break;
            case R.id.tv_entry_save:
                // The request is sent only when both the reason and the description are non-empty.
                if (checkParams()) {
                    getRequestLibrarySingle(316);
                }
                break;
        }
    }

    /*判空*/
    private boolean checkParams() {
        // The && stops at the first empty field, so the description is not checked until a reason
        // has been chosen.
        commonRequestBean.rejectReasons = getTvText(R.id.tv_personnelentryauditoperation);
        commonRequestBean.reasonsDescribe = getTvText(R.id.tv_personnelentryauditoperation_reasonsdescribe);
        return isNotEmpty(commonRequestBean.rejectReasons, "请先选择驳回原因!") && isNotEmpty(commonRequestBean.reasonsDescribe, "请先输入简述!");
    }
}
