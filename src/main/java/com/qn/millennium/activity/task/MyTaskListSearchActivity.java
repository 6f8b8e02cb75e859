/*
 * Task search screen built on a shared search-list activity: it picks request flag 349 and reads a
 * CommonRequestBean from the launching intent. When the base class asks for a call, it gets a
 * Retrofit searchTaskList request built from the keyword and paging state. Each response page is
 * parsed into task records and appended to the shared list, rows are filled from
 * TaskTotalReturnBean fields, and tapping a row opens the task detail screen with the task
 * serialized into a Bundle.
 */
package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonSearchListActivity;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.GetTaskListBean;
import com.qn.millennium.bean.TaskTotalReturnBean;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class MyTaskListSearchActivity extends BaseCommonSearchListActivity {

    /**
     * Parsed from the "commonRequestBean" extra; it stays null when the intent carries no extras,
     * and its taskType is used both for the search request and when opening details.
     */
    private CommonRequestBean commonRequestBean;

    @Override
    public void initData() {
        super.initData();
        // Setting the flag after super.initData ensures 349 is the value getApiServiceMethod later
        // matches to issue the task search.
        getDataFlag = 349;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            commonRequestBean = JSON.parseObject(extras.getString("commonRequestBean"), CommonRequestBean.class);
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int currentFlag) {
        if (currentFlag == 349) {
            try {
                // The five empty strings leave those filters unset; keyword, pageIndex and
                // pageSize come from the base search-list class.
                return myService.searchTaskList(token,commonRequestBean.taskType,"","","","","",keyword,pageIndex,pageSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getApiServiceMethod(myService, currentFlag);
    }

    @Override
    public void addAllData(String result) {
        super.addAllData(result);

        GetTaskListBean bean = JSON.parseObject(result, GetTaskListBean.class);
        // Records are appended to what is already listed for paging; a null bean, null data or
        // empty record list calls noData() instead.
        if (bean != null && bean.getData() != null && areNotEmptyList(bean.getData().getRecords())) {
            commonMultiBeans.addAll(bean.getData().getRecords());
        } else {
            noData();
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_tasktotal_new;
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);

        // The cast assumes every list item is a TaskTotalReturnBean, as the records added in
        // addAllData are.
        TaskTotalReturnBean taskTotalReturnBean = (TaskTotalReturnBean) commonMultiBeans.get(position);
        // The name line joins serial number and name with a dot, e.g. serial 3 and name "Survey"
        // give "3.Survey"; empty task number, department or major fall back to fixed placeholder
        // text.
        helper.setText(R.id.tv_tasktotal_new_taskState, showStr(taskTotalReturnBean.getStatus()))
                .setText(R.id.tvTaskName, showStr(taskTotalReturnBean.getSerialNumber() + "." +
                        taskTotalReturnBean.getName()))
                .setText(R.id.tvTaskNum, areNotEmpty(taskTotalReturnBean.getTaskNum()) ? "编号：" +
                        taskTotalReturnBean.getTaskNum() : "暂无任务编号")
                .setText(R.id.tvStart, showStr(taskTotalReturnBean.getStart()))
                .setText(R.id.tvEnd, showStr(taskTotalReturnBean.getEnd()))
                .setText(R.id.tvDepart, areNotEmpty(taskTotalReturnBean.getDepartmentName()) ?
                        taskTotalReturnBean.getDepartmentName() : "无部门")
                .setText(R.id.tvSpecialized, areNotEmpty(taskTotalReturnBean.getMajorName()) ?
                        taskTotalReturnBean.getMajorName() : "无专业")
                .setText(R.id.tvMembersNumber, showStr(taskTotalReturnBean.getTeamSize()));
        ImageView mImage = helper.getView(R.id.imgStatusTask);
        // Any one of the three listed status strings gets the "off" process icon; every other
        // status, including null, gets the "on" icon.
        if ("已关闭".equals(taskTotalReturnBean.getStatus()) ||
                "已完成".equals(taskTotalReturnBean.getStatus()) ||
                "已截止".equals(taskTotalReturnBean.getStatus())) {
            Glide.with(mActivity).load(R.mipmap.icon_tasksheetdetails_process_off).into(mImage);
        } else {
            Glide.with(mActivity).load(R.mipmap.icon_tasksheetdetails_process_on).into(mImage);
        }
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);

        // The detail screen receives the whole task as JSON, plus its id and the taskType from the
        // request bean.
        TaskTotalReturnBean taskTotalReturnBean = (TaskTotalReturnBean) commonMultiBeans.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("task", JSON.toJSONString(taskTotalReturnBean));
        bundle.putLong("taskId", taskTotalReturnBean.getId());
        bundle.putInt("taskType",commonRequestBean.taskType);
        openActivity(TaskTotalDetailsNew2Activity.class, bundle, false);
    }

}
