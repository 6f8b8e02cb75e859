/*
 * Lists personnel records one page at a time with filters, and lets the user tick records and
 * delete those of departed staff. initData sets request code 320 for loading and a storage key,
 * and the parent then does the loading. getApiServiceMethod maps 320 to the filtered search and
 * 321 to deletion. Ticks live on each record's isCheck flag: checkState reads them before the
 * delete dialog, and getEntryIds reads them when the delete is sent. Tapping a row opens
 * PersonnelEntryDetailActivity in info-manage mode with the record as JSON, and a successful
 * delete refreshes the list.
 */
package com.qn.millennium.activity.personnel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.PersonnelRecordsDTO;
import com.qn.millennium.bean.SelectPersonnelManageBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PersonnelInfoManageActivity extends BasePersonnelListActivity {
    @Override
    public void initView() {
        super.initView();
        initTitle("人员信息管理");
        // Same button set-up as the detail screen in info-manage mode: reject hidden, confirm
        // shown as 删除.
        setGone(new int[]{R.id.sl_personnel_entryaudit_manage_reject});
        setTVText("删除", new int[]{R.id.tv_personnel_entryaudit_manage_confirm});
    }

    @Override
    public void initData() {
        // Both are set before delegating, so they are in place for whatever super.initData does
        // with them.
        getDataFlag = 320;
        jsonStoreKey = Api.personnelInfoManage;
        super.initData();
    }

    @Override
    public View[] getSelectView() {
        return new View[]{llPersonnelEntryauditManageDelete};
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService api, int type) {
        try {
            if (type == getDataFlag) {
                // Every filter comes from paramsBean, which the screen activity fills, and is sent
                // together with the search keyword and the paging position.
                return api.selectPersonnelManage(token, paramsBean.staffType, paramsBean.technical, paramsBean.startTime, paramsBean.endTime, paramsBean.certificatePlace, paramsBean.department, paramsBean.major, paramsBean.titleMajor, paramsBean.titleGrade, paramsBean.education, paramsBean.workLength, keyword, pageIndex, pageSize);
            } else if (type == 321) {
                // When all-select is on, the request sends flag 1 and no id array. Otherwise it
                // sends flag 0 and only the ticked ids from the loaded pages.
                return api.deleteQuitPersonnel(token, allSelectState ? 1L : 0L, allSelectState ? null : getEntryIds());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(api, type);
    }

    /**
     * Collects the ids of ticked records in list order. Example: items A (ticked), B, C (ticked)
     * give [A.id, C.id]; nothing ticked gives an empty array. The cast assumes every item is a
     * PersonnelRecordsDTO.
     */
    private Long[] getEntryIds() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            PersonnelRecordsDTO dataBean = (PersonnelRecordsDTO) getItemData(i);
            if (dataBean.isCheck) {
                ids.add(dataBean.getEntryId());
            }
        }
        Long[] longIds = new Long[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            longIds[i] = ids.get(i);
        }
        return longIds;
    }

    @Override
    public void doNetSuccess(String response, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(response, requestCode, commonBean);
        if (requestCode == 321) {
            refresh();
        }
    }

    @Override
    public void addAllData(CommonBean commonBean, String response) {
        // Each page is appended to commonMultiBeans. A reply with no data or no records calls
        // noData and appends nothing.
        SelectPersonnelManageBean selectPersonnelManageBean = JSON.parseObject(response, SelectPersonnelManageBean.class);
        if (selectPersonnelManageBean.getData() == null || !areNotEmptyList(selectPersonnelManageBean.getData().getRecords())) {
            noData();
        } else {
            commonMultiBeans.addAll(selectPersonnelManageBean.getData().getRecords());
            // While all-select is on, every loaded item is ticked again, including the new page,
            // so ticks follow paging.
            if (allSelectState) {
                for (int i = 0; i < commonMultiBeans.size(); i++) {
                    commonMultiBeans.get(i).isCheck = allSelectState;
                }
            }
            // The server's total, not the number loaded so far, so the all-select count covers
            // records not yet paged in.
            allSelectNum = selectPersonnelManageBean.getData().getTotal();
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        PersonnelRecordsDTO dataBean = (PersonnelRecordsDTO) getItemData(position);
        helper.setText(R.id.tv_item_personnel_entryaudit_name, showStr(dataBean.getPersonalName()))
                .setText(R.id.tv_item_personnel_entryaudit_company, showStr(dataBean.getStaffType()))
                .setImageResource(R.id.iv_item_personnel_entryaudit_edit, dataBean.isCheck ? R.mipmap.library_check : R.mipmap.library_uncheck);
        ImageView iv_item_personnel_entryaudit_topic = helper.getView(R.id.iv_item_personnel_entryaudit_topic);
        // The picture path is relative, so the base URL is prefixed. A missing or failed image
        // shows the default portrait.
        Glide.with(mActivity).load(Api.URL_BASE + dataBean.getTopPic()).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).into(iv_item_personnel_entryaudit_topic);
        setOnPersonnelTopicClickListener(iv_item_personnel_entryaudit_topic, position);
        helper.getView(R.id.iv_item_personnel_entryaudit_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The flag is flipped on the shared record, and the adapter is rebuilt so the
                    // check icon redraws. Any exception is only printed.
                    dataBean.isCheck = !dataBean.isCheck;
                    initAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        PersonnelRecordsDTO dataBean = (PersonnelRecordsDTO) getItemData(position);
        Bundle bundle = new Bundle();
        // These are the two extras PersonnelEntryDetailActivity.getIntentData reads.
        bundle.putString(Api.personnelState, Api.personnelInfoManage);
        bundle.putString(Api.personnelEntryAuditSingle, JSON.toJSONString(dataBean));
        openActivity(PersonnelEntryDetailActivity.class, bundle, false);
    }

    @Override
    @OnClick({R.id.tv_personnel_entryaudit_manage_reject, R.id.tv_personnel_entryaudit_manage_confirm})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_personnel_entryaudit_manage_confirm:
                // The dialog appears only if no ticked record fails the check. With nothing
                // ticked, checkState still returns true.
                if (checkState()) {
                    showDeleteDialog();
                }
                break;
        }
    }

    /**
     * Stops at the first ticked record whose staff type is not 离职, shows a toast and returns
     * false. Unticked records are never checked.
     */
    private boolean checkState() {
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            PersonnelRecordsDTO dataBean1 = (PersonnelRecordsDTO) getItemData(i);
            if (dataBean1.isCheck && !"离职".equals(dataBean1.getStaffType())) {
                toast("非离职人员信息不能删除!");
                return false;
            }
        }
        return true;
    }

    @Override
    public void doDelete(boolean isAllSelect) {
        getRequestLibrarySingle(321);
    }

    @Override
    public void doSearch() {
        openActivity(PersonnelInfoSearchActivity.class);
    }

    @Override
    public Class getScreenClass() {
        return PersonnelInfoScreenActivity.class;
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_personnel_entryaudit;
    }
}
