/*
 * Loads the department and major choice lists for personnel pages and turns each reply into
 * FieldBean entries. initData starts request 299 or 301 only for the flags a subclass turned on
 * beforehand. getApiServiceMethod maps 298, 299 and 301 to their service calls. doNetSuccess
 * rebuilds the matching list and then calls the doSelectDepartmentSuccess or doSelectMajorSuccess
 * hook.
 */
package com.qn.millennium.activity.personnel;

import android.text.InputType;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.SelectDepartmentBean;
import com.qn.millennium.bean.SelectMajorBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 人员模块页面的基类: 部门(299)和专业(301)选择列表, 入职详情(298)
 * Subclasses set selectDepartmentState / selectMajorState in initView; the lists load in initData.
 */
public abstract class BasePersonnelActivity extends BaseSimpleActivity {

    /**
     * These flags must be set before initData() runs, because that is the only place the two
     * requests are started.
     */
    public boolean selectDepartmentState;
    public boolean selectMajorState;

    public List<FieldBean> selectDepartmentList = new ArrayList<>();
    public List<FieldBean> selectMajorList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        if (selectDepartmentState) {
            getRequestLibrary(299);
        }
        if (selectMajorState) {
            getRequestLibrary(301);
        }
    }

    /** 只能输入数字 */
    public void setEditTextInputNum(int viewId) {
        // The view must exist in the current layout. Its input type is replaced with the number
        // class, not combined with the old one.
        EditText editText = findViewById(viewId);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int flag) {
        if (flag == 298) {
            return service.selectEntryInfo(token);
        } else if (flag == 299) {
            // Every department lookup passes an empty second argument.
            return service.selectDepartment(token, "");
        } else if (flag == 301) {
            return service.selectMajor(token);
        }
        return super.getApiServiceMethod(service, flag);
    }

    @Override
    public void doNetSuccess(String json, int flag, CommonBean commonBean) {
        super.doNetSuccess(json, flag, commonBean);
        if (flag == 299) {
            SelectDepartmentBean bean = JSON.parseObject(json, SelectDepartmentBean.class);
            // The list is cleared first, so a repeated reply replaces the entries instead of
            // adding duplicates. A null bean or empty data leaves the list empty, and the hook is
            // still called.
            selectDepartmentList.clear();
            if (bean != null && areNotEmptyList(bean.getData())) {
                for (SelectDepartmentBean.DataDTO dto : bean.getData()) {
                    // Only each entry's value is kept, wrapped by getCategoryBean. For example, a
                    // reply with three departments becomes three FieldBeans in the same order.
                    selectDepartmentList.add(CommonConfig.getCategoryBean(dto.getValue()));
                }
            }
            doSelectDepartmentSuccess();
        } else if (flag == 301) {
            SelectMajorBean bean = JSON.parseObject(json, SelectMajorBean.class);
            selectMajorList.clear();
            if (bean != null && areNotEmptyList(bean.getData())) {
                for (SelectMajorBean.DataDTO dto : bean.getData()) {
                    selectMajorList.add(CommonConfig.getCategoryBean(dto.getValue()));
                }
            }
            doSelectMajorSuccess();
        }
    }

    /**
     * Empty hooks that subclasses override to react once the matching list has been rebuilt.
     */
    public void doSelectDepartmentSuccess() {
    }

    public void doSelectMajorSuccess() {
    }
}
