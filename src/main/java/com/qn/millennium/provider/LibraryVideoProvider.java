/*
 * Binds one video entry of the library list into its row. It first applies the shared row data,
 * then sizes the video box to the screen width, loads a thumbnail, and sets up an inline GSY
 * player only when the entry is free (cost not above zero). Both the video path and the thumbnail
 * path are the string that StringUtils.getOneIndexOfStr returns for the item's content, prefixed
 * with Api.URL_BASE. Any exception during binding is caught and printed, so convert returns
 * normally and the row keeps whatever was already bound.
 */
package com.qn.millennium.provider;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.utils.ScreenUtils;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.DisplayUtils;
import com.qn.millennium.utils.StringUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频
 */
public class LibraryVideoProvider extends LibraryBaseProvider {
    @Override
    public int getLayoutId() {
        return R.layout.item_libray_video1;
    }

    @Override
    public int getItemViewType() {
        return 255;
    }

    @Override
    public void convert(BaseViewHolder helper, LibraryReturnBean item) {
        try {
            setCommomData(helper, item);

            View rl_item_library_video = helper.getView(R.id.rl_item_library_video);

            // The box spans the screen width minus 30dp of side space, and its height uses integer
            // math for a 16:9 ratio. For example, a 1080px screen at density 3 gives 1080 - 90 =
            // 990 wide and 990 * 9 / 16 = 556 high, because the fraction is dropped.
            int width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 30);
            rl_item_library_video.getLayoutParams().width = width;
            rl_item_library_video.getLayoutParams().height = width * 9 / 16;

            String videoUrl = StringUtils.getOneIndexOfStr(item.getLibrary().getContent());
            View rl_video_player = helper.getView(R.id.rl_video_player);
            ImageView item_libray_thumbnail = (ImageView) helper.getView(R.id.video_player_thumb);

            Glide.with(getContext())
                    .load(Api.URL_BASE + videoUrl)
                    .placeholder(R.color.black)
                    .fitCenter()
                    .into(item_libray_thumbnail);
            //免费内容才初始化播放器
            if (!(item.getLibrary().getCost() > 0)) {
                // The adapter position of this item becomes the GSY play position, and together
                // with the fixed play tag it lets the player library tell which list row owns the
                // current playback.
                initVideoPlayer(helper, Api.URL_BASE + item.getLibrary().getCover(), Api.URL_BASE + videoUrl, getAdapter().getItemPosition(item));
            }
            // The click handler is attached whatever the cost, so paid entries that get no player
            // still respond to taps on the video area.
            rl_video_player.setOnClickListener(getClickListener(item));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the StandardGSYVideoPlayer in this row. It hides the title and back button,
     * builds a thumbnail ImageView, and applies list-playback options through
     * GSYVideoOptionBuilder.build. It also replaces the fullscreen button handler. Errors are
     * caught and printed.
     */
    private void initVideoPlayer(BaseViewHolder helper, String coverUrl, String videoUrl, int position) {
        try {
            Logger.e("视频播放地址: " + coverUrl + " " + videoUrl);
            StandardGSYVideoPlayer detailPlayer = (StandardGSYVideoPlayer) helper.getView(R.id.video_player);

            //增加封面
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(getContext()).load(videoUrl).into(imageView);
            //隐藏title
            detailPlayer.getTitleTextView().setVisibility(View.GONE);
            //隐藏返回键
            detailPlayer.getBackButton().setVisibility(View.GONE);
            //设置旋转
            GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
            // The options enable touch gestures, auto-rotation and landscape lock in fullscreen,
            // caching while playing and an empty title. The callback overrides only call super, so
            // they add no behaviour.
            gsyVideoOptionBuilder
                    .setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setUrl(coverUrl)
                    .setCacheWithPlay(true)
                    .setVideoTitle("")
                    .setPlayPosition(position)
                    .setPlayTag("252")
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }
                    }).setLockClickListener(new LockClickListener() {
                @Override
                public void onClick(View view, boolean lock) {
                }
            }).build(detailPlayer);

            // The default fullscreen handling is replaced. The two true arguments are GSY's
            // action-bar and status-bar flags, and the player goes straight into landscape
            // fullscreen.
            detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        //直接横屏
                        detailPlayer.startWindowFullscreen(getContext(), true, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
