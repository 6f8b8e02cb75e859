/*
 * Supplies the setup for a screen built around a WebView. initData turns on JavaScript and DOM
 * storage, exposes JsBridge to the page under the name android, and hooks the page-finished and
 * progress callbacks. It then loads html_url through loadUrl. Subclasses assign mWebview and
 * html_url before initData runs, and override doPageFinished and doIsBindingPayment to react to
 * the page. onDestroy destroys the WebView before the rest of the teardown.
 */
package com.qn.millennium.base;

import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Screens around one android WebView (mWebview, looked up by the subclass in initView): initData
 * sets it up and calls loadUrl, which loads html_url.
 */
public abstract class BaseWebviewActivity extends BaseSimpleActivity {

    public WebView mWebview;
    public ProgressBar progressBar;
    /**
     * Starts empty, so subclasses assign it before initData calls loadUrl, or before they call
     * loadUrl again.
     */
    public String html_url = "";

    @Override
    public void initData() {
        super.initData();
        try {
            WebSettings settings = mWebview.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // The bridge is registered before loadUrl, so the object is already in place for the
            // first page load.
            mWebview.addJavascriptInterface(new JsBridge(), "android");
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    doPageFinished();
                }
            });
            mWebview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (progressBar != null) {
                        progressBar.setProgress(newProgress);
                        // Passes true once progress reaches 100; for example, 40 passes false
                        // while 100 passes true.
                        setGoneState(newProgress >= 100, progressBar);
                    }
                }
            });
            loadUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadUrl() {
        mWebview.loadUrl(html_url);
    }

    /** the page is always fetched from the server */
    public void loadNoCache() {
        // This only changes the cache mode, so it affects loads made after the call; call it
        // before loadUrl to cover the first page.
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public void doPageFinished() {
    }

    /** whether the user may publish paid content (Alipay bound); subclasses check it */
    public boolean doIsBindingPayment() {
        return false;
    }

    /** page -> screen: the editor asks before publishing a paid article (answered on the main thread) */
    public class JsBridge {
        @JavascriptInterface
        public boolean isBindingPayment() {
            // JavaScript interface calls do not arrive on the UI thread, so the check is wrapped
            // in a FutureTask and posted with runOnUiThread, and this thread waits on get for the
            // boolean.
            java.util.concurrent.FutureTask<Boolean> task = new java.util.concurrent.FutureTask<>(() -> doIsBindingPayment());
            runOnUiThread(task);
            try {
                return task.get();
            } catch (Exception e) {
                // If the wait is interrupted or doIsBindingPayment throws, the page gets false.
                return false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Skips the call when the subclass never assigned the view, then always runs the
        // superclass teardown.
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
