/*
 * Lets the user pick files from three folders on external storage and hands them back to the
 * calling screen. initData scans the folders on the disk IO thread into one list per folder plus a
 * combined list, then posts message 1 to handler. On the main thread, that message builds three
 * tabbed fragments from those lists. Each tab reports its selection through handler2 as a count
 * and a list, and the total of one to five enables the upload controls. On upload, the three
 * selections are merged and either returned at once with result code 28 when sendUp is 2, or shown
 * in a confirm dialog whose send button returns them with a message.
 */
package com.qn.millennium.activity.meet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.PublicTabViewPagerAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.fragment.AllFileFragment;
import com.qn.millennium.fragment.QqFileFragment;
import com.qn.millennium.fragment.WebChatFileFragment;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.GlideWithCacheUtils;
import com.qn.millennium.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件选择界面
 */

public class UploadFileActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;

    @BindView(R.id.vPager)
    ViewPager vPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.btnUpload)
    ImageButton btnUpload;
    @BindView(R.id.tvUpload)
    TextView tvUpload;


    /**
     * Feeds the first tab. The scans append to it in the order /File folder, second folder, third
     * folder, so that is the order the first tab shows.
     */
    private ArrayList<FileInfo> allData = new ArrayList<>();
    private ArrayList<FileInfo> allDirData = new ArrayList<>(); //所有的文件子文件
    /**
     * qqData and wechatData each feed one tab, filled only by recursionFile and recursionFile2
     * respectively.
     */
    private ArrayList<FileInfo> qqData = new ArrayList<>();
    private ArrayList<FileInfo> wechatData = new ArrayList<>();

    /**
     * selectedList is rebuilt from the three slots each time it is used. Slots 1 to 3 hold the
     * latest list reported through handler2 under codes 117, 118 and 119.
     */
    private ArrayList<FileInfo> selectedList = new ArrayList<>();
    private ArrayList<FileInfo> selectedList1 = new ArrayList<>();
    private ArrayList<FileInfo> selectedList2 = new ArrayList<>();
    private ArrayList<FileInfo> selectedList3 = new ArrayList<>();

    private List<Fragment> mFragment;
    private List<String> mTabTitle;
    private String tag = "UploadFileActivity";
    /**
     * 已选择文件数
     */
    private int addSiz;

    /**
     * jude5 is the largest total selection for which upload is enabled.
     */
    private int jude1 = 1, jude2 = 2, jude3 = 3, jude5 = 5;
    private String perTopPic;
    private String perNickName;
    private String pics;
    private EditText etSendTeamName;
    private int perEntTeamType;//权限
    private Dialog dialog;
    /**
     * Read from the extras. 1 picks the send-file title and FileUtil's file info. 2 picks the
     * attachment title and the immediate-return path. Any other value, including a missing extra,
     * keeps the defaults.
     */
    private int sendUp;
    /**
     * Sum of the selected files' sizes in a long. It is reset to 0 before each summation, so
     * repeated taps don't accumulate.
     */
    private long filesSiz;
    private Bundle mBundle;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // The light status bar flag exists only from API 23, so older devices keep their default
        // status bar text colour.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏字体颜色和显示样式
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        return R.layout.activity_upload_file;
    }

    @Override
    protected void initValues() {
        // Storage access is needed by the folder scan that reads external storage.
        checkStoragePermission();

        perEntTeamType = preferencesUtils.getIntValue("perEntTeamType", 0);
        // Upload starts disabled with the inactive drawables; handler2 switches both controls on
        // once one to five files are selected.
        btnUpload.setEnabled(false);
        btnUpload.setBackground(ContextCompat.getDrawable(UploadFileActivity.this, R.mipmap.upload_clicked));
        tvUpload.setEnabled(false);
        tvUpload.setBackgroundResource(R.drawable.bg_tv_cicle_send_presss_yes);

        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Without extras, sendUp stays 0, which selects the default title below.
            sendUp = mBundle.getInt("sendUp", 0);//判断从哪个界面跳转过来的标题不同
        }


        if (sendUp == 1) {
            tvTitle.setText("发送文件");
        } else if (sendUp == 2) {
            tvTitle.setText("上传附件");
            // Only the attachment flow relabels the text control, matching its onClick path that
            // returns the list without a dialog.
            tvUpload.setText("上传");
        } else {
            tvTitle.setText(getResources().getString(R.string.upload_file));
        }
    }

    @Override
    protected void initData() {

        // The scan runs on the disk IO thread, so large folders don't hold the screen, and
        // finishes by posting message 1, so the tabs are built after all lists are filled.
        BasisExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                getFolderData();
            }
        });
        // These profile values are read on the main thread while the scan runs, and are used only
        // by the confirm dialog.
        perTopPic = preferencesUtils.getStringValue("perTopPic");
        perNickName = preferencesUtils.getStringValue("perNickName");
        pics = preferencesUtils.getStringValue("topPics");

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

    /**
     * Created on the main thread, so it runs on the main looper. getFolderData posts message 1
     * from the IO thread to move the view work back onto the UI thread.
     */
    private Handler handler = new Handler() {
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
     * Runs once, after all scans finish, because each fragment receives its list as an argument at
     * creation here.
     */
    private void initTitleAndFragment() {

        //2.准备好数据：fragment页面、tab标题
        mFragment = new ArrayList<>();
        // Titles are matched to fragments by index, so the title order must stay the same as the
        // order in which fragments are added below.
        mTabTitle = new ArrayList<>();
        //所有
        mTabTitle.add("所有");
        mTabTitle.add("微信");
        mTabTitle.add("QQ");

        //删除同名重复
        removeDuplicateWithOrder(allData);

        AllFileFragment allFileFragment = new AllFileFragment();
        Bundle allBundle = new Bundle();
        allBundle.putParcelableArrayList("file_data", allData);
        // All three tabs are told they list files rather than images.
        allBundle.putBoolean("is_image", false);
        allFileFragment.setArguments(allBundle);
        mFragment.add(allFileFragment);

        WebChatFileFragment fileFragment = new WebChatFileFragment();
        Bundle fileBundle = new Bundle();
        fileBundle.putParcelableArrayList("file_data", wechatData);
        fileBundle.putBoolean("is_image", false);
        fileFragment.setArguments(fileBundle);
        mFragment.add(fileFragment);

        QqFileFragment qqFileFragment = new QqFileFragment();
        Bundle qqBundle = new Bundle();
        qqBundle.putParcelableArrayList("file_data", qqData);
        qqBundle.putBoolean("is_image", false);
        qqFileFragment.setArguments(qqBundle);
        mFragment.add(qqFileFragment);

        //3.设置数据
        FragmentManager fm = getSupportFragmentManager();
        PublicTabViewPagerAdapter publicTabViewPagerAdapter = new PublicTabViewPagerAdapter(fm, mFragment, mTabTitle);
        vPager.setAdapter(publicTabViewPagerAdapter);

        //4.关联tab和viewpager
        tabLayout.setupWithViewPager(vPager);

        // setupWithViewPager already links tabs and pages; this listener also moves the pager on
        // each tab selection.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    int selectedCount1, selectedCount2, selectedCount3;
    /**
     * Receives selection updates. what 117, 118 or 119 picks the slot, arg1 is that tab's count
     * and obj is its selected list.
     */
    public Handler handler2 = new Handler() {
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

            // The total is recomputed on every message, even an unknown code. Example: counts 2, 3
            // and 0 give 5, which enables upload; a further pick making 6, or clearing all to 0,
            // disables it again.
            addSiz = selectedCount1 + selectedCount2 + selectedCount3;
            Logger.i(tag + "addSiz-->" + addSiz);
            if (addSiz > 0 && addSiz <= jude5) {
                btnUpload.setEnabled(true);
                btnUpload.setBackground(ContextCompat.getDrawable(UploadFileActivity.this, R.drawable.bg_upload_selector));
                tvUpload.setEnabled(true);
                tvUpload.setBackgroundResource(R.drawable.bg_send_selector_color);
            } else {
                btnUpload.setEnabled(false);
                btnUpload.setBackground(ContextCompat.getDrawable(UploadFileActivity.this, R.mipmap.upload_clicked));
                tvUpload.setEnabled(false);
                tvUpload.setBackgroundResource(R.drawable.bg_tv_cicle_send_presss_yes);
            }

        }
    };

    /**
     * Returns the last total computed by handler2, or 0 before any report arrives.
     */
    public int getSiz() {
        return addSiz;
    }


    public void getFolderData() {

        // Three roots under external storage. Only the first is created when absent; if the other
        // two don't exist, the scan skips them.
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/File/");//收藏等
        File file1 = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/com.tencent.mm/MicroMsg/Download/");//微信
        File file2 = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/");//QQ

        Logger.e(file.getAbsolutePath());
        Logger.e(file1.getAbsolutePath());
        Logger.e(file2.getAbsolutePath());


        if (!file.exists() || !file.isDirectory()) {
            // mkdir creates only the last path element and relies on the storage root existing;
            // its result is not checked.
            file.mkdir();
        }

        // This call order fixes the order of entries in allData.
        recursionFile3(file);
        recursionFile2(file1);
        recursionFile(file2);


        // Posted only after all three scans return, so the tabs are built from complete lists.
        handler.sendEmptyMessage(1);

    }

    @OnClick({R.id.btnUpload, R.id.rlback, R.id.imgBtnBack, R.id.tvUpload})
    public void onClick(View view) {
        long fileSize;
        String size;
        switch (view.getId()) {
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.btnUpload:

                // Merges the slot lists in tab order and deduplicates them before counting.
                // Example: files of 1024 and 2048 bytes give filesSiz 3072 and a count of 2 for
                // the dialog.
                filesSiz = 0;
                selectedList.clear();
                selectedList.addAll(selectedList1);
                selectedList.addAll(selectedList2);
                selectedList.addAll(selectedList3);
                removeDuplicateWithOrder(selectedList);//删除同名重复的
                for (int i = 0; i < selectedList.size(); i++) {
                    fileSize = selectedList.get(i).getFileSize();
                    filesSiz += fileSize;
                }
                size = FileUtil.FormetFileSize(filesSiz);
                // In the attachment flow no dialog is shown; the merged list goes back at once
                // under result code 28.
                if (sendUp == 2) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(CommonConfig.fileList, selectedList);
                    setResult(28, intent);
                    finish();
                } else {
                    showCenterDialog(selectedList.size(), size);
                }

                break;
            case R.id.tvUpload:
                // Same steps as btnUpload, so the image button and the text control behave alike.
                filesSiz = 0;
                selectedList.clear();
                selectedList.addAll(selectedList1);
                selectedList.addAll(selectedList2);
                selectedList.addAll(selectedList3);
                removeDuplicateWithOrder(selectedList);//删除同名重复的
                for (int i = 0; i < selectedList.size(); i++) {
                    fileSize = selectedList.get(i).getFileSize();
                    filesSiz += fileSize;
                }

                size = FileUtil.FormetFileSize(filesSiz);
                if (sendUp == 2) {//返回选择附件界面
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(CommonConfig.fileList, selectedList);
                    setResult(28, intent);
                    finish();
                } else {
                    showCenterDialog(selectedList.size(), size);
                }
                break;
            case R.id.rlback:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 显示发送文件确认对话框
     */
    private void showCenterDialog(int size, String size2) {

        // A new dialog is made on every tap; the field holds only the latest one, which the
        // buttons below dismiss.
        dialog = new Dialog(UploadFileActivity.this, R.style.DialogTheme);
        View inflate = View.inflate(UploadFileActivity.this, R.layout.dialog_send_file, null);

        dialog.setContentView(inflate);

        //设置对话框的大小
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();

        CircleImageView imgSendImg = (CircleImageView) inflate.findViewById(R.id.imgSendImg);
        String[] split;
        // The avatar depends on the stored permission type. Types 1 and 2 load the user's picture
        // from the server base URL. Type 3 loads the team pictures. Any other type leaves the
        // layout's own image.
        switch (perEntTeamType) {
            case 1:
            case 2:
                String personUrl = Api.URL_BASE + perTopPic;
                String personUrl1 = Api.URL_BASE + perTopPic;

                Glide.with(UploadFileActivity.this).load(personUrl).load(personUrl1)

                        .placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man)
                        .dontAnimate().into(imgSendImg);
                break;
            case 3:

                // Expects pics to hold a bracketed comma list of at least two characters, and cuts
                // off its first and last characters. Example: "[a.png,b.png]" becomes
                // "a.png,b.png" and splits into 2 names. "[]" becomes an empty string whose split
                // still has length 1, so the emptiness check sends it to the placeholder.
                String substring = pics.substring(1, pics.length() - 1);
                split = substring.split(",");//根据逗号分割看有几张照片
                if (split.length >= 1 && !StringUtils.isEmpty(substring)) {

                    if (split.length >= 1) {
                        GlideWithCacheUtils.getInstance().loadTeamImageInMain(
                                UploadFileActivity.this, imgSendImg, split);
                    }
                } else {
                    Glide.with(UploadFileActivity.this).load("")
                            .placeholder(R.mipmap.team).error(R.mipmap.team)
                            .dontAnimate().into(imgSendImg);
                }
                break;

            default:
                break;
        }
        TextView tvSendName = (TextView) inflate.findViewById(R.id.tvSendName);
        tvSendName.setText(perNickName);
        TextView tvSelect = (TextView) inflate.findViewById(R.id.tvSelect);
        // Shows the file count and the formatted total size passed in by onClick.
        tvSelect.setText("[文件]已选" + size + "个，共" + size2);
        etSendTeamName = (EditText) inflate.findViewById(R.id.etSendTeamName);
        TextView btnSendCancel = (TextView) inflate.findViewById(R.id.btnSendCancel);
        TextView btnSend = (TextView) inflate.findViewById(R.id.btnSend);

        btnSendCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // size is the deduplicated count computed when the dialog opened.
                upload(size);


                dialog.dismiss();
            }
        });

    }

    /**
     * 返回已选文件和留言
     *
     * @param size 文件数
     */
    private void upload(int size) {


        // Reads the message box of the most recently shown dialog; this must happen before finish.
        String leaveMsg = etSendTeamName.getText().toString().trim();


        Logger.i(tag + "leaveMsg-->" + leaveMsg);
        // Rebuilt from the slots again, so the result reflects the selections at the moment of
        // sending.
        selectedList.clear();
        selectedList.addAll(selectedList1);
        selectedList.addAll(selectedList2);
        selectedList.addAll(selectedList3);
        removeDuplicateWithOrder(selectedList);//删除同名重复的


        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selectedList", selectedList);
        intent.putExtra("leaveMsg", leaveMsg);
        intent.putExtra("fileCount", size);
        // Returns the list, message and count under these keys with this result code, which
        // differs from the 28 used by the attachment flow.
        setResult(20190816, intent);
        finish();

    }


    /**
     * 获取qq目录下的所有文件
     *
     * @param dir 目录
     */
    public void recursionFile(File dir) {
        FileInfo fileInfo = null;
        // listFiles returns null when the path is missing, isn't a directory or can't be read,
        // which ends this branch of the scan.
        File[] files = dir.listFiles();// 获取目录下的所有文件
        if (files == null) {// 判断目录下是不是空的
            Logger.e("files为空");
            return;
        }
        for (File file : files) {// 遍历目录下所有的文件
            if (file.isDirectory()) {// 判断是否文件夹
                // Subfolders are walked depth first, and their files are added to the same qqData
                // list.
                recursionFile(file);// 调用自身,查找子目录
            } else {
                file.getName();
                // Each file gets CommonUtils' info, replaced by FileUtil's when sendUp is 1. Files
                // for which the chosen helper returns null are left out.
                fileInfo = CommonUtils.getFileInfo(file);
                if (sendUp == 1) {//从聊天界面发送文件
                    fileInfo = FileUtil.getFileInfoFromFile(file);
                }

                if (fileInfo != null) {
                    qqData.add(fileInfo);
                }

            }
        }
        allData.addAll(qqData);
    }

    /**
     * 获取收藏目录下的所有文件
     *
     * @param dir 目录
     */
    public void recursionFile3(File dir) {
        FileInfo fileInfo = null;
        File[] files2 = dir.listFiles();// 获取目录下的所有文件
        if (files2 == null) {// 判断目录下是不是空的
            return;
        }
        for (File file : files2) { // 遍历目录下所有的文件
            if (file.isDirectory()) { // 判断是否文件夹
                // Same depth-first walk and file info choice as recursionFile, collecting into
                // allDirData.
                recursionFile3(file);// 调用自身,查找子目录
            } else {
                file.getName();
                fileInfo = CommonUtils.getFileInfo(file);
                if (sendUp == 1) {//从聊天界面发送文件
                    fileInfo = FileUtil.getFileInfoFromFile(file);
                }
                if (fileInfo != null) {
                    allDirData.add(fileInfo);
                }

            }
        }
        allData.addAll(allDirData);
    }

    /**
     * 获取微信目录下的所有文件
     *
     * @param dir 目录
     */
    public void recursionFile2(File dir) {
        FileInfo fileInfo = null;
        File[] files1 = dir.listFiles();// 获取目录下的所有文件
        if (files1 == null) {// 判断目录下是不是空的
            return;
        }
        for (File file : files1) {// 遍历目录下所有的文件
            if (file.isDirectory()) {// 判断是否文件夹
                // Same depth-first walk and file info choice as recursionFile, collecting into
                // wechatData.
                recursionFile2(file);// 调用自身,查找子目录
            } else {
                file.getName();
                fileInfo = CommonUtils.getFileInfo(file);
                if (sendUp == 1) {//从聊天界面发送文件
                    fileInfo = FileUtil.getFileInfoFromFile(file);
                }
                if (fileInfo != null) {
                    wechatData.add(fileInfo);
                }

            }
        }
        allData.addAll(wechatData);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending build message so it does not touch views after the screen is destroyed.
        handler.removeMessages(1);
    }
}
