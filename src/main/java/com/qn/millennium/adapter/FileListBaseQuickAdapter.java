/*
 * Binds each AttachmentBean to a list row with its name, its size, a download label and a
 * thumbnail. The bean's download flag decides whether the label is shown or hidden. Image
 * attachments are fetched from the server by their identification, while other files get a
 * file-type icon from FileUtil. Any exception during binding is caught and printed, which leaves
 * that row partly filled.
 */
package com.qn.millennium.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.bean.task.AttachmentBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.FileUtil;

import java.util.List;

/**
 * 附件适配器
 */
public class FileListBaseQuickAdapter extends BaseQuickAdapter<AttachmentBean, BaseViewHolder> {

    public FileListBaseQuickAdapter(int layoutResId, List<AttachmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttachmentBean item) {
        try {
            // setGone hides the download label whenever isDownload() is false.
            helper.setText(R.id.tv_file_list_name, BasisBaseUtils.showStr(item.getFileName()))
                    .setText(R.id.tv_file_list_size, BasisBaseUtils.showStr(item.getFileSize()))
                    .setGone(R.id.tv_file_list_down, item.isDownload() ? false : true);
            ImageView image = helper.getView(R.id.iv_item_file_list);
            String fileName = item.getFileName();
            String identification = item.getIdentification();
            // The extension is the text after the last dot, lowercased; for example, "Plan.PNG"
            // gives "png". A name with no dot yields the whole name, because lastIndexOf returns
            // -1 and the substring then starts at 0.
            String str = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
            if ("jpg".equals(str) || "gif".equals(str) || "png".equals(str) || "jpeg".equals(str)
                    || "bmp".equals(str) || "pic".equals(str)) {
                // For example, identification "a1" loads Api.URL_BASE + "uploadnet/task/a1", and
                // the question-mark image shows while loading and on failure.
                String filePath2 = Api.URL_BASE + "uploadnet/task/" + identification;
                Glide.with(getContext())
                        .load(filePath2)
                        .placeholder(R.mipmap.attach_question) // can also be a drawable
                        .error(R.mipmap.attach_question)
                        .dontAnimate()
                        .into(image);
            } else {
                Glide
                        .with(getContext())
                        .load(FileUtil.getFileTypeImageId2(getContext(), fileName))
                        .dontAnimate()
                        .into(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
