/*
 * Abstract base screen for choosing a text value from a list. initValues hides the add-file
 * button, wires the back button and reads the token. Subclasses call initCacheData to load earlier
 * entries from the Api.taskSelect cache, which fills selectStrLists and mStrList and builds the
 * list through initTvAdapter. initAddRight turns the right-hand header button into a save action
 * that writes a typed value back to the cache. A tapped row and a saved value both end in
 * doTvItemClick, the hook subclasses override to receive the chosen text.
 */
package com.qn.millennium.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.adapter.SelectTvAdapter;
import com.qn.millennium.bean.SelectStrBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.wcdb.CacheDataDbManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectActivity extends BaseActivity {
    @BindView(R.id.rlback)
    View rlback;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlAddFile)
    View rlAddFile;
    @BindView(R.id.rv_base_select)
    RecyclerView rv_base_select;
    @BindView(R.id.rlAddRight)
    View rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    /**
     * Backs the visible list: the adapter is built from it, and item clicks index into it.
     */
    public List<String> mStrList = new ArrayList<>();
    /**
     * Entries read from or written to the cache; saved values are inserted at index 0, and this
     * whole list is what gets serialized on save.
     */
    public List<String> selectStrLists = new ArrayList<>();
    public BaseQuickAdapter baseQuickAdapter;
    public String token;

    @Override
    protected void initValues() {
        rlAddFile.setVisibility(View.GONE);
        rlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        token = preferencesUtils.getStringValue(Api.TOKEN);
    }

    /**
     * Looks up cached JSON for the given type and slot number. Only a non-empty result is parsed
     * into SelectStrBean, appended to both lists and shown. Entries are appended to whatever the
     * lists already hold. Parse or database errors are only printed.
     */
    public void initCacheData(String type, int num) {
        try {
            String selectStr = CommonUtils.getCacheStrData(new CacheDataDbManager(mActivity), Api.taskSelect, type, num);
            if (MessageUtils.isNotEmpty(selectStr)) {
                SelectStrBean selectStrBean = mGson.fromJson(selectStr, SelectStrBean.class);
                selectStrLists.addAll(selectStrBean.selectStrLists);
                mStrList.addAll(selectStrLists);
                initTvAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the right header button as 保存 (save). tv_select_add supplies the typed text, and
     * message is used both in the prompt and as the cache type key.
     */
    public void initAddRight(final TextView tv_select_add, final String message) {
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText("保存");
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String msg = tv_select_add.getText().toString().trim();
                    // Blank input, checked after trimming, only shows a prompt asking the user to
                    // enter message first.
                    if (MessageUtils.isEmpty(msg)) {
                        BasisBaseUtils.toast(mActivity, "请先输入" + message + "!");
                    } else {
                        // A value already in the list is not stored again, but it is still
                        // reported below.
                        if (!selectStrLists.contains(msg)) {
                            // New values go first, so the saved list is newest-first.
                            selectStrLists.add(0, msg);
                            SelectStrBean selectStrBean = new SelectStrBean();
                            selectStrBean.type = message;
                            selectStrBean.selectStrLists = selectStrLists;
                            String selectStr = MessageUtils.maptojson(selectStrBean);
                            CacheDataDbManager cacheDataDbManager = new CacheDataDbManager(mActivity);
                            // The JSON goes into the fifth argument when message is 区域 (area) and
                            // into the sixth otherwise, with "" in the other slot; for example,
                            // message 区域 gives (..., selectStr, "", true).
                            CommonUtils.updateModel(cacheDataDbManager, Api.taskSelect, message, message, "区域".equals(message) ? selectStr : "", "区域".equals(message) ? "" : selectStr, true);
                        }
                        // Reported with position 0 whether the value was new or already present;
                        // mStrList is not changed here.
                        doTvItemClick(msg, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initTvAdapter() {
        try {
            // The adapter is built only on the first call; later calls just refresh it after the
            // lists have been changed.
            if (baseQuickAdapter == null) {
                baseQuickAdapter = new SelectTvAdapter(R.layout.item_tv_select, mStrList);
                baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        try {
                            // position indexes mStrList, the list the adapter was created with.
                            doTvItemClick(mStrList.get(position), position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                rv_base_select.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_base_select.setAdapter(baseQuickAdapter);
                // The adapter shows this layout while mStrList is empty.
                baseQuickAdapter.setEmptyView(R.layout.common_empty_view);
            } else {
                baseQuickAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook that receives the chosen text and its position; it does nothing by default.
     */
    public void doTvItemClick(String content, int position) {

    }
}
