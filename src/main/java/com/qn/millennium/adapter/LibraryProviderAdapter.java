/*
 * Multi-type list adapter for library entries, with load-more support. Five registered item
 * providers draw the rows. getItemType chooses each row's view type from the number of images in
 * the entry and whether its format is a video.
 */
package com.qn.millennium.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.provider.LibraryFileProvider;
import com.qn.millennium.provider.LibraryOnePicProvider;
import com.qn.millennium.provider.LibraryThrPicProvider;
import com.qn.millennium.provider.LibraryTwoPicProvider;
import com.qn.millennium.provider.LibraryVideoProvider;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class LibraryProviderAdapter extends BaseProviderMultiAdapter<LibraryReturnBean> implements LoadMoreModule {
    /**
     * The same list that is passed to the base adapter.
     */
    private List<LibraryReturnBean> data;

    public LibraryProviderAdapter(List<LibraryReturnBean> data) {
        super(data);
        this.data = data;
        // A failure while registering is only printed; the providers added before it remain
        // registered.
        try {
            // 绑定 item 类型
            addItemProvider(new LibraryOnePicProvider());
            addItemProvider(new LibraryTwoPicProvider());
            addItemProvider(new LibraryThrPicProvider());
            addItemProvider(new LibraryVideoProvider());
            addItemProvider(new LibraryFileProvider());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getItemType(List<? extends LibraryReturnBean> list, int position) {
        // Traced cases: one image with a video format gives 255, one empty image path gives 256,
        // and any other single image gives 252. Two images give 253 and three give 254. Each value
        // is matched against the item types of the registered providers.
        try {
            ArrayList<String> imgList = list.get(position).getImgList();
            if (imgList != null) {
                if (imgList.size() == 1) {
                    if (FileUtil.getFileIsVideo(list.get(position).getLibrary().getFormat())) {
                        return 255;
                    }
                    if (MessageUtils.isEmpty(imgList.get(0))){
                        return  256;
                    }
                    return 252;
                } else if (imgList.size() == 2) {
                    return 253;
                } else if(imgList.size() == 3){
                    return 254;
                }
            }
            // An empty list reaches here after every size check above has failed; four or more
            // images skip both blocks.
            if (imgList == null || imgList.size() == 0) {
                if (FileUtil.getFileIsVideo(list.get(position).getLibrary().getFormat())) {
                    return 255;
                }
            }
        }catch (Exception e){
            // Errors such as a null library bean are printed, and the row falls back to 256.
            e.printStackTrace();
        }
        // Fallback for every remaining case, e.g. four images, or no images with a non-video
        // format.
        return  256;
    }
}
