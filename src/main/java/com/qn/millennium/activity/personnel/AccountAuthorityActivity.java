/*
 * Paged list screen for managing user accounts, built on BasePersonnelListActivity, which drives
 * loading through numeric request flags. Flag 493 loads the account list, flag 494 sends an
 * activate, stop or delete operation for every checked row, and flag 495 asks for the caller's
 * authority before opening a create, add or modify screen. Shared fields carry state from the user
 * action to the response: operationType picks the operation for 494, while type, addType and
 * operationPosition decide what the 495 request sends and which screen opens on success. Rows are
 * selected by toggling a per-row isCheck flag, and checkParam validates the selection before
 * activate or stop.
 */
package com.qn.millennium.activity.personnel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseViewUtils;
import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.cymerix.basislibrary.utils.dialog.BasisOnSelfViewListener;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.GetAccountAuthorityBean;
import com.qn.millennium.bean.SelectAuthorityManageBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisSelfPopWinUtils;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.DisplayUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.qn.millennium.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AccountAuthorityActivity extends BasePersonnelListActivity {

    @BindView(R.id.ll_item_account_authority)
    LinearLayout ll_item_account_authority;

    @BindView(R.id.rl_common_header_personnel_add)
    View rl_common_header_personnel_add;

    /**
     * Operation code sent with flag 494: 1 activate, 2 stop, 3 delete, as set in onClick(int).
     */
    private int operationType;
    /**
     * Value sent to getAccountAuthority with flag 495; it is 1 or 2.
     */
    private int type;
    /**
     * Decides what happens when the 495 response holds data: 1 opens the create screen, 2 the add
     * screen, 3 the modify screen for the row at operationPosition.
     */
    private int addType;
    private int operationPosition;

    public PopupMenu mPopupMenu;
    /**
     * Measured width of the add menu in pixels; if it is still 0 when the menu is shown,
     * showAddPop uses 120dp instead.
     */
    public float menuWidth = 0;

    @Override
    public void initView() {
        super.initView();
        initTitle("账号权限管理");
        setVisible(R.id.sl_common_header_personnel_more);
        setVisible(R.id.rl_common_header_personnel_add);
        setmTopRightMenu();
        setScreenIcon();
    }

    @Override
    public void initData() {
        // Assigned before super.initData() so anything the base class reads from these fields
        // already holds the list flag and store key.
        getDataFlag = 493;
        jsonStoreKey = Api.accountAuthority;
        super.initData();
    }

    private void setmTopRightMenu() {
        try {
            final View moreView = getMenuLayout();
            // Measuring with unspecified specs gives the layout's natural width, which is needed
            // to offset the popup leftward; any failure here leaves mPopupMenu unset and menuWidth
            // at 0.
            moreView.measure(0, 0);
            mPopupMenu = new PopupMenu((ViewGroup) moreView);
            menuWidth = moreView.getMeasuredWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View getMenuLayout() {
        final View moreView = getLayoutInflater().inflate(R.layout.item_accountauthority_add, null);
        // Both menu entries close the popup, record which kind of add was chosen, and request the
        // authority check with flag 495; the screen opens later, only from doNetSuccess.
        moreView.findViewById(R.id.ll_accountauthority_add_add)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupMenu.dismiss();
                        type = 1;
                        addType = 1;
                        getRequestLibrarySingle(495);
                    }
                });

        moreView.findViewById(R.id.ll_accountauthority_add_yq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupMenu.dismiss();
                        type = 2;
                        addType = 2;
                        getRequestLibrarySingle(495);

                    }
                });
        return moreView;
    }

    @Override
    public View[] getSelectView() {
        return new View[]{ll_item_account_authority};
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        try {
            // Each flag maps to one service call; an unknown flag, or an exception while building
            // the arguments, falls through to the base class method.
            if (flag == getDataFlag) {
                return myService.selectAuthorityManage(token, paramsBean.accountStatus, getRoleId(), keyword, pageIndex, pageSize);
            } else if (flag == 494) {
                return myService.accountOperation(token, operationType, getDepartmentIds());
            } else if (flag == 495) {
                return myService.getAccountAuthority(token, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, flag);
    }

    /**
     * Maps the role label chosen on the filter screen to the role id string "1", "2" or "3"; any
     * other label yields an empty string. A null label makes the string switch throw a
     * NullPointerException, which getApiServiceMethod catches.
     */
    private String getRoleId() {
        String result = "";
        switch (screenParamsBean.roleId) {
            case "技术岗位管理员":
                result = "2";
                break;
            case "设计任务管理员":
                result = "3";
                break;
            case "人事管理员":
                result = "1";
                break;
        }
        return result;
    }

    /**
     * Collects the ids of checked rows in list order; for example, with four loaded rows where
     * rows 1 and 3 are checked, the result holds those two ids. With nothing checked it returns an
     * empty array.
     */
    private Long[] getDepartmentIds() {
        List<Long> longs = new ArrayList<>();
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            SelectAuthorityManageBean.DataDTO.RecordsDTO base = (SelectAuthorityManageBean.DataDTO.RecordsDTO) getItemData(i);
            if (base.isCheck) {
                longs.add(Long.valueOf(base.getId()));
            }
        }
        Long[] array = new Long[longs.size()];
        for (int i = 0; i < longs.size(); i++) {
            array[i] = longs.get(i);
        }
        return array;
    }

    @Override
    public void doNetSuccess(String result, int flag, CommonBean commonBean) {
        super.doNetSuccess(result, flag, commonBean);
        // After an account operation succeeds the list is reloaded so the status labels and
        // checked rows match the server.
        if (flag == 494) {
            refresh();
        } else if (flag == 495) {
            //有权限数据才可继续
            GetAccountAuthorityBean bean = JSON.parseObject(result, GetAccountAuthorityBean.class);
            // An empty or missing data list means no permission, and nothing is opened.
            if (bean != null && areNotEmptyList(bean.getData())) {
                if (addType == 1) {
                    openActivity(AccountAuthorityCreateActivity.class);
                } else if (addType == 2) {
                    openActivity(AccountAuthorityAddActivity.class);
                } else if (addType == 3) {   //点击某个条目
                    // operationPosition was stored by doOnBaseItemClick before the request, so the
                    // row clicked is the one serialized into the bundle.
                    SelectAuthorityManageBean.DataDTO.RecordsDTO base = (SelectAuthorityManageBean.DataDTO.RecordsDTO) getItemData(operationPosition);
                    Bundle bundle = new Bundle();
                    bundle.putString(Api.accountAuthority, JSON.toJSONString(base));
                    openActivity(AccountAuthorityModifyActivity.class, bundle, false);
                }
            } else {
                toast("暂无权限!");
            }
        }
    }


    @Override
    public void addAllData(CommonBean commonBeans, String allData) {
        // Pages are appended to commonMultiBeans; when select-all is on, every row loaded so far,
        // including the new page, is marked checked, and allSelectNum takes the server's total
        // rather than the loaded count.
        SelectAuthorityManageBean decorBean = JSON.parseObject(allData, SelectAuthorityManageBean.class);
        if (decorBean.getData() != null && areNotEmptyList(decorBean.getData().getRecords())) {
            commonMultiBeans.addAll(decorBean.getData().getRecords());
            if (allSelectState) {
                for (int i = 0; i < commonMultiBeans.size(); i++) {
                    commonMultiBeans.get(i).isCheck = allSelectState;
                }
            }
            allSelectNum = decorBean.getData().getTotal();
        } else {
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder baseViewHolder, CommonMultiBean commonBean, int position) {
        super.doConvert(baseViewHolder, commonBean, position);
        SelectAuthorityManageBean.DataDTO.RecordsDTO data = (SelectAuthorityManageBean.DataDTO.RecordsDTO) getItemData(position);
        // An account status of 0 is shown as stopped and any other value as active.
        baseViewHolder.setText(R.id.tv_item_accountauthority_name, showStr(data.getUserName()))
                .setText(R.id.tv_item_accountauthority_status, showStr(data.getAccountStatus() == 0 ? "(停用)" : "(激活)"))
                .setText(R.id.tv_item_accountauthority_company, showStr(CommonUtils.getAccountRoleName(data.getFirstAuthorityId())))
                .setImageResource(R.id.iv_item_accountauthority_edit, data.isCheck ? R.mipmap.library_check : R.mipmap.library_uncheck);
        ImageView topic = baseViewHolder.getView(R.id.iv_item_accountauthority_topic);
        // The avatar URL is Api.URL_BASE followed by the row's picture path; the default avatar
        // shows while loading and on failure.
        Glide.with(mActivity)
                .load(Api.URL_BASE + data.getTopPic())
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .into(topic);
        setOnPersonnelTopicClickListener(topic, position);

        ((ImageView) (baseViewHolder.getView(R.id.iv_item_accountauthority_edit)))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Toggling flips the row's own isCheck flag, and initAdapter() redraws
                            // the list so the checkbox icon follows it.
                            data.isCheck = !data.isCheck;
                            initAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        SelectAuthorityManageBean.DataDTO.RecordsDTO base = (SelectAuthorityManageBean.DataDTO.RecordsDTO) getItemData(position);
        // A user type of 1 sends type 2 and any other sends type 1; the modify screen opens only
        // if the 495 response grants authority.
        type = base.getUserType() == 1 ? 2 : 1;
        addType = 3;
        //判断权限
        operationPosition = position;
        getRequestLibrarySingle(495);
    }


    /**
     * The three bottom action buttons are bound here through ButterKnife; this method only
     * forwards to super.onClick(View).
     */
    @OnClick({R.id.sl_item_accountauthority_active,
            R.id.sl_item_accountauthority_delete,
            R.id.sl_item_accountauthority_stop})
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.sl_item_accountauthority_active:  //激活
                operationType = 1;
                // Activation goes straight to the request once the selection passes checkParam,
                // while stop asks for confirmation first.
                if (checkParam())
                    getRequestLibrarySingle(494);
                break;
            case R.id.sl_item_accountauthority_stop:  //停用
                operationType = 2;
                if (checkParam())
                    BasisDialogUtils.build(mActivity, "提示", "确定停用账号！该账号将无法关联模块?", new BasisDSClickListener() {
                        @Override
                        public void onConfirm() {
                            getRequestLibrarySingle(494);
                        }
                    }).show();
                break;
            case R.id.sl_item_accountauthority_delete:  //删除
                // Delete skips checkParam, so it accepts checked rows of any status, and runs only
                // after the dialog is confirmed.
                operationType = 3;
                BasisDialogUtils.build(mActivity, "提示", "确定删除账号！该账号将无法使用关联模块?", new BasisDSClickListener() {
                    @Override
                    public void onConfirm() {
                        getRequestLibrarySingle(494);
                    }
                }).show();
                break;
        }
    }

    /**
     * Scans checked rows and stops at the first one that does not fit: activating a row whose
     * status is not 0, or stopping a row whose status is 0, shows a toast and returns false. With
     * no rows checked it returns true.
     */
    private boolean checkParam() {
        boolean result = false;
        //激活只能选停用账号，停用只能选激活账号
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            SelectAuthorityManageBean.DataDTO.RecordsDTO base = (SelectAuthorityManageBean.DataDTO.RecordsDTO) getItemData(i);
            if (base.isCheck) {
                if (base.getAccountStatus() != 0) {  //激活状态
                    if (operationType == 1) {
                        toast("请选择停用账号!");
                        return result;
                    }
                } else {   //停用状态
                    if (operationType == 2) {
                        toast("请选择激活账号!");
                        return result;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void doSearch() {
        openActivity(AccountAuthoritySearchActivity.class);
    }

    @Override
    public Class getScreenClass() {
        return AccountAuthorityScreenActivity.class;
    }

    @Override
    public void doAdd() {
        showAddPop(rl_common_header_personnel_add);
    }

    public void showAddPop(View dotLayout) {
        try {
            // Acts as a toggle: a second tap on the add button closes the open menu.
            if (mPopupMenu.isShowing()) {
                mPopupMenu.dismiss();
            } else {
                if (menuWidth == 0) {
                    menuWidth = DisplayUtils.dp2px(this, 120);
                }
                // An x offset of 30 minus the menu width moves the menu left of the anchor; for
                // example, a 360px menu is shown 330px left and 20px above the default drop
                // position.
                mPopupMenu.show(dotLayout, (int) (30 - menuWidth), -20);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void addSubAccount() {
        // A second way to offer the same two add choices, in a popup shown 50dp left of the add
        // button; each choice starts the flag 495 request and then closes the popup.
        BasisSelfPopWinUtils.build(mActivity, R.layout.pop_accountauthority_add, new BasisOnSelfViewListener() {
            @Override
            public void onSelfViewListener(View selfView, BasisBaseViewUtils baseViewUtils) {

                selfView.findViewById(R.id.tv_pop_accountauthority_add1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //向后台提交 获取权限 然后判断是否允许添加
                        type = 1;
                        addType = 1;
                        getRequestLibrarySingle(495);
                        BasisSelfPopWinUtils.dismiss();
                    }
                });
                selfView.findViewById(R.id.tv_pop_accountauthority_add2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = 2;
                        addType = 2;
                        getRequestLibrarySingle(495);
                        BasisSelfPopWinUtils.dismiss();
                    }
                });
            }
        }).showAsDropDown(rl_common_header_personnel_add, BasisDisplayUtils.dp2px(mActivity, 50) * -1, 0);
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_accountauthority;
    }
}
