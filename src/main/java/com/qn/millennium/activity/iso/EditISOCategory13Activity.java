/*
 * Loads a summary ISO record by isoId, fills the form with it and saves the edited form back.
 * initView starts request 455, and doNetSuccess parses that reply into SummaryIsoInfoBean and
 * copies each field into its text view. The title-right action copies the views into the shared
 * dataDTO through checkParams. It sends request 456 only if the date check passes, and a
 * successful save closes the screen. The start and end date views open a date picker through
 * onClick.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.SummaryIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

/**
 * 总结ISO
 */
public class EditISOCategory13Activity extends BaseEditISOCategoryActivity {
    @BindView(R.id.et_editisocategory13_startTime)
    TextView eteditisocategory13StartTime;
    @BindView(R.id.et_editisocategory13_endTime)
    TextView eteditisocategory13EndTime;

    /**
     * Reused for every save: checkParams rewrites all of its fields from the views before request
     * 456, and that request sends it as the body.
     */
    private SummaryIsoInfoBean.DataDTO dataDTO = new SummaryIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        // The fetch starts as soon as the views exist, so the form is filled from the server and
        // not left to layout defaults. The ids 455 and 456 are matched again in doNetSuccess.
        getRequestLibrary(455);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestId) {
        // 455: 获取数据, 456: 保存数据
        if (requestId == 455)
            return myService.getSummaryIsoInfo(token, mCommonRequestBean.isoId);
        if (requestId == 456)
            return myService.updateSummaryIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        // Any other request id is left to the base class.
        return super.getApiServiceMethod(myService, requestId);
    }

    @Override
    public void doNetSuccess(String response, int id, CommonBean commonBean) {
        super.doNetSuccess(response, id, commonBean);
        if (id == 455) {
            SummaryIsoInfoBean bean = JSON.parseObject(response, SummaryIsoInfoBean.class);
            // If the body does not parse or has no data, the form keeps what the layout shows and
            // no exception is raised here.
            if (bean != null && bean.getData() != null) {
                setData(bean);
            }
        } else if (id == 456) {
            // The editor closes only after the server accepts the update, so a failed save leaves
            // the user's input on screen.
            finish();
        }
    }

    private void setData(SummaryIsoInfoBean bean) {
        setTVText(bean.getData().getEngineeringName(), R.id.et_editisocategory13_engineeringName);
        setTVText(bean.getData().getEngineeringNum(), R.id.et_editisocategory13_engineeringNum);
        setTVText(bean.getData().getMajorName(), R.id.et_editisocategory13_majorName);
        setTVText(bean.getData().getDesignPhase(), R.id.et_editisocategory13_designPhase);
        setTVText(bean.getData().getStartTime(), R.id.et_editisocategory13_startTime);
        setTVText(bean.getData().getEndTime(), R.id.et_editisocategory13_endTime);
        setTVText(bean.getData().getContent(), R.id.et_editisocategory13_content);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // When checkParams returns false, no request is made and the form stays open.
        if (checkParams()) {
            getRequestLibrarySingle(456);
        }
    }

    /**
     * 检查参数
     */
    private boolean checkParams() {
        // All seven text fields and the isoId are copied before validation, so dataDTO matches the
        // screen even when the check later fails.
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory13_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory13_engineeringNum));
        dataDTO.setMajorName(getTvText(R.id.et_editisocategory13_majorName));
        dataDTO.setDesignPhase(getTvText(R.id.et_editisocategory13_designPhase));
        dataDTO.setStartTime(getTvText(R.id.et_editisocategory13_startTime));
        dataDTO.setEndTime(getTvText(R.id.et_editisocategory13_endTime));
        dataDTO.setContent(getTvText(R.id.et_editisocategory13_content));

        // The order is checked only when both dates are filled. For example, a start date with an
        // empty end date returns true and saves, while a start later than the end makes
        // confirmTime show this message.
        if (areNotEmpty(dataDTO.getStartTime(), dataDTO.getEndTime())) {
            return CommonUtils.confirmTime(mActivity, R.id.et_editisocategory13_startTime, R.id.et_editisocategory13_endTime, "工程开始日期不能大于结束日期!");
        }

        return true;
    }

    @OnClick({R.id.et_editisocategory13_startTime, R.id.et_editisocategory13_endTime})
    @Override
    public void onClick(View view) {
        // The annotation binds both date views to this method, and the work is left to the base
        // class.
        super.onClick(view);
    }

    @Override
    public void onClick(int resId) {
        super.onClick(resId);
        // The picker gets the view it targets and that view's current text.
        if (resId == R.id.et_editisocategory13_startTime) {
            CommonUtils.showSelectTime(mActivity, eteditisocategory13StartTime, getTvText(eteditisocategory13StartTime), null);
        } else if (resId == R.id.et_editisocategory13_endTime) {
            CommonUtils.showSelectTime(mActivity, eteditisocategory13EndTime, getTvText(eteditisocategory13EndTime), null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_13;
    }

}
