/*
 * Runs a paged search over account authorities, driven by a keyword or by the filters. initData
 * sets the request flag to 493, getApiServiceMethod builds selectAuthorityManage from paramsBean
 * and the keyword, and addAllData appends the parsed records. Each row shows the name, status,
 * role name and avatar. Tapping a row opens AccountAuthorityModifyActivity with that record as
 * JSON.
 */
package com.qn.millennium.activity.personnel;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.SelectAuthorityManageBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

/**
 * 账号权限搜索
 */
public class AccountAuthoritySearchActivity extends BasePersonnelSearchActivity {

    @Override
    public void initData() {
        super.initData();
        // getApiServiceMethod answers only this flag; every other flag goes to the parent.
        getDataFlag = 493;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        try {
            if (flag == getDataFlag) {
                // The keyword is sent only when paramsBean.title is empty. Once the filter screen
                // has set a title such as 账号权限管理, the search uses the filters alone with an empty
                // keyword.
                return myService.selectAuthorityManage(token, paramsBean.accountStatus, getRoleId(),
                        areEmpty(paramsBean.title) ? keyword : "", pageIndex, pageSize);
            }
        } catch (Exception e) {
            // An error while building the call is printed, and the flag then falls through to the
            // parent method.
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, flag);
    }

    /** 角色名称 -> 角色id, as the authority list sends it */
    private String getRoleId() {
        // Turns a role name into its id. For example, 技术岗位管理员 sends "2", while 全部 or any unknown
        // name sends "".
        if ("人事管理员".equals(paramsBean.roleId)) return "1";
        if ("技术岗位管理员".equals(paramsBean.roleId)) return "2";
        if ("设计任务管理员".equals(paramsBean.roleId)) return "3";
        return "";
    }

    @Override
    public void addAllData(String dataStr) {
        SelectAuthorityManageBean bean = JSON.parseObject(dataStr, SelectAuthorityManageBean.class);
        // A null data block or an empty records list calls noData() instead of adding anything.
        // Pages of records are appended, never replaced.
        if (bean.getData() != null && areNotEmptyList(bean.getData().getRecords())) {
            commonMultiBeans.addAll(bean.getData().getRecords());
        } else {
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder holder, CommonMultiBean item, int position) {
        super.doConvert(holder, item, position);
        SelectAuthorityManageBean.DataDTO.RecordsDTO data = (SelectAuthorityManageBean.DataDTO.RecordsDTO) getItemData(position);
        holder.setText(R.id.tv_item_accountauthority_name, showStr(data.getUserName()))
                .setText(R.id.tv_item_accountauthority_status, showStr(data.getAccountStatus() == 0 ? "(停用)" : "(激活)"))
                .setText(R.id.tv_item_accountauthority_company, showStr(CommonUtils.getAccountRoleName(data.getFirstAuthorityId())))
                .setGone(R.id.iv_item_accountauthority_edit, true);
        ImageView topic = holder.getView(R.id.iv_item_accountauthority_topic);
        // The avatar path is prefixed with Api.URL_BASE. topic_man is shown while the image loads
        // and also when loading fails.
        Glide.with(mActivity).load(Api.URL_BASE + data.getTopPic()).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).into(topic);
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        SelectAuthorityManageBean.DataDTO.RecordsDTO data = (SelectAuthorityManageBean.DataDTO.RecordsDTO) getItemData(position);
        Bundle bundle = new Bundle();
        // The record is sent as JSON under Api.accountAuthority, the same key
        // AccountAuthorityModifyActivity parses.
        bundle.putString(Api.accountAuthority, JSON.toJSONString(data));
        openActivity(AccountAuthorityModifyActivity.class, bundle, false);
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_accountauthority;
    }
}
