/*
 * Collects an account name, department, phone number and role for a new department account and
 * submits them with a single request under flag 329. Tapping the title's right button validates
 * the four inputs in order and caches them in fields. getApiServiceMethod then turns the shown
 * role label into an id and builds the accountOperation call from those cached fields. The
 * department picker uses a list loaded on demand with flag 299, and the role picker uses the fixed
 * list from CommonConfig. A successful save shows a toast and closes the screen.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 新增部门账号: 账号, 所属科室, 手机号, 角色 (accountOperation, operationType 1)
 */
public class PersonnelAccountAddActivity extends BasePersonnelActivity {

    @BindView(R.id.et_personnel_accountadd_account)
    TextView etPersonnelAccountaddAccount;
    @BindView(R.id.ll_personnel_accountadd_department)
    LinearLayout llPersonnelAccountaddDepartment;
    @BindView(R.id.tv_personnel_accountadd_department)
    TextView tvPersonnelAccountaddDepartment;
    @BindView(R.id.et_personnel_accountadd_phone)
    TextView etPersonnelAccountaddPhone;
    @BindView(R.id.ll_personnel_accountadd_role)
    LinearLayout llPersonnelAccountaddRole;
    @BindView(R.id.tv_personnel_accountadd_role)
    TextView tvPersonnelAccountaddRole;

    /**
     * Filled by doTitleRightListener and, for roleId, by getApiServiceMethod; they must be set
     * before the request under flag 329 is built.
     */
    private String account, departmentName, phone, roleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_accountadd;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("新增账号", "保存");
        selectDepartmentState = true;
        // Restricts the phone field's input through the base helper.
        setEditTextInputNum(R.id.et_personnel_accountadd_phone);
    }

    @Override
    public void doTitleRightListener() {
        // Values are copied into fields here because getApiServiceMethod reads them later, once
        // the request for flag 329 is built.
        account = getTvText(etPersonnelAccountaddAccount);
        departmentName = getTvText(tvPersonnelAccountaddDepartment);
        phone = getTvText(etPersonnelAccountaddPhone);
        // The && chain short-circuits, so only the first missing input's toast is shown and
        // nothing is sent; the role is checked by its visible text only, and its id is worked out
        // later.
        if (isNotEmpty(account, "请先输入账号!")
                && isNotEmpty(departmentName, "请先选择所属科室!")
                && isNotEmpty(phone, "请先输入手机号!")
                && isNotEmpty(getTvText(tvPersonnelAccountaddRole), "请先选择角色!")) {
            // Flag 329 is the value that getApiServiceMethod and doNetSuccess match for this save.
            getRequestLibrarySingle(329);
        }
    }

    @OnClick({R.id.tv_personnel_accountadd_department, R.id.tv_personnel_accountadd_role})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.tv_personnel_accountadd_department:
                // If the department list is still empty, this tap does not open a picker: it shows
                // a wait toast and starts the 299 request.
                if (selectDepartmentList.size() > 0) {
                    CommonUtils.selectCommonText(mActivity, llPersonnelAccountaddDepartment, tvPersonnelAccountaddDepartment, selectDepartmentList);
                } else {
                    toast("请稍后, 正在查询...");
                    getRequestLibrary(299);
                }
                break;
            case R.id.tv_personnel_accountadd_role:
                // The role picker reads from the same CommonConfig list that getRoleId searches,
                // so a picked label normally has a matching id.
                CommonUtils.selectCommonText(mActivity, llPersonnelAccountaddRole, tvPersonnelAccountaddRole, CommonConfig.getAccountRole());
                break;
        }
    }

    /** 角色以在 CommonConfig.getAccountRole() 中的 id 发送 */
    private String getRoleId() {
        // Finds the role whose classifyName equals the shown text and returns its id as a string;
        // for example, a shown label whose entry has id 3 gives "3". If no entry matches, the raw
        // text is sent instead.
        List<FieldBean> roles = CommonConfig.getAccountRole();
        for (FieldBean role : roles) {
            if (role.classifyName.equals(getTvText(tvPersonnelAccountaddRole))) {
                return String.valueOf(role.id);
            }
        }
        return getTvText(tvPersonnelAccountaddRole);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int flag) {
        if (flag == 329) {
            roleId = getRoleId();
            // Positional values 1L and 0L and a null id array are sent with the cached account,
            // department name, phone and resolved role id.
            return service.accountOperation(token, 1L, 0L, null, account, departmentName, phone, roleId);
        }
        return super.getApiServiceMethod(service, flag);
    }

    @Override
    public void doNetSuccess(String json, int flag, CommonBean commonBean) {
        // The base handler runs first, and only the 329 save closes the screen.
        super.doNetSuccess(json, flag, commonBean);
        if (flag == 329) {
            toast("新增成功");
            finish();
        }
    }
}
