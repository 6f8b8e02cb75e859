/*
 * Binds library rows of view type 252 with one picture. It loads the first image path appended to
 * Api.URL_BASE with CommonConfig.getCenterCrop(15), sizes the image, then fills the shared fields
 * and the tap handler from LibraryBaseProvider.
 */
package com.qn.millennium.provider;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.utils.ScreenUtils;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;

/**
 * 文库首页数据适配器-一张图片格式
 */
public class LibraryOnePicProvider extends LibraryBaseProvider {

    @Override
    public void convert(final BaseViewHolder helper, final LibraryReturnBean data) {
        try {
            ImageView imgArticle = (ImageView) helper.getView(R.id.imgArticle);
            // An empty image list throws here, and the catch then skips the shared fields too.
            Glide.with(getContext()).load(Api.URL_BASE + data.getImgList().get(0)).apply(CommonConfig.getCenterCrop(15)).into(imgArticle);
            // The image takes a third of the screen width in a 4:3 box, so on a 1080-pixel screen
            // it is 360 by 270.
            int article = ScreenUtils.getScreenWidth(getContext()) / 3;
            imgArticle.getLayoutParams().width = article;
            imgArticle.getLayoutParams().height = article * 3 / 4;
            setCommomData(helper, data);
            imgArticle.setOnClickListener(getClickListener(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_libray_onepic;
    }

    @Override
    public int getItemViewType() {
        return 252;
    }
}
