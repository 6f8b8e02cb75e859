package com.qn.millennium.activity.common;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;

/**
 * 网页: shows the page of extra "url" under the title of extra "title".
 */
public class WebviewActivity extends BaseSimpleActivity {

    @BindView(R.id.wv_webview)
    WebView wvWebview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        initTitle(title == null ? "" : title);
        WebSettings settings = wvWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wvWebview.setWebViewClient(new WebViewClient());
        if (url != null) {
            wvWebview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (wvWebview.canGoBack()) {
            wvWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
