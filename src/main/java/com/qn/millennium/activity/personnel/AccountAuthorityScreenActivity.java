/*
 * Builds the filter page for the account authority list. Two option lists, account status and
 * role, each start with a 全部 entry, are marked from the current paramsBean values and shown in
 * their RecyclerViews. On confirm, if checkParam() passes, the page sets the result title and
 * returns the parameters through setResultOK().
 */
package com.qn.millennium.activity.personnel;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qn.millennium.R;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.config.CommonConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号权限管理-筛选: 账号状态, 角色 (layout shared with the account list's filter)
 */
public class AccountAuthorityScreenActivity extends BasePersonnelScreenActivity {

    @BindView(R.id.rv_personnel_accountmanage_screen_accountstatus)
    RecyclerView rvPersonnelAccountmanageScreenAccountstatus;
    @BindView(R.id.rv_personnel_accountmanage_screen_roleid)
    RecyclerView rvPersonnelAccountmanageScreenRoleid;

    /**
     * Filled from CommonConfig.getAccountState(). initData inserts 全部 at index 0, so every status
     * option moves down by one position.
     */
    public List<FieldBean> accountStateList = CommonConfig.getAccountState();
    public List<FieldBean> roleList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        initTitle("筛选");
    }

    @Override
    public void initData() {
        super.initData();
        accountStateList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(accountStateList, paramsBean.accountStatus);
        initRecyclerView(rvPersonnelAccountmanageScreenAccountstatus, accountStateList, 9);
        // The roles are fixed names. AccountAuthoritySearchActivity turns the three names into ids
        // "1" to "3" and turns 全部 into an empty id.
        roleList.add(CommonConfig.getCategoryBean("全部"));
        roleList.add(CommonConfig.getCategoryBean("人事管理员"));
        roleList.add(CommonConfig.getCategoryBean("技术岗位管理员"));
        roleList.add(CommonConfig.getCategoryBean("设计任务管理员"));
        checkScreenState(roleList, paramsBean.roleId);
        initRecyclerView(rvPersonnelAccountmanageScreenRoleid, roleList, 10);
    }

    @Override
    public void doPersonnelConfirm() {
        super.doPersonnelConfirm();
        if (checkParam()) {
            // The non-empty title is what makes the search page send an empty keyword and search
            // on the filters alone.
            paramsBean.title = "账号权限管理";
            setResultOK();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_accountmanage_screen;
    }
}
