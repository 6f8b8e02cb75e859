/*
 * Provides the shared save and delete flow for entry edit pages. initView reads the entry details
 * and the list index from the intent. save() sends the saveFlag request only after checkParam()
 * passes, and delete sends request 297 with operationModule and id. When either request succeeds,
 * the page shows a toast and closes.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.SelectEntryInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 入职登记 各信息编辑页面的基类
 *      新增(operationType 1)时标题右侧"保存"; 编辑(operationType 2)时底部"删除"/"保存"(ll_entry_confirm_content)
 *      子类在 initData 中设置 operationModule 和 saveFlag, 在 getApiServiceMethod 中按 saveFlag 返回保存请求
 */
public abstract class BaseEntryEditActivity extends BasePersonnelActivity {

    /** 删除请求 */
    public static final int DELETE_FLAG = 297;

    /** 入职详情(由一级/二级页面以 CommonConfig.entryInfo 传入) */
    public SelectEntryInfoBean selectEntryInfoBean;
    /** 列表类信息(职称、证书、经历...)中正在编辑的下标 */
    public int entryInfoIndex;
    /** 1:新增 2:编辑 */
    public int operationType = 1;
    /** 信息模块 */
    public int operationModule;
    /** 保存请求的flag */
    public int saveFlag;
    /** 正在编辑的信息id */
    public long id;

    @Override
    public void initView() {
        // The extras are read before super.initView(), so these fields are already set when the
        // parent's view setup runs.
        if (getIntent().getExtras() != null) {
            selectEntryInfoBean = JSON.parseObject(getIntent().getExtras().getString(CommonConfig.entryInfo), SelectEntryInfoBean.class);
            // entryInfoIndex falls back to 0 when the extra is absent.
            entryInfoIndex = getIntent().getExtras().getInt(CommonConfig.entryInfoIndex, 0);
        }
        super.initView();
        setTVText("删除", R.id.tv_entry_delete);
        setTVText("保存", R.id.tv_entry_save);
    }

    /** 保存前检查输入, 并把输入写入请求参数 */
    public abstract boolean checkParam();

    @Override
    public void doTitleRightListener() {
        save();
    }

    @OnClick({R.id.tv_entry_delete, R.id.tv_entry_save})
    public void onClickEntryConfirm(View view) {
        onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        // super runs first. Only the two bottom labels are handled here; any other id is left to
        // the parent.
        super.onClick(viewId);
        if (viewId == R.id.tv_entry_save) {
            save();
        } else if (viewId == R.id.tv_entry_delete) {
            getRequestLibrarySingle(DELETE_FLAG);
        }
    }

    public void save() {
        if (checkParam()) {
            getRequestLibrarySingle(saveFlag);
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int flag) {
        // Delete is answered here for every subclass. saveFlag requests must be answered by the
        // subclass, or they go on to the parent.
        if (flag == DELETE_FLAG) {
            return service.deleteEntryInfo(token, operationModule, id);
        }
        return super.getApiServiceMethod(service, flag);
    }

    @Override
    public void doNetSuccess(String json, int flag, CommonBean commonBean) {
        super.doNetSuccess(json, flag, commonBean);
        // Only a successful save or delete shows a toast and closes the page. Other flags, such as
        // the parent's 299 and 301, go only through super.
        if (flag == saveFlag) {
            toast("保存成功");
            finish();
        } else if (flag == DELETE_FLAG) {
            toast("删除成功");
            finish();
        }
    }
}
