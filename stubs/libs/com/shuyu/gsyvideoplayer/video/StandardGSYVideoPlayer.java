// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player View with its title, back and full-screen buttons and a cover. Nothing is decoded: startPlayLogic()
// makes it the current player and reports onStartPrepared/onPrepared to the callback.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private TextView titleTextView;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private FrameLayout thumbContainer;
    private String url;
    private int playPosition = -22;
    private String playTag = "";
    private boolean playing;
    private VideoAllCallBack callBack;
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * cacheWithPlay is ignored in this stub, and nothing is prepared. The library uses that flag
     * to choose whether the video is cached while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public String getUrl() { return url; }
    public TextView getTitleTextView() { return titleTextView; }
    public ImageView getBackButton() { return backButton; }
    public ImageView getFullscreenButton() { return fullscreenButton; }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view);
    }

    public int getPlayPosition() { return playPosition; }
    public void setPlayPosition(int playPosition) { this.playPosition = playPosition; }
    public String getPlayTag() { return playTag; }
    public void setPlayTag(String playTag) { this.playTag = playTag; }
    public void setVideoAllCallBack(VideoAllCallBack callBack) { this.callBack = callBack; }
    public void setLockClickListener(LockClickListener l) { lockClickListener = l; }
    public boolean isPlaying() { return playing; }

    public void startPlayLogic() {
        GSYVideoManager.releaseAllVideos();
        GSYVideoManager.instance().setCurrentPlayer(this);
        playing = true;
        if (callBack != null) {
            callBack.onStartPrepared(url, titleTextView.getText());
            callBack.onPrepared(url, titleTextView.getText());
        }
    }

    /**
     * In this stub, this same view is recorded as the full-screen player and returned, and no view
     * is added or resized. The library builds a new player in the window's full-screen layout and
     * returns that one instead.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYVideoManager.instance().setFullScreenPlayer(this);
        if (callBack != null) callBack.onEnterFullscreen(url, titleTextView.getText());
        return this;
    }

    public void onVideoPause() { playing = false; }
    public void onVideoResume() { playing = url != null; }
    public void release() { playing = false; }
}
