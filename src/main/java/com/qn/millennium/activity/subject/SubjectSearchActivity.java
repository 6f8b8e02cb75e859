/*
 * Keyword search list built on BaseCommonSearchListActivity. initData sets the request code, and
 * getApiServiceMethod answers it with searchDemand for the current keyword and page. addAllData
 * appends each page's records to commonMultiBeans, and doConvert fills a row from them. A tap
 * passes the row's bean on as JSON.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.SrcDemandBean;
import com.qn.millennium.bean.SubjectReturnBean;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 项目搜索: demands whose text holds the keyword (searchDemand), in the rows of the subjects tab;
 * a row opens SubjectDetailsNewActivity.
 */
public class SubjectSearchActivity extends BaseCommonSearchListActivity {

    @Override
    public void initData() {
        super.initData();
        // Set after super.initData, so this value replaces any the base set; getApiServiceMethod
        // compares against it.
        getDataFlag = 163;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int currentFlag) {
        if (currentFlag == getDataFlag) {
            // keyword, pageIndex and pageSize are the base list's current search state.
            return myService.searchDemand(token, keyword, pageIndex, pageSize);
        }
        return super.getApiServiceMethod(myService, currentFlag);
    }

    @Override
    public void addAllData(String result) {
        super.addAllData(result);
        SrcDemandBean bean = JSON.parseObject(result, SrcDemandBean.class);
        // A failed parse, missing data or an empty record list all call noData instead of
        // appending.
        if (bean != null && bean.getData() != null && areNotEmptyList(bean.getData().getRecords())) {
            // Records are added to what commonMultiBeans already holds, so earlier pages stay in
            // the list.
            commonMultiBeans.addAll(bean.getData().getRecords());
        } else {
            noData();
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_srcdemand;
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        // The cast assumes the records appended in addAllData are SubjectReturnBean items.
        SubjectReturnBean subject = (SubjectReturnBean) commonMultiBeans.get(position);
        DemandInfoBean demandInfo = subject.getDemandInfo();
        // Closed rows show the closed image and hide the deadline row, and open rows do the
        // reverse; for example, states 已截止 gives closed = true, so imgSujectClosed is shown and
        // rlProjectDeadl is gone.
        boolean closed = "已截止".equals(subject.getStates());
        helper.setGone(R.id.imgSujectClosed, !closed)
                .setGone(R.id.rlProjectDeadl, closed)
                .setText(R.id.tvProjectDeadlin, showStr(demandInfo.getProjectDeadlin()))
                .setText(R.id.tvProjectNa, showStr(demandInfo.getProjectName()))
                .setText(R.id.tvTendererNum, showStr(demandInfo.getTendererNum()))
                .setText(R.id.tvAmountMoney, showStr(demandInfo.getDesginCharge()))
                .setText(R.id.tvPublishTime, showStr(demandInfo.getProjectPublishTime()))
                .setText(R.id.tvSpecSubject, showStr(demandInfo.getProjectMajor()))
                .setText(R.id.tvCategory, showStr(demandInfo.getProjectClassify()))
                .setText(R.id.tvProjecDes, showStr(demandInfo.getProjectDescribe()));
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        Bundle bundle = new Bundle();
        // The whole SubjectReturnBean goes as JSON under "data", the same form
        // SubjectDetailsActivity and SubjectDetailsNew2Activity build for themselves.
        bundle.putString("data", JSON.toJSONString(commonMultiBeans.get(position)));
        openActivity(SubjectDetailsNewActivity.class, bundle, false);
    }
}
