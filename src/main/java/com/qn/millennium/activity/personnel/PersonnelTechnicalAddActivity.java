/*
 * Form for adding one title record. The save text in the title bar and the bottom save button both
 * call doEntrySave. That method runs checkParam, which copies every form field into
 * commonRequestBean and requires a name, and then fires request 340. getApiServiceMethod builds
 * addTechnical from that bean, and doNetSuccess shows a toast and closes the page when 340
 * succeeds; cancel just closes the page.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 技术岗位 新增: 人员信息表单 (tv_personnel_technical_add_*), 底部 取消(tv_entry_delete) / 保存(tv_entry_save)
 *      保存请求 340: addTechnical
 */
public class PersonnelTechnicalAddActivity extends BasePersonnelActivity {

    /**
     * Snapshot of the form, written by checkParam and read by getApiServiceMethod. It is refreshed
     * on every save attempt, so edits made after a failed save are picked up.
     */
    public CommonRequestBean commonRequestBean = new CommonRequestBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_technical_add;
    }

    @Override
    public void initView() {
        super.initView();
        // The right-hand title text triggers doTitleRightListener, which saves just like the
        // bottom button.
        initTitle("新增", "保存");
        setTVText("取消", R.id.tv_entry_delete);
        setTVText("保存", R.id.tv_entry_save);
    }

    @Override
    public void doTitleRightListener() {
        doEntrySave();
    }

    @OnClick({R.id.tv_entry_delete, R.id.tv_entry_save})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        // Passes to the base first, then matches the two bottom buttons by id.
        super.onClick(viewId);
        if (viewId == R.id.tv_entry_delete) {
            doDelete();
        } else if (viewId == R.id.tv_entry_save) {
            doEntrySave();
        }
    }

    /** 取消 */
    public void doDelete() {
        finish();
    }

    /** 保存 */
    public void doEntrySave() {
        if (checkParam()) {
            // Issued only after checkParam has filled commonRequestBean, which the request reads.
            getRequestLibrarySingle(340);
        }
    }

    /** 表单写入 commonRequestBean; 姓名必填 */
    public boolean checkParam() {
        // All fields are copied before the name check, so the bean reflects the form even when
        // validation fails.
        commonRequestBean.personaName = getTvText(R.id.tv_personnel_technical_add_personalname);
        commonRequestBean.sex = getTvText(R.id.tv_personnel_technical_add_sex);
        commonRequestBean.department = getTvText(R.id.tv_personnel_technical_add_department);
        commonRequestBean.major = getTvText(R.id.tv_personnel_technical_add_major);
        commonRequestBean.titleMajor = getTvText(R.id.tv_personnel_technical_add_titlemajor);
        commonRequestBean.titleName = getTvText(R.id.tv_personnel_technical_add_titlename);
        commonRequestBean.titleGrade = getTvText(R.id.tv_personnel_technical_add_titlegrade);
        commonRequestBean.certificateTime = getTvText(R.id.tv_personnel_technical_add_certificatetime);
        commonRequestBean.educationBackground = getTvText(R.id.tv_personnel_technical_add_educationBackground);
        commonRequestBean.educationalEndTime = getTvText(R.id.tv_personnel_technical_add_educationalendtime);
        // Only the name is required; isNotEmpty shows the prompt when it is empty, and the other
        // fields may stay empty.
        return isNotEmpty(commonRequestBean.personaName, "请先输入姓名!");
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int flag) {
        if (flag == 340) {
            // Sex is sent as a number: exactly 男 gives 1, and any other text, including an empty
            // field, gives 2.
            return service.addTechnical(token, commonRequestBean.personaName, "男".equals(commonRequestBean.sex) ? 1L : 2L, commonRequestBean.department, commonRequestBean.major,
                    commonRequestBean.titleMajor, commonRequestBean.titleName, commonRequestBean.titleGrade, commonRequestBean.certificateTime,
                    commonRequestBean.educationBackground, commonRequestBean.educationalEndTime, commonRequestBean.technical);
        }
        return super.getApiServiceMethod(service, flag);
    }

    @Override
    public void doNetSuccess(String json, int flag, CommonBean commonBean) {
        super.doNetSuccess(json, flag, commonBean);
        // Other flags get only the base handling; a success on 340 shows a toast and closes the
        // form.
        if (flag == 340) {
            toast("保存成功");
            finish();
        }
    }
}
