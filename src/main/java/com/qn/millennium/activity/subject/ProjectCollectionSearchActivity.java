/*
 * Searches the user's collected projects by keyword and shows the matches as a paged list that
 * opens project details. The base class drives the search. getApiServiceMethod turns request code
 * 291 into the searchMyCollection call with the keyword and page fields. addAllData appends the
 * parsed records and makes sure each one has a project object. doConvert and doOnBaseItemClick can
 * then read getProject() without a separate null check. Rows are shown without check or edit
 * controls, so nothing can be selected or deleted here.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.ProjectCollectionBean;
import com.qn.millennium.bean.SubjectReturnBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

public class ProjectCollectionSearchActivity extends BaseCommonSearchListActivity {

    @Override
    public void initData() {
        super.initData();
        // request code for searching the collection list
        getDataFlag = 291;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int dataFlag) {
        try {
            if (dataFlag == getDataFlag) {
                // Only the search request is built here; any other code, or a failure while
                // building this one, goes to the base class.
                return service.searchMyCollection(token, keyword, pageIndex, pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, dataFlag);
    }

    @Override
    public void addAllData(String response) {
        // The base class handles the raw response first; parsed records are then appended, or
        // noData() is called when data is null or records is empty.
        super.addAllData(response);
        ProjectCollectionBean bean = JSON.parseObject(response, ProjectCollectionBean.class);
        if (bean.getData() != null && areNotEmptyList(bean.getData().getRecords())) {
            commonMultiBeans.addAll(bean.getData().getRecords());
        } else {
            noData();
        }
        // Walks the whole list, not just the new page: a record whose nested project is null is
        // set as its own project, so the reads of getProject() below always have an object.
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            ProjectCollectionBean.DataBean.RecordsBean dataBean = (ProjectCollectionBean.DataBean.RecordsBean) getItemData(i);
            if (dataBean.getProject() == null) {
                dataBean.setProject(dataBean);
            }
        }
    }

    @Override
    public void doConvert(BaseViewHolder holder, CommonMultiBean itemBean, final int adapterPosition) {
        super.doConvert(holder, itemBean, adapterPosition);
        final ProjectCollectionBean.DataBean.RecordsBean dataBean = (ProjectCollectionBean.DataBean.RecordsBean) getItemData(adapterPosition);

        // Same binding as the collection list, except that both the check icon and the edit icon
        // are hidden.
        int tenderType = dataBean.getProject().getTenderType();
        int colorId = CommonUtils.getDemandTenderTypeResId(tenderType);
        boolean isDel = dataBean.getProject().getProjectPublisherId() == userId || tenderType == 3;
        if (!isDel) {
            isDel = tenderType != 0;
        }
        String state = dataBean.getStates();
        int iconResId = R.mipmap.seldemand_zbz;
        // The state icon comes from the state text; any unmatched value, null included, gives
        // seldemand_yjz.
        if ("招标中".equals(state)) {
            iconResId = R.mipmap.seldemand_zbz;
        } else if ("已删除".equals(state)) {
            iconResId = R.mipmap.seldemand_ysc;
        } else if ("已下架".equals(state)) {
            iconResId = R.mipmap.seldemand_yxj;
        } else {
            iconResId = R.mipmap.seldemand_yjz;
        }
        holder.setText(R.id.tv_item_seldemand_name, showStr(dataBean.getProject().getProjectName()))
                .setText(R.id.tv_item_seldemand_money, showStr(dataBean.getProject().getDesginCharge()))
                .setText(R.id.tv_item_seldemand_num, showStr(dataBean.getProject().getTrustMoney()))
                .setText(R.id.tv_item_seldemand_servant, "需求方  ")
                .setText(R.id.tv_item_seldemand_servantname, showStr(dataBean.getRealName()))
                .setText(R.id.tv_item_seldemand_time, showStr(dataBean.getProject().getProjectPublishTime()))
                .setImageResource(R.id.iv_item_seldemand_state, iconResId)
                .setImageResource(R.id.iv_item_seldemand_more, dataBean.isCheck ? R.mipmap.library_check : R.mipmap.library_uncheck)
                .setGone(R.id.iv_item_seldemand_more, true).setGone(R.id.iv_item_seldemand_edit, true);

        // Forwards a content click to the adapter's item click listener with a null view, using
        // the position captured at bind time.
        holder.getView(R.id.ll_item_seldemand_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, null, adapterPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        ProjectCollectionBean.DataBean.RecordsBean dataBean = (ProjectCollectionBean.DataBean.RecordsBean) getItemData(position);
        // Deleted or removed projects only show a toast; any other state opens
        // SubjectDetailsNewActivity with the project and state as JSON under the key "data".
        if ("已删除".equals(dataBean.getStates())) {
            toast("项目已删除!");
        } else if ("已下架".equals(dataBean.getStates())) {
            toast("项目已下架!");
        } else {
            SubjectReturnBean subjectReturnBean = new SubjectReturnBean();
            subjectReturnBean.setDemandInfo(dataBean.getProject());
            subjectReturnBean.setStates(dataBean.getStates());
            Bundle bundle = new Bundle();
            bundle.putString("data", JSON.toJSONString(subjectReturnBean));
            openActivity(SubjectDetailsNewActivity.class, bundle, false);
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_seldemand;
    }
}
