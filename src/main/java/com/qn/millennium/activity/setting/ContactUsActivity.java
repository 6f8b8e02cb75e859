/*
 * Shows the contact screen and copies the tapped phone number or website text to the clipboard,
 * then confirms with a toast. The base class supplies the title bar and the getTvText lookup.
 */
package com.qn.millennium.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;

//联系我们
public class ContactUsActivity extends BaseSimpleActivity {

    @Override
    public void initView() {
        super.initView();
        initTitle("联系我们");
    }

    @OnClick({R.id.tv_contactus_phone, R.id.tv_contactus_web})
    @Override
    public void onClick(View view) {
        // Each entry copies its own label's current text, so changing the layout text changes what
        // gets copied.
        switch (view.getId()) {
            case R.id.tv_contactus_phone:
                copyText(getTvText(R.id.tv_contactus_phone));
                toast("已复制联系电话");
                break;
            case R.id.tv_contactus_web:
                copyText(getTvText(R.id.tv_contactus_web));
                toast("已复制官方网站");
                break;
        }
    }

    /**
     * Any exception from the clipboard service is printed and swallowed, so the toast still shows.
     */
    private void copyText(String text) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip has no label, only the plain text.
            ClipData clipData = ClipData.newPlainText(null, text);
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contactus;
    }
}
