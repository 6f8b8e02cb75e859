/*
 * Fills the header and the brief, loads the cover with Glide, and on a tap on the cover starts the
 * full-screen player with the video and the cover URLs.
 */
package com.qn.millennium.activity.library;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.activity.common.CommonGSYVPActivity;
import com.qn.millennium.config.Api;

/**
 * Older detail screen of a video item (extra "LibraryReturnBean"): the common header, the brief
 * and the cover, which plays the video full screen.
 */
public class LibraryVideoDetailsActivity extends BaseLibraryActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_video_details;
    }

    @Override
    protected void initData() {
        initLibraryCommomdata(libraryReturnBean);
        initArtDescri((TextView) findViewById(R.id.tvArtDescri), libraryReturnBean);
        ImageView ivCover = findViewById(R.id.iv_library_video_cover);
        // The cover path from the item is relative, so it is prefixed with Api.URL_BASE.
        Glide.with(this).load(Api.URL_BASE + libraryReturnBean.getLibrary().getCover()).into(ivCover);
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LibraryVideoDetailsActivity.this, CommonGSYVPActivity.class);
                // The video and the poster are both prefixed with the same base URL and passed as
                // "videoUrl" and "videoPicUrl".
                intent.putExtra("videoUrl", Api.URL_BASE + libraryReturnBean.getLibrary().getContent());
                intent.putExtra("videoPicUrl", Api.URL_BASE + libraryReturnBean.getLibrary().getCover());
                startActivity(intent);
            }
        });
    }
}
