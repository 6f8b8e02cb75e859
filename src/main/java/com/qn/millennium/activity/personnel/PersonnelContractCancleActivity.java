/*
 * Contract termination form built on the renew form. It hides the fields that termination does not
 * use, receives a JSON array of contract records, and submits request 334 with the ids of the
 * ticked entries and an end date. getIntentData parses the records and collects the ticked entry
 * ids. checkParam copies the select-all flag from the first record and reads the end date, and
 * getApiServiceMethod sends both.
 */
package com.qn.millennium.activity.personnel;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.PersonnelRecordsDTO;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PersonnelContractCancleActivity extends PersonnelContractRenewActivity {

    /**
     * Holds every record passed in, including unticked ones; the first element's isSelectAll flag
     * stands for the whole selection.
     */
    private List<PersonnelRecordsDTO> dataBeans;
    private PersonnelRecordsDTO dataBeanCheck;
    /**
     * Counts the ticked records found by getEntryIds, and only ever grows.
     */
    public int num = 0;

    @Override
    public void initView() {
        super.initView();
        // Switches the save request code to 334, which getApiServiceMethod below maps to batch
        // termination.
        saveDataFlag = 334;
        setTVText("合同终止",tv_base_title);
        setGone(R.id.sl_personnel_contract_opinion,R.id.sl_personnel_contract_opiniondescribe,R.id.ll_personnel_contract_peymenttype,
                R.id.ll_personnel_contract_stafftype,R.id.ll_personnel_contract_periodtype,R.id.ll_personnel_contract_insurancebelong,R.id.ll_personnel_contract_contractstarttime);
        setVisible(R.id.view_personnel_contract);
    }

    @Override
    public void getIntentData(){
        try {
            if(getIntent().getExtras() != null){
                String json = getIntent().getExtras().getString(Api.contractManage);
                if(areNotEmpty(json)){
                    dataBeans = JSON.parseArray(json,PersonnelRecordsDTO.class);
                    if(areNotEmptyList(dataBeans)){
                        commonRequestBean.entryIds = getEntryIds();
                        // With exactly one ticked record, its current end date is filled in; with
                        // several, the field is left for the user.
                        if(num == 1){
                            setTVText(dataBeanCheck.getContractEndTime(),tvPersonnelContractContractendtime);
                        }
                    }else{
                        // An empty array shows the 数据异常 toast, while a parse failure is only
                        // logged in the catch.
                        toast("数据异常");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService connector, int requestCode) {
        if (requestCode == 334){
            try {
                return connector.batchContractTermination(token,commonRequestBean.isSelectAll,commonRequestBean.entryIds,commonRequestBean.terminationTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getApiServiceMethod(connector, requestCode);
    }

    @Override
    public boolean checkParam(){
        // Reads select-all from element 0 only, so dataBeans must be non-empty by the time of this
        // call.
        commonRequestBean.isSelectAll = dataBeans.get(0).isSelectAll;
        commonRequestBean.terminationTime = getTvText(tvPersonnelContractContractendtime);
        commonRequestBean.operationType = 4L;
        // Only the end date is validated; operationType 4 travels in the request bean.
        if(isNotEmpty(commonRequestBean.terminationTime,"请先输入当前合同终止日!")){
            return true;
        }else {
            return false;
        }
    }

    private Long[] getEntryIds() {
        List<Long> list = new ArrayList<>();
        Long[] arr;
        PersonnelRecordsDTO dataBean;
        // Each ticked record increments num and becomes dataBeanCheck, so the last ticked one
        // wins; with a single tick it is the only one.
        for (int i = 0; i < dataBeans.size(); i++) {
            dataBean = dataBeans.get(i);
            if(dataBean.isCheck){
                num ++;
                dataBeanCheck = dataBean;
                list.add(dataBean.getEntryId());
            }
        }
        arr = new Long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return arr;
    }
}
