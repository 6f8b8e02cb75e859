/*
 * Offers two buttons that launch the camera app for a photo or a video and turn its reply into one
 * of this screen's result codes. The photo is written into a file in the external cache shared
 * through the FileProvider, and the pictureFile field carries that file from the click to
 * onActivityResult. The video comes back as a content URI and is copied into a cache file of its
 * own before the path is returned.
 */
package com.qn.millennium.activity.info.shoot;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍摄 from a chat: a photo or a video taken with the device's camera app. Ends with result 101
 * and the photo's "path", 102 and the video's "url" (local files), or 103 when no camera can be
 * used.
 */
public class ShootActivity extends BaseSimpleActivity {

    public static final int RESULT_PICTURE = 101, RESULT_VIDEO = 102, RESULT_NO_CAMERA = 103;
    private static final int TAKE_PICTURE = 1, TAKE_VIDEO = 2;

    /**
     * Set just before the camera is launched for a photo and checked when the camera replies.
     */
    private File pictureFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoot;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("拍摄");
        findViewById(R.id.tv_shoot_picture).setOnClickListener(this);
        findViewById(R.id.tv_shoot_video).setOnClickListener(this);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        try {
            if (id == R.id.tv_shoot_picture) {
                pictureFile = new File(getExternalCacheDir(), "shoot_" + System.currentTimeMillis() + ".jpg");
                // The file is handed out as a content URI under this authority with write
                // permission, so the camera app can write into the app's cache.
                Uri uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", pictureFile);
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), TAKE_PICTURE);
            } else if (id == R.id.tv_shoot_video) {
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), TAKE_VIDEO);
            }
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            setResult(RESULT_NO_CAMERA);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture keeps the screen open so the user can try again.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The photo counts only if the camera actually wrote the file.
        if (requestCode == TAKE_PICTURE && pictureFile != null && pictureFile.exists()) {
            setResult(RESULT_PICTURE, new Intent().putExtra("path", pictureFile.getAbsolutePath()));
            finish();
        } else if (requestCode == TAKE_VIDEO && data != null && data.getData() != null) {
            // Copied to a file of its own so the caller gets a plain path instead of the camera
            // app's URI.
            File video = new File(getExternalCacheDir(), "shoot_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(video)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports no more bytes; a null stream copies
                // nothing and leaves an empty file.
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                setResult(RESULT_VIDEO, new Intent().putExtra("url", video.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
                toast("视频读取失败");
                // On a copy failure the screen stays open with no result set.
                return;
            }
            finish();
        }
    }
}
