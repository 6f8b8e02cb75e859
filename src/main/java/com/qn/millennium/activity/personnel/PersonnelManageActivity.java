/*
 * Hub page for personnel work. Five tiles bound with @OnClick each open one sub-page: entry audit,
 * personnel info, contracts, titles (which goes to the title search page) and accounts. A tap
 * reaches onClick(View), is passed to the base, and the id is matched in onClick(int).
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;

/**
 * 人员管理(公司端): 入职审核, 人员信息, 合同管理, 职称管理, 账号管理
 */
public class PersonnelManageActivity extends BaseSimpleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_manage;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("人员管理");
    }

    @OnClick({R.id.ll_personnel_manage_entryaudit, R.id.ll_personnel_manage_info, R.id.ll_personnel_manage_contract,
            R.id.ll_personnel_manage_technical, R.id.ll_personnel_manage_account})
    public void onClick(View view) {
        // Only forwards to the base; the id switch below does the routing.
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // An id with no matching case does nothing.
        switch (viewId) {
            case R.id.ll_personnel_manage_entryaudit: // 入职审核
                openActivity(PersonnelEntryAuditActivity.class);
                break;
            case R.id.ll_personnel_manage_info: // 人员信息管理
                openActivity(PersonnelInfoManageActivity.class);
                break;
            case R.id.ll_personnel_manage_contract: // 合同管理
                openActivity(PersonnelContractManageActivity.class);
                break;
            case R.id.ll_personnel_manage_technical: // 职称管理
                openActivity(PersonnelTechnicalSearchActivity.class);
                break;
            case R.id.ll_personnel_manage_account: // 账号管理
                openActivity(PersonnelAccountManageActivity.class);
                break;
        }
    }
}
