/*
 * Base for screens built around one WebView: the subclass assigns mWebview, and optionally
 * progressBar and html_url, in initView, and the overridden initData enables JavaScript, installs
 * the page-finished and progress callbacks, then loads html_url. The page calls back through a
 * JavaScript object named "android", whose methods store the comment and reply targets in the
 * fields here and then call the matching do* hook on the UI thread. Subclasses override those
 * hooks to open native panels, pay or download.
 */
package com.qn.millennium.base;

import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.tencent.smtt.sdk.WebView;

/**
 * Screens around one X5 WebView (mWebview, looked up by the subclass in initView): initData sets
 * it up and calls loadUrl, which loads html_url. The page's buttons (comments, pictures,
 * payment, download) arrive through the "android" JavaScript object as the do* hooks.
 */
public abstract class BaseTBSWebviewActivity extends BaseSimpleActivity {

    /**
     * Must be non-null by the end of initView; otherwise initData fails at the first use, the
     * exception is caught, and no page is loaded.
     */
    public WebView mWebview;
    public ProgressBar progressBar;
    public String html_url = "";

    /**
     * Request codes for screens started for a result from web pages.
     */
    public static final int REQUESTCODE_237 = 237, REQUESTCODE_243 = 243, REQUESTCODE_252 = 252,
            REQUESTCODE_253 = 253, REQUESTCODE_254 = 254, REQUESTCODE_255 = 255, REQUESTCODE_256 = 256,
            REQUESTCODE_257 = 257, REQUESTCODE_295 = 295;

    /** the page's comment panel is open; the ...1 fields are its evaluation (the panel's reply target) */
    public boolean isShowComment;
    public String evaluationId1 = "", recipientType1 = "", recipientId1 = "", replayName1 = "";
    /** the reply the user is writing: its evaluation, the reply answered (if any), its recipient and list index */
    public String evaluationId = "", evaluationReplyId = "", recipientType = "", recipientId = "", index = "", replayName = "";

    @Override
    public void initData() {
        // The base initData runs first, so a subclass that overrides initData and calls super gets
        // the page loaded at that point.
        super.initData();
        try {
            WebSettings settings = mWebview.getSettings();
            settings.setJavaScriptEnabled(true);
            // The bridge object is exposed to page scripts under the name "android".
            mWebview.addJavascriptInterface(new JsBridge(), "android");
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(android.webkit.WebView view, String url) {
                    super.onPageFinished(view, url);
                    doPageFinished();
                }
            });
            mWebview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                    if (progressBar != null) {
                        progressBar.setProgress(newProgress);
                        // The bar is shown and updated while loading and hidden at 100; for
                        // example 40 shows it at 40, and 100 hides it.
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
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public void doPageFinished() {
    }

    public void doShowComment() {
    }

    public void doCloseComment() {
    }

    public void doWriteComment() {
    }

    public void doShowPics() {
    }

    public void doClosePics() {
    }

    public void doPayment() {
    }

    public void doDownLibraryFile() {
    }

    /** page -> screen; each call is handed to the main thread */
    private class JsBridge {
        /**
         * JavaScript interface methods are called on a WebView background thread, so every hook is
         * posted to the UI thread, where it can touch views.
         */
        private void post(Runnable runnable) {
            runOnUiThread(runnable);
        }

        /**
         * The no-argument form calls doShowComment without changing isShowComment or the panel
         * fields.
         */
        @JavascriptInterface
        public void showComment() {
            post(new Runnable() { @Override public void run() { doShowComment(); } });
        }

        /** the panel of one evaluation's replies opens */
        @JavascriptInterface
        public void showComment(final String evaluationId, final String recipientType, final String recipientId, final String replayName) {
            post(new Runnable() { @Override public void run() {
                isShowComment = true;
                evaluationId1 = evaluationId;
                recipientType1 = recipientType;
                recipientId1 = recipientId;
                replayName1 = replayName;
                doShowComment();
            } });
        }

        @JavascriptInterface
        public void closeComment() {
            post(new Runnable() { @Override public void run() { isShowComment = false; doCloseComment(); } });
        }

        /** the user answers a comment or a reply in the page */
        @JavascriptInterface
        public void writeComment(final String evaluationId, final String evaluationReplyId, final String recipientType,
                                 final String recipientId, final String index, final String replayName) {
            // The fields are written before doWriteComment runs, so the hook reads the target of
            // this reply.
            post(new Runnable() { @Override public void run() {
                BaseTBSWebviewActivity.this.evaluationId = evaluationId;
                BaseTBSWebviewActivity.this.evaluationReplyId = evaluationReplyId;
                BaseTBSWebviewActivity.this.recipientType = recipientType;
                BaseTBSWebviewActivity.this.recipientId = recipientId;
                BaseTBSWebviewActivity.this.index = index;
                BaseTBSWebviewActivity.this.replayName = replayName;
                doWriteComment();
            } });
        }

        @JavascriptInterface
        public void writeComment() {
            post(new Runnable() { @Override public void run() { doWriteComment(); } });
        }

        @JavascriptInterface
        public void showPics() {
            post(new Runnable() { @Override public void run() { doShowPics(); } });
        }

        @JavascriptInterface
        public void closePics() {
            post(new Runnable() { @Override public void run() { doClosePics(); } });
        }

        @JavascriptInterface
        public void payment() {
            post(new Runnable() { @Override public void run() { doPayment(); } });
        }

        @JavascriptInterface
        public void downLibraryFile() {
            post(new Runnable() { @Override public void run() { doDownLibraryFile(); } });
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, so it stops loading and its callbacks
        // end while the screen is being torn down.
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
