/*
 * Adds a debounced search bar to activities. initSearch wires a back button, a text field, a clear
 * button and a search button, each found through getViewNoClickable. Typing schedules search or
 * searchAll after a pause, while the search button runs search at once. Subclasses override those
 * two hooks, and clickSeachState tells them which path made the call.
 */
package com.qn.millennium.base;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qn.millennium.R;

/** 需要加EditText搜索功能 */
public abstract class BaseSearchActivity extends BaseSimpleActivity {

    /**
     * True after a search-button press and false after a debounced typing search.
     */
    public boolean clickSeachState;
    public Handler mSearchHander = new Handler();

    public View searchView;
    public EditText etSearchView;

    public void initSearch() {
        // Uses the standard search-title view ids, which must exist in the activity's layout.
        initSearch(R.id.rl_search_title_back, R.id.et_search_title_content, R.id.iv_search_title_clear, R.id.tv_search_title_search);
    }

    public void initSearch(int rlBackId, int etId, int ivClearId, int tvSearchId) {
        /**搜索栏后退按钮*/
        getViewNoClickable(rlBackId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        etSearchView = (EditText) getViewNoClickable(etId);
        final View ivClearView = getViewNoClickable(ivClearId);
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (s.toString().length() > 0) {
                    setVisible(ivClearView);
                } else {
                    setGone(ivClearView);
                }
                // Clearing every pending callback restarts the 252 ms delay on each edit. Example:
                // edits at 0, 100 and 200 ms give one call at about 452 ms. Anything else posted
                // to mSearchHander is dropped too.
                mSearchHander.removeCallbacksAndMessages(null);
                mSearchHander.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            clickSeachState = false;
                            if (s.toString().length() > 0) {
                                search(s.toString());
                            } else {
                                searchAll();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 252);
            }
        });
        ivClearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides the clear button and
                // schedules searchAll.
                setTVText("", new TextView[]{etSearchView});
            }
        });
        searchView = getViewNoClickable(tvSearchId);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String search = getTvText(etSearchView);
                    // search runs only when isNotEmpty accepts the text, and it skips the debounce
                    // delay.
                    if (isNotEmpty(search, "请先输入要搜索的关键字!")) {
                        clickSeachState = true;
                        search(search);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 搜索相关的方法 */
    public void search(String search) {
    }

    /**搜索框为空时执行的代码*/
    public void searchAll() {
    }


}
