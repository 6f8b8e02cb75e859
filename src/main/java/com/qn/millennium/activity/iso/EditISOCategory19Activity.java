/*
 * Screen for editing an ISO design-principle confirmation form. On start it fetches the stored
 * form for mCommonRequestBean.isoId under code 475 and fills the header inputs and up to six
 * schedule rows. On the title-bar right action it gathers the inputs into dataDTO and submits it
 * under code 476. getApiServiceMethod builds the call for each code and doNetSuccess handles the
 * matching reply, while other codes are left to the base class. Schedule rows numbered 1 to 6 in
 * the layout map to detail-list indexes 0 to 5 in both directions, and a successful save closes
 * the screen.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.PrincipleIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import java.util.List;

import retrofit2.Call;

/**
 * Iso19设计原则确认单
 */
public class EditISOCategory19Activity extends BaseEditISOCategoryActivity {

    /**
     * Payload reused across saves; checkParams rewrites its header fields and rebuilds its detail
     * list from the inputs each time before code 476 is sent.
     */
    private PrincipleIsoInfoBean.DataDTO dataDTO = new PrincipleIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();

        // Registers the six row start dates, the six row end dates, and the overall start and end
        // times, fourteen fields in all, as date inputs.
        selectDate(R.id.et_editisocategory19_start1,
                R.id.et_editisocategory19_start2,
                R.id.et_editisocategory19_start3,
                R.id.et_editisocategory19_start4,
                R.id.et_editisocategory19_start5,
                R.id.et_editisocategory19_start6,
                R.id.et_editisocategory19_end1,
                R.id.et_editisocategory19_end2,
                R.id.et_editisocategory19_end3,
                R.id.et_editisocategory19_end4,
                R.id.et_editisocategory19_end5,
                R.id.et_editisocategory19_end6,
                R.id.et_editisocategory19_startTime,
                R.id.et_editisocategory19_endTime);

        // The phone number is the only field passed here, matching the one header value that
        // setData converts through showIntStr.
        setEditTextInputNum(R.id.et_editisocategory19_phoneNum);

