/*
 * Shows one image-type library item: a fixed-ratio preview, the shared item header and the article
 * description. Tapping the preview opens a full viewer. The layout callback also sets a white,
 * translucent status bar before returning the layout.
 */
package com.qn.millennium.activity.library;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.utils.ScreenUtils;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.DisplayUtils;

public class LibraryPicDetailsActivity extends BaseLibraryActivity {

    @BindView(R.id.iv_library_pic_detail)
    ImageView iv_library_pic_detail;
    @BindView(R.id.tvArtDescri)
    TextView tvArtDescri;

    @Override
    protected int getLayoutId() {

        setTranslucentStatus(R.color.white);

        // Light status bar icons need API 23 (M) or later; older devices skip the flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_library_pic_details;
    }

    @Override
    protected void initValues() {
        super.initValues();


    }

    @Override
    protected void initData() {

        // initData runs without calling super, so only these three steps set up the screen.
        initLibraryCommomdata(libraryReturnBean);
        initArtDescri(tvArtDescri, libraryReturnBean);
        initPicPlayer();

    }

    private void initPicPlayer() {
        // Height is three quarters of the screen width minus 30dp. For example, 1080px at density
        // 3 gives 1080 - 90 = 990 and a height of 742 after integer division.
        int screenWidth = ScreenUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 30);
        iv_library_pic_detail.getLayoutParams().height = screenWidth * 3 / 4;

        String url = libraryReturnBean.getLibrary().getContent();

        // Content holds a path relative to the API base; a failed load shows a fixed mipmap image.
        Glide.with(this)
                .load(Api.URL_BASE + url)
                .error(R.mipmap.test1)
                .apply(CommonConfig.getFitCenter(15))
                .dontAnimate()
                .into(iv_library_pic_detail);
    }

    @OnClick(R.id.iv_library_pic_detail)
    public void onClick() {
        try {
            // Uses the same absolute URL as the preview, and any failure is only printed.
            CommonUtils.viewPic(mActivity, Api.URL_BASE + libraryReturnBean.getLibrary().getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
