/*
 * Search page over personnel records. The base search activity drives paging and the list, while
 * this class supplies request 320, which sends every filter in paramsBean together with the
 * keyword. It parses the reply into PersonnelRecordsDTO rows, binds each row to the shared
 * entry-audit item layout, and opens the entry detail page on a tap.
 */
package com.qn.millennium.activity.personnel;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.PersonnelRecordsDTO;
import com.qn.millennium.bean.SelectPersonnelManageBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 人员信息搜索
 */
public class PersonnelInfoSearchActivity extends BasePersonnelSearchActivity {

    @Override
    public void initData() {
        super.initData();
        // Set after super.initData(), so it replaces whatever flag the base chose;
        // getApiServiceMethod compares type against this value.
        getDataFlag = 320;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService api, int type) {
        try {
            if (type == getDataFlag) {
                // The keyword is sent only when paramsBean.title is empty. When a filter result
                // carries a title, an empty keyword is sent instead, so the search text is left
                // out.
                return api.selectPersonnelManage(token, paramsBean.staffType, paramsBean.technical, paramsBean.startTime, paramsBean.endTime,
                        paramsBean.certificatePlace, paramsBean.department, paramsBean.major, paramsBean.titleMajor, paramsBean.titleGrade,
                        paramsBean.education, paramsBean.workLength, areEmpty(paramsBean.title) ? keyword : "", pageIndex, pageSize);
            }
        } catch (Exception e) {
            // Any exception while building the call is printed, and the base method's call is
            // returned instead.
            e.printStackTrace();
        }
        return super.getApiServiceMethod(api, type);
    }

    @Override
    public void addAllData(String dataStr) {
        SelectPersonnelManageBean bean = JSON.parseObject(dataStr, SelectPersonnelManageBean.class);
        // If data is null or the records list is empty, the page shows the empty state instead of
        // adding rows. Otherwise the records are appended, so pages pile up in commonMultiBeans.
        if (bean.getData() != null && areNotEmptyList(bean.getData().getRecords())) {
            commonMultiBeans.addAll(bean.getData().getRecords());
        } else {
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder holder, CommonMultiBean item, int position) {
        super.doConvert(holder, item, position);
        // The cast holds because addAllData adds only records taken from
        // SelectPersonnelManageBean.
        PersonnelRecordsDTO dataBean = (PersonnelRecordsDTO) getItemData(position);
        holder.setText(R.id.tv_item_personnel_entryaudit_name, showStr(dataBean.getPersonalName()))
                .setText(R.id.tv_item_personnel_entryaudit_company, showStr(dataBean.getStaffType()))
                .setGone(R.id.iv_item_personnel_entryaudit_edit, true);
        ImageView ivImage = holder.getView(R.id.iv_item_personnel_entryaudit_topic);
        // The image path is appended to Api.URL_BASE; the default portrait is shown while loading
        // and on failure.
        Glide.with(mActivity).load(Api.URL_BASE + dataBean.getTopPic()).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).into(ivImage);
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        PersonnelRecordsDTO dataBean = (PersonnelRecordsDTO) getItemData(position);
        Bundle bundle = new Bundle();
        // The detail page receives the info-manage state marker and the whole record as JSON.
        bundle.putString(Api.personnelState, Api.personnelInfoManage);
        bundle.putString(Api.personnelEntryAuditSingle, JSON.toJSONString(dataBean));
        openActivity(PersonnelEntryDetailActivity.class, bundle, false);
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_personnel_entryaudit;
    }
}
