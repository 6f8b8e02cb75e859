/*
 * Feeds library items to a multi-provider RecyclerView adapter: each position gets a numeric item
 * type, and the registered provider whose type matches renders it. Items split first on the
 * collection flag, then within each family into video, single cover picture or plain file. That
 * gives six types for the six providers registered in the constructor, and all six share one
 * delete listener.
 */
package com.qn.millennium.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.provider.MyLibraryBaseProvider;
import com.qn.millennium.provider.MyLibraryCollectionFileProvider;
import com.qn.millennium.provider.MyLibraryCollectionOnePicProvider;
import com.qn.millennium.provider.MyLibraryCollectionVideoProvider;
import com.qn.millennium.provider.MyLibraryManageFileProvider;
import com.qn.millennium.provider.MyLibraryManageOnePicProvider;
import com.qn.millennium.provider.MyLibraryManageVideoProvider;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;

import java.util.List;

/**
 * 我的文件==adapter
 */
public class MyLibraryProviderAdapter extends BaseProviderMultiAdapter<LibraryReturnBean> implements LoadMoreModule {
    private List<LibraryReturnBean> data;
    private MyLibraryBaseProvider.OnDeleteLibraryListener onDeleteLibraryListener;

    public MyLibraryProviderAdapter(List<LibraryReturnBean> data, MyLibraryBaseProvider.OnDeleteLibraryListener onDeleteLibraryListener) {
        super(data);
        this.data = data;
        this.onDeleteLibraryListener = onDeleteLibraryListener;
        // An exception here stops the remaining registrations and is only logged; the adapter is
        // still created.
        try {
            addItemProvider(new MyLibraryCollectionOnePicProvider(onDeleteLibraryListener));
            addItemProvider(new MyLibraryCollectionVideoProvider(onDeleteLibraryListener));
            addItemProvider(new MyLibraryCollectionFileProvider(onDeleteLibraryListener));
            addItemProvider(new MyLibraryManageOnePicProvider(onDeleteLibraryListener));
            addItemProvider(new MyLibraryManageVideoProvider(onDeleteLibraryListener));
            addItemProvider(new MyLibraryManageFileProvider(onDeleteLibraryListener));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getItemType(List<? extends LibraryReturnBean> list, int position) {
        // The collection flag is read outside the try blocks, so a null library object throws to
        // the caller rather than falling back.
        if (list.get(position).getLibrary().isCollection) {//收藏
            try {
                // Video is tested before the cover, so a video item that also has a cover still
                // gets the video type. A collection video gives 270, a collection item with a
                // cover gives 269, and anything else gives 271.
                if (FileUtil.getFileIsVideo(list.get(position).getLibrary().getFormat())) {//视频
                    return 270;// 视频收藏
                } else if (MessageUtils.isNotEmpty(list.get(position).getLibrary().getCover())) {//一张图
                    return 269;// 一张图收藏
                } else {
                    return 271;// 文件
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when a check above throws, so the item falls back to the collection
            // file type.
            return 271;// 文件
        } else {//管理
            try {
                // Managed items use the same order: video gives 267, non-video with a cover gives
                // 266, and anything else gives 268, which is also the fallback after an exception.
                if (FileUtil.getFileIsVideo(list.get(position).getLibrary().getFormat())) {//视频
                    return 267;// 视频管理
                } else if (MessageUtils.isNotEmpty(list.get(position).getLibrary().getCover())) {//一张图
                    return 266;// 一张图管理
                } else {
                    return 268;// 文件
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 268;// 文件
        }
    }
}
