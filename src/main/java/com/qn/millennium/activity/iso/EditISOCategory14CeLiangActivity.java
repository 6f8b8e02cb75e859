/*
 * Adapts the shared geo-ISO archive editor to the surveying category. It renames the phase label,
 * fills the default detail rows through CommonConfig.getISOCeLiang, and sends 457 and 458 to the
 * measure-ISO fetch and update endpoints. The rows at adapter positions 11 and 12 become editable
 * and show template text when empty. Their server contents are copied into dataDTO so they go back
 * on save. The phase text travels through measurePhase, unlike the siblings that use majorName.
 */
package com.qn.millennium.activity.iso;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.ArchiveGeoIsoInfoBean;
import com.qn.millennium.bean.ISOInfoItemBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 测量ISO
 */
public class EditISOCategory14CeLiangActivity extends EditISOCategory14YanTuActivity {
    @Override
    public void initView() {
        super.initView();
        setTVText("测量阶段", R.id.tv_editisocategory14_surveyPhase);
    }

    @Override
    public void getData() {
        // Fills the list that dataDTO already holds, in place, so later index access works on
        // these rows.
        CommonConfig.getISOCeLiang(dataDTO.getDetailList());
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestId) {
        if (requestId == 457)
            return myService.getArchiveMeaIsoInfo(token, mCommonRequestBean.isoId);
        if (requestId == 458) {
            // The outgoing body is logged before it is sent.
            loge(JSON.toJSON(dataDTO));
            return myService.updateArchiveMeaIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, requestId);
    }

    @Override
    public void doConvert(BaseViewHolder baseViewHolder, ISOInfoItemBean isoInfoItemBean) {
        super.doConvert(baseViewHolder, isoInfoItemBean);
        TextView etContent = baseViewHolder.getView(R.id.et_item_isocategory_content);
        // Every row's content is capped at 50 characters, including the two rows made editable
        // below.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        // 第11、12项的内容可编辑, 为空时显示模板文字
        if (baseQuickAdapter.getItemPosition(isoInfoItemBean) == 11) {
            // When the content is empty, the template with blanks is shown, and the view is
            // enabled only for positions 11 and 12. Other rows keep whatever state the base class
            // set.
            baseViewHolder.setText(R.id.et_item_isocategory_content, TextUtils.isEmpty(isoInfoItemBean.getContent()) ? "____等水准测量手簿" : isoInfoItemBean.getContent()).setEnabled(R.id.et_item_isocategory_content, true);
        } else if (baseQuickAdapter.getItemPosition(isoInfoItemBean) == 12) {
            baseViewHolder.setText(R.id.et_item_isocategory_content, TextUtils.isEmpty(isoInfoItemBean.getContent()) ? "单结点____平差计算表" : isoInfoItemBean.getContent()).setEnabled(R.id.et_item_isocategory_content, true);
        }
    }


    @Override
    public void showEditData(ArchiveGeoIsoInfoBean isoInfoBean) {
        super.showEditData(isoInfoBean);
        // Reads measurePhase, then copies the contents of detail rows 11 and 12 from the response
        // into dataDTO's rows. Only those two rows are copied here, so both lists need at least 13
        // entries.
        setTVText(isoInfoBean.getData().getMeasurePhase(), new int[]{R.id.et_editisocategory14_surveyPhase});

        ((ISOInfoItemBean) dataDTO.getDetailList().get(11)).setContent(isoInfoBean.getData().getDetailList().get(11).getContent());
        ((ISOInfoItemBean) dataDTO.getDetailList().get(12)).setContent(isoInfoBean.getData().getDetailList().get(12).getContent());
    }

    @Override
    public void setEditData() {
        super.setEditData();
        // super runs first so the base fields are set before measurePhase is added.
        dataDTO.setMeasurePhase(getTvText(R.id.et_editisocategory14_surveyPhase));
    }

    @Override
    public int getDefaultNum() {
        // This category's default number; the default list must also hold more than 12 rows
        // because of the index access above.
        return 28;
    }

}
