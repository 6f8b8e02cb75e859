/*
 * Adds a second list over selectedList to the single picker: initView builds that adapter before
 * calling super.initView, showSelected is overridden to refresh it whenever the base class changes
 * the selection, and a tap in it goes through the same toggle as the main list.
 */
package com.qn.millennium.activity.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.utils.FileUtil;

/**
 * 选择文件 (several): the picker of SelectFileActivity with the ticked files listed above the
 * storage list (rv_select_file_document; a tap unticks); tv_select_file_phone looks through the
 * phone's storage again.
 */
public class SelectMultiFileActivity extends SelectFileActivity {

    RecyclerView rvSelectFileDocument;
    private BaseQuickAdapter<FileInfo, BaseViewHolder> selectedAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_multi_file;
    }

    @Override
    public void initView() {
        // The adapter shares selectedList with the base class, so it needs only notifications, not
        // copies.
        selectedAdapter = new BaseQuickAdapter<FileInfo, BaseViewHolder>(R.layout.item_select_file, selectedList) {
            @Override
            protected void convert(BaseViewHolder holder, FileInfo item) {
                holder.setText(R.id.tv_item_select_file_name, item.getFileName())
                        .setText(R.id.tv_item_select_file_size, FileUtil.FormetFileSize(item.getFileSize()))
                        .setImageResource(R.id.iv_item_select_file_cover, FileUtil.getFileTypeImageId3(mActivity, item.getFileName()))
                        .setImageResource(R.id.iv_item_select_file_check, R.mipmap.icon_select_multi_selected);
            }
        };
        // Every item here is ticked, so toggle always unticks it and removes it from both views.
        selectedAdapter.setOnItemClickListener((adapter, view, position) -> toggle(selectedList.get(position)));
        rvSelectFileDocument.setLayoutManager(new LinearLayoutManager(this));
        rvSelectFileDocument.setAdapter(selectedAdapter);
        // super.initView runs last because it calls showSelected, which refreshes selectedAdapter;
        // the null check in showSelected covers any earlier call.
        super.initView();
    }

    @Override
    public void showSelected() {
        super.showSelected();
        if (selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.tv_select_file_phone) {
            // A rescan keeps ticked files ticked through the merge in scanFiles.
            scanFiles();
        }
    }
}
