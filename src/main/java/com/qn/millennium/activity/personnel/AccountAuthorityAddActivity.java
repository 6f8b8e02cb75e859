/*
 * Screen for inviting a sub-account: it loads a three-level authority tree, shows it as one flat
 * checkable list and sends the chosen ids with the phone number. Request 495 brings the tree,
 * which doNetSuccess flattens depth-first into accountRoleDetailList for AccountAuthorityAdapter.
 * A click on a row's icon changes isCheck/hasCheck on that row, its descendants and its ancestors,
 * then redraws the list. Typing an 11-character phone fires check 496. The title-bar save runs
 * checkParam, then phone check 748, and only on its success the add request 497 (or 751 when type
 * is 1). getApiServiceMethod turns each event number into a MyService call, and doNetSuccess
 * reacts by the same numbers.
 */
package com.qn.millennium.activity.personnel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.GetAccountAuthorityBean;
import com.qn.millennium.bean.GetSelUserAuthorityBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AccountAuthorityAddActivity extends BasePersonnelActivity {

    // 手机号
    @BindView(R.id.tv_accountauthority_add_phone)
    EditText tvAccountauthorityAddPhone;

    // 账户角色详情
    @BindView(R.id.rv_accountauthority_add_role)
    RecyclerView rvAccountauthorityAddRole;

    // 2 邀请子账户；1 通过手机号直接创建子账号
    public int type = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accountauthority_add;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("邀请子成员", "保存");
        setEditTextInputNum(R.id.tv_accountauthority_add_phone);
        // Every edit to the phone field ends in doAfterTextChanged; the other two callbacks do
        // nothing.
        tvAccountauthorityAddPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                doAfterTextChanged(s.toString());
            }
        });
    }

    /**
     * Fires phone check 496 only when the text is exactly 11 characters long, so each edit that
     * lands on 11 (for example deleting a digit and retyping it) sends the check again; other
     * lengths send nothing.
     */
    public void doAfterTextChanged(String content) {
        try {
            if (content.length() == 11)
                getRequestLibrary(496);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Loads the authority tree; the request carries the current type, so the tree fetched
        // depends on the value type holds when this runs.
        getRequestLibrary(495);
    }

    @Override
    public void doTitleRightListener() {
        // Save starts a chain of requests: phone check 748 is sent only when checkParam passes,
        // and the next step is chosen in doNetSuccess once 748 succeeds.
        super.doTitleRightListener();
        //验证手机信息
        if (checkParam())
            getRequestLibrarySingle(748);
    }

    /**
     * Calls getId first so both id lists match the current check marks, since requests 497 and 501
     * send those lists. It fails only when both lists are empty; otherwise the result is whatever
     * CommonUtils.isPhone returns for the phone text.
     */
    public boolean checkParam() {
        getId();
        if (!areNotEmptyList(firstAuthorityIdList) && !areNotEmptyList(secondAuthorityIdList)) {
            toast("请至少选择一个用户权限!");
            return false;
        }

        return CommonUtils.isPhone(mActivity, getTvText(tvAccountauthorityAddPhone), "");
    }

    /**
     * Top-level authority ids; secondAuthorityIdList beside it holds checked leaf ids of levels 2
     * and 3. Both are rebuilt by getId and checkSelected and sent joined by getAuthorityId.
     */
    public List<String> firstAuthorityIdList = new ArrayList<>();
    public List<String> secondAuthorityIdList = new ArrayList<>();

    /**
     * Rebuilds both id lists from the tree's check marks. A top-level id goes in when that row is
     * checked or any row under it is; a second-level id goes in only when it is checked and has no
     * children; a third-level id goes in when it is checked. Example: top row 1 with child 4 whose
     * children are 12 and 13, only 13 checked, gives first = [1] and second = [13].
     */
    public void getId() {
        firstAuthorityIdList.clear();
        secondAuthorityIdList.clear();
        // The flat list also holds level 2 and 3 rows, but only level-1 rows are handled here and
        // their descendants are reached through getSecondaryList, so each row is counted once.
        for (GetAccountAuthorityBean.DataDTO dataDTO : accountRoleDetailList) {
            if (dataDTO.level == 1) {
                if (dataDTO.isCheck)
                    firstAuthorityIdList.add(dataDTO.getId() + "");
            }
            if (dataDTO.level == 1
                    && areNotEmptyList(dataDTO.getSecondaryList())) {
                for (GetAccountAuthorityBean.DataDTO secondDTO : dataDTO.getSecondaryList()) {
                    if (secondDTO.level == 2) {
                        if (secondDTO.isCheck) {
                            // The contains check keeps the top-level id from being added again for
                            // each checked child.
                            if (!firstAuthorityIdList.contains(dataDTO.getId() + ""))
                                firstAuthorityIdList.add(dataDTO.getId() + "");
                            // A checked second-level row with children adds nothing itself; its
                            // checked third-level rows are added below instead.
                            if (!areNotEmptyList(secondDTO.getSecondaryList()))
                                secondAuthorityIdList.add(secondDTO.getId() + "");

                        }
                    }
                    if (secondDTO.level == 2
                    && areNotEmptyList(secondDTO.getSecondaryList())) {
                        for (GetAccountAuthorityBean.DataDTO thirdDTO : secondDTO.getSecondaryList()) {
                            if (thirdDTO.level == 3) {
                                if (thirdDTO.isCheck) {
                                    secondAuthorityIdList.add(thirdDTO.getId() + "");
                                    if (!firstAuthorityIdList.contains(dataDTO.getId() + ""))
                                        firstAuthorityIdList.add(dataDTO.getId() + "");
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int eventNo) {
        try {
            // Event numbers map to calls: 495 loads the tree for type; 496 and 748 are the same
            // phone check, sending the account field's text, the phone, and 1 when type is 2 or 2
            // otherwise; 497 invites with both id lists joined; 501 creates the account with
            // account, company and the id lists.
            if (eventNo == 495)
                return apiService.getAccountAuthority(token, type);
            else if (eventNo == 496 || eventNo == 748)
                return apiService.phoneVerification(token,
                        getTvText(R.id.tv_accountauthority_add_account),
                        getTvText(tvAccountauthorityAddPhone), type == 2 ? 1 : 2);
            else if (eventNo == 497)
                return apiService.addSubAccount(token, getTvText(tvAccountauthorityAddPhone),
                        mCommonRequestBean.accountId,
                        getAuthorityId(firstAuthorityIdList), getAuthorityId(secondAuthorityIdList));
            else if (eventNo == 501){
                return apiService.createSubAccount(token,
                        getTvText(tvAccountauthorityAddPhone), mCommonRequestBean.accountId, getTvText(R.id.tv_accountauthority_add_account), getTvText(R.id.tv_accountauthority_add_company),
                        getAuthorityId(firstAuthorityIdList), getAuthorityId(secondAuthorityIdList), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Event numbers not matched here, or a thrown exception, fall through to the base class.
        return super.getApiServiceMethod(apiService, eventNo);
    }

    // 用 "/" 拼接权限id
    public String getAuthorityId(List<String> authorityIdList) {
        // Joins ids with "/" between items only: ["1", "3"] gives "1/3", one item gives just that
        // id, and an empty list gives an empty string.
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < authorityIdList.size(); i++) {
            list.append(authorityIdList.get(i));
            list.append(i == authorityIdList.size() -1 ? "" : "/");
        }
        return list.toString();
    }

    public GetAccountAuthorityBean getAccountAuthorityBean;
    /**
     * Holds a user's earlier selection; checkSelected marks nothing while it is null.
     */
    public GetSelUserAuthorityBean getSelUserAuthorityBean;
    /**
     * Every row of the tree in depth-first order, each parent directly before its children; the
     * adapter shows it and the check helpers search it by id.
     */
    public List<GetAccountAuthorityBean.DataDTO> accountRoleDetailList = new ArrayList<>();

    @Override
    public void doNetSuccess(String serviceData, int eventCode, CommonBean commonBean) {
        super.doNetSuccess(serviceData, eventCode, commonBean);

        // 495 fills the list, 748 moves on to 497 when inviting (type 2) or to 751 otherwise, and
        // 497 or 501 show the server message and close the screen.
        if (eventCode == 495) {
            getAccountAuthorityBean = JSON.parseObject(serviceData, GetAccountAuthorityBean.class);
            if (getAccountAuthorityBean == null || !areNotEmptyList(getAccountAuthorityBean.getData()))
                return;
            // Runs on the freshly parsed tree before flattening; the rows added below are the same
            // objects, so the marks it sets show in the list.
            checkSelected();

            // Clearing first keeps a repeated 495 response from doubling the rows.
            accountRoleDetailList.clear();
            for (GetAccountAuthorityBean.DataDTO dataDTO : getAccountAuthorityBean.getData()) {
                // The level, parentId and gradFaId set here are what getId, the check helpers and
                // the click handler use to find a row's depth and ancestors; gradFaId is the
                // top-level id of a third-level row.
                dataDTO.level = 1;
                accountRoleDetailList.add(dataDTO);
                if (areNotEmptyList(dataDTO.getSecondaryList())) {
                    for (GetAccountAuthorityBean.DataDTO secondDTO : dataDTO.getSecondaryList()) {
                        secondDTO.level = 2;
                        secondDTO.parentId = dataDTO.getId();
                        setSecondDesc(secondDTO);
                        accountRoleDetailList.add(secondDTO);
                        if (areNotEmptyList(secondDTO.getSecondaryList())) {
                            for (GetAccountAuthorityBean.DataDTO thirdDTO : secondDTO.getSecondaryList()) {
                                thirdDTO.level = 3;
                                thirdDTO.gradFaId = dataDTO.getId();
                                thirdDTO.parentId = secondDTO.getId();
                                setThirdDesc(thirdDTO);
                                accountRoleDetailList.add(thirdDTO);
                            }
                        }
                    }
                }
            }

            // Creates the adapter on the first load and only refreshes it after that.
            initAdapter();
        } else if (eventCode == 748) {
            // 通过748手机校验
            getRequestLibrarySingle(type == 2 ? 497 : 751);
        } else if (eventCode == 497 || eventCode == 501) {
            // The invite (497) or create (501) call succeeded: show the server message and close.
            toast(commonBean.message);
            finish();
        }
    }

    // 判断 选中角色 列表, 显示checked状态
    public void checkSelected() {
        // Nothing is marked unless both a stored selection and a non-empty tree exist.
        if (getSelUserAuthorityBean == null || getSelUserAuthorityBean.getData() == null || getAccountAuthorityBean == null || !areNotEmptyList(getAccountAuthorityBean.getData()))
            return;

        try {
            firstAuthorityIdList.clear();
            secondAuthorityIdList.clear();
            // The stored ids are "/"-joined strings like those getAuthorityId builds; if either is
            // missing, the exception is caught and marking goes on with the ids read so far.
            for (String s : getSelUserAuthorityBean.getData().getFirstAuthorityId().split("/")) {
                firstAuthorityIdList.add(s);
            }
            for (String s : getSelUserAuthorityBean.getData().getSecondaryAuthorityId().split("/")) {
                secondAuthorityIdList.add(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A parent starts as checked and is cleared as soon as one child is not checked, while
        // hasCheck turns on when any child is checked, so isCheck means all are checked and
        // hasCheck means some are. Example: a second-level row with children 12, 13 and 14 and
        // stored ids 12 and 13 ends with isCheck false and hasCheck true, and its top-level row
        // also ends with isCheck false. Leaf rows at either level are checked by id match alone.
        for (GetAccountAuthorityBean.DataDTO dataDTO : getAccountAuthorityBean.getData()) {
            if (areNotEmptyList(dataDTO.getSecondaryList())) {
                dataDTO.isCheck = true;
                dataDTO.hasCheck = false;
                for (int i = 0; i < dataDTO.getSecondaryList().size(); i++) {
                    GetAccountAuthorityBean.DataDTO secondDTO = dataDTO.getSecondaryList().get(i);
                    if (areNotEmptyList(secondDTO.getSecondaryList())) {
                        secondDTO.isCheck = true;
                        secondDTO.hasCheck = false;
                        for (int j = 0; j < secondDTO.getSecondaryList().size(); j++) {
                            GetAccountAuthorityBean.DataDTO thirdDTO = secondDTO.getSecondaryList().get(j);
                            // Marks are only set here, not cleared.
                            if (secondAuthorityIdList.contains(thirdDTO.getId() + ""))
                                thirdDTO.isCheck = true;
                            if (!thirdDTO.isCheck)
                                secondDTO.isCheck = false;
                            else
                                secondDTO.hasCheck = true;
                        }
                    } else {
                        if (secondAuthorityIdList.contains(secondDTO.getId() + ""))
                            secondDTO.isCheck = true;
                    }
                    if (!secondDTO.isCheck)
                        dataDTO.isCheck = false;
                    else
                        dataDTO.hasCheck = true;
                }
            } else {
                if (firstAuthorityIdList.contains(dataDTO.getId() + ""))
                    dataDTO.isCheck = true;
            }
        }
    }

    /**
     * Gives known second-level ids a fixed description shown under the row; other ids keep
     * whatever desc they already have.
     */
    public void setSecondDesc(GetAccountAuthorityBean.DataDTO secondDTO) {
        switch (secondDTO.getId()) {
            case 4:
                secondDTO.desc = "审核入职员工信息、同步管理所有部门员工信息及合同信息";
                break;
            case 6:
                secondDTO.desc = "新增用户技术岗位权限";
                break;
            case 7:
                secondDTO.desc = "删除用户技术岗位权限";
                break;
            case 8:
                secondDTO.desc = "修改用户技术岗位权限";
                break;
            case 9:
                secondDTO.desc = "创建设计任务权限";
                break;
            case 10:
                secondDTO.desc = "修改设计任务权限";
                break;
            case 11:
                secondDTO.desc = "查看用户技术岗位权限信息";
                break;
            case 12:
                secondDTO.desc = "审核入职员工信息";
                break;
            case 15:
                secondDTO.desc = "修改任务出图完成、阶段完成状态";
                break;
            default:
                break;
        }
    }

    /**
     * Same for third-level rows; id 12 gets the same text here as at the second level.
     */
    public void setThirdDesc(GetAccountAuthorityBean.DataDTO thirdDTO) {
        switch (thirdDTO.getId()) {
            case 12:
                thirdDTO.desc = "审核入职员工信息";
                break;
            case 13:
                thirdDTO.desc = "员工信息在线管理";
                break;
            case 14:
                thirdDTO.desc = "员工合同在线管理";
                break;
            default:
                break;
        }
    }

    /**
     * The adapter is built once around accountRoleDetailList; later calls just redraw every row,
     * which shows changes made to other rows' flags.
     */
    public void initAdapter() {
        if (baseQuickAdapter != null)
            baseQuickAdapter.notifyDataSetChanged();
        else {
            baseQuickAdapter = new AccountAuthorityAdapter(accountRoleDetailList);
            rvAccountauthorityAddRole.setLayoutManager(new LinearLayoutManager(mActivity));
            rvAccountauthorityAddRole.setAdapter(baseQuickAdapter);
        }
    }

    //判断是否全选 第一层
    public void checkFirstAllCheck(int checkId) {
        // Recomputes a top-level row from its direct children: isCheck only if every child is
        // checked, hasCheck if any child is checked or partly checked. Example: one checked child
        // and one partly checked child give isCheck false and hasCheck true, drawn as the partial
        // icon.
        boolean isAllCheck = true;
        boolean isHasChecked = false;
        for (GetAccountAuthorityBean.DataDTO dto : accountRoleDetailList) {
            if (dto.getId() == checkId) {
                for (GetAccountAuthorityBean.DataDTO dto2 : dto.getSecondaryList()) {
                    if (!dto2.isCheck)
                        isAllCheck = false;
                    else
                        isHasChecked = true;
                    if (dto2.hasCheck)
                        isHasChecked = true;
                }
            }
        }
        // Writes the result to every row with this id, only after the full scan has finished.
        for (GetAccountAuthorityBean.DataDTO dto : accountRoleDetailList) {
            if (dto.getId() == checkId) {
                dto.isCheck = isAllCheck;
                dto.hasCheck = isHasChecked;
            }
        }
    }

    //判断是否全选 第二层
    public void checkSecondAllCheck(int checkId, int parentId) {
        // Recomputes one second-level row from its third-level children, found through its
        // top-level parent, in the same all/any way. The parent's hasCheck is also set here, and
        // checkFirstAllCheck, which callers run next, works out the parent fully.
        boolean isAllCheck = true;
        boolean isHasChecked = false;
        for (GetAccountAuthorityBean.DataDTO dto : accountRoleDetailList) {
            if (dto.getId() == parentId) {
                for (GetAccountAuthorityBean.DataDTO dto2 : dto.getSecondaryList()) {
                    if (dto2.getId() == checkId) {
                        for (GetAccountAuthorityBean.DataDTO dto3 : dto2.getSecondaryList()) {
                            if (!dto3.isCheck)
                                isAllCheck = false;
                            else
                                isHasChecked = true;
                        }
                    }
                }
            }
        }
        for (GetAccountAuthorityBean.DataDTO dto : accountRoleDetailList) {
            if (dto.getId() == parentId) {
                for (GetAccountAuthorityBean.DataDTO dto2 : dto.getSecondaryList()) {
                    if (dto2.getId() == checkId) {
                        dto2.isCheck = isAllCheck;
                        dto2.hasCheck = isHasChecked;
                        dto.hasCheck = isHasChecked;
                    }
                }
            }
        }
    }

    /**
     * Null until the first 495 response reaches initAdapter.
     */
    public BaseQuickAdapter baseQuickAdapter;

    // 权限列表 ***********************************
    public class AccountAuthorityAdapter extends BaseMultiItemQuickAdapter<GetAccountAuthorityBean.DataDTO, BaseViewHolder> {

        /**
         * One layout per row type 1, 2 and 3; rows are matched to them by getItemType.
         */
        public AccountAuthorityAdapter(List<GetAccountAuthorityBean.DataDTO> data) {
            super(data);
            try {
                addItemType(1, R.layout.item_accountauthority_add1);
                addItemType(2, R.layout.item_accountauthority_add2);
                addItemType(3, R.layout.item_accountauthority_add3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Binds a row: name, the three-state check icon, the description for levels 2 and 3, and a
         * click listener on the icon.
         */
        @Override
        protected void convert(BaseViewHolder helper, GetAccountAuthorityBean.DataDTO item) {
            try {
                final GetAccountAuthorityBean.DataDTO dataDTO = item;
                // isCheck wins over hasCheck: checked icon, else partial icon, else unchecked.
                helper.setText(R.id.tv_item_accountauthority_name, item.getName())
                        .setImageResource(R.id.iv_item_accountauthority, item.isCheck ? R.mipmap.icon_accountmanage_checked :
                                item.hasCheck ? R.mipmap.icon_accountmanage_not_all_checked : R.mipmap.icon_accountmanage_unchecked);
                // Second-level rows hide the description when it is empty; third-level rows always
                // show it.
                switch (item.getItemType()) {
                    case 2:
                        helper.setText(R.id.tv_item_accountauthority_desc, item.desc)
                                .setGone(R.id.tv_item_accountauthority_desc, TextUtils.isEmpty(item.desc));
                        break;
                    case 3:
                        helper.setText(R.id.tv_item_accountauthority_desc, item.desc);
                        break;
                }
                // The listener is set again on every bind, so a reused view acts on the row it now
                // shows.
                helper.getView(R.id.iv_item_accountauthority).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is the opposite of isCheck, so a partly checked row
                        // becomes fully checked on click.
                        boolean isCheck = !dataDTO.isCheck;
                        switch (dataDTO.getItemType()) {
                            // A top-level click sets the same state on all rows below it, and sets
                            // hasCheck on levels 1 and 2 to match.
                            case 1:
                                dataDTO.isCheck = isCheck;
                                dataDTO.hasCheck = isCheck;
                                if (areNotEmptyList(dataDTO.getSecondaryList())) {
                                    for (GetAccountAuthorityBean.DataDTO secondDTO : dataDTO.getSecondaryList()) {
                                        secondDTO.isCheck = isCheck;
                                        secondDTO.hasCheck = isCheck;
                                        if (areNotEmptyList(secondDTO.getSecondaryList())) {
                                            for (GetAccountAuthorityBean.DataDTO thirdDTO : secondDTO.getSecondaryList()) {
                                                thirdDTO.isCheck = isCheck;
                                            }
                                        }

                                    }
                                }
                                break;
                            // A second-level click sets itself and its children, then recomputes
                            // its top-level parent.
                            case 2:
                                dataDTO.isCheck = isCheck;
                                dataDTO.hasCheck = isCheck;
                                if (areNotEmptyList(dataDTO.getSecondaryList())) {
                                    for (GetAccountAuthorityBean.DataDTO thirdDTO : dataDTO.getSecondaryList()) {
                                        thirdDTO.isCheck = isCheck;
                                    }
                                }
                                checkFirstAllCheck(dataDTO.parentId);
                                break;
                            // A third-level click updates its second-level parent before the
                            // top-level one, because checkFirstAllCheck reads the second-level
                            // flags just set.
                            case 3:
                                dataDTO.isCheck = isCheck;
                                checkSecondAllCheck(dataDTO.parentId, dataDTO.gradFaId);
                                checkFirstAllCheck(dataDTO.gradFaId);
                                break;
                        }

                        // Redraws the whole list so changed parents and children show their new
                        // icons.
                        initAdapter();
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
