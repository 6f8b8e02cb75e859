/*
 * Shows a web page: initViews reads the title and url extras, turns on JavaScript and DOM storage,
 * and loads the url in a WebView kept in the app by a plain WebViewClient; back presses walk the
 * page history before leaving the screen.
 */
package com.qn.millennium.activity.common;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;

/**
 * 网页: shows the page of extra "url" under the title of extra "title".
 */
public class WebviewActivity extends BaseSimpleActivity {

    WebView wvWebview;
    public Handler mBaseHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        super.initView();
        initViews();
    }

    public void initViews() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // A missing title gives an empty title, and a missing url leaves the WebView blank.
        initTitle(title == null ? "" : title);
        wvWebview = findViewById(R.id.wv_webview);
        WebSettings settings = wvWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Without a WebViewClient, link taps would open outside the app.
        wvWebview.setWebViewClient(new WebViewClient());
        if (url != null) {
            wvWebview.loadUrl(url);
        }
    }

    /** status bar in the given colour resource */
    protected void setTranslucentStatus(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The layout flags let content draw behind the status bar before its colour is set;
            // below Lollipop nothing changes.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(color));
        }
    }

    @Override
    public void onBackPressed() {
        if (wvWebview != null && wvWebview.canGoBack()) {
            wvWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Messages posted to mBaseHandler are dropped so none runs after the screen is gone.
        mBaseHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
