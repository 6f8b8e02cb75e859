/*
 * ButterKnife binding that fills the fifteen view fields of GenerateSignatureActivity from a root
 * view. It attaches debounced listeners on six ids (rlback, imgBtnBack, llSignatureStyle,
 * tvGenerateSignature, rlAddRight and tvAdd), and every one of them calls target.onClick. unbind
 * nulls all fifteen fields and removes the six listeners, and it may run only once.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class GenerateSignatureActivity_ViewBinding implements Unbinder {
  private GenerateSignatureActivity target;

  /**
   * Each of these six fields keeps one clicked view so unbind can detach its listener; for
   * rlAddRight and tvAdd they are the only references kept.
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View llSignatureStyleView;

  private View tvGenerateSignatureView;

  private View rlAddRightView;

  private View tvAddView;

  public GenerateSignatureActivity_ViewBinding(GenerateSignatureActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GenerateSignatureActivity_ViewBinding(final GenerateSignatureActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before storing it in the activity
    // field.
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debounced listener forwards the clicked view, so the activity tells the sources apart by
    // getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle has no click handler, so the lookup and the type cast are done in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSignatureStyle, "field 'llSignatureStyle' and method 'onClick'");
    target.llSignatureStyle = Utils.castView(view, R.id.llSignatureStyle, "field 'llSignatureStyle'", LinearLayout.class);
    llSignatureStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSignatureStyle = Utils.findRequiredViewAsType(source, R.id.rlSignatureStyle, "field 'rlSignatureStyle'", RelativeLayout.class);
    target.tvSignatureStyle = Utils.findRequiredViewAsType(source, R.id.tvSignatureStyle, "field 'tvSignatureStyle'", TextView.class);
    target.etNameSeal = Utils.findRequiredViewAsType(source, R.id.etNameSeal, "field 'etNameSeal'", EditText.class);
    // The underline views are declared as plain View, so no cast is needed.
    target.viewNameSeal = Utils.findRequiredView(source, R.id.viewNameSeal, "field 'viewNameSeal'");
    target.etSignatureTitleText = Utils.findRequiredViewAsType(source, R.id.etSignatureTitleText, "field 'etSignatureTitleText'", EditText.class);
    target.viewSignatureTitleText = Utils.findRequiredView(source, R.id.viewSignatureTitleText, "field 'viewSignatureTitleText'");
    target.etSignatureSubject = Utils.findRequiredViewAsType(source, R.id.etSignatureSubject, "field 'etSignatureSubject'", EditText.class);
    target.viewSignatureSubject = Utils.findRequiredView(source, R.id.viewSignatureSubject, "field 'viewSignatureSubject'");
    target.rlSig = Utils.findRequiredViewAsType(source, R.id.rlSig, "field 'rlSig'", RelativeLayout.class);
    target.imgSignature = Utils.findRequiredViewAsType(source, R.id.imgSignature, "field 'imgSignature'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvGenerateSignature, "field 'tvGenerateSignature' and method 'onClick'");
    target.tvGenerateSignature = Utils.castView(view, R.id.tvGenerateSignature, "field 'tvGenerateSignature'", TextView.class);
    tvGenerateSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlAddRight and tvAdd are looked up only for their clicks and have no activity field, but the
    // layout must still contain them or binding fails.
    view = Utils.findRequiredView(source, R.id.rlAddRight, "method 'onClick'");
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenerateSignatureActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field work, so even a later call on this binding hits the
    // guard.
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.llSignatureStyle = null;
    target.rlSignatureStyle = null;
    target.tvSignatureStyle = null;
    target.etNameSeal = null;
    target.viewNameSeal = null;
    target.etSignatureTitleText = null;
    target.viewSignatureTitleText = null;
    target.etSignatureSubject = null;
    target.viewSignatureSubject = null;
    target.rlSig = null;
    target.imgSignature = null;
    target.tvGenerateSignature = null;

    // Removing each listener drops the anonymous listener's hold on the activity from these views.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    llSignatureStyleView.setOnClickListener(null);
    llSignatureStyleView = null;
    tvGenerateSignatureView.setOnClickListener(null);
    tvGenerateSignatureView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
