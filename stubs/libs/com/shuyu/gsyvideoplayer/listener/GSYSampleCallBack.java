// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): empty VideoAllCallBack to override in part.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String url, Object... objects) { }

    @Override
    public void onPrepared(String url, Object... objects) { }

    @Override
    public void onAutoComplete(String url, Object... objects) { }

    @Override
    public void onEnterFullscreen(String url, Object... objects) { }

    @Override
    public void onQuitFullscreen(String url, Object... objects) { }
}
