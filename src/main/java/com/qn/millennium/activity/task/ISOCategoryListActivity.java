/*
 * Lists the ISO template categories available to a task, lets the user tick several of them, and
 * submits the ticked category numbers. The search base class drives loading: flag 378 fetches the
 * categories for the current keyword and flag 379 submits the selection. addAllData replaces the
 * shown items with the parsed data, and tapping a row or its check icon flips that item's isCheck
 * and rebuilds the adapter. On the upload click, an empty selection only shows a toast. Otherwise
 * the 379 request is sent, and its success toasts the server message and closes the screen.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonSearchListActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.GetCategoryListBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * ISO选择模板
 */
public class ISOCategoryListActivity extends BaseCommonSearchListActivity {


    @Override
    public void initView() {
        super.initView();
        // The base class uses getDataFlag to tag its list requests; 252 per page together with
        // disabled load-more means one request is expected to return the whole list.
        getDataFlag = 378;
        pageSize    = 252;

        // An empty keyword loads the full category list as soon as the view is set up.
        searchAll();
    }

    @Override
    public void searchAll() {
        search("");
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Load-more is switched off each time the adapter is rebuilt, including the rebuilds after
        // every check toggle.
        baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int flag) {
        if (flag == getDataFlag) {
            return apiService.getCategoryList(
                    token,
                    mCommonRequestBean.taskId,
                    keyword
            );
        } else if (flag == 379) {
            // getCheckIds() is evaluated here, so the submitted ids reflect the ticks at the
            // moment the request is built.
            return apiService.addIso(
                    token,
                    mCommonRequestBean.taskId,
                    getCheckIds(),
                    CommonConfig.getParam(mCommonRequestBean.majorName)
            );
        }
        return super.getApiServiceMethod(apiService, flag);
    }

    /**
     * Reused buffer: getCheckIds() clears and refills it and returns this same instance, so an
     * earlier returned list changes on the next call.
     */
    private List<Integer> checkIds = new ArrayList<>();

    private List<Integer> getCheckIds() {
        checkIds.clear();
        for (int i = 0; i < commonMultiBeans.size(); i ++) {
            // Assumes every item in commonMultiBeans is a DataDTO, as addAllData puts there; any
            // other item type throws ClassCastException.
            GetCategoryListBean.DataDTO dataDTO = (GetCategoryListBean.DataDTO) getItemData(i);
            if (dataDTO.isCheck) {
                checkIds.add(Integer.valueOf(dataDTO.getCategoryNum()));
            }
        }
        return checkIds;
    }

    @Override
    public void doNetSuccess(String json, int flag, CommonBean commonBean) {
        super.doNetSuccess(json, flag, commonBean);
        // Only the submit request closes the screen; results for the list flag are handled by the
        // base class.
        if (flag == 379) {
            toast(commonBean.message);
            finish();
        }
    }

    @Override
    public void addAllData(String json) {
        super.addAllData(json);

        GetCategoryListBean getCategoryListBean = JSON.parseObject(json, GetCategoryListBean.class);
        // If parsing yields null, the previous items stay on screen.
        if (getCategoryListBean != null) {
            // Clearing before adding replaces the list rather than appending, so a new search
            // never shows old rows.
            commonMultiBeans.clear();
            commonMultiBeans.addAll(getCategoryListBean.getData());
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        GetCategoryListBean.DataDTO dataDTO = (GetCategoryListBean.DataDTO) getItemData(position);
        try {
            helper.setText(R.id.tv_item_select_file_name, showStr(dataDTO.getCategoryName())).
                    setText(R.id.tv_item_select_file_size, "").
                    setGone(R.id.tv_item_select_file_size, true).
                    setImageResource(R.id.iv_item_select_file_cover, R.mipmap.icon_file_pdf).
                    setImageResource(R.id.iv_item_select_file_check,
                            dataDTO.isCheck ? R.mipmap.icon_select_multi_selected : R.mipmap.icon_select_multi_unselected);

            // The check icon gets its own listener, so tapping it toggles the item without going
            // through onBaseItemClick.
            ImageView iv_item_select_file_check = helper.getView(R.id.iv_item_select_file_check);

            iv_item_select_file_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dataDTO.isCheck = !dataDTO.isCheck;
                        // Rebuilding the adapter is how the check icon is redrawn; isCheck lives
                        // on the data object, so ticks survive the rebuild.
                        initAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBaseItemClick(int position) {
        try {
            GetCategoryListBean.DataDTO dataDTO = (GetCategoryListBean.DataDTO) getItemData(position);
            // Same toggle as the check icon: flip the flag, then rebuild so the icon changes.
            dataDTO.isCheck = !dataDTO.isCheck;
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.tvUpload})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.tvUpload) {
            // With nothing ticked, no request is sent and the user is told to choose a template
            // first.
            if (getCheckIds().size() == 0) {
                toast("请先选择要上传的模版!");
                return;
            }
            getRequestLibrarySingle(379);
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_iso_file;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_isocategorylist;
    }
}
