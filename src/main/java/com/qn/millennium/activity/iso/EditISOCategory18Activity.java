/*
 * Screen for editing an ISO confirmation form. On start it requests the stored form for
 * mCommonRequestBean.isoId under code 473 and copies the returned fields into the layout's inputs.
 * On the title-bar right action it gathers every input back into dataDTO and submits it under code
 * 474. For each code, getApiServiceMethod builds the call and doNetSuccess handles the reply; any
 * other code goes to the base class. A successful save closes the screen.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.ConfirmIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * Iso18确认单
 */
public class EditISOCategory18Activity extends BaseEditISOCategoryActivity {

    /**
     * Payload reused for every save; checkParams rewrites each field it carries from the current
     * inputs just before code 474 is sent.
     */
    private ConfirmIsoInfoBean.DataDTO dataDTO = new ConfirmIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        selectDate(R.id.et_editisocategory18_submitTime);

        setEditTextInputNum(R.id.et_editisocategory18_drawingCount,
                R.id.et_editisocategory18_textCount,
                R.id.et_editisocategory18_otherCount);

        // Loads the saved form as soon as the view is set up; the reply is handled under the same
        // code in doNetSuccess.
        getRequestLibrary(473);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myApiService, int netRequestCode) {
        if (netRequestCode == 473) {
            return myApiService.getConfirmIsoInfo(token, mCommonRequestBean.isoId);
        } else if (netRequestCode == 474) {
            // Serialises the dataDTO that checkParams filled, so this branch relies on checkParams
            // having run just before the request.
            return myApiService.updateConfirmIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        } else {
            return super.getApiServiceMethod(myApiService, netRequestCode);
        }
    }

    @Override
    public void doNetSuccess(String response, int netRequestCode, CommonBean result) {
        super.doNetSuccess(response, netRequestCode, result);
        if (netRequestCode == 473) {
            ConfirmIsoInfoBean confirmIsoInfoBean = JSON.parseObject(response, ConfirmIsoInfoBean.class);
            // If parsing yields no bean or no data, the inputs keep whatever they already showed.
            if (confirmIsoInfoBean != null && confirmIsoInfoBean.getData() != null) {
                setData(confirmIsoInfoBean);
            }
        } else if (netRequestCode == 474) {
            finish();
        }
    }

    private void setData(ConfirmIsoInfoBean confirmIsoInfoBean) {
        setTVText(confirmIsoInfoBean.getData().getEngineeringName(), R.id.et_editisocategory18_engineeringName);
        setTVText(confirmIsoInfoBean.getData().getEngineeringNum(), R.id.et_editisocategory18_engineeringNum);
        setTVText(confirmIsoInfoBean.getData().getContactReason(), R.id.et_editisocategory18_contactReason);
        setTVText(confirmIsoInfoBean.getData().getContent(), R.id.et_editisocategory18_content);
        // The three count fields go through showIntStr before display, whereas checkParams reads
        // them back as plain text.
        setTVText(showIntStr(confirmIsoInfoBean.getData().getDrawingCount()), R.id.et_editisocategory18_drawingCount);
        setTVText(confirmIsoInfoBean.getData().getFileInfo(), R.id.et_editisocategory18_fileInfo);
        setTVText(confirmIsoInfoBean.getData().getOtherContent(), R.id.et_editisocategory18_otherContent);
        setTVText(showIntStr(confirmIsoInfoBean.getData().getOtherCount()), R.id.et_editisocategory18_otherCount);
        setTVText(confirmIsoInfoBean.getData().getRemark(), R.id.et_editisocategory18_remark);
        setTVText(confirmIsoInfoBean.getData().getSubmitTime(), R.id.et_editisocategory18_submitTime);
        setTVText(showIntStr(confirmIsoInfoBean.getData().getTextCount()), R.id.et_editisocategory18_textCount);
        setTVText(confirmIsoInfoBean.getData().getVersion(), R.id.et_editisocategory18_version);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            getRequestLibrarySingle(474);
        }
    }

    private boolean checkParams() {
        // The isoId comes from the request bean, not from any input, which ties the save to the
        // form that was loaded.
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory18_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory18_engineeringNum));
        dataDTO.setContactReason(getTvText(R.id.et_editisocategory18_contactReason));
        dataDTO.setContent(getTvText(R.id.et_editisocategory18_content));
        dataDTO.setDrawingCount(getTvText(R.id.et_editisocategory18_drawingCount));
        dataDTO.setFileInfo(getTvText(R.id.et_editisocategory18_fileInfo));
        dataDTO.setOtherContent(getTvText(R.id.et_editisocategory18_otherContent));
        dataDTO.setOtherCount(getTvText(R.id.et_editisocategory18_otherCount));
        dataDTO.setRemark(getTvText(R.id.et_editisocategory18_remark));
        dataDTO.setSubmitTime(getTvText(R.id.et_editisocategory18_submitTime));
        dataDTO.setTextCount(getTvText(R.id.et_editisocategory18_textCount));
        dataDTO.setVersion(getTvText(R.id.et_editisocategory18_version));
        // Performs no validation and returns true in every case, so whenever doTitleRightListener
        // runs, the save request follows.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_18;
    }
}
