/*
 * Shows one fixed web page in a WebView, with the same settings and back handling as the
 * attendance screen. initValues clears web storage, enables JavaScript, DOM storage and network
 * images, blocks touch scrolling and installs a client. The client keeps followed links in this
 * view, cancels loads that hit certificate errors and, after each page finishes, injects a script
 * that limits image width.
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

public class AttendanceFailActivity extends BaseActivity {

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
        return R.layout.activity_attendance_fail;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        String strUr = "https://newyear.millennium.example/signfailed.html";
        // The logged address matches the one loaded below, which is written out again as a
        // literal, so a change to the page address must be made in both places.
        Logger.i(TAG + "strUr--?>" + strUr);
        WebStorage.getInstance().deleteAllData();

        attWebView.getSettings().setJavaScriptEnabled(true);
        attWebView.getSettings().setAllowFileAccess(true);
        // The test is strictly greater than LOLLIPOP, so API 21 devices skip the mixed content
        // setting even though it exists there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            attWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        attWebView.getSettings().setDomStorageEnabled(true);
        attWebView.getSettings().setBlockNetworkImage(false);
        // Returning true for ACTION_MOVE swallows drags, which disables touch scrolling; taps are
        // still delivered.
        attWebView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }

            return false;
        });
        attWebView.setWebViewClient(new ArticleWebViewClient());
        attWebView.loadUrl("https://newyear.millennium.example/signfailed.html");
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.imgBtnBack, R.id.rlback})
    public void onClick(View view) {
        // imgBtnBack and rlback share one branch that closes the activity.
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
            // Each finished page gets the image-resizing script.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loadUrl makes this WebView handle the navigation itself instead
            // of opening an external browser.
            view.loadUrl(url);
            Logger.i(TAG + "url-->" + url);
            return true;
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Cancelling the handler rejects the page on any certificate error.
            handler.cancel();
        }
    }

    // scale page images down to the WebView width
    private void imgReset() {
        attWebView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()");
    }
}
