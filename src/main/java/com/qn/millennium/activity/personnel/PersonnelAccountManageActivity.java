/*
 * Lists accounts page by page, lets the user tick rows or select all, and sends one bulk operation
 * for the chosen accounts before reloading. Loading uses request code 327 (getDataFlag), which
 * calls selectAccountManage with the current filters, keyword and page. addAllData then appends
 * each page's records to commonMultiBeans. The two footer buttons set operationType and issue
 * request 328, and a successful 328 triggers refresh. Row ticks are kept in each record's isCheck
 * flag, which is read by both the row icon and getDepartmentIds.
 */
package com.qn.millennium.activity.personnel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.SelectAccountManageBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PersonnelAccountManageActivity extends BasePersonnelListActivity {

    /**
     * Operation code sent with request 328; onClick(int) sets it just before issuing that request.
     */
    private int operationType;

    @Override
    public void initView() {
        super.initView();
        initTitle("账号管理");
        setVisible(R.id.sl_common_header_personnel_more);
        setVisible(R.id.rl_common_header_personnel_add);
        // The reject button is restyled and relabelled 停用, and the confirm button is relabelled
        // 激活; the codes they send are chosen in onClick(int).
        setBGResource(R.drawable.bg_selector_white_grey,tvPersonnelEntryauditManageReject);
        setTVTextColor(R.color.text_grey,tvPersonnelEntryauditManageReject);
        setTVText("停用",tvPersonnelEntryauditManageReject);
        setTVText("激活",R.id.tv_personnel_entryaudit_manage_confirm);
    }

    @Override
    public void initData() {
        // Both fields are set before calling super.initData, so they are already in place when the
        // base class starts its setup.
        getDataFlag = 327;
        jsonStoreKey = Api.accountManageManage;
        super.initData();
    }

    @Override
    public View[] getSelectView() {
        return new View[]{llPersonnelEntryauditManageDelete};
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService connector, int requestCode) {
        try {
            if(requestCode == getDataFlag){
                // Filter values come from paramsBean, and pageIndex and pageSize select the page
                // to fetch.
                return connector.selectAccountManage(token,paramsBean.departmentName,
                        paramsBean.accountStatus,paramsBean.roleId,keyword, pageIndex, pageSize);
            }else if (requestCode == 328){
                // With select-all on, the flag is 1 and the id array is null. Otherwise the flag
                // is 0 and the ids of the ticked loaded rows are sent; for example, ticking rows 0
                // and 2 of five sends those two record ids.
                return connector.accountOperation(token,operationType,allSelectState ? 1L : 0L,
                        allSelectState ? null : getDepartmentIds(),"","","","");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any other request code, or an exception while building the call, falls back to the base
        // class.
        return super.getApiServiceMethod(connector, requestCode);
    }

    /**
     * Collects getId of every loaded record whose isCheck is set, in list order, into an array;
     * with nothing ticked it returns an empty array rather than null. Every item is cast to
     * RecordsDTO, so the list must hold only that type.
     */
    private Long[] getDepartmentIds() {
        List<Long> list = new ArrayList<>();
        Long[] arr;
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            SelectAccountManageBean.DataDTO.RecordsDTO record = (SelectAccountManageBean.DataDTO.RecordsDTO) getItemData(i);
            if(record.isCheck)
                list.add(record.getId());
        }
        arr = new Long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return arr;
    }

    @Override
    public void doNetSuccess(String serviceCode, int requestCode, CommonBean bean) {
        super.doNetSuccess(serviceCode, requestCode, bean);
        if (requestCode == 328){
            // Reloads the list after a successful bulk operation.
            refresh();
        }
    }

    @Override
    public void addAllData(CommonBean data, String dataStr) {
        // Each page's JSON is parsed into SelectAccountManageBean; a missing data object or an
        // empty record list goes to noData.
        SelectAccountManageBean selectTopicBean = JSON.parseObject(dataStr, SelectAccountManageBean.class);
        if(selectTopicBean.getData() != null && areNotEmptyList(selectTopicBean.getData().getRecords())){
            commonMultiBeans.addAll(selectTopicBean.getData().getRecords());
            // Newly appended pages take on select-all, so every row stays ticked while it is on;
            // the loop resets all items, not only the new ones.
            if(allSelectState){
                for (int i = 0; i < commonMultiBeans.size(); i++) {
                    commonMultiBeans.get(i).isCheck = allSelectState;
                }
            }
            // allSelectNum takes the server's total rather than the loaded count, for example 45
            // when only 20 rows have been loaded.
            allSelectNum = selectTopicBean.getData().getTotal();
        }else{
            //没有数据
            noData();
        }
    }

    @Override
    public void doConvert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, CommonMultiBean item, int position) {
        super.doConvert(holder, item, position);
        SelectAccountManageBean.DataDTO.RecordsDTO dataBean = (SelectAccountManageBean.DataDTO.RecordsDTO) getItemData(position);
        // Accounts with status 0 are drawn in the 40 percent colour variants, and the right-hand
        // icon mirrors the record's isCheck flag.
        holder.setText(R.id.tv_item_personnel_entryaudit_name, showStr(dataBean.getDepartmentName()))
                .setTextColorRes(R.id.tv_item_personnel_entryaudit_name,dataBean.getAccountStatus() == 0 ? R.color.wallet_40_percent : R.color.wallet)
                .setText(R.id.tv_item_personnel_entryaudit_company, showStr(CommonUtils.getRoleName(dataBean.getRoleId())))
                .setTextColorRes(R.id.tv_item_personnel_entryaudit_company,dataBean.getAccountStatus() == 0 ? R.color.text_grey_40_percent : R.color.text_grey)
                .setImageResource(R.id.iv_item_personnel_entryaudit_edit, dataBean.isCheck ? R.mipmap.library_check : R.mipmap.library_uncheck)
        ;
        ImageView ivImage = holder.getView(R.id.iv_item_personnel_entryaudit_topic);
        // The avatar path is appended to Api.URL_BASE, and the default portrait is shown while
        // loading and on failure.
        Glide.with(mActivity)
                .load(Api.URL_BASE + dataBean.getTopPic())
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .into(ivImage);
        setOnPersonnelTopicClickListener(ivImage,position);
        holder.getView(R.id.iv_item_personnel_entryaudit_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Flips isCheck on the record itself, then rebuilds the adapter so the icon
                    // redraws.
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
        SelectAccountManageBean.DataDTO.RecordsDTO dataBean = (SelectAccountManageBean.DataDTO.RecordsDTO) getItemData(position);
        Bundle bundle = new Bundle();
        // The tapped record is passed as JSON under the key Api.accountManageManage for the info
        // screen.
        bundle.putString(Api.accountManageManage, JSON.toJSONString(dataBean));
        openActivity(PersonnelAccountInfoActivity.class,bundle,false);
    }

    @Override
    @OnClick({R.id.tv_personnel_entryaudit_manage_reject,R.id.tv_personnel_entryaudit_manage_confirm
    })
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        // Both buttons send request 328 with the same selection; only operationType differs, 4 for
        // reject and 5 for confirm.
        switch (id){
            case R.id.tv_personnel_entryaudit_manage_reject:
                operationType = 4;
                getRequestLibrarySingle(328);
                break;
            case R.id.tv_personnel_entryaudit_manage_confirm:
                operationType = 5;
                getRequestLibrarySingle(328);
                break;
        }
    }

    @Override
    public void doSearch() {
        openActivity(PersonnelAccountSearchActivity.class);
    }

    @Override
    public Class getScreenClass() {
        return PersonnelAccountScreenActivity.class;
    }

    @Override
    public void doAdd() {
        openActivity(PersonnelAccountAddActivity.class);
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_personnel_entryaudit;
    }
}
