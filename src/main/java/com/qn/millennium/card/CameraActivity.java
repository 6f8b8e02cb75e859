/*
 * Runs a one-screen flow: startMe opens it for a result with the card type as an extra, onCreate
 * builds a hint and two buttons in code, the 拍照 button hands off to the system content picker, and
 * onActivityResult copies the chosen image into the app's cache and returns its path. The type set
 * in onCreate is read later both for the hint and for the cached file's name, so it has to be set
 * before either.
 */
package com.qn.millennium.card;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes the photo of an ID card (front, back or passport page) and returns its local path
 * as the "imagePath" extra. The picture is chosen from the device's images.
 */
public class CameraActivity extends Activity {

    /**
     * The two extra names are shared with callers; REQUEST_PICK tells the picker's reply apart
     * from any other result.
     */
    public static final String KEY_TYPE = "MongolianLayerType";
    public static final String KEY_IMAGE_PATH = "imagePath";
    private static final int REQUEST_PICK = 1;

    public enum MongolianLayerType {
        IDCARD_POSITIVE, IDCARD_NEGATIVE, PASSPORT_PERSON_INFO
    }

    private MongolianLayerType mType;

    public static void startMe(Activity activity, int requestCode, MongolianLayerType type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // Enum constants are Serializable, which is how the type travels in the Intent.
        intent.putExtra(KEY_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = (MongolianLayerType) getIntent().getSerializableExtra(KEY_TYPE);
        // A start without the extra falls back to the front-of-card type rather than leaving mType
        // null for getHint and copyToCache.
        if (mType == null) {
            mType = MongolianLayerType.IDCARD_POSITIVE;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText(getHint());
        hint.setGravity(Gravity.CENTER);
        root.addView(hint);
        Button take = new Button(this);
        take.setText("拍照");
        take.setOnClickListener(v -> pickImage());
        root.addView(take);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        root.addView(cancel);
        setContentView(root);
    }

    private String getHint() {
        // default also covers IDCARD_POSITIVE, so every constant gets a hint.
        switch (mType) {
            case IDCARD_NEGATIVE:
                return "请将身份证国徽面放入框内";
            case PASSPORT_PERSON_INFO:
                return "请拍摄手持身份证照片";
            default:
                return "请将身份证人像面放入框内";
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, an empty reply or a reply to another request leaves the screen open
        // with no result set, so the user can try again or press 取消.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = copyToCache(data.getData());
        // When copying fails the screen also stays open; only a usable path finishes with
        // RESULT_OK.
        if (path != null) {
            Intent result = new Intent();
            result.putExtra(KEY_IMAGE_PATH, path);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    private String copyToCache(Uri uri) {
        // A file URI already names a local path, so it is returned as is, with no copy.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The name joins the type and the current time, e.g. IDCARD_NEGATIVE at time t gives
        // idcard_negative_t.jpg; the suffix is always .jpg whatever the picked format.
        File out = new File(getCacheDir(), mType.name().toLowerCase() + "_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams on every path, the early return included.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1; the last read may fill less than the
            // buffer, hence writing only len bytes.
            while ((len = in.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
