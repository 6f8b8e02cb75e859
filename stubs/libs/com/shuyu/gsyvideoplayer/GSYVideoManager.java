// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the one current player: which list row (position, tag) plays and whether it is full screen.
// Nothing is decoded or rendered here.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer current;
    private StandardGSYVideoPlayer fullScreen;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public int getPlayPosition() {
        return current == null ? -22 : current.getPlayPosition();
    }

    public String getPlayTag() {
        return current == null ? "" : current.getPlayTag();
    }

    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        current = player;
    }

    public void setFullScreenPlayer(StandardGSYVideoPlayer player) {
        fullScreen = player;
    }

    /**
     * The activity is ignored in this stub: only a player recorded by setFullScreenPlayer counts.
     * The library looks for its full-screen view in the activity's content instead.
     */
    public static boolean isFullState(Activity activity) {
        return INSTANCE.fullScreen != null;
    }

    /** Leaves full screen if a player is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        if (INSTANCE.fullScreen == null) return false;
        INSTANCE.fullScreen = null;
        return true;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) INSTANCE.current.release();
        INSTANCE.current = null;
        INSTANCE.fullScreen = null;
    }

    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    public static void onResume() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoResume();
    }
}
