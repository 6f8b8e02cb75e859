/*
 * Binds library rows of view type 254 with three pictures. convert loads the first three image
 * paths, each appended to Api.URL_BASE, into imgArticle, imgArticle2 and imgArticle3. It then
 * gives all three the same size, fills the shared fields through setCommomData and makes each
 * picture report a tap on the row.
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
 * 文库首页数据适配器-三张图片格式
 */
public class LibraryThrPicProvider extends LibraryBaseProvider {

    @Override
    public void convert(final BaseViewHolder helper, final LibraryReturnBean data) {
        try {
            ImageView imgArticle = (ImageView) helper.getView(R.id.imgArticle);
            // The image list must hold at least three entries. A shorter list throws at the first
            // missing index, and the catch skips the rest of the bind, including the shared text.
            Glide.with(getContext()).load(Api.URL_BASE + data.getImgList().get(0)).apply(CommonConfig.getCenterCrop(15)).into(imgArticle);
            ImageView imgArticle2 = (ImageView) helper.getView(R.id.imgArticle2);
            Glide.with(getContext()).load(Api.URL_BASE + data.getImgList().get(1)).apply(CommonConfig.getCenterCrop(15)).into(imgArticle2);
            ImageView imgArticle3 = (ImageView) helper.getView(R.id.imgArticle3);
            Glide.with(getContext()).load(Api.URL_BASE + data.getImgList().get(2)).apply(CommonConfig.getCenterCrop(15)).into(imgArticle3);
            // Screen width less 40 dp is split three ways. With a 1080-pixel screen and dp2px
            // returning 120, each picture is 320 wide and 240 tall.
            int article3 = (ScreenUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 40.0F)) / 3;
            imgArticle.getLayoutParams().width = article3;
            imgArticle.getLayoutParams().height = article3 * 3 / 4;
            imgArticle2.getLayoutParams().width = article3;
            imgArticle2.getLayoutParams().height = article3 * 3 / 4;
            imgArticle3.getLayoutParams().width = article3;
            imgArticle3.getLayoutParams().height = article3 * 3 / 4;
            setCommomData(helper, data);
            // Each picture gets its own listener, but all three report the same row position.
            imgArticle.setOnClickListener(getClickListener(data));
            imgArticle2.setOnClickListener(getClickListener(data));
            imgArticle3.setOnClickListener(getClickListener(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_libray_thrpic;
    }

    @Override
    public int getItemViewType() {
        return 254;
    }
}
