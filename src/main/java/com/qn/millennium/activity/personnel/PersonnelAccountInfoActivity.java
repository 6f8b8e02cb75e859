/*
 * Shows one department account's name, role and status in a two-column list and offers a button to
 * enable or disable it plus a back button. The account arrives as JSON in the intent extras under
 * Api.accountManageManage and is parsed once in initView. The status field drives three things
 * together: the status label, the toggle button's text and the operation code sent under flag 328.
 * A successful toggle shows a toast and closes the screen.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.SelectAccountManageBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 账号详情: 部门账号的信息, 底部 停用/启用 和 返回
 *      账号由列表以 Api.accountManageManage 传入(JSON)
 */
public class PersonnelAccountInfoActivity extends BaseSimpleActivity {

    @BindView(R.id.rv_personnel_accountinfo)
    RecyclerView rvPersonnelAccountinfo;

    /**
     * Stays null when the extras are missing or fail to parse; initView then finishes before any
     * view is set up.
     */
    private SelectAccountManageBean.DataDTO.RecordsDTO dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_accountinfo;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("账号详情");
        // getExtras() may be null when the screen is started without extras, so it is checked
        // before the JSON is read.
        if (getIntent().getExtras() != null) {
            dataBean = JSON.parseObject(getIntent().getExtras().getString(Api.accountManageManage), SelectAccountManageBean.DataDTO.RecordsDTO.class);
        }
        if (dataBean == null) {
            finish();
            // Returning here keeps the lines below from dereferencing a null dataBean.
            return;
        }
        // Each row is a {label, value} pair, and convert reads index 0 and index 1 from it.
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"部门名称", showStr(dataBean.getDepartmentName())});
        rows.add(new String[]{"账号角色", showStr(CommonUtils.getRoleName(dataBean.getRoleId()))});
        // Only status 0 counts as stopped; any other value is shown as enabled.
        rows.add(new String[]{"账号状态", dataBean.getAccountStatus() == 0 ? "已停用" : "已启用"});
        rvPersonnelAccountinfo.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPersonnelAccountinfo.setAdapter(new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_personnel_accountinfo, rows) {
            @Override
            protected void convert(BaseViewHolder holder, String[] row) {
                holder.setText(R.id.tv_item_personnel_accountinfo_name, row[0])
                        .setText(R.id.tv_item_personnel_accountinfo_value, row[1]);
            }
        });
        // The button offers the opposite of the current state: status 0 gives 启用, anything else
        // gives 停用.
        setTVText(dataBean.getAccountStatus() == 0 ? "启用" : "停用", R.id.tv_entry_delete);
        setTVText("返回", R.id.tv_entry_save);
    }

    @OnClick({R.id.tv_entry_delete, R.id.tv_entry_save})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.tv_entry_delete) {
            // The toggle goes straight to the request with no confirmation step.
            getRequestLibrarySingle(328);
        } else if (viewId == R.id.tv_entry_save) {
            finish();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int flag) {
        // Status 0 sends 5 (enable) and any other status sends 4 (stop). For example, a stopped
        // account with id 12 gives operation 5 with ids {12}, and the text fields are left as
        // empty strings.
        if (flag == 328) {
            // 4:停用 5:启用, as the account list sends them
            return service.accountOperation(token, dataBean.getAccountStatus() == 0 ? 5L : 4L, 0L,
                    new Long[]{dataBean.getId()}, "", "", "", "");
        }
        return super.getApiServiceMethod(service, flag);
    }

    @Override
    public void doNetSuccess(String json, int flag, CommonBean commonBean) {
        super.doNetSuccess(json, flag, commonBean);
        // The screen closes after the toggle succeeds, and its dataBean is not updated.
        if (flag == 328) {
            toast("操作成功");
            finish();
        }
    }
}
