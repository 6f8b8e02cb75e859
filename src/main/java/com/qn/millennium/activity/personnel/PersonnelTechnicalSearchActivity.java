/*
 * Shows a paged, searchable list of personnel technical records and opens a detail screen for a
 * tapped record. initData sets the request flag. getApiServiceMethod matches that flag and builds
 * the selectTechnicalManage call from the filter values in paramsBean. addAllData parses the JSON
 * response and appends its records to commonMultiBeans, or calls noData when there are none.
 * doConvert fills each row with the person's name, technical value and photo. doOnBaseItemClick
 * serializes the tapped record and passes it to PersonnelTechnicalDetailActivity.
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

public class PersonnelTechnicalSearchActivity extends BasePersonnelSearchActivity {
    @Override
    public void initData() {
        super.initData();
        // Set after super.initData so it replaces any value the base assigns; getApiServiceMethod
        // compares the incoming flag against it to choose this request.
        getDataFlag = 325;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int loadFlag) {
        try {
            // Any other flag falls through to the base implementation.
            if (loadFlag == getDataFlag) {
                // The free-text keyword is sent only while paramsBean.title is empty; otherwise an
                // empty string goes in its place. pageIndex and pageSize carry the paging
                // position.
                return service.selectTechnicalManage(token, paramsBean.technical, paramsBean.insuranceBelong, paramsBean.department, paramsBean.major, paramsBean.titleMajor, paramsBean.titleGrade, paramsBean.education, paramsBean.workLength, areEmpty(paramsBean.title) ? keyword : "", pageIndex, pageSize);
            }
        } catch (Exception e) {
            // Any exception while building the call, such as a NullPointerException from a null
            // paramsBean, is printed and the base method is used instead.
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, loadFlag);
    }

    @Override
    public void addAllData(String data) {
        SelectPersonnelManageBean bean = JSON.parseObject(data, SelectPersonnelManageBean.class);
        // A null data block and an empty record list both end in noData. Records are appended;
        // this method never clears the list.
        if (bean.getData() != null && areNotEmptyList(bean.getData().getRecords())) {
            commonMultiBeans.addAll(bean.getData().getRecords());
        } else {
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int helperPosition) {
        super.doConvert(helper, item, helperPosition);
        // The cast relies on each list item being a PersonnelRecordsDTO, which is the only type
        // addAllData adds.
        PersonnelRecordsDTO recordsDTO = (PersonnelRecordsDTO) getItemData(helperPosition);
        helper.setText(R.id.tv_item_personnel_entryaudit_name, showStr(recordsDTO.getPersonalName())).setText(R.id.tv_item_personnel_entryaudit_company, showStr(recordsDTO.getTechnical())).setGone(R.id.iv_item_personnel_entryaudit_edit, true);
        ImageView imgPic = helper.getView(R.id.iv_item_personnel_entryaudit_topic);
        // The photo URL is Api.URL_BASE plus the record's picture path. If loading fails, the
        // topic_man mipmap is shown instead.
        Glide.with(this.mActivity).load(Api.URL_BASE + recordsDTO.getTopPic()).error(R.mipmap.topic_man).into(imgPic);
        setOnPersonnelTopicClickListener(imgPic, helperPosition);
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        PersonnelRecordsDTO recordsDTO = (PersonnelRecordsDTO) getItemData(position);
        Bundle bundle = new Bundle();
        // The whole record travels as a JSON string under the key Api.technicalManageManage, so
        // the detail screen must read it back with the same key.
        bundle.putString(Api.technicalManageManage, JSON.toJSONString(recordsDTO));
        this.openActivity(PersonnelTechnicalDetailActivity.class, bundle, false);
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_personnel_entryaudit;
    }
}
