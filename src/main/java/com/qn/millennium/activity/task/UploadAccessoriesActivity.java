/*
 * Lets the user pick files from shared storage and returns the picks to the calling activity.
 * Uploads are enabled for 1 to 5 picks, or 1 to 10 when the caller passes pleasePrint 2. initData
 * scans the /File/ and /DCIM/ folders on a disk IO thread, filling allDirData with documents and
 * alBumData with pictures, then posts message 1 to handler. That handler builds the document and
 * album tabs on the main thread and gives each fragment its list plus uploadAlSize and
 * pleasePrint. Picks come back through handler2 as one list per source, and their total decides
 * whether the upload controls are enabled. A tap on upload merges the lists and finishes with them
 * as the activity result.
 */
package com.qn.millennium.activity.task;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.PublicTabViewPagerAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.fragment.task.AlbumFragment;
import com.qn.millennium.fragment.task.DocumentFileFragment;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件
 */
@SuppressLint("LongLogTag")
public class UploadAccessoriesActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vPager)
    ViewPager vPager;
    @BindView(R.id.btnUpload)
    ImageButton btnUpload;
    @BindView(R.id.tvUpload)
    TextView tvUpload;


    /**
     * Pages for the pager, rebuilt each time initTitleAndFragment runs; index 0 is documents and
     * index 1 is the album.
     */
    private List<Fragment> mFragment;
    /**
     * Tab captions, read by position in getTabView; it holds three captions while mFragment holds
     * two pages.
     */
    private List<String> mTabTitle;
    private EditText etSendTeamName;
    private Dialog dialog;

    private Bundle mBundle;
    private String perTopPic;
    private String perNickName;

    /**
     * Sum of the file sizes of the merged selection, reset to 0 and recomputed on each upload tap.
     */
    private long filesSiz;
    /**
     * Total picks across all sources, recomputed in handler2 after every selection message and
     * returned by getSiz.
     */
    private int addSiz;

    /**
     * Pick counts per source, taken from arg1 of messages 117, 118 and 119 in handler2; each
     * starts at 0 until its message arrives.
     */
    int selectedCount1;
    int selectedCount2;
    int selectedCount3;

    /**
     * Count passed in by the caller under "uploadAlSize" and forwarded unchanged to both
     * fragments.
     */
    private int uploadAlSize;

    /**
     * Every scanned entry from both folders, appended to by all four recursionFile methods.
     */
    private ArrayList<FileInfo> allData = new ArrayList<>();
    /**
     * Entries from the /File/ scan, shown on the document tab.
     */
    private ArrayList<FileInfo> allDirData = new ArrayList<>();
    /**
     * Entries from the /DCIM/ scan, shown on the album tab.
     */
    private ArrayList<FileInfo> alBumData = new ArrayList<>();

    /**
     * Merged result built from the three per-source lists just before finishing; cleared first so
     * a repeat tap starts empty.
     */
    private ArrayList<FileInfo> selectedList = new ArrayList<>();
    private ArrayList<FileInfo> selectedList1 = new ArrayList<>();
    private ArrayList<FileInfo> selectedList2 = new ArrayList<>();
    private ArrayList<FileInfo> selectedList3 = new ArrayList<>();

    private String tag = "UploadAccessorie";

    /**
     * Mode flag from the intent: 2 selects the PDF and JPG scan and the limit of 10, and any other
     * value selects the broader scan and the limit of 5.
     */
    private int pleasePrint;

    /**
     * The two sign values that getTabView accepts: judge6 for the first tab's initial view, and
     * judge7 for views rebuilt by the tab listener.
     */
    private int judge6 = 6;
    private int judge7 = 7;

    @Override
    protected int getLayoutId() {
        // Runs before the layout is inflated so the window flags are in place when content is set;
        // the light status bar flag needs API 23, hence the version check.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_upload_file;
    }

    @Override
    protected void initValues() {
        checkStoragePermission();
        tvTitle.setText(getResources().getString(R.string.upload_annex));
        tvUpload.setText("上传");

        // Upload starts disabled whatever the extras hold; only handler2 enables it once a first
        // selection arrives.
        btnUpload.setEnabled(false);
        btnUpload.setBackground(ContextCompat.getDrawable(this, R.mipmap.upload_clicked));
        tvUpload.setEnabled(false);
        tvUpload.setBackgroundResource(R.drawable.bg_tv_cicle_send_presss_yes);


        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            uploadAlSize = mBundle.getInt("uploadAlSize", 0);
            pleasePrint = mBundle.getInt("pleasePrint", 0);
            // Both branches repeat the disabled state already set above, so when uploadAlSize
            // reaches the mode's limit (10 or 5) the controls stay disabled at start.
            if (pleasePrint == 2) {
                if (uploadAlSize >= 10) {
                    btnUpload.setEnabled(false);
                    btnUpload.setBackground(ContextCompat.getDrawable(this, R.mipmap.upload_clicked));
                    tvUpload.setEnabled(false);
                    tvUpload.setBackgroundResource(R.drawable.bg_tv_cicle_send_presss_yes);
                }
            } else {
                if (uploadAlSize >= 5) {
                    btnUpload.setEnabled(false);
                    btnUpload.setBackground(ContextCompat.getDrawable(this, R.mipmap.upload_clicked));
                    tvUpload.setEnabled(false);
                    tvUpload.setBackgroundResource(R.drawable.bg_tv_cicle_send_presss_yes);
                }
            }
            Logger.i(tag + "uploadAlSize-->" + uploadAlSize);
        }

    }

    @Override
    protected void initData() {
        // The scan runs on the disk IO thread, so large folders don't hold the screen; it posts
        // message 1 when done.
        BasisExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (pleasePrint == 2) {
                    getFolderData2();
                } else {
                    getFolderData();
                }
            }
        });
        // Avatar path and nickname used by showCenterDialog; they are read on the main thread
        // while the scan runs.
        perTopPic = preferencesUtils.getStringValue("perTopPic");
        perNickName = preferencesUtils.getStringValue("perNickName");

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("InlinedApi")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initTitleAndFragment();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Runs once per scan, on message 1, after both lists are complete; the fragments get the lists
     * through their argument bundles.
     */
    private void initTitleAndFragment() {
        mFragment = new ArrayList<>();
        mTabTitle = new ArrayList<>();
        mTabTitle.add("文档");
        mTabTitle.add("相册");
        mTabTitle.add("云盘");

        // Applied to allData, which the recursion methods fill; the fragments receive allDirData
        // and alBumData instead.
        removeDuplicateWithOrder(allData);

        DocumentFileFragment documentFileFragment = new DocumentFileFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putParcelableArrayList("file_data", allDirData);
        bundle1.putBoolean("is_image", false);
        bundle1.putInt("uploadAlSize", uploadAlSize);
        bundle1.putInt("pleasePrint", pleasePrint);
        documentFileFragment.setArguments(bundle1);
        mFragment.add(documentFileFragment);

        AlbumFragment albumFragment = new AlbumFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArrayList("file_data", alBumData);
        bundle2.putBoolean("is_image", true);
        bundle2.putInt("uploadAlSize", uploadAlSize);
        bundle2.putInt("pleasePrint", pleasePrint);
        albumFragment.setArguments(bundle2);
        mFragment.add(albumFragment);

        FragmentManager manager = getSupportFragmentManager();
        PublicTabViewPagerAdapter adapter = new PublicTabViewPagerAdapter(manager, mFragment, mTabTitle);
        vPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(vPager);
        //设置tab的项
        tabLayout.getTabAt(0).setCustomView(getTabView(0, judge6));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vPager.setCurrentItem(tab.getPosition());
                // Each selection or unselection replaces that tab's custom view, so its look
                // follows the current selected state through getTabView.
                tabLayout.getTabAt(tab.getPosition()).setCustomView(getTabView(tab.getPosition(), judge7));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabLayout.getTabAt(tab.getPosition()).setCustomView(getTabView(tab.getPosition(), judge7));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 动态设置项标题和图片
     */
    public View getTabView(int position, int sign) {
        // Builds a fresh tab view each call; with sign judge6 only positions 0 and 1 get a
        // background, and with judge7 an unselected tab keeps the background but has its caption
        // cleared.
        View v = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.txt_title);
        tv.setText(mTabTitle.get(position));
        TextView img = (TextView) v.findViewById(R.id.img_title);

        if (sign == judge6) {
            if (position == 0) {
                img.setBackground(ContextCompat.getDrawable(UploadAccessoriesActivity.this, R.drawable.bg_tab_selector));
            } else if (position == 1) {
                img.setBackground(ContextCompat.getDrawable(UploadAccessoriesActivity.this, R.drawable.bg_tab_selector));
            }
        } else if (sign == judge7) {

            // Reads the tab's live state, so this needs tabLayout set up with the pager first; for
            // example, switching from tab 0 to tab 1 leaves tab 0 with an empty caption and tab 1
            // with its caption.
            if (tabLayout.getTabAt(position).isSelected()) {
                img.setBackground(ContextCompat.getDrawable(UploadAccessoriesActivity.this, R.drawable.bg_tab_selector));
            } else {
                img.setBackground(ContextCompat.getDrawable(UploadAccessoriesActivity.this, R.drawable.bg_tab_selector));
                tv.setText("");
            }
        }
        return v;
    }

    /**
     * Returns 0 until handler2 has handled a selection message.
     */
    public int getSiz() {
        return addSiz;
    }

    @SuppressLint("SdCardPath")
    public void getFolderData() {
        //遍历文件夹
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/File/");
        // Documents come from /File/ and pictures from /DCIM/ under external storage; the /File/
        // scan runs first, so its entries precede the pictures in allData.
        File file2 = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/");
        recursionFile3(file);
        recursionFile2(file2);
        // The scan runs off the main thread, so the tabs are set up on it through the handler.
        handler.sendEmptyMessage(1);
    }

    @SuppressLint("SdCardPath")
    public void getFolderData2() {
        //遍历文件夹
        File file3 = new File(Environment.getExternalStorageDirectory().toString() + "/File/");
        File file4 = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/");
        // In pleasePrint 2 mode only PDFs from /File/ and JPG files from /DCIM/ are collected.
        recursionFile4(file3);
        recursionFile5(file4);
        handler.sendEmptyMessage(1);
    }


    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.btnUpload, R.id.tvUpload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
            case R.id.btnUpload:
            case R.id.tvUpload:
                // Starts the size sum at zero so a repeated tap does not add to an earlier total.
                filesSiz = 0L;
                selectedList.clear();
                selectedList.addAll(selectedList1);
                selectedList.addAll(selectedList2);
                selectedList.addAll(selectedList3);
                // The three lists are merged in source order, documents first, before being passed
                // to removeDuplicateWithOrder.
                removeDuplicateWithOrder(selectedList);
                for (int i = 0; i < selectedList.size(); i++) {
                    long fileSize = selectedList.get(i).getFileSize();
                    filesSiz = (filesSiz + fileSize);
                }

                Intent i = new Intent();
                i.putParcelableArrayListExtra(CommonConfig.fileList, selectedList);
                // Result code 28 with the list under CommonConfig.fileList tells the caller the
                // picks were confirmed without a message; finishing immediately ends the screen.
                setResult(28, i);
                finish();
                break;
        }
    }

    /**
     * 显示发送文件的确认对话框
     */
    private void showCenterDialog(int count, String countFileSize) {
        // Full-width, content-height dialog centered on screen, showing the poster's avatar and
        // name and a line with the count and the formatted total size.
        dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_send_file, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        CircleImageView imgSendImg = inflate.findViewById(R.id.imgSendImg);
        Glide.with(this)
                .load(Api.URL_BASE + perTopPic)
                .load(Api.URL_BASE + perTopPic)
                .placeholder(R.mipmap.test2)
                .error(R.mipmap.test2)
                .dontAnimate()
                .into(imgSendImg);

        TextView tvSendName = inflate.findViewById(R.id.tvSendName);
        tvSendName.setText(perNickName);
        TextView tvSelect = inflate.findViewById(R.id.tvSelect);
        tvSelect.setText("[文件]" + "已选" + count + "个" + "，" + "共" + countFileSize);
        etSendTeamName = inflate.findViewById(R.id.etSendTeamName);
        TextView btnSendCancel = inflate.findViewById(R.id.btnSendCancel);
        TextView btnSend = inflate.findViewById(R.id.btnSend);
        btnSendCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //发送操作
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
                dialog.dismiss();
            }
        });
    }

    private void upload() {
        // A blank or whitespace-only message becomes an empty string after trim.
        String leaveMsg = etSendTeamName.getText().toString().trim();
        Logger.i(tag + "leaveMsg-->" + leaveMsg);

        // Rebuilds the merged list the same way as the upload tap, so both exits return the same
        // selection.
        selectedList.clear();
        selectedList.addAll(selectedList1);
        selectedList.addAll(selectedList2);
        selectedList.addAll(selectedList3);

        removeDuplicateWithOrder(selectedList);

        Intent i = new Intent();
        i.putParcelableArrayListExtra("selectedList", selectedList);
        i.putExtra("leaveMsg", leaveMsg);
        // This exit uses a different result code and extra keys from the upload tap, so the caller
        // can tell a send with a message from a plain upload.
        setResult(20190816, i);
        finish();
    }


    @SuppressLint("SdCardPath")
    public void recursionFile2(File app) {
        File[] files = app.listFiles();
        // listFiles returns null when the path is missing, is not a folder, or cannot be read; the
        // method then adds nothing, not even to allData.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                recursionFile2(f);
            } else {
                String name = f.getName();
                FileInfo fileInfo = CommonUtils.getFileInfo(f);
                if (fileInfo != null) {
                    alBumData.add(fileInfo);
                }
            }
        }
        // Appends the whole accumulated alBumData, not just this folder's files, and does so once
        // per readable folder. With DCIM holding one subfolder, its files go into allData once at
        // the inner level and again at the outer level.
        allData.addAll(alBumData);
    }

    public void recursionFile5(File app) {
        File[] files = app.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                recursionFile5(f);
            } else {
                String name = f.getName();
                // The name is not lowercased here, so only names ending in lowercase .jpg are
                // picked.
                if (name.endsWith(".jpg")) {
                    FileInfo fileInfo5 = FileUtil.getFileInfoFromFile(new File(f.getAbsolutePath()));
                    alBumData.add(fileInfo5);
                }
            }
        }
        allData.addAll(alBumData);
    }

    /**
     * Image names go through FileUtil, with any exception caught so that one bad file is skipped
     * instead of ending the scan; all other files go through CommonUtils.getFileInfo.
     */
    public void recursionFile3(File app) {
        File[] files = app.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                recursionFile3(f);
            } else {
                FileInfo fileInfo;
                // Lowercased so that extensions match regardless of case, for example "PHOTO.PNG"
                // matches "png".
                String name = f.getName().toLowerCase();
                if (name.endsWith("webp") || name.endsWith("exif") || name.endsWith("ufo") || name.endsWith("bmp") || name.endsWith("pcx") || name.endsWith("tif") || name.endsWith("gif") || name.endsWith("jpeg") || name.endsWith("tga") || name.endsWith("fpx") || name.endsWith("svg") || name.endsWith("psd") || name.endsWith("png") || name.endsWith("hdri") || name.endsWith("raw") || name.endsWith("wmf") || name.endsWith("emf") || name.endsWith("ico") || name.endsWith("jpg") || name.endsWith("tiff") || name.endsWith("tif")) {
                    try {
                        fileInfo = FileUtil.getFileInfoFromFile(new File(f.getAbsolutePath()));
                    } catch (Exception e) {
                        fileInfo = null;
                        e.printStackTrace();
                    }
                } else {
                    fileInfo = CommonUtils.getFileInfo(f);
                }
                if (fileInfo != null) {
                    allDirData.add(fileInfo);
                }
            }
        }
        // Like recursionFile2, this appends the running allDirData at every folder level of the
        // walk.
        allData.addAll(allDirData);
    }

    public void recursionFile4(File app) {
        File[] files = app.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                recursionFile4(f);
            } else {
                String name = f.getName().toLowerCase();
                // Only names ending in "pdf" after lowercasing are collected in this mode; each
                // entry is added without a null check.
                if (name.endsWith("pdf")) {
                    FileInfo fileInfo5 = FileUtil.getFileInfoFromFile(new File(f.getAbsolutePath()));
                    allDirData.add(fileInfo5);
                }
            }
        }
        allData.addAll(allDirData);
    }

    /**
     * Public so the selection pages can post their picks here: what selects the source (117, 118
     * or 119), arg1 the count and obj the list, which replaces that source's earlier list.
     */
    public final Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 117:
                    selectedCount1 = msg.arg1;
                    selectedList1 = (ArrayList<FileInfo>) msg.obj;
                    break;
                case 118:
                    selectedCount2 = msg.arg1;
                    selectedList2 = (ArrayList<FileInfo>) msg.obj;
                    break;
                case 119:
                    selectedCount3 = msg.arg1;
                    selectedList3 = (ArrayList<FileInfo>) msg.obj;
                    break;
                default:
                    break;
            }
            // The total is rebuilt from all three counts after every message, including ones with
            // an unknown what.
            addSiz = (selectedCount1 + selectedCount2 + selectedCount3);

            if (pleasePrint == 2) {
                // Enabled only for 1 to 10 picks in this mode; for example counts 4, 5 and 2 give
                // 11, which disables the controls.
                if (addSiz > 0 && addSiz <= 10) {
                    btnUpload.setEnabled(true);
                    btnUpload.setBackground(ContextCompat.getDrawable(UploadAccessoriesActivity.this, R.drawable.bg_upload_selector));
                    tvUpload.setEnabled(true);
                    tvUpload.setBackgroundResource(R.drawable.bg_send_selector_color);
                } else {
                    btnUpload.setEnabled(false);
                    btnUpload.setBackground(ContextCompat.getDrawable(UploadAccessoriesActivity.this, R.mipmap.upload_clicked));
                    tvUpload.setEnabled(false);
                    tvUpload.setBackgroundResource(R.drawable.bg_tv_cicle_send_presss_yes);
                }
                Logger.i(tag + "addSiz-->" + addSiz);
            } else {
                // Enabled only for 1 to 5 picks; for example counts 3 and 2 give 5 and enable the
                // controls, while a sixth pick disables them.
                if (addSiz > 0 && addSiz <= 5) {
                    btnUpload.setEnabled(true);
                    btnUpload.setBackground(ContextCompat.getDrawable(UploadAccessoriesActivity.this, R.drawable.bg_upload_selector));
                    tvUpload.setEnabled(true);
                    tvUpload.setBackgroundResource(R.drawable.bg_send_selector_color);
                } else {
                    btnUpload.setEnabled(false);
                    btnUpload.setBackground(ContextCompat.getDrawable(UploadAccessoriesActivity.this, R.mipmap.upload_clicked));
                    tvUpload.setEnabled(false);
                    tvUpload.setBackgroundResource(R.drawable.bg_tv_cicle_send_presss_yes);
                }
                Logger.i(tag + "addSiz-->" + addSiz);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pending tab-setup message. A scan that ends later still posts one; the pager,
        // off its window by then, makes no pages.
        handler.removeMessages(1);
    }
}
