/*
 * Filter screen for the contract list. It shows chip lists for contract state, period type and
 * department, plus a start time and an end time, and pre-selects whatever paramsBean already
 * holds. On confirm it writes the choices back and returns RESULT_OK. The base class drives the
 * lifecycle: initView, setTime and initData set up the page, doSelectDepartmentSuccess is called
 * once departments arrive, and doPersonnelConfirm runs checkParam before setResultOK. Each list
 * gets a leading 全部 entry, so the first chip always means no filter.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同管理-筛选: 合同状态, 期限类型, 所属科室, 起止时间
 */
public class PersonnelContractScreenActivity extends BasePersonnelScreenActivity {

    @BindView(R.id.tv_personnel_contractmanage_screen_starttime)
    TextView tvPersonnelContractmanageScreenStarttime;
    @BindView(R.id.tv_personnel_contractmanage_screen_endtime)
    TextView tvPersonnelContractmanageScreenEndtime;
    @BindView(R.id.rv_personnel_contractmanage_screen_contractstate)
    RecyclerView rvPersonnelContractmanageScreenContractstate;
    @BindView(R.id.rv_personnel_contractmanage_screen_periodtype)
    RecyclerView rvPersonnelContractmanageScreenPeriodtype;
    @BindView(R.id.rv_personnel_contractmanage_screen_department)
    RecyclerView rvPersonnelContractmanageScreenDepartment;

    /**
     * Filled in initData: 全部 comes first, then the three states in the order they are added.
     */
    public List<FieldBean> contractStateList = new ArrayList<>();
    /**
     * Taken from CommonConfig when the activity is constructed; initData inserts 全部 at index 0
     * before the list is shown.
     */
    public List<FieldBean> periodTypeList = CommonConfig.getPeriodTypeList();

    @Override
    public void initView() {
        super.initView();
        initTitle("筛选");
        // Set on the base class after super.initView(); the department chips are built only when
        // doSelectDepartmentSuccess is called back.
        selectDepartmentState = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_contractmanage_screen;
    }

    /**
     * Restores times kept in paramsBean from an earlier filter. A non-empty value is written into
     * its TextView and the background switches to the filled style; an empty value leaves the view
     * as the layout drew it.
     */
    @Override
    public void setTime() {
        super.setTime();
        if (areNotEmpty(paramsBean.startTime)) {
            setTVText(paramsBean.startTime, new TextView[]{tvPersonnelContractmanageScreenStarttime});
            tvPersonnelContractmanageScreenStarttime.setBackgroundResource(R.drawable.bg_tv_cicle_library_starttime);
        }
        if (areNotEmpty(paramsBean.endTime)) {
            setTVText(paramsBean.endTime, new TextView[]{tvPersonnelContractmanageScreenEndtime});
            tvPersonnelContractmanageScreenEndtime.setBackgroundResource(R.drawable.bg_tv_cicle_library_starttime);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // 合同状态 1:已生效 2:待转正 3:待续签 (as the contract list shows them)
        contractStateList.add(CommonConfig.getCategoryBean("全部"));
        contractStateList.add(CommonConfig.getCategoryBean("已生效"));
        contractStateList.add(CommonConfig.getCategoryBean("待转正"));
        contractStateList.add(CommonConfig.getCategoryBean("待续签"));
        // Marks the chip that matches paramsBean.contractState before the adapter is built, so the
        // earlier choice shows as selected when the page opens.
        checkScreenState(contractStateList, paramsBean.contractState);
        initRecyclerView(rvPersonnelContractmanageScreenContractstate, contractStateList, 4);
        // Inserted at 0 so 全部 is the first chip here too; checkScreenState then runs on the final
        // list, so the positions include it.
        periodTypeList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(periodTypeList, paramsBean.periodType);
        initRecyclerView(rvPersonnelContractmanageScreenPeriodtype, periodTypeList, 11);
    }

    @Override
    public void doSelectDepartmentSuccess() {
        // The base fills selectDepartmentList first. 全部 is then put in front, and the saved
        // department is matched after the insert so it lands on the right chip.
        super.doSelectDepartmentSuccess();
        selectDepartmentList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(selectDepartmentList, paramsBean.department);
        initRecyclerView(rvPersonnelContractmanageScreenDepartment, selectDepartmentList, 7);
    }

    @Override
    @OnClick({R.id.tv_personnel_contractmanage_screen_starttime, R.id.tv_personnel_contractmanage_screen_endtime})
    public void onClick(View view) {
        // Only forwards to the base; which time field was tapped is handled in onClick(int).
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_personnel_contractmanage_screen_starttime:
                // The picker writes the chosen time straight into this TextView, and
                // doPersonnelConfirm later reads it back from there.
                CommonUtils.selectTime(mActivity, tvPersonnelContractmanageScreenStarttime);
                break;
            case R.id.tv_personnel_contractmanage_screen_endtime:
                CommonUtils.selectTime(mActivity, tvPersonnelContractmanageScreenEndtime);
                break;
        }
    }

    @Override
    public void doPersonnelConfirm() {
        super.doPersonnelConfirm();
        // Copies the two time fields into the parameters before checkParam, so the range check
        // sees what the user just picked.
        getScreenTime(tvPersonnelContractmanageScreenStarttime, tvPersonnelContractmanageScreenEndtime);
        if (checkParam()) {
            // Set only after validation passes, just before the result goes back to the caller.
            paramsBean.title = "合同管理";
            setResultOK();
        }
    }

    @Override
    public boolean checkParam() {
        // Short-circuit: the time range is checked only when the base check has passed, and both
        // must succeed before a result is returned.
        return super.checkParam() && CommonUtils.confirmTime(mActivity, tvPersonnelContractmanageScreenStarttime, tvPersonnelContractmanageScreenEndtime, "");
    }
}
