/*
 * Base filter screen for personnel lists. Each filter group is a RecyclerView of FieldBean chips
 * set up by initRecyclerView; tapping a chip makes it the only checked one in its group, or
 * unchecks it if it was already checked, and writes its classifyName or an empty string into the
 * matching paramsBean field. paramsBean starts from the JSON passed in the intent under
 * Api.personnelScreenParam, so an earlier choice can be shown again through checkScreenState.
 * Reset unchecks every registered chip and empties paramsBean, and setResultOK sends paramsBean
 * back as the result and closes the screen.
 */
package com.qn.millennium.activity.personnel;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.ParamsBean;
import com.qn.millennium.config.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员筛选页面的基类
 */
public abstract class BasePersonnelScreenActivity extends BasePersonnelActivity {
    /**
     * 筛选列表的adapter
     */
    public List<BaseQuickAdapter> baseQuickAdapterList = new ArrayList<>();

    /**
     * 筛选列表的数据
     */
    public List<List<FieldBean>> fieldBeanListList = new ArrayList<>();

    /**
     * 筛选的参数
     */
    public ParamsBean paramsBean = new ParamsBean();

    @Override
    public void initView() {
        // Intent data is read before the parent's initView runs, so paramsBean is already filled
        // by then.
        getIntentData();
        super.initView();
        // The shared bottom buttons are relabelled as reset (tv_entry_delete) and confirm
        // (tv_entry_save).
        setTVText("重置", new int[]{R.id.tv_entry_delete});
        setTVText("确定", new int[]{R.id.tv_entry_save});
    }

