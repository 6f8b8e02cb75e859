/*
 * Plays a single video: initView casts the layout's player into the base class's detailPlayer, and
 * initData hands the URL and cover extras to init before starting playback.
 */
package com.qn.millennium.activity.common;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseVideoActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Plays one video full screen, e.g. a chat video: "videoUrl" and its cover "videoPicUrl".
 */
public class CommonGSYVPActivity extends BaseVideoActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_gsyvp;
    }

    @Override
    public void initView() {
        super.initView();
        detailPlayer = (StandardGSYVideoPlayer) getViewNoClickable(R.id.video_player);
    }

    @Override
    public void initData() {
        super.initData();
        init(getIntent().getStringExtra("videoUrl"), getIntent().getStringExtra("videoPicUrl"), "");
        // Playback starts right away, with no tap needed.
        detailPlayer.startPlayLogic();
    }
}
