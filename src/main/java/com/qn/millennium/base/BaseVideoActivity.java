/*
 * Gives a screen with one video player its setup and lifecycle wiring. A subclass assigns
 * detailPlayer, then calls init, which builds a cover view and prepares the player with the url
 * and title. The overridden lifecycle callbacks pass pause, resume and teardown on to
 * GSYVideoManager, and onDestroy also frees the OrientationUtils listener. detailPlayer must be
 * assigned before init runs.
 */
package com.qn.millennium.base;

import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Screens with one video player (detailPlayer, looked up by the subclass): init prepares it with
 * a url, a cover and a title; the player pauses, resumes and is released with the screen.
 */
public abstract class BaseVideoActivity extends BaseSimpleActivity {

    public StandardGSYVideoPlayer detailPlayer;
    public OrientationUtils orientationUtils;
    public Handler mBasisHandler = new Handler();

    /** url: video to play; coverUrl: image shown before playing; title: shown on the player */
    public void init(String url, String coverUrl, String title) {
        // Any exception in setup is caught below and only printed, so a null detailPlayer leaves
        // the player with no source and the screen keeps running.
        try {
            ImageView cover = new ImageView(mActivity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mActivity).load(coverUrl).into(cover);
            detailPlayer.setThumbImageView(cover);
            detailPlayer.setUp(url, true, title);
            // OrientationUtils is created only on the first init, so calling init again reuses the
            // same instance instead of making another one.
            if (orientationUtils == null) {
                orientationUtils = new OrientationUtils(mActivity, detailPlayer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases every player that GSYVideoManager holds, not only detailPlayer, and it
        // runs after the activity's own teardown.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
