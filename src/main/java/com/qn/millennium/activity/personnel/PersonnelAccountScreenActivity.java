/*
 * Filter screen for the account list, offering account status and role choices, each as a list
 * that starts with a 全部 entry. initData marks the entries that match the current paramsBean values
 * and fills the two RecyclerViews. Confirming sets the title 账号管理 and returns OK.
 */
package com.qn.millennium.activity.personnel;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qn.millennium.R;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.config.CommonConfig;

import java.util.List;

/**
 * 人事
 */
public class PersonnelAccountScreenActivity extends BasePersonnelScreenActivity {

    @BindView(R.id.rv_personnel_accountmanage_screen_accountstatus)
    RecyclerView rvPersonnelAccountmanageScreenAccountstatus;
    @BindView(R.id.rv_personnel_accountmanage_screen_roleid)
    RecyclerView rvPersonnelAccountmanageScreenRoleid;

    /**
     * Both lists are built when the activity is created; initData then inserts the 全部 entry at
     * index 0, shifting every option down by one.
     */
    public List<FieldBean> accountStateList = CommonConfig.getAccountState();
    public List<FieldBean> accountRoleList = CommonConfig.getAccountRole();

    @Override
    public void initView() {
        super.initView();
        initTitle("筛选");
    }

    @Override
    public void initData(){
        super.initData();
        accountStateList.add(0,CommonConfig.getCategoryBean("全部"));
        checkScreenState(accountStateList,paramsBean.accountStatus);
        initRecyclerView(rvPersonnelAccountmanageScreenAccountstatus,accountStateList, 9);
        accountRoleList.add(0,CommonConfig.getCategoryBean("全部"));
        checkScreenState(accountRoleList,paramsBean.roleId);
        initRecyclerView(rvPersonnelAccountmanageScreenRoleid,accountRoleList, 10);
    }

    @Override
    public void doPersonnelConfirm() {
        super.doPersonnelConfirm();
        // A result is set only when checkParam passes; otherwise the screen stays open.
        if(checkParam()){
            paramsBean.title = "账号管理";
            setResultOK();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_accountmanage_screen;
    }
}
