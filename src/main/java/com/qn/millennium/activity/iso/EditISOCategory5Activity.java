/*
 * Edits a condition-provision record. Key 388 loads it by ISO id and fills twelve text fields, and
 * key 389 sends the form back and closes the screen on success. The values to save are gathered in
 * dataDTO by checkParams, which runs when the title's right action is tapped, and the update call
 * reads only from dataDTO. The provide date is chosen through a time picker opened from
 * onClick(int), and the other fields are read and written by view id.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.GetConditionProviderInfoBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

/**
 * 条件提供记录类
 */
public class EditISOCategory5Activity extends BaseEditISOCategoryActivity {

    /**
     * Only checkParams writes to this, just before the 389 request, so it holds the form as it was
     * when save was tapped.
     */
    private GetConditionProviderInfoBean.DataDTO dataDTO = new GetConditionProviderInfoBean.DataDTO();

    /**
     * Only the date view needs a field, because it is passed to the time picker.
     */
    @BindView(R.id.et_editisocategory5_providedate)
    TextView etEditisocategory5Providedate;

    @Override
    public void initView() {
        super.initView();
        getRequestLibrary(388);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int key) {
        if (key == 388) {
            return myService.getConditionProvideInfo(token, mCommonRequestBean.isoId);
        } else if (key == 389) {
            // Arguments are positional: twelve dataDTO values follow the token and ISO id, in the
            // same order checkParams fills them.
            return myService.updateConditionProvide(token, mCommonRequestBean.isoId,
                    dataDTO.getEngineeringName(), dataDTO.getEngineeringNum(), dataDTO.getUnitName(),
                    dataDTO.getDesignPhase(), dataDTO.getProvideMajor(), dataDTO.getProvider(),
                    dataDTO.getChecker(), dataDTO.getProvideDate(), dataDTO.getReceiveMajorOne(),
                    dataDTO.getReceiveMajorTwo(), dataDTO.getReceiveMajorThree(), dataDTO.getContent());
        }
        return super.getApiServiceMethod(myService, key);
    }

    @Override
    public void doNetSuccess(String result, int key, CommonBean commonBean) {
        super.doNetSuccess(result, key, commonBean);
        if (key == 388) {
            GetConditionProviderInfoBean providerInfo = JSON.parseObject(result, GetConditionProviderInfoBean.class);
            // A reply that parses to null leaves the form unchanged.
            if (providerInfo != null) {
                setData(providerInfo);
            }
        } else if (key == 389) {
            // A successful update closes the screen.
            finish();
        }
    }

    /**
     * Each value goes to the view whose id names the same field. There is no check that getData()
     * is present.
     */
    private void setData(GetConditionProviderInfoBean providerInfo) {
        setTVText(providerInfo.getData().getEngineeringName(), R.id.et_editisocategory5_engineeringname);
        setTVText(providerInfo.getData().getEngineeringNum(), R.id.et_editisocategory5_engineeringnum);
        setTVText(providerInfo.getData().getUnitName(), R.id.et_editisocategory5_unitname);
        setTVText(providerInfo.getData().getDesignPhase(), R.id.et_editisocategory5_designphase);
        setTVText(providerInfo.getData().getProvideMajor(), R.id.et_editisocategory5_providemajor);
        setTVText(providerInfo.getData().getProvider(), R.id.et_editisocategory5_provider);
        setTVText(providerInfo.getData().getChecker(), R.id.et_editisocategory5_checker);
        setTVText(providerInfo.getData().getProvideDate(), R.id.et_editisocategory5_providedate);
        setTVText(providerInfo.getData().getReceiveMajorOne(), R.id.et_editisocategory5_receivemajorone);
        setTVText(providerInfo.getData().getReceiveMajorTwo(), R.id.et_editisocategory5_receivemajortwo);
        setTVText(providerInfo.getData().getReceiveMajorThree(), R.id.et_editisocategory5_receivemajorthree);
        setTVText(providerInfo.getData().getContent(), R.id.et_editisocategory5_content);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            // Key 389 is mapped to updateConditionProvide in getApiServiceMethod.
            getRequestLibrarySingle(389);
        }
    }

    /**
     * 读取表单内容到请求参数
     */
    private boolean checkParams() {
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory5_engineeringname));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory5_engineeringnum));
        dataDTO.setUnitName(getTvText(R.id.et_editisocategory5_unitname));
        dataDTO.setDesignPhase(getTvText(R.id.et_editisocategory5_designphase));
        dataDTO.setProvideMajor(getTvText(R.id.et_editisocategory5_providemajor));
        dataDTO.setProvider(getTvText(R.id.et_editisocategory5_provider));
        dataDTO.setChecker(getTvText(R.id.et_editisocategory5_checker));
        dataDTO.setProvideDate(getTvText(R.id.et_editisocategory5_providedate));
        dataDTO.setReceiveMajorOne(getTvText(R.id.et_editisocategory5_receivemajorone));
        dataDTO.setReceiveMajorTwo(getTvText(R.id.et_editisocategory5_receivemajortwo));
        dataDTO.setReceiveMajorThree(getTvText(R.id.et_editisocategory5_receivemajorthree));
        dataDTO.setContent(getTvText(R.id.et_editisocategory5_content));
        // No field can fail a check, so every save tap leads to the 389 request.
        return true;
    }

    @OnClick({R.id.et_editisocategory5_providedate})
    @Override
    public void onClick(View v) {
        // Only the date view is click-bound, and this override just passes the view to the base
        // class.
        super.onClick(v);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.et_editisocategory5_providedate:
                // Opens the time picker on the date view, starting from its current text.
                CommonUtils.showSelectTime(mActivity, etEditisocategory5Providedate,
                        getTvText(etEditisocategory5Providedate), null);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_5;
    }

}
