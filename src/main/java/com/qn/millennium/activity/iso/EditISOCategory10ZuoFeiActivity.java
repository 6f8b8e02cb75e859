/*
 * Edits one obsolete-notice record. Request 449 loads it by isoId and fills six form fields, and
 * request 450 posts the form back and closes the screen on success. checkParams copies the form
 * into dataDTO before request 450 is issued, because getApiServiceMethod serializes that field
 * when it builds the save call. The class has no clickable field and no onClick override.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.ObsoleteIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

//作废通知单 449,450
public class EditISOCategory10ZuoFeiActivity extends BaseEditISOCategoryActivity {

    /**
     * Reused across saves; each save overwrites every field it sets from the form.
     */
    private ObsoleteIsoInfoBean.DataDTO dataDTO = new ObsoleteIsoInfoBean.DataDTO();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_10_zuofei;
    }


    @Override
    public void initView() {
        super.initView();
        getRequestLibrary(449);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestType) {
        // Types other than 449 and 450 are resolved by the base class.
        if (requestType == 449)
            return service.getObsoleteIsoInfo(token, mCommonRequestBean.isoId);
        else if (requestType == 450)
            return service.updateObsoleteIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        return super.getApiServiceMethod(service, requestType);
    }

    @Override
    public void doNetSuccess(String data, int requestType, CommonBean commonBean) {
        // The base class sees every reply first; this class then acts only on its own two types.
        super.doNetSuccess(data, requestType, commonBean);
        if (requestType == 449) {
            ObsoleteIsoInfoBean obsoleteIsoInfoBean = JSON.parseObject(data, ObsoleteIsoInfoBean.class);
            // A null parse result or null data leaves the form fields untouched.
            if (obsoleteIsoInfoBean != null && obsoleteIsoInfoBean.getData() != null)
                setData(obsoleteIsoInfoBean);
        } else if (requestType == 450)
            finish();
    }

    private void setData(ObsoleteIsoInfoBean bean) {
        setTVText(bean.getData().getEngineeringName() , R.id.et_editisocategory10_engineeringName);
        setTVText(bean.getData().getEngineeringNum() , R.id.et_editisocategory10_engineeringNum);
        setTVText(bean.getData().getNoticeName() , R.id.et_editisocategory10_noticeName);
        setTVText(bean.getData().getNoticeNum() , R.id.et_editisocategory10_noticeNum);
        setTVText(bean.getData().getObsoleteDrawing() , R.id.et_editisocategory10_obsoleteDrawing);
        setTVText(bean.getData().getReason() , R.id.et_editisocategory10_reason);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            // Request 450 is built only after checkParams has copied the form into dataDTO.
            getRequestLibrarySingle(450);
        }

    }

    private boolean checkParams() {
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory10_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory10_engineeringNum));
        dataDTO.setNoticeName(getTvText(R.id.et_editisocategory10_noticeName));
        dataDTO.setNoticeNum(getTvText(R.id.et_editisocategory10_noticeNum));
        dataDTO.setObsoleteDrawing(getTvText(R.id.et_editisocategory10_obsoleteDrawing));
        dataDTO.setReason(getTvText(R.id.et_editisocategory10_reason));
        // Returns true without checking any field, so every title-bar action sends the save.
        return true;
    }

}
