/*
 * Binds a single-image row in the collection list. The article image comes from one of three
 * sources, tried in order: the first segment of the content when the format is an image, otherwise
 * the first segment of the cover, otherwise the load_fail placeholder. Shared fields are set after
 * that, and image taps go to the base provider's listener. Any exception is printed and swallowed,
 * so the row keeps whatever was bound before the failure.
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

public class MyLibraryCollectionOnePicProvider extends MyLibraryBaseProvider {

    public MyLibraryCollectionOnePicProvider(OnDeleteLibraryListener listListener) {
        super(listListener);
    }

    @Override
    public int getItemViewType() {
        return 0x10d;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_mylibray_collection_onepic;
    }


    @Override
    public void convert(BaseViewHolder helper, LibraryReturnBean data) {
        try {
            ImageView imgArticle = helper.getView(R.id.imgArticle);
            // Content wins over cover here: an image-format entry never shows its cover, even when
            // one is set.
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
                // CenterInside keeps the whole placeholder visible instead of cropping it the way
                // the two remote loads do.
                Glide.with(getContext())
                        .load(R.mipmap.load_fail)
                        .apply(CommonConfig.getRequestOptions(new CenterInside(), 15))
                        .into(imgArticle);
            }
            // Runs after the image branch inside the same try, so an exception while loading the
            // image skips the shared fields for this row.
            setCommomData(helper, data);
            imgArticle.setOnClickListener(getClickListener(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
