/*
 * Binds a video row in the manage list. convert sets the shared fields and the manage-specific
 * fields, then picks the video path from the content. Entries in article state 3 take a different
 * segment than the others. The thumbnail comes from the content's first segment or, when present,
 * the whole cover. initVideoPlayer then configures the row's StandardGSYVideoPlayer with both URLs
 * and the entry's adapter position. Every exception in either method is printed and swallowed, so
 * a bad entry leaves its row without a configured player.
 */
package com.qn.millennium.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.StringUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyLibraryManageVideoProvider extends MyLibraryBaseProvider {

    public MyLibraryManageVideoProvider(OnDeleteLibraryListener listListener) {
        super(listListener);
    }

    @Override
    public int getItemViewType() {
        return 0x10b;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_mylibray_manage_video;
    }


    @Override
    public void convert(BaseViewHolder helper, LibraryReturnBean data) {
        try {
            setCommomData(helper, data);
            setCommomManageData(helper, data);
            // 视频链接
            String content = data.getLibrary().getContent();
            // 视频地址
            String videoPath = StringUtils.getFourIndexOfStr(content);
            // Worked case: in state 3 without a cover, the video and thumbnail both come from
            // getOneIndexOfStr(content), so both URLs are identical. In any other state, the video
            // uses getFourIndexOfStr(content) instead.
            if(data.getLibrary().getArticleState() == 3){
                // 文章状态为3时取第一个链接
                videoPath = StringUtils.getOneIndexOfStr(content);
            }
            // 视频第一帧，有封面时用封面
            String oneIndexOfStr = StringUtils.getOneIndexOfStr(content);
            // TextUtils.isEmpty treats both null and "" as absent. Only then does the thumbnail
            // fall back to the content segment, and the cover is used as given, not cut into
            // segments.
            if (!TextUtils.isEmpty(data.getLibrary().getCover())) {
                oneIndexOfStr = data.getLibrary().getCover();
            }

            // Both paths are appended to Api.URL_BASE. The entry's index in the adapter's data
            // becomes the play position that the player uses to match its row.
            initVideoPlayer(helper, Api.URL_BASE + videoPath, Api.URL_BASE + oneIndexOfStr, getAdapter().getItemPosition(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化视频播放器
     * @param videoPath 视频地址路径
     * @param imgPath 视频第一张图片路径
     */
    private void initVideoPlayer(BaseViewHolder helper,  String videoPath, String imgPath, int playPosition){
        try {
            // Logs both final URLs at error level on every bind.
            Logger.e("视频播放地址: " + videoPath + "  " + imgPath);
            final StandardGSYVideoPlayer detailPlayer = helper.getView(R.id.video_player);
            // 视频第一帧图片
            ImageView imageView = new ImageView(getContext());
            // A fresh thumbnail view is built on each bind and passed to the builder, so a
            // recycled row shows the current entry's frame.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(getContext()).load(imgPath).into(imageView);
            // Along with the empty video title set below, this hides all header text and the back
            // control in the inline player.
            detailPlayer.getTitleTextView().setVisibility(View.GONE);
            detailPlayer.getBackButton().setVisibility(View.GONE);
            //需要锁屏
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // Turns on touch gestures, automatic rotation, landscape lock and lock in fullscreen,
            // and caching while playing. GSYVideoPlayer uses playTag plus playPosition to find
            // which row owns the current playback. The tag "252" is shared with the collection
            // video provider.
            gsyVideoOption.setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setUrl(videoPath)
                    .setCacheWithPlay(true)
                    .setVideoTitle("")
                    .setPlayPosition(playPosition)
                    .setPlayTag("252")
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        // These overrides only call through to GSYSampleCallBack, leaving hooks
                        // for when playback is prepared and when fullscreen is left.
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);

                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }
                    }).setLockClickListener(new LockClickListener() {
                // No extra action on lock taps, so the lock follows the library's default
                // behavior.
                @Override
                public void onClick(View view, boolean lock) {
                }
            }).build(detailPlayer);
            // Setting this listener replaces the one the button had after build. Fullscreen then
            // opens through startWindowFullscreen with the action-bar and status-bar flags both
            // true. If that fails, the error is printed and playback stays inline.
            detailPlayer.getFullscreenButton().setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                detailPlayer.startWindowFullscreen(getContext(), true, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
