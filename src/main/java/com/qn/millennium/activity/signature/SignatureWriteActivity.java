/*
 * Hand-drawing screen: the user draws on a HandWritingBoardView, and the header's revoke and
 * recover controls call doRevoke and doRecover on it. The title's save action writes the board's
 * bitmap as a PNG cache file and returns its absolute path under the "path" extra with RESULT_OK.
 * SignaturePerNewActivity reads that extra under codes 0xFD and 0xFF.
 */
package com.qn.millennium.activity.signature;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.view.HandWritingBoardView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 手写签名
 */
public class SignatureWriteActivity extends BaseSimpleActivity {
    @BindView(R.id.hwbv_signature_write)
    HandWritingBoardView hwbv_signature_write;
    @BindView(R.id.iv_signature_write)
    ImageView iv_signature_write;

    @Override
    public void initView() {
        super.initView();
        initTitle("", "保存");
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // Names the file after the device time, so each save creates a new file.
        File cacheFile = FileUtil.getImageCacheFile(BasisTimesUtils.getDeviceTimeOfSSS() + ".png");
        FileOutputStream out = null;
        // If writing fails, the exception is only logged; the path is still returned and the
        // screen still closes.
        try {
            out = new FileOutputStream(cacheFile);
            Bitmap mBitmap = hwbv_signature_write.getBitmap();
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loge("" + cacheFile.length());
        Intent intent = new Intent();
        intent.putExtra("path", cacheFile.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_common_header_handwrite_recover, R.id.tv_common_header_handwrite_recover, R.id.iv_common_header_handwrite_revoke, R.id.tv_common_header_handwrite_revoke})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // The icon and text of each control share an action: either revoke member calls doRevoke,
        // and either recover member calls doRecover.
        switch (viewId) {
            case R.id.iv_common_header_handwrite_revoke:
            case R.id.tv_common_header_handwrite_revoke:
                hwbv_signature_write.doRevoke();
                break;
            case R.id.iv_common_header_handwrite_recover:
            case R.id.tv_common_header_handwrite_recover:
                hwbv_signature_write.doRecover();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_write;
    }
}
