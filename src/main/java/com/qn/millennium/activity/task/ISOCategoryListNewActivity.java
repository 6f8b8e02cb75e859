/*
 * Shows one task's category templates as a searchable checklist and uploads the checked ones. On
 * start it sets the list request code and sends a separate select-all query, whose reply may come
 * before or after the list. The stored select-all flag is therefore applied both when it arrives
 * and on every later list load. Tapping a row or its icon toggles that row and rebuilds the
 * adapter. The relabelled delete button collects the checked category numbers, sends them and
 * closes the screen on success.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.GetCategoryListBean;
import com.qn.millennium.bean.ISOIsSelectAllBean;
import com.qn.millennium.service.MyService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ISOCategoryListNewActivity extends BaseCommonListActivity {
    /**
     * Null until the 491 reply is parsed, which is why addAllData checks it for null first.
     */
    private ISOIsSelectAllBean isoIsSelectAllBean;

    @Override
    public void initView() {
        super.initView();
        setTVText("上传", new TextView[]{tvLibraryManageDelete});

        initTitle("ISO流程附件模板");
        initTitleSearch();
        setGone(new int[]{R.id.layout_search});
        // 378 is the code getApiServiceMethod maps to the category list; with load-more disabled
        // below, the whole list is expected in one page.
        this.getDataFlag = 378;
        this.pageSize = 252L;
        mCommonRequestBean.keyword = "";
        // 491: ask whether every template should start out selected
        getRequestLibrary(491);
    }

    @Override
    public void doTitleSearch(String search) {
        super.doTitleSearch(search);
        // Stores the term so the next list request sends it; refresh then reloads with it.
        mCommonRequestBean.keyword = search;
        refresh();
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int getDataFlag) {
        // Compared with the field set in initView; codes matching no branch fall through to the
        // base class.
        if (getDataFlag == this.getDataFlag) {
            return apiService.getCategoryList(token, mCommonRequestBean.taskId, mCommonRequestBean.keyword);
        } else if (getDataFlag == 491) {
            return apiService.isSelectAll(token, mCommonRequestBean.taskId);
        } else if (getDataFlag == 379) {
            // getCheckIds runs when the request is built, so the upload carries the checks made up
            // to that moment.
            return apiService.addIso(token, mCommonRequestBean.taskId, getCheckIds(), "");
        }
        return super.getApiServiceMethod(apiService, getDataFlag);
    }

    /**
     * Reused buffer cleared on each getCheckIds call, so an earlier returned list changes on the
     * next call.
     */
    private List<Integer> checkIds = new ArrayList<>();

    private List<Integer> getCheckIds() {
        checkIds.clear();
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            // The cast assumes every row came from GetCategoryListBean, as addAllData fills the
            // list only from that bean.
            GetCategoryListBean.DataDTO bean = (GetCategoryListBean.DataDTO) getItemData(i);
            if (bean.isCheck) {
                checkIds.add(Integer.valueOf(bean.getCategoryNum()));
            }
        }
        return checkIds;
    }

    @Override
    public void doNetSuccess(String msg, int getDataFlag, CommonBean successBean) {
        super.doNetSuccess(msg, getDataFlag, successBean);
        if (getDataFlag == 379) {
            toast(successBean.message);
            finish();
        } else if (getDataFlag == 491) {
            isoIsSelectAllBean = JSON.parseObject(msg, ISOIsSelectAllBean.class);
            // Only a value of 1 selects anything; rows already loaded are checked here, and rows
            // loaded later are checked in addAllData.
            if (isoIsSelectAllBean.getData().getIsSelectAll() == 1) {
                for (int i = 0; i < commonMultiBeans.size(); i++) {
                    commonMultiBeans.get(i).isCheck = true;
                }
                initAdapter();
            }
        }
    }

    @Override
    public void addAllData(CommonBean successBean, String msg) {
        super.addAllData(successBean, msg);
        GetCategoryListBean bean = JSON.parseObject(msg, GetCategoryListBean.class);
        if (bean != null) {
            // Replaces rather than appends, so a refresh or search shows only the newest reply; a
            // null parse keeps the old rows.
            commonMultiBeans.clear();
            commonMultiBeans.addAll(bean.getData());
        }
        // Runs after every load, so while the flag is 1 any rows the user unchecked become checked
        // again on refresh.
        if (isoIsSelectAllBean != null && isoIsSelectAllBean.getData().getIsSelectAll() == 1) {
            for (int i = 0; i < commonMultiBeans.size(); i++) {
                commonMultiBeans.get(i).isCheck = true;
            }
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        GetCategoryListBean.DataDTO dataDTO = (GetCategoryListBean.DataDTO) getItemData(position);
        try {
            helper.setText(R.id.tv_item_select_file_name, showStr(dataDTO.getCategoryName()))
                    .setText(R.id.tv_item_select_file_size, "")
                    .setGone(R.id.tv_item_select_file_size, true)
                    .setImageResource(R.id.iv_item_select_file_cover, R.mipmap.icon_file_pdf)
                    .setImageResource(R.id.iv_item_select_file_check, dataDTO.isCheck ? R.mipmap.icon_select_multi_selected : R.mipmap.icon_select_multi_unselected);
            ImageView iv_select = helper.getView(R.id.iv_item_select_file_check);
            // The icon toggles the same captured row as onBaseItemClick and redraws by rebuilding
            // the adapter.
            iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dataDTO.isCheck = !dataDTO.isCheck;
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
            dataDTO.isCheck = !dataDTO.isCheck;
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void doSelectDelete() {
        // An empty selection only shows a toast; otherwise 379 builds the checked list again when
        // it sends.
        if (getCheckIds().size() == 0) {
            toast("请先选择要上传的模版!");
        } else {
            getRequestLibrarySingle(379);
        }
    }


    @Override
    public void doCacheData() {
    }

    @Override
    public boolean doSetEnableLoadMore() {
        return false;
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_iso_file;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_isocategorylist_new;
    }


}
