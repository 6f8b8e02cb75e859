/*
 * Base for task screens that load up to three option lists: departments (request 350), task majors
 * (348) and sheet majors (396). A subclass sets the matching flag and request parameters before
 * initData runs. For each enabled list, initData first replays a cached JSON reply through
 * doNetSuccess with a null commonBean and then sends the request. Only calls with a non-null
 * commonBean write the reply back to the cache, so a cache replay is never re-saved. Each
 * non-empty result refills a FieldBean list and a parallel raw-value list, then calls an empty
 * hook that subclasses can override.
 */
package com.qn.millennium.activity.task;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.activity.subject.BaseCommonListActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.SelectDepartmentBean;
import com.qn.millennium.bean.SelectMajorBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class BaseTaskActivity extends BaseCommonListActivity {



    /**
     * 请求接口
     */
    public boolean selectDepartmentState;
    /**
     * These flags must be set before initData; each one turns on the cache replay and the request
     * for one list.
     */
    public boolean selectTaskMajorState;
    public boolean selectSheetMajorState;


    /**
     * 请求参数
     */
    public String type="1";
    /**
     * These parameters are both request arguments and parts of the cache keys. A null value
     * becomes "null" in the key through string concatenation.
     */
    public String sheetTaskId;
    public String departmentShowType;
    public String showType;

    /**
     * 请求结果
     */
    public boolean selectTaskMajorResultState;
    /**
     * Set as soon as a reply for that code is handled, even when its list turns out empty.
     */
    public boolean selectSheetMajorResultState;
    public boolean selectDepartmentResultState;

    /**
     * 结果list
     */
    public List<FieldBean> selectTaskMajorList = new ArrayList<>();
    /**
     * Parallel to the list above: index i in both comes from the same reply item, as a FieldBean
     * and as its raw value.
     */
    public List<Object> selectTaskMajorListStr =new ArrayList<>();
    public List<FieldBean> selectSheetMajorList = new ArrayList<>();
    public List<Object> selectSheetMajorListStr =new ArrayList<>();
    public List<FieldBean> selectDepartmentList = new ArrayList<>();
    public List<Object> selectDepartmentListStr =new ArrayList<>();


    @Override
    public void initData() {
        super.initData();
        // The cache is read before the request so that stored values can show before the network
        // reply replaces them.
        if(selectDepartmentState){
            initDepartmentCacheData();
            getDepartmentData();
        }
        if(selectTaskMajorState){
            initTaskMajorCacheData();
            getTaskMajorData();
        }
        if(selectSheetMajorState){
            initSheetMajorCacheData();
            getSheetMajorData();
        }

    }

    public void getDepartmentData(){
        getRequestLibrary(350);
    }
    public void getTaskMajorData(){
        getRequestLibrary(348);
    }
    public void getSheetMajorData(){
        getRequestLibrary(396);
    }

    private void initDepartmentCacheData() {
        // Example key: the department list name, "_", departmentShowType, "_", userAccount, so
        // each show type and account has its own entry.
        String cacheData = cacheDataDbManager.getFirstDataByType(Api.selectTaskDepartment+"_"+departmentShowType+"_"+userAccount);
        if (areNotEmpty(cacheData)) {
            // The null commonBean marks this as a cache replay, so doNetSuccess shows the data
            // without writing it back.
            doNetSuccess(cacheData, 350, null);//手动调用
        }
    }
    private void initTaskMajorCacheData() {
        String cacheData = cacheDataDbManager.getFirstDataByType(Api.getTaskMajorList+"_"+showType+"_"+userAccount);
        if (areNotEmpty(cacheData)) {
            doNetSuccess(cacheData, 348, null);//手动调用
        }
    }
    private void initSheetMajorCacheData() {
        String cacheData = cacheDataDbManager.getFirstDataByType(Api.getSheetMajorList+"_"+sheetTaskId+"_"+type+"_"+userAccount);
        if (areNotEmpty(cacheData)) {
            doNetSuccess(cacheData, 396, null);//手动调用
        }
    }




    @Override
    public Call<Object> getApiServiceMethod(MyService api_service, int requestCode) {
        // Each code sends the same parameters that form its cache key, so a saved reply matches
        // the key the replay reads.
        if (requestCode == 350) {//发布任务 选择行业部门
            return api_service.getDepartmentList(token,departmentShowType);
        } else if (requestCode == 348) {//发布任务 选择行业领域
            return api_service.getTaskMajorList(token,showType);
        } else if (requestCode == 396) {//发布任务 选择行业领域
            return api_service.getMySheetMajorList(token,sheetTaskId,type);
        }
        return super.getApiServiceMethod(api_service, requestCode);
    }

    @Override
    public void doNetSuccess(String message, int requestCode, CommonBean commonBean) { //如果采用此方法调用，则为手动控制调用，即：可实现在界面打开时直接显示的本地最新缓存数据，同时刷新更新数据
        // The parent handles the reply first. The blocks below are independent and chosen only by
        // requestCode.
        super.doNetSuccess(message, requestCode, commonBean);
        if (requestCode == 350) {
            // The flag is set before the emptiness check. An empty list still counts as answered
            // but keeps the old entries and skips the hook.
            selectDepartmentResultState = true;
            SelectDepartmentBean openVipListBean = JSON.parseObject(message, SelectDepartmentBean.class);
            List<SelectDepartmentBean.DataDTO> list = openVipListBean.getData();
            if (areNotEmptyList(list)) {
                // Only non-replay calls persist the raw reply, under the same key that
                // initDepartmentCacheData reads.
                if (commonBean != null) {
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, message, Api.selectTaskDepartment+"_"+departmentShowType+"_"+userAccount);
                }
                // Clearing before refilling stops a cache replay followed by a network reply from
                // doubling the entries.
                selectDepartmentList.clear();
                selectDepartmentListStr.clear();
                for (int i = 0; i < list.size(); i++) {
                    selectDepartmentList.add(CommonConfig.getCategoryBean(list.get(i).getValue()));
                    selectDepartmentListStr.add(list.get(i).getValue());
                }
                // Runs once per non-empty reply, so it can run twice: once for the cache and once
                // for the network.
                doSelectDepartmentSuccess();
            }
        }else if (requestCode == 348) {
            selectTaskMajorResultState = true;
            SelectMajorBean openVipListBean = JSON.parseObject(message, SelectMajorBean.class);
            List<SelectMajorBean.DataDTO> list = openVipListBean.getData();
            if (areNotEmptyList(list)) {
                if (commonBean != null) {
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, message, Api.getTaskMajorList+"_"+showType+"_"+userAccount);
                }
                selectTaskMajorList.clear();
                selectTaskMajorListStr.clear();
                for (int i = 0; i < list.size(); i++) {
                    selectTaskMajorList.add(CommonConfig.getCategoryBean(list.get(i).getValue()));
                    selectTaskMajorListStr.add(list.get(i).getValue());
                }
                doSelectTaskMajorSuccess();
            }
        }else if (requestCode == 396) {
            // Same pattern as the department branch, but the cache key also includes sheetTaskId
            // and type.
            selectSheetMajorResultState = true;
            SelectMajorBean openVipListBean = JSON.parseObject(message, SelectMajorBean.class);
            List<SelectMajorBean.DataDTO> list = openVipListBean.getData();
            if (areNotEmptyList(list)) {
                if (commonBean != null) {
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, message, Api.getSheetMajorList+"_"+sheetTaskId+"_"+type+"_"+userAccount);
                }
                selectSheetMajorList.clear();
                selectSheetMajorListStr.clear();
                for (int i = 0; i < list.size(); i++) {
                    selectSheetMajorList.add(CommonConfig.getCategoryBean(list.get(i).getValue()));
                    selectSheetMajorListStr.add(list.get(i).getValue());
                }
                doSelectSheetMajorSuccess();
            }
        }
    }

    /**
     * Empty hook, called after the sheet major lists are refilled.
     */
    public void doSelectSheetMajorSuccess() {
    }

    /**
     * Empty hook, called after the task major lists are refilled.
     */
    public void doSelectTaskMajorSuccess() {
    }

    /**
     * Empty hook, called after the department lists are refilled.
     */
    public void doSelectDepartmentSuccess() {
    }

}
