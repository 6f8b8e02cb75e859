/*
 * Shows a file-type entry in the collection list. It fills the shared fields through the base
 * provider, loads an icon chosen by the entry's format into the article image, and hides that
 * image for article type 1. Taps on the image go to the base provider's click listener.
 */
package com.qn.millennium.provider;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.utils.FileUtil;

public class MyLibraryCollectionFileProvider extends MyLibraryBaseProvider {

    public MyLibraryCollectionFileProvider(OnDeleteLibraryListener listListener) {
        super(listListener);
    }

    /**
     * 0x10f is not used by any of the other five providers here (0x10a to 0x10e), so the adapter
     * can map rows of this type to this layout.
     */
    @Override
    public int getItemViewType() {
        return 0x10f;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_mylibray_collection_file;
    }


    @Override
    public void convert(BaseViewHolder helper, LibraryReturnBean data) {
        try {
            setCommomData(helper, data);
            ImageView imgArticle = helper.getView(R.id.imgArticle);
            Glide.with(getContext()).load(FileUtil.getFileTypeImageId2(getContext(), data.getLibrary().getFormat())).into(imgArticle);
            // The icon request is issued before this check, so for type 1 the image is still
            // loaded but stays hidden.
            if (data.getLibrary().getArticleType() == 1) {
                helper.setGone(R.id.imgArticle, true);
            } else {
                helper.setVisible(R.id.imgArticle, true);
            }
            imgArticle.setOnClickListener(getClickListener(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
