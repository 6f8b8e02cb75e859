/*
 * Base search-list screen for personnel that can open with a query already set. If the intent
 * carries ParamsBean JSON under Api.personnelScreenParam, its title replaces the search box with a
 * title bar and becomes the keyword. Every onStart then reloads the list whenever a keyword is
 * set. setOnPersonnelTopicClickListener lets a row button reuse the adapter's item-click handling.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonSearchListActivity;
import com.qn.millennium.bean.ParamsBean;
import com.qn.millennium.config.Api;

public abstract class BasePersonnelSearchActivity extends BaseCommonSearchListActivity {

    /**
     * 筛选的参数
     */
    public ParamsBean paramsBean = new ParamsBean();

    @Override
    public void initView() {
        super.initView();
        // Intent data is applied after the parent's initView, so these settings come last.
        getIntentData();
    }

    /**
     * 获取intent数据
     */
    public void getIntentData() {
        try {
            if (null != getIntent().getExtras()) {
                String toStr = getIntent().getExtras().getString(Api.personnelScreenParam);
                if (areNotEmpty(toStr)) {
                    paramsBean = JSON.parseObject(toStr, ParamsBean.class);
                    // A passed filter shows the title bar instead of the search input, and its
                    // title also serves as the search keyword.
                    setVisible(new int[]{R.id.layout_library_search_title});
                    setGone(new int[]{R.id.layout_library_search_search});
                    initTitle(paramsBean.title);
                    keyword = paramsBean.title;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen reloads the results when a keyword is
        // set.
        doOnStart();
    }

    public void doOnStart() {
        // With an empty keyword, no load happens here.
        if (areNotEmpty(keyword)) {
            refresh();
        }
    }

    /**
     * 操作
     */
    public void setOnPersonnelTopicClickListener(ImageView imageButton, final int position) {
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Forwards the tap to the adapter's item-click listener with this row's
                    // position; any exception is printed, and the tap is dropped.
                    baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
