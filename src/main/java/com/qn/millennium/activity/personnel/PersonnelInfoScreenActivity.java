/*
 * Filter screen for the personnel information list. It shows a start and end time plus option
 * lists for education, title grade, work length, staff type, department and major. Each list gets
 * a leading 全部 (all) entry and marks the choice already held in paramsBean. Education, grade, work
 * length and staff type come from CommonConfig in initData. Department and major are filled only
 * when their doSelect…Success hooks run. On confirm, the times are read back from their text views
 * and validated, and only a valid set is returned with the list title.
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

import java.util.List;

/**
 * 人员信息管理-筛选
 */
public class PersonnelInfoScreenActivity extends BasePersonnelScreenActivity {
    @BindView(R.id.tv_personnel_infomanage_screen_starttime)
    TextView tvPersonnelInfomanageScreenStarttime;
    @BindView(R.id.tv_personnel_infomanage_screen_endtime)
    TextView tvPersonnelInfomanageScreenEndtime;
    @BindView(R.id.rv_personnel_infomanage_screen_education)
    RecyclerView rvPersonnelInfomanageScreenEducation;
    @BindView(R.id.rv_personnel_infomanage_screen_titlegrade)
    RecyclerView rvPersonnelInfomanageScreenTitleGrade;
    @BindView(R.id.rv_personnel_infomanage_screen_worklength)
    RecyclerView rvPersonnelInfomanageScreenWorklength;
    @BindView(R.id.rv_personnel_infomanage_screen_stafftype)
    RecyclerView rvPersonnelInfomanageScreenStafftype;
    /**
     * Built when the activity is created. initData puts 全部 at index 0 of each, so their positions
     * are one higher than in CommonConfig's order.
     */
    public List<FieldBean> educationBackgroundList = CommonConfig.getEducationBackground();
    public List<FieldBean> workLengthList = CommonConfig.getWorkLengthList();
    public List<FieldBean> gradeList = CommonConfig.getGradeList();
    public List<FieldBean> staffTypeList = CommonConfig.getStaffType();
    @BindView(R.id.rv_personnel_infomanage_screen_department)
    RecyclerView rvPersonnelInfomanageScreenDepartment;
    @BindView(R.id.rv_personnel_infomanage_screen_major)
    RecyclerView rvPersonnelInfomanageScreenMajor;


    @Override
    public void initView() {
        super.initView();
        initTitle("筛选");
        // Parent flags switched on for this screen, which also shows department and major choices.
        selectDepartmentState = true;
        selectMajorState = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_infomanage_screen;
    }

    @Override
    public void setTime() {
        super.setTime();
        // Only a non-empty saved time replaces the text and switches the background. An empty one
        // leaves the default look, so the user can see no time is set.
        if (areNotEmpty(paramsBean.startTime)) {
            setTVText(paramsBean.startTime, new TextView[]{tvPersonnelInfomanageScreenStarttime});
            tvPersonnelInfomanageScreenStarttime.setBackgroundResource(R.drawable.bg_tv_cicle_library_starttime);
        }
        if (areNotEmpty(paramsBean.endTime)) {
            setTVText(paramsBean.endTime, new TextView[]{tvPersonnelInfomanageScreenEndtime});
            tvPersonnelInfomanageScreenEndtime.setBackgroundResource(R.drawable.bg_tv_cicle_library_starttime);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Each list follows the same order: insert 全部, mark the saved choice, then bind. Marking
        // before binding makes the first draw show the selection, and the last argument gives each
        // list its own number.
        educationBackgroundList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(educationBackgroundList, paramsBean.education);
        initRecyclerView(rvPersonnelInfomanageScreenEducation, educationBackgroundList, 0);
        gradeList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(gradeList, paramsBean.titleGrade);
        initRecyclerView(rvPersonnelInfomanageScreenTitleGrade, gradeList, 1);
        workLengthList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(workLengthList, paramsBean.workLength);
        initRecyclerView(rvPersonnelInfomanageScreenWorklength, workLengthList, 2);
        staffTypeList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(staffTypeList, paramsBean.staffType);
        initRecyclerView(rvPersonnelInfomanageScreenStafftype, staffTypeList, 3);
    }

    @Override
    public void doSelectDepartmentSuccess() {
        super.doSelectDepartmentSuccess();
        // Same insert, mark and bind order as initData, done once the department list has arrived.
        selectDepartmentList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(selectDepartmentList, paramsBean.department);
        initRecyclerView(rvPersonnelInfomanageScreenDepartment, selectDepartmentList, 7);
    }

    @Override
    public void doSelectMajorSuccess() {
        super.doSelectMajorSuccess();
        // Same pattern for the major list, with its own list number.
        selectMajorList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(selectMajorList, paramsBean.major);
        initRecyclerView(rvPersonnelInfomanageScreenMajor, selectMajorList, 8);
    }

    @Override
    @OnClick({R.id.tv_personnel_infomanage_screen_starttime, R.id.tv_personnel_infomanage_screen_endtime})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_personnel_infomanage_screen_starttime:
                // The picker writes the chosen date into the text view, and getScreenTime reads it
                // back from there on confirm.
                CommonUtils.selectTime(mActivity, tvPersonnelInfomanageScreenStarttime);
                break;
            case R.id.tv_personnel_infomanage_screen_endtime:
                CommonUtils.selectTime(mActivity, tvPersonnelInfomanageScreenEndtime);
                break;
        }
    }

    @Override
    public void doPersonnelConfirm() {
        super.doPersonnelConfirm();
        // Times must reach paramsBean before checkParam, whose time check reads the same two
        // views.
        getScreenTime(tvPersonnelInfomanageScreenStarttime, tvPersonnelInfomanageScreenEndtime);
        if (checkParam()) {
            // The title and result are set only after validation passes. A failed check leaves the
            // screen open.
            paramsBean.title = "人员信息管理";
            setResultOK();
        }
    }

    @Override
    public boolean checkParam() {
        // Short-circuits, so the time range is checked only when the parent's own checks pass.
        return super.checkParam() && CommonUtils.confirmTime(mActivity, tvPersonnelInfomanageScreenStarttime, tvPersonnelInfomanageScreenEndtime, "");
    }
}
