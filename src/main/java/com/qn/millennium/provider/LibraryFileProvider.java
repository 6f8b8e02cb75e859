/*
 * Binds library rows of view type 256 that show a file-type icon instead of a picture. convert
 * loads the icon, fills the shared fields through setCommomData, and then toggles between the
 * description text and the file block depending on whether a format is present.
 */
package com.qn.millennium.provider;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;

/**
 * 文库首页数据适配器-文件格式
 */
public class LibraryFileProvider extends LibraryBaseProvider {

    @Override
    public void convert(final BaseViewHolder helper, final LibraryReturnBean data) {
        try {
            ImageView imgArticle = (ImageView) helper.getView(R.id.imgArticle);
            // The value from getFileTypeImageId2 is boxed to Integer, so Glide loads it as a
            // drawable resource id.
            Glide.with(getContext()).load(Integer.valueOf(FileUtil.getFileTypeImageId2(getContext(), data.getLibrary().getFormat()))).into(imgArticle);
            setCommomData(helper, data);
            helper.setText(R.id.tvFileName, MessageUtils.formatToStr(data.getLibrary().getBrief()));
            // Both views are set on every bind because recycled holders keep the visibility left
            // by earlier rows.
            if (MessageUtils.isEmpty(data.getLibrary().getFormat())) {
                helper.setVisible(R.id.tvArtDescri, true);
                helper.setGone(R.id.llFileContent, true);
            } else {
                helper.setVisible(R.id.llFileContent, true);
                helper.setGone(R.id.tvArtDescri, true);
            }
            // Only the icon reports taps; the rest of the row has no listener set here.
            imgArticle.setOnClickListener(getClickListener(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_libray_file;
    }

    @Override
    public int getItemViewType() {
        return 256;
    }
}
