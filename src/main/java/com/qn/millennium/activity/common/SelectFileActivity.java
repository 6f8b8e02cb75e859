/*
 * Picks local files: initView reads the limits from the extras and wires an adapter over allFiles,
 * scanFiles walks external storage on a disk-IO thread and swaps the results into allFiles on the
 * UI thread, toggle enforces the count and size limits while keeping selectedList and each
 * FileInfo's isChecked in step, and doUpload returns the selection. selectedList and allFiles are
 * shared with subclasses, which redraw through showSelected.
 */
package com.qn.millennium.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择文件: the files of the phone's storage of the kind of extra fileType (2 office documents and
 * pictures, 4 PDF, 9 drawings and PDF, other: any), ticked up to maxCount (or maxSelectNum) files
 * of at most maxSize bytes each. tvUpload ends with the ticked files as a FileInfo list under
 * CommonConfig.fileList (RESULT_OK); subclasses change that in doUpload.
 */
public class SelectFileActivity extends BaseSimpleActivity {

    /**
     * Depth limit for the storage walk: folders more than six levels below the root are not read.
     */
    private static final int MAX_DEPTH = 6;

    TextView tvUpload;
    RecyclerView rv_select_file;

    public ArrayList<FileInfo> selectedList = new ArrayList<>();
    public final List<FileInfo> allFiles = new ArrayList<>();
    public int fileType, maxCount = 5;
    /**
     * Long.MAX_VALUE means no size limit unless the starter passes maxSize.
     */
    public long maxSize = Long.MAX_VALUE;
    public BaseQuickAdapter<FileInfo, BaseViewHolder> fileAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_file;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("选择文件");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fileType = extras.getInt("fileType");
            // maxCount wins over maxSelectNum, and with neither the limit is 5; fileType defaults
            // to 0, which isWanted treats as any file with a dot.
            maxCount = extras.getInt("maxCount", extras.getInt("maxSelectNum", 5));
            maxSize = extras.getLong("maxSize", Long.MAX_VALUE);
        }
        // The adapter holds allFiles itself, so scanFiles clears and refills that list instead of
        // replacing it.
        fileAdapter = new BaseQuickAdapter<FileInfo, BaseViewHolder>(R.layout.item_select_file, allFiles) {
            @Override
            protected void convert(BaseViewHolder holder, FileInfo item) {
                holder.setText(R.id.tv_item_select_file_name, item.getFileName())
                        .setText(R.id.tv_item_select_file_size, FileUtil.FormetFileSize(item.getFileSize()))
                        .setImageResource(R.id.iv_item_select_file_cover, FileUtil.getFileTypeImageId3(mActivity, item.getFileName()))
                        .setImageResource(R.id.iv_item_select_file_check, item.isChecked ? R.mipmap.icon_select_multi_selected : R.mipmap.icon_select_multi_unselected);
            }
        };
        // Positions index allFiles directly, matching the adapter's data.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> toggle(allFiles.get(position)));
        rv_select_file.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_select_file.setAdapter(fileAdapter);
        showSelected();
        scanFiles();
    }

    /** Looks through the storage for the files of the kind asked for. */
    public void scanFiles() {
        final File root = Environment.getExternalStorageDirectory();
        // The walk runs off the UI thread; only the final swap touches the list and views.
        BasisExecutors.getInstance().diskIO().execute(() -> {
            final List<FileInfo> found = new ArrayList<>();
            collect(root, 0, found);
            runOnUiThread(() -> {
                // Files ticked before a rescan stay ticked: their new objects take the old ones'
                // places in the selection, so ticking cannot add a file twice.
                for (FileInfo info : found) {
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (info.getFilePath().equals(selectedList.get(i).getFilePath())) {
                            info.isChecked = true;
                            selectedList.set(i, info);
                        }
                    }
                }
                // allFiles changes only here on the UI thread, after the walk has finished, so the
                // adapter never sees a half-built list.
                allFiles.clear();
                allFiles.addAll(found);
                fileAdapter.notifyDataSetChanged();
                showSelected();
            });
        });
    }

    private void collect(File dir, int depth, List<FileInfo> found) {
        File[] files = dir == null ? null : dir.listFiles();
        // A null dir or an unreadable folder gives no file array and is skipped.
        if (files == null || depth > MAX_DEPTH) {
            return;
        }
        for (File file : files) {
            // Hidden entries, hidden folders included, are skipped.
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, depth + 1, found);
            } else if (isWanted(file.getName())) {
                found.add(FileUtil.getFileInfoFromFile(file));
            }
        }
    }

    public boolean isWanted(String name) {
        // Example: with fileType 9, a.dxf is wanted and a.png is not.
        String suffix = FileUtil.getSuffix(name);
        switch (fileType) {
            case 2:
                return Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "jpg", "jpeg", "png").contains(suffix);
            case 4:
                return "pdf".equals(suffix);
            case 9:
                return Arrays.asList("dwg", "dxf", "pdf").contains(suffix);
            default:
                return name.contains(".");
        }
    }

    public void toggle(FileInfo fileInfo) {
        // Unticking needs no limit checks; remove finds the object because the rescan merge puts
        // the new objects into the selection.
        if (fileInfo.isChecked) {
            fileInfo.isChecked = false;
            selectedList.remove(fileInfo);
        } else if (selectedList.size() >= maxCount) {
            toast("最多选择" + maxCount + "个文件");
            return;
        } else if (fileInfo.getFileSize() > maxSize) {
            toast("文件不能超过" + FileUtil.FormetFileSize(maxSize));
            return;
        } else {
            fileInfo.isChecked = true;
            selectedList.add(fileInfo);
        }
        // Both redraws follow every change to the selection, so the ticks and the count stay in
        // step.
        fileAdapter.notifyDataSetChanged();
        showSelected();
    }

    /** Shows the count of ticked files. */
    public void showSelected() {
        setTVText("确定(" + selectedList.size() + ")", tvUpload);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.tvUpload) {
            if (selectedList.isEmpty()) {
                toast("请选择文件");
            } else {
                doUpload();
            }
        }
    }

    public void doUpload() {
        Intent intent = new Intent();
        // selectedList itself goes into the Intent as a parcelable list.
        intent.putParcelableArrayListExtra(CommonConfig.fileList, selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
