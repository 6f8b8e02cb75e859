/*
 * Binds SignatureWriteActivity's views. The constructor looks up the handwriting board and the
 * image view and throws if either id is missing. It then routes the recover and revoke header
 * icons and texts to target.onClick through one debouncing listener. unbind clears those fields
 * and listeners and may run only once.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.ImageView;
import com.qn.millennium.view.HandWritingBoardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SignatureWriteActivity_ViewBinding implements Unbinder {
  private SignatureWriteActivity target;

  /**
   * Kept so unbind can detach the listener from the same four views.
   */
  private View[] clickViews;

  public SignatureWriteActivity_ViewBinding(SignatureWriteActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignatureWriteActivity_ViewBinding(final SignatureWriteActivity target, View source) {
    this.target = target;
    target.hwbv_signature_write = Utils.findRequiredViewAsType(source, R.id.hwbv_signature_write, "field 'hwbv_signature_write'", HandWritingBoardView.class);
    target.iv_signature_write = Utils.findRequiredViewAsType(source, R.id.iv_signature_write, "field 'iv_signature_write'", ImageView.class);
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    clickViews = new View[]{Utils.findRequiredView(source, R.id.iv_common_header_handwrite_recover, "method 'onClick'"), Utils.findRequiredView(source, R.id.tv_common_header_handwrite_recover, "method 'onClick'"), Utils.findRequiredView(source, R.id.iv_common_header_handwrite_revoke, "method 'onClick'"), Utils.findRequiredView(source, R.id.tv_common_header_handwrite_revoke, "method 'onClick'")};
    // All four views share one listener instance, so target.onClick must tell them apart by view
    // id.
    for (View view : clickViews) view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    SignatureWriteActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hwbv_signature_write = null;
    target.iv_signature_write = null;
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
