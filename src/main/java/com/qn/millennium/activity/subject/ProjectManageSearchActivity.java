/*
 * Searches the user's managed projects by keyword and lists them in pages, using the
 * item_seldemand row layout. initData sets request flag 290, which getApiServiceMethod maps to
 * service.searchMyprojects. addAllData parses each page into commonMultiBeans, doConvert draws the
 * rows, and a tap opens ProjectManageDetailActivity with the tapped project.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.ProjectManageBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.view.CustomLinearLayout;

import retrofit2.Call;

//项目管理 搜索
public class ProjectManageSearchActivity extends BaseCommonSearchListActivity {


    @Override
    public void initData() {
        // The flag is set after the base initData, so 290 replaces any value the base assigned.
        super.initData();
        //接口
        getDataFlag = 290;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int getDataFlag) {
        try {
            // Only flag 290 uses the search call, with token, keyword, pageIndex and pageSize.
            // Other flags, or an exception while building the call, fall through to the base.
            if (getDataFlag == this.getDataFlag) {
                return service.searchMyprojects(token, keyword, pageIndex, pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, getDataFlag);
    }

    //自定义数据
    @Override
    public void addAllData(String data) {
        super.addAllData(data);
        ProjectManageBean bean = JSON.parseObject(data, ProjectManageBean.class);
        // The records of a non-empty page are appended; a page with no data or no records calls
        // noData instead.
        if (bean.getData() != null && areNotEmptyList(bean.getData().getRecords())) {
            commonMultiBeans.addAll(bean.getData().getRecords());
        } else {
            noData();
        }
        //防止后台数据缺失
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            // Every item in commonMultiBeans is cast to RecordsBean, including items from earlier
            // pages.
            ProjectManageBean.DataBean.RecordsBean recordsBean = (ProjectManageBean.DataBean.RecordsBean) getItemData(i);
            if (recordsBean.getProjects() == null) {
                // A record without projects gets itself as its projects, so getProjects() is not
                // null when its row is drawn or tapped.
                recordsBean.setProjects(recordsBean);
            }
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean commonMultiBean, int adapterPosition) {
        super.doConvert(helper, commonMultiBean, adapterPosition);
        ProjectManageBean.DataBean.RecordsBean recordsBean = (ProjectManageBean.DataBean.RecordsBean) commonMultiBeans.get(adapterPosition);
        // The icon choice matches ProjectManageDetailActivity: the CommonUtils icon, replaced for
        // tender types 3 and 5.
        int mipmap = CommonUtils.getProjectTypeResId(recordsBean.getProjects().getTenderType());
        if (recordsBean.getProjects().getTenderType() == 3) {
            mipmap = R.mipmap.seldemand_dqz_p;
        } else if (recordsBean.getProjects().getTenderType() == 5) {
            mipmap = R.mipmap.seldemand_dsk;
        }
        ((CustomLinearLayout) helper.setText(R.id.tv_item_seldemand_name, showStr(recordsBean.getProjects().getProjectName())).setText(R.id.tv_item_seldemand_money, showStr(recordsBean.getProjects().getDesginCharge())).setText(R.id.tv_item_seldemand_num, showStr(recordsBean.getProjects().getTrustMoney())).setText(R.id.tv_item_seldemand_servant, "需求方  ").setText(R.id.tv_item_seldemand_servantname, showStr(recordsBean.getRealName())).setText(R.id.tv_item_seldemand_time, showStr(recordsBean.getProjects().getProjectPublishTime())).setImageResource(R.id.iv_item_seldemand_state, mipmap).setImageResource(R.id.iv_item_seldemand_more, recordsBean.isCheck ? R.mipmap.library_check : R.mipmap.library_uncheck).setGone(R.id.iv_item_seldemand_more, true).setGone(R.id.iv_item_seldemand_edit, true).getView(R.id.ll_item_seldemand_content)).setOnClickListener(new View.OnClickListener() {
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
        ProjectManageBean.DataBean.RecordsBean recordsBean = (ProjectManageBean.DataBean.RecordsBean) getItemData(position);
        Bundle bundle = new Bundle();
        // Passes the record's projects as JSON under "data", the same key the detail screen uses
        // for the screens it opens.
        bundle.putString("data", JSON.toJSONString(recordsBean.getProjects()));
        openActivity(ProjectManageDetailActivity.class, bundle, false);
    }

    @Override
    public int getAdapterItemViewId() {
        // Every row uses this one layout.
        return R.layout.item_seldemand;
    }

}