    /**
     * The binding class wires both buttons to this method, which forwards to the parent's handler.
     */
    @Override
    @OnClick({R.id.tv_entry_save, R.id.tv_entry_delete})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.tv_entry_delete: //  重置
                doPersonnelReset();
                break;
            case R.id.tv_entry_save: //确定
                doPersonnelConfirm();
                break;
        }
    }

    /**
     * 获取intent数据
     */
    public void getIntentData() {
        try {
            // With no extras, paramsBean stays the empty bean created with the field.
            if (null != getIntent().getExtras()) {

                // 筛选回来的数据
                String string = getIntent().getExtras().getString(Api.personnelScreenParam);
                if (areNotEmpty(string)) {
                    paramsBean = JSON.parseObject(string, ParamsBean.class);
                    // A JSON null yields null, so an empty bean takes its place.
                    if (null == paramsBean) {
                        paramsBean = new ParamsBean();
                    }
                    // setTime runs only when a filter string was passed.
                    setTime();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置time
     */
    public void setTime() {

    }

    /**
     * 设置筛选的状态
     */
    public void checkScreenState(List<FieldBean> list, String string) {
        // Checks only the first chip whose classifyName equals the value; a null or empty value or
        // an empty list changes nothing.
        if (areNotEmptyList(list) && areNotEmpty(string)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).classifyName.equals(string)) {
                    list.get(i).isChecked = true;
                    break;
                }
            }
        }
    }

    /**
     * 初始化筛选recyclerView
     */
    public void initRecyclerView(RecyclerView recyclerView, List<FieldBean> fieldBeanList, int type) {
        // Defaults to four columns.
        initRecyclerView(recyclerView, fieldBeanList, type, 4);
    }

    /**
     * 初始化筛选recyclerView
     */
    public void initRecyclerView(RecyclerView recyclerView, List<FieldBean> fieldBeanList, int type, int spanCount) {
        // Staggered grid with spanCount columns, filled vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_personnel_screen, fieldBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, FieldBean item) {
                // Checked chips get the starttime background and others the endtime background.
                helper.setText(R.id.tv_item_personnel_screen_name, item.classifyName)
                        .setBackgroundResource(R.id.tv_item_personnel_screen_name,
                                item.isChecked ? R.drawable.bg_tv_cicle_library_starttime : R.drawable.bg_tv_cicle_library_endtime);
            }
        };

        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping an unchecked chip first clears the whole group and then checks it;
                // tapping a checked chip only unchecks it. With chips A, B and C and B checked,
                // tapping A leaves only A checked, and tapping A again leaves none.
                boolean isChecked = fieldBeanList.get(position).isChecked;
                if (!isChecked) {
                    for (int i = 0; i < fieldBeanList.size(); i++) {
                        fieldBeanList.get(i).isChecked = false;
                    }
                }
                fieldBeanList.get(position).isChecked = !isChecked;
                baseQuickAdapter.notifyDataSetChanged();
                // Unchecking clears the value in paramsBean; a newly checked item writes its name.
                {
                    String classifyName = fieldBeanList.get(position).isChecked ? fieldBeanList.get(position).classifyName : "";
                    // type selects the ParamsBean field this group writes; a type outside 0 to 11
                    // still changes the checks but writes nothing.
                    switch (type) {
                        case 0: // 学历
                            paramsBean.education = classifyName;
                            break;
                        case 1: // 职称等级
                            paramsBean.titleGrade = classifyName;
                            break;
                        case 2: // 工作时间
                            paramsBean.workLength = classifyName;
                            break;
                        case 3: // 人员类型
                            paramsBean.staffType = classifyName;
                            break;
                        case 4: // 合同状态
                            paramsBean.contractState = classifyName;
                            break;
                        case 5: // 申报技术
                            paramsBean.technical = classifyName;
                            break;
                        case 6: // 保险归属
                            paramsBean.insuranceBelong = classifyName;
                            break;
                        case 7: // 所属科室
                            paramsBean.department = classifyName;
                            break;
                        case 8: // 所属专业
                            paramsBean.major = classifyName;
                            break;
                        case 9: // 账户状态
                            paramsBean.accountStatus = classifyName;
                            break;
                        case 10: // 所属角色
                            paramsBean.roleId = classifyName;
                            break;
                        case 11:
                            paramsBean.periodType = classifyName;
                            break;
                    }
                }
            }
        });

        recyclerView.setAdapter(baseQuickAdapter);
        // The adapter and the list are appended at the same index so reset and doPersonnelReset
        // can walk every group; each call adds a new group.
        baseQuickAdapterList.add(baseQuickAdapter);
        fieldBeanListList.add(fieldBeanList);
    }

    /**
     * 重置
     */
    public void doPersonnelReset() {
        // Flags are cleared first, then every adapter redraws, then the bean is emptied, so the
        // chips and paramsBean agree.
        reset();
        for (int i = 0; i < baseQuickAdapterList.size(); i++) {
            baseQuickAdapterList.get(i).notifyDataSetChanged();
        }
        paramsBean.setEmpty();
    }

    public void reset() {
        for (int i = 0; i < fieldBeanListList.size(); i++) {
            List<FieldBean> fieldBeanList = fieldBeanListList.get(i);
            for (int j = 0; j < fieldBeanList.size(); j++) {
                fieldBeanList.get(j).isChecked = false;
            }
        }
    }

    /**
     * 确定
     */
    public void doPersonnelConfirm() {

    }

    /**
     * 获取time
     */
    public void getScreenTime(TextView startTime, TextView endTime) {
        String startTimeText = getTvText(startTime);
        // The placeholder labels count as no time, so an unset picker sends an empty string.
        startTimeText = "开始时间".equals(startTimeText) ? "" : startTimeText;
        String endTimeText = getTvText(endTime);
        endTimeText = "结束时间".equals(endTimeText) ? "" : endTimeText;
        paramsBean.startTime = startTimeText;
        paramsBean.endTime = endTimeText;
    }

    /**
     * set返回值
     */
    public void setResultOK() {
        Intent intent = new Intent();
        // The result goes back under the same key the list screen sent, for its onActivityResult
        // to parse.
        intent.putExtra(Api.personnelScreenParam, JSON.toJSONString(paramsBean));
        setResult(RESULT_OK, intent);
        // The screen closes right after the result is set.
        finish();
    }

    /**
     * 检测数据
     */
    public boolean checkParam() {
        // Returns true here, so nothing is rejected unless a subclass overrides it.
        return true;
    }
}
