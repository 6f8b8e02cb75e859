/*
 * Connects SignaturePerAttachmentActivity's annotated view fields and its onClick handler to the
 * inflated layout. The constructor looks up each required id under the source view, casts it to
 * the field's type and stores it on the target. For the six clickable ids it also keeps the view
 * and attaches a DebouncingOnClickListener that forwards to target.onClick. unbind reverses this:
 * it nulls every bound field, detaches and drops every stored click view, and refuses a second
 * call.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SignaturePerAttachmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it as the already-unbound marker.
   */
  private SignaturePerAttachmentActivity target;

  /**
   * Click views are kept here so unbind can remove their listeners even after the target's fields
   * have been nulled.
   */
  private View rlbackClickView;
  private View llSignatureTypeClickView;
  private View tvSigCancelClickView;
  private View tvSigNextClickView;
  private View llNoNameKeyClickView;
  private View llSealNameClickView;

  public SignaturePerAttachmentActivity_ViewBinding(SignaturePerAttachmentActivity target) {
    // The activity form uses the window's decor view as the root for every lookup, so the layout
    // must already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignaturePerAttachmentActivity_ViewBinding(final SignaturePerAttachmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    // castView checks the view's class and fails with the given description if it is not a
    // RelativeLayout.
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // Each listener captures the final target and passes the clicked view on, so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle has no click handler, so a typed lookup is enough and no view is kept for unbinding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSignatureType, "field 'llSignatureType' and method 'onClick'");
    target.llSignatureType = Utils.castView(view, R.id.llSignatureType, "field 'llSignatureType'", LinearLayout.class);
    llSignatureTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignatureType = Utils.findRequiredViewAsType(source, R.id.tvSignatureType, "field 'tvSignatureType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSigCancel, "field 'tvSigCancel' and method 'onClick'");
    target.tvSigCancel = Utils.castView(view, R.id.tvSigCancel, "field 'tvSigCancel'", TextView.class);
    tvSigCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSigNext, "field 'tvSigNext' and method 'onClick'");
    target.tvSigNext = Utils.castView(view, R.id.tvSigNext, "field 'tvSigNext'", TextView.class);
    tvSigNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNoNameKey, "field 'llNoNameKey' and method 'onClick'");
    target.llNoNameKey = Utils.castView(view, R.id.llNoNameKey, "field 'llNoNameKey'", LinearLayout.class);
    llNoNameKeyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNoNameKey = Utils.findRequiredViewAsType(source, R.id.etNoNameKey, "field 'etNoNameKey'", EditText.class);
    target.tvNoName = Utils.findRequiredViewAsType(source, R.id.tvNoName, "field 'tvNoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSealName, "field 'llSealName' and method 'onClick'");
    target.llSealName = Utils.castView(view, R.id.llSealName, "field 'llSealName'", LinearLayout.class);
    llSealNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSealName = Utils.findRequiredViewAsType(source, R.id.tvSealName, "field 'tvSealName'", TextView.class);
  }

  @Override
  public void unbind() {
    SignaturePerAttachmentActivity target = this.target;
    // A second unbind, or an unbind after clearing, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the check above rejects any later call.
    this.target = null;

    target.rlback = null;
    target.tvTitle = null;
    target.llSignatureType = null;
    target.tvSignatureType = null;
    target.tvSigCancel = null;
    target.tvSigNext = null;
    target.llNoNameKey = null;
    target.etNoNameKey = null;
    target.tvNoName = null;
    target.llSealName = null;
    target.tvSealName = null;

    // Detaching matters because each listener holds the activity through its captured target.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    llSignatureTypeClickView.setOnClickListener(null);
    llSignatureTypeClickView = null;
    tvSigCancelClickView.setOnClickListener(null);
    tvSigCancelClickView = null;
    tvSigNextClickView.setOnClickListener(null);
    tvSigNextClickView = null;
    llNoNameKeyClickView.setOnClickListener(null);
    llNoNameKeyClickView = null;
    llSealNameClickView.setOnClickListener(null);
    llSealNameClickView = null;
  }
}
