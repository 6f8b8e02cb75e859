/*
 * Shows a web page for the signed-in user inside a WebView, building its address by appending the
 * stored token to a fixed base. initValues clears web storage, configures the WebView, installs a
 * client and starts the load. The nested client keeps every followed link inside the same WebView
 * and cancels pages whose certificate fails, and after a page finishes it runs a script that
 * shrinks images to the view width. The back button and the back area both close the activity.
 */
package com.qn.millennium.activity;

import android.net.http.SslError;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.config.Api;

public class AttendanceActivity extends BaseActivity {

    private final String TAG = "AttendanceActivity";
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.attWebView)
    WebView attWebView;
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        String baseUrl = "https://newyear.millennium.example/token=";
        // The token is appended without encoding, so it must already be safe to use as part of a
        // URL.
        String strUr = baseUrl + token;
        Logger.i(TAG + "strUr--?>" + baseUrl);
        // Clears the JavaScript storage that WebView keeps, so the page starts without data saved
        // by earlier visits.
        WebStorage.getInstance().deleteAllData();

        attWebView.getSettings().setJavaScriptEnabled(true);
        attWebView.getSettings().setAllowFileAccess(true);
        // Mixed content mode needs API 21, but this check is strictly greater than LOLLIPOP, so
        // API 21 itself keeps the default mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            attWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        attWebView.getSettings().setDomStorageEnabled(true);
        attWebView.getSettings().setBlockNetworkImage(false);
        // Consuming ACTION_MOVE keeps drag events from the WebView, so the page cannot be scrolled
        // by touch; down and up events still reach it, so taps work.
        attWebView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }

            return false;
        });
        attWebView.setWebViewClient(new ArticleWebViewClient());
        attWebView.loadUrl(strUr);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.imgBtnBack, R.id.rlback})
    public void onClick(View view) {
        // Both ids close the screen; clicks from any other view fall through and do nothing.
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
        }

    }

    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps each clicked link in this WebView
            // instead of passing it to another app.
            view.loadUrl(url);
            Logger.i(TAG + "url-->" + url);
            return true;
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Any certificate error stops the load, so such a page is never shown.
            handler.cancel();
        }
    }

    // scale page images down to the WebView width
    private void imgReset() {
        attWebView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()");
    }
}