        // Fetches the saved form right away; doNetSuccess handles the reply under code 475.
        getRequestLibrary(475);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myApiService, int netRequestCode) {
        if (netRequestCode == 475) {
            return myApiService.getPrincipleIsoInfo(token,mCommonRequestBean.isoId);
        } else if (netRequestCode == 476) {
            // Logs the outgoing payload as JSON just before it is turned into the request body,
            // showing the header fields and the six detail rows that checkParams built.
            loge( JSON.toJSON(dataDTO));
            return myApiService.updatePrincipleIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        } else {
            return super.getApiServiceMethod(myApiService, netRequestCode);
        }
    }

    @Override
    public void doNetSuccess(String response, int netRequestCode, CommonBean result) {
        // Base handling runs first for every code, before the 475 and 476 branches below.
        super.doNetSuccess(response, netRequestCode, result);
        if (netRequestCode == 475) {
            PrincipleIsoInfoBean principleIsoInfoBean = JSON.parseObject(response, PrincipleIsoInfoBean.class);
            // A reply that parses to no bean or no data leaves every input unchanged.
            if (principleIsoInfoBean != null && principleIsoInfoBean.getData() != null) {
                setData(principleIsoInfoBean);
            }
        } else if (netRequestCode == 476) {
            // Closes the screen once the save reply is handled, so the user returns to the
            // previous screen.
            finish();
        }
    }

    private void setData(PrincipleIsoInfoBean principleIsoInfoBean) {
        setTVText(principleIsoInfoBean.getData().getEngineeringName(),
                R.id.et_editisocategory19_engineeringName);
        setTVText(principleIsoInfoBean.getData().getEngineeringNum(),
                R.id.et_editisocategory19_engineeringNum);
        setTVText(principleIsoInfoBean.getData().getBasicData(),
                R.id.et_editisocategory19_basicData);
        setTVText(principleIsoInfoBean.getData().getBuildUnitOpinion(),
                R.id.et_editisocategory19_buildUnitOpinion);
        setTVText(principleIsoInfoBean.getData().getContacts(),
                R.id.et_editisocategory19_contacts);
        setTVText(principleIsoInfoBean.getData().getCooperateInstitute(),
                R.id.et_editisocategory19_cooperateInstitute);
        setTVText(principleIsoInfoBean.getData().getDesignPhase(),
                R.id.et_editisocategory19_designPhase);
        setTVText(principleIsoInfoBean.getData().getDesignPrinciple(),
                R.id.et_editisocategory19_designPrinciple);
        setTVText(principleIsoInfoBean.getData().getEndTime(),
                R.id.et_editisocategory19_endTime);
        setTVText(principleIsoInfoBean.getData().getEntrustUnit(),
                R.id.et_editisocategory19_entrustUnit);
        setTVText(principleIsoInfoBean.getData().getLevel(),
                R.id.et_editisocategory19_level);
        setTVText(principleIsoInfoBean.getData().getMainInstitute(),
                R.id.et_editisocategory19_mainInstitute);
        // The phone number goes through showIntStr for display but is read back as raw text in
        // checkParams.
        setTVText(showIntStr(principleIsoInfoBean.getData().getPhoneNum()),
                R.id.et_editisocategory19_phoneNum);
        setTVText(principleIsoInfoBean.getData().getProjectLeader(),
                R.id.et_editisocategory19_projectLeader);
        setTVText(principleIsoInfoBean.getData().getProjectProfile(),
                R.id.et_editisocategory19_projectProfile);
        setTVText(principleIsoInfoBean.getData().getReviewOpinion(),
                R.id.et_editisocategory19_reviewOpinion);
        setTVText(principleIsoInfoBean.getData().getStartTime(),
                R.id.et_editisocategory19_startTime);
        // Schedule rows are filled only when the list has entries; otherwise all six rows keep
        // their current text.
        if (areNotEmptyList(principleIsoInfoBean.getData().getDetailList())) {
            for (int i = 0; i < principleIsoInfoBean.getData().getDetailList().size(); i++) {
                PrincipleIsoInfoBean.DataDTO.DetailListDTO detailListDTO = principleIsoInfoBean.getData().getDetailList().get(i);
                // The index picks the row: entry 0 fills row 1 and entry 5 fills row 6. Entries
                // from index 6 on match no case and are skipped, so a list of eight entries shows
                // only its first six.
                switch (i) {
                    case 0:
                        setScheduleDetailData(detailListDTO, R.id.et_editisocategory19_majorLeader1,
                                R.id.et_editisocategory19_majorName1,
                                R.id.et_editisocategory19_start1,
                                R.id.et_editisocategory19_end1);
                        break;
                    case 1:
                        setScheduleDetailData(detailListDTO, R.id.et_editisocategory19_majorLeader2,
                                R.id.et_editisocategory19_majorName2,
                                R.id.et_editisocategory19_start2,
                                R.id.et_editisocategory19_end2);
                        break;
                    case 2:
                        setScheduleDetailData(detailListDTO, R.id.et_editisocategory19_majorLeader3,
                                R.id.et_editisocategory19_majorName3,
                                R.id.et_editisocategory19_start3,
                                R.id.et_editisocategory19_end3);
                        break;
                    case 3:
                        setScheduleDetailData(detailListDTO, R.id.et_editisocategory19_majorLeader4,
                                R.id.et_editisocategory19_majorName4,
                                R.id.et_editisocategory19_start4,
                                R.id.et_editisocategory19_end4);
                        break;
                    case 4:
                        setScheduleDetailData(detailListDTO, R.id.et_editisocategory19_majorLeader5,
                                R.id.et_editisocategory19_majorName5,
                                R.id.et_editisocategory19_start5,
                                R.id.et_editisocategory19_end5);
                        break;
                    case 5:
                        setScheduleDetailData(detailListDTO, R.id.et_editisocategory19_majorLeader6,
                                R.id.et_editisocategory19_majorName6,
                                R.id.et_editisocategory19_start6,
                                R.id.et_editisocategory19_end6);
                        break;
                }
            }
        }
    }

    /**
     * Copies one detail entry into the four inputs of a row, in the order leader, name, start date
     * and end date; the caller must pass the four IDs belonging to the same row.
     */
    public void setScheduleDetailData(PrincipleIsoInfoBean.DataDTO.DetailListDTO detailListDTO,
                                      int majorLeader, int majorName, int start, int end) {
        setTVText(detailListDTO.getMajorLeader(), majorLeader);
        setTVText(detailListDTO.getMajorName(), majorName);
        setTVText(detailListDTO.getStart(), start);
        setTVText(detailListDTO.getEnd(), end);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            getRequestLibrarySingle(476);
        }
    }

    /**
     * Performs no validation and returns true in every case, so whenever doTitleRightListener
     * runs, the save request follows.
     */
    private boolean checkParams() {
        // The isoId comes from the request bean, not from any input, which ties the save to the
        // form that was loaded.
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory19_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory19_engineeringNum));
        dataDTO.setBasicData(getTvText(R.id.et_editisocategory19_basicData));
        dataDTO.setBuildUnitOpinion(getTvText(R.id.et_editisocategory19_buildUnitOpinion));
        dataDTO.setContacts(getTvText(R.id.et_editisocategory19_contacts));
        dataDTO.setCooperateInstitute(getTvText(R.id.et_editisocategory19_cooperateInstitute));
        dataDTO.setDesignPhase(getTvText(R.id.et_editisocategory19_designPhase));
        dataDTO.setDesignPrinciple(getTvText(R.id.et_editisocategory19_designPrinciple));
        dataDTO.setEndTime(getTvText(R.id.et_editisocategory19_endTime));
        dataDTO.setEntrustUnit(getTvText(R.id.et_editisocategory19_entrustUnit));
        dataDTO.setLevel(getTvText(R.id.et_editisocategory19_level));
        dataDTO.setMainInstitute(getTvText(R.id.et_editisocategory19_mainInstitute));
        dataDTO.setPhoneNum(getTvText(R.id.et_editisocategory19_phoneNum));
        dataDTO.setProjectLeader(getTvText(R.id.et_editisocategory19_projectLeader));
        dataDTO.setProjectProfile(getTvText(R.id.et_editisocategory19_projectProfile));
        dataDTO.setReviewOpinion(getTvText(R.id.et_editisocategory19_reviewOpinion));
        dataDTO.setStartTime(getTvText(R.id.et_editisocategory19_startTime));

        // Emptied first because the list belongs to the reused dataDTO. Without this, a second
        // save would append six more rows after the first six and send twelve.
        dataDTO.getDetailList().clear();

        // Rows are appended in order 1 to 6, so list index equals row number minus one, the same
        // mapping setData uses. All six rows are sent even when their inputs are blank.
        getScheduleDetailData(dataDTO.getDetailList(), R.id.et_editisocategory19_majorLeader1,
                R.id.et_editisocategory19_majorName1,
                R.id.et_editisocategory19_start1,
                R.id.et_editisocategory19_end1);

        getScheduleDetailData(dataDTO.getDetailList(), R.id.et_editisocategory19_majorLeader2,
                R.id.et_editisocategory19_majorName2,
                R.id.et_editisocategory19_start2,
                R.id.et_editisocategory19_end2);

        getScheduleDetailData(dataDTO.getDetailList(), R.id.et_editisocategory19_majorLeader3,
                R.id.et_editisocategory19_majorName3,
                R.id.et_editisocategory19_start3,
                R.id.et_editisocategory19_end3);

        getScheduleDetailData(dataDTO.getDetailList(), R.id.et_editisocategory19_majorLeader4,
                R.id.et_editisocategory19_majorName4,
                R.id.et_editisocategory19_start4,
                R.id.et_editisocategory19_end4);

        getScheduleDetailData(dataDTO.getDetailList(), R.id.et_editisocategory19_majorLeader5,
                R.id.et_editisocategory19_majorName5,
                R.id.et_editisocategory19_start5,
                R.id.et_editisocategory19_end5);

        getScheduleDetailData(dataDTO.getDetailList(), R.id.et_editisocategory19_majorLeader6,
                R.id.et_editisocategory19_majorName6,
                R.id.et_editisocategory19_start6,
                R.id.et_editisocategory19_end6);

        return true;
    }

    /**
     * Builds a fresh entry per row from the four inputs and appends it to the given list, so the
     * order of the calls fixes each row's position.
     */
    private void getScheduleDetailData(List<PrincipleIsoInfoBean.DataDTO.DetailListDTO> detailList,
                                       int majorLeader, int majorName, int start, int end) {
        PrincipleIsoInfoBean.DataDTO.DetailListDTO detailListDTO = new PrincipleIsoInfoBean.DataDTO.DetailListDTO();
        detailListDTO.setMajorLeader(getTvText(majorLeader));
        detailListDTO.setMajorName(getTvText(majorName));
        detailListDTO.setStart(getTvText(start));
        detailListDTO.setEnd(getTvText(end));
        detailList.add(detailListDTO);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_19;
    }
}
