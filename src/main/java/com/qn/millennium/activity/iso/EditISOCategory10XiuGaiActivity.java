/*
 * Edits one modification-notice record. On start it fetches the record by the isoId held in
 * mCommonRequestBean and fills the form from the reply. On the title-bar right action it copies
 * the form back into dataDTO and posts it. Request type 445 is the load and 446 the save;
 * getApiServiceMethod turns each type into a service call and doNetSuccess handles each reply.
 * dataDTO is the only state carried from checkParams to the save call, so it must be filled before
 * type 446 is built, and a successful save closes the screen.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.ModifyNoticeIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

//修改通知单 445 446
public class EditISOCategory10XiuGaiActivity extends BaseEditISOCategoryActivity {

    /**
     * Kept as a field, unlike the other inputs, because the completion-time field is clickable and
     * onClick(int) hands this view itself to the time selector.
     */
    @BindView(R.id.et_editisocategory10_completionTime)     TextView etEditisocategory10CompletionTime;

    /**
     * Filled by checkParams and serialized as the body of request 446; the same instance is
     * overwritten on every save.
     */
    private ModifyNoticeIsoInfoBean.DataDTO dataDTO = new ModifyNoticeIsoInfoBean.DataDTO();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_10_xiugai;
    }


    @Override
    public void initView() {
        super.initView();
        getRequestLibrary(445);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestType) {
        // Any type other than 445 or 446 falls through to the base class, so requests it defines
        // still resolve.
        if (requestType == 445)
            return service.getModifyNoticeIsoInfo(token, mCommonRequestBean.isoId);
        else if (requestType == 446)
            return service.updateModifyNoticeIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        return super.getApiServiceMethod(service, requestType);
    }

    @Override
    public void doNetSuccess(String data, int requestType, CommonBean commonBean) {
        super.doNetSuccess(data, requestType, commonBean);
        if (requestType == 445) {
            ModifyNoticeIsoInfoBean modifyNoticeIsoInfoBean = JSON.parseObject(data, ModifyNoticeIsoInfoBean.class);
            // A reply that parses to null or carries no data skips setData, which calls getData()
            // on every line without checking it.
            if (modifyNoticeIsoInfoBean != null && modifyNoticeIsoInfoBean.getData() != null)
                setData(modifyNoticeIsoInfoBean);
        } else if (requestType == 446)
            finish();
    }

    private void setData(ModifyNoticeIsoInfoBean bean) {
        setTVText(bean.getData().getEngineeringName() , R.id.et_editisocategory10_engineeringName);
        setTVText(bean.getData().getEngineeringNumOld() , R.id.et_editisocategory10_engineeringNumOld);
        setTVText(bean.getData().getCompletionTime() , R.id.et_editisocategory10_completionTime);
        setTVText(bean.getData().getEngineeringNumNew() , R.id.et_editisocategory10_engineeringNumNew);
        setTVText(bean.getData().getStation() , R.id.et_editisocategory10_station);
        setTVText(bean.getData().getProjectLeader() , R.id.et_editisocategory10_projectLeader);
        setTVText(bean.getData().getModifyOpinions() , R.id.et_editisocategory10_modifyOpinions);
        setTVText(bean.getData().getAttachment() , R.id.et_editisocategory10_attachment);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            getRequestLibrarySingle(446);
        }

    }

    private boolean checkParams() {
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory10_engineeringName));
        dataDTO.setEngineeringNumOld(getTvText(R.id.et_editisocategory10_engineeringNumOld));
        dataDTO.setCompletionTime(getTvText(R.id.et_editisocategory10_completionTime));
        dataDTO.setEngineeringNumNew(getTvText(R.id.et_editisocategory10_engineeringNumNew));
        dataDTO.setStation(getTvText(R.id.et_editisocategory10_station));
        dataDTO.setProjectLeader(getTvText(R.id.et_editisocategory10_projectLeader));
        dataDTO.setModifyOpinions(getTvText(R.id.et_editisocategory10_modifyOpinions));
        dataDTO.setAttachment(getTvText(R.id.et_editisocategory10_attachment));
        // No field is checked here; returning true lets doTitleRightListener send request 446 with
        // the form text as it stands.
        return true;
    }

    @Override
    @OnClick(R.id.et_editisocategory10_completionTime)
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.et_editisocategory10_completionTime) {
            // Passes the view and its current text to CommonUtils.showSelectTime; other ids get
            // only the base-class handling above.
            CommonUtils.showSelectTime(mActivity, etEditisocategory10CompletionTime, getTvText(etEditisocategory10CompletionTime), null);
        }
    }
}
