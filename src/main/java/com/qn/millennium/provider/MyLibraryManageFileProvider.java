/*
 * Shows a file entry in the manage list. It sets the shared fields and then the manage-specific
 * fields from the base provider, loads a format-based icon into the article image, and sends taps
 * on that image to the base provider's click listener.
 */
package com.qn.millennium.provider;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.utils.FileUtil;

public class MyLibraryManageFileProvider extends MyLibraryBaseProvider {

    public MyLibraryManageFileProvider(OnDeleteLibraryListener listListener) {
        super(listListener);
    }

    @Override
    public int getItemViewType() {
        return 0x10c;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_mylibray_manage_file;
    }


    @Override
    public void convert(BaseViewHolder helper, LibraryReturnBean data) {
        try {
            setCommomData(helper, data);
            setCommomManageData(helper, data);
            ImageView imgArticle = helper.getView(R.id.imgArticle);
            Glide.with(getContext()).load(FileUtil.getFileTypeImageId2(getContext(), data.getLibrary().getFormat())).into(imgArticle);

            // Unlike the collection file row, the icon is also hidden when the format counts as an
            // image. For example, an image-format entry of any article type hides the icon, and a
            // non-image entry shows it unless its article type is 1.
            if (data.getLibrary().getArticleType() == 1) {
                helper.setGone(R.id.imgArticle, true);
            } else {
                helper.setGone(R.id.imgArticle, FileUtil.getFileIsImage(data.getLibrary().getFormat()));
            }
            imgArticle.setOnClickListener(getClickListener(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
