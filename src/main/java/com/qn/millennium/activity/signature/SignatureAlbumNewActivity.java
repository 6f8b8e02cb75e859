/*
 * Lists files from the external storage Pictures, DCIM and File folders on a common list screen
 * and returns the tapped one. refresh runs the scan on the disk IO executor. scanPic clears the
 * shared commonMultiBeans list, walks the three trees, then posts initAdapter to the UI thread,
 * which ends the refresh and turns off load-more. The intent extras "state" and "maxSize" choose
 * the type filter and the size ceiling. A tap returns a one-item list under CommonConfig.fileList
 * with RESULT_OK.
 */
package com.qn.millennium.activity.signature;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class SignatureAlbumNewActivity extends BaseCommonListActivity {
    public static final int SELECT_PNG_JPG_JPEG = 0;
    private Bundle mBundle;
    //SELECT_PNG_JPG_JPEG=png,jpg,jpeg   其他=所有文件
    private int state = SELECT_PNG_JPG_JPEG;
    /**
     * The default ceiling is 2 GiB (2^31 bytes). Larger files are never listed.
     */
    private long maxSize = 2147483648L;

    @Override
    public void initView() {
        super.initView();
        initTitle("相册");

        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // A missing "state" reads as 0, which equals SELECT_PNG_JPG_JPEG, so extras without
            // that key still filter to images.
            state = mBundle.getInt("state");
            // maxSize keeps its 2 GiB default when the extra is absent.
            maxSize = mBundle.getLong("maxSize",maxSize);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_album_new;
    }

    @Override
    public void refresh() {
        BasisExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    scanPic();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //扫描图片目录中的文件
    private void scanPic() {
        // The list is cleared before scanning so that repeated refreshes do not stack up duplicate
        // entries.
        commonMultiBeans.clear();
        getFolderData("/Pictures");
        getFolderData("/DCIM");
        getFolderData("/File");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initAdapter();
            }
        });
    }

    //获取目录下的文件列表
    public void getFolderData(String dirFile) {
        try {
            File dirFile2 = new File(Environment.getExternalStorageDirectory().toString() + dirFile);
            // A missing folder is created with mkdir, which makes a single level only. Scanning a
            // newly created empty folder adds nothing.
            if (!dirFile2.exists() || !dirFile2.isDirectory()) {// 判断文件目录是否存在
                dirFile2.mkdir();
            }
            //递归
            recursionFile(dirFile2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recursionFile(File file) {
        try {
            // If listFiles returns null, the loop throws and the outer catch logs it, so that
            // folder contributes nothing.
            File[] files = file.listFiles();
            for (File value : files) {
                FileInfo fileInfoFromFile = null;
                // The per-entry try means one failing file is logged and skipped while its
                // siblings are still scanned.
                try {
                    if (value.isDirectory()) {
                        recursionFile(value);
                    } else {
                        // In image mode the generic FileInfo is replaced by the result of
                        // getFileInfoByType with png, jpg and jpeg. A null result is dropped by
                        // the check below.
                        fileInfoFromFile = FileUtil.getFileInfoFromFile(value);
                        if (state == SELECT_PNG_JPG_JPEG) {
                            fileInfoFromFile = CommonUtils.getFileInfoByType(value, "png", "jpg", "jpeg");
                        }
                    }

                    // An entry is kept only if its size is at most maxSize and more than 52 bytes,
                    // so a 52-byte file is dropped and a 53-byte file is kept. A directory leaves
                    // fileInfoFromFile null and is never added as an entry itself.
                    if (fileInfoFromFile != null && fileInfoFromFile.getFileSize() <= maxSize) {
                        if (fileInfoFromFile.getFileSize() > 52L){
                            commonMultiBeans.add(fileInfoFromFile);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initCacheData() {

    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.signature_album_item;
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean itemData, int position) {
        super.doConvert(helper, itemData, position);
        // The cast holds because recursionFile adds only FileInfo objects to the list.
        FileInfo fileInfo = (FileInfo) getItemData(position);
        helper.setText(R.id.tv_content, showStr(fileInfo.getFileName()))
                .setText(R.id.tv_size, showStr(FileUtil.FormetFileSize(fileInfo.getFileSize())));
        ImageView ivIcon = helper.getView(R.id.iv_cover);
        Glide.with(mActivity).load(fileInfo.getFilePath()).into(ivIcon);
    }

    @Override
    public void onBaseItemClick(int position) {
        Intent intent = new Intent();
        ArrayList<FileInfo> fileInfos = new ArrayList<>();
        // The result is always a one-element list, so callers read it as a list even though only
        // one file is picked.
        fileInfos.add((FileInfo) getItemData(position));
        intent.putParcelableArrayListExtra(CommonConfig.fileList, fileInfos);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        finishRefresh();
        // Load-more is disabled because each scan delivers every matching file at once.
        baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

}
