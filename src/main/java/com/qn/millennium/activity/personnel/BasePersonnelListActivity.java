/*
 * Base list screen for personnel records that adds a search box, a filter screen, an add button
 * and a select-all toggle on top of BaseCommonListActivity. Typing in the search box is debounced
 * and ends in doSearch(String), which stores keyword and calls refresh(). The filter button sends
 * screenParamsBean as JSON to the class returned by getScreenClass(), and the result comes back
 * through onActivityResult into paramsBean before another refresh(). changeDeleteState recomputes
 * the selected count, the select-all icon and the edit views from the isCheck flags of
 * commonMultiBeans. doAdd and getScreenClass are public methods with empty or null bodies here.
 */
package com.qn.millennium.activity.personnel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity;
import com.qn.millennium.bean.ParamsBean;
import com.qn.millennium.config.Api;

public class BasePersonnelListActivity extends BaseCommonListActivity {

    @BindView(R.id.et_personnel_header_search)
    EditText etPersonnelHeaderSearch;
    @BindView(R.id.iv_personnel_header_search_all)
    ImageView ivPersonnelHeaderSearchAll;
    @BindView(R.id.tv_personnel_header_search_selectnum)
    TextView tvPersonnelHeaderSearchSelectnum;
    @BindView(R.id.ll_personnel_entryaudit_manage_delete)
    LinearLayout llPersonnelEntryauditManageDelete;
    @BindView(R.id.ll_personnel_contract_manage_operation)
    LinearLayout llPersonnelContractManageOperation;
    @BindView(R.id.iv_common_header_personnel_more)
    ImageView ivCommonHeaderPersonnelMore;
    @BindView(R.id.tv_personnel_entryaudit_manage_reject)
    TextView tvPersonnelEntryauditManageReject;
    @BindView(R.id.ll_personnel_header_search_all)
    LinearLayout llPersonnelHeaderSearchAll;
    @BindView(R.id.ll_personnel_technical_manage_delete)
    LinearLayout llPersonnelTechnicalManageDelete;
    /**
     * Total count shown after the slash in the selection counter; noData resets it to 0 when the
     * first page is empty.
     */
    public int allSelectNum;
    /**
     * True while select-all is on; doSelectAllNew toggles it, and refresh clears it, as does
     * changeDeleteState whenever any row is unchecked.
     */
    public boolean allSelectState;

    /**
     * The binding class attaches these five ids to this method, which only forwards the view to
     * the parent's handler.
     */
    @Override
    @OnClick({R.id.sl_common_header_personnel_more, R.id.ll_personnel_header_search, R.id.rl_common_header_personnel_add,
            R.id.iv_personnel_header_search_all, R.id.iv_personnel_header_search})
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * 筛选的参数
     */
    public ParamsBean screenParamsBean = new ParamsBean();

    /**
     * 记录的参数
     */
    public ParamsBean paramsBean = new ParamsBean();

    /**
     * Current search text; while it is non-empty, setSelectAllState hides the select-all controls.
     */
    public String keyword;

    @Override
    public void initView() {
        super.initView();
        try {
            // Shows the filter button in the shared header.
            setVisible(new int[]{R.id.sl_common_header_personnel_more});
            etPersonnelHeaderSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Drops any pending search so only the last edit within the delay runs. Typing
                    // "abc" quickly posts three runnables, but the first two are removed, leaving
                    // one doSearch("abc") 252 ms after the last key.
                    mBasisHandler.removeCallbacksAndMessages(null);
                    mBasisHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                doSearch(editable.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 252L);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        // Guards against a null paramsBean, since setSelectAllState calls isEmpty on it.
        if (null == paramsBean) {
            paramsBean = new ParamsBean();
        }
        // Each reload starts with select-all off, so the counter and icon go back to the
        // checked-row count.
        allSelectState = false;
        super.refresh();
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.rl_common_header_personnel_add: //  新增
                doAdd();
                break;
            case R.id.sl_common_header_personnel_more: //   筛选
                doScreen();
                break;
            case R.id.iv_personnel_header_search: //    搜索
                doSearch(getTvText(etPersonnelHeaderSearch));
                break;
            case R.id.ll_personnel_header_search: //    搜索页
                doSearch();
                break;
            case R.id.iv_personnel_header_search_all: //  全选
                doSelectAllNew();
                break;
        }
    }

    @Override
    public void noData() {
        // Only an empty first page means there are no records at all; an empty later page keeps
        // the total.
        if (pageIndex == 1) {
            allSelectNum = 0;
        }
        super.noData();
    }

    /**
     * 新增
     */
    public void doAdd() {

    }

