/*
 * Binds the group header rows of the same expandable list and toggles their groups on tap. convert
 * shows the title, the child count as text and an arrow chosen from the node's expanded flag.
 * onClick reads that flag to decide between collapsing this group and expanding it while closing
 * the rest.
 */
package com.qn.millennium.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.bean.TitleInfo;

public class AddressTitleProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        // 返回此节点类型
        return 264;
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_view;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        try {
            // 根据自己的 entity 处理其他数据
            TitleInfo entity = (TitleInfo) data;
            holder.setText(R.id.tvGroupTitle, BasisBaseUtils.showStr(entity.getTitle()))
                    .setText(R.id.tvChildNumber, entity.getNumber() + "");
            // The icon is set in both branches, so a recycled header never keeps the previous
            // group's arrow.
            if (entity.isExpanded()) {
                holder.setImageResource(R.id.imgTitle, R.mipmap.pull_down);
            }else{
                holder.setImageResource(R.id.imgTitle, R.mipmap.pull_right);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        try {
            // This full refresh is issued before the cast and the expand or collapse call, so it
            // runs even if either fails. Both node calls receive the same 110 as their last
            // argument.
            getAdapter().notifyDataSetChanged();
            TitleInfo entity = (TitleInfo) data;
            if (entity.isExpanded()) {
                getAdapter().collapse(position, true, false,110);
            } else {
                // 展开当前分组并折叠其他分组
                getAdapter().expandAndCollapseOther(position, false, false, true, false,110);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
