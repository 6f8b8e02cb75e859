/*
 * Loads one ISO contact record through getContactIsoInfo, shows its sixteen text fields for
 * editing, and saves them through updateContactIsoInfo. initView issues request 442.
 * getApiServiceMethod maps 442 to the fetch call and 443 to the update call, and doNetSuccess
 * fills the form after 442 and closes the screen after 443. Unlike the graded category screens,
 * every field is text, so no box goes to setEditTextInputNum and nothing passes through parseInt
 * or getShowData. The right title action copies the form into the shared dataDTO before issuing
 * 443, because the update body is serialized from it.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.ContactIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class EditISOCategory9Activity extends BaseEditISOCategoryActivity {

    /**
     * Built once and reused. checkParams sets the isoId and all sixteen text fields on each save
     * before request 443 serializes it.
     */
    private ContactIsoInfoBean.DataDTO dataDTO = new ContactIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();

        // Code 442 must match the fetch branch in getApiServiceMethod and the form-filling branch
        // in doNetSuccess.
        getRequestLibrary(442);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int whichRequestCode) {
        if (whichRequestCode == 442){
            return myService.getContactIsoInfo(token, mCommonRequestBean.isoId);
        }
        else if (whichRequestCode == 443){
            // dataDTO is serialized at call creation, so it holds whatever checkParams last wrote.
            return myService.updateContactIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, whichRequestCode);
    }

    @Override
    public void doNetSuccess(String response, int state, CommonBean commonBean) {
        super.doNetSuccess(response, state, commonBean);
        if (state == 442){
            ContactIsoInfoBean contactIsoInfoBean = JSON.parseObject(response, ContactIsoInfoBean.class);
            // If parsing returns null or the record has no data part, no box is filled and nothing
            // else happens.
            if (contactIsoInfoBean != null && contactIsoInfoBean.getData() != null){
                setData(contactIsoInfoBean);
            }
        }
        else if (state == 443){
            // Only a successful update closes the screen.
            finish();
        }
    }

    /**
     * Each getter feeds exactly one box, with the value passed to setTVText unchanged. checkParams
     * reads the same sixteen boxes back into the matching setters, so a field added here needs a
     * partner there.
     */
    private void setData(ContactIsoInfoBean bean){
        setTVText(bean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory9_engineeringName});
        setTVText(bean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory9_engineeringNum});
        setTVText(bean.getData().getContactName(), new int[]{R.id.et_editisocategory9_contactName});
        setTVText(bean.getData().getContactNum(), new int[]{R.id.et_editisocategory9_contactNum});
        setTVText(bean.getData().getDrawingName(), new int[]{R.id.et_editisocategory9_drawingName});
        setTVText(bean.getData().getDrawingNum(), new int[]{R.id.et_editisocategory9_drawingNum});
        setTVText(bean.getData().getDesignPhase(), new int[]{R.id.et_editisocategory9_designPhase});
        setTVText(bean.getData().getProjectLeader(), new int[]{R.id.et_editisocategory9_projectLeader});
        setTVText(bean.getData().getChiefEngineerDep(), new int[]{R.id.et_editisocategory9_chiefEngineerDep});
        setTVText(bean.getData().getEngineeringSite(), new int[]{R.id.et_editisocategory9_engineeringSite});
        setTVText(bean.getData().getMajorLeader(), new int[]{R.id.et_editisocategory9_majorLeader});
        setTVText(bean.getData().getChiefEngineerBranch(), new int[]{R.id.et_editisocategory9_chiefEngineerBranch});
        setTVText(bean.getData().getContactContent(), new int[]{R.id.et_editisocategory9_contactContent});
        setTVText(bean.getData().getReplyContent(), new int[]{R.id.et_editisocategory9_replyContent});
        setTVText(bean.getData().getMainUnit(), new int[]{R.id.et_editisocategory9_mainUnit});
        setTVText(bean.getData().getCopyUnit(), new int[]{R.id.et_editisocategory9_copyUnit});
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()){
            getRequestLibrarySingle(443);
        }
    }

    /**
     * Copies the isoId and every box as text through getTvText and returns true in every case, so
     * the 443 request is sent on each tap with no field checked.
     */
    private boolean checkParams(){
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory9_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory9_engineeringNum));
        dataDTO.setContactName(getTvText(R.id.et_editisocategory9_contactName));
        dataDTO.setContactNum(getTvText(R.id.et_editisocategory9_contactNum));
        dataDTO.setDrawingName(getTvText(R.id.et_editisocategory9_drawingName));
        dataDTO.setDrawingNum(getTvText(R.id.et_editisocategory9_drawingNum));
        dataDTO.setDesignPhase(getTvText(R.id.et_editisocategory9_designPhase));
        dataDTO.setProjectLeader(getTvText(R.id.et_editisocategory9_projectLeader));
        dataDTO.setChiefEngineerDep(getTvText(R.id.et_editisocategory9_chiefEngineerDep));
        dataDTO.setEngineeringSite(getTvText(R.id.et_editisocategory9_engineeringSite));
        dataDTO.setMajorLeader(getTvText(R.id.et_editisocategory9_majorLeader));
        dataDTO.setChiefEngineerBranch(getTvText(R.id.et_editisocategory9_chiefEngineerBranch));
        dataDTO.setContactContent(getTvText(R.id.et_editisocategory9_contactContent));
        dataDTO.setReplyContent(getTvText(R.id.et_editisocategory9_replyContent));
        dataDTO.setMainUnit(getTvText(R.id.et_editisocategory9_mainUnit));
        dataDTO.setCopyUnit(getTvText(R.id.et_editisocategory9_copyUnit));
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_9;
    }
}
