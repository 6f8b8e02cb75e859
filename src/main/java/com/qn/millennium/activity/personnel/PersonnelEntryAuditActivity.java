/*
 * Lists personnel entries awaiting audit and lets the user check several rows, or all of them, and
 * then approve or reject them. getApiServiceMethod maps two flags to requests: 315 loads a
 * filtered, paged list, and 316 approves either every entry or the checked entry ids. addAllData
 * appends each page, keeps newly loaded rows checked while select-all is on, and records the
 * server's total. Approval goes straight to request 316, and its success triggers refresh.
 * Rejection hands the whole list and the select-all flag to PersonnelEntryAuditOperationActivity.
 */
package com.qn.millennium.activity.personnel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.PersonnelRecordsDTO;
import com.qn.millennium.bean.SelectEntryAuditBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PersonnelEntryAuditActivity extends BasePersonnelListActivity {

    @Override
    public void initView() {
        super.initView();
        initTitle("人员审核管理");
    }

    @Override
    public void initData() {
        // The flag and storage key are set before super.initData() so they are already in place
        // when the inherited setup runs.
        getDataFlag = 315;
        jsonStoreKey = Api.personnelEntryAudit;
        super.initData();
    }

    @Override
    public View[] getSelectView() {
        // The delete bar is returned as the view set tied to selection.
        return new View[]{llPersonnelEntryauditManageDelete};
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        try {
            if (flag == getDataFlag) {
                return myService.selectEntryAudit(token, paramsBean.startTime, paramsBean.endTime, paramsBean.department,
                        paramsBean.major, paramsBean.titleMajor, paramsBean.titleGrade, paramsBean.education,
                        paramsBean.workLength, keyword, pageIndex, pageSize);
            } else if (flag == 316) {
                // With select-all on, the request sends 1 and no ids, which covers entries not yet
                // loaded. Otherwise it sends 0 and only the checked ids, e.g. rows 2 and 5 checked
                // give their two entry ids.
                return myService.entryAuditOperation(token, allSelectState ? 1L : 0L, allSelectState ? null : getEntryIds(),
                        1L, "", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, flag);
    }

    /**
     * Collects the entry ids of checked rows in list order; if nothing is checked, the result is
     * an empty array.
     */
    private Long[] getEntryIds() {
        List<Long> longs = new ArrayList<>();
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            PersonnelRecordsDTO dataBean = (PersonnelRecordsDTO) getItemData(i);
            if (dataBean.isCheck) {
                longs.add(dataBean.getEntryId());
            }
        }
        Long[] longArray = new Long[longs.size()];
        for (int j = 0; j < longs.size(); j++) {
            longArray[j] = longs.get(j);
        }
        return longArray;
    }

    @Override
    public void doNetSuccess(String data, int flag, CommonBean baseBean) {
        super.doNetSuccess(data, flag, baseBean);
        // Only a successful approval reloads the list; list loads (315) do not trigger another
        // refresh.
        if (flag == 316) {
            refresh();
        }
    }

    @Override
    public void addAllData(CommonBean baseBean, String data) {
        SelectEntryAuditBean entryAuditBean = JSON.parseObject(data, SelectEntryAuditBean.class);
        if (entryAuditBean.getData() != null && areNotEmptyList(entryAuditBean.getData().getRecords())) {
            commonMultiBeans.addAll(entryAuditBean.getData().getRecords());
            // While select-all is on, the loop re-checks every row, including the page just
            // appended, so scrolling keeps the whole list checked.
            if (allSelectState) {
                for (int i = 0; i < commonMultiBeans.size(); i++) {
                    commonMultiBeans.get(i).isCheck = allSelectState;
                }
            }
            // allSelectNum takes the server's total count, not the number of rows loaded so far.
            allSelectNum = entryAuditBean.getData().getTotal();
        } else {
            noData();
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_personnel_entryaudit;
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        PersonnelRecordsDTO dataBean = (PersonnelRecordsDTO) getItemData(position);
        helper.setText(R.id.tv_item_personnel_entryaudit_name, showStr(dataBean.getPersonalName()))
                .setText(R.id.tv_item_personnel_entryaudit_company, showStr(dataBean.getDepartment()))
                .setImageResource(R.id.iv_item_personnel_entryaudit_edit, dataBean.isCheck ? R.mipmap.library_check : R.mipmap.library_uncheck);
        ImageView ivTopic = helper.getView(R.id.iv_item_personnel_entryaudit_topic);
        Glide.with(mActivity).load(Api.URL_BASE + dataBean.getTopPic()).placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man).into(ivTopic);
        setOnPersonnelTopicClickListener(ivTopic, position);
        ((ImageView) helper.getView(R.id.iv_item_personnel_entryaudit_edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Unlike the contract search screen, rows here toggle independently, allowing
                    // multiple selection.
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
        // The detail screen gets a marker saying it came from entry audit, plus the tapped record
        // as JSON.
        Bundle bundle = new Bundle();
        bundle.putString(Api.personnelState, Api.personnelEntryAudit);
        bundle.putString(Api.personnelEntryAuditSingle, JSON.toJSONString(dataBean));
        openActivity(PersonnelEntryDetailActivity.class, bundle, false);
    }

    @Override
    @OnClick({R.id.tv_personnel_entryaudit_manage_reject, R.id.tv_personnel_entryaudit_manage_confirm})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_personnel_entryaudit_manage_reject:// 驳回
                Bundle bundle = new Bundle();
                // The reject screen receives the whole list and the select-all flag, so it can
                // work out for itself which entries to reject.
                bundle.putString(Api.personnelEntryAudit, JSON.toJSONString(commonMultiBeans));
                bundle.putBoolean("allSelectState", allSelectState);
                openActivity(PersonnelEntryAuditOperationActivity.class, bundle, false);
                break;
            case R.id.tv_personnel_entryaudit_manage_confirm:// 通过
                // Approval opens no confirmation screen and sends request 316 at once.
                getRequestLibrarySingle(316);
                break;
        }
    }

    @Override
    public void doSearch() {
        // Search opens its own activity rather than filtering this list in place; getScreenClass
        // names the filter screen instead.
        openActivity(PersonnelEntryAuditSearchActivity.class);
    }

    @Override
    public Class getScreenClass() {
        return PersonnelEntryAuditScreenActivity.class;
    }
}
