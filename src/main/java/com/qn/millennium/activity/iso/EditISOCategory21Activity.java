/*
 * Loads and saves a build-service record that has only header fields and no detail table. initView
 * puts a date picker on the time field and sends request 479, and doNetSuccess writes the parsed
 * fields into the views. When the title's right button is pressed, checkParams copies the six
 * views and the iso id into dataDTO. Request 480 then posts it, and a successful reply closes the
 * screen.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.BuildServiceIsoInfoBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class EditISOCategory21Activity extends BaseEditISOCategoryActivity {

    /**
     * Filled from the views only in checkParams, which doTitleRightListener runs right before
     * request 480, so the body reflects the views at the moment of saving.
     */
    private BuildServiceIsoInfoBean.DataDTO dataDTO = new BuildServiceIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        selectDate(R.id.et_editisocategory21_time);

        getRequestLibrary(479);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        // Unlike the two table screens, 480 is sent without logging the body. Unknown codes go to
        // the base class.
        if (requestCode == 479) {//Build详情
            return service.getBuildServiceIsoInfo(token, mCommonRequestBean.isoId);
        }

        if (requestCode == 480) {//Build保存修改-更新
            return service.updateBuildServiceIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void doNetSuccess(String s, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(s, requestCode, commonBean);
        // A 479 reply that parses to null or has no data leaves the views as they were.
        if (requestCode == 479) {//Build详情
            BuildServiceIsoInfoBean dataBean = JSON.parseObject(s, BuildServiceIsoInfoBean.class);
            if (dataBean != null && dataBean.getData() != null) {
                setData(dataBean);
            }
        }else if (requestCode == 480) {//更新-ok
            finish();
        }
    }

    private void setData(BuildServiceIsoInfoBean infoBean) {
        setTVText(infoBean.getData().getEngineeringName(), R.id.et_editisocategory21_engineeringName);
        setTVText(infoBean.getData().getEngineeringNum(), R.id.et_editisocategory21_engineeringNum);
        setTVText(infoBean.getData().getBuildUnit(), R.id.et_editisocategory21_buildUnit);
        setTVText(infoBean.getData().getContent(), R.id.et_editisocategory21_content);
        setTVText(infoBean.getData().getNumber(), R.id.et_editisocategory21_number);
        // The time is shown as received, and no placeholder is substituted here.
        setTVText(infoBean.getData().getTime(), R.id.et_editisocategory21_time);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            getRequestLibrarySingle(480);
        }
    }

    /**
     * 收集提交内容
     */
    private boolean checkParams() {
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory21_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory21_engineeringNum));
        dataDTO.setBuildUnit(getTvText(R.id.et_editisocategory21_buildUnit));
        dataDTO.setContent(getTvText(R.id.et_editisocategory21_content));
        dataDTO.setNumber(getTvText(R.id.et_editisocategory21_number));
        dataDTO.setTime(getTvText(R.id.et_editisocategory21_time));

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_21;
    }
}
