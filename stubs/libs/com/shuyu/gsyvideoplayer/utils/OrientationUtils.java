// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): turns the screen for a player's full screen; the stand-in only returns the player from full screen.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) { this.enable = enable; }

    public void resolveByClick() { }

    public int backToProtVideo() {
        GSYVideoManager.backFromWindowFull(activity);
        return 0;
    }

    public void releaseListener() { }
}
