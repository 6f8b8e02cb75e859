/*
 * Loads avatar images into ImageViews with Glide, for single people and for groups, and keeps a
 * local JPEG copy of each avatar in FileUtil's image cache. Public entry points either post work
 * to BasisExecutors' mainThread executor or run directly, and both routes end in
 * loadTeamImageInMain or loadPersonImageInMain. A group avatar with several URLs is merged into
 * one bitmap by CombineBitmap, shown, and then written to disk on the diskIO executor. Later calls
 * find that file and load it instead of merging again. The loading methods catch and print their
 * own exceptions rather than passing them to the caller.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.logger.Logger;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.othershe.combinebitmap.layout.ILayoutManager;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.qn.millennium.R;
import com.qn.millennium.config.Api;

import java.io.File;
import java.util.List;

public class GlideWithCacheUtils {

    /**
     * Creates a new instance on every call; the class has no fields, so any instance behaves the
     * same.
     */
    public static GlideWithCacheUtils getInstance(){
        return new GlideWithCacheUtils();
    }

    /**
     * 1、载入 个人、群组或群标 头像
     */
    public void setImage(Context context, ImageView imageView, boolean isTeam, String... urls){
        try {
            // Both branches post to the mainThread executor, so this method returns before any
            // image is loaded.
            if (isTeam){
                loadTeamImage(context, imageView, urls);
            }else {
                // For a person only the first URL is used. A null or empty varargs array becomes
                // "", which loadPersonImageInMain turns into the default person avatar.
                loadPersonImage(context, imageView, urls == null || urls.length == 0 ? "" : urls[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 1、载入 个人、群组或群标 头像
     */
    public void loadTeamImageByArrayStr(Context context, ImageView imageView, String urls){
        // getStrings may return null; loadTeamImage accepts that and shows the default group
        // avatar.
        String[] strings = getStrings(urls);
        loadTeamImage(context, imageView, strings);
    }

    /**
     * 2、载入 个人、群组或群标 头像 main 线程
     */
    public void loadTeamImageByArrayStrInMain(Context context, ImageView imageView, String urls){
        String[] strings = getStrings(urls);
        loadTeamImageInMain(context, imageView, strings);
    }

    /**
     * 3、Json 转 String[]
     */
    public String[] getStrings(String urls) {
        // Stays null when the input is empty, is a JSON empty array, or cannot be parsed, so
        // callers must handle null rather than an empty array. For example, ["a.jpg","b.jpg"]
        // gives a two-element array in the same order.
        String[] strings = null;
        try {
            if (MessageUtils.isNotEmpty(urls)) {
                List<String> list = JSON.parseArray(urls, String.class);
                if (list != null && list.size() > 0) {
                    strings = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        strings[i] = list.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strings;
    }

    /**
     * 4、载入 群组或群标 头像
     */
    public void loadTeamImage(final Context context, final ImageView imageView, final String[] url) {

        // Posting defers the work: loadTeamImageInMain runs later on the mainThread executor with
        // the same arguments.
        BasisExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                loadTeamImageInMain(context, imageView, url);
            }
        });
    }

    /**
     * 5、载入 群组或群标 头像 main 线程
     */
    public void loadTeamImageInMain(Context context, final ImageView imageView, final String[] urls) {
        try {
            // With no URLs, or only one blank one, there is nothing to fetch, so the bundled team
            // placeholder is shown and nothing is cached.
            if (urls == null || urls.length == 0||(urls.length == 1 && MessageUtils.isEmpty(urls[0]))){
                // 群头像 空下载 预设头像
                if (imageView != null) {
                    Glide.with(context).load(R.mipmap.team).into(imageView);
                }
                return;
            }
            // CommonUtils.getLength decides how many of the URLs are used. The loop below indexes
            // urls with this value, so it must not exceed urls.length.
            final int length = CommonUtils.getLength(urls.length);
            String[] mImageUrls = new String[length];
            for (int i = 0; i < length; i++) {
                // A blank entry still produces Api.URL_BASE alone, which keeps its position in the
                // grid. Non-blank entries go through StringUtils.replaceBaseUrl before the base is
                // prefixed.
                mImageUrls[i] = Api.URL_BASE + (MessageUtils.isNotEmpty(urls[i]) ? StringUtils.replaceBaseUrl(urls[i]) : "");
            }
            // The cache name hashes the JSON of the whole input array, not just the entries kept
            // above. The same list in the same order maps to the same file, while a reordered list
            // gets a new one.
            final File cacheFile= FileUtil.getImageCacheFile(FileUtil.getMD5Str(JSON.toJSONString(urls)) + ".jpg");
            // A single image needs no merging, so it is loaded straight from its URL and no cache
            // file is written.
            if (length == 1) {
                Logger.i("群头像采用单张");
                // 群头像 单张 下载
                if (imageView != null) {
                    Glide.with(context).load(mImageUrls[0])
                            .error(R.mipmap.team).into(imageView);
                }
                return;
            }
            // 本地是否存在
            if (FileUtil.isImageCacheFileExists(urls)) {
                Logger.i("缓存群头像: 已存在");
                // 群头像 本地存在，加载本地
                if (imageView != null) {
                    // DiskCacheStrategy.NONE skips Glide's own disk cache, since the source is
                    // already a local file.
                    Glide.with(context).load(cacheFile)
                            .error(R.mipmap.team)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageView);
                }
            } else {
                Logger.i("缓存群头像: 不存在, 开始缓存 ");
                // 本地不存在
                // 根据数量加载 不同的布局
                ILayoutManager layoutManager = new WechatLayoutManager();
                // Fewer than four images use DingLayoutManager and four or more use
                // WechatLayoutManager. For example, two URLs give the Ding layout and five give
                // the Wechat one.
                if (mImageUrls.length < 4){
                    layoutManager = new DingLayoutManager();
                }
                // 保存 群头像
                CombineBitmap.init(context)
                        .setLayoutManager(layoutManager) // 设置图片的组合规则
                        .setSize(252)
                        .setGap(3)
                        .setGapColor(Color.parseColor("#E8E8E8"))
                        .setUrls(mImageUrls) // 设置要组合的图片地址
                        .setOnProgressListener(new OnProgressListener() {

                            @Override
                            public void onStart() {
                                Logger.i("缓存群头像: 开始生成图片");
                            }

                            @Override
                            public void onComplete(final Bitmap bitmap) {
                                // 加载 图片
                                Logger.i("缓存群头像: 生成图片完成");
                                // The merged bitmap is shown first and only then handed to the
                                // diskIO executor, so the view does not wait for the file write.
                                // Errors in either step are only printed.
                                try {
                                    // 加载 群头像
                                    if (imageView != null) {
                                        Glide.with(context).load(bitmap)
                                                .error(R.mipmap.team).into(imageView);
                                    }
                                    // 保存 到本地
                                    BasisExecutors.getInstance().diskIO().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Saving runs on the disk IO executor so the main
                                                // thread is not blocked. The bitmap is not recycled:
                                                // the view still shows it.
                                                Boolean bool = FileUtil.saveBitmapToFile(bitmap, cacheFile);
                                                Logger.i("缓存群头像: " + bool);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 6、载入 个人 头像
     */
    public void loadPersonImage(final Context context, final ImageView imageView, final String url) {

        // As with loadTeamImage, the call only posts; loadPersonImageInMain runs later on the
        // mainThread executor.
        BasisExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                loadPersonImageInMain(context, imageView, url);
            }
        });
    }

    /**
     * 7、载入 个人 头像 main 线程
     */
    public void loadPersonImageInMain(final Context context, final ImageView imageView, final String url) {
        try {
            // An empty url still yields Api.URL_BASE alone here, but that value is only used when
            // url is not empty.
            final String cacheUrl =  Api.URL_BASE + (MessageUtils.isNotEmpty(url) ? StringUtils.replaceBaseUrl(url) : "");
            // 加载 个人头像
            if (imageView != null) {
                if (MessageUtils.isNotEmpty(url)){
                    // error() swaps in the topic_man placeholder if the remote load fails.
                    Glide.with(context).load(cacheUrl).error(R.mipmap.topic_man).into(imageView);
                }else {
                    Glide.with(context).load(R.mipmap.topic_man).into(imageView);
                }
            }
            // Nothing is cached for an empty URL; the placeholder shown above is the whole result.
            if (MessageUtils.isEmpty(url)){
                return;
            }
            if (FileUtil.isImageCacheFileExists(url)) {
                Logger.d("缓存个人头像: " + cacheUrl + " 已存在");
            } else {
                // 本地不存在 保存到本地
                Logger.i("缓存个人头像: " + cacheUrl + " 不存在, 开始缓存");
                // Named from the MD5 of the raw url, not of cacheUrl, so the file name does not
                // depend on Api.URL_BASE.
                final File cacheFile = FileUtil.getImageCacheFile(FileUtil.getMD5Str(url) + ".jpg");
                // This is a second request with no view target. submit() fetches the image only so
                // the listener can save it, separately from the request that fills the view.
                Glide.with(context)
                        .load(cacheUrl)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false here and in onResourceReady lets Glide go on
                                // with its normal handling. On failure nothing is saved, so a
                                // later call tries caching again.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                try {
                                    // The cast assumes Glide decoded a BitmapDrawable. Any other
                                    // Drawable throws here and is caught below, and nothing is
                                    // saved.
                                    final Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                    BasisExecutors.getInstance().diskIO().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Not recycled: the bitmap belongs to Glide's cache.
                                                Boolean bool = FileUtil.saveBitmapToFile(bitmap, cacheFile);
                                                Logger.i("缓存个人头像: " + cacheUrl + " " + bool);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return false;
                            }
                        })
                        .submit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
