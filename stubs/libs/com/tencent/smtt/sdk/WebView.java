// Stand-in for Tencent X5 / TBS (com.tencent.smtt.sdk): the X5 WebView, handed on to the system android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Here this is the system WebView itself. The X5 WebView is a FrameLayout that holds whichever
 * kernel's view is in use.
 */
public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