    /**
     * 全选
     */
    public void doSelectAllNew() {
        // XOR with true flips the flag; every loaded row then takes the new value, and initAdapter
        // redraws the list.
        allSelectState = true ^ allSelectState;
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            commonMultiBeans.get(i).isCheck = allSelectState;
        }
        initAdapter();
    }

    /**
     * 搜索
     */
    public void doSearch() {
        toast("搜索");
    }

    /**
     * 搜索人员
     */
    public void doSearch(String name) {
        // Typed searches and the search icon both end here; refresh reloads with the new keyword.
        keyword = name;
        refresh();
    }

    /**
     * 筛选
     */
    public void doScreen() {
        try {
            Bundle bundle = new Bundle();
            // Sends the current filter as JSON under Api.personnelScreenParam so the filter screen
            // can restore its selections.
            bundle.putString(Api.personnelScreenParam, JSON.toJSONString(screenParamsBean));
            // Request code 252 must match the check in onActivityResult, or the returned filter is
            // ignored.
            openActivityForResult(getScreenClass(), 252, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回筛选的类
     *
     * @return
     */
    public Class getScreenClass() {
        return null;
    }

    /**
     * 改变删除状态
     */
    @Override
    public void changeDeleteState() {
        try {
            // Select-all visibility depends on the filter and the keyword, so it is updated before
            // counting.
            setSelectAllState();
            boolean isEnable = false; // 是否可点击
            // isAll starts at 1 and drops to 0 at the first unchecked row; an empty list leaves it
            // at 1 and checkNum at 0.
            int isAll = 1;  // 全选
            int checkNum = 0; // 点击的数量
            for (int i = 0; i < commonMultiBeans.size(); i++) {
                boolean isCheck = commonMultiBeans.get(i).isCheck;
                if (isCheck) {
                    isEnable = true;
                    checkNum++;
                } else {
                    isAll = 0;
                }
            }
            setEditState(isEnable);
            // Unchecking any row turns select-all off, but checking every row by hand does not
            // turn it on.
            if (isAll == 0) {
                allSelectState = false;
            }
            // With allSelectNum 20 and 3 rows checked this reads "3/20". While select-all is on it
            // reads "20/20", since it uses allSelectNum rather than the number of loaded rows.
            String numStr = (allSelectState ? allSelectNum : checkNum) + "/" + allSelectNum;
            setTVText(numStr, new TextView[]{tvPersonnelHeaderSearchSelectnum});
            // The icon follows allSelectState, not the number of checked rows.
            Glide.with(mActivity).load(allSelectState ? R.mipmap.library_check : R.mipmap.library_uncheck).into(ivPersonnelHeaderSearchAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectAllState() {
        try {
            // Select-all is offered only for the unfiltered, unsearched list; any filter value or
            // keyword hides both the icon and its container.
            if (paramsBean.isEmpty() && areEmpty(keyword)) {
                setVisible(new View[]{ivPersonnelHeaderSearchAll, llPersonnelHeaderSearchAll});
            } else {
                setInVisible(new View[]{ivPersonnelHeaderSearchAll, llPersonnelHeaderSearchAll});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEditState(boolean isEnable) {
        if (isEnable) {
            // The edit views appear when at least one row is checked and are set to gone
            // otherwise.
            setVisible(getSelectView());
        } else {
            setGone(getSelectView());
        }
    }

    public View[] getSelectView() {
        // The default edit view is the parent's right header text; overriding this changes which
        // views setEditState toggles.
        return new View[]{tv_base_right};
    }

    /**
     * 操作
     */
    public void setOnPersonnelTopicClickListener(ImageView imageButton, final int position) {
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the button tap through the adapter's item-click listener with the row
                // position, so it is handled like a tap on the row.
                baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_commomlist;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only the filter screen's OK result with data is handled; a cancel or another request
            // code leaves the filter unchanged.
            if (requestCode == 252 && resultCode == RESULT_OK && null != data) {
                String toStr = data.getStringExtra(Api.personnelScreenParam);
                if (areNotEmpty(toStr)) {
                    // Parsing the string twice gives two separate objects. screenParamsBean keeps
                    // the raw choices to send back next time, while paramsBean goes through
                    // checkParam and drives the list.
                    screenParamsBean = JSON.parseObject(toStr, ParamsBean.class);
                    paramsBean = JSON.parseObject(toStr, ParamsBean.class);
                    // A JSON null parses to null, in which case both beans are reset to empty.
                    if (null == paramsBean) {
                        screenParamsBean = new ParamsBean();
                        paramsBean = new ParamsBean();
                    }
                    paramsBean.checkParam();
                    // Reloads the list with the new filter.
                    refresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
