/*
 * Edits a meeting-record entry. Request 453 loads it by isoId into seven form fields, and request
 * 454 posts them back, after which the screen closes. checkParams gathers the form into dataDTO,
 * which getApiServiceMethod serializes for 454, so the gathering must come before the save. The
 * meeting-time field is the one clickable input, and onClick(int) passes it to
 * CommonUtils.showSelectTime.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DesignDiscloseMeetIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

//会议记录 453，454
public class EditISOCategory12HuiYiJiLuActivity extends BaseEditISOCategoryActivity {

    /**
     * Bound so the click handler can pass this view itself to the time selector.
     */
    @BindView(R.id.et_editisocategory12_meetingTime)     TextView eteditisocategory12MeetingTime;

    /**
     * Body of request 454; refilled from the form on each save.
     */
    private DesignDiscloseMeetIsoInfoBean.DataDTO dataDTO = new DesignDiscloseMeetIsoInfoBean.DataDTO();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_12_huiyijilu;
    }


    @Override
    public void initView() {
        super.initView();
        getRequestLibrary(453);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestType) {
        // The load sends token and isoId directly, while the save sends only token and the
        // serialized DTO, whose isoId checkParams sets.
        if (requestType == 453)
            return service.getDesignDiscloseMeetIsoInfo(token, mCommonRequestBean.isoId);
        else if (requestType == 454)
            return service.updateDesignDiscloseMeetIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        return super.getApiServiceMethod(service, requestType);
    }

    @Override
    public void doNetSuccess(String data, int requestType, CommonBean commonBean) {
        super.doNetSuccess(data, requestType, commonBean);
        if (requestType == 453) {
            DesignDiscloseMeetIsoInfoBean designDiscloseMeetIsoInfoBean = JSON.parseObject(data, DesignDiscloseMeetIsoInfoBean.class);
            // Skips setData when the reply did not parse or has no data, since setData reads
            // getData() without checks.
            if (designDiscloseMeetIsoInfoBean != null && designDiscloseMeetIsoInfoBean.getData() != null)
                setData(designDiscloseMeetIsoInfoBean);
        } else if (requestType == 454)
            finish();
    }

    private void setData(DesignDiscloseMeetIsoInfoBean bean) {
        setTVText(bean.getData().getEngineeringName() , R.id.et_editisocategory12_engineeringName);
        setTVText(bean.getData().getEngineeringNum() , R.id.et_editisocategory12_engineeringNum);

        setTVText(bean.getData().getDesignPhase() , R.id.et_editisocategory12_designPhase);
        setTVText(bean.getData().getEngineeringSite() , R.id.et_editisocategory12_engineeringSite);
        // checkParams reads back these same ids, so a field added here must also be added there or
        // it will load but never be saved.
        setTVText(bean.getData().getMeetingTime() , R.id.et_editisocategory12_meetingTime);
        setTVText(bean.getData().getParticipant() , R.id.et_editisocategory12_participant);
        setTVText(bean.getData().getMeetingContent() , R.id.et_editisocategory12_meetingContent);

    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            getRequestLibrarySingle(454);
        }

    }

    private boolean checkParams() {
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory12_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory12_engineeringNum));

        dataDTO.setDesignPhase(getTvText(R.id.et_editisocategory12_designPhase));
        dataDTO.setEngineeringSite(getTvText(R.id.et_editisocategory12_engineeringSite));
        dataDTO.setMeetingTime(getTvText(R.id.et_editisocategory12_meetingTime));
        dataDTO.setParticipant(getTvText(R.id.et_editisocategory12_participant));
        dataDTO.setMeetingContent(getTvText(R.id.et_editisocategory12_meetingContent));
        // No check is made, so returning true always lets the save go out.
        return true;
    }



    /**
     * Overridden to carry the OnClick binding for the meeting-time view; it only delegates to the
     * base class.
     */
    @Override
    @OnClick(R.id.et_editisocategory12_meetingTime)
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.et_editisocategory12_meetingTime) {
            // Passes the view and its current text; other ids get only the base-class call above.
            CommonUtils.showSelectTime(mActivity, eteditisocategory12MeetingTime, getTvText(eteditisocategory12MeetingTime), null);
        }
    }
}
