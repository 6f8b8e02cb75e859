/*
 * Gives the booth forms their shared steps. initValues loads token and userId. pickPicture and
 * onActivityResult copy the chosen album image into a cache file held in pictureFile, then call
 * onPictureChosen. picturePart wraps that file for an upload, and finishOn reads a call's answer
 * and closes the form on the expected message. Subclasses call super.initValues() so the token and
 * userId are loaded before any request is built.
 */
package com.qn.millennium.activity.center;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Shared part of the small booth forms (add / edit a certificate, patent, case or work): dates
 * through the date picker, a picture from the album (copied to the cache, sent as a multipart
 * part), and the "msg" answer of the booth calls (ModifyNickBean) that closes the form with the
 * result code its booth screen waits for.
 */
public abstract class BaseBoothEditActivity extends BaseActivity {

    /**
     * Request code of the album pick, shared by every subclass; onActivityResult acts only on this
     * code.
     */
    protected static final int PICK_PICTURE = 2;

    protected String token;
    protected long userId;
    /** the picture chosen on this form, null while none was chosen */
    protected File pictureFile;

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // 0 when no user id is stored.
        userId = preferencesUtils.getLongValue(Api.USERID, 0L);
    }

    @Override
    protected void initData() {
    }

    protected void pickDate(TextView textView) {
        // The field's current text goes in as the picker's starting value.
        CommonUtils.showSelectTime(this, textView, text(textView), null);
    }

    protected void pickPicture() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PICTURE);
    }

    /** Shows a picture of the server (path under Api.URL_BASE) or the chosen one. */
    protected void showPicture(ImageView imageView, String serverPath) {
        // A freshly chosen file wins over the server picture; with neither, the ImageView is left
        // as it is.
        if (pictureFile != null) {
            Glide.with(this).load(pictureFile).dontAnimate().into(imageView);
        } else if (serverPath != null && !serverPath.isEmpty()) {
            Glide.with(this).load(Api.URL_BASE + serverPath).dontAnimate().into(imageView);
        }
    }

    /** The picture was chosen (pictureFile is set). */
    protected void onPictureChosen() {
    }

    protected MultipartBody.Part picturePart(String name) {
        // Needs pictureFile to be set; the part's file name is the cache name, for example
        // booth_<millis>.jpg.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), pictureFile);
        return MultipartBody.Part.createFormData(name, pictureFile.getName(), body);
    }

    protected static String text(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * Toasts the answer's msg; when it is okMsg the form closes with resultCode.
     */
    protected void finishOn(Response<Object> response, String okMsg, int resultCode) {
        // The body is written back to JSON and read as ModifyNickBean; only its msg is used here.
        ModifyNickBean bean = JSON.parseObject(JSON.toJSONString(response.body()), ModifyNickBean.class);
        if (bean == null) {
            return;
        }
        showToast(bean.getMsg());
        // Exact text match: only an answer whose msg equals okMsg, such as 修改成功, sets the result
        // and finishes. Any other message is only toasted.
        if (okMsg.equals(bean.getMsg())) {
            setResult(resultCode);
            closeKeyBoard();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The content URI is copied into the app cache so the upload can read it as a plain
            // File; the millisecond suffix gives each pick its own name.
            File file = new File(getCacheDir(), "booth_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Set only after the whole copy succeeded; on a failure the earlier choice, if
                // any, stays in pictureFile.
                pictureFile = file;
                onPictureChosen();
            } catch (Exception e) {
                e.printStackTrace();
                showToast("图片读取失败");
            }
        }
    }
}
