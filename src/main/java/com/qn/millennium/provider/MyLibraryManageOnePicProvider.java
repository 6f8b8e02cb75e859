/*
 * Binds a single-image row in the manage list. The article image is picked in order: the first
 * content segment for image formats, then the first cover segment, then the load_fail placeholder.
 * After that, the shared and manage-specific fields are set and image taps go to the base
 * provider's listener. Exceptions are printed and swallowed, so a failure leaves the row partly
 * bound.
 */
package com.qn.millennium.provider;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.StringUtils;

public class MyLibraryManageOnePicProvider extends MyLibraryBaseProvider {

    public MyLibraryManageOnePicProvider(OnDeleteLibraryListener listListener) {
        super(listListener);
    }

    @Override
    public int getItemViewType() {
        return 0x10a;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_mylibray_manage_onepic;
    }


    @Override
    public void convert(BaseViewHolder helper, LibraryReturnBean data) {
        try {
            ImageView imgArticle = helper.getView(R.id.imgArticle);
            // An image-format entry always takes its picture from the content, even when it also
            // has a cover.
            if (FileUtil.getFileIsImage(data.getLibrary().getFormat())) {
                Glide.with(getContext())
                        .load(Api.URL_BASE + StringUtils.getOneIndexOfStr(data.getLibrary().getContent()))
                        .apply(CommonConfig.getCenterCrop(15))
                        .into(imgArticle);
            } else if (MessageUtils.isNotEmpty(data.getLibrary().getCover())) {
                Glide.with(getContext())
                        .load(Api.URL_BASE + StringUtils.getOneIndexOfStr(data.getLibrary().getCover()))
                        .apply(CommonConfig.getCenterCrop(15))
                        .into(imgArticle);
            } else {
                // CenterInside shows the whole placeholder instead of cropping it like the remote
                // images.
                Glide.with(getContext())
                        .load(R.mipmap.load_fail)
                        .apply(CommonConfig.getRequestOptions(new CenterInside(), 15))
                        .into(imgArticle);
            }
            // Both setters run after the image branch inside the same try, so an exception there
            // leaves this row without its shared and manage fields.
            setCommomData(helper, data);
            setCommomManageData(helper, data);
            imgArticle.setOnClickListener(getClickListener(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
