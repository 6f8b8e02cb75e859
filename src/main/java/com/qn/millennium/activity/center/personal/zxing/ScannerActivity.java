/*
 * Returns text to its starter: initView either passes back a preset extra at once, or the screen
 * waits for the confirm click, which checks the text field before returning its content.
 */
package com.qn.millennium.activity.center.personal.zxing;

import android.content.Intent;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;

/**
 * 扫一扫: returns the scanned text as "result_content" (RESULT_OK). There is no camera here: the
 * text comes from the extra "result_content" when the starter gives one, else from the text
 * field (et_scanner_content) on confirm.
 */
public class ScannerActivity extends BaseSimpleActivity {

    public static final String RESULT_CONTENT = "result_content";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("扫一扫");
        findViewById(R.id.tv_scanner_confirm).setOnClickListener(this);
        String given = getIntent().getStringExtra(RESULT_CONTENT);
        // A non-empty preset finishes the screen before the user can type anything.
        if (areNotEmpty(given)) {
            returnContent(given);
        }
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.tv_scanner_confirm && isNotEmpty(getTvText(R.id.et_scanner_content), "请输入二维码内容")) {
            returnContent(getTvText(R.id.et_scanner_content));
        }
    }

    private void returnContent(String content) {
        // The result extra uses the same key as the preset extra, so callers read it under
        // RESULT_CONTENT.
        setResult(RESULT_OK, new Intent().putExtra(RESULT_CONTENT, content));
        finish();
    }
}
