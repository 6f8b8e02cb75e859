/*
 * Binds rlAddFile into SignaturePerNewActivity and sends its clicks to onClick(View) through a
 * debouncing listener. unbind clears the field and the listener, and throws IllegalStateException
 * if it is called a second time.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity_ViewBinding;

public class SignaturePerNewActivity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  private SignaturePerNewActivity target;

  /**
   * Holds the bound view so that unbind can remove its click listener.
   */
  private View view7f0a09bd;

  @UiThread
  public SignaturePerNewActivity_ViewBinding(SignaturePerNewActivity target) {
    // Binds against the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignaturePerNewActivity_ViewBinding(final SignaturePerNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClick'");
    target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    view7f0a09bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignaturePerNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddFile = null;

    view7f0a09bd.setOnClickListener(null);
    view7f0a09bd = null;

    super.unbind();
  }
}
