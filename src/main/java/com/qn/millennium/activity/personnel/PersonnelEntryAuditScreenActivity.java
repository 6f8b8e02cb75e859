/*
 * Filter screen for the entry-audit list. On top of the base screen it adds start and end time
 * pickers and five choice lists: department, major, education, title grade and work length. Each
 * list gets a leading "全部" entry and is preselected from paramsBean. Department and major lists
 * are filled in their load callbacks. Confirm reads the times, runs base and time validation, sets
 * the title and returns the result.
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
 * 描述:入库管理--表单-筛选
 */
public class PersonnelEntryAuditScreenActivity extends BasePersonnelScreenActivity {
    @BindView(R.id.tv_personnel_entryaudit_screen_starttime)
    TextView tvPersonnelEntryauditScreenStarttime;
    @BindView(R.id.tv_personnel_entryaudit_screen_endtime)
    TextView tvPersonnelEntryauditScreenEndtime;
    @BindView(R.id.rv_personnel_entryaudit_screen_department)
    RecyclerView rvPersonnelEntryauditScreenDepartment;
    @BindView(R.id.rv_personnel_entryaudit_screen_major)
    RecyclerView rvPersonnelEntryauditScreenMajor;
    @BindView(R.id.rv_personnel_entryaudit_screen_education)
    RecyclerView rvPersonnelEntryauditScreenEducation;
    @BindView(R.id.rv_personnel_entryaudit_screen_titlegrade)
    RecyclerView rvPersonnelEntryauditScreenTitleGrade;
    @BindView(R.id.rv_personnel_entryaudit_screen_worklength)
    RecyclerView rvPersonnelEntryauditScreenWorklength;

    /**
     * Each list is obtained when the activity is built; initData inserts "全部" at index 0, shifting
     * the other entries by one.
     */
    public List<FieldBean> educationBackgroundList = CommonConfig.getEducationBackground();//学历
    public List<FieldBean> workLengthList = CommonConfig.getWorkLengthList();//年
    public List<FieldBean> gradeList = CommonConfig.getGradeList();//级

    @Override
    public void initView() {
        super.initView();
        initTitle("筛选");

        /*显示 部门 专业*/
        selectDepartmentState = true;
        selectMajorState = true;
    }

    @Override
    public void setTime() {
        super.setTime();
        // Restores previously chosen times from paramsBean; the background changes only for a time
        // that is present.
        if (areNotEmpty(paramsBean.startTime)) {
            setTVText(paramsBean.startTime, new TextView[]{tvPersonnelEntryauditScreenStarttime});
            tvPersonnelEntryauditScreenStarttime.setBackgroundResource(R.drawable.bg_tv_cicle_library_starttime);
        }
        if (areNotEmpty(paramsBean.endTime)) {
            setTVText(paramsBean.endTime, new TextView[]{tvPersonnelEntryauditScreenEndtime});
            tvPersonnelEntryauditScreenEndtime.setBackgroundResource(R.drawable.bg_tv_cicle_library_starttime);
        }
    }

    @Override
    public void initData() {
        super.initData();

        //学历背景
        educationBackgroundList.add(0, CommonConfig.getCategoryBean("全部"));
        // checkScreenState runs after "全部" is inserted, so that entry is also matched against the
        // saved value.
        checkScreenState(educationBackgroundList, paramsBean.education);
        // The last argument tells the lists apart: 0 education, 1 grade, 2 work length, 7
        // department and 8 major.
        initRecyclerView(rvPersonnelEntryauditScreenEducation, educationBackgroundList, 0);

        //职称等级
        gradeList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(gradeList, paramsBean.titleGrade);
        initRecyclerView(rvPersonnelEntryauditScreenTitleGrade, gradeList, 1);

        //工作年限
        workLengthList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(workLengthList, paramsBean.workLength);
        initRecyclerView(rvPersonnelEntryauditScreenWorklength, workLengthList, 2);
    }

    @Override
    public void doSelectDepartmentSuccess() {
        super.doSelectDepartmentSuccess();
        //部门
        selectDepartmentList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(selectDepartmentList, paramsBean.department);
        initRecyclerView(rvPersonnelEntryauditScreenDepartment, selectDepartmentList, 7);
    }

    @Override
    public void doSelectMajorSuccess() {
        super.doSelectMajorSuccess();
        //专业
        selectMajorList.add(0, CommonConfig.getCategoryBean("全部"));
        checkScreenState(selectMajorList, paramsBean.major);
        initRecyclerView(rvPersonnelEntryauditScreenMajor, selectMajorList, 8);
    }

    @Override
    @OnClick({R.id.tv_personnel_entryaudit_screen_endtime, R.id.tv_personnel_entryaudit_screen_starttime})
    public void onClick(View view) {
        // Binds clicks on the two time fields; handling is left to the base onClick(View).
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        // The base handles its own ids first; the time fields then open a picker that writes into
        // the tapped text view.
        super.onClick(viewId);
        switch (viewId) {
            case R.id.tv_personnel_entryaudit_screen_starttime:
                //开始时间
                CommonUtils.selectTime(mActivity, tvPersonnelEntryauditScreenStarttime);
                break;
            case R.id.tv_personnel_entryaudit_screen_endtime:
                //结束时间
                CommonUtils.selectTime(mActivity, tvPersonnelEntryauditScreenEndtime);
                break;
        }
    }

    @Override
    public void doPersonnelReset() {
        super.doPersonnelReset();
        // Reset restores the placeholder texts and gives both fields the end-time background.
        setTVText("开始时间", new TextView[]{tvPersonnelEntryauditScreenStarttime});
        setTVText("结束时间", new TextView[]{tvPersonnelEntryauditScreenEndtime});
        setBGResource(R.drawable.bg_tv_cicle_library_endtime, new View[]{tvPersonnelEntryauditScreenStarttime, tvPersonnelEntryauditScreenEndtime});
    }

    @Override
    public void doPersonnelConfirm() {
        super.doPersonnelConfirm();
        // Reads the two time fields before validation.
        getScreenTime(tvPersonnelEntryauditScreenStarttime, tvPersonnelEntryauditScreenEndtime);

        if (checkParam()) {
            // Set only after validation passes; the search screen drops its keyword whenever
            // paramsBean.title is non-empty.
            paramsBean.title = "人员审核管理";
            setResultOK();
        }
    }

    @Override
    public boolean checkParam() {
        // The time check runs only if the base check passes.
        return super.checkParam() && CommonUtils.confirmTime(mActivity, tvPersonnelEntryauditScreenStarttime, tvPersonnelEntryauditScreenEndtime, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_entryaudit_screen;
    }
}
