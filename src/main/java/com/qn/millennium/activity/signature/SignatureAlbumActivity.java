/*
 * Lists PNG files found under the external storage Pictures and DCIM folders and hands the tapped
 * one back to the caller. initValues sets the title and a vertical list layout, then getFolderData
 * walks both trees in the calling thread, fills alBumData and attaches the adapter. An item tap
 * puts the chosen FileInfo under "sigFileInfo" and finishes with result code 204. Both back views
 * simply finish the activity.
 */
package com.qn.millennium.activity.signature;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.adapter.signature.SignatureAlbumAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class SignatureAlbumActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvSignature)
    RecyclerView rvSignature;
    private ArrayList<FileInfo> alBumData = new ArrayList<>();
    private SignatureAlbumAdapter signatureAlbumAdapter;

    @Override
    protected int getLayoutId() {
        // The status bar is set to white. On API 23 and above, the light-status-bar flag darkens
        // its icons so they stay visible, and LAYOUT_FULLSCREEN lets the content draw beneath it.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_signature_album;
    }

    @Override
    protected void initValues() {
        tvTitle.setText("相册");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSignature.setLayoutManager(linearLayoutManager);

        getFolderData();

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlback, R.id.imgBtnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                //相册返回
                finish();
                break;
        }
    }

    private void getFolderData() {
        // The Pictures results are added first and the DCIM results after them. Within each folder
        // the order is whatever listFiles returns.
        String path = Environment.getExternalStorageDirectory() + "/Pictures/";
        File dirFile = new File(path);
        recursionFile2(dirFile);

        String path2 = Environment.getExternalStorageDirectory() + "/DCIM/";
        File dirFile2 = new File(path2);
        recursionFile2(dirFile2);

        signatureAlbumAdapter = new SignatureAlbumAdapter(this, alBumData);
        rvSignature.setAdapter(signatureAlbumAdapter);

        signatureAlbumAdapter.setOnItemClickListener(new SignatureAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes alBumData directly. This matches the adapter because the same
                // list was handed to it and nothing in this class changes the list afterwards.
                FileInfo sigFileInfo = alBumData.get(position);
                Intent intent = new Intent();
                intent.putExtra("sigFileInfo", sigFileInfo);
                // The caller must check for result code 204, not RESULT_OK, before reading the
                // "sigFileInfo" extra.
                setResult(204, intent);
                finish();
            }
        });
    }

    public void recursionFile2(File file2) {
        // listFiles returns null for a missing or unreadable directory, which ends that branch
        // without adding anything.
        File[] files2 = file2.listFiles();
        if (files2 == null) {
            return;
        }
        for (File value : files2) {
            if (value.isDirectory()) {
                recursionFile2(value);
            } else {
                // The suffix test is case-sensitive and has no dot, so "a.PNG" is skipped while a
                // name such as "xpng" is included.
                if (value.getName().endsWith("png")) {
                    FileInfo fileInfoFromFile = FileUtil.getFileInfoFromFile(new File(value.getAbsolutePath()));
                    alBumData.add(fileInfoFromFile);
                }
            }
        }
    }

}
