/*
 * Binds library rows of view type 253 with two pictures. It loads the first two image paths, each
 * appended to Api.URL_BASE, sizes both pictures alike, then fills the shared fields and tap
 * handlers from LibraryBaseProvider.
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
import com.qn.millennium.utils.DisplayUtils;

/**
 * 文库首页数据适配器-二张图片格式
 */
public class LibraryTwoPicProvider extends LibraryBaseProvider {

    @Override
    public void convert(final BaseViewHolder helper, final LibraryReturnBean data) {
        try {
            ImageView imgArticle = (ImageView) helper.getView(R.id.imgArticle);
            Glide.with(getContext()).load(Api.URL_BASE + data.getImgList().get(0)).apply(CommonConfig.getCenterCrop(15)).into(imgArticle);
            ImageView imgArticle2 = (ImageView) helper.getView(R.id.imgArticle2);
            // A list with fewer than two paths throws here; the catch prints it and the shared
            // text is never set.
            Glide.with(getContext()).load(Api.URL_BASE + data.getImgList().get(1)).apply(CommonConfig.getCenterCrop(15)).into(imgArticle2);
            // Screen width less 40 dp is halved. With a 1080-pixel screen and dp2px returning 120,
            // each picture is 480 by 360, with integer division dropping any remainder.
            int article2 = (ScreenUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 40.0F)) / 2;
            imgArticle.getLayoutParams().width = article2;
            imgArticle.getLayoutParams().height = article2 * 3 / 4;
            imgArticle2.getLayoutParams().width = article2;
            imgArticle2.getLayoutParams().height = article2 * 3 / 4;
            setCommomData(helper, data);
            imgArticle.setOnClickListener(getClickListener(data));
            imgArticle2.setOnClickListener(getClickListener(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_libray_twopic;
    }

    @Override
    public int getItemViewType() {
        return 253;
    }
}
