/*
 * Connects WebviewActivity's wvWebview to the wv_webview view at construction and clears it on
 * unbind; a second unbind throws because target is already null.
 */
package com.qn.millennium.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that WebviewActivity declares with @BindView/@OnClick. */
public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails when the view is missing or of another type, naming the field
    // in the error.
    target.wvWebview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wvWebview'", android.webkit.WebView.class);
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.wvWebview = null;
  }
}
