package com.qn.millennium.activity.signature;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that SignatureWriteActivity declares with @BindView/@OnClick. */
public class SignatureWriteActivity_ViewBinding implements Unbinder {
  private SignatureWriteActivity target;

  public SignatureWriteActivity_ViewBinding(final SignatureWriteActivity target, View source) {
    this.target = target;
    View view;
    target.hwbv_signature_write = Utils.findRequiredViewAsType(source, R.id.hwbv_signature_write, "field 'hwbv_signature_write'", com.qn.millennium.view.HandWritingBoardView.class);
    target.iv_signature_write = Utils.findRequiredViewAsType(source, R.id.iv_signature_write, "field 'iv_signature_write'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    SignatureWriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.hwbv_signature_write = null;
    target.iv_signature_write = null;
  }
}
