/*
 * Draws each row of a batch download list, with file name, size, download state, a progress bar
 * and a file-type picture. BaseQuickAdapter calls convert once per bound row with that row's bean,
 * and the row's look follows the bean's fields alone.
 */
package com.qn.millennium.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.bean.DownFileInfoBean;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;

import java.util.List;

public class DownFileBatchAdapter extends BaseQuickAdapter<DownFileInfoBean, BaseViewHolder> {
    /**
     * The given layout must contain every view id used in convert.
     */
    public DownFileBatchAdapter(int layoutResId, List<DownFileInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DownFileInfoBean item) {
        try {
            // setGone with true hides the view: the progress bar is hidden while showFileProgress
            // is false, and the separator is hidden when there is no state text.
            viewHolder.setText(R.id.tv_item_down_batch_file_name, BasisBaseUtils.showStr(item.fileName))
                    .setText(R.id.tv_item_down_batch_file_size, BasisBaseUtils.showStr(item.fileSizeStr))
                    .setText(R.id.tv_item_down_batch_file_state, BasisBaseUtils.showStr(item.fileDownState))
                    .setGone(R.id.pb_item_down_batch_file, !item.showFileProgress)
                    .setGone(R.id.tv_item_down_batch_file_separator, MessageUtils.isEmpty(item.fileDownState))//没有状态的时候隐藏
            ;
            ProgressBar progressBar = viewHolder.getView(R.id.pb_item_down_batch_file);
            // fileDownProgress is applied to the bar's current range unchanged.
            progressBar.setProgress(item.fileDownProgress);
            ImageView iv_item_down_batch_file = viewHolder.getView(R.id.iv_item_down_batch_file);
            String fileName = item.fileName;
            String fileUrl = item.fileDownloadUrl;
            // The picture is chosen by CommonUtils from the download URL and the file name.
            CommonUtils.setDownFilePic(getContext(), iv_item_down_batch_file, fileUrl, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
