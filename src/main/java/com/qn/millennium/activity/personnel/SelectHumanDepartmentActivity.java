/*
 * Lets the user pick a department and hands the choice back to the calling screen. On start it
 * shows the department list cached under Api.selectHumanDepartment, then requests a fresh list
 * from the server. Each unfiltered response overwrites that cache. Text typed in the search box is
 * debounced before search is called. Tapping a department returns it as JSON through setResult and
 * closes the screen. Load-more paging is turned off, so each request brings the whole list.
 */
package com.qn.millennium.activity.personnel;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonSearchListActivity;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.SelectDepartmentBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SelectHumanDepartmentActivity extends BaseCommonSearchListActivity {
    /**
     * Raw JSON last read from the cache database; only initCacheData writes it.
     */
    private String jsonCache;

    @Override
    public void initView() {
        super.initView();
        this.etSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {
                // Removes every pending callback and message on mBasisHandler, not only earlier
                // searches. Each edit therefore restarts the 252 ms wait.
                SelectHumanDepartmentActivity.this.mBasisHandler.removeCallbacksAndMessages(null);
                // Example: typing "a" and then "ab" 100 ms apart cancels the first post, so only
                // "ab" is searched, once, 252 ms after the last keystroke.
                SelectHumanDepartmentActivity.this.mBasisHandler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            // Errors from search are printed and swallowed so they cannot crash
                            // the typing callback.
                            SelectHumanDepartmentActivity.this.search(s.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 252L);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void checkLocalDataSearch(String key) {
        int i;
        // An empty key restores the full cached list instead of filtering.
        if (areEmpty(new CharSequence[]{key})) {
            this.initCacheData();
        } else {
            List<SelectDepartmentBean.DataDTO> newBeans = new ArrayList<>();
            // Matches are taken from whatever commonMultiBeans holds right now, not from the
            // cache. A list already narrowed by an earlier key is narrowed further.
            for (i = 0; i < this.commonMultiBeans.size(); ++i) {
                SelectDepartmentBean.DataDTO recordsDTO = (SelectDepartmentBean.DataDTO) this.getItemData(i);
                // Case-insensitive substring match: "fin" matches "Finance".
                if (recordsDTO.getDepartmentName().toLowerCase().contains(key.toLowerCase())) {
                    newBeans.add(recordsDTO);
                }
            }
            // The list is cleared only after the loop, because getItemData reads from it while
            // iterating.
            this.commonMultiBeans.clear();
            this.commonMultiBeans.addAll(newBeans);
            this.initAdapter();
        }

    }

    @Override
    public void initData() {
        super.initData();
        this.getDataFlag = 335;
        // The cached list is shown before the network request, so the screen is populated without
        // waiting for the response.
        this.initCacheData();
        this.doGetAllData();
    }

    public void doGetAllData() {
        this.getRequestLibrary(this.getDataFlag);
    }

    @Override
    public void doGetData(int loadFlag) {
        this.getRequestLibrary(loadFlag);
    }

    public void initCacheData() {
        try {
            this.jsonCache = this.cacheDataDbManager.getFirstDataByType(Api.selectHumanDepartment);
            // When the cache is empty or absent, the current list is left untouched.
            if (areNotEmpty(this.jsonCache)) {
                SelectDepartmentBean bean = JSON.parseObject(this.jsonCache, SelectDepartmentBean.class);
                this.commonMultiBeans.clear();
                // Replaces the list content rather than appending, so repeated calls do not
                // duplicate entries.
                this.commonMultiBeans.addAll(bean.getData());
                this.initAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int loadFlag) {
        try {
            if (loadFlag == getDataFlag) {
                // Only the token and the current keyword are sent; there are no paging arguments.
                return service.selectHumanDepartment(token, keyword);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, loadFlag);
    }

    @Override
    public void addAllData(String data) {
        super.addAllData(data);
        SelectDepartmentBean bean = JSON.parseObject(data, SelectDepartmentBean.class);
        if (areNotEmptyList(bean.getData())) {
            // The cache is overwritten only by unfiltered responses, so a keyword search never
            // replaces the stored full list with a partial one.
            if (areEmpty(keyword)) {
                MessageUtils.updateOnlyFirstData(cacheDataDbManager, data, Api.selectHumanDepartment);
            }
            // Appended after any work done in super.addAllData.
            commonMultiBeans.addAll(bean.getData());
        } else {
            noData();
        }
    }


    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int helperPosition) {
        super.doConvert(helper, item, helperPosition);
        helper.setText(R.id.tvDepartName, showStr(((SelectDepartmentBean.DataDTO) this.getItemData(helperPosition)).getDepartmentName()));
    }


    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        SelectDepartmentBean.DataDTO record = (SelectDepartmentBean.DataDTO) this.getItemData(position);
        Intent intent = new Intent();
        // The chosen department is returned as JSON under the key Api.selectHumanDepartment with
        // RESULT_OK; the caller must parse it with the same key.
        intent.putExtra(Api.selectHumanDepartment, JSON.toJSONString(record));
        SelectHumanDepartmentActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean doSetEnableLoadMore() {
        // Paging is disabled because the service returns every department in one response.
        return false;
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.task_depart_item;
    }
}
