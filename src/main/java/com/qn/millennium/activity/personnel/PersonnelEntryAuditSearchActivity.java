/*
 * Search list for entry audit. It sets data flag 315 and builds the selectEntryAudit request from
 * the paramsBean filters and paging values. Each response's records are appended to the list, or
 * noData is called when there are none. Each row shows name, department and cover image, and a tap
 * opens the detail screen with the record as JSON.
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
import com.qn.millennium.bean.SelectEntryAuditBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 描述:入库管理-审核
 */
public class PersonnelEntryAuditSearchActivity extends BasePersonnelSearchActivity {

    @Override
    public void initData() {
        super.initData();
        // getApiServiceMethod compares the request flag against this value.
        getDataFlag = 315;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int dataFlag) {
        try {
            if (dataFlag == getDataFlag) {
                // The keyword is sent only while paramsBean.title is empty; the filter screen sets
                // the title on confirm, and after that "" is sent instead.
                return myService.selectEntryAudit(token, paramsBean.startTime, paramsBean.endTime, paramsBean.department,
                        paramsBean.major, paramsBean.titleMajor, paramsBean.titleGrade, paramsBean.education, paramsBean.workLength,
                        areEmpty(paramsBean.title) ? keyword : "", pageIndex, pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, dataFlag);
    }

    @Override
    public void addAllData(String s) {
        //入库管理-审核查询
        SelectEntryAuditBean selectEntryAuditBean = JSON.parseObject(s, SelectEntryAuditBean.class);
        // Records are appended to the existing list; a missing data object or an empty record list
        // goes to noData.
        if (selectEntryAuditBean.getData() != null && areNotEmptyList(selectEntryAuditBean.getData().getRecords())) {
            commonMultiBeans.addAll(selectEntryAuditBean.getData().getRecords());
        } else {
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        // The cast relies on addAllData adding only PersonnelRecordsDTO records.
        PersonnelRecordsDTO personnelRecordsDTO = (PersonnelRecordsDTO) getItemData(position);

        // setGone(true) hides the edit icon on every row.
        helper.setText(R.id.tv_item_personnel_entryaudit_name, showStr(personnelRecordsDTO.getPersonalName()))//人员
                .setText(R.id.tv_item_personnel_entryaudit_company, showStr(personnelRecordsDTO.getDepartment()))//部门
                .setGone(R.id.iv_item_personnel_entryaudit_edit, true);

        //封面
        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_personnel_entryaudit_topic);
        // The cover path is appended to URL_BASE; topic_man is shown when loading fails.
        Glide.with(mActivity)
                .load(Api.URL_BASE + personnelRecordsDTO.getTopPic())
                .error(R.mipmap.topic_man)
                .into(imageView);
        setOnPersonnelTopicClickListener(imageView, position);
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_personnel_entryaudit;
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        PersonnelRecordsDTO personnelRecordsDTO = (PersonnelRecordsDTO) getItemData(position);
        Bundle bundle = new Bundle();
        // personnelState tells the detail screen which mode to use, and the whole record travels
        // as JSON under the single-record key.
        bundle.putString(Api.personnelState, Api.personnelEntryAudit);//人员-入库管理-入库审核详情
        bundle.putString(Api.personnelEntryAuditSingle, JSON.toJSONString(personnelRecordsDTO));

        openActivity(PersonnelEntryDetailActivity.class, bundle, false);
    }
}
