/*
 * Shows each string of the list in the tv_item_select view of the given row layout, passing it
 * through BasisBaseUtils.showStr first.
 */
package com.qn.millennium.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;

import java.util.List;

public class SelectTvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectTvAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Any exception while binding is printed, and the row keeps whatever it showed before.
        try {
            helper.setText(R.id.tv_item_select, BasisBaseUtils.showStr(item));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
